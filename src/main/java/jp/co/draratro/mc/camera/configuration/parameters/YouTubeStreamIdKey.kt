/*
 * Wraps the stream ID setting key in a two-entry enum that satisfies UserSettingValue. Both
 * entries carry -1 as their icon and text ids. getValue yields the entry name, while the companion
 * default is an empty string.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey

enum class YouTubeStreamIdKey constructor(private val mIconId: Int,
                                          private val mTextId: Int) : UserSettingValue {
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);

    override fun getSettingKey(): SettingKey.Key<*> {
        return CommonSettings.YOUTUBE_STREAM_ID_KEY
    }

    override fun getIconId(): Int {
        return mIconId
    }

    override fun getTextId(): Int {
        return mTextId
    }

    /**
     * Returns the enum's class name, so both entries give the same result.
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
