/*
 * How the camera app was started, as the usage events report it under the same name.
 */
package jp.co.draratro.mc.camera

enum class LaunchTrigger {
    OTHER
}
