/*
 * What started a capture. The usage events report it under the same name.
 */
package jp.co.draratro.mc.camera.idd.value

enum class IddCaptureTrigger {
    CAMERA_KEY,
    SW_KEY
}
