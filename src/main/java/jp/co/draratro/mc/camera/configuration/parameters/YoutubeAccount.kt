/*
 * Wraps the account setting key in a two-entry enum implementing UserSettingValue, with -1 for the
 * icon and text ids. The companion decides whether any options are offered, based on whether the
 * CTA package is installed. Its default is an empty string rather than an entry name.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.util.CommonUtility

enum class YoutubeAccount constructor(private val mIconId: Int,
                                      private val mTextId: Int) : UserSettingValue {
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);
    override fun getSettingKey(): SettingKey.Key<*> {
        return CommonSettings.YOUTUBE_ACCOUNT
    }

    override fun getIconId(): Int {
        return mIconId
    }

    override fun getTextId(): Int {
        return mTextId
    }

    /**
     * Returns the enum's class name, so DUMMY_ON and DUMMY_OFF give the same result here, unlike
     * getValue.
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
        fun getOptions(): Array<YoutubeAccount> {
            return if (CommonUtility.isCtaPackageInstalled(CameraApplication.getContext())) {
                emptyArray<YoutubeAccount>()
            } else {
                YoutubeAccount.values()
            }
        }

        @JvmStatic
        fun getDefaultValue(): String {
            return ""
        }
    }
}
