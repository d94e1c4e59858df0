/*
 * Defines two placeholder values for the YouTube stream URL setting, both tied to
 * CommonSettings.YOUTUBE_STREAM_URL.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey

enum class YoutubeStreamUrl constructor(private val mIconId: Int, private val mTextId: Int) : UserSettingValue {
    /**
     * Both constants pass -1 for icon and text IDs, so only their names tell them apart.
     */
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);


    override fun getSettingKey(): SettingKey.Key<*> = CommonSettings.YOUTUBE_STREAM_URL

    override fun getIconId(): Int {
        return mIconId
    }

    override fun getTextId(): Int {
        return mTextId
    }

    /**
     * Returns the constant's name, so DUMMY_ON gives "DUMMY_ON".
     */
    override fun getValue(): String {
        return toString()
    }

    /**
     * Returns the enum class's qualified name, which is the same for both constants.
     */
    override fun getName(): String {
        return javaClass.name
    }

    override fun isCurrentValueVisible(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        val defaultValue: String
            get() = ""
    }
}
