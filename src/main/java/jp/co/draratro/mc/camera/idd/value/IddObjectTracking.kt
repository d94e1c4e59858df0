/*
 * Object tracking at capture time: whether the function was on and whether it was following a
 * target.
 */
package jp.co.draratro.mc.camera.idd.value

data class IddObjectTracking(var enabled: Boolean = false, var tracking: Boolean = false)
