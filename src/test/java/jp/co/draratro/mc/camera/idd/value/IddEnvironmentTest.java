/*
 * IddEnvironment filled through its setters, read back as the environment of the photo event that
 * reached the usage-event sink; its AF timer, clearData, and the rules of its face and frame drop
 * setters.
 */
package jp.co.draratro.mc.camera.idd.value;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.protobuf.MessageLite;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppPhotoTaken;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.draratro.mc.camera.device.CaptureResultNotifier.ExtendedFace;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier.FaceDetectionResult;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier.FaceRectType;
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent;
import jp.co.draratro.mc.usageevent.UsageEventSink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class IddEnvironmentTest {

    /**
     * Builds two faces: index 0 is a human face with eye point (1,1), and index 1 is an animal
     * face with the given eye point. selected is the index the result marks as chosen.
     */
    private static FaceDetectionResult twoFaces(int selected, Point secondEye) {
        return new FaceDetectionResult(Arrays.asList(
                new ExtendedFace(0, new Rect(), new Point(1, 1), 1, 1, FaceRectType.HUMAN_FACE),
                new ExtendedFace(0, new Rect(), secondEye, 2, 2, FaceRectType.ANIMAL_FACE)),
                selected);
    }

    @Test
    public void settersGiveTheEnvironmentMessage() {
        // The photo event reads this shared environment when it is sent, so setters applied here
        // show up in its message.
        IddEnvironment env = IddPhotoEvent.Context.getEnv();
        env.setDetectedFace(twoFaces(1, new Point(10, 20)));
        env.setOrientation(270);
        env.setZoom(2.5f);
        env.setManualBurst(12);

        new IddPhotoEvent().send();
        List<MessageLite> sent = UsageEventSink.list();
        CameraAppEnvironment message = ((CameraAppPhotoTaken) sent.get(sent.size() - 1)).getEnvironment();

        // The face count is written as text. The selected face at index 1 gives ANIMAL_FACE, and
        // its eye at (10,20) counts as detected.
        assertEquals("2", message.getFaceNum());
        assertEquals(CameraAppEnvironment.FocusRectType.ANIMAL_FACE, message.getFocusRectType());
        assertTrue(message.getIsEyeDetected());
        // Orientation 270 maps to ORIENTATION_270, while zoom 2.5 and burst 12 are written as
        // their decimal text.
        assertEquals(CameraAppEnvironment.Orientation.ORIENTATION_270, message.getOrientation());
        assertEquals("2.5", message.getZoom());
        assertEquals("12", message.getManualBurst());
    }

    @Test
    public void afTimerMeasuresFromItsStart() {
        IddEnvironment env = new IddEnvironment();
        // Advancing the Robolectric clock before the start shows that only time after the start
        // counts: 1000 ms pass before it and 350 after, and the result is 350.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        env.startAfDoneKeepingTimeMeasurement();
        ShadowSystemClock.advanceBy(Duration.ofMillis(350));
        env.stopAfDoneKeepingTimeMeasurement();

        assertEquals(350, env.getAfDoneKeepingTime().getMillis());
    }

    @Test
    public void clearDataResetsOnlyTheDropProfileAndThreeCounters() {
        IddEnvironment env = new IddEnvironment();
        // The histogram {5,1} has a count outside bin 0, so the histogram and the long frames are
        // both stored, which gives clearData something to clear.
        env.setFramedropProfiler(new long[] {5, 1},
                Collections.singletonList(Collections.singletonMap("a", 1L)));
        env.incrementCountRecordResume();
        env.IncrementCountSnapshotInRecording();
        env.IncrementCountZoomInRecording();
        env.setRecordPauseCount(2);
        env.setMuteCount(3);
        env.setRecDuration(4000);

        // clearData empties the frame drop data and the resume, snapshot-in-recording and
        // zoom-in-recording counters; pause count, mute count and recording duration keep their
        // values.
        env.clearData();

        assertNull(env.getHistogram());
        assertNull(env.getLongFrames());
        assertEquals(0, env.getResumeCount());
        assertEquals(0, env.getRecordSnapshotCount());
        assertEquals(0, env.getZoomCount());
        assertEquals(2, env.getRecordPauseCount());
        assertEquals(3, env.getMuteCount());
        assertEquals(4000, env.getRecDuration());
    }

    @Test
    public void faceAndOrientationRules() {
        IddEnvironment env = new IddEnvironment();
        // A negative x on the selected face's eye point means no eye was found.
        env.setDetectedFace(twoFaces(1, new Point(-1, 20)));
        assertFalse("an eye with a negative coordinate is not found", env.isEyeDetected());

        // Index 2 is past the end of a two-face list: the count still reports both faces, but no
        // face type or eye is chosen.
        env.setDetectedFace(twoFaces(2, new Point(10, 20)));
        assertEquals(2, env.getFaceNum().getNum());
        assertNull("a selected index outside the list selects no face", env.getFaceRectType());
        assertFalse(env.isEyeDetected());

        // A null result counts as zero faces.
        env.setDetectedFace(null);
        assertEquals(0, env.getFaceNum().getNum());

        env.setOrientation(90);
        assertEquals(IddOrientation.ORIENTATION_90, env.getOrientation());
        // 45 is not a multiple of 90, so it falls back to ORIENTATION_0.
        env.setOrientation(45);
        assertEquals(IddOrientation.ORIENTATION_0, env.getOrientation());
    }

    @Test
    public void framedropProfilerRules() {
        IddEnvironment env = new IddEnvironment();
        // When all counts are in bin 0, no histogram is kept.
        env.setFramedropProfiler(new long[] {7, 0}, Collections.emptyList());
        assertNull("counts in bin 0 alone are no histogram", env.getHistogram());

        Map<String, Long> ab = new LinkedHashMap<>();
        ab.put("a", 1L);
        ab.put("b", 2L);
        // The null third entry is written as an empty map, the same as the second; LinkedHashMap
        // keeps the keys in insertion order a, b.
        env.setFramedropProfiler(new long[] {0, 3},
                Arrays.<Map<String, Long>>asList(ab, Collections.emptyMap(), null));
        // The histogram text lists every bin, separated by a comma and a space; each long-frame
        // map is written as {key:value,...} with no spaces.
        assertEquals("[0, 3]", env.getHistogram());
        assertEquals("[{a:1,b:2},{},{}]", env.getLongFrames());

        // An all-zero profile leaves the earlier histogram and long frames in place instead of
        // clearing them.
        env.setFramedropProfiler(new long[] {0, 0}, Collections.emptyList());
        assertEquals("[0, 3]", env.getHistogram());
        assertEquals("[{a:1,b:2},{},{}]", env.getLongFrames());
    }
}
