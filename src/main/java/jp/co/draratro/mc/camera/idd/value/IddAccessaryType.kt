/*
 * The accessories whose connection is reported. The device-connected event reports them under the
 * same name.
 */
package jp.co.draratro.mc.camera.idd.value

enum class IddAccessaryType {
    EXTERNAL_DISPLAY,
    BT_COMMANDER
}
