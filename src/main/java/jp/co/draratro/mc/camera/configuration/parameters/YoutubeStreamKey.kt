/*
 * Wraps the stream key setting in a two-entry enum implementing UserSettingValue, with -1 for the
 * icon and text ids. getValue yields the entry name. The companion's default is an empty string
 * that matches neither entry.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey

enum class YoutubeStreamKey constructor(private val mIconId: Int,
                                        private val mTextId: Int) : UserSettingValue {
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);
    override fun getSettingKey(): SettingKey.Key<*> {
        return CommonSettings.YOUTUBE_STREAM_KEY
    }

    override fun getIconId(): Int {
        return mIconId
    }

    override fun getTextId(): Int {
        return mTextId
    }

    /**
     * Returns the enum's class name, identical for DUMMY_ON and DUMMY_OFF.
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
