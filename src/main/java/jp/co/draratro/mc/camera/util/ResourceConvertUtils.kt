/*
 * Maps raw numeric exposure readings (an exposure-compensation step, an ISO sensitivity and a
 * shutter-speed value) to Android string resource ids, so that a display label can be chosen for
 * each reading. Each converter is a stateless `when` that tests the input against fixed,
 * non-overlapping buckets and returns the id of the first matching branch. Any input outside every
 * bucket gives -1, so callers must check for -1 before using the result as a resource id. The
 * functions share no state and can be called in any order from any thread.
 */
package jp.co.draratro.mc.camera.util

import jp.co.draratro.mc.camera.R

/**
 *  [ResourceConvertUtils]
 *
 *  Utility class for resource text convert.
 */
class ResourceConvertUtils {
    companion object {
        /**
         * Method to convert Ev value to string id
         *
         * @param inputEv
         * @return Ev string id value
         */
        @JvmStatic fun convertEv (inputEv: Int) : Int {
            // Every branch uses `until`, which is half-open, so each range here holds exactly one
            // Int. For example, -6 until -5 matches only -6. The accepted input is therefore the
            // thirteen integers -6 through 6.
            return when {
                // The negative steps run from -6 down the list to -1, and each selects its own
                // negative string id. For example, input -3 selects the negative_10 string.
                inputEv in -6 until -5 -> R.string.camera_strings_exposure_value_negative_20_txt
                inputEv in -5 until -4 -> R.string.camera_strings_exposure_value_negative_17_txt
                inputEv in -4 until -3 -> R.string.camera_strings_exposure_value_negative_13_txt
                inputEv in -3 until -2 -> R.string.camera_strings_exposure_value_negative_10_txt
                inputEv in -2 until -1 -> R.string.camera_strings_exposure_value_negative_07_txt
                inputEv in -1 until  0 -> R.string.camera_strings_exposure_value_negative_03_txt
                // Only input 0 reaches the positive_negative_0 string. Inputs 1 through 6 below
                // mirror the negative side in the same order, so input 3 selects positive_10 just
                // as -3 selects negative_10.
                inputEv in  0 until  1 -> R.string.camera_strings_exposure_value_positive_negative_0_txt
                inputEv in  1 until  2 -> R.string.camera_strings_exposure_value_positive_03_txt
                inputEv in  2 until  3 -> R.string.camera_strings_exposure_value_positive_07_txt
                inputEv in  3 until  4 -> R.string.camera_strings_exposure_value_positive_10_txt
                inputEv in  4 until  5 -> R.string.camera_strings_exposure_value_positive_13_txt
                inputEv in  5 until  6 -> R.string.camera_strings_exposure_value_positive_17_txt
                // Input 6 is the largest value accepted. Input 7 or higher, and -7 or lower, fall
                // through to the else branch and return -1.
                inputEv in  6 until  7 -> R.string.camera_strings_exposure_value_positive_20_txt
                else -> -1
            }
        }

        /**
         * Method to convert ISO value to string id
         *
         * @param inputIso
         * @return ISO string id value
         */
        @JvmStatic fun convertIso (inputIso: Int) : Int {
            // The buckets are contiguous, because each lower bound equals the previous upper
            // bound. Every Int from 8 through 71272 therefore maps to exactly one ISO string, and
            // anything outside that span returns -1.
            return when {
                // Each bucket contains the value named in its string id, with bounds that fall
                // between neighbouring named values. For example, 8 until 12 holds 10, and 12
                // until 15 holds 12.
                inputIso in     8 until     12 -> R.string.camera_strings_iso_10_txt
                inputIso in    12 until     15 -> R.string.camera_strings_iso_12_txt
                inputIso in    15 until     18 -> R.string.camera_strings_iso_16_txt
                inputIso in    18 until     23 -> R.string.camera_strings_iso_20_txt
                inputIso in    23 until     29 -> R.string.camera_strings_iso_25_txt
                inputIso in    29 until     36 -> R.string.camera_strings_iso_32_txt
                inputIso in    36 until     45 -> R.string.camera_strings_iso_40_txt
                inputIso in    45 until     57 -> R.string.camera_strings_iso_50_txt
                inputIso in    57 until     72 -> R.string.camera_strings_iso_64_txt
                inputIso in    72 until     90 -> R.string.camera_strings_iso_80_txt
                // Worked example: 95 and 112 both land in 90 until 113 and select the iso_100
                // string, while 113 moves on to the iso_125 bucket. Input 7 or below, including 0
                // and negatives, matches no branch and returns -1.
                inputIso in    90 until    113 -> R.string.camera_strings_iso_100_txt
                inputIso in   113 until    142 -> R.string.camera_strings_iso_125_txt
                inputIso in   142 until    179 -> R.string.camera_strings_iso_160_txt
                inputIso in   179 until    225 -> R.string.camera_strings_iso_200_txt
                inputIso in   225 until    283 -> R.string.camera_strings_iso_250_txt
                inputIso in   283 until    357 -> R.string.camera_strings_iso_320_txt
                inputIso in   357 until    450 -> R.string.camera_strings_iso_400_txt
                inputIso in   450 until    566 -> R.string.camera_strings_iso_500_txt
                inputIso in   566 until    713 -> R.string.camera_strings_iso_640_txt
                inputIso in   713 until    891 -> R.string.camera_strings_iso_800_txt
                inputIso in   891 until   1123 -> R.string.camera_strings_iso_1000_txt
                inputIso in  1123 until   1415 -> R.string.camera_strings_iso_1250_txt
                inputIso in  1415 until   1783 -> R.string.camera_strings_iso_1600_txt
                inputIso in  1783 until   2246 -> R.string.camera_strings_iso_2000_txt
                inputIso in  2246 until   2829 -> R.string.camera_strings_iso_2500_txt
                inputIso in  2829 until   3565 -> R.string.camera_strings_iso_3200_txt
                inputIso in  3565 until   4491 -> R.string.camera_strings_iso_4000_txt
                inputIso in  4491 until   5658 -> R.string.camera_strings_iso_5000_txt
                inputIso in  5658 until   7128 -> R.string.camera_strings_iso_6400_txt
                inputIso in  7128 until   8910 -> R.string.camera_strings_iso_8000_txt
                inputIso in  8910 until  11226 -> R.string.camera_strings_iso_10000_txt
                inputIso in 11226 until  14143 -> R.string.camera_strings_iso_12800_txt
                inputIso in 14143 until  17819 -> R.string.camera_strings_iso_16000_txt
                inputIso in 17819 until  22450 -> R.string.camera_strings_iso_20000_txt
                inputIso in 22450 until  28285 -> R.string.camera_strings_iso_25600_txt
                inputIso in 28285 until  35637 -> R.string.camera_strings_iso_32000_txt
                inputIso in 35637 until  44899 -> R.string.camera_strings_iso_40000_txt
                inputIso in 44899 until  56570 -> R.string.camera_strings_iso_51200_txt
                // 71272 is the highest input that is mapped. 71273 and above return -1, so if a
                // new top entry is added, its lower bound must be 71273 to keep the buckets
                // contiguous.
                inputIso in 56570 until  71273 -> R.string.camera_strings_iso_64000_txt
                else -> -1
            }
        }

        /**
         * Method to convert Shutter Speed value to string id
         *
         * @param inputSs
         * @return Shutter Speed string id value
         */
        @JvmStatic fun convertSs (inputSs: Long) : Int {
            // The input is a Long, and all literals carry the L suffix so the comparisons stay in
            // Long. Values from 1 through 37121999 are covered without gaps. Zero, negative values
            // and anything from 37122000 upward return -1.
            return when {
                // Inputs 1 to 6 are matched one by one, each with its own denominator string. The
                // range buckets start at 7, so these exact checks never overlap them.
                inputSs == 1L -> R.string.camera_strings_shutter_speed_denominator_1000000_txt
                inputSs == 2L -> R.string.camera_strings_shutter_speed_denominator_400000_txt
                inputSs == 3L -> R.string.camera_strings_shutter_speed_denominator_320000_txt
                inputSs == 4L -> R.string.camera_strings_shutter_speed_denominator_250000_txt
                inputSs == 5L -> R.string.camera_strings_shutter_speed_denominator_200000_txt
                inputSs == 6L -> R.string.camera_strings_shutter_speed_denominator_160000_txt
                // From here the buckets are half-open and contiguous, each starting where the
                // previous one ended. For example, 8 falls in 7 until 9 and gives the
                // denominator_125000 string, and 9 moves to the next bucket.
                inputSs in     7L until      9L  -> R.string.camera_strings_shutter_speed_denominator_125000_txt
                inputSs in     9L until     11L  -> R.string.camera_strings_shutter_speed_denominator_100000_txt
                inputSs in    11L until     14L  -> R.string.camera_strings_shutter_speed_denominator_80000_txt
                inputSs in    14L until     18L  -> R.string.camera_strings_shutter_speed_denominator_64000_txt
                inputSs in    18L until     22L  -> R.string.camera_strings_shutter_speed_denominator_50000_txt
                inputSs in    22L until     28L  -> R.string.camera_strings_shutter_speed_denominator_40000_txt
                inputSs in    28L until     36L  -> R.string.camera_strings_shutter_speed_denominator_32000_txt
                inputSs in    36L until     45L  -> R.string.camera_strings_shutter_speed_denominator_25000_txt
                inputSs in    45L until     57L  -> R.string.camera_strings_shutter_speed_denominator_20000_txt
                inputSs in    57L until     71L  -> R.string.camera_strings_shutter_speed_denominator_16000_txt
                inputSs in    71L until     89L  -> R.string.camera_strings_shutter_speed_denominator_12500_txt
                inputSs in    89L until    112L  -> R.string.camera_strings_shutter_speed_denominator_10000_txt
                inputSs in   112L until    141L  -> R.string.camera_strings_shutter_speed_denominator_8000_txt
                inputSs in   141L until    178L  -> R.string.camera_strings_shutter_speed_denominator_6400_txt
                inputSs in   178L until    225L  -> R.string.camera_strings_shutter_speed_denominator_5000_txt
                inputSs in   225L until    283L  -> R.string.camera_strings_shutter_speed_denominator_4000_txt
                inputSs in   283L until    356L  -> R.string.camera_strings_shutter_speed_denominator_3200_txt
                inputSs in   356L until    449L  -> R.string.camera_strings_shutter_speed_denominator_2500_txt
                inputSs in   449L until    566L  -> R.string.camera_strings_shutter_speed_denominator_2000_txt
                inputSs in   566L until    713L  -> R.string.camera_strings_shutter_speed_denominator_1600_txt
                inputSs in   713L until    891L  -> R.string.camera_strings_shutter_speed_denominator_1250_txt
                inputSs in   891L until   1122L  -> R.string.camera_strings_shutter_speed_denominator_1000_txt
                inputSs in  1122L until   1414L  -> R.string.camera_strings_shutter_speed_denominator_800_txt
                inputSs in  1414L until   1782L  -> R.string.camera_strings_shutter_speed_denominator_640_txt
                inputSs in  1782L until   2245L  -> R.string.camera_strings_shutter_speed_denominator_500_txt
                inputSs in  2245L until   2828L  -> R.string.camera_strings_shutter_speed_denominator_400_txt
                inputSs in  2828L until   3564L  -> R.string.camera_strings_shutter_speed_denominator_320_txt
                inputSs in  3564L until   4490L  -> R.string.camera_strings_shutter_speed_denominator_250_txt
                inputSs in  4490L until   5657L  -> R.string.camera_strings_shutter_speed_denominator_200_txt
                inputSs in  5657L until   7127L  -> R.string.camera_strings_shutter_speed_denominator_160_txt
                inputSs in  7127L until   8910L  -> R.string.camera_strings_shutter_speed_denominator_125_txt
                // Worked example: 10000 lies in 8910 until 11220 and selects the denominator_100
                // string. Raising the input to 11220 crosses into the denominator_80 bucket.
                inputSs in  8910L until  11220L  -> R.string.camera_strings_shutter_speed_denominator_100_txt
                inputSs in 11220L until  14140L  -> R.string.camera_strings_shutter_speed_denominator_80_txt
                inputSs in 14140L until  17820L  -> R.string.camera_strings_shutter_speed_denominator_60_txt
                inputSs in 17820L until  22450L  -> R.string.camera_strings_shutter_speed_denominator_50_txt
                inputSs in 22450L until  28280L  -> R.string.camera_strings_shutter_speed_denominator_40_txt
                inputSs in 28280L until  35640L  -> R.string.camera_strings_shutter_speed_denominator_30_txt
                inputSs in 35640L until  44900L  -> R.string.camera_strings_shutter_speed_denominator_25_txt
                inputSs in 44900L until  56570L  -> R.string.camera_strings_shutter_speed_denominator_20_txt
                inputSs in 56570L until  71270L  -> R.string.camera_strings_shutter_speed_denominator_15_txt
                inputSs in 71270L until  89100L  -> R.string.camera_strings_shutter_speed_denominator_13_txt
                inputSs in 89100L until 112200L  -> R.string.camera_strings_shutter_speed_denominator_10_txt
                inputSs in 112200L until 141400L  -> R.string.camera_strings_shutter_speed_denominator_8_txt
                inputSs in 141400L until 178200L  -> R.string.camera_strings_shutter_speed_denominator_6_txt
                inputSs in 178200L until 224500L  -> R.string.camera_strings_shutter_speed_denominator_5_txt
                inputSs in 224500L until 282800L  -> R.string.camera_strings_shutter_speed_denominator_4_txt
                inputSs in 282800L until 356400L  -> R.string.camera_strings_shutter_speed_denominator_3_txt
                // At this point the ids switch from the denominator strings to the shutter_speed
                // strings, starting with shutter_speed_0_4. Input 356399 still gives
                // denominator_3, and 356400 gives shutter_speed_0_4.
                inputSs in 356400L until 449000L  -> R.string.camera_strings_shutter_speed_0_4_txt
                inputSs in 449000L until 565700L  -> R.string.camera_strings_shutter_speed_0_5_txt
                inputSs in 565700L until 712700L  -> R.string.camera_strings_shutter_speed_0_6_txt
                inputSs in 712700L until 891000L  -> R.string.camera_strings_shutter_speed_0_8_txt
                // 891000 until 1122000 maps to the shutter_speed_1 string, and 1000000 falls
                // inside it. Below this, each bucket's upper bound is about 1.26 times its lower
                // bound.
                inputSs in 891000L until 1122000L  -> R.string.camera_strings_shutter_speed_1_txt
                // From here the buckets widen sharply: 2000000 wide for shutter_speed_2, then
                // 3000000 for shutter_speed_4, then 5400000 for shutter_speed_8. For example,
                // 5000000 falls in 3122000 until 6122000 and selects shutter_speed_4.
                inputSs in 1122000L until 3122000L  -> R.string.camera_strings_shutter_speed_2_txt
                inputSs in 3122000L until 6122000L  -> R.string.camera_strings_shutter_speed_4_txt
                inputSs in 6122000L until 11522000L  -> R.string.camera_strings_shutter_speed_8_txt
                inputSs in 11522000L until 22522000L  -> R.string.camera_strings_shutter_speed_15_txt
                // This is the last bucket. 37121999 is the largest input that maps to a string,
                // and 37122000 or more returns -1.
                inputSs in 22522000L until 37122000L  -> R.string.camera_strings_shutter_speed_30_txt
                else -> -1
            }
        }
    }
}
