/*
 * The network a stream went out on and its connection level, both as the ordinals of the app's
 * network enums. Its text "state,level" is what the streaming event reports.
 */
package jp.co.draratro.mc.camera.idd.value

data class IddNetworkState(val state: Int, val level: Int) {
    override fun toString() = "$state,$level"
}
