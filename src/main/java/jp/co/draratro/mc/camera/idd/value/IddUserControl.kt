/*
 * Where in the UI the user changed a setting. The setting event reports it under the same name.
 */
package jp.co.draratro.mc.camera.idd.value

enum class IddUserControl {
    FUNCTION,
    DIAL_1,
    MENU,
    HEADER,
    PREVIEW,
    ZOOM_SLIDER
}
