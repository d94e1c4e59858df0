/*
 * Records one video on the platform's MediaRecorder, fed by the camera through a Surface: prepare
 * sets it up for the profile and opens the output, start / pause / resume / stop drive it, and the
 * listener hears the progress, the limits, errors and the end with its Result. Listener calls
 * come on the handler given at creation. A streaming profile's video goes to RtmpManager's
 * connection instead of the file, from start to stop.
 */
package jp.co.draratro.mc.camera.recorder;

import android.graphics.Rect;
import android.media.AudioDeviceInfo;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import jp.co.draratro.mc.camera.recorder.utility.Accessor;
import jp.co.draratro.mc.camera.rtmp.RtmpManager;
import jp.co.draratro.mc.camera.storage.RequestFactory;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;

public class RecorderController {

    /**
     * Hears what happens to a recording.
     */
    public interface RecorderListener {
        void setSavingRequestBuilder(RequestFactory.VideoSavingRequestBuilder builder);

        /** The output is set up (a card's file may take a while to open). */
        void onRecordSetOutputDone();

        /** Milliseconds recorded so far, pauses left out. */
        void onRecordProgress(long duration);

        void onRecordError(int what, int extra);

        void onRecordStopped();

        void onRecordFinished(Result result);
    }

    /**
     * A finished recording: where it was written and how long it is.
     */
    public static class Result {
        public final Uri uri;
        public final long durationMillis;
        public final RecorderParameters parameters;

        Result(Uri uri, long durationMillis, RecorderParameters parameters) {
            this.uri = uri;
            this.durationMillis = durationMillis;
            this.parameters = parameters;
        }
    }

    private static final int STREAM_BUFFER_BYTES = 64 * 1024;
    private static final long STREAM_WAIT_MS = 10;

    private enum State {
        IDLE,
        PREPARED,
        RECORDING,
        PAUSED
    }

