/*
 * The number of pictures a manual burst took.
 */
package jp.co.draratro.mc.camera.idd.value

data class IddManualBurst(val takingCount: Int = 0)
