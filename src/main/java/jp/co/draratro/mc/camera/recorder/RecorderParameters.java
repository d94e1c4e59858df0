/*
 * Everything one recording is prepared with: the output Uri, the profile, the saving request it
 * belongs to, and the per-recording options (location, limits, microphone, orientation, HDR data
 * space, audio input).
 */
package jp.co.draratro.mc.camera.recorder;

import android.location.Location;
import android.media.AudioDeviceInfo;
import android.net.Uri;

import jp.co.draratro.mc.camera.storage.RequestFactory;

/**
 * RecorderParameters keeps a reference to its Builder instead of copying the values, so a setter
 * called on that Builder after build() changes what every RecorderParameters built from it
 * returns.
 */
public class RecorderParameters {
    /**
     * The only state; every getter reads straight through to a Builder field.
     */
    private final Builder mBuilder;

    private RecorderParameters(Builder builder) {
        mBuilder = builder;
    }

    public Uri uri() {
        return mBuilder.mUri;
    }

    public RecordingProfile profile() {
        return mBuilder.mProfile;
    }

    public RequestFactory.VideoSavingRequestBuilder videoSavingRequest() {
        return mBuilder.mVideoSavingRequest;
    }

    public Location location() {
        return mBuilder.mLocation;
    }

    /** Milliseconds; 0 for no limit. */
    public int maxDuration() {
        // Left at 0 when setMaxDuration was never called, because an int field defaults to 0.
        return mBuilder.mMaxDuration;
    }

    /** Bytes; 0 for no limit. */
    public long maxFileSize() {
        // Likewise 0 when setMaxFileSize was never called.
        return mBuilder.mMaxFileSize;
    }

    public boolean isMicrophoneEnabled() {
        // False unless setMicrophoneEnabled(true) was called.
        return mBuilder.mMicrophoneEnabled;
    }

    public int orientationHint() {
        // 0 when setOrientationHint was never called.
        return mBuilder.mOrientationHint;
    }

    public boolean isHdr() {
        // Set on its own through setHdr, independently of profile().isHdr(), so the caller has to
        // set the two alike.
        return mBuilder.mHdr;
    }

    public int dataSpace() {
        // Also set independently of profile().getDataSpace(); it is 0 when setDataSpace was never
        // called.
        return mBuilder.mDataSpace;
    }

    public AudioDeviceInfo audioDeviceInfo() {
        // Null when setAudioDeviceInfo was never called.
        return mBuilder.mAudioDeviceInfo;
    }

    public int streamingOrientation() {
        return mBuilder.mStreamingOrientation;
    }

    /**
     * The three values passed to the constructor are final and can't change. Every other option is
     * optional and keeps the Java default (null, 0 or false) unless its setter is called.
     */
    public static class Builder {
        private final Uri mUri;
        private final RecordingProfile mProfile;
        private final RequestFactory.VideoSavingRequestBuilder mVideoSavingRequest;
        private Location mLocation;
        private int mMaxDuration;
        private long mMaxFileSize;
        private boolean mMicrophoneEnabled;
        private int mOrientationHint;
        private boolean mHdr;
        private int mDataSpace;
        private AudioDeviceInfo mAudioDeviceInfo;
        private int mStreamingOrientation;

        /**
         * No argument is checked here, so a null uri, profile or request is passed through as it
         * is.
         */
        public Builder(Uri uri, RecordingProfile profile,
                RequestFactory.VideoSavingRequestBuilder videoSavingRequest) {
            mUri = uri;
            mProfile = profile;
            mVideoSavingRequest = videoSavingRequest;
        }

        public Builder setLocation(Location location) {
            mLocation = location;
            return this;
        }

        public Builder setMaxDuration(int maxDuration) {
            mMaxDuration = maxDuration;
            return this;
        }

        public Builder setMaxFileSize(long maxFileSize) {
            mMaxFileSize = maxFileSize;
            return this;
        }

        public Builder setMicrophoneEnabled(boolean microphoneEnabled) {
            mMicrophoneEnabled = microphoneEnabled;
            return this;
        }

        public Builder setOrientationHint(int orientationHint) {
            mOrientationHint = orientationHint;
            return this;
        }

        public Builder setHdr(boolean hdr) {
            mHdr = hdr;
            return this;
        }

        public Builder setDataSpace(int dataSpace) {
            mDataSpace = dataSpace;
            return this;
        }

        public Builder setAudioDeviceInfo(AudioDeviceInfo audioDeviceInfo) {
            mAudioDeviceInfo = audioDeviceInfo;
            return this;
        }

        public Builder setStreamingOrientation(int streamingOrientation) {
            mStreamingOrientation = streamingOrientation;
            return this;
        }

        public RecorderParameters build() {
            // Passes this Builder itself rather than a snapshot, so later setter calls on it still
            // show through.
            return new RecorderParameters(this);
        }
    }
}
