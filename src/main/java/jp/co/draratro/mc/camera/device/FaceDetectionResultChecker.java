/*
 * Watches the faces the camera finds (camera2's face statistics) and tells each change of them:
 * every face with its rectangle, left eye (below zero when not found), id and kind, the selected
 * face being the one found with the highest score, and whether face detection is on.
 */
package jp.co.draratro.mc.camera.device;

import android.graphics.Point;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.Face;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class FaceDetectionResultChecker extends CaptureResultCheckerBase {
    private final CaptureResultNotifier.FaceDetectionCallback mCallback;
    private String mLastFaces;

    /** YUV frame drawing (the vendor's) changes nothing in the faces reported. */
    public FaceDetectionResultChecker(Handler handler, CaptureResultNotifier.FaceDetectionCallback callback,
            boolean isYuvFrameDrawSupported) {
        super(handler);
        mCallback = callback;
    }

    @Override
    public synchronized void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        Face[] faces = holder.getLatest(CaptureResult.STATISTICS_FACES);
        Integer mode = holder.getLatest(CaptureResult.STATISTICS_FACE_DETECT_MODE);
        if (faces == null) {
            return;
        }
        final boolean enabled = mode != null && mode != CaptureResult.STATISTICS_FACE_DETECT_MODE_OFF;
        List<CaptureResultNotifier.ExtendedFace> list = new ArrayList<>();
        StringBuilder key = new StringBuilder().append(enabled);
        int selected = -1;
        for (int i = 0; i < faces.length; i++) {
            Face face = faces[i];
            Point eye = face.getLeftEyePosition() != null ? face.getLeftEyePosition() : new Point(-1, -1);
            list.add(new CaptureResultNotifier.ExtendedFace(0, face.getBounds(), eye, face.getId(), face.getId(),
                    CaptureResultNotifier.FaceRectType.HUMAN_FACE));
            if (selected < 0 || face.getScore() > faces[selected].getScore()) {
                selected = i;
            }
            key.append(face.getId()).append(face.getBounds());
        }
        if (key.toString().equals(mLastFaces)) {
            return;
        }
        mLastFaces = key.toString();
        final CaptureResultNotifier.FaceDetectionResult result =
                new CaptureResultNotifier.FaceDetectionResult(list, selected);
        post(() -> mCallback.onFaceDetection(result, enabled, false, false));
    }
}
