/*
 * The kind of the selected detected face: a human or animal face or body.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.device.CaptureResultNotifier

enum class IddFaceRectType {
    HUMAN_FACE,
    HUMAN_BODY,
    ANIMAL_FACE,
    ANIMAL_BODY;

    companion object {
        fun valueOf(type: CaptureResultNotifier.FaceRectType) = IddFaceRectType.valueOf(type.name)
    }
}
