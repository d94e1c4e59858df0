package jp.co.draratro.mc.camera.view.setting.quicksetting

import androidx.annotation.StringRes
import jp.co.draratro.mc.camera.setting.SettingKey

/**
 * Quick setting item
 */
data class QuickSettingItem(
    val key: SettingKey.Key<*>,
    @StringRes val titleResId: Int,
    @StringRes val selectedOptionResId: Int,
    @StringRes val descriptionResId: Int,
    val hasInfo: Boolean,
    val disPlayType: QuickSettingItemType,
    val options: List<QuickSettingOptionItem>
)
