/*
 * The Facebook group a live video is posted to, a string setting. As for the YouTube
 * ones, its enum stands for the key, with DUMMY_ON and DUMMY_OFF and no icon or text; the
 * default is an empty string: none.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey

enum class FacebookGroupId : UserSettingValue {
    DUMMY_ON,
    DUMMY_OFF;

    override fun getSettingKey(): SettingKey.Key<*> = CommonSettings.FACEBOOK_GROUP_ID

    override fun getTextId(): Int = -1

    companion object {
        @JvmStatic
        fun getDefaultValue(): String = ""
    }
}
