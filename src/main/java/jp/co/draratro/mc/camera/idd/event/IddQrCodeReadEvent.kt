/*
 * A QR code was read, sent as CameraAppQrCodeRead with the kind of code and the current mode.
 */
package jp.co.draratro.mc.camera.idd.event

import com.google.protobuf.MessageLite
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppQrCodeRead
import jp.co.draratro.mc.camera.qrdetection.QrDetectionResult.ParsedResultType

class IddQrCodeReadEvent : IddEvent() {
    private val message = CameraAppQrCodeRead.newBuilder()

    fun qrType(type: ParsedResultType) = apply {
        message.setQrType(CameraAppQrCodeRead.QrType.valueOf(type.name))
    }

    override fun build(): MessageLite = message.setMode(IddContext.mode).build()
}
