/*
 * The app's CameraAccessor: each call becomes a DeviceStateMachine event, and what the machine
 * reports comes back through the callbacks given with each request and the CameraStatusNotifier
 * listeners set here. One state machine, on a device thread of its own, runs for each opened
 * camera; switching mode or camera closes it and opens the next one with the new settings. The
 * settings become the session's CameraParameters and request values in the CameraDeviceHandler,
 * which the states read. Still pictures and recorded videos are stored through storage/.
 */
package jp.co.draratro.mc.camera.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;
import android.view.Surface;

import com.velnenor.camera.device.SomcCaptureRequestKeys;
import com.velnenor.camera.device.SomcCaptureResultKeys;

import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash;
import jp.co.draratro.mc.camera.configuration.parameters.ExtendFps;
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection;
import jp.co.draratro.mc.camera.configuration.parameters.Flash;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.Mic;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.QrCodeDetection;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.device.state.DeviceState;
import jp.co.draratro.mc.camera.device.state.DeviceStateCameraOpening;
import jp.co.draratro.mc.camera.device.state.IDeviceStateMachineCallback;
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent;
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent;
import jp.co.draratro.mc.camera.mediasaving.MediaSavingResult;
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager;
import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusCommon;
import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusVideo;
import jp.co.draratro.mc.camera.qrdetection.QrCodeDecoder;
import jp.co.draratro.mc.camera.recorder.RecorderController;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.recorder.utility.Accessor;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.storage.RequestFactory;
import jp.co.draratro.mc.camera.storage.SavingRequest;
import jp.co.draratro.mc.camera.storage.SavingTaskManager;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.PositionConverter;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

import static jp.co.draratro.mc.camera.device.DeviceStateMachine.DeviceTransitterEvent.*;

/**
 * Reached from caller threads, each machine's device thread, the QR thread and the main thread.
 * The machine, session id, settings, surface, pending callbacks and monitor set are read and
 * written under this object's lock. Events are always sent after the lock is released. Most
 * listener reports are posted to the main thread.
 */
public class CameraAccessorImpl implements CameraAccessor {
    /**
     * Only the application context is kept. The context passed in is used in the constructor
     * alone, to reach its geotag manager.
     */
    private final Context mContext;
    /**
     * On the main looper. Almost every listener and callback report is posted here, so their order
     * on the main thread follows the order of posting.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    /**
     * One handler for the whole life of this object. Each open adds a session to it, and its
     * inquirer's request holder is the shared set of request values that every session starts
     * from.
     */
    private final CameraDeviceHandler mDeviceHandler;
    private final SavingTaskManager mSavingTaskManager = new SavingTaskManager();
    /**
     * Null in a normal launch. When it is set, every photo's saving request and the recording's
     * output are written to this uri instead of a newly made item.
     */
    private Uri mOneShotOutput;
    /** The camera screen's geotag manager, which keeps the latest fix while geotag is on. */
    private final GeotagManager mGeotagManager;
    /** Reports to the CameraStatusNotifier listeners go to the main thread, as the ui states they feed need. */
    private final MachineCallback mMachineCallback = new MachineCallback();
    /**
     * Chosen for each image in onCaptureDone: RAW_SENSOR images get the DNG type and the .dng
     * extension, all others JPEG.
     */
    private static final String MIME_JPEG = "image/jpeg";
    private static final String MIME_DNG = "image/x-adobe-dng";

    /**
     * Null before the first open and again after the current machine reports its finish. It is
     * read under the lock and then used outside it.
     */
    private DeviceStateMachine mMachine;
    /**
     * The settings of the last open or applied change. It is never cleared on close, so once set
     * it stays non-null.
     */
    private CameraSettingsHolder mSettings;
    /**
     * A new object for each open. onMachineFinished and onPreviewStarted compare it by reference
     * to tell whether a report belongs to the current session.
     */
    private CameraDeviceHandler.CameraSessionId mSessionId;
    /** Run once the current machine has closed its camera. */
    private Runnable mOnClosed;
    /**
     * Kept so that a camera opened later gets the surface as soon as its machine exists.
     */
    private Surface mPreviewSurface;
    /**
     * Handed only to the opening state of the next open; a camera already open keeps the profile
     * it opened with.
     */
    private RecordingProfile mRecordingProfile;
    /** Told when the preview of the camera being opened starts. */
    private ModeAndCameraSwitchCallback mSwitchCallback;
    /**
     * Set by restartPreviewSession once the old camera has closed. It is taken and cleared on the
     * next preview start of the current session, so it hears exactly one start.
     */
    private PreviewCallback mPreviewCallback;

    /**
     * Keyed by request id. Caller threads add entries, while the machine's reports and the main
     * thread look them up and remove them, hence the concurrent map.
     */
    private final Map<Integer, CaptureCallback> mCaptureCallbacks = new ConcurrentHashMap<>();
    private PrepareCaptureCallback mPrepareCaptureCallback;
    private AutoFocusCallback mAutoFocusCallback;
    /**
     * Set by prepareCapture, so the next focus result or cancel also ends the prepare. Cleared by
     * that report, by cancelPrepareCapture, or by a capture cancel.
     */
    private boolean mIsPreparingCapture;
    /** The request id of the last burst asked for. */
    private volatile int mBurstRequestId;
    private RecordingCallback mRecordingCallback;
    /**
     * Set just before the start event is sent and cleared on the first started frame, or when the
     * start fails. While it is set, the next onCaptureStarted counts as the recording's start.
     */
    private boolean mIsRecordingRequested;
    /** Set from the recording's first frame till it finishes. */
    private volatile boolean mIsRecording;

    private CameraStatusNotifier.DeviceListener mDeviceListener;
    private CameraStatusNotifier.AeAwbLockStateListener mAeAwbLockStateListener;
    private CameraStatusNotifier.HistogramUpdateListener mHistogramUpdateListener;
    private CameraStatusNotifier.CropRegionListener mCropRegionListener;
    private CameraStatusNotifier.FocusDistanceListener mFocusDistanceListener;
    /**
     * The last auto flash report, false until one arrives. displayFlashColor reads it for the
     * display flash in auto.
     */
    private volatile boolean mIsFlashRequired;
    /**
     * An EnumSet, which is not thread safe, so it is touched only under the lock in send and open.
     * open replays it onto each new machine.
     */
    private final Set<DeviceState.Monitor> mMonitors = EnumSet.noneOf(DeviceState.Monitor.class);
    private CameraStatusNotifier.FaceDetectListener mFaceDetectListener;
    private CameraStatusNotifier.PoseRotationResultListener mPoseRotationListener;
    private CameraStatusNotifier.AutoFlashListener mAutoFlashListener;
    private CameraStatusNotifier.LowLightStateListener mLowLightStateListener;
    private CameraStatusNotifier.FallbackStateListener mFallbackStateListener;
    private CameraStatusNotifier.AutoHdrListener mAutoHdrListener;
    private CameraStatusNotifier.SsIsoEvDetectListener mSsIsoEvDetectListener;
    private CameraStatusNotifier.FocusMagnificationResultListener mFocusMagnificationResultListener;
    private CameraStatusNotifier.ApertureDetectListener mApertureDetectListener;
    private CameraStatusNotifier.BurstQueueingCountUpdatedListener mBurstQueueingCountUpdatedListener;
    private CameraStatusNotifier.BokehResultListener mBokehResultListener;
    private CameraStatusNotifier.RecordingProgressListener mRecordingProgressListener;
    private CameraStatusNotifier.HandShutterDetectionListener mHandShutterDetectionListener;
    /**
     * Only a flag: no event is sent to the machine. onCaptureCompleted reads hands from each
     * completed result while it is on.
     */
    private volatile boolean mIsHandDetecting;
    private CameraStatusNotifier.QrCodeDetectListener mQrCodeDetectListener;
    /** Set while preview frames go to the QR decoder: from the preview's start till a code is read. */
    private volatile boolean mIsQrScanning;
    /**
     * Made on the first frame request, then kept and reused by every later session. Frame
     * callbacks are registered with it.
     */
    private Handler mQrHandler;
    private final QrCodeDecoder mQrCodeDecoder = new QrCodeDecoder();
    /** A frame looked at every 300 ms, so reading codes leaves the device its time. */
    private static final long QR_FRAME_INTERVAL_MS = 300;
    /**
     * Each preview frame's luminance is decoded; a text read is reported, else the next frame is
     * asked for after the interval.
     */
    private final PreviewFrameProvider.OnPreviewFrameCallback mQrFrameCallback = (frame, format, rect) -> {
        // A frame asked for before a stop or a read can still arrive; this check drops it.
        if (!mIsQrScanning) {
            return;
        }
        String text = mQrCodeDecoder.decode(frame.array(), rect.width(), rect.height(), rect.width());
        CameraStatusNotifier.QrCodeDetectListener listener = mQrCodeDetectListener;
        // A code read while no listener is set keeps scanning: the flag stays on and the next
        // frame is asked for as if nothing was read.
        if (text != null && listener != null) {
            // Scanning stops at the first code reported; startQrScan, or the open of a new photo
            // session with the setting on, turns it back on.
            mIsQrScanning = false;
            mUiHandler.post(() -> listener.onDetected(text));
        } else {
            // Each miss waits 300 ms before the next request, so at most about three frames a
            // second are asked for; e.g. 3 s without a code asks about ten times.
            mQrHandler.postDelayed(this::requestQrFrame, QR_FRAME_INTERVAL_MS);
        }
    };
    private WbCustomStateChangedCallback mWbCustomStateChangedCallback;
    private ObjectTrackingCallback mObjectTrackingCallback;

