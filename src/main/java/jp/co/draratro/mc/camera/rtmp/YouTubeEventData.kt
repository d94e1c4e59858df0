/*
 * One YouTube live event as the app uses it: the broadcast's id, title and live chat id, and the
 * bound stream's id, RTMPS ingestion address and stream key. Fields are filled step by step.
 */
package jp.co.draratro.mc.camera.rtmp

class YouTubeEventData {
    var title: String? = null
    var liveId: String? = null
    var liveChatId: String? = null
    var streamId: String? = null
    var rtmpsIngestionAddress: String? = null
    var streamKeyName: String? = null
}
