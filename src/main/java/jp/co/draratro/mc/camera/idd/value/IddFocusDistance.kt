/*
 * Keeps the manual focus distance from before the user began dragging the MF slider.
 */
package jp.co.draratro.mc.camera.idd.value

class IddFocusDistance {
    object Context {
        var lastManualFocusDistance = 0f
            private set

        fun setLastManualFocusDistance(distance: Float) {
            lastManualFocusDistance = distance
        }
    }
}
