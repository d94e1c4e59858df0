/*
 * A live chat ban: the ban's id and the banned author's channel id and display name.
 */
package jp.co.draratro.mc.camera.rtmp

class YouTubeLiveChatBanData {
    var banId: String? = null
    var channelId: String? = null
    var displayName: String? = null
}