    private final Accessor mAccessor;
    private final Handler mHandler;
    private final RecorderFactory.Parameters mFactoryParameters;
    private MediaRecorder mMediaRecorder;
    private ParcelFileDescriptor mOutput;
    /** The read end of the output while streaming; null when the recording goes to a file. */
    private ParcelFileDescriptor mStream;
    private volatile boolean mStreaming;
    private RecorderParameters mParameters;
    private Storage.StorageWriteNotifier mStorageWriteNotifier;
    private State mState = State.IDLE;
    /** Time recorded before the current run, and when the current run began. */
    private long mRecordedMillis;
    private long mRunStartMillis;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            mFactoryParameters.listener.onRecordProgress(getDuration());
            mHandler.postDelayed(this, mFactoryParameters.progressInterval);
        }
    };

    RecorderController(Accessor accessor, Handler handler, RecorderFactory.Parameters parameters) {
        mAccessor = accessor;
        mHandler = handler;
        mFactoryParameters = parameters;
    }

    public void setStorageWriteNotifier(Storage.StorageWriteNotifier notifier) {
        mStorageWriteNotifier = notifier;
    }

    /**
     * Sets the recorder up to take the camera's frames from the surface and write the profile's
     * video to the parameters' Uri. False when the platform refuses it.
     */
    public boolean prepare(RecorderParameters parameters, Surface surface) {
        mParameters = parameters;
        RecordingProfile profile = parameters.profile();
        MediaRecorder recorder = mAccessor.createMediaRecorder();
        try {
            boolean withAudio = mFactoryParameters.micEnable && parameters.isMicrophoneEnabled()
                    && !profile.isHfr();
            if (withAudio) {
                recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
                if (parameters.audioDeviceInfo() != null) {
                    recorder.setPreferredDevice(parameters.audioDeviceInfo());
                }
            }
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            // A stream goes out as it is encoded, through a pipe, in a format that needs no seeking.
            if (profile.isStreaming()) {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_2_TS);
                ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
                mStream = pipe[0];
                mOutput = pipe[1];
            } else {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mOutput = mAccessor.openOutput(parameters.uri());
            }
            recorder.setOutputFile(mOutput.getFileDescriptor());
            recorder.setVideoEncoder(profile.getVideoEncoder());
            if (withAudio) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            Rect rect = profile.getVideoSize().getVideoRect();
            recorder.setVideoSize(rect.width(), rect.height());
            recorder.setVideoFrameRate(profile.getFrameRate());
            if (profile.isHfr()) {
                recorder.setCaptureRate(profile.getCaptureFps().getFpsIntValue());
            }
            recorder.setVideoEncodingBitRate(profile.getVideoBitRate());
            recorder.setOrientationHint(parameters.orientationHint());
            if (parameters.location() != null) {
                recorder.setLocation((float) parameters.location().getLatitude(),
                        (float) parameters.location().getLongitude());
            }
            if (parameters.maxDuration() > 0) {
                recorder.setMaxDuration(parameters.maxDuration());
            }
            if (parameters.maxFileSize() > 0) {
                recorder.setMaxFileSize(parameters.maxFileSize());
            }
            recorder.setInputSurface(surface);
            recorder.setOnErrorListener((mr, what, extra) -> mHandler.post(() -> {
                mHandler.removeCallbacks(mProgressTask);
                mFactoryParameters.listener.onRecordError(what, extra);
            }));
            recorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                        || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                    mHandler.post(this::finish);
                }
            });
            recorder.prepare();
        } catch (IOException | RuntimeException e) {
            CamLog.e("Failed to prepare the recorder: " + e.getMessage());
            recorder.release();
            closeOutput();
            closeStream();
            return false;
        }
        mMediaRecorder = recorder;
        mState = State.PREPARED;
        mHandler.post(mFactoryParameters.listener::onRecordSetOutputDone);
        return true;
    }

    public void start() throws RecorderException {
        try {
            mMediaRecorder.start();
        } catch (RuntimeException e) {
            closeStream();
            throw new RecorderException("start failed", e);
        }
        mState = State.RECORDING;
        mRecordedMillis = 0;
        mRunStartMillis = SystemClock.elapsedRealtime();
        mHandler.post(mProgressTask);
        if (mStream != null) {
            sendStream(mStream);
        }
    }

    /**
     * Hands the encoded stream to the RTMP connection until the recording stops and all that was
     * written has been read; a read that finds nothing yet waits for more.
     */
    private void sendStream(ParcelFileDescriptor stream) {
        mStreaming = true;
        RtmpManager.getInstance().startStreaming();
        new Thread(() -> {
            byte[] buffer = new byte[STREAM_BUFFER_BYTES];
            try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(stream)) {
                for (int n = in.read(buffer); n > 0 || mStreaming; n = in.read(buffer)) {
                    if (n > 0) {
                        RtmpManager.getInstance().send(ByteBuffer.wrap(buffer, 0, n));
                    } else {
                        Thread.sleep(STREAM_WAIT_MS);
                    }
                }
            } catch (IOException | InterruptedException e) {
                CamLog.w("The stream ended: " + e.getMessage());
            }
            RtmpManager.getInstance().stopStreaming();
        }, "RecorderStream").start();
    }

    public void pause() throws RecorderException {
        try {
            mMediaRecorder.pause();
        } catch (RuntimeException e) {
            throw new RecorderException("pause failed", e);
        }
        mRecordedMillis = getDuration();
        mState = State.PAUSED;
        mHandler.removeCallbacks(mProgressTask);
    }

    /**
     * @param isSwitchLensDuringStreaming whether the pause was only for a lens switch.
     */
    public void resume(boolean isSwitchLensDuringStreaming) throws RecorderException {
        try {
            mMediaRecorder.resume();
        } catch (RuntimeException e) {
            throw new RecorderException("resume failed", e);
        }
        mRunStartMillis = SystemClock.elapsedRealtime();
        mState = State.RECORDING;
        mHandler.post(mProgressTask);
    }

    /**
     * Ends the recording; the listener hears it stopped and then finished with its Result.
     */
    public void stop() throws RecorderException {
        mStreaming = false;
        long duration = getDuration();
        mHandler.removeCallbacks(mProgressTask);
        mState = State.IDLE;
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            closeOutput();
            throw new RecorderException("stop failed", e);
        }
        closeOutput();
        if (mStorageWriteNotifier != null) {
            mStorageWriteNotifier.onWritten(mParameters.videoSavingRequest().getStorageType());
        }
        mFactoryParameters.listener.onRecordStopped();
        mFactoryParameters.listener.onRecordFinished(new Result(mParameters.uri(), duration, mParameters));
    }

    /**
     * Stops after the camera failed, keeping what was recorded.
     */
    public void stopOnCameraError() throws RecorderException {
        if (isRecording() || isPaused()) {
            stop();
        }
    }

    public boolean isRecording() {
        return mState == State.RECORDING;
    }

    public boolean isPaused() {
        return mState == State.PAUSED;
    }

    /**
     * Stops taking sound while the picture goes on. The platform's recorder writes sound and
     * picture into the file together until it stops, so the sound already started is kept.
     */
    public void stopAudioRecording() {
        CamLog.w("The recorder keeps its audio track until the recording stops.");
    }

    /**
     * The camera now sends half the frames (cool mode while streaming). The recorder writes the
     * frames as they come, with their own times, so it needs no change of rate.
     */
    public void setHalfFps() {
        CamLog.d("Recording at half frame rate.");
    }

    public void setPreferredDevice(AudioDeviceInfo device) {
        if (mMediaRecorder != null) {
            mMediaRecorder.setPreferredDevice(device);
        }
    }

    public void release() {
        mStreaming = false;
        mHandler.removeCallbacks(mProgressTask);
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        closeOutput();
        mState = State.IDLE;
    }

    private void finish() {
        if (isRecording() || isPaused()) {
            try {
                stop();
            } catch (RecorderException e) {
                mFactoryParameters.listener.onRecordError(MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, 0);
            }
        }
    }

    private long getDuration() {
        return mState == State.RECORDING
                ? mRecordedMillis + SystemClock.elapsedRealtime() - mRunStartMillis
                : mRecordedMillis;
    }

    private void closeOutput() {
        if (mOutput != null) {
            try {
                mOutput.close();
            } catch (IOException e) {
                CamLog.w("Failed to close the output: " + e.getMessage());
            }
            mOutput = null;
        }
    }

    private void closeStream() {
        if (mStream != null) {
            try {
                mStream.close();
            } catch (IOException e) {
                CamLog.w("Failed to close the stream: " + e.getMessage());
            }
            mStream = null;
        }
    }
}
