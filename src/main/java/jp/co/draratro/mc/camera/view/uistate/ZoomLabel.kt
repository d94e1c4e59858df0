/*
 * A label on a lens's zoom slider: the zoom step it marks, its text and its spoken description.
 */
package jp.co.draratro.mc.camera.view.uistate

data class ZoomLabel(val step: Int, val label: String, val description: String)
