/*
 * A YouTube live event was added, or adding it failed: the result, audience, privacy, latency and
 * start time, sent as CameraAppNewEventAdded with the launch trigger and mode. The texts are the
 * values the live event screen uses ("save"/"error", "private"/"unlisted"/"public",
 * "normal"/"low"), each the lower-case name of the message's value.
 */
package jp.co.draratro.mc.camera.idd.event

import com.google.api.client.util.DateTime
import com.google.protobuf.MessageLite
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded

class IddCameraAppNewEventAddedEvent : IddEvent() {
    private val message = CameraAppNewEventAdded.newBuilder()

    fun setEventType(eventType: String) = apply {
        message.setEventType(CameraAppNewEventAdded.EventType.valueOf(eventType.uppercase()))
    }

    fun setIsForKids(isForKids: Boolean) = apply {
        message.setIsForKids(isForKids)
    }

    fun setPrivacy(privacy: String) = apply {
        message.setPrivacy(CameraAppNewEventAdded.Privacy.valueOf(privacy.uppercase()))
    }

    fun setLatency(latency: String) = apply {
        message.setLatency(CameraAppNewEventAdded.Latency.valueOf(latency.uppercase()))
    }

    fun setLiveDate(liveDate: DateTime) = apply {
        message.setLiveDate(liveDate.toStringRfc3339())
    }

    override fun build(): MessageLite = message.apply {
        IddContext.launchedBy?.let { setLaunchedBy(it) }
        setMode(IddContext.mode)
    }.build()
}
