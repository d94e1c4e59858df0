/*
 * The modes of the mode dial's tabs. MORE stands for the modes picked from the More grid.
 */
package jp.co.draratro.mc.camera.view.viewmodel

enum class CapturingUiMode {
    PRO,
    BOKEH,
    PHOTO,
    VIDEO,
    SLOW_MOTION,
    MORE;

    companion object {
        /**
         * The tabs in the dial's order.
         */
        @JvmStatic
        fun getTabModes(): Array<CapturingUiMode> = values()
    }
}
