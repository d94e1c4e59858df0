/*
 * Drives CameraAccessorImpl through the calls the controller makes and checks the order of the
 * callbacks it reports. Every callback appends a short label to one shared event list. waitFor
 * spins the main looper until a label shows up, so each test reads as an expected event sequence.
 * openBackCamera sets the shared pro setting, builds a profile for video modes, switches mode and
 * camera and gives a surface, then waits for ready; startRecording and record build on it. Saved
 * media are checked through the media provider and on disk, and the extension service's latest
 * device_status confirms the state the camera reached.
 */
package jp.co.draratro.mc.camera.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import com.android.providers.media.MediaProvider;
import com.velnenor.cameracommon.CameraExtensionService;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.controller.ChapterThumbnail;
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.status.ExtensionServices;
import jp.co.draratro.mc.camera.storage.RequestFactory;
import jp.co.draratro.mc.camera.util.capability.TestCameras;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The accessor driven as the controller drives it: the back camera opens and previews, takes a
 * photo, records videos, and reports a lost camera to the device listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraAccessorImplTest {
    /**
     * Copy-on-write because callbacks add labels from the camera's threads while the test thread
     * reads and clears the list.
     */
    private final List<String> mEvents = new CopyOnWriteArrayList<>();
    private Application mApp;
    private CameraExtensionService mService;
    private CameraAccessorImpl mAccessor;
    /**
     * Written by the recording callback and read on the test thread once waitFor has seen the
     * matching event, hence volatile.
     */
    private volatile RequestFactory.VideoSavingRequestBuilder mRecorded;
    /**
     * Built by openBackCamera for video modes and null for photo modes; startRecording reads its
     * mime type and extension.
     */
    private RecordingProfile mProfile;
    /**
     * Photo store results, in arrival order; the photo test reads the first one.
     */
    private final List<StoreDataResult> mStored = new CopyOnWriteArrayList<>();
    /**
     * Used to move the preview and ready notices onto the main thread.
     */
    private Handler mMainHandler;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        mMainHandler = new Handler(Looper.getMainLooper());
        // The cameras and the media provider are set up before the accessor is built, so opening
        // and storing find them in place.
        TestCameras.install();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Tests read the latest BACK device_status from this service to see what state the
        // accessor reached.
        mService = ExtensionServices.install(CameraExtensionService.VERSION);
        mAccessor = new CameraAccessorImpl(mApp);
        // The listener only logs deviceError; the lost-camera and failed-open tests wait for that
        // label.
        mAccessor.setDeviceListener(() -> mEvents.add("deviceError"));
    }

    /**
     * Polls the condition, idling the main looper each round so posted notices run, and sleeps 5
     * ms so background threads can move on. It fails, showing the events seen so far, once 30 s
     * pass. Without the idling, anything posted through mMainHandler would never reach mEvents.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + mEvents, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Opens the back camera in the mode, as the controller's switch does, and waits for the preview. */
    @SuppressWarnings("rawtypes")
    private CameraSettingsHolder openBackCamera(CapturingMode mode, List<? extends Pair> overrides)
            throws InterruptedException {
        CameraProSetting setting = CameraProSetting.getInstance();
        // getInstance returns one shared setting object; the holder below is built from the mode
        // and camera id set on it here.
        setting.changeCameraSetting(mode, CameraInfo.CameraId.BACK);
        CameraSettingsHolder settings = setting.createCameraSettingsHolder(overrides);
        // the controller makes the profile of a video mode's settings before it switches
        mProfile = mode.isVideo() ? new RecordingProfile.Builder()
                .videoSize(settings.getVideoSize()).videoFps(settings.getVideoFps())
                .captureFps(settings.getCaptureFps()).videoHdr(settings.getVideoHdr())
                .videoStabilizer(settings.getVideoStabilizer()).videoQuality(settings.getVideoQuality())
                .build() : null;
        // Set on every open, so a photo mode clears a profile left over from an earlier video open
        // with null.
        mAccessor.setRecordingProfile(mProfile);
        mAccessor.switchModeAndCamera(settings, new SwitchCallback());
        // The surface is given after the switch request and before the wait for ready.
        mAccessor.setSurface(new Surface(new SurfaceTexture(false)), new Size(1920, 1080));
        waitFor(() -> mEvents.contains("ready"));
        return settings;
    }

    @Test
    public void aPhotoIsTakenAndStored() throws Exception {
        openBackCamera(CapturingMode.PHOTO_BASIC, null);
        // A first open reports resize; a switch over an open camera reports closed in that place
        // instead, as the mode switching test shows.
        assertEquals(List.of("accepted", "resize", "previewStarted", "ready"), mEvents);
        waitFor(() -> "still_preview".equals(mService.getLatest("BACK", "device_status")));
        // Cleared so the capture's own events are compared alone.
        mEvents.clear();

        // Request id 3 tags every callback of this capture; the timestamp is the elapsed-realtime
        // clock in nanoseconds.
        mAccessor.startCapture(new CameraAccessor.RequestCaptureParam(3, SystemClock.elapsedRealtimeNanos()),
                new CaptureCallback(), false);
        waitFor(() -> mEvents.contains("finished 3"));
        // Stored comes before finished, so by the time the capture is reported finished the file
        // is saved and registered.
        assertEquals(List.of("shutter 3", "exposureStarted 3", "exposureDone 3", "stored 3", "finished 3"),
                mEvents);
        StoreDataResult stored = mStored.get(0);
        // The saved path is relative to external storage: DCIM/Camera, then 8 digits, an
        // underscore, 9 digits and .jpg.
        assertTrue(stored.getSavedFilePath(), stored.getSavedFilePath().matches("/DCIM/Camera/\\d{8}_\\d{9}\\.jpg"));
        try (Cursor cursor = mApp.getContentResolver().query(stored.getUri(), new String[] {
                MediaStore.MediaColumns.IS_PENDING, MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // IS_PENDING 0 means the media store item has been published and is no longer held
            // back as pending.
            assertEquals(0, cursor.getInt(0));
            assertEquals("image/jpeg", cursor.getString(1));
        }
        // a JPEG of the picture size the settings give
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the header is decoded, which fills outWidth without loading the pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), stored.getSavedFilePath()).getPath(),
                bounds);
        assertEquals(4032, bounds.outWidth);
    }

    @Test
    public void focusLocksBeforeTheCapture() throws Exception {
        openBackCamera(CapturingMode.PHOTO_BASIC, null);
        mEvents.clear();
        // Registered before prepareCapture is called, so it is in place when the prepare reports
        // done.
        mAccessor.registerPrepareCaptureCallback(new CameraAccessor.PrepareCaptureCallback() {
            @Override public void onCancelPrepareSnapshot() { }
            @Override public void onPrepareSnapshotCancelled() { mEvents.add("prepareCancelled"); }
            @Override public void onPrepareSnapshotDone() { mEvents.add("prepared"); }
        });
        mAccessor.prepareCapture(new CameraAccessor.AutoFocusCallback() {
            @Override public void onAutoFocusDone(int requestId, boolean wasLocked, int targetFaceId) {
                mEvents.add("focused " + wasLocked);
            }
            @Override public void onAutoFocusCanceled() { mEvents.add("focusCanceled"); }
            @Override public void onFocusAreaUpdated(boolean isMetering, android.graphics.Rect[] focusArea) { }
        }, false);
        waitFor(() -> mEvents.contains("prepared"));
        // The focus result, locked, must be reported before the prepare is done.
        assertEquals(List.of("focused true", "prepared"), mEvents);
    }

    /** Starts recording as the controller does, in video mode at that frame rate. */
    private void startRecording(CaptureFps captureFps) throws Exception {
        // The capture fps goes in as a settings override, so the profile openBackCamera builds
        // picks it up through getCaptureFps.
        CameraSettingsHolder settings = openBackCamera(CapturingMode.VIDEO_BASIC,
                Collections.singletonList(Pair.create(CameraSettings.CAPTURE_FPS, captureFps)));
        mEvents.clear();
        // A fresh callback is registered for each recording; its labels go to the same event list.
        mAccessor.registerRecordingCallback(new RecordingCallback());
        // Request id 5 is the id later seen in finished 5 and stored 5; the video rect comes from
        // the held video size.
        mAccessor.startRecording(new CameraAccessor.RequestRecordingParam.Builder().setProfile(mProfile)
                .setVideoRect(settings.getVideoSize().getVideoRect()).setMimeType(mProfile.getMime())
                .setFileExtension(mProfile.getExtension()).setRequestId(5).build());
        waitFor(() -> mEvents.contains("recordingStarted"));
        // Both the started callback and the service's video_recording status are awaited, so a
        // stop issued next finds the recording running.
        waitFor(() -> "video_recording".equals(mService.getLatest("BACK", "device_status")));
    }

    /** Records a video; the path the saving request names. */
    private String record(CaptureFps captureFps) throws Exception {
        startRecording(captureFps);
        mAccessor.stopRecording();
        waitFor(() -> mEvents.contains("stored 5"));
        // finished carries the saving request builder, kept in mRecorded, and comes before the
        // store result; its uri and path are checked next.
        assertEquals(List.of("recordingStarted", "finished 5", "stored 5"), mEvents);
        // getExtraOutput is the media store uri the video was written to; IS_PENDING 0 shows it
        // was published.
        try (Cursor cursor = mApp.getContentResolver().query(mRecorded.getExtraOutput(), new String[] {
                MediaStore.MediaColumns.IS_PENDING}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(0, cursor.getInt(0));
        }
        // getFilePath is relative to external storage, like the photo's saved path.
        assertTrue(new File(Environment.getExternalStorageDirectory(), mRecorded.getFilePath()).exists());
        return mRecorded.getFilePath();
    }

    @Test
    public void aVideoIsRecordedAndStored() throws Exception {
        String path = record(CaptureFps.CAPTURE_FPS_30);
        // At 30 fps the video goes straight into DCIM/Camera with the same date and time name
        // pattern as photos, ending in .mp4.
        assertTrue(path, path.matches("/DCIM/Camera/\\d{8}_\\d{9}\\.mp4"));
    }

    @Test
    public void aHighFrameRateVideoIsRecordedIntoItsOwnFolder() throws Exception {
        String path = record(CaptureFps.CAPTURE_FPS_120);
        // At 120 fps the video goes into a 120FPS_VIDEO subfolder instead.
        assertTrue(path, path.startsWith("/DCIM/Camera/120FPS_VIDEO/"));
    }

    @Test
    public void aRecordingPausedAndResumedStopsAndANewOneStarts() throws Exception {
        startRecording(CaptureFps.CAPTURE_FPS_30);
        // Pause and resume are called back to back; the test checks only that the stop still
        // stores the video and that a second recording can start.
        mAccessor.pauseRecording();
        mAccessor.resumeRecording();
        mAccessor.stopRecording();
        waitFor(() -> mEvents.contains("stored 5"));
        // The status must be back at video_preview before the second start.
        waitFor(() -> "video_preview".equals(mService.getLatest("BACK", "device_status")));
        mEvents.clear();
        mAccessor.registerRecordingCallback(new RecordingCallback());
        // The second request has no video rect and uses id 6; only its start is checked.
        mAccessor.startRecording(new CameraAccessor.RequestRecordingParam.Builder().setProfile(mProfile)
                .setMimeType(mProfile.getMime()).setFileExtension(mProfile.getExtension()).setRequestId(6).build());
        waitFor(() -> mEvents.contains("recordingStarted"));
    }

    @Test
    public void closingTheCameraWhileRecordingStoresTheVideoFirst() throws Exception {
        startRecording(CaptureFps.CAPTURE_FPS_30);
        // Close is requested while the recording runs; its callback logs cameraClosed.
        mAccessor.closeCamera(() -> mEvents.add("cameraClosed"));
        waitFor(() -> mEvents.contains("cameraClosed") && mEvents.contains("stored 5"));
        // Only the finish of the recording is ordered against the close; the store result just has
        // to arrive at some point.
        assertTrue(mEvents.toString(), mEvents.indexOf("finished 5") < mEvents.indexOf("cameraClosed"));
    }

    @Test
    public void switchingModesClosesTheOpenCameraBeforeTheNextPreview() throws Exception {
        openBackCamera(CapturingMode.PHOTO_BASIC, null);
        mEvents.clear();
        openBackCamera(CapturingMode.VIDEO_BASIC, null);
        // Opening a second mode over an open camera reports closed where the first open reported
        // resize.
        assertEquals(List.of("accepted", "closed", "previewStarted", "ready"), mEvents);
        waitFor(() -> "video_preview".equals(mService.getLatest("BACK", "device_status")));
    }

    @Test
    public void aLostCameraReachesTheDeviceListener() throws Exception {
        openBackCamera(CapturingMode.PHOTO_BASIC, null);
        // The camera manager shadow disconnects the open camera; the accessor must pass this on as
        // a device error.
        shadowOf(mApp.getSystemService(CameraManager.class)).triggerDisconnect();
        waitFor(() -> mEvents.contains("deviceError"));
    }

    @Test
    public void aCameraThatFailsToOpenReachesTheDeviceListener() throws Exception {
        // Camera 0 is removed before the switch, so opening the back camera fails.
        shadowOf(mApp.getSystemService(CameraManager.class)).removeCamera("0");
        CameraProSetting.getInstance().changeCameraSetting(CapturingMode.PHOTO_BASIC, CameraInfo.CameraId.BACK);
        mAccessor.switchModeAndCamera(CameraProSetting.getInstance().createCameraSettingsHolder(), new SwitchCallback());
        waitFor(() -> mEvents.contains("deviceError"));
        // A failed open must not go on to report a started preview.
        assertTrue(mEvents.toString(), !mEvents.contains("previewStarted"));
    }

    /**
     * Logs each capture stage with its request id; a successful store also keeps the result so
     * that its path and uri can be checked.
     */
    private class CaptureCallback implements CameraAccessor.CaptureCallback {
        @Override public void onShutterAction(int requestId) { mEvents.add("shutter " + requestId); }
        @Override public void onExposureStarted(int requestId, int sensorTimestamp, boolean isSSMode,
                boolean activeSsMode) { mEvents.add("exposureStarted " + requestId); }
        @Override public void onExposureDone(int requestId) { mEvents.add("exposureDone " + requestId); }
        @Override public void onStoreFinished(int requestId, StoreDataResult result) {
            mStored.add(result);
            mEvents.add("stored " + requestId);
        }
        @Override public void onStoreError(int requestId, StoreDataResult result) { mEvents.add("storeError " + requestId); }
        @Override public void onCapturingFinished(int requestId) { mEvents.add("finished " + requestId); }
        @Override public void onPreCaptureRequested(int requestId) { }
        @Override public void onSnapshotRequestDone(int requestId, Bitmap thumbnail) { }
        @Override public void onDiscardedSnapshotRequest(int requestId) { mEvents.add("discarded " + requestId); }
        @Override public void onBurstShutterAction(int requestId) { }
        @Override public void onBurstShutterDone(int requestId) { }
        @Override public void onBurstCaptureDone(int requestId) { }
        @Override public void onBurstCaptureRejected(int requestId, int captureParameters) { }
        @Override public void onPrepareBurstDone(int requestId) { }
        @Override public void onChangeToReady() { }
    }

    /**
     * finished uses the builder's request id and stored uses the result's requested id, so one
     * recording shows the same id in both.
     */
    private class RecordingCallback implements CameraAccessor.RecordingCallback {
        @Override public void onRecordingStarted(boolean requestVideoDumpProfile) { mEvents.add("recordingStarted"); }
        @Override public void onRecordFinished(RequestFactory.VideoSavingRequestBuilder requestBuilder) {
            mRecorded = requestBuilder;
            mEvents.add("finished " + requestBuilder.getRequestId());
        }
        @Override public void onStoreFinished(StoreDataResult result) { mEvents.add("stored " + result.getRequestedId()); }
        @Override public void onStoreError() { mEvents.add("storeError"); }
        @Override public void onStartRecordingFailed() { mEvents.add("startFailed"); }
        @Override public void onRecordError(RecordingErrorCode result, int msg) { mEvents.add("recordError"); }
        @Override public void onAddVideoChapter(ChapterThumbnail chapterThumbnail) { }
        @Override public void onNotifyMaxFileSizeReached() { }
        @Override public void onNotifyMaxDurationReached() { }
        @Override public void onChangeToReady() { }
    }

    /** Records what the switch reports. */
    private class SwitchCallback implements CameraAccessor.ModeAndCameraSwitchCallback {
        @Override public void onAccepted() { mEvents.add("accepted"); }
        @Override public void onReadyToResizeSurface() { mEvents.add("resize"); }
        @Override public void onCameraDeviceClosed() { mEvents.add("closed"); }
        // these come on the camera's thread; the controller takes them to the main thread, behind
        // the notices posted there before them
        @Override public void onPreviewStarted() { mMainHandler.post(() -> mEvents.add("previewStarted")); }
        @Override public void onChangeToReady() { mMainHandler.post(() -> mEvents.add("ready")); }
        /**
         * The remaining callbacks are left empty; no test expects them.
         */
        @Override public void onSavingMediaCompleted() { }
        @Override public void onPreviewStopped() { }
        @Override public void onNewSettingsApplied(boolean needResume) { }
        @Override public void onResumeTimeout() { }
        @Override public void onDenied() { }
        @Override public void onRemainSavingMediaFound(int absolutePositionId, boolean requestOnProgressUpdate) { }
        @Override public void onRemainSavingProgress(int savingMediaCount, int queueSize) { }
        @Override public void onSwitchedLensDuringStreaming() { }
    }
}
