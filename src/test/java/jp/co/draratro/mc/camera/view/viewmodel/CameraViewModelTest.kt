/*
 * Drives a CameraViewModel inside a Robolectric activity by writing to the CameraProSetting
 * singleton and by feeding it camera events, then checks the LiveData and UI-state objects it
 * exposes. setUp installs the test cameras and switches to PHOTO_PRO_M on the wide camera before
 * the view model exists. It then initializes the view model with a message controller that records
 * each requested dialog id. Each LiveData under test gets a permanent no-op observer before the
 * step that should change it. Between setting writes and reads the main looper is idled, so work
 * queued on it has run before a value is asserted.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.capability.TestCameras
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.hint.HintTextContent
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState.Menu
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState.FnType
import jp.co.draratro.mc.camera.view.uistate.WbSubmenuType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraViewModelTest {
    private lateinit var settings: CameraProSetting
    private lateinit var viewModel: CameraViewModel
    /**
     * Every dialog id the view model asks to show, in order, from either showDialog overload. The
     * computational-mode step compares the whole list, so a dialog shown by any earlier step of
     * that test would fail it.
     */
    private val dialogs = mutableListOf<DialogId>()

    @Before
    fun setUp() {
        TestCameras.install()
        settings = CameraProSetting.getInstance()
        // The mode is switched before the view model is created, so the view model starts from
        // PHOTO_PRO_M on the wide camera.
        changeMode(CapturingMode.PHOTO_PRO_M, CameraId.WIDE)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        viewModel = ViewModelProvider(activity)[CameraViewModel::class.java]
        // Hint requests are dropped; only dialogs are recorded.
        viewModel.initialize(null, object : MessageController {
            override fun showDialog(dialogId: DialogId, vararg options: Any) {
                dialogs += dialogId
            }

            override fun showDialog(dialogId: DialogId, tag: String, vararg options: Any) {
                dialogs += dialogId
            }

            override fun showHintText(hint: HintTextContent) {}

            override fun hideHintText(title: String) {}
        })
    }

    /** As the controller switches the capturing mode. */
    private fun changeMode(mode: CapturingMode, cameraId: CameraId) {
        // The camera-specific settings are switched first, then the camera id and the capturing
        // mode are set in that order. Only then does idle() run what those writes queued, so
        // callers can read state right after.
        settings.changeCameraSetting(mode, cameraId)
        settings.set(CommonSettings.CAMERA_ID, cameraId)
        settings.set(CommonSettings.CAPTURING_MODE, mode)
        idle()
    }

    /**
     * Derived LiveData, such as those built by map, switchMap or MediatorLiveData, only update
     * while they have an active observer. observeForever with an empty body keeps the receiver
     * active for the rest of the test, since it is never removed.
     */
    private fun <T> LiveData<T>.observed(): LiveData<T> = also { it.observeForever { } }

    /**
     * Runs the tasks queued on the main looper up to now; every assertion that follows a setting
     * write depends on it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun settingChangesReachTheUiStates() {
        val isoOptions = viewModel.proModeBottomPaneUiState.isoOptions.observed().value!!
        val isoProgress = viewModel.proModeBottomPaneUiState.isoProgress.observed()
        // The progress is expected to be the index of the chosen option: writing the third entry,
        // isoOptions[2], must give progress 2.
        settings.set(CameraSettings.ISO, isoOptions[2])
        idle()
        assertEquals(2, isoProgress.value)

        val fnChanged = mutableListOf<Unit>()
        viewModel.proModeFnUiState.fnRelatedSettingChangedEvent.observeForever { fnChanged += it }
        settings.set(CameraSettings.WHITE_BALANCE, WhiteBalance.DAYLIGHT)
        // the camera side tells of the applied setting
        viewModel.onCameraSettingsChanged(settings.createCameraSettingsHolder(), listOf(CameraSettings.WHITE_BALANCE.name))
        // No idle() comes between onCameraSettingsChanged and this check, so exactly one event
        // must be fired before that call returns.
        assertEquals(1, fnChanged.size)
        val wbItems = viewModel.proModeFnUiState.createSubmenuDataSet(FnType.WB)
        // getSelectedPosition gives the index in wbItems of the selected item, and that item's
        // value must be the DAYLIGHT written above.
        assertEquals(WhiteBalance.DAYLIGHT, wbItems[viewModel.proModeFnUiState.getSelectedPosition(wbItems)].itemValue)

        // computational photography takes single photos: in a burst its Fn item asks for the
        // dialog instead of its menu
        val menu = viewModel.proModeCommonUiState.currentMenuState.observed()
        viewModel.proModeCommonUiState.launchFnSubmenu(FnType.COMPUTATIONAL_MODE)
        idle()
        assertEquals(Menu.PopupFnSubmenu(FnType.COMPUTATIONAL_MODE, true), menu.value)
        // Closing first makes the second launch start from no open menu, so Menu.None below shows
        // that the launch itself opened nothing.
        viewModel.proModeCommonUiState.closeAllSubmenu()
        settings.set(CameraSettings.DRIVE_MODE, DriveMode.BURST_SHOT_HIGH)
        idle()
        viewModel.proModeCommonUiState.launchFnSubmenu(FnType.COMPUTATIONAL_MODE)
        idle()
        // The list must hold this single id; no earlier step of the test may have shown a dialog.
        assertEquals(listOf(DialogId.COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_DRIVE_MODE), dialogs)
        assertEquals(Menu.None, menu.value)

        val recordingEnabled = viewModel.captureControlUiState.recordingButtonEnabled.observed()
        // recordingEnabled observes before the switch to VIDEO_BASIC on the back camera, so it
        // follows the change.
        changeMode(CapturingMode.VIDEO_BASIC, CameraId.BACK)
        viewModel.onCameraEvent(CameraEvent.PREVIEW_STARTED)
        // These checks follow onCameraEvent with no idle() between, so preview start must set the
        // states before it returns. The UI mode is derived from the mode the settings model now
        // holds. Recording is expected enabled and single shooting disabled in this video mode.
        assertEquals(CapturingUiMode.VIDEO,
            viewModel.modeDialUiState.getCapturingUiMode(viewModel.cameraSettingsModel.capturingMode.value!!))
        assertEquals(true, recordingEnabled.value)
        assertEquals(ControlState.Disable, viewModel.captureControlUiState.singleShootingButtonState.value)
    }

    @Test
    fun recordingEventsDriveCaptureControlAndIndicators() {
        changeMode(CapturingMode.VIDEO_STREAMING, CameraId.BACK)
        val capture = viewModel.captureControlUiState
        // All three observers are attached before any recording event, so their values track each
        // step.
        val durationVisible = viewModel.viewFinderUiState.isRecordingDurationVisible.observed()
        val duration = viewModel.viewFinderUiState.recordingDuration.observed()
        val bitrateVisible = viewModel.indicatorUiState.isBitrateVisible.observed()

        viewModel.onCameraEvent(CameraEvent.PREVIEW_STARTED)
        assertEquals(ControlState.Ready, capture.recordingButtonState.value)
        viewModel.onCameraEvent(CameraEvent.RECORDING_STARTED)
        // 65,000 ms is 65 s, which reads as 1 minute and 05 seconds, "1:05".
        viewModel.onRecordingProgress(65_000)
        assertEquals(ControlState.Record.Recording, capture.recordingButtonState.value)
        assertEquals(true, durationVisible.value)
        assertEquals("1:05", duration.value)
        assertEquals(true, bitrateVisible.value)

        // After the stop the button is expected in Record.Stopping rather than back at Ready,
        // while the duration and the bitrate indicator hide at once.
        viewModel.onCameraEvent(CameraEvent.RECORDING_STOPPED)
        assertEquals(ControlState.Record.Stopping, capture.recordingButtonState.value)
        assertEquals(false, durationVisible.value)
        assertEquals(false, bitrateVisible.value)
    }

    @Test
    fun levelMeterShowsOnlyWhileTheCameraIsIdle() {
        // The CUSTOM display mode is set and idled before observing, and under it the meter is
        // expected to show at preview start.
        settings.set(CommonSettings.DISPLAY_MODE, DisplayMode.CUSTOM)
        idle()
        val levelMeterVisible = viewModel.levelMeterUiState.isLevelMeterVisible.observed()
        viewModel.onCameraEvent(CameraEvent.PREVIEW_STARTED)
        assertEquals(true, levelMeterVisible.value)
        viewModel.onCameraEvent(CameraEvent.CAPTURE_STARTED)
        assertEquals(false, levelMeterVisible.value)
        // Back in preview the meter could show again, but opening the Fn area keeps it hidden,
        // which the check after idling confirms.
        viewModel.onCameraEvent(CameraEvent.PREVIEW_STARTED)
        viewModel.proModeCommonUiState.onFnButtonClicked()
        idle()
        assertEquals(false, levelMeterVisible.value)
    }

    @Test
    fun fnMenusStackAndStepBack() {
        val common = viewModel.proModeCommonUiState
        val menu = common.currentMenuState.observed()
        val fnArea = common.fnAreaVisible.observed()
        val wbBar = common.isWhiteBalanceStateBarOpened.observed()
        // Opening Fn shows the Fn area; entering the WB submenu and then its palette hides that
        // area and opens the white-balance state bar.
        common.onFnButtonClicked()
        idle()
        assertEquals(true, fnArea.value)
        common.launchFnSubmenu(FnType.WB)
        common.launchWbFnSubmenu(WbSubmenuType.PALETTE)
        idle()
        assertEquals(false, fnArea.value)
        assertEquals(true, wbBar.value)
        // Each backOneStep goes up one level: first from the palette to the WB select submenu,
        // closing the bar, then from there back to the Fn area.
        common.backOneStep()
        idle()
        assertEquals(Menu.WBFnSubmenu(WbSubmenuType.SELECT), menu.value)
        assertEquals(false, wbBar.value)
        common.backOneStep()
        idle()
        assertEquals(true, fnArea.value)

        // each popup submenu puts its own title on the label
        val title = common.fnItemLabelTitleTextId.observed()
        // METERING is opened and closed first, so the title check proves the label follows the
        // latest popup instead of keeping METERING's.
        common.launchFnSubmenu(FnType.METERING)
        idle()
        common.backOneStep()
        common.launchFnSubmenu(FnType.LOW_LIGHT_MODE)
        idle()
        assertEquals(Menu.PopupFnSubmenu(FnType.LOW_LIGHT_MODE, false), menu.value)
        assertEquals(R.string.camera_strings_fn_low_light_mode_txt, title.value)
    }
}
