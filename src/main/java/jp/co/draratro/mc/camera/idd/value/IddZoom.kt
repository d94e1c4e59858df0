/*
 * The zoom magnification a capture was made with.
 */
package jp.co.draratro.mc.camera.idd.value

data class IddZoom(val magnification: Float = 1.0f)
