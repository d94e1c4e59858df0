/*
 * One entry of the More-modes grid: its label, spoken label and icon, and what a tap on it does.
 */
package jp.co.draratro.mc.camera.view.addon

class AddonItem(
    val labelResId: Int,
    val accessibilityResId: Int,
    val iconResId: Int,
    val onClick: () -> Unit,
)
