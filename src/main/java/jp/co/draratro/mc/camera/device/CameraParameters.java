/*
 * The camera parameters of one open camera session, as the settings last applied them: the camera,
 * preview, picture and video sizes, the capture frame rate, the flash, bokeh, stabilizer, HDR and
 * zoom modes, the screen orientation, the streaming quality and microphone, the power mode and the
 * session's flags (high resolution, extended fps, quick record, slow motion, streaming). The
 * session keeps one (CameraDeviceHandler.CameraSessionInfo); the device states read it to build
 * requests and publish the camera's status, the accessor sets it. Modes the camera takes as text
 * ("torch", "on", "ultra-low", "rear" ...) are kept as that text.
 */
package jp.co.draratro.mc.camera.device;

import android.graphics.Rect;

import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;

public class CameraParameters {
    private CameraInfo.CameraId mCameraId;
    private Rect mPreviewSize = new Rect();
    private Rect mPictureSize = new Rect();
    private VideoSize mVideoSize = VideoSize.getDefaultValue();
    private CaptureFps mCaptureFps = CaptureFps.CAPTURE_FPS_30;
    private String mFlashMode = "off";
    private String mBokehMode = "off";
    private String mVideoStabilizer = VideoStabilizer.getDefaultValue().getValue();
    private VideoHdr mVideoHdr = VideoHdr.getDefaultValue();
    private VideoMfHdr mVideoMfHdrMode = VideoMfHdr.getDefaultValue();
    private LayoutOrientation mUiOrientation = LayoutOrientation.PORTRAIT;
    private HybridZoom mHybridZoom = HybridZoom.getDefaultValue();
    private VideoQuality mVideoQuality = VideoQuality.getDefaultValue();
    private String mMic = "off";
    private String mPowerMode = "normal";
    private boolean mIsHighResolutionMode;
    private boolean mIsExtendFps;
    private boolean mIsQuickRecord;
    private boolean mIsSlowMotion;
    private boolean mIsStreaming;

    public CameraParameters(CameraInfo.CameraId cameraId) {
        mCameraId = cameraId;
    }

    public synchronized CameraInfo.CameraId getCameraId() {
        return mCameraId;
    }

    public synchronized void setCameraId(CameraInfo.CameraId cameraId) {
        mCameraId = cameraId;
    }

    public synchronized Rect getPreviewSize() {
        return mPreviewSize;
    }

    public synchronized void setPreviewSize(Rect previewSize) {
        mPreviewSize = previewSize;
    }

    public synchronized Rect getPictureSize() {
        return mPictureSize;
    }

    public synchronized void setPictureSize(Rect pictureSize) {
        mPictureSize = pictureSize;
    }

    public synchronized VideoSize getVideoSize() {
        return mVideoSize;
    }

    public synchronized void setVideoSize(VideoSize videoSize) {
        mVideoSize = videoSize;
    }

    public synchronized CaptureFps getCaptureFps() {
        return mCaptureFps;
    }

    public synchronized void setCaptureFps(CaptureFps captureFps) {
        mCaptureFps = captureFps;
    }

    /** "off", "on", "auto" or "torch". */
    public synchronized String getFlashMode() {
        return mFlashMode;
    }

    public synchronized void setFlashMode(String flashMode) {
        mFlashMode = flashMode;
    }

    /** "on" or "off". */
    public synchronized String getBokehMode() {
        return mBokehMode;
    }

    public synchronized void setBokehMode(String bokehMode) {
        mBokehMode = bokehMode;
    }

    /** The stabilizer's value (VideoStabilizer's getValue). */
    public synchronized String getVideoStabilizer() {
        return mVideoStabilizer;
    }

    public synchronized void setVideoStabilizer(String videoStabilizer) {
        mVideoStabilizer = videoStabilizer;
    }

    public synchronized VideoHdr getVideoHdr() {
        return mVideoHdr;
    }

    public synchronized void setVideoHdr(VideoHdr videoHdr) {
        mVideoHdr = videoHdr;
    }

    public synchronized VideoMfHdr getVideoMfHdrMode() {
        return mVideoMfHdrMode;
    }

    public synchronized void setVideoMfHdrMode(VideoMfHdr videoMfHdrMode) {
        mVideoMfHdrMode = videoMfHdrMode;
    }

    public synchronized LayoutOrientation getUiOrientation() {
        return mUiOrientation;
    }

    public synchronized void setUiOrientation(LayoutOrientation uiOrientation) {
        mUiOrientation = uiOrientation;
    }

    public synchronized HybridZoom getHybridZoom() {
        return mHybridZoom;
    }

    public synchronized void setHybridZoom(HybridZoom hybridZoom) {
        mHybridZoom = hybridZoom;
    }

    public synchronized VideoQuality getVideoQuality() {
        return mVideoQuality;
    }

    public synchronized void setVideoQuality(VideoQuality videoQuality) {
        mVideoQuality = videoQuality;
    }

    /** The microphone: "off" (left and right), "rear" or "top". */
    public synchronized String getMic() {
        return mMic;
    }

    public synchronized void setMic(String mic) {
        mMic = mic;
    }

    /** "normal", "low" or "ultra-low". */
    public synchronized String getPowerMode() {
        return mPowerMode;
    }

    public synchronized void setPowerMode(String powerMode) {
        mPowerMode = powerMode;
    }

    public synchronized boolean isHighResolutionMode() {
        return mIsHighResolutionMode;
    }

    public synchronized void setHighResolutionMode(boolean isHighResolutionMode) {
        mIsHighResolutionMode = isHighResolutionMode;
    }

    public synchronized boolean isExtendFps() {
        return mIsExtendFps;
    }

    public synchronized void setExtendFps(boolean isExtendFps) {
        mIsExtendFps = isExtendFps;
    }

    public synchronized boolean isQuickRecord() {
        return mIsQuickRecord;
    }

    public synchronized void setQuickRecord(boolean isQuickRecord) {
        mIsQuickRecord = isQuickRecord;
    }

    public synchronized boolean isSlowMotion() {
        return mIsSlowMotion;
    }

    public synchronized void setSlowMotion(boolean isSlowMotion) {
        mIsSlowMotion = isSlowMotion;
    }

    public synchronized boolean isStreaming() {
        return mIsStreaming;
    }

    public synchronized void setStreaming(boolean isStreaming) {
        mIsStreaming = isStreaming;
    }
}
