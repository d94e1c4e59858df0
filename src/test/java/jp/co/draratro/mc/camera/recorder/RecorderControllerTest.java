/*
 * Records a short video through the recorder under Robolectric, with the media provider
 * registered, then stores it and checks the result. The shared record helper builds a recording
 * profile and a video saving request builder. From the builder it takes the output Uri and the
 * recorder parameters, drives prepare, start, stop and release, then hands the built request to
 * the saving task manager. It then checks the stored Uri, the pending flag, the file on external
 * storage and the listener events in order. The two tests differ only in capture frame rate and
 * check where the returned file path lands.
 */
package jp.co.draratro.mc.camera.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.media.MediaCodec;
import android.view.Surface;
import com.android.providers.media.MediaProvider;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusCommon;
import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusVideo;
import jp.co.draratro.mc.camera.recorder.utility.Accessor;
import jp.co.draratro.mc.camera.storage.RequestFactory;
import jp.co.draratro.mc.camera.storage.SavingRequest;
import jp.co.draratro.mc.camera.storage.SavingTaskManager;
import jp.co.draratro.mc.camera.storage.Storage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A video recorded through the recorder into the item its saving request names, then stored. */
@RunWith(RobolectricTestRunner.class)
public class RecorderControllerTest {
    /**
     * The listener fills this in call order. record compares it with one exact sequence, so any
     * extra callback fails the test, such as a second progress report or an error.
     */
    private final List<String> mEvents = new ArrayList<>();
    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // Registers the media provider under the MediaStore authority, so the Uri made by the
        // builder and the IS_PENDING query later resolve against it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Records only the callbacks whose order is checked. The builder handed back through
     * setSavingRequestBuilder is ignored because record already holds its own builder.
     */
    private final RecorderController.RecorderListener mListener = new RecorderController.RecorderListener() {
        @Override
        public void setSavingRequestBuilder(RequestFactory.VideoSavingRequestBuilder builder) {
        }

        @Override
        public void onRecordSetOutputDone() {
            mEvents.add("outputDone");
        }

        @Override
        public void onRecordProgress(long duration) {
            mEvents.add("progress");
        }

        @Override
        public void onRecordError(int what, int extra) {
            mEvents.add("error");
        }

        @Override
        public void onRecordStopped() {
            mEvents.add("stopped");
        }

        @Override
        public void onRecordFinished(RecorderController.Result result) {
            mEvents.add("finished");
        }
    };

    @SuppressWarnings("unchecked")
    private String record(CaptureFps captureFps) throws Exception {
        RecordingProfile profile = new RecordingProfile.Builder().videoSize(VideoSize.FULL_HD)
                .videoFps(VideoFps.VIDEO_FPS_30).captureFps(captureFps).videoHdr(VideoHdr.HDR_OFF)
                .videoStabilizer(VideoStabilizer.STANDARD).videoQuality(VideoQuality.HIGH).build();
        // The high-frame-rate flag is taken from the profile, so the 120 fps capture in the second
        // test is marked as HFR here.
        TakenStatusVideo video = new TakenStatusVideo(0, 0, false, profile.isHfr(), null);
        RequestFactory.VideoSavingRequestBuilder builder = RequestFactory.createVideoSavingRequestBuilder(
                7, new TakenStatusCommon(90, null), video, Storage.StorageType.INTERNAL,
                1_700_000_000_000L, profile.getMime(), profile.getExtension());
        // The output Uri is created before the recorder exists. The same Uri goes into the
        // recorder parameters and is later expected back as the only stored Uri.
        Uri uri = builder.createExtraOutput(mApp);

        Handler handler = new Handler(Looper.getMainLooper());
        RecorderController recorder = RecorderFactory.create(mApp, new Accessor(mApp), handler,
                new RecorderFactory.Parameters(mListener, profile.getProgressInterval(), true,
                        "standard", false, false));
        RecorderParameters parameters = new RecorderParameters.Builder(uri, profile, builder)
                .setOrientationHint(90).build();
        // A persistent codec input surface serves as the input surface passed to prepare.
        Surface surface = MediaCodec.createPersistentInputSurface();
        assertTrue(recorder.prepare(parameters, surface));
        recorder.start();
        // Drains main-looper messages, including work posted through the handler given to the
        // factory, before isRecording is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recorder.isRecording());
        recorder.stop();
        recorder.release();

        List<Uri> stored = new ArrayList<>();
        // The callback adds the Uri only when the save succeeded. A failed save leaves the list
        // empty, so the wait below runs out and the following assert fails.
        new SavingTaskManager().storeVideo(builder.build((SavingRequest request, Uri storedUri, boolean ok) -> {
            if (ok) {
                stored.add(storedUri);
            }
        }));
        // Polls every 10 ms for up to five seconds and stops as soon as one Uri has arrived.
        long deadline = System.currentTimeMillis() + 5000;
        while (stored.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertEquals(List.of(uri), stored);
        try (Cursor cursor = mApp.getContentResolver().query(uri, new String[] {
                MediaStore.MediaColumns.IS_PENDING}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // An IS_PENDING of 0 means the item is no longer marked pending, so other apps can see
            // it.
            assertEquals(0, cursor.getInt(0));
        }
        // The builder's file path is relative to the external storage root, for example a path
        // under /DCIM/Camera as the first test's pattern shows.
        assertTrue(new File(Environment.getExternalStorageDirectory(), builder.getFilePath()).exists());
        assertEquals(List.of("outputDone", "progress", "stopped", "finished"), mEvents);
        return builder.getFilePath();
    }

    @Test
    public void aVideoIsRecordedIntoTheCameraFolderAndStored() throws Exception {
        String path = record(CaptureFps.CAPTURE_FPS_30);
        // Expects eight digits, an underscore, nine digits and .mp4, directly under /DCIM/Camera
        // with no subfolder.
        assertTrue(path, path.matches("/DCIM/Camera/\\d{8}_\\d{9}\\.mp4"));
    }

    @Test
    public void aHighFrameRateVideoGoesToItsOwnFolder() throws Exception {
        String path = record(CaptureFps.CAPTURE_FPS_120);
        assertTrue(path, path.startsWith("/DCIM/Camera/120FPS_VIDEO/"));
        // record has already matched the exact event list; this restates that no error callback
        // arrived for the high-frame-rate run.
        assertFalse(mEvents.contains("error"));
    }
}
