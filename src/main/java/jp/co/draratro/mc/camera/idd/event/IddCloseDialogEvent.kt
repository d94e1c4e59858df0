/*
 * A message dialog: its number (the ordinal of its DialogId), sent as CameraAppDialogClosed with
 * the launch trigger and mode.
 */
package jp.co.draratro.mc.camera.idd.event

import com.google.protobuf.MessageLite
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppDialogClosed

class IddCloseDialogEvent(private val dialogId: Enum<*>) : IddEvent() {
    override fun build(): MessageLite = CameraAppDialogClosed.newBuilder().apply {
        IddContext.launchedBy?.let { setLaunchedBy(it) }
        setMode(IddContext.mode)
        setDlgNumber(dialogId.ordinal)
    }.build()
}
