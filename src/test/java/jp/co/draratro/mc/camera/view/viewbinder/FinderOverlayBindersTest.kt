/*
 * Robolectric tests for two finder overlay binders: a level meter and a thermal notice, each bound
 * to state from CameraViewModel. setUp installs the test cameras and switches the shared settings
 * to PHOTO_PRO_M on the wide camera with focus magnification off. It then builds a
 * ComponentActivity and initializes the view model with a stub message controller. The stub
 * records every hint it is asked to show, so a test can check what a tap produced. Each state
 * change is followed by idle(), so LiveData observers and posted work reach the views before the
 * assertions run.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.SystemEventNotifier
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.DispCustom
import jp.co.draratro.mc.camera.configuration.parameters.DispCustomExtensionData
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationThermalNoticeBinding
import jp.co.draratro.mc.camera.databinding.HorizontalLevelMeterBinding
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.capability.TestCameras
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.hint.HintTextContent
import jp.co.draratro.mc.camera.view.hint.HintTextThermalWarning
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FinderOverlayBindersTest {
    private lateinit var settings: CameraProSetting
    private lateinit var activity: ComponentActivity
    private lateinit var viewModel: CameraViewModel
    /**
     * Fills only through the stub's showHintText; dialogs and hide requests are dropped.
     */
    private val hints = mutableListOf<HintTextContent>()
    private val messageController = object : MessageController {
        override fun showDialog(dialogId: DialogId, vararg options: Any) {}
        override fun showDialog(dialogId: DialogId, tag: String, vararg options: Any) {}
        override fun showHintText(hint: HintTextContent) {
            hints += hint
        }

        override fun hideHintText(title: String) {}
    }

    @Before
    fun setUp() {
        TestCameras.install()
        settings = CameraProSetting.getInstance()
        // The mode is set before the activity and view model exist, so the view model starts from
        // pro M mode on the wide camera.
        changeMode(CapturingMode.PHOTO_PRO_M, CameraId.WIDE)
        settings.set(CameraSettings.FOCUS_MAGNIFICATION, FocusMagnification.OFF)
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The provider is scoped to the activity, so later lookups from the same activity return
        // these same instances.
        viewModel = ViewModelProvider(activity)[CameraViewModel::class.java]
        viewModel.initialize(null, messageController)
    }

    private fun changeMode(mode: CapturingMode, cameraId: CameraId) {
        // The camera setting is switched before CAMERA_ID and CAPTURING_MODE are stored, and the
        // looper then idles so observers see the stored values.
        settings.changeCameraSetting(mode, cameraId)
        settings.set(CommonSettings.CAMERA_ID, cameraId)
        settings.set(CommonSettings.CAPTURING_MODE, mode)
        idle()
    }

    /**
     * idle() runs every task already due on the paused main looper without moving its clock
     * forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theLevelMeterShowsInTheCustomDisplayWithTheLevelChecked() {
        val binding = HorizontalLevelMeterBinding.inflate(activity.layoutInflater)
        // Data binding observes LiveData only while a lifecycle owner is set, so without this line
        // the root visibility would never change.
        binding.lifecycleOwner = activity
        // The binder is not kept; it wires itself to the binding and the level meter state.
        LevelMeterViewBinder(binding, viewModel.levelMeterUiState)
        val custom = DispCustomExtensionData()
        custom.set(DispCustom.LEVEL, true)
        settings.set(CommonSettings.DISP_CUSTOM_EXTENSION_DATA, custom)
        settings.set(CommonSettings.DISPLAY_MODE, DisplayMode.CUSTOM)
        // Level data and the custom display mode alone are not asserted; the meter is checked only
        // once a preview has started.
        viewModel.onCameraEvent(CameraEvent.PREVIEW_STARTED)
        idle()
        assertEquals(View.VISIBLE, binding.root.visibility)

        // a capture hides it, the next preview brings it back, another display mode hides it
        viewModel.onCameraEvent(CameraEvent.CAPTURE_STARTED)
        idle()
        assertEquals(View.GONE, binding.root.visibility)
        viewModel.onCameraEvent(CameraEvent.PREVIEW_STARTED)
        idle()
        assertEquals(View.VISIBLE, binding.root.visibility)
        settings.set(CommonSettings.DISPLAY_MODE, DisplayMode.NORMAL)
        idle()
        assertEquals(View.GONE, binding.root.visibility)
    }

    @Test
    fun theThermalNoticeShowsInCoolModeOutsideProModeAndATapBringsTheWarning() {
        val binding = FragmentCommonOperationThermalNoticeBinding.inflate(activity.layoutInflater)
        // The settings model and the thermal state both feed the notice's binding, so either one
        // can change its visibility.
        binding.cameraSettingsModel = viewModel.cameraSettingsModel
        binding.thermalUiState = viewModel.thermalUiState
        binding.lifecycleOwner = activity
        val orientation = ViewModelProvider(activity)[OrientationViewModel::class.java]
        ThermalNoticeViewBinder(binding, messageController, orientation)
        val notice = binding.root.findViewById<View>(R.id.thermal_notice_text)

        viewModel.onThermalStateChanged(SystemEventNotifier.ThermalStatus.WARNING)
        idle()
        // A warning alone leaves the notice hidden in pro M mode.
        assertEquals(View.GONE, notice.visibility)

        // changeMode idles the looper itself, so the notice is already visible in basic mode on
        // the back camera.
        changeMode(CapturingMode.PHOTO_BASIC, CameraId.BACK)
        assertEquals(View.VISIBLE, notice.visibility)
        notice.performClick()
        // single() throws unless exactly one hint was posted, so one tap must post exactly one
        // hint, and it must be a thermal warning.
        assertTrue(hints.single() is HintTextThermalWarning)

        // A return to normal status hides the notice again.
        viewModel.onThermalStateChanged(SystemEventNotifier.ThermalStatus.NORMAL)
        idle()
        assertEquals(View.GONE, notice.visibility)
    }
}
