/*
 * Mounts the More-modes grid fragment with a proxy CameraOperator that records setCapturingMode,
 * lays the grid out, and taps the third entry. The settings are first put into PHOTO_BASIC on BACK
 * with the test cameras. The view model is initialized with the same operator and message
 * controller before the fragment is added.
 */
package jp.co.draratro.mc.camera.view.fragment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.capability.TestCameras
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.ScreenLauncher
import jp.co.draratro.mc.camera.view.hint.HintTextContent
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The More-modes grid in an activity: a tap on a mode changes to it through the CameraOperator. */
@RunWith(RobolectricTestRunner::class)
class MoreModeSelectionTest {
    @Test
    fun gridPicksAMode() {
        TestCameras.install()
        CameraProSetting.getInstance().changeCameraSetting(CapturingMode.PHOTO_BASIC, CameraId.BACK)
        val modes = mutableListOf<CapturingMode>()
        // Only setCapturingMode is recorded, and its first argument is the mode.
        val operator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CameraOperator::class.java)) { _, method, args ->
            if (method.name == "setCapturingMode") modes += args[0] as CapturingMode
            // A proxy that returns null for a primitive boolean method throws
            // NullPointerException, so boolean methods answer false and all others return null.
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as CameraOperator
        val messages = object : MessageController {
            override fun showDialog(dialogId: DialogId, vararg options: Any) {}
            override fun showDialog(dialogId: DialogId, tag: String, vararg options: Any) {}
            override fun showHintText(hint: HintTextContent) {}
            override fun hideHintText(title: String) {}
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A ViewModelProvider scoped to the activity returns this same initialized instance on any
        // later lookup with that activity.
        ViewModelProvider(activity)[CameraViewModel::class.java].initialize(operator, messages)
        val fragment = MoreModeSelectionFragment.newInstance().apply {
            cameraOperator = operator
            messageController = messages
            screenLauncher = object : ScreenLauncher {
                override fun launchMemoryRecall() {}
                override fun launchCameraSettings() {}
                override fun launchGoogleLensActivity() {}
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val grid = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(jp.co.draratro.mc.camera.R.id.mode_selector)
        // RecyclerView creates view holders only when it is laid out, so it is measured and laid
        // out by hand at 1080 by 1920; without this, findViewHolderForAdapterPosition would return
        // null.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        // Tele macro, high resolution, bokeh video, live streaming (no panorama app here).
        assertEquals(4, grid.adapter!!.itemCount)
        // Position 2 is the third entry in the listed order, bokeh video, so VIDEO_BOKEH must be
        // the only mode set.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(listOf(CapturingMode.VIDEO_BOKEH), modes)
    }
}
