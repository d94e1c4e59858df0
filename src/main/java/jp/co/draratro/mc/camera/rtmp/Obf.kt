/*
 * Rebuilds a string from an encoded input: a fixed table picks input bytes into a new order, and
 * the reordered text is XORed with a repeating key whose first character comes from the caller.
 * The table is never written, so one instance serves any number of calls.
 */
package jp.co.draratro.mc.camera.rtmp

import java.util.TreeMap

class Obf {
    /**
     * Keys are output positions 0 to 44 and values are input indexes, so the input needs at least
     * 45 bytes.
     */
    private val s = mapOf(
        0 to 13,
        1 to 24,
        2 to 35,
        3 to 17,
        4 to 12,

        5 to 34,
        6 to 36,
        7 to 25,
        8 to 18,
        9 to 27,
        10 to 33,
        11 to 16,
        12 to 37,
        13 to 4,
        14 to 6,

        15 to 28,
        16 to 5,
        17 to 39,
        18 to 26,
        19 to 19,
        20 to 3,
        21 to 32,
        22 to 15,
        23 to 7,
        24 to 23,

        25 to 44,
        26 to 38,
        27 to 29,
        28 to 11,
        29 to 20,
        30 to 8,
        31 to 42,
        32 to 40,
        33 to 1,
        34 to 31,

        35 to 2,
        36 to 10,
        37 to 43,
        38 to 41,
        39 to 9,
        40 to 21,
        41 to 30,
        42 to 22,
        43 to 14,
        44 to 0
    )

    // Reorders the input bytes by the index table, then XORs each char with a 4-char key
    fun d(r: String, v: Char): String {
        val p = r.toByteArray()
        val x = HashMap<Int, Byte>()
        for ((key, value) in s) {
            x[key] = p[value]
        }
        // A HashMap keeps no key order, so the TreeMap sorts by output position before the values
        // are joined.
        val toSort = TreeMap(x)
        val y = String(toSort.values.toByteArray())

        val k2 = charArrayOf(v, 'X', 'X', 'X')

        var stringBuilder = StringBuilder()

        for (i in y.indices) {
            // With a four-character key, position 0 uses v, positions 1 to 3 use 'X', and position
            // 4 uses v again.
            val k2Value = k2[i % k2.size]
            val text = y[i]
            stringBuilder = stringBuilder.append((text.code xor k2Value.code).toChar())
        }
        return stringBuilder.toString()
    }

}
