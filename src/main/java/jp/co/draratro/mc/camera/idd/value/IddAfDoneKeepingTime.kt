/*
 * How long AF stayed in the done state, in milliseconds. NOT_TARGET stands for a capture where it
 * was not measured.
 */
package jp.co.draratro.mc.camera.idd.value

data class IddAfDoneKeepingTime(val millis: Long) {
    companion object {
        val NOT_TARGET = IddAfDoneKeepingTime(-1)

        fun valueOf(millis: Long) = IddAfDoneKeepingTime(millis)
    }
}
