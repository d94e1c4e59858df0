/*
 * Wraps the live ID setting key in a two-entry enum implementing UserSettingValue, with -1 for the
 * icon and text ids. getValue yields DUMMY_ON or DUMMY_OFF. The companion default is an empty
 * string that matches neither entry.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey

enum class YoutubeLiveId constructor(private val mIconId: Int,
                                     private val mTextId: Int) : UserSettingValue {
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);
    override fun getSettingKey(): SettingKey.Key<*> {
        return CommonSettings.YOUTUBE_LIVE_ID
    }

    override fun getIconId(): Int {
        return mIconId
    }

    override fun getTextId(): Int {
        return mTextId
    }

    /**
     * Returns the enum's class name, which is the same for both entries.
     */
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
        @JvmStatic
        fun getDefaultValue(): String {
            return ""
        }
    }
}
