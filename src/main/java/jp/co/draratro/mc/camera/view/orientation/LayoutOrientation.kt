/*
 * The orientation the operation screens are laid out for, as the device is held: the icons turn
 * by toRotation() so that they stay upright.
 */
package jp.co.draratro.mc.camera.view.orientation

enum class LayoutOrientation(val isPortrait: Boolean) {
    PORTRAIT(true),
    LANDSCAPE(false),
    REVERSE_PORTRAIT(true),
    REVERSE_LANDSCAPE(false);
}

/** The view rotation, in degrees, that keeps a view upright in this orientation. */
fun LayoutOrientation.toRotation(): Float = when (this) {
    LayoutOrientation.PORTRAIT -> 0f
    LayoutOrientation.LANDSCAPE -> 90f
    LayoutOrientation.REVERSE_PORTRAIT -> 180f
    LayoutOrientation.REVERSE_LANDSCAPE -> -90f
}

/** The call form some callers use for [LayoutOrientation.isPortrait]. */
fun LayoutOrientation.isPortrait(): Boolean = isPortrait
