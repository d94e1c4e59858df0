/*
 * A stretch of a lens's zoom slider that is optical: one zoom step, or a range of them, each end
 * with its label and spoken description.
 */
package jp.co.draratro.mc.camera.view.uistate

sealed class OpticalRangeModel {
    data class Point(val step: Int, val label: String, val description: String) : OpticalRangeModel()

    data class Range(
        val minStep: Int,
        val maxStep: Int,
        val minLabel: String,
        val maxLabel: String,
        val minDescription: String,
        val maxDescription: String,
    ) : OpticalRangeModel()
}
