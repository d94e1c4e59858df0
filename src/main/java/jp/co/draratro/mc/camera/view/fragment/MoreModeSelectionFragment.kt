/*
 * Shows a three-column grid of extra capture modes, each built from the modes that are available
 * on this device, and turns a tap into a capturing-mode change or, for panorama, a launch of a
 * separate camera activity. The view models supply status-indicator state, orientation and
 * mode-dial state. Observers keep the grid rotated and offset for the current orientation, move
 * accessibility focus to the first item when the more UI opens, and switch off flash or photo
 * light while a mode is being picked. Listeners registered in onCreateView and onViewCreated are
 * removed in onDestroyView.
 */
package jp.co.draratro.mc.camera.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import jp.co.draratro.mc.camera.CameraActivity
import jp.co.draratro.mc.camera.LaunchTrigger
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.Flash
import jp.co.draratro.mc.camera.configuration.parameters.PhotoLight
import jp.co.draratro.mc.camera.databinding.FragmentMoreModeSelectionBinding
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.idd.event.IddContext
import jp.co.draratro.mc.camera.idd.event.IddLaunchEvent
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddMode
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.ScreenLauncher
import jp.co.draratro.mc.camera.view.addon.AddonAdapter
import jp.co.draratro.mc.camera.view.addon.AddonItem
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.modeselector.LaunchCameraIntentBuilder
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.viewbinder.StatusIndicatorViewBinder
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel
import jp.co.draratro.mc.camera.view.viewmodel.CapturingMoreUiMode
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.viewmodel.getActivityViewModelProvider
import jp.co.draratro.mc.camera.view.viewmodel.getViewModelProvider

class MoreModeSelectionFragment : Fragment() {

    private var _binding: FragmentMoreModeSelectionBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * The three lateinit fields must be assigned by the owner before an item is tapped or the
     * flash observer runs, or access throws.
     */
    lateinit var cameraOperator: CameraOperator
    lateinit var messageController: MessageController
    lateinit var screenLauncher: ScreenLauncher

    /**
     * Looked up again on every access, so requireActivity throws if this is read while the
     * fragment is detached.
     */
    private val cameraViewModel: CameraViewModel
        get() = requireActivity().getViewModelProvider()[CameraViewModel::class.java]

    private val orientationViewModel: OrientationViewModel
        get() = requireActivity().getActivityViewModelProvider()[OrientationViewModel::class.java]

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMoreModeSelectionBinding.inflate(inflater, container, false)
        // Paired with the unregister call in onDestroyView.
        AccessibilityUtil.register(touchExplorationStateChangeListener)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the order of moreModes but drops modes unavailable in this context, and each
        // item's click routes back into onItemClicked with its own mode.
        val addonItems = CapturingMoreUiMode.moreModes
            .filter { CapturingMoreUiMode.isModeAvailable(it, binding.root.context) }
            .map { mode ->
                AddonItem(
                    mode.labelResId,
                    mode.accessibilityResId,
                    mode.iconResId,
                    { onItemClicked(mode) }
                )
            }

