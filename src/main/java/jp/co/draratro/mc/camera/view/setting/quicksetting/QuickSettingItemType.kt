/*
 * Chooses which layout QuickSettingItemView uses to render a quick setting item.
 */
package jp.co.draratro.mc.camera.view.setting.quicksetting

/**
 * Type of quick setting
 */
enum class QuickSettingItemType {
    Basic,
    Streaming
}
