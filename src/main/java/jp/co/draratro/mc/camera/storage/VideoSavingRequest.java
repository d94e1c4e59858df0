/*
 * Saving request that adds video capture status to the common request data, logging both parts on
 * creation and offering a copy constructor for reissuing a request.
 */
package jp.co.draratro.mc.camera.storage;

import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusCommon;
import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusVideo;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * this class is for storing video.
 */
public class VideoSavingRequest extends SavingRequest {

    public final TakenStatusVideo video;

    public static final String TAG = "VideoSavingRequest";

    public VideoSavingRequest(TakenStatusCommon common,
                              TakenStatusVideo video,
                              RequestFactory.RequestBuilder requestBuilder,
                              Storage.OnStoreCompletedListener listener) {
        super(common, requestBuilder, listener);
        this.video = video;

        if (CamLog.VERBOSE) {
            CamLog.d(TAG + ": at created.");
        }
        this.log();
    }

    /**
     * The copy gets a new TakenStatusVideo built from the old request's fields instead of sharing
     * the old object, and unlike the main constructor it does not log.
     */
    public VideoSavingRequest(VideoSavingRequest oldRequest) {
        super(oldRequest);
        this.video = new TakenStatusVideo(oldRequest.video.maxDurationMills, oldRequest.video.maxFileSizeBytes,
                oldRequest.video.mIsHdr, oldRequest.video.mIsHfr, oldRequest.video.mAudioDeviceInfo);
    }

    @Override
    public void log() {
        super.log();
        this.video.log();
    }
}
