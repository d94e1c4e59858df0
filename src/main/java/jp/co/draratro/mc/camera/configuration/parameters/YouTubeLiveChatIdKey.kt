/*
 * Wraps the live chat ID setting key in a two-entry enum so it fits the UserSettingValue
 * interface. Both entries carry -1 for the icon and text ids. The companion's default is an empty
 * string rather than either entry name.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey

enum class YouTubeLiveChatIdKey constructor(private val mIconId: Int,
                                            private val mTextId: Int) : UserSettingValue {
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);

    override fun getSettingKey(): SettingKey.Key<*> {
        return CommonSettings.YOUTUBE_LIVE_CHAT_ID_KEY
    }

    override fun getIconId(): Int {
        return mIconId
    }

    override fun getTextId(): Int {
        return mTextId
    }

    override fun getName(): String {
        return javaClass.name
    }

    override fun getValue(): String {
        return toString()
    }

    override fun isCurrentValueVisible(): Boolean {
        return true
    }

    companion object {

        /**
         * The empty string never equals getValue of either entry, whose results are DUMMY_ON and
         * DUMMY_OFF.
         */
        @JvmStatic
        fun getDefaultValue(): String {
            return ""
        }
    }
}
