/*
 * A usage event: send() builds its CameraApp message and hands it to the usage-event sink.
 */
package jp.co.draratro.mc.camera.idd.event

import com.google.protobuf.MessageLite
import jp.co.draratro.mc.usageevent.UsageEventSink

abstract class IddEvent {
    protected abstract fun build(): MessageLite

    fun send() {
        UsageEventSink.send(build())
    }
}