        binding.modeSelector.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = AddonAdapter(context, addonItems)
        }

        binding.moreIndicator.apply {
            lifecycleOwner = viewLifecycleOwner
            systemStatusModel = cameraViewModel.systemStatusModel
            orientationViewModel = this@MoreModeSelectionFragment.orientationViewModel
            indicatorUiState = cameraViewModel.indicatorUiState
            // Built only after all four binding variables are set, so it sees complete state.
            StatusIndicatorViewBinder(this)
        }

        cameraViewModel.modeDialUiState.isMoreUiMode.observe(viewLifecycleOwner) { moreUiMode ->
            // アクセシビリティ対応
            // レイアウト完了後にフォーカスを設定するため、ViewTreeObserverを使う
            if (moreUiMode) {
                // The listener removes itself on its first call, so focus moves only once each
                // time more mode turns on, after the grid has laid out its children.
                binding.modeSelector.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.modeSelector.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.modeSelector[0].requestFocus()
                        binding.modeSelector[0].sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                })
            }
        }

        // Rotation and translation are applied together so the grid keeps its offset when the
        // orientation flips.
        orientationViewModel.layoutOrientation.observe(viewLifecycleOwner) { orientation ->
            binding.modeSelector.rotation = orientation.toRotation()
            changeModeSelectorLayout(orientation)
        }

        // The third value is true only while the more UI is shown and the settings are not yet in
        // a more mode. For example, with isMoreUiMode true, isMore false and flash LED_ON behind a
        // visible flash button, the flash is set to OFF.
        LiveDataMediators.notNulls(
            cameraViewModel.flashUiState.flashModeButtonVisible,
            cameraViewModel.flashUiState.photoLightButtonVisible,
            cameraViewModel.modeDialUiState.isMoreUiMode,
            cameraViewModel.cameraSettingsModel.isMore
        ) { flashModeButtonVisible, photoLightButtonVisible, isMoreUiMode, isMore ->
            Triple(flashModeButtonVisible == true, photoLightButtonVisible == true, isMoreUiMode && !isMore)
        }.observe(viewLifecycleOwner) {
            val (flashModeButtonVisible, photoLightButtonVisible, isMoreModeSelecting) = it
            if (isMoreModeSelecting) {
                // Moreモード選択中はフラッシュ/フォトライトを消灯する
                if (flashModeButtonVisible && cameraViewModel.cameraSettingsModel.flash.value == Flash.LED_ON) {
                    cameraOperator.setSetting(CameraSettings.FLASH, Flash.OFF)
                }
                if (photoLightButtonVisible && cameraViewModel.cameraSettingsModel.photoLight.value == PhotoLight.ON) {
                    cameraOperator.setSetting(CameraSettings.PHOTO_LIGHT, PhotoLight.OFF)
                }
            }
        }

        // Measured sizes change after layout, so the landscape offset is recomputed on every
        // layout pass, not only when the orientation changes.
        binding.modeSelector.addOnLayoutChangeListener(modeSelectorLayoutChangeListener)
    }

    /**
     * Does nothing until an orientation value exists.
     */
    private val modeSelectorLayoutChangeListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            changeModeSelectorLayout(orientationViewModel.layoutOrientation.value ?: return@OnLayoutChangeListener)
        }

    /**
     * Modes with no branch here are ignored when tapped.
     */
    private fun onItemClicked(mode: CapturingMoreUiMode) {
        when (mode) {
            CapturingMoreUiMode.TELE_MACRO -> cameraOperator.setCapturingMode(CapturingMode.PHOTO_MACRO)
            CapturingMoreUiMode.HI_RESOLUTION -> cameraOperator.setCapturingMode(CapturingMode.PHOTO_HI_RESOLUTION)
            CapturingMoreUiMode.BOKEH_VIDEO -> cameraOperator.setCapturingMode(CapturingMode.VIDEO_BOKEH)
            CapturingMoreUiMode.LIVE_STREAMING -> cameraOperator.setCapturingMode(CapturingMode.VIDEO_STREAMING)
            // Panorama is handled by another activity. The intent records the current capturing
            // mode name and this activity as the caller.
            CapturingMoreUiMode.PANORAMA -> {
                val activity = requireActivity() as CameraActivity
                val intent = LaunchCameraIntentBuilder.create()
                    .mode("capturing_mode_sweep_panorama")
                    .activity(
                        "com.sonyericsson.android.camera3d",
                        "com.sonyericsson.android.camera3d.Camera2App"
                    )
                    .category("android.intent.category.MONKEY")
                    .callingMode(
                        CameraProSetting.getInstance()[CommonSettings.CAPTURING_MODE].name
                    )
                    .callingActivity(activity.packageName, CameraActivity::class.java.name)
                    .commit()

                // While the device is security-locked, the built intent and the same value 19 go
                // to an unlock dialog instead of starting the activity.
                if (activity.isDeviceInSecurityLock) {
                    messageController.showDialog(
                        DialogId.UNLOCK_REQUEST_FOR_OPENING_ADD_ON_APP,
                        intent,
                        19
                    )
                } else {
                    // The camera is closed first. Only in the close callback are the settings
                    // reset to basic photo on the back camera at zoom 1, and then the activity is
                    // started.
                    cameraOperator.closeCamera {
                        CameraProSetting.getInstance().apply {
                            changeCameraSetting(CapturingMode.PHOTO_BASIC, CameraInfo.CameraId.BACK)
                            set(CameraSettings.ZOOM_RATIO, 1f, false)
                        }
                        activity.startActivityForResult(
                            intent,
                            19
                        )
                    }
                    // These events are sent right away, without waiting for the camera-close
                    // callback.
                    IddContext.mode(IddMode.PANORAMA)
                    IddContext.launchedBy(LaunchTrigger.OTHER)
                    IddLaunchEvent().send()
                    IddSettingEvent().changeLocation(IddUserControl.DIAL_1)
                        .setting(CommonSettings.CAPTURING_MODE).send()
                }
            }
            else -> {}
        }
    }

    /**
     * Rotating by 90 degrees turns around the centre, so landscape needs a vertical shift. With a
     * measured height of 900 and a width of 600, the shift is (900 − 600) / 2 = 150 px. Portrait
     * resets it to 0.
     */
    private fun changeModeSelectorLayout(orientation: LayoutOrientation) {
        binding.modeSelector.translationY = if (orientation.isPortrait) {
            0f
        } else {
            // 横向き時は縦横サイズの差分の半分だけずらす
            (binding.modeSelector.measuredHeight - binding.modeSelector.measuredWidth) / 2f
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listeners added in onViewCreated and onCreateView are removed here, so they do not
        // outlive the view they reference.
        binding.modeSelector.removeOnLayoutChangeListener(modeSelectorLayoutChangeListener)
        AccessibilityUtil.unregister(touchExplorationStateChangeListener)
        _binding = null
    }

    /**
     * When touch exploration turns on, watchFocused is given the grid, and its callback re-sends a
     * focused event for the first item.
     */
    private val touchExplorationStateChangeListener =
        AccessibilityManager.TouchExplorationStateChangeListener { enabled ->
            if (enabled) {
                AccessibilityUtil.watchFocused(binding.modeSelector) {
                    binding.modeSelector[0].sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }

    /**
     * Takes no arguments, so every instance starts in the same state.
     */
    companion object {
        /**
         * インスタンス作成
         *
         * @return インスタンス
         */
        @JvmStatic
        fun newInstance(): MoreModeSelectionFragment =
            MoreModeSelectionFragment()
    }
}
