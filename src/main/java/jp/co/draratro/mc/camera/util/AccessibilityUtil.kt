/*
 * The accessibility state of the device, read through the application context.
 */
package jp.co.draratro.mc.camera.util

import android.view.View
import android.view.accessibility.AccessibilityManager
import jp.co.draratro.mc.camera.CameraApplication

object AccessibilityUtil {
    private val manager: AccessibilityManager
        get() = CameraApplication.getContext().getSystemService(AccessibilityManager::class.java)

    @JvmStatic
    fun isAccessibilityEnbaled(): Boolean = manager.isEnabled

    /** A spoken-feedback service that explores by touch is on. */
    @JvmStatic
    fun isTalkBackEnabled(): Boolean = manager.isEnabled && manager.isTouchExplorationEnabled

    @JvmStatic
    fun register(listener: AccessibilityManager.TouchExplorationStateChangeListener) {
        manager.addTouchExplorationStateChangeListener(listener)
    }

    @JvmStatic
    fun unregister(listener: AccessibilityManager.TouchExplorationStateChangeListener) {
        manager.removeTouchExplorationStateChangeListener(listener)
    }

    /**
     * Runs the action once the view has taken the changes made now, so that a focus moved by it
     * lands on views as they are then shown.
     */
    @JvmStatic
    fun watchFocused(view: View, action: () -> Unit) {
        view.post { action() }
    }
}
