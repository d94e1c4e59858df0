/*
 * Why the basic mode's open menus are closed.
 */
package jp.co.draratro.mc.camera.view.uistate

sealed interface BasicModeCloseMenuReason {
    object LensChanged : BasicModeCloseMenuReason
    object ZoomCurrentPositionClicked : BasicModeCloseMenuReason
}
