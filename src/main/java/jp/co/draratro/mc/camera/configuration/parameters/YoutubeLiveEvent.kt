/*
 * Wraps the live event setting key in a two-entry enum implementing UserSettingValue, with -1 for
 * both resource ids. The companion offers no options when the CTA package is installed and both
 * entries otherwise. Its default is an empty string.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.util.CommonUtility

enum class YoutubeLiveEvent constructor(private val mIconId: Int,
                                        private val mTextId: Int) : UserSettingValue {
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);
    override fun getSettingKey(): SettingKey.Key<*> {
        return CommonSettings.YOUTUBE_LIVE_EVENT
    }

    override fun getIconId(): Int {
        return mIconId
    }

    override fun getTextId(): Int {
        return mTextId
    }

    /**
     * Returns the enum's class name, shared by both entries; getValue gives the entry name
     * instead.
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
        fun getOptions(): Array<YoutubeLiveEvent> {
            return if (CommonUtility.isCtaPackageInstalled(CameraApplication.getContext())) {
                emptyArray<YoutubeLiveEvent>()
            } else {
                YoutubeLiveEvent.values()
            }
        }

        @JvmStatic
        fun getDefaultValue(): String {
            return ""
        }
    }
}
