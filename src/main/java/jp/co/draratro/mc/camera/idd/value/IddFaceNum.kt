/*
 * The number of faces detected in the preview.
 */
package jp.co.draratro.mc.camera.idd.value

data class IddFaceNum(val num: Int = 0)
