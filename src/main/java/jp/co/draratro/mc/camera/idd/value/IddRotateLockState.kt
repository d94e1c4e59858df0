/*
 * Whether the screen rotation was locked.
 */
package jp.co.draratro.mc.camera.idd.value

enum class IddRotateLockState {
    LOCKED,
    UNLOCKED;

    companion object {
        fun valueOf(isLocked: Boolean) = if (isLocked) LOCKED else UNLOCKED
    }
}
