/*
 * Face ids for cameras that give none: a face keeps the id of the face of the previous result
 * whose rectangle it overlaps, and a new face takes a new id.
 */
package jp.co.draratro.mc.camera.util

import android.graphics.Rect
import jp.co.draratro.mc.camera.CameraStatusNotifier

object FaceDetectUtil {
    private var lastFaces: List<Pair<Rect, Int>> = emptyList()
    private var nextId = 0

    /** Whether the camera gave the faces ids of its own. */
    @JvmStatic
    fun hasValidFaceId(face: CameraStatusNotifier.DetectedFace): Boolean = face.faceList.any { it.id >= 0 }

    @JvmStatic
    @Synchronized
    fun setUuidFaceDetectionResult(face: CameraStatusNotifier.DetectedFace) {
        val taken = mutableSetOf<Int>()
        lastFaces = face.faceList.mapNotNull { extFace ->
            val rect = extFace.rect ?: return@mapNotNull null
            extFace.id = lastFaces.firstOrNull { (last, id) -> id !in taken && Rect.intersects(last, rect) }?.second
                ?: nextId++
            taken += extFace.id
            rect to extFace.id
        }
    }
}
