/*
 * Puts the settings into PHOTO_PRO_M on WIDE, mounts the pro mode main fragment, and drives its
 * controls by clicks, touches and view model calls. The operator proxy logs every call and writes
 * setSetting and setCapturingMode into the settings store. Each operation therefore shows up both
 * in the calls list and as a changed setting the screen then reacts to. The view model is
 * initialized with the proxy and told the preview has started before the fragment is added, and
 * the fragment's private binding is read by reflection to reach its views.
 */
package jp.co.draratro.mc.camera.view.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance
import jp.co.draratro.mc.camera.databinding.FragmentProModeMainBinding
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.util.capability.TestCameras
import jp.co.draratro.mc.camera.storage.Storage
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.ScreenLauncher
import jp.co.draratro.mc.camera.view.contentsview.ContentCache
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.hint.HintTextContent
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState
import jp.co.draratro.mc.camera.view.viewbinder.LensViewBinder
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pro mode screen: ProModeMainFragment in an activity, driven by CameraViewModel and the
 * settings store, its user operations going out through a CameraOperator that applies settings
 * the way the controller does.
 */
@RunWith(RobolectricTestRunner::class)
class ProModeTest {
    /**
     * Fetched from CameraProSetting on every access rather than stored.
     */
    private val settings get() = CameraProSetting.getInstance()
    /**
     * Operator calls as method name and argument list, in call order.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private lateinit var binding: FragmentProModeMainBinding
    private lateinit var viewModel: CameraViewModel
    private val messages = object : MessageController {
        override fun showDialog(dialogId: DialogId, vararg options: Any) {}
        override fun showDialog(dialogId: DialogId, tag: String, vararg options: Any) {}
        override fun showHintText(hint: HintTextContent) {}
        override fun hideHintText(title: String) {}
    }

    @Before
    fun setUp() {
        TestCameras.install()
        // Loads the settings for PHOTO_PRO_M on WIDE before storing the camera id and mode
        // themselves.
        settings.changeCameraSetting(CapturingMode.PHOTO_PRO_M, CameraId.WIDE)
        settings.set(CommonSettings.CAMERA_ID, CameraId.WIDE)
        settings.set(CommonSettings.CAPTURING_MODE, CapturingMode.PHOTO_PRO_M)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val operator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CameraOperator::class.java)) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            @Suppress("UNCHECKED_CAST")
            when (method.name) {
                "setSetting" -> settings.set(args[0] as SettingKey.Key<Any>, args[1])
                "setCapturingMode" -> settings.set(CommonSettings.CAPTURING_MODE, args[0] as CapturingMode)
            }
            // Boolean methods answer false, since a proxy returning null for a primitive boolean
            // throws NullPointerException; all others return null.
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as CameraOperator
        viewModel = ViewModelProvider(activity)[CameraViewModel::class.java]
        viewModel.initialize(operator, messages)
        // Reports preview started before the fragment exists, so the screen comes up as if the
        // camera were already previewing.
        viewModel.cameraStatusModel.onCameraEvent(CameraEventListener.CameraEvent.PREVIEW_STARTED)
        val fragment = ProModeMainFragment.newInstance().apply {
            cameraOperator = operator
            screenLauncher = object : ScreenLauncher {
                override fun launchMemoryRecall() {}
                override fun launchCameraSettings() {}
                override fun launchGoogleLensActivity() {}
            }
            messageController = messages
            storage = Storage()
            contentCache = ContentCache()
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        // _binding is private to the fragment, so reflection reads it once the views exist after
        // commitNow and idle.
        binding = ProModeMainFragment::class.java.getDeclaredField("_binding")
            .apply { isAccessible = true }.get(fragment) as FragmentProModeMainBinding
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Direct children in index order, used to search button rows and option lists.
     */
    private fun ViewGroup.children() = (0 until childCount).map { getChildAt(it) }