    /**
     * No camera opens here; the first switchModeAndCamera or restartPreviewSession opens one.
     */
    public CameraAccessorImpl(Context context) {
        mContext = context.getApplicationContext();
        // The geotag manager comes only from a CameraActivity. With any other context location()
        // is always null, so pictures and videos carry no position.
        mGeotagManager = context instanceof CameraActivity ? ((CameraActivity) context).getGeoTagManager() : null;
        mDeviceHandler = new CameraDeviceHandler(mContext, mUiHandler, null, false);
    }

    /**
     * The machine's events are sent outside this object's lock: the machine reports its end
     * (onMachineFinished) while it handles an event.
     */
    private void send(DeviceStateMachine.DeviceTransitterEvent event, Object... objects) {
        DeviceStateMachine machine;
        // The monitor set is updated even when no machine exists. A monitor started before any
        // camera opens is therefore still replayed once one does.
        synchronized (this) {
            machine = mMachine;
            // what is watched stays watched on the cameras opened later
            if (event == EVENT_START_MONITORING) mMonitors.add((DeviceState.Monitor) objects[0]);
            if (event == EVENT_STOP_MONITORING) mMonitors.remove((DeviceState.Monitor) objects[0]);
        }
        // Events with no camera are dropped, not queued. A caller waiting on a callback, such as a
        // focus lock, then hears nothing.
        if (machine == null) {
            CamLog.d("no camera, " + event + " is dropped.");
            return;
        }
        machine.sendEvent(event, objects);
    }

    /**
     * Opens the camera of the settings on a new state machine, with the last preview surface.
     */
    private void open(CameraSettingsHolder settings) {
        DeviceStateMachine machine;
        Surface surface;
        Set<DeviceState.Monitor> monitors;
        synchronized (this) {
            // Each open gets a fresh id. A finish that a closing older machine reports later
            // carries its own id, which no longer matches, so it cannot clear this session.
            mSessionId = new CameraDeviceHandler.CameraSessionId();
            mSettings = settings;
            // The settings go into the new session's parameters and the shared request holder
            // before the machine is built.
            applySettings(mDeviceHandler.addSession(mSessionId,
                    settings.getCameraId().getCameraInfo().getOpenCameraId()), settings);
            // Each open starts a new thread named device, and the looper of that thread runs this
            // machine's events.
            HandlerThread deviceThread = new HandlerThread("device");
            deviceThread.start();
            machine = new DeviceStateMachine(mContext, mDeviceHandler.getInquirer(),
                    new Handler(deviceThread.getLooper()), mUiHandler,
                    new DeviceStateMachine.IDeviceStateMachineLifeCycle() {
                        @Override
                        public void onFinished(CameraDeviceHandler.CameraSessionId closedId) {
                            onMachineFinished(closedId);
                        }
                    },
                    new DeviceStateCameraOpening(mMachineCallback, mSessionId, settings.getCameraId(),
                            mRecordingProfile));
            // Published under the lock, so from here on send, close and the setters that mirror
            // request values reach this machine.
            mMachine = machine;
            // a photo session with the QR code setting on reads its preview frames
            boolean qr = !settings.getCapturingMode().isVideo() && settings.get(CameraSettings.QR_CODE_DETECTION) == QrCodeDetection.ON;
            // Video modes and the QR setting turned off both give false, which also stops any scan
            // left over from the session before.
            machine.getContext().setNeedCapturePreviewFrame(qr);
            mIsQrScanning = qr;
            surface = mPreviewSurface;
            // Copied under the lock so that the replay below can run outside it while send keeps
            // changing the set.
            monitors = EnumSet.copyOf(mMonitors);
        }
        // Monitors and the surface are sent after the lock is released, as send does, since
        // handling an event can report back into this object.
        for (DeviceState.Monitor monitor : monitors) {
            machine.sendEvent(EVENT_START_MONITORING, monitor);
        }
        // With no surface yet, a later setSurface delivers it.
        if (surface != null) {
            machine.sendEvent(EVENT_SET_SURFACE, surface);
        }
    }

    private void onMachineFinished(CameraDeviceHandler.CameraSessionId closedId) {
        Runnable onClosed;
        synchronized (this) {
            // The camera of the finished session is closed whichever session it is, current or
            // older.
            mDeviceHandler.closeCamera(closedId);
            // An older session that finishes late leaves the current machine, its id and the
            // pending onClosed as they are.
            if (closedId != mSessionId) {
                return;
            }
            mMachine = null;
            mSessionId = null;
            onClosed = mOnClosed;
            mOnClosed = null;
        }
        // onClosed runs outside the lock on the thread that reported the finish. For a switch or a
        // restart, the next camera is opened from that thread.
        if (onClosed != null) {
            onClosed.run();
        }
    }

    /**
     * Closes the current camera, then runs onClosed; at once when no camera is open.
     */
    private void close(Runnable onClosed) {
        DeviceStateMachine machine;
        synchronized (this) {
            machine = mMachine;
            // Stored before the close event is sent, so the finish report, which can come on the
            // device thread right after, finds it. A second close before the first finishes
            // replaces the earlier runnable, and only the latest one runs.
            mOnClosed = onClosed;
        }
        if (machine != null) {
            machine.sendEvent(EVENT_CAMERA_CLOSE);
        } else if (onClosed != null) {
            // With no machine nothing will report a finish, so the runnable runs at once on the
            // caller's thread.
            mOnClosed = null;
            onClosed.run();
        }
    }

