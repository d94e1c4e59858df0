/*
 * The display orientation a capture was made in, in steps of 90 degrees.
 */
package jp.co.draratro.mc.camera.idd.value

enum class IddOrientation {
    ORIENTATION_0,
    ORIENTATION_90,
    ORIENTATION_180,
    ORIENTATION_270;

    companion object {
        /**
         * Takes the orientation in degrees; an angle other than 90, 180 or 270 counts as 0.
         */
        fun valueOf(dspOrientation: Int) = when (dspOrientation) {
            90 -> ORIENTATION_90
            180 -> ORIENTATION_180
            270 -> ORIENTATION_270
            else -> ORIENTATION_0
        }
    }
}
