/*
 * Makes the recorder for one recording from what the device state knows at that moment.
 */
package jp.co.draratro.mc.camera.recorder;

import android.content.Context;
import android.os.Handler;

import jp.co.draratro.mc.camera.recorder.utility.Accessor;

/**
 * Bundles the settings one recording needs into Parameters and hands them, with the Accessor and
 * Handler, to a new RecorderController, which reads the listener, progress interval and microphone
 * switch from them.
 */
public class RecorderFactory {

    public static class Parameters {
        final RecorderController.RecorderListener listener;
        /**
         * Milliseconds between progress reports: while recording, the controller reposts its
         * progress task with this delay, so 1000 gives one onRecordProgress a second.
         */
        final int progressInterval;
        /**
         * Audio is recorded only when this and the recording's own microphone setting are both
         * true and the profile is not high frame rate.
         */
        final boolean micEnable;
        final String videoStabilizer;
        final boolean enableUltraLowPower;
        final boolean enableFixedFps;

        public Parameters(RecorderController.RecorderListener listener, int progressInterval,
                boolean micEnable, String videoStabilizer, boolean enableUltraLowPower,
                boolean enableFixedFps) {
            this.listener = listener;
            this.progressInterval = progressInterval;
            this.micEnable = micEnable;
            this.videoStabilizer = videoStabilizer;
            this.enableUltraLowPower = enableUltraLowPower;
            this.enableFixedFps = enableFixedFps;
        }
    }

    private RecorderFactory() {
    }

    /**
     * The recorder reports to the listener on the given handler's thread.
     */
    public static RecorderController create(Context context, Accessor accessor, Handler handler,
            Parameters parameters) {
        // Each call makes a new controller in the IDLE state; prepare must succeed before start,
        // which uses the recorder prepare sets.
        return new RecorderController(accessor, handler, parameters);
    }
}
