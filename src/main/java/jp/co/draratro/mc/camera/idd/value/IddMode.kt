/*
 * The modes the usage events report that are not capturing modes of the app: the panorama and
 * Google Lens apps launched from the mode dial. Google Lens has no mode in the message and is
 * reported as UNKNOWN.
 */
package jp.co.draratro.mc.camera.idd.value

import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon

sealed class IddMode(val value: CameraAppCommon.Mode) {
    object PANORAMA : IddMode(CameraAppCommon.Mode.PANORAMA)
    object GOOGLE_LENS : IddMode(CameraAppCommon.Mode.UNKNOWN)
}