    @Test
    fun proModeControlsSetTheCamera() {
        // The shutter speed dial: a step to the right sets the next speed.
        val ss = binding.bottomMainDial.fragmentOperationRightPaneCtrlSs
        // The value before the click, so the test can show the click changed the setting and did
        // not only call the operator.
        val before = settings[CameraSettings.SHUTTER_SPEED]
        ss.arrowRightButton.performClick()
        idle()
        // The most recent setSetting call must carry the SHUTTER_SPEED key as its first argument.
        assertEquals(CameraSettings.SHUTTER_SPEED, calls.last { it.first == "setSetting" }.second[0])
        assertTrue(before != settings[CameraSettings.SHUTTER_SPEED])

        // Fn opens the Fn menu, its white balance button the white balance list, an entry sets it.
        binding.bottomArea.fnButton.performClick()
        idle()
        // The white balance button is found by its type in either Fn row, so the test does not
        // depend on which row or slot holds it.
        val wbButton = (binding.fnArea.fnRow1.children() + binding.fnArea.fnRow2.children())
            .first { it is jp.co.draratro.mc.camera.view.widget.WhiteBalanceFnButton }
        wbButton.performClick()
        idle()
        assertEquals(View.VISIBLE, binding.wbFnSubmenu.wbSelected.root.visibility)
        val options = (binding.wbFnSubmenu.wbSelected.root as ViewGroup).getChildAt(0) as ViewGroup
        // The cloudy option is matched by its content description, which must equal the text of
        // WhiteBalance.CLOUDY's label resource.
        val cloudy = options.children().first {
            it.contentDescription == binding.root.context.getString(WhiteBalance.CLOUDY.textId)
        }
        cloudy.performClick()
        idle()
        assertEquals(WhiteBalance.CLOUDY, settings[CameraSettings.WHITE_BALANCE])

        // The capturing mode menu from the top pane's mode button changes the pro mode.
        binding.topPane.mode.performClick()
        idle()
        val menu = binding.proModeCapturingModeMenu.root as ViewGroup
        // The menu must be open. Child 2 of its first child group is then tapped; it is expected
        // to be PHOTO_PRO_S, and the tap must set that mode and close the menu.
        assertEquals(View.VISIBLE, menu.visibility)
        (menu.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        idle()
        assertEquals(CapturingMode.PHOTO_PRO_S, settings[CommonSettings.CAPTURING_MODE])
        assertEquals(View.GONE, menu.visibility)

        // In manual focus, holding FAR moves the slider and the focus distance with it.
        settings.set(CameraSettings.FOCUS_MODE, FocusMode.MF)
        // Focus mode was written straight into the settings store, so no setSetting call is logged
        // for it; idle lets the screen react before FAR is touched.
        idle()
        val far = binding.proModeMfSlider.mfSlider.mfSliderFar
        val now = SystemClock.uptimeMillis()
        far.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // 200 ms of looper time pass while FAR is held, so work scheduled during the hold runs
        // before the up event.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        far.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertTrue(binding.proModeMfSlider.mfSlider.mfSliderSeekBar.progress > 0)
        assertTrue(calls.any { it.first == "changeFocusDistance" })
    }

    /** A lens binder made on the running screen takes the replayed create and resume at once. */
    @Test
    fun lensBinderMadeOnTheRunningScreenBinds() {
        // Passes as long as constructing the binder on the already resumed screen and idling throw
        // nothing; there is no assertion.
        LensViewBinder(binding.proModeLens, LensViewBinder.LensSliderType.PRO)
        idle()
    }

    /** A value picked on a popup Fn submenu is set; a tap on the selected one steps back to the Fn menu. */
    @Test
    fun popupFnSubmenuSetsAndStepsBack() {
        val common = viewModel.proModeCommonUiState
        // Opens the Fn menu and then the focus mode submenu through the UI state, not by clicks.
        common.onFnButtonClicked()
        common.launchFnSubmenu(ProModeFnUiState.FnType.FOCUS_MODE)
        idle()
        // The picker position is taken from the view model's data set, so this index must match
        // the order in which the picker shows its items.
        val items = viewModel.proModeFnUiState.createSubmenuDataSet(ProModeFnUiState.FnType.FOCUS_MODE)
        val mf = items.indexOfFirst { it.itemValue == FocusMode.MF }
        val picker = binding.popUpSubmenu.valueArea.picker
        picker.performItemClick(mf)
        idle()
        assertEquals(FocusMode.MF, settings[CameraSettings.FOCUS_MODE])
        assertTrue(common.currentMenuState.value is ProModeCommonUiState.Menu.PopupFnSubmenu)
        // A second tap on MF, now the selected value, must return the menu state to the Fn menu.
        picker.performItemClick(mf)
        idle()
        assertEquals(ProModeCommonUiState.Menu.FnMenu, common.currentMenuState.value)
    }
}