    /**
     * The settings become the session's parameters and the values every request carries.
     */
    private void applySettings(CameraParameters params, CameraSettingsHolder settings) {
        CapturingMode mode = settings.getCapturingMode();
        // When the session has no parameters object, only the request values below are written.
        if (params != null) {
            params.setCameraId(settings.getCameraId());
            params.setPreviewSize(settings.getPreviewSize());
            params.setPictureSize(settings.get(CameraSettings.RESOLUTION).getPictureRect());
            params.setVideoSize(settings.getVideoSize());
            params.setCaptureFps(settings.getCaptureFps());
            // Only LED_ON maps to the torch, here and in the request's FLASH_MODE below; every
            // other flash setting writes off.
            params.setFlashMode(settings.getFlash() == Flash.LED_ON ? "torch" : "off");
            params.setVideoStabilizer(settings.getVideoStabilizer().getValue());
            params.setVideoHdr(settings.getVideoHdr());
            params.setVideoMfHdrMode(settings.getVideoMfHdr());
            params.setHybridZoom(settings.get(CameraSettings.HYBRID_ZOOM));
            params.setVideoQuality(settings.getVideoQuality());
            Mic mic = settings.get(CameraSettings.MIC);
            // The LR mic is written as off; any other value is lower-cased with US rules, so the
            // result does not depend on the device's locale.
            params.setMic(mic == Mic.LR ? "off" : mic.getValue().toLowerCase(Locale.US));
            params.setExtendFps(settings.get(CameraSettings.EXTEND_FPS) == ExtendFps.ON);
            params.setSlowMotion(mode.isSlowMotion());
            params.setStreaming(mode.isStreaming());
            params.setQuickRecord(mode.isQuickRecord());
            params.setHighResolutionMode(mode == CapturingMode.PHOTO_HI_RESOLUTION);
        }
        // This is the shared holder. applyChangedSetting hands the machine a deep copy of it, so a
        // later direct edit reaches the running session only when it is mirrored into the
        // machine's copy, as updateRequest does.
        CaptureRequestHolder holder = mDeviceHandler.getInquirer().getCaptureRequestHolder();
        // Base values for every mode: auto control and exposure, continuous focus suited to photo
        // or video, LED, zoom, orientation and face detection. The pro settings below override
        // some of them.
        holder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        holder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
        holder.set(CaptureRequest.CONTROL_AF_MODE, mode.isVideo()
                ? CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO : CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        holder.set(CaptureRequest.FLASH_MODE, settings.getFlash() == Flash.LED_ON
                ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        // In pro mode with focus magnification on, this ratio is overwritten below by the
        // magnification ratio, so that step must stay after this one.
        holder.set(CaptureRequest.CONTROL_ZOOM_RATIO, settings.getZoomRatio());
        holder.set(CaptureRequest.JPEG_ORIENTATION, settings.get(CameraSettings.UI_ORIENTATION));
        holder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, settings.getFaceDetection() == FaceDetection.OFF
                ? CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF : CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE);
        // Both vendor detection keys are set to 0 in every mode.
        holder.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_SCENE_DETECT_MODE, 0);
        holder.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_EYE_DETECT_MODE, 0);
        // the exposure, white balance and focus the user sets in pro mode; the magnifier zooms in
        if (!mode.isPro()) {
            return;
        }
        ShutterSpeed shutterSpeed = settings.getShutterSpeed();
        Iso iso = settings.getIso();
        // Either a manual shutter or a manual ISO turns the whole auto exposure off. Only the
        // manual values are then written below; e.g. shutter auto with ISO 400 writes the
        // sensitivity alone.
        if (!shutterSpeed.isAuto() || iso != Iso.ISO_AUTO) {
            holder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF);
        }
        if (!shutterSpeed.isAuto()) {
            holder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, shutterSpeed.getShutterSpeedInNanos());
        }
        if (iso != Iso.ISO_AUTO) {
            holder.set(CaptureRequest.SENSOR_SENSITIVITY, iso.getIsoValue());
        }
        // The EV setting becomes whole compensation steps; e.g. +1.0 EV with a step of 1/3 gives
        // round(3.0) = 3. A step of 0 or less writes nothing, so there is no division by zero.
        float evStep = PlatformCapability.getCameraCapability(settings.getCameraId()).EXPOSURE_COMPENSATION_STEP.get();
        if (evStep > 0) {
            holder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, Math.round(settings.getEv().getEvValue() / evStep));
        }
        // The AE lock follows the pro setting. The AWB lock is left to lockAutoWhiteBalance and
        // unlockAutoWhiteBalance.
        holder.set(CaptureRequest.CONTROL_AE_LOCK, settings.get(CameraSettings.AUTO_EXPOSURE_LOCK) == AutoExposureLock.ON);
        holder.set(CaptureRequest.CONTROL_AWB_MODE, awbMode(settings.getWhiteBalance()));
        // Manual focus turns AF off and sets the lens distance from the settings.
        // AutoFocusResultChecker then treats any lock as done with success.
        if (settings.getFocusMode() == FocusMode.MF) {
            holder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
            holder.set(CaptureRequest.LENS_FOCUS_DISTANCE, settings.get(CameraSettings.FOCUS_DISTANCE));
        }
        if (settings.getFocusMagnification() == FocusMagnification.ON) {
            holder.set(CaptureRequest.CONTROL_ZOOM_RATIO, settings.get(CameraSettings.FOCUS_MAGNIFICATION_RATIO));
        }
    }

    /** A preset white balance is the camera's own mode; a custom or colour temperature one turns its auto off. */
    private static int awbMode(WhiteBalance whiteBalance) {
        switch (whiteBalance) {
            case AUTO: return CaptureRequest.CONTROL_AWB_MODE_AUTO;
            case DAYLIGHT: return CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT;
            case SHADE: return CaptureRequest.CONTROL_AWB_MODE_SHADE;
            case CLOUDY: return CaptureRequest.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT;
            case INCANDESCENT: return CaptureRequest.CONTROL_AWB_MODE_INCANDESCENT;
            case FLUORESCENT: return CaptureRequest.CONTROL_AWB_MODE_FLUORESCENT;
            // default also catches any value not listed above, so a value added to WhiteBalance
            // turns AWB off until it gets its own case.
            default: return CaptureRequest.CONTROL_AWB_MODE_OFF;
        }
    }

    /**
     * The settings' values go to the request holder, and the states send them with the next
     * request.
     */
    @Override
    public void applyChangedSetting(List<String> changedSettingKeys, CameraSettingsHolder settingsHolder,
                                    PreviewCallback previewCallback) {
        DeviceStateMachine machine;
        // With no machine, the new settings are neither kept nor applied; the next open takes its
        // settings from its own call.
        synchronized (this) {
            machine = mMachine;
            if (machine != null) {
                mSettings = settingsHolder;
                applySettings(mDeviceHandler.getParameters(mSessionId), settingsHolder);
                // The machine gets a deep copy, after which its copy and the shared holder can
                // change apart. This is why updateRequest writes into both.
                machine.getContext().setCaptureRequestHolder(
                        mDeviceHandler.getInquirer().getCaptureRequestHolder().deepCopy());
            }
        }
        // Sent even when no machine exists, in which case send drops it and logs the event.
        send(EVENT_UPDATE_REQUEST);
        // Told at once on the caller's thread, without waiting for the machine to handle the
        // update.
        if (previewCallback != null) {
            previewCallback.onPreviewStarted();
        }
    }

    @Override
    public void applyShutterSoundSetting(boolean shutterSoundOn, boolean forced) {
        // the shutter sound is played by the app's sound player
    }

    @Override
    public void closeCamera() {
        close(null);
    }

    @Override
    public void closeCamera(final CameraDeviceClosedCallback cameraDeviceClosedCallback) {
        // heard on the main thread, after the reports the closing sent there (a recording's end)
        close(cameraDeviceClosedCallback == null ? null
                : () -> mUiHandler.post(cameraDeviceClosedCallback::onCameraDeviceClosed));
    }

    @Override
    public void restartPreviewSession(final CameraSettingsHolder settings, final PreviewCallback previewCallback) {
        // With no camera open, close runs this at once and the open happens on the caller's
        // thread. The preview callback is set only once the old camera has closed, so a start of
        // the old preview cannot use it.
        close(() -> {
            synchronized (CameraAccessorImpl.this) {
                mPreviewCallback = previewCallback;
            }
            open(settings);
        });
    }

    @Override
    public void forceFallbackOn() {
        send(EVENT_FORCE_FALLBACK_ON);
    }

    /**
     * Accepted at once; the camera open now is closed (onCameraDeviceClosed), the one of the
     * settings opened, and the new preview reported (onPreviewStarted, onChangeToReady).
     */
    @Override
    public void switchModeAndCamera(final CameraSettingsHolder settings,
                                    final ModeAndCameraSwitchCallback callback) {
        // answered once the caller is done, as from the camera's own thread
        mUiHandler.post(callback::onAccepted);
        // The reports depend on whether a camera is open. With one, onCameraDeviceClosed comes
        // first. With none, onReadyToResizeSurface comes first. Both then get
        // onNewSettingsApplied, onPreviewStarted and onChangeToReady when the new preview starts.
        boolean isOpen;
        synchronized (this) {
            isOpen = mMachine != null;
        }
        if (isOpen) {
            close(() -> {
                synchronized (CameraAccessorImpl.this) {
                    // Set only after the old camera has closed, so it waits for the new session's
                    // preview start.
                    mSwitchCallback = callback;
                }
                mUiHandler.post(callback::onCameraDeviceClosed);
                open(settings);
            });
        } else {
            synchronized (this) {
                mSwitchCallback = callback;
            }
            open(settings);
            // Posted after onAccepted on the same main handler, so the caller hears the acceptance
            // first.
            mUiHandler.post(callback::onReadyToResizeSurface);
        }
    }

    @Override
    public void switchLensDuringStreaming(CameraSettingsHolder settings, ModeAndCameraSwitchCallback callback,
                                          CameraInfo.CameraId nextId) {
        // The lens change is a full switch with these settings: the camera closes and reopens.
        switchModeAndCamera(settings, callback);
    }

    /**
     * The callback hears the lock done (or cancelled).
     */
    @Override
    public void lockAutoFocus(AutoFocusCallback callback) {
        // Replaced on every lock, so reports still pending from an earlier lock go to the newest
        // callback. With no camera the event is dropped and the callback never hears anything.
        mAutoFocusCallback = callback;
        send(EVENT_REQUEST_AUTO_FOCUS);
    }

    @Override
    public void unlockAutoFocus() {
        send(EVENT_CANCEL_AUTO_FOCUS);
    }

    @Override
    public void prepareSurfaceSwitch(SurfaceSwitchCallback surfaceSwitchCallback) {
        // Answered at once on the caller's thread; nothing is sent to the machine.
        surfaceSwitchCallback.onPrepared();
    }

    @Override
    public void setTorch(boolean isOn) {
        updateRequest(CaptureRequest.FLASH_MODE,
                isOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
    }

    private <T> void updateRequest(CaptureRequest.Key<T> key, T value) {
        synchronized (this) {
            // Written into the shared holder, which later deep copies in applyChangedSetting come
            // from, and into the machine's copy, which the running session reads. Writing only one
            // of them would lose the value on the next settings change, or not send it now.
            mDeviceHandler.getInquirer().getCaptureRequestHolder().set(key, value);
            if (mMachine != null) {
                mMachine.getContext().getCaptureRequestHolder().set(key, value);
            }
        }
        // Sent after the lock is released, as in send. With no machine only the shared holder
        // keeps the value.
        send(EVENT_UPDATE_REQUEST);
    }

    @Override
    public void clearFocus() {
        // Sends the same cancel event as unlockAutoFocus.
        send(EVENT_CANCEL_AUTO_FOCUS);
    }

    /**
     * Focus locks before the capture; the prepare callback hears the preparation done with it.
     */
    @Override
    public void prepareCapture(AutoFocusCallback autoFocusCallback, boolean performAuthentication) {
        // Set before the lock starts, so the focus report, which can come on another thread,
        // already sees the prepare as pending.
        mIsPreparingCapture = true;
        lockAutoFocus(autoFocusCallback);
    }

    @Override
    public void cancelPrepareCapture(boolean isWakeLockEnabled) {
        send(EVENT_CANCEL_AUTO_FOCUS);
        // The prepare callback hears the cancel only when a prepare was pending, and it hears it
        // on the caller's thread. The focus-driven prepare reports, by contrast, are posted to the
        // main thread.
        if (mIsPreparingCapture) {
            mIsPreparingCapture = false;
            PrepareCaptureCallback callback = mPrepareCaptureCallback;
            if (callback != null) {
                callback.onCancelPrepareSnapshot();
            }
        }
    }

    @Override
    public void registerPrepareCaptureCallback(PrepareCaptureCallback callback) {
        mPrepareCaptureCallback = callback;
    }

    @Override
    public void registerRecordingCallback(RecordingCallback callback) {
        mRecordingCallback = callback;
    }

    @Override
    public void stopPreview() {
        send(EVENT_STOP_PREVIEW);
    }

    @Override
    public void setSurface(Surface surface, Size targetPreviewSize) {
        synchronized (this) {
            // Kept for any camera opened later, then sent to the current machine, or dropped when
            // there is none.
            mPreviewSurface = surface;
        }
        send(EVENT_SET_SURFACE, surface);
    }

    @Override
    public void setRecordingProfile(RecordingProfile recordingProfile) {
        // Read only by the next open; the current camera does not get it.
        mRecordingProfile = recordingProfile;
    }

    /**
     * The shutter is reported at once (onShutterAction), then the exposure, the snapshot and the
     * stored picture as the device gets through them.
     */
    @Override
    public void startCapture(RequestCaptureParam requestCaptureParam, CaptureCallback captureCallback,
                             boolean discardCaptureRequest) {
        int requestId = requestCaptureParam.requestId;
        // Registered first, so any report of this request, which may come on the device thread,
        // finds its callback.
        mCaptureCallbacks.put(requestId, captureCallback);
        // Told on the caller's thread before the settings check, so it comes even when no capture
        // is sent.
        captureCallback.onShutterAction(requestId);
        CameraSettingsHolder settings;
        // The location is read outside the lock, from the geotag manager.
        Location location = location();
        synchronized (this) {
            settings = mSettings;
            // where it is taken: the still request carries it into the picture (none without a fix)
            mDeviceHandler.getInquirer().getCaptureRequestHolder().set(CaptureRequest.JPEG_GPS_LOCATION, location);
            // Mirrored into the machine's copy, as updateRequest does, so the running session's
            // still request carries the position too.
            if (mMachine != null) {
                mMachine.getContext().getCaptureRequestHolder().set(CaptureRequest.JPEG_GPS_LOCATION, location);
            }
        }
        // Null only before the first open. After a close the last settings remain, the capture
        // event is still built, and send drops it.
        if (settings == null) {
            return;
        }
        // the request (its thumbnail known by its id), raw not asked for, and the template a
        // capture during a recording takes
        send(EVENT_CAPTURE, new SnapshotRequest(requestId, SavingTaskManager.SavedFileType.PHOTO,
                settings.getDriveMode().getBurstType(), settings.getPhotoFormat(), 1,
                settings.get(CameraSettings.UI_ORIENTATION), requestId, requestCaptureParam.shutterTime),
                false, CameraDevice.TEMPLATE_VIDEO_SNAPSHOT);
    }

    /**
     * The colour the screen lights with for the front camera's display flash (the controller reads
     * the auto focus report's last value so), transparent when it stays off.
     */
    private int displayFlashColor() {
        CameraSettingsHolder settings;
        synchronized (this) {
            settings = mSettings;
        }
        // Only the front camera's setting counts. With no settings or a rear camera the flash
        // stays off.
        DisplayFlash flash = settings == null || !settings.getCameraId().isFront() ? DisplayFlash.DISPLAY_OFF
                : settings.get(CameraSettings.DISPLAY_FLASH);
        // && binds tighter than ||. DISPLAY_ON always lights, and DISPLAY_AUTO lights only when
        // the last auto flash report asked for flash; e.g. AUTO with mIsFlashRequired false gives
        // transparent.
        boolean lights = flash == DisplayFlash.DISPLAY_ON || flash == DisplayFlash.DISPLAY_AUTO && mIsFlashRequired;
        return lights ? Color.WHITE : Color.TRANSPARENT;
    }

    @Override
    public void startQrScan() {
        // Turns scanning back on after a read. With no machine or no frame provider nothing is
        // asked for now, and the next preview start asks instead.
        mIsQrScanning = true;
        requestQrFrame();
    }

    @Override
    public void stopQrScan() {
        // A frame already asked for still arrives; the frame callback's flag check drops it.
        mIsQrScanning = false;
    }

    /** Asks the session for its next preview frame for the QR decoder, on a thread of its own. */
    private synchronized void requestQrFrame() {
        // Runs under this object's lock and is called from callers, from the machine's preview
        // start and from the QR thread. It does nothing with no machine, no provider, or scanning
        // turned off.
        PreviewFrameProvider provider = mMachine == null ? null : mMachine.getContext().getPreviewFrameProvider();
        if (provider == null || !mIsQrScanning) {
            return;
        }
        // The QR thread is made on the first request and kept for all later sessions.
        if (mQrHandler == null) {
            HandlerThread thread = new HandlerThread("qr");
            thread.start();
            mQrHandler = new Handler(thread.getLooper());
        }
        // The frame callback is registered again for each request, with the QR handler.
        provider.registerPreviewFrameCallback(mQrFrameCallback, mQrHandler);
    }

    @Override
    public void disableYuvFrameDrawMode() {
    }

    @Override
    public void enableYuvFrameDrawMode() {
    }

    /**
     * The burst of the drive mode's type takes JPEG frames (the repeating burst's only target)
     * until cancelCapture; rejected with no camera open.
     */
    @Override
    public void startBurstCaptures(RequestCaptureParam requestCaptureParam, CaptureCallback captureCallback) {
        int requestId = requestCaptureParam.requestId;
        CameraSettingsHolder settings;
        synchronized (this) {
            settings = mSettings;
        }
        // Rejected before anything is registered, so no callback is left in the map, while no
        // settings exist yet.
        if (settings == null) {
            captureCallback.onBurstCaptureRejected(requestId, 0);
            return;
        }
        mCaptureCallbacks.put(requestId, captureCallback);
        // Kept because onBurstShutterDone carries no request; starting a later burst overwrites
        // it.
        mBurstRequestId = requestId;
        // Integer.MAX_VALUE is the frame count, so the count does not end the burst: cancelCapture
        // does.
        send(EVENT_CAPTURE, new SnapshotRequest(requestId, SavingTaskManager.SavedFileType.BURST,
                settings.getDriveMode().getBurstType(), PhotoFormat.JPEG, Integer.MAX_VALUE,
                settings.get(CameraSettings.UI_ORIENTATION), -1, requestCaptureParam.shutterTime),
                false, CameraDevice.TEMPLATE_VIDEO_SNAPSHOT);
    }

    @Override
    public void prepareRecording() {
        // the recorder is prepared with the request that startRecording brings
    }

    /**
     * The video is written into a new MediaStore item named by the request's path builder, and
     * stored when the recording finishes.
     */
    @Override
    public void startRecording(RequestRecordingParam param) {
        Storage.StorageType storageType = storageType();
        // The request's duration and size limits, HDR and HFR flags and audio device go into the
        // video's taken status.
        TakenStatusVideo video = new TakenStatusVideo(param.maxDurationMills, param.maxFileSizeBytes,
                param.profile.isHdr(), param.profile.isHfr(), param.audioDeviceInfo);
        RequestFactory.VideoSavingRequestBuilder builder = RequestFactory.createVideoSavingRequestBuilder(
                param.requestId, new TakenStatusCommon(orientation(), location()), video,
                storageType, System.currentTimeMillis(), param.mimeType, param.fileExtension);
        // The start fails at once when the builder has no file path, or when its output cannot be
        // made. A one-shot launch writes into the caller's uri; otherwise a new output is created.
        // Either one returning null is a failure.
        if (builder.getFilePath() == null || (mOneShotOutput != null
                ? builder.setExtraOutput(mOneShotOutput) : builder.createExtraOutput(mContext)) == null) {
            // The failure is told on the caller's thread, and nothing is sent to the machine.
            if (mRecordingCallback != null) {
                mRecordingCallback.onStartRecordingFailed();
            }
            return;
        }
        // Set before the event, so the recording's first frame, which can come on the device
        // thread, already sees it.
        mIsRecordingRequested = true;
        send(EVENT_START_RECORDING, builder, true, param.profile, null, new Accessor(mContext), false);
    }

    /** Where a one-shot launch's calling app asked for its photo or video, or null. */
    public void setOneShotOutput(Uri uri) {
        mOneShotOutput = uri;
    }

    /** The geotag's latest fix, null while geotag is off or has none. */
    private Location location() {
        return mGeotagManager == null ? null : mGeotagManager.getCurrentLocation();
    }

    /** The volume the user chose to save to. */
    private static Storage.StorageType storageType() {
        // Read on every save, so a change of save destination applies to the next photo or video.
        return CameraProSetting.getInstance().get(CommonSettings.SAVE_DESTINATION).getType();
    }

    private synchronized int orientation() {
        // 0 before any settings exist; otherwise the UI orientation of the last settings.
        return mSettings == null ? 0 : mSettings.get(CameraSettings.UI_ORIENTATION);
    }

    @Override
    public void stopRecording() {
        send(EVENT_STOP_RECORDING, false);
    }

    @Override
    public void pauseRecording() {
        send(EVENT_PAUSE_RECORDING);
    }

    @Override
    public void resumeRecording() {
        send(EVENT_RESUME_RECORDING);
    }

    /**
     * Ends the running burst (the shutter's release), else the capture being prepared.
     */
    @Override
    public void cancelCapture() {
        send(EVENT_CANCEL_CAPTURE);
    }

    /**
     * The object tracked so far is let go, so a tracking starts from the new point.
     */
    @Override
    public void prepareObjectTracking() {
        send(EVENT_STOP_OBJECT_TRACKING);
    }

    @Override
    public void lockAutoWhiteBalance() {
        // Written through updateRequest, so later copies of the shared holder keep the lock until
        // unlockAutoWhiteBalance.
        updateRequest(CaptureRequest.CONTROL_AWB_LOCK, true);
    }

    @Override
    public void unlockAutoWhiteBalance() {
        updateRequest(CaptureRequest.CONTROL_AWB_LOCK, false);
    }

    @Override
    public void requestHighPerformanceMode(boolean start) {
        send(EVENT_REQUEST_HIGH_PERFORMANCE_MODE, start);
    }

    @Override
    public void setLowPowerMode() {
        setPowerMode("low");
    }

    @Override
    public void setUltraLowPowerMode() {
        setPowerMode("ultra-low");
    }

    /** The session's power mode, which a recording started later reads. */
    private synchronized void setPowerMode(String powerMode) {
        // When the session has no parameters nothing is stored. Nothing is sent to the machine, so
        // the running session does not hear the change.
        CameraParameters params = mDeviceHandler.getParameters(mSessionId);
        if (params != null) {
            params.setPowerMode(powerMode);
        }
    }

    @Override
    public void setDeviceListener(CameraStatusNotifier.DeviceListener listener) {
        mDeviceListener = listener;
    }

    @Override
    public void setAeAwbLockStateListener(CameraStatusNotifier.AeAwbLockStateListener listener) {
        mAeAwbLockStateListener = listener;
    }

    @Override
    public void requestStartHistogramMonitoring() {
        send(EVENT_START_MONITORING, DeviceState.Monitor.HISTOGRAM);
    }

    @Override
    public void requestStopHistogramMonitoring() {
        send(EVENT_STOP_MONITORING, DeviceState.Monitor.HISTOGRAM);
    }

    @Override
    public void setHistogramUpdateListener(CameraStatusNotifier.HistogramUpdateListener listener) {
        mHistogramUpdateListener = listener;
    }

    @Override
    public void startAeAwbLockStateDetection() {
        send(EVENT_START_MONITORING, DeviceState.Monitor.AE_AWB_LOCK_STATE);
    }

    @Override
    public void stopAeAwbLockStateDetection() {
        send(EVENT_STOP_MONITORING, DeviceState.Monitor.AE_AWB_LOCK_STATE);
    }

    @Override
    public void setCropRegionListener(CameraStatusNotifier.CropRegionListener listener) {
        mCropRegionListener = listener;
    }

    @Override
    public void setFocusDistanceListener(CameraStatusNotifier.FocusDistanceListener listener) {
        mFocusDistanceListener = listener;
        // Setting a listener starts the monitor, and null stops it. The monitor set keeps this
        // across camera switches.
        send(listener != null ? EVENT_START_MONITORING : EVENT_STOP_MONITORING, DeviceState.Monitor.FOCUS_DISTANCE);
    }

    @Override
    public void startFaceDetection(FaceDetection faceDetection) {
        send(EVENT_START_FACE_DETECTION, faceDetection);
    }

    @Override
    public void stopFaceDetection() {
        send(EVENT_STOP_FACE_DETECTION);
    }

    @Override
    public void setFaceDetectListener(CameraStatusNotifier.FaceDetectListener listener) {
        mFaceDetectListener = listener;
    }

    @Override
    public void setPoseRotationListener(CameraStatusNotifier.PoseRotationResultListener listener) {
        mPoseRotationListener = listener;
    }

    @Override
    public void startMonitorPoseRotation() {
        send(EVENT_START_MONITORING, DeviceState.Monitor.POSE_ROTATION);
    }

    @Override
    public void stopMonitorPoseRotation() {
        send(EVENT_STOP_MONITORING, DeviceState.Monitor.POSE_ROTATION);
    }

    @Override
    public void setAutoFlashListener(CameraStatusNotifier.AutoFlashListener listener) {
        mAutoFlashListener = listener;
        // As with focus distance, the listener both sets the monitor and receives its reports. Its
        // reports also feed mIsFlashRequired.
        send(listener != null ? EVENT_START_MONITORING : EVENT_STOP_MONITORING, DeviceState.Monitor.AUTO_FLASH);
    }

    @Override
    public void setLowLightStateListener(CameraStatusNotifier.LowLightStateListener listener) {
        mLowLightStateListener = listener;
    }

    @Override
    public void setFallbackStateListener(CameraStatusNotifier.FallbackStateListener listener) {
        mFallbackStateListener = listener;
    }

    @Override
    public void startMonitorFallbackState() {
        send(EVENT_START_MONITORING, DeviceState.Monitor.FALLBACK_STATE);
    }

    @Override
    public void stopMonitorFallbackState() {
        send(EVENT_STOP_MONITORING, DeviceState.Monitor.FALLBACK_STATE);
    }

    @Override
    public void startMonitorLowLightState() {
        send(EVENT_START_MONITORING, DeviceState.Monitor.LOW_LIGHT_STATE);
    }

    @Override
    public void stopMonitorLowLightState() {
        send(EVENT_STOP_MONITORING, DeviceState.Monitor.LOW_LIGHT_STATE);
    }

    @Override
    public void setAutoHdrListener(CameraStatusNotifier.AutoHdrListener listener) {
        mAutoHdrListener = listener;
    }

    @Override
    public void startHandDetection() {
        // Only the flag changes. Detection ends with stopHandDetection, not when a hand is found.
        mIsHandDetecting = true;
    }

    /** Told of each hand the camera sees in the preview while hand detection runs. */
    @Override
    public void setHandShutterDetectionListener(CameraStatusNotifier.HandShutterDetectionListener listener) {
        mHandShutterDetectionListener = listener;
    }

    @Override
    public void stopHandDetection() {
        mIsHandDetecting = false;
    }

    @Override
    public void setSsIsoEvDetectListener(CameraStatusNotifier.SsIsoEvDetectListener listener) {
        mSsIsoEvDetectListener = listener;
    }

    @Override
    public void setFocusMagnificationResultListener(CameraStatusNotifier.FocusMagnificationResultListener listener) {
        mFocusMagnificationResultListener = listener;
    }

    @Override
    public void startFocusMagnificationResultMonitoring() {
        send(EVENT_START_MONITORING, DeviceState.Monitor.FOCUS_MAGNIFICATION);
    }

    @Override
    public void stopFocusMagnificationResultMonitoring() {
        send(EVENT_STOP_MONITORING, DeviceState.Monitor.FOCUS_MAGNIFICATION);
    }

    @Override
    public void selectFace(Point point) {
        // The point goes to the machine as given, with no conversion to the active array such as
        // setFocusPosition and startObjectTracking make.
        send(EVENT_CHANGE_SELECTED_FACE, point.x, point.y);
    }

    @Override
    public void setFocusPosition(Rect samplingRegion, boolean needWhiteBalance, boolean isTouch, Metering autoFocusMode,
                                 FocusArea autoFocusArea, AutoFocusCallback callback) {
        // the screen hands regions in preview axis; the camera takes them on its active array
        Rect sensorRegion = PositionConverter.getInstance().convertFromViewToActiveArray(samplingRegion);
        // A single region at full weight replaces any earlier regions. It is written before the
        // lock starts, so the lock uses the new region.
        updateRequest(CaptureRequest.CONTROL_AF_REGIONS,
                new MeteringRectangle[]{new MeteringRectangle(sensorRegion, MeteringRectangle.METERING_WEIGHT_MAX)});
        lockAutoFocus(callback);
    }

    @Override
    public void clearTouchFocus(FocusArea autoFocusArea, Metering autoFocusMode, boolean skipMetering) {
        // The regions are set to null in both the shared holder and the machine's copy, then the
        // update is sent. No focus event is sent.
        updateRequest(CaptureRequest.CONTROL_AF_REGIONS, null);
    }

    @Override
    public void startObjectTracking(Rect region, FocusMode focusMode, Metering autoFocusMode,
                                    ObjectTrackingCallback callback) {
        mObjectTrackingCallback = callback;
        Rect sensorRegion = PositionConverter.getInstance().convertFromViewToActiveArray(region);
        // Only the region's centre, in active array coordinates, and the uptime at the start are
        // sent.
        send(EVENT_START_OBJECT_TRACKING, sensorRegion.centerX(), sensorRegion.centerY(), SystemClock.uptimeMillis());
    }

    @Override
    public void stopObjectTracking(Metering autoFocusMode) {
        send(EVENT_STOP_OBJECT_TRACKING);
    }

    @Override
    public void setApertureDetectListener(CameraStatusNotifier.ApertureDetectListener listener) {
        mApertureDetectListener = listener;
    }

    @Override
    public void setQrDetectListener(CameraStatusNotifier.QrCodeDetectListener answer) {
        mQrCodeDetectListener = answer;
    }

    @Override
    public void startWbCustom(WbCustomStateChangedCallback wbCustomStateChangedCallback) {
        mWbCustomStateChangedCallback = wbCustomStateChangedCallback;
        send(EVENT_START_MONITORING, DeviceState.Monitor.CUSTOM_WB);
    }

    @Override
    public void stopWbCustom() {
        send(EVENT_STOP_MONITORING, DeviceState.Monitor.CUSTOM_WB);
        // The callback is cleared after the stop is sent, so a status report already on its way
        // may still reach it.
        mWbCustomStateChangedCallback = null;
    }

    @Override
    public void setBurstQueueingCountUpdatedListener(CameraStatusNotifier.BurstQueueingCountUpdatedListener listener) {
        mBurstQueueingCountUpdatedListener = listener;
    }

    @Override
    public void setBokehResultListener(CameraStatusNotifier.BokehResultListener listener) {
        mBokehResultListener = listener;
        // As with focus distance, a non-null listener starts the monitor and null stops it.
        send(listener != null ? EVENT_START_MONITORING : EVENT_STOP_MONITORING, DeviceState.Monitor.BOKEH);
    }

    @Override
    public void setRecordingProgressListener(CameraStatusNotifier.RecordingProgressListener listener) {
        mRecordingProgressListener = listener;
    }

    /**
     * A device error reaches the device listener.
     */
    private void notifyDeviceError(CameraDeviceHandler.ErrorCode errorCode) {
        // Runs on whichever thread the machine reports from, and the listener is called there
        // directly, not posted to the main thread.
        CamLog.e("device error: " + errorCode);
        CameraStatusNotifier.DeviceListener listener = mDeviceListener;
        if (listener != null) {
            listener.onDeviceError();
        }
    }

    /**
     * What the state machine reports, handed to the request callbacks and listeners.
     */
    private class MachineCallback implements IDeviceStateMachineCallback {
        @Override
        public void onPreviewStarted(CameraDeviceHandler.CameraSessionId sessionId) {
            ModeAndCameraSwitchCallback switchCallback;
            PreviewCallback previewCallback;
            synchronized (CameraAccessorImpl.this) {
                // Reports of a session that is no longer current are ignored, and both callbacks
                // stay for the new session.
                if (sessionId != mSessionId) {
                    return;
                }
                switchCallback = mSwitchCallback;
                previewCallback = mPreviewCallback;
                // Taken and cleared under the lock, so each callback hears one preview start.
                mSwitchCallback = null;
                mPreviewCallback = null;
            }
            if (switchCallback != null) {
                // The switch callback hears these three in this order, called directly rather than
                // posted to the main thread.
                switchCallback.onNewSettingsApplied(false);
                switchCallback.onPreviewStarted();
                switchCallback.onChangeToReady();
            }
            if (previewCallback != null) {
                previewCallback.onPreviewStarted();
            }
            // Each preview start of the current session asks for a QR frame; the request does
            // nothing unless scanning is on.
            requestQrFrame();
        }

        @Override
        public void onCaptureStarted(CameraDeviceHandler.CameraSessionId sessionId, CameraCaptureSession session,
                                     CaptureRequest request, long timestamp, long frameNumber) {
            // the first frame of the recording request: the recorder has started (the controller
            // reads the flag as the start's success)
            if (mIsRecordingRequested) {
                // Cleared at once, so the recording's later frames are not taken as its start.
                mIsRecordingRequested = false;
                mIsRecording = true;
                RecordingCallback callback = mRecordingCallback;
                if (callback != null) {
                    callback.onRecordingStarted(true);
                }
            }
        }

        @Override
        public void onCaptureCompleted(CameraDeviceHandler.CameraSessionId sessionId, CameraCaptureSession session,
                                       CaptureRequest request, TotalCaptureResult result) {
            // a hand the camera found, placed within its active array
            CameraStatusNotifier.HandShutterDetectionListener listener = mHandShutterDetectionListener;
            // Read only while hand detection runs and a listener is set. The captured listener
            // gets the report even if another is set before it runs.
            Rect hand = mIsHandDetecting && listener != null
                    ? result.get(SomcCaptureResultKeys.STATISTICS_HAND_REGION) : null;
            CameraSettingsHolder settings = mSettings;
            if (hand != null && settings != null) {
                // The active array size lets the listener scale the hand's rectangle; e.g. a hand
                // at x 1000 on an array 4000 wide is a quarter of the way across.
                Rect area = PlatformCapability.getActiveArraySize(settings.getCameraId());
                mUiHandler.post(() -> listener.onDetected(
                        new CameraStatusNotifier.HandDetectionResult(hand, area.width(), area.height())));
            }
        }

        @Override
        public void onError(CameraDeviceHandler.CameraSessionId sessionId, int error) {
            // The int error is reported as ERROR_ON_CAMERA_ERROR, the same code a disconnect
            // gives.
            notifyDeviceError(CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
        }

        @Override
        public void onError(CameraDeviceHandler.CameraSessionId sessionId, CameraDeviceHandler.ErrorCode errorCode) {
            notifyDeviceError(errorCode);
        }

        @Override
        public void onDisconnected(CameraDeviceHandler.CameraSessionId sessionId, boolean isBurst) {
            notifyDeviceError(CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
        }

        @Override
        public void onSnapshotRequestDone(int captureId, SnapshotRequest request) {
            // a burst's frames are being taken; a photo's is told with its thumbnail
            CaptureCallback callback = mCaptureCallbacks.get(request.requestId);
            if (callback != null && request.fileType == SavingTaskManager.SavedFileType.BURST) {
                callback.onPrepareBurstDone(request.requestId);
            }
        }

        @Override
        public void onSnapshotRequestFailed() {
            // Every registered capture is discarded, not only the one that failed. Each callback
            // hears onDiscardedSnapshotRequest and then onChangeToReady, on the reporting thread.
            for (Map.Entry<Integer, CaptureCallback> entry : mCaptureCallbacks.entrySet()) {
                entry.getValue().onDiscardedSnapshotRequest(entry.getKey());
                entry.getValue().onChangeToReady();
            }
            // A store already running for a cleared request keeps its own callback reference and
            // still reports; only lookups by id stop finding it.
            mCaptureCallbacks.clear();
        }

        @Override
        public void onShutterStart(SnapshotRequest request) {
            CaptureCallback callback = mCaptureCallbacks.get(request.requestId);
            if (callback != null) {
                // the display flash, when the auto focus report armed it, lights for the exposure
                mUiHandler.post(() -> callback.onPreCaptureRequested(request.requestId));
                // Called directly while the pre-capture report is posted, so the two may reach the
                // callback in either order, depending on the reporting thread.
                callback.onExposureStarted(request.requestId, 0, false, false);
            }
        }

        @Override
        public void onShutterProgress(int captureId, int captureNum, int progress, boolean isAfSuccess,
                                      SnapshotRequest request) {
            CaptureCallback callback = mCaptureCallbacks.get(request.requestId);
            if (callback != null) {
                // Each burst frame's shutter is told to the burst's callback.
                callback.onBurstShutterAction(request.requestId);
            }
        }

        /** The burst stopped before its count: its exposure is done. */
        @Override
        public void onShutterBurstCancel(int captureId, int captureNum, int progress, boolean isAfSuccess,
                                         SnapshotRequest request) {
            CaptureCallback callback = mCaptureCallbacks.get(request.requestId);
            if (callback != null) {
                // Only the exposure ends here. The callback stays registered until onShutterDone
                // removes it.
                callback.onExposureDone(request.requestId);
            }
        }

        @Override
        public void onShutterDone(int captureId, int captureNum, boolean isAfSuccess, SnapshotRequest request) {
            if (request.fileType == SavingTaskManager.SavedFileType.BURST) {
                // the burst is over
                CaptureCallback callback = mCaptureCallbacks.remove(request.requestId);
                if (callback != null) {
                    callback.onBurstCaptureDone(request.requestId);
                    callback.onChangeToReady();
                }
                return;
            }
            // A photo's callback stays registered until its last image is stored.
            CaptureCallback callback = mCaptureCallbacks.get(request.requestId);
            if (callback != null) {
                callback.onExposureDone(request.requestId);
                // a photo taken while recording leaves the camera recording
                if (!mIsRecording) {
                    callback.onChangeToReady();
                }
            }
        }

        @Override
        public void onBurstShutterDone() {
            // The last burst id asked for; a report of an earlier burst would reach the newer
            // one's callback.
            int requestId = mBurstRequestId;
            CaptureCallback callback = mCaptureCallbacks.get(requestId);
            if (callback != null) {
                callback.onBurstShutterDone(requestId);
            }
        }

        /**
         * Each image (a JPEG, or a RAW frame as DNG) is stored through its saving request; the
         * request's callback hears each one stored (or not), then the capture finished (a burst's
         * callback stays until the burst is over).
         */
        @Override
        public void onCaptureDone(CameraDeviceHandler.CameraSessionId sessionId, List imageDataList,
                                  final SnapshotRequest request) {
            // Looked up once at the start. Every store below reports to this reference, even if
            // the map is cleared in the meantime.
            final CaptureCallback callback = mCaptureCallbacks.get(request.requestId);
            Storage.StorageType storageType = storageType();
            for (int i = 0; i < imageDataList.size(); i++) {
                CameraDeviceHandler.ImageDataInfo imageData = (CameraDeviceHandler.ImageDataInfo) imageDataList.get(i);
                // Copied out of the buffer, so the image can be closed right away and goes back to
                // its reader before the store runs.
                byte[] data = new byte[imageData.buffer.remaining()];
                imageData.buffer.get(data);
                if (imageData.image != null) {
                    imageData.image.close();
                }
                boolean isRaw = imageData.format == ImageFormat.RAW_SENSOR;
                // Only the list's final image is marked last; e.g. with two images, only index 1
                // ends the capture.
                final boolean isLast = i == imageDataList.size() - 1;
                final RequestFactory.PhotoSavingRequestBuilder builder =
                        RequestFactory.createPhotoSavingRequestBuilder(request.requestId,
                                new TakenStatusCommon(request.orientation, location()), request.fileType, isLast,
                                storageType, System.currentTimeMillis(), isRaw ? MIME_DNG : MIME_JPEG,
                                isRaw ? ".dng" : ".jpg", data).setExtraOutput(mOneShotOutput);
                mSavingTaskManager.storePhoto(builder.build((SavingRequest savingRequest, Uri uri, boolean isSuccess) -> {
                    // With no registered callback the image is still stored, but nobody is told.
                    if (callback == null) {
                        return;
                    }
                    StoreDataResult result = new StoreDataResult(request.requestId, isLast,
                            isSuccess ? MediaSavingResult.SUCCESS : MediaSavingResult.FAIL_STORE_ERROR,
                            request.fileType, uri, builder.getFilePath(), builder.getMimeType());
                    // heard on the main thread, as the screen's other reports
                    mUiHandler.post(() -> {
                        // Each image's store is told as finished or as an error, and the result
                        // carries the builder's path and mime type.
                        if (isSuccess) {
                            callback.onStoreFinished(request.requestId, result);
                        } else {
                            callback.onStoreError(request.requestId, result);
                        }
                        if (isLast) {
                            // A photo leaves the map after its last store; a burst's entry is
                            // removed by onShutterDone instead.
                            if (request.fileType != SavingTaskManager.SavedFileType.BURST) {
                                mCaptureCallbacks.remove(request.requestId);
                            }
                            // Told only after the last image's store report, on the main thread.
                            callback.onCapturingFinished(request.requestId);
                        }
                    });
                }));
            }
        }

        /**
         * The captures in progress are discarded and the capture being prepared is cancelled.
         */
        @Override
        public void onCancelCaptureRequest() {
            for (Map.Entry<Integer, CaptureCallback> entry : mCaptureCallbacks.entrySet()) {
                entry.getValue().onDiscardedSnapshotRequest(entry.getKey());
                entry.getValue().onChangeToReady();
            }
            mCaptureCallbacks.clear();
            // The flag is cleared and the prepare callback is told of the cancel whether or not a
            // prepare was pending.
            mIsPreparingCapture = false;
            PrepareCaptureCallback callback = mPrepareCaptureCallback;
            if (callback != null) {
                mUiHandler.post(callback::onPrepareSnapshotCancelled);
            }
        }

        /** The photo's thumbnail (its id is the request's) reaches the capture's callback. */
        @Override
        public void onTemporaryThumbnailPrepared(int requestId, Bitmap thumbnail) {
            // The lookup is by the id the report carries; a photo passes its request id as the
            // thumbnail id.
            CaptureCallback callback = mCaptureCallbacks.get(requestId);
            if (callback != null) {
                callback.onSnapshotRequestDone(requestId, thumbnail);
            }
        }

        @Override
        public void onBurstQueueingCountChanged(int count) {
            CameraStatusNotifier.BurstQueueingCountUpdatedListener listener = mBurstQueueingCountUpdatedListener;
            if (listener != null) {
                mUiHandler.post(() -> listener.onBurstQueueingCountUpdated(count));
            }
        }

        @Override
        public void onPrepareSnapshotCanceled() {
            PrepareCaptureCallback callback = mPrepareCaptureCallback;
            if (callback != null) {
                mUiHandler.post(callback::onPrepareSnapshotCancelled);
            }
        }

        @Override
        public void onAutoFocusDone(int requestId, boolean isSuccess) {
            AutoFocusCallback callback = mAutoFocusCallback;
            if (callback != null) {
                // Computed on the reporting thread from the latest auto flash report, and sent
                // with the focus result.
                int flashColor = displayFlashColor();
                mUiHandler.post(() -> callback.onAutoFocusDone(requestId, isSuccess, flashColor));
            }
            PrepareCaptureCallback prepareCallback = mPrepareCaptureCallback;
            // A pending prepare ends with this focus result whether focus succeeded or not. The
            // focus report is posted first, so it reaches the main thread before
            // onPrepareSnapshotDone.
            if (mIsPreparingCapture && prepareCallback != null) {
                mIsPreparingCapture = false;
                mUiHandler.post(prepareCallback::onPrepareSnapshotDone);
            }
        }

        @Override
        public void onAutoFocusCanceled() {
            AutoFocusCallback callback = mAutoFocusCallback;
            if (callback != null) {
                mUiHandler.post(callback::onAutoFocusCanceled);
            }
            PrepareCaptureCallback prepareCallback = mPrepareCaptureCallback;
            // The focus callback's cancel is posted first, then the prepare's cancel, both on the
            // main thread.
            if (mIsPreparingCapture && prepareCallback != null) {
                mIsPreparingCapture = false;
                mUiHandler.post(prepareCallback::onPrepareSnapshotCancelled);
            }
        }

        @Override
        public void onFocusAreaUpdated(boolean healthy, MeteringRectangle[] areas) {
        }

        @Override
        public void onStartRecordingFailed() {
            // Both flags are cleared, so a later frame is not taken as a recording's start, and
            // photos taken afterwards go back to ready.
            mIsRecordingRequested = false;
            mIsRecording = false;
            RecordingCallback callback = mRecordingCallback;
            if (callback != null) {
                // Called directly on the reporting thread, not posted.
                callback.onStartRecordingFailed();
            }
        }

        @Override
        public void onRecordProgress(long duration) {
            CameraStatusNotifier.RecordingProgressListener listener = mRecordingProgressListener;
            if (listener != null) {
                // The long duration is narrowed to int; a value above Integer.MAX_VALUE would
                // wrap.
                mUiHandler.post(() -> listener.onRecordingProgress((int) duration));
            }
        }

        @Override
        public void onRecordError(int what, int extra) {
            // Cleared, so photos taken after the error go back to ready. The listener always gets
            // the unknown error code, with what as its detail.
            mIsRecording = false;
            RecordingCallback callback = mRecordingCallback;
            if (callback != null) {
                callback.onRecordError(RecordingCallback.RecordingErrorCode.RECORD_ERROR_CODE_UNKNOWN, what);
            }
        }

        /**
         * The recording's callback hears it finished, then stored (or not) once the video is
         * stored through its saving request, both on the main thread (after the stop request's
         * caller has returned).
         */
        @Override
        public void onRecordFinished(RecorderController.Result result,
                                     final RequestFactory.VideoSavingRequestBuilder builder) {
            // Cleared first, so a photo finishing after this point returns the camera to ready.
            mIsRecording = false;
            final RecordingCallback callback = mRecordingCallback;
            // the usage event of the recording or stream that ended reports how long it ran
            IddRecordingEvent.Context.getEnv().setRecDuration(result.durationMillis);
            IddStreamingFinishedEvent.Context.getEnv().setRecDuration(result.durationMillis);
            if (callback != null) {
                mUiHandler.post(() -> callback.onRecordFinished(builder));
            }
            // The video is stored whether or not a callback is set; without one, only the store's
            // report is dropped.
            mSavingTaskManager.storeVideo(builder.build((SavingRequest request, Uri uri, boolean isSuccess) -> {
                if (callback == null) {
                    return;
                }
                if (isSuccess) {
                    // The success report carries the builder's request id, path and mime type, and
                    // marks the video as the last item.
                    mUiHandler.post(() -> callback.onStoreFinished(new StoreDataResult(builder.getRequestId(), true,
                            MediaSavingResult.SUCCESS, SavingTaskManager.SavedFileType.VIDEO, uri,
                            builder.getFilePath(), builder.getMimeType())));
                } else {
                    mUiHandler.post(callback::onStoreError);
                }
            }));
        }

        @Override
        public void onSwitchedLensDuringStreaming() {
        }

        @Override
        public void onFaceDetectionStarted(FaceDetectionResultChecker checker) {
            CameraStatusNotifier.FaceDetectListener listener = mFaceDetectListener;
            if (listener != null) {
                mUiHandler.post(() -> listener.onFaceDetectStarted());
            }
        }

        @Override
        public void onFaceDetectionStopped() {
            CameraStatusNotifier.FaceDetectListener listener = mFaceDetectListener;
            if (listener != null) {
                mUiHandler.post(() -> listener.onFaceDetectStopped());
            }
        }

        @Override
        public void onFaceDetected(CaptureResultNotifier.FaceDetectionResult result, boolean faceDetectionEnabled,
                                   boolean smileGuardEnabled, boolean isVideoRecording, boolean shutterGuardEnabled) {
            CameraStatusNotifier.FaceDetectListener listener = mFaceDetectListener;
            if (listener != null) {
                // The listener always gets false for both of its flags.
                mUiHandler.post(() -> listener.onFaceDetected(new CameraStatusNotifier.DetectedFace(result), false, false));
            }
        }

        @Override
        public void onObjectTrackingRunning(boolean isRunning) {
        }

        @Override
        public void onObjectTracked(CaptureResultNotifier.ObjectTrackingResult result,
                                    boolean shouldSendUiNotification) {
            ObjectTrackingCallback callback = mObjectTrackingCallback;
            if (callback != null && shouldSendUiNotification) {
                // Told directly, only when the machine marks the result for the UI. The found flag
                // is the opposite of isLost.
                callback.onObjectTracked(result.region, false, !result.isLost);
            }
        }

        @Override
        public void onPoseRotationResultChanged(CaptureResultNotifier.PoseRotationResult result) {
            CameraStatusNotifier.PoseRotationResultListener listener = mPoseRotationListener;
            // The camera id comes from the session's open and close info. With no info or no
            // listener nothing is told, and the listener is called directly rather than posted.
            CameraDeviceHandler.CameraSessionInfo info =
                    CameraDeviceHandler.CameraSessionInfo.getOpenCloseStatusInfo(mSessionId);
            if (listener != null && info != null) {
                listener.onPoseRotationResultChanged(result, info.getCameraId());
            }
        }

        @Override
        public void onAeAwbLockStateChanged(boolean isAeLock, boolean isAwbLock) {
            CameraStatusNotifier.AeAwbLockStateListener listener = mAeAwbLockStateListener;
            if (listener != null) {
                mUiHandler.post(() -> listener.onAeAwbLockStateChanged(isAeLock, isAwbLock));
            }
        }

        @Override
        public void onAutoFlashResultChanged(boolean isFlashUsed) {
            // Stored before any listener is told, and even with none, so the next focus report's
            // display flash colour uses it.
            mIsFlashRequired = isFlashUsed;
            CameraStatusNotifier.AutoFlashListener listener = mAutoFlashListener;
            if (listener != null) {
                mUiHandler.post(() -> listener.onAutoFlashChanged(isFlashUsed));
            }
        }

        @Override
        public void onAutoHdrResultChanged(boolean isEnabled) {
            CameraStatusNotifier.AutoHdrListener listener = mAutoHdrListener;
            if (listener != null) {
                mUiHandler.post(() -> listener.onAutoHdrChanged(isEnabled));
            }
        }

        @Override
        public void onBokehResultChanged(CaptureResultNotifier.BokehResult result) {
            CameraStatusNotifier.BokehResultListener listener = mBokehResultListener;
            if (listener != null) {
                // The result's status and quality go to the listener as two separate values.
                mUiHandler.post(() -> listener.onBokehResultChanged(result.status, result.quality));
            }
        }

        @Override
        public void onCropRegionReady() {
        }

        @Override
        public void onCropRegionChanged(Rect cropRegion) {
            CameraStatusNotifier.CropRegionListener listener = mCropRegionListener;
            if (listener != null) {
                mUiHandler.post(() -> listener.onCropRegionChanged(cropRegion));
            }
        }

        @Override
        public void onFocusDistanceChanged(float focusDistance) {
            CameraStatusNotifier.FocusDistanceListener listener = mFocusDistanceListener;
            if (listener != null) {
                mUiHandler.post(() -> listener.onFocusDistanceChanged(focusDistance));
            }
        }

        @Override
        public void onFocusMagnificationResultChanged(CaptureResultNotifier.FocusMagnificationResult result) {
            CameraStatusNotifier.FocusMagnificationResultListener listener = mFocusMagnificationResultListener;
            if (listener != null) {
                mUiHandler.post(() -> listener.onFocusMagnificationResultChanged(result));
            }
        }

        @Override
        public void onHistogramChanged(CaptureResultNotifier.HistogramResult histogramResult) {
            CameraStatusNotifier.HistogramUpdateListener listener = mHistogramUpdateListener;
            if (listener != null) {
                mUiHandler.post(() -> listener.onHistogramChanged(histogramResult));
            }
        }

        @Override
        public void onLowLightStateChanged(boolean isLowLightState) {
            CameraStatusNotifier.LowLightStateListener listener = mLowLightStateListener;
            if (listener != null) {
                mUiHandler.post(() -> listener.onLowLightStateChanged(isLowLightState));
            }
        }

        @Override
        public void onFallbackStateChanged(boolean isFallbackTrigger, boolean isFallback) {
            CameraStatusNotifier.FallbackStateListener listener = mFallbackStateListener;
            if (listener != null) {
                mUiHandler.post(() -> listener.onFallbackStateChanged(isFallbackTrigger, isFallback));
            }
        }

        @Override
        public void onSsIsoEvReceived(long shutter, int iso, int ev) {
            CameraStatusNotifier.SsIsoEvDetectListener listener = mSsIsoEvDetectListener;
            if (listener != null) {
                mUiHandler.post(() -> listener.onSsIsoEvDetected(shutter, iso, ev));
            }
        }

        @Override
        public void onApertureReceived(float aperture) {
            CameraStatusNotifier.ApertureDetectListener listener = mApertureDetectListener;
            if (listener != null) {
                mUiHandler.post(() -> listener.onApertureDetected(aperture));
            }
        }

        @Override
        public void onWbStatusChanged(CaptureResultNotifier.WbCustomStatusResult result) {
            WbCustomStateChangedCallback callback = mWbCustomStateChangedCallback;
            if (callback != null) {
                // Called directly on the reporting thread, unlike the listener reports around it.
                callback.onWbCustomStateChanged(result.status, result.rgbGain, result.colorTemperature, result.tint,
                        result.presetName);
            }
        }
    }
}
