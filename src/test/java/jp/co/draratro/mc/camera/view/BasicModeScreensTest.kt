/*
 * Drives the basic mode screens in a Robolectric activity and checks that user actions reach a
 * recording CameraOperator proxy and a recording MessageController. Each test first puts the
 * settings singleton into a capturing mode and camera through changeMode. It then mounts the
 * common operation fragment followed by the basic mode fragment, both wired to the same operator
 * and message controller. The proxy writes setSetting calls back into the settings store, so
 * screen state that follows the settings reacts to the screen's own operations. Tests then read
 * the calls list, the dialogs list, the settings and the view model's UI state.
 */
package jp.co.draratro.mc.camera.view

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.MessageType
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.setting.SettingsFactory
import jp.co.draratro.mc.camera.util.capability.TestCameras
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent
import jp.co.draratro.mc.camera.view.contentsview.ContentCache
import jp.co.draratro.mc.camera.view.fragment.BasicModeMainFragment
import jp.co.draratro.mc.camera.view.fragment.CommonOperationFragment
import jp.co.draratro.mc.camera.view.hint.HintTextContent
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel
import jp.co.draratro.mc.camera.view.viewmodel.CapturingUiMode
import jp.co.draratro.mc.camera.view.widget.DialPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class BasicModeScreensTest {
    /**
     * The settings singleton, fetched in setUp after the test cameras are installed; both the
     * operator proxy and changeMode write to it.
     */
    private lateinit var settings: CameraProSetting
    private lateinit var activity: FragmentActivity
    private lateinit var viewModel: CameraViewModel

    /** Each call to the operator: its name and arguments. */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Dialog ids in the order either showDialog overload received them; the consent test compares
     * the whole list.
     */
    private val dialogs = mutableListOf<DialogId>()

    /** Applies settings as the controller does, zooms, and takes any lens. */
    private val operator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CameraOperator::class.java)) { _, method, args ->
        calls += method.name to (args?.toList() ?: emptyList())
        // Every call is logged before it is answered. The boolean queries listed here answer true
        // so zoom and lens controls stay usable, and all other methods return null.
        when (method.name) {
            "setSetting" -> {
                @Suppress("UNCHECKED_CAST")
                settings.set(args!![0] as SettingKey.Key<Any>, args[1])
                null
            }
            "isZoomSupported", "setLens", "canSetLens", "isFocusMagnifying" -> true
            else -> null
        }
    } as CameraOperator

    /**
     * Keeps only dialog ids; hint text calls are accepted and ignored.
     */
    private val messageController = object : MessageController {
        override fun showDialog(dialogId: DialogId, vararg options: Any) {
            dialogs += dialogId
        }

        override fun showDialog(dialogId: DialogId, tag: String, vararg options: Any) {
            dialogs += dialogId
        }

        override fun showHintText(hint: HintTextContent) {}

        override fun hideHintText(title: String) {}
    }

    @Before
    fun setUp() {
        // Order matters: the test cameras are installed before the settings are fetched, and the
        // mode is applied before the activity and view model are created.
        TestCameras.install()
        settings = CameraProSetting.getInstance()
        changeMode(CapturingMode.PHOTO_BASIC, CameraId.BACK)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        viewModel = ViewModelProvider(activity)[CameraViewModel::class.java]
    }

    private fun changeMode(mode: CapturingMode, cameraId: CameraId) {
        // Loads the settings for the mode and camera first, then stores the camera id and mode;
        // idle runs whatever the changes posted to the main looper before the test looks at views.
        settings.changeCameraSetting(mode, cameraId)
        settings.set(CommonSettings.CAMERA_ID, cameraId)
        settings.set(CommonSettings.CAPTURING_MODE, mode)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(fragment: Fragment) {
        // commitNow attaches the fragment synchronously; the following idle flushes work its views
        // post to the main looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
    }

    /** As the controller does: the common operation screen, which hands on the operator, then the basic one. */
    private fun showBasicMode(): View {
        // Both fragments share one operator, so calls from either land in the same calls list.
        show(CommonOperationFragment.newInstance().apply {
            cameraOperator = operator
            messageController = this@BasicModeScreensTest.messageController
        })
        val fragment = BasicModeMainFragment.newInstance().apply {
            cameraOperator = operator
            messageController = this@BasicModeScreensTest.messageController
            // Storage comes from the application object, the same storage the consent test writes
            // its never-show flags to.
            storage = (this@BasicModeScreensTest.activity.application as CameraApplication).storage
            contentCache = ContentCache()
        }
        show(fragment)
        return fragment.requireView()
    }

    /**
     * Exactly one of the three seamless lens containers must be visible; single throws when none
     * or more than one is.
     */
    private fun View.visibleSeamless(): View =
        listOf(R.id.seamless_lens, R.id.seamless_lens_bokeh, R.id.seamless_lens_video_mf_hdr)
            .map { findViewById<View>(it) }.single { it.visibility == View.VISIBLE }

    @Test
    fun basicModeZoomsAndChangesLensThroughTheOperator() {
        val root = showBasicMode()
        val seamless = root.visibleSeamless()
        assertEquals(R.id.seamless_lens, seamless.id)
        assertEquals(View.GONE, root.findViewById<View>(R.id.lens).visibility)

        // the jump buttons carry the optical zoom labels; one away from the current step zooms
        val jumpButtons = seamless.findViewById<LinearLayout>(R.id.zoom_jump_buttons)
        // At least two jump buttons are required; the last one is clicked, and jumpZoomStep must
        // then be the latest operator call.
        assertTrue(jumpButtons.childCount > 1)
        (0 until jumpButtons.childCount).map { jumpButtons.getChildAt(it) as Button }.last().performClick()
        assertEquals("jumpZoomStep", calls.last().first)

        // the macro modes keep lens buttons: another lens's main circle switches to it
        changeMode(CapturingMode.PHOTO_MACRO, CameraId.TELE)
        // The mode is switched under the already shown root, so the screen must follow the
        // settings change without being rebuilt, and the lens buttons become visible.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.lens).visibility)
        root.findViewById<View>(R.id.lens).findViewById<View>(R.id.slider_wide)
            .findViewById<View>(R.id.main_circle).performClick()
        // Takes the latest setLens call; its first argument is an android.util.Pair whose first
        // element is the target camera, WIDE for the wide slider.
        val setLens = calls.last { it.first == "setLens" }.second
        assertEquals(CameraId.WIDE, (setLens[0] as android.util.Pair<*, *>).first)

        // the bokeh modes zoom with the bokeh slider alone
        changeMode(CapturingMode.VIDEO_BOKEH, CameraId.BACK)
        // The bokeh container must now be the only visible seamless container.
        assertEquals(R.id.seamless_lens_bokeh, root.visibleSeamless().id)
    }

    @Test
    fun streamingQuickSettingSetsTheChosenDestination() {
        // The mode is set before the screens are shown, so the basic screen starts in streaming
        // mode.
        changeMode(CapturingMode.VIDEO_STREAMING, CameraId.BACK)
        val root = showBasicMode()
        val panel = root.findViewById<View>(R.id.streaming_quick_setting_panel)
        assertEquals(View.GONE, panel.visibility)
        // The panel is opened through the view model's UI state rather than the top pane button,
        // which first asks for any pending consent.
        viewModel.basicModeCommonUiState.toggleStreamingQuickSettingVisible()
        idle()
        assertEquals(View.VISIBLE, panel.visibility)

        val options = panel.findViewById<RecyclerView>(R.id.streaming_item_options)
        // Finds an option row by its visible text; single fails if the label is missing or
        // repeated.
        fun option(text: String) = (0 until options.childCount)
            .map { options.getChildAt(it).findViewById<TextView>(R.id.option_text) }
            .single { it.text == text }
        option("RTMP URL").performClick()
        idle()
        // The chosen destination must reach the settings store, and the list must mark only that
        // row as selected.
        assertEquals(StreamingConnectMode.RTMP_URL, settings[CommonSettings.STREAMING_CONNECT_MODE])
        assertTrue(option("RTMP URL").isSelected)
        assertTrue(!option("YouTube").isSelected)
    }

    @Test
    fun theStreamingQuickSettingAsksEachPendingConsentFirst() {
        changeMode(CapturingMode.VIDEO_STREAMING, CameraId.BACK)
        val root = showBasicMode()
        // Each click with a consent still pending shows that consent's dialog instead of opening
        // the panel.
        val button = root.findViewById<View>(R.id.top_pane).findViewById<View>(R.id.streaming_quick_setting)
        // Marks a message type as never to be shown again in settings built over the application's
        // storage, then saves them.
        fun neverShowAgain(type: MessageType) = SettingsFactory.create(activity, (activity.application as CameraApplication).storage)
            .messageSettings.apply { setNeverShow(type, true) }.save()
        // Trace: click one shows the notes-on-use dialog; once that is marked, click two shows the
        // privacy policy dialog; once both are marked, click three shows nothing new and opens the
        // panel.
        button.performClick()
        neverShowAgain(MessageType.STREAMING_NOTES_ON_USE_CHECK)
        button.performClick()
        neverShowAgain(MessageType.STREAMING_PRIVACY_POLICY_CHECK)
        idle()
        assertEquals(listOf(DialogId.STREAMING_NOTES_ON_USE_CHECK, DialogId.STREAMING_PRIVACY_POLICY_CHECK), dialogs)
        // Neither of the first two clicks opened the panel.
        assertEquals(false, viewModel.basicModeCommonUiState.showStreamingQuickSetting.value)
        // with every consent given the panel opens
        button.performClick()
        idle()
        // The dialog count stays at 2, so the third click asked for nothing.
        assertEquals(2, dialogs.size)
        assertEquals(true, viewModel.basicModeCommonUiState.showStreamingQuickSetting.value)
    }

    @Test
    fun theCaptureButtonTakesAPhotoAndTheModeDialPicksAMode() {
        val root = showBasicMode()
        // The shutter is expected to be enabled only after the preview-started event reaches the
        // view model.
        viewModel.onCameraEvent(CameraEvent.PREVIEW_STARTED)
        idle()
        val shutter = root.findViewById<View>(R.id.capture_buttons).findViewById<View>(R.id.single_shooting)
        assertTrue(shutter.isEnabled)
        val now = SystemClock.uptimeMillis()
        // The shutter is driven by raw touch events, a down and then an up 10 ms later at the same
        // point, rather than by performClick.
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
        assertTrue(calls.any { it.first == "takeSnapshot" })

        val dial = activity.findViewById<DialPicker>(R.id.mode_dial_picker)
        // The dial position is an index into CapturingUiMode.getTabModes(), so PHOTO's index there
        // is the expected starting position.
        assertEquals(CapturingUiMode.getTabModes().indexOf(CapturingUiMode.PHOTO), dial.selectedItemPosition)
        // Clicking VIDEO's index must update the mode dial UI state in the view model.
        dial.performItemClick(CapturingUiMode.getTabModes().indexOf(CapturingUiMode.VIDEO))
        assertEquals(CapturingUiMode.VIDEO, viewModel.modeDialUiState.capturingUiMode.value)
    }
}
