/*
 * Checks that FaceDetectUtil gives faces ids that last across frames. It keeps the previous call's
 * faces and matches a new face to them even when the list order changes.
 */
package jp.co.draratro.mc.camera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Rect;
import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.CameraStatusNotifier.DetectedFace;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier.ExtendedFace;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier.FaceDetectionResult;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier.FaceRectType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceDetectUtilTest {
    private static DetectedFace faces(Rect... rects) {
        List<ExtendedFace> list = new ArrayList<>();
        for (Rect rect : rects) {
            list.add(new ExtendedFace(0, rect, null, -1, -1, FaceRectType.HUMAN_FACE));
        }
        return new DetectedFace(new FaceDetectionResult(list, 0));
    }

    @Test
    public void faceThatMovesKeepsItsIdAndANewFaceGetsAnother() {
        DetectedFace first = faces(new Rect(0, 0, 100, 100));
        // Faces built by faces() start without a valid id; setUuidFaceDetectionResult assigns ids
        // in place.
        assertFalse(FaceDetectUtil.hasValidFaceId(first));
        FaceDetectUtil.setUuidFaceDetectionResult(first);
        int id = first.getFaceList().get(0).getId();

        // The moved face shifts 20 px and still overlaps the old one over 80 x 80 px, while the
        // other shares no area with it. The moved face is listed second, so matching does not
        // follow list index.
        DetectedFace second = faces(new Rect(500, 500, 600, 600), new Rect(20, 20, 120, 120));
        FaceDetectUtil.setUuidFaceDetectionResult(second);
        assertEquals(id, second.getFaceList().get(1).getId());
        assertNotEquals(id, second.getFaceList().get(0).getId());
    }
}
