/*
 * Checks the display flash controller on a plain Robolectric activity. A show before enable leaves
 * the screen hidden. A show after enable displays it over the activity with a white background,
 * and hide removes it again.
 */
package jp.co.draratro.mc.camera.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.device.CameraInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisplayFlashControllerTest {

    @Test
    fun theFlashScreenCoversTheActivityOnlyWhileEnabledAndShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val flash = DisplayFlashController(activity)
        // The flash screen is the parent of the shield view that the controller places in the
        // activity.
        val screen = activity.findViewById<View>(R.id.display_flash_screen_shield).parent as View

        // Without enable(true), this show leaves nothing displayed.
        flash.show(CameraInfo.CameraId.FRONT)
        assertFalse(flash.isDisplayed)
        assertEquals(View.GONE, screen.visibility)

        flash.enable(true)
        flash.setColor(256, 0, 0)
        flash.show(CameraInfo.CameraId.FRONT)
        assertTrue(flash.isDisplayed)
        assertEquals(View.VISIBLE, screen.visibility)
        assertEquals(Color.WHITE, (screen.background as ColorDrawable).color)

        flash.hide()
        assertFalse(flash.isDisplayed)
        assertEquals(View.GONE, screen.visibility)
    }
}
