/*
 * Holds one selectable option of a quick setting: the value it applies, its label and icon
 * resources, whether it is selected, and its appearance.
 */
package jp.co.draratro.mc.camera.view.setting.quicksetting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue
import jp.co.draratro.mc.camera.setting.SettingAppearance

data class QuickSettingOptionItem(
    val value: UserSettingValue,
    @StringRes val textResId: Int,
    @DrawableRes val iconResId: Int,
    val isSelected: Boolean,
    val appearance: SettingAppearance
)
