/*
 * Holds one YouTube live chat item for display: who sent it, their roles, the message as UiText,
 * and any paid-message details. Every field is mutable with a default, so an empty instance can be
 * filled step by step.
 */
package jp.co.draratro.mc.camera.rtmp

import jp.co.draratro.mc.camera.view.util.UiText

data class YouTubeLiveChatData(
    var messageId: String? = null,
    var channelId: String? = null,
    var type: String? = null,
    var displayName: String? = null,
    var userImageUrl: String? = null,
    var chatMessage: UiText? = null,
    var isChatOwner: Boolean = false,
    var isChatModerator: Boolean = false,
    var isChatSponsor: Boolean = false,
    var superChatData: SuperChatData? = null,
    var superStickerData: SuperStickerData? = null,
    var publishedAt: String? = null,
    var isBanChat: Boolean = false
) {
    /**
     * The amount shows "-" until a value is set, and tier stays null when unknown.
     */
    class SuperChatData(
        var amountDisplayString: String = "-",
        var userComment: String = "",
        var tier: Long? = null
    )

    class SuperStickerData(
        var altText: String = "",
        var amountDisplayString: String = "-",
        var tier: Long? = null
    )
}
