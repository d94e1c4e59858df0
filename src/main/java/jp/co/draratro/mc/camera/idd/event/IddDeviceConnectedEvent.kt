/*
 * An accessory was connected, sent as CameraAppDeviceConnected with the current mode.
 */
package jp.co.draratro.mc.camera.idd.event

import com.google.protobuf.MessageLite
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppDeviceConnected
import jp.co.draratro.mc.camera.idd.value.IddAccessaryType

/**
 * Builds a CameraAppDeviceConnected message in a builder the event keeps. accessary() sets the
 * accessory of the same name as the IddAccessaryType and returns the event, so calls can be
 * chained. build() adds IddContext's mode as it is at send time.
 */
class IddDeviceConnectedEvent : IddEvent() {
    private val message = CameraAppDeviceConnected.newBuilder()

    fun accessary(type: IddAccessaryType) = apply {
        message.setAccessary(CameraAppDeviceConnected.Accessary.valueOf(type.name))
    }

    override fun build(): MessageLite = message.setMode(IddContext.mode).build()
}
