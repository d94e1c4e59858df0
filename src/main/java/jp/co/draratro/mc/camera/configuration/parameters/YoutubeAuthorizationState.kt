/*
 * Wraps the authorization state setting key in a two-entry enum implementing UserSettingValue,
 * with -1 for the icon and text ids. Unlike the account and live event keys, its options never
 * depend on an installed package check. The default is an empty string.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey

enum class YoutubeAuthorizationState constructor(private val mIconId: Int,
                                                 private val mTextId: Int) : UserSettingValue {
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);
    override fun getSettingKey(): SettingKey.Key<*> {
        return CommonSettings.YOUTUBE_AUTHORIZATION_STATE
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
        @JvmStatic
        fun getOptions(): Array<YoutubeAuthorizationState> {
            return YoutubeAuthorizationState.values()
        }

        @JvmStatic
        fun getDefaultValue(): String {
            return ""
        }
    }
}
