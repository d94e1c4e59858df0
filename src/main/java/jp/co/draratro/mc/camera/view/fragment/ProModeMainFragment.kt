/*
 * Builds and drives the pro-mode camera screen: it inflates one data-binding layout, hands every
 * included section the shared state objects from CameraViewModel and OrientationViewModel, and
 * attaches a view binder to each. After the activity is created it observes those states to keep
 * menus mutually exclusive, turn thumbnail clicks on and off, set up navigation-bar and focus
 * traversal per orientation, and show or hide the quick-record lens. Viewfinder gestures, key
 * events and capture results arrive through the CameraEventListener and UserOperationListener
 * callbacks. Each callback checks the shared status and then either closes menus, forwards to
 * cameraOperator, or updates the ContentsViewController that shows saved-content thumbnails. That
 * controller is rebuilt on every resume and emptied on pause, so it only holds content while the
 * fragment is in the foreground.
 */
package jp.co.draratro.mc.camera.view.fragment

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.accessibility.AccessibilityNodeInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention
import jp.co.draratro.mc.camera.databinding.FragmentProModeMainBinding
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.storage.SavingTaskManager
import jp.co.draratro.mc.camera.storage.Storage
import jp.co.draratro.mc.camera.util.CommonUtility
import jp.co.draratro.mc.camera.util.isDeviceInSecurityLock
import jp.co.draratro.mc.camera.util.startExternalViewer
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.LayoutDependencyResolver
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.ScreenLauncher
import jp.co.draratro.mc.camera.view.UserOperationListener
import jp.co.draratro.mc.camera.view.contentsview.ContentCache
import jp.co.draratro.mc.camera.view.contentsview.ContentLoader
import jp.co.draratro.mc.camera.view.contentsview.ContentPallet
import jp.co.draratro.mc.camera.view.contentsview.ContentsViewController
import jp.co.draratro.mc.camera.view.contentsview.contents.Content
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.util.toAspectRatio
import jp.co.draratro.mc.camera.view.viewbinder.BasicFinderOverlayViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.CaptureButtonViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.LensViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeCapturingModeMenuInfoViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeCapturingModeMenuViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeEvSliderViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeFirstInDialogViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeFnAreaViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeFocusMagMenuViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeFocusZoomContainerViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeIsoDialViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeMainDialViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeMfSliderViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModePopupFnSubmenuViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeTopPaneViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeWbViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeZoomHintTextViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeZoomIconViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.SeamlessLensViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.StatusIndicatorViewBinder
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.viewmodel.getActivityViewModelProvider
import jp.co.draratro.mc.camera.view.viewmodel.getViewModelProvider
import kotlin.Pair
import kotlin.jvm.JvmStatic

/**
 * Implements both camera listener interfaces, so the fragment receives capture-pipeline events and
 * user gestures directly and decides locally which of them to act on.
 */
class ProModeMainFragment : Fragment(), CameraEventListener, UserOperationListener {
    /**
     * Obtained through the hosting activity the first time it is read, so it must not be touched
     * before the fragment is attached; requireActivity throws otherwise.
     */
    private val cameraViewModel: CameraViewModel by lazy {
        requireActivity().getViewModelProvider().get(CameraViewModel::class.java)
    }
    /**
     * Supplies layoutOrientation, which drives system-bar visibility and focus traversal, and is
     * passed to nearly every sub-binding so that each one can rotate its own controls.
     */
    private val orientationViewModel: OrientationViewModel by lazy {
        requireActivity().getActivityViewModelProvider().get(OrientationViewModel::class.java)
    }

    /**
     * Single settings instance read at tap time for focus mode, touch intention, focus area and
     * the current capturing mode, rather than taken from the observed models.
     */
    private val settings = CameraProSetting.getInstance()

    /**
     * Delay, in milliseconds, between dropping the decor-fits-system-windows flag and hiding the
     * navigation bar in hideSystemUi.
     */
    private val HIDE_NAVIGATION_BAR_DELAY_MILLIS: Long = 200

    /**
     * Non-null view of _binding; reading it before onCreateView has run throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentProModeMainBinding? = null
    /**
     * Assigned first in onActivityCreated and replaced in every onResume; the callbacks that add
     * thumbnails assume it has been assigned.
     */
    private lateinit var contentsViewController: ContentsViewController
    private var mIsPaused = false

    /**
     * These collaborators are never created here and must be assigned by the owner; reading one
     * before that throws UninitializedPropertyAccessException. Storage and contentCache in
     * particular are needed by createContentsViewController as early as onActivityCreated.
     */
    lateinit var cameraOperator: CameraOperator
    lateinit var screenLauncher: ScreenLauncher
    lateinit var messageController: MessageController
    lateinit var storage: Storage
    lateinit var contentCache: ContentCache

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates through LayoutInflater.from(context) rather than the inflater argument, and
        // marks the pro-mode view as created in the shared UI state; onDestroyView clears the same
        // flag.
        _binding = FragmentProModeMainBinding.inflate(LayoutInflater.from(context), container, false)
        cameraViewModel.proModeCommonUiState.setViewCreated(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every included layout below gets the view lifecycle owner so its bound LiveData
        // expressions update only while the view exists; missing it on one include leaves that
        // section unrefreshed.
        binding.lifecycleOwner = viewLifecycleOwner

        // top pane
        binding.topPane.apply {
            lifecycleOwner = viewLifecycleOwner

            launcherModel = cameraViewModel.launcherModel
            modeDialUiState = cameraViewModel.modeDialUiState
            proModeTopPaneUiState = cameraViewModel.proModeTopPaneUiState
            flashUiState = cameraViewModel.flashUiState
            macroFallbackUiState = cameraViewModel.macroFallbackUiState
            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel
            viewFinderUiState = cameraViewModel.viewFinderUiState

            cameraStatusModel = cameraViewModel.cameraStatusModel
            cameraSettingsModel = cameraViewModel.cameraSettingsModel

            // The binder is built only after all variables are assigned, since it reads them from
            // the binding it is given.
            ProModeTopPaneViewBinder(this)
        }

        // The root layout itself binds only the common pro-mode state, used for visibility of the
        // sections it contains.
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            proModeCommonUiState = cameraViewModel.proModeCommonUiState
        }
        // bottom main dial
        binding.bottomMainDial.apply {
            lifecycleOwner = viewLifecycleOwner

            cameraStatusModel = cameraViewModel.cameraStatusModel
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            proModeBottomPaneUiState = cameraViewModel.proModeBottomPaneUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel

            // The bottom main dial holds the EV, shutter-speed and ISO right-pane controls that
            // the capture button's focus listener later picks between.
            ProModeMainDialViewBinder(this)
        }

        // bottom area
        binding.bottomArea.apply {
            lifecycleOwner = viewLifecycleOwner

            cameraStatusModel = cameraViewModel.cameraStatusModel
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            proModeBottomPaneUiState = cameraViewModel.proModeBottomPaneUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel
        }

        // fn area
        binding.fnArea.apply {
            lifecycleOwner = viewLifecycleOwner

            cameraStatusModel = cameraViewModel.cameraStatusModel
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            proModeBottomPaneUiState = cameraViewModel.proModeBottomPaneUiState
            proModeFnUiState = cameraViewModel.proModeFnUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel

            ProModeFnAreaViewBinder(this)
        }

        // The pop-up Fn submenu, its title and its ISO and EV children are bound separately,
        // because each nested include has its own binding object and lifecycle owner.
        binding.popUpSubmenu.apply {
            lifecycleOwner = viewLifecycleOwner

            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            cameraStatusModel = cameraViewModel.cameraStatusModel
            proModeFnUiState = cameraViewModel.proModeFnUiState
            proModeWbUiState = cameraViewModel.proModeWbUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel

            ProModePopupFnSubmenuViewBinder(this)
        }

        binding.popUpSubmenu.titleArea.apply {
            lifecycleOwner = viewLifecycleOwner

            proModeCommonUiState = cameraViewModel.proModeCommonUiState
        }

        binding.popUpSubmenu.isoSubmenu.apply {
            lifecycleOwner = viewLifecycleOwner

            // ISO dial binder takes its states as constructor arguments instead of binding
            // variables; the trailing true is a mode flag of the binder.
            ProModeIsoDialViewBinder(
                this,
                cameraViewModel.proModeBottomPaneUiState,
                cameraViewModel.proModeCommonUiState,
                this@ProModeMainFragment.orientationViewModel,
                cameraViewModel.cameraSettingsModel,
                cameraViewModel.cameraStatusModel,
                true,
            )
        }

        binding.popUpSubmenu.evSubmenu.apply {
            lifecycleOwner = viewLifecycleOwner

            ProModeEvSliderViewBinder(
                this,
                cameraViewModel.proModeBottomPaneUiState,
                cameraViewModel.cameraSettingsModel,
                cameraViewModel.proModeCommonUiState,
                this@ProModeMainFragment.orientationViewModel,
                true,
            )
        }

        // White-balance Fn submenu; its state also feeds isModalMenuOpened, which treats a custom
        // white-balance menu as modal.
        binding.wbFnSubmenu.apply {
            lifecycleOwner = viewLifecycleOwner

            proModeCommonUiState = cameraViewModel.proModeCommonUiState

            ProModeWbViewBinder(
                this,
                viewLifecycleOwner,
                cameraViewModel.proModeWbUiState,
                cameraViewModel.proModeFnUiState,
                cameraViewModel.proModeCommonUiState,
                cameraViewModel.cameraStatusModel,
                cameraViewModel.cameraSettingsModel,
                this@ProModeMainFragment.orientationViewModel,
            )
        }

        binding.wbFnSubmenu.wbSelected.apply {
            lifecycleOwner = viewLifecycleOwner

            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            cameraStatusModel = cameraViewModel.cameraStatusModel
        }

        binding.wbFnSubmenu.wbStateBar.apply {
            lifecycleOwner = viewLifecycleOwner

            proModeCommonUiState = cameraViewModel.proModeCommonUiState
        }

        // Capture button receives both pro and basic common states because it is shared with other
        // modes.
        binding.bottomArea.captureButton.apply {
            lifecycleOwner = viewLifecycleOwner

            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            cameraStatusModel = cameraViewModel.cameraStatusModel
            captureControlUiState = cameraViewModel.captureControlUiState
            messageUiState = cameraViewModel.messageUiState
            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel
            basicModeCommonUiState = cameraViewModel.basicModeCommonUiState

            CaptureButtonViewBinder(this)
        }

        binding.proModeLens.apply {
            lifecycleOwner = viewLifecycleOwner

            cameraStatusModel = cameraViewModel.cameraStatusModel
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            lensUiState = cameraViewModel.lensUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel

            // Lens slider in its PRO form; its slider circles are also targets of the focus order
            // set in changeNextFocusId.
            LensViewBinder(this, LensViewBinder.LensSliderType.PRO)
        }

        // Focus magnifier
        binding.proModeFocusZoomContainer.apply {
            lifecycleOwner = viewLifecycleOwner

            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            proModeBottomPaneUiState = cameraViewModel.proModeBottomPaneUiState
            focusMagnificationUiState = cameraViewModel.focusMagnificationUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel
            cameraSettingsModel = cameraViewModel.cameraSettingsModel

            ProModeFocusZoomContainerViewBinder(
                this,
                cameraViewModel.proModeCommonUiState,
                cameraViewModel.lensUiState,
            )
        }

        // The three quick-record views reuse basic-mode indicators, overlay and seamless lens;
        // their visibility is decided by the capturing-mode observer in onActivityCreated.
        binding.quickRecordIndicator.apply {
            lifecycleOwner = viewLifecycleOwner

            systemStatusModel = cameraViewModel.systemStatusModel
            orientationViewModel = this@ProModeMainFragment.orientationViewModel
            indicatorUiState = cameraViewModel.indicatorUiState

            StatusIndicatorViewBinder(this)
        }

        binding.quickRecordFinderOverlay.apply {
            lifecycleOwner = viewLifecycleOwner

            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            viewFinderUiState = cameraViewModel.viewFinderUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel
            basicModeCommonUiState = cameraViewModel.basicModeCommonUiState

            BasicFinderOverlayViewBinder(this)
        }

        binding.quickRecordSeamlessLens.apply {
            lifecycleOwner = viewLifecycleOwner

            cameraStatusModel = cameraViewModel.cameraStatusModel
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            lensUiState = cameraViewModel.lensUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel
            basicModeTopPaneUiState = cameraViewModel.basicModeTopPaneUiState
            basicModeCommonUiState = cameraViewModel.basicModeCommonUiState

            SeamlessLensViewBinder(this, SeamlessLensViewBinder.SeamlessSliderType.NORMAL)
        }

        binding.proModeCapturingModeMenu.apply {
            lifecycleOwner = viewLifecycleOwner

            modeDialUiState = cameraViewModel.modeDialUiState
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            proModeTopPaneUiState = cameraViewModel.proModeTopPaneUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel

            ProModeCapturingModeMenuViewBinder(this)
        }

        binding.proModeCapturingModeMenuInfo.apply {
            lifecycleOwner = viewLifecycleOwner

            proModeTopPaneUiState = cameraViewModel.proModeTopPaneUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel

            ProModeCapturingModeMenuInfoViewBinder(this)
        }

        // MF Slider
        binding.proModeMfSlider.apply {
            lifecycleOwner = viewLifecycleOwner

            proModeCommonUiState = cameraViewModel.proModeCommonUiState

            binding.proModeMfSlider.mfSlider.apply {
                lifecycleOwner = viewLifecycleOwner

                proModeFocusUiState = cameraViewModel.proModeFocusUiState
                proModeBottomPaneUiState = cameraViewModel.proModeBottomPaneUiState
                orientationViewModel = this@ProModeMainFragment.orientationViewModel

                ProModeMfSliderViewBinder(this)
            }
        }
        // Focus magnifier menu
        binding.focusMagMenu.apply {
            lifecycleOwner = viewLifecycleOwner

            focusMagnificationUiState = cameraViewModel.focusMagnificationUiState

            ProModeFocusMagMenuViewBinder(
                this,
                cameraViewModel.cameraSettingsModel,
                this@ProModeMainFragment.orientationViewModel,
                cameraViewModel.proModeCommonUiState,
                cameraViewModel.focusMagnificationUiState,
            )
        }

        binding.proModeZoomIcon.apply {
            lifecycleOwner = viewLifecycleOwner

            proModeFinderOverlayUiState = cameraViewModel.proModeFinderOverlayUiState
            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel

            ProModeZoomIconViewBinder(this)
        }

        binding.proModeZoomHintText.apply {
            lifecycleOwner = viewLifecycleOwner

            zoomHintTextUiState = cameraViewModel.zoomHintTextUiState
            lensUiState = cameraViewModel.lensUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel

            ProModeZoomHintTextViewBinder(this)
        }

        binding.proModeFirstInDialog.apply {
            lifecycleOwner = viewLifecycleOwner

            proModeFirstInDialogUiState = cameraViewModel.proModeFirstInDialogUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel

            ProModeFirstInDialogViewBinder(this)
        }

        // Replaces the Fn button's accessibility delegate so screen readers announce a fixed state
        // text from resources along with the default node information.
        binding.bottomArea.fnButton.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo,
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                info.stateDescription =
                    resources.getString(R.string.camera_strings_accessibility_fn_button_txt)
            }
        }
    }

    /**
     * Observers are attached here, once the view exists, and all use the view lifecycle owner so
     * they stop when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // First controller instance; onResume releases it and installs a fresh one before it is
        // shown.
        contentsViewController = createContentsViewController()

        // Any emission, whatever its value, opens the camera settings screen through the
        // screenLauncher.
        cameraViewModel.launcherModel.showDetailSettings.observe(viewLifecycleOwner) {
            // show detail settings
            screenLauncher.launchCameraSettings()
        }
        cameraViewModel.proModeTopPaneUiState.showMemoryRecall.observe(viewLifecycleOwner) {
            screenLauncher.launchMemoryRecall()
        }

        // Combines a trigger with the two Fn menu flags into one disabled flag; the trigger's
        // value is ignored and only makes the block run again. Self-timer, capture and burst
        // post-processing states are read when it runs, not observed, so their changes take effect
        // only on the next emission. Example: Fn submenu closed but self-timer running gives
        // disabled false, yet clicks stay off.
        LiveDataMediators.notNulls(
            cameraViewModel.proModeCommonUiState.updateCtrlEnableTrigger,
            cameraViewModel.proModeCommonUiState.isFnMainMenuOpened,
            cameraViewModel.proModeCommonUiState.isFnSubmenuOpened,
        ) { _, fnMainMenu, fnSubMenu ->
            fnMainMenu || fnSubMenu
        }.observe(viewLifecycleOwner) { disabled ->
            val isSelftimering = cameraViewModel.cameraStatusModel.selftimering.value == true
            val isCapturing = cameraViewModel.cameraStatusModel.capturing.value == true
            val isBurstPostProcessing =
                cameraViewModel.cameraStatusModel.isBurstPostProcessing.value == true
            if (disabled || isSelftimering || isCapturing || isBurstPostProcessing) {
                contentsViewController.disableClick()
            } else {
                contentsViewController.enableClick()
            }
        }

        // Showing the capturing mode menu hides the MF slider and closes the zoom slider so the
        // menu is not overlapped; hiding the menu restores the slider.
        cameraViewModel.proModeTopPaneUiState.capturingModeMenuVisible.observe(viewLifecycleOwner) {
            if (it) {
                binding.proModeMfSlider.mfSlider.root.visibility = View.GONE
                cameraViewModel.lensUiState.closeZoomSlider()
            } else {
                binding.proModeMfSlider.mfSlider.root.visibility = View.VISIBLE
            }
        }

        // Runs the large-size layout when the user's display density is above the device's stable
        // density, i.e. the display size has been enlarged. Example: stable 420 dpi and current
        // 480 dpi applies it, while 420 dpi leaves the XML layout as it is.
        val densityDpi = resources.displayMetrics.densityDpi
        if (densityDpi > DisplayMetrics.DENSITY_DEVICE_STABLE) {
            adjustLayoutInLargeSize()
        }

        // These observers keep menus and sliders mutually exclusive: opening the zoom slider
        // closes all menus, and any Fn menu, DISP change or operation-layout change closes the
        // capturing mode menu.
        cameraViewModel.lensUiState.zoomSliderOpened.observe(viewLifecycleOwner) {
            if (it) {
                hideAllMenu()
            }
        }

        // Hide capturing mode menu when the DISP UI visibility changes
        cameraViewModel.proModeBottomPaneUiState.dispUiVisible.observe(viewLifecycleOwner) {
            cameraViewModel.proModeTopPaneUiState.hideCapturingModeMenu()
        }

        cameraViewModel.proModeCommonUiState.isAnyFnMenuOpened.observe(viewLifecycleOwner) {
            if (it) {
                cameraViewModel.proModeTopPaneUiState.hideCapturingModeMenu()
                cameraViewModel.lensUiState.closeZoomSlider()
            }
        }

        cameraViewModel.proModeBottomPaneUiState.operationLayout.observe(viewLifecycleOwner) {
            cameraViewModel.proModeTopPaneUiState.hideCapturingModeMenu()
        }

        // Re-anchors the MF slider whenever the preview surface size changes, e.g. after an
        // aspect-ratio switch.
        cameraViewModel.viewFinderUiState.actualSurfaceSize.observe(viewLifecycleOwner) {
            adjustMfSliderLayout(it)
        }

        // In either landscape orientation the navigation bar is hidden only when it takes a bottom
        // inset; in landscape with zero bottom inset nothing is changed. Every other orientation
        // shows it again.
        orientationViewModel.layoutOrientation.observe(viewLifecycleOwner) {
            when (it) {
                LayoutOrientation.LANDSCAPE, LayoutOrientation.REVERSE_LANDSCAPE -> {
                    val navBarInsets =
                        LayoutDependencyResolver.getNavigationBarInsets(requireContext())
                    if (navBarInsets.bottom > 0) {
                        hideSystemUi()
                    }
                }

                else -> showSystemUi()
            }
        }

        // Pairs capturing mode with the quick-record lock so visibility is recomputed when either
        // one changes. Quick record and locked gives VISIBLE, quick record and unlocked gives
        // INVISIBLE and keeps its space, any other mode gives GONE.
        LiveDataMediators.notNulls(
            cameraViewModel.cameraSettingsModel.capturingMode,
            cameraViewModel.cameraStatusModel.isQuickRecordLocked,
        ) { capturingMode, isQuickRecordLocked ->
            Pair(capturingMode, isQuickRecordLocked)
        }.observe(viewLifecycleOwner) { modeLockedPair ->
            val mode = modeLockedPair.first
            val isLocked = modeLockedPair.second
            if (mode.isQuickRecord) {
                if (isLocked) {
                    binding.quickRecordSeamlessLens.root.visibility = View.VISIBLE
                } else {
                    binding.quickRecordSeamlessLens.root.visibility = View.INVISIBLE
                }
            } else {
                // QuickRecord UI should NOT be layout at all if currentMode is not QuickRecord
                binding.quickRecordSeamlessLens.root.visibility = View.GONE
            }
        }

        // Repeats the orientation-based system bar choice when a pro capturing mode becomes
        // active, using the orientation's current value; non-pro modes leave the bars as they are.
        cameraViewModel.cameraSettingsModel.capturingMode.observe(viewLifecycleOwner) {
            if (it.isPro) {
                when (orientationViewModel.layoutOrientation.value) {
                    LayoutOrientation.LANDSCAPE, LayoutOrientation.REVERSE_LANDSCAPE -> {
                        val navBarInsets =
                            LayoutDependencyResolver.getNavigationBarInsets(requireContext())
                        if (navBarInsets.bottom > 0) {
                            hideSystemUi()
                        }
                    }

                    else -> showSystemUi()
                }
            }
        }

        // Second observer on the same orientation LiveData, dedicated to keyboard and
        // accessibility focus order.
        orientationViewModel.layoutOrientation.observe(viewLifecycleOwner) {
            changeNextFocusId(it)
        }

        // On gaining focus, the capture button's left neighbour is the thumbnail frame when it is
        // visible. Otherwise it is the first visible dial control: the EV minus button, else the
        // shutter-speed left arrow, else the ISO left arrow. The frame is looked up in the
        // activity, so a null result is handled like an invisible one.
        binding.bottomArea.captureButton.root.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                var id = R.id.content_thumbnail_frame
                val thumbnailFrame =
                    activity?.findViewById<View>(R.id.content_thumbnail_frame)
                if (thumbnailFrame == null || thumbnailFrame.visibility != View.VISIBLE) {
                    binding.bottomMainDial.apply {
                        if (fragmentOperationRightPaneCtrlEv.root.visibility == View.VISIBLE) {
                            // ev
                            id = fragmentOperationRightPaneCtrlEv.minus.id
                        } else if (fragmentOperationRightPaneCtrlSs.root.visibility == View.VISIBLE) {
                            // ss
                            id = fragmentOperationRightPaneCtrlSs.arrowLeftButton.id
                        } else {
                            // iso
                            id = fragmentOperationRightPaneCtrlIso.arrowLeftButton.id
                        }
                    }
                }
                view.nextFocusLeftId = id
            }
        }
    }

    /**
     * Routes directional focus through one dummy finder view between the top pane and the lens
     * slider. The top-pane and lens links are the same in every orientation, while the dummy's own
     * links follow the screen axis.
     */
    private fun changeNextFocusId(layoutOrientation: LayoutOrientation) {
        binding.topPane.apply {
            recordingDurationPortrait.nextFocusDownId = R.id.dummy_finder_talk_back_view
            mode.nextFocusDownId = R.id.dummy_finder_talk_back_view
            flashMode.nextFocusDownId = R.id.dummy_finder_talk_back_view
            photoLightMode.nextFocusDownId = R.id.dummy_finder_talk_back_view
            macroIndicator.nextFocusDownId = R.id.dummy_finder_talk_back_view
            menu.nextFocusDownId = R.id.dummy_finder_talk_back_view
        }
        binding.proModeLens.apply {
            sliderUwide.mainCircle.nextFocusUpId = R.id.dummy_finder_talk_back_view
            sliderWide.mainCircle.nextFocusUpId = R.id.dummy_finder_talk_back_view
            sliderWideHybridZoom.mainCircle.nextFocusUpId = R.id.dummy_finder_talk_back_view
            sliderTele.mainCircle.nextFocusUpId = R.id.dummy_finder_talk_back_view
            sliderSuperTele.mainCircle.nextFocusUpId = R.id.dummy_finder_talk_back_view
        }
        binding.bottomArea.apply {
            fnButton.nextFocusDownId = R.id.mode_dial_picker
            disp.nextFocusDownId = R.id.mode_dial_picker
            disp.nextFocusRightId = R.id.mode_dial_picker
        }
        // Portrait links the dummy up and down, landscape links it left and right, and reverse
        // landscape swaps left and right so that moving toward the top pane still moves in its
        // direction on screen. Any other orientation leaves the dummy's links unchanged.
        activity?.findViewById<View>(R.id.dummy_finder_talk_back_view)?.apply {
            when (layoutOrientation) {
                LayoutOrientation.PORTRAIT -> {
                    nextFocusUpId = binding.topPane.mode.id
                    nextFocusDownId = binding.proModeLens.sliderUwide.mainCircle.id
                }

                LayoutOrientation.LANDSCAPE -> {
                    nextFocusLeftId = binding.topPane.mode.id
                    nextFocusRightId = binding.proModeLens.sliderUwide.mainCircle.id
                }

                LayoutOrientation.REVERSE_LANDSCAPE -> {
                    nextFocusRightId = binding.topPane.mode.id
                    nextFocusLeftId = binding.proModeLens.sliderUwide.mainCircle.id
                }

                else -> {}
            }
        }
    }

    /**
     * Builds the new controller, releases the old one, then sets up and reloads the new one before
     * swapping the field. Releasing before setup keeps two controllers from being attached to the
     * same view at once.
     */
    override fun onResume() {
        mIsPaused = false

        // Register ContentsViewController for screen
        val contentsViewController = createContentsViewController()
        this.contentsViewController.release()
        contentsViewController.setup(view, layoutInflater)
        contentsViewController.reload()
        this.contentsViewController = contentsViewController
        super.onResume()
    }

    /**
     * Removes and clears the thumbnails so nothing stale shows on return, and closes all menus so
     * the screen resumes without any open.
     */
    override fun onPause() {
        mIsPaused = true
        contentsViewController.remove()
        contentsViewController.clearContents()

        hideAllMenu()

        super.onPause()
    }

    /**
     * Releases the controller while the view it was set up on still exists.
     */
    override fun onDestroyView() {
        contentsViewController.release()

        cameraViewModel.proModeCommonUiState.setViewCreated(false)

        super.onDestroyView()
    }

    /**
     * Self-timer focus and shutter presses close ordinary menus but leave a modal custom
     * white-balance menu open.
     */
    override fun onFocusPressedDuringSelftimer() {
        if (!isModalMenuOpened) {
            hideAllMenu()
        }
    }

    override fun onShutterPressedDuringSelftimer() {
        if (!isModalMenuOpened) {
            hideAllMenu()
        }
    }

    /**
     * Disables the fragment's root view for the duration of a zoom gesture and closes menus when
     * it starts; requireView throws if no view exists.
     */
    override fun onZoomStateChanged(zooming: Boolean) {
        requireView().isEnabled = !zooming
        if (zooming) {
            hideAllMenu()
        }
    }

    override fun onFocusChangedByRemocon(isPlusKey: Boolean, isKeyDown: Boolean) {
        // do nothing.
    }

    /**
     * Closes the zoom slider on every tap, even one rejected by the guards below. It then drops
     * taps during mode, lens or dial transitions, magnifier preparation or magnification, or while
     * a modal menu is open. A tap that closes the capturing mode menu or any Fn menu is used up by
     * that close.
     */
    override fun onFinderClick(
        coordinate: Point,
        isTouchPositionOnPreciseFocusArea: Boolean,
        canObjectTracking: Boolean,
    ) {
        cameraViewModel.lensUiState.closeZoomSlider()

        if (cameraViewModel.cameraStatusModel.isModeChanging.value == true) {
            return
        }

        if (cameraViewModel.cameraStatusModel.isLensChanging.value == true) {
            return
        }

        // Only the first element of the pair, the scrolling flag, is checked here.
        if (cameraViewModel.cameraStatusModel.isDialPickerScrolling.value!!.first) {
            return
        }

        if (cameraViewModel.focusMagnificationUiState.isFocusMagnifierPreparing.value == true) {
            return
        }

        // hideCapturingModeMenu reports whether it hid something; when it does the tap ends here.
        if (cameraViewModel.proModeTopPaneUiState.hideCapturingModeMenu()) {
            return
        }

        if (cameraOperator.isFocusMagnifying()) {
            return
        }

        if (isModalMenuOpened) {
            return
        }

        if (cameraViewModel.proModeCommonUiState.isAnyFnMenuOpened.value == true) {
            // Instead of executing original action, close menu.
            hideAllMenu()
            return
        }

        // Settings are read directly at tap time. The two MF checks that follow ignore taps when
        // the touch intention is object tracking or focus only.
        val focusMode = settings[CameraSettings.FOCUS_MODE]
        val touchIntention = settings[CameraSettings.TOUCH_INTENTION]
        // skip touch event
        if (focusMode == FocusMode.MF &&
            touchIntention == TouchIntention.OBJECT_TRACKING
        ) {
            return
        }

        // skip touch event
        if (focusMode == FocusMode.MF &&
            touchIntention == TouchIntention.FOCUS_ONLY
        ) {
            return
        }

        // Video modes ignore finder taps, but quick record is let through.
        if (settings.currentCapturingMode.isVideo && !settings.currentCapturingMode.isQuickRecord) {
            return
        }

        if (!isTouchPositionOnPreciseFocusArea) {
            return
        }

        // Besides lying on the precise focus area, the point must pass the viewfinder's
        // acceptable/unacceptable area test.
        if (!isTouchPositionInAcceptableArea(coordinate)) {
            return
        }

        // With tracking possible, a pro mode whose focus area is OBJECT_TRACKING and whose latest
        // event is PREVIEW_STARTED gets touch focus; any other combination starts object tracking.
        // Example: pro mode, focus area set to tracking, preview just started leads to
        // requestTouchFocus.
        if (canObjectTracking) {
            // object tracking
            if (settings.currentCapturingMode.isPro &&
                settings[CameraSettings.FOCUS_AREA] == FocusArea.OBJECT_TRACKING &&
                cameraViewModel.cameraStatusModel.getLatestCameraEvent().value ==
                CameraEventListener.CameraEvent.PREVIEW_STARTED
            ) {
                cameraOperator.requestTouchFocus(coordinate)
            } else {
                cameraOperator.requestObjectTracking(coordinate)
            }
        } else {
            // touch focus
            cameraOperator.requestTouchFocus(coordinate)
        }
    }

    override fun onFinderTouchUp() {}

    /**
     * Double tap toggles the focus magnifier, only in non-AF focus modes and only on the precise
     * focus area. Taps are dropped during transitions, saving, burst post-processing or a modal
     * menu.
     */
    override fun onFinderDoubleClick(
        coordinate: Point,
        isTouchPositionOnPreciseFocusArea: Boolean,
    ) {
        if (cameraViewModel.cameraStatusModel.isModeChanging.value == true) {
            return
        }

        if (cameraViewModel.cameraStatusModel.isLensChanging.value == true) {
            return
        }

        if (cameraViewModel.cameraStatusModel.isDialPickerScrolling.value!!.first) {
            return
        }

        if (cameraViewModel.focusMagnificationUiState.isFocusMagnifierPreparing.value == true) {
            return
        }

        val currentFocusMode = CameraProSetting.getInstance()[CameraSettings.FOCUS_MODE]
        if (currentFocusMode.isAf) {
            return
        }

        if (!isTouchPositionOnPreciseFocusArea) {
            return
        }

        // do nothing while saving or burst post-processing
        val isSaving = cameraViewModel.cameraStatusModel.saving.value == true
        val isBurstPostProcessing =
            cameraViewModel.cameraStatusModel.isBurstPostProcessing.value == true
        if (isSaving || isBurstPostProcessing) {
            return
        }

        if (isModalMenuOpened) {
            return
        }

        // The position is set only when not already magnifying, so the first double tap places and
        // opens the magnifier, and the next one closes it without moving it.
        if (!cameraOperator.isFocusMagnifying()) {
            cameraOperator.setFocusMagnificationPosition(coordinate)
        }
        cameraViewModel.focusMagnificationUiState.toggleFocusMagnification()
    }

    /**
     * Swipes matter only while the camera is ready and magnifying; all three points are forwarded
     * so the operator can move the magnified region.
     */
    override fun onFinderSwipe(currentPoint: Point, lastPoint: Point, downPoint: Point) {
        if (!cameraViewModel.cameraStatusModel.ready.value!!) {
            return
        }
        if (cameraOperator.isFocusMagnifying()) {
            cameraOperator.onFocusMagnificationPositionSwiped(currentPoint, lastPoint, downPoint)
        }
    }

    /**
     * Snapshot, burst and record requests all reserve an empty thumbnail frame under their request
     * id; onSnapshotRequestDone and onStoreFinished fill it in later using the same id.
     */
    override fun onSnapshotRequested(requestId: Int) {
        contentsViewController.createEmptyContentFrame(requestId)
    }

    override fun onSnapshotRequestDone(requestId: Int, bitmap: Bitmap) {
        contentsViewController.setTemporaryThumbnail(requestId, bitmap)
    }

    override fun onBurstCaptureRequested(requestId: Int) {
        contentsViewController.createEmptyContentFrame(requestId)
    }

    override fun onRecordRequested(requestId: Int) {
        contentsViewController.createEmptyContentFrame(requestId)
    }

    /**
     * Only the final result of a saving group adds the finished content, and only on success. A
     * photo saved during recording while recording is still active also starts the thumbnail's
     * hide animation.
     */
    override fun onStoreFinished(requestId: Int, result: StoreDataResult) {
        if (result.isFinalInSavingGroup) {
            if (result.isSuccess) {
                contentsViewController.addContent(result.requestedId, result.uri)

                // if photo is taken during video recording, the preview needs to be hidden
                if (result.savedFileType == SavingTaskManager.SavedFileType.PHOTO_DURING_REC &&
                    cameraViewModel.cameraStatusModel.recording.value == true
                ) {
                    contentsViewController.startHideAnimation()
                }
            }
        } else {
            // Register raw image as content if the device currently not authenticated.
            val isDng = result.mimeType == "image/x-adobe-dng"
            val isSnapshot = result.savedFileType == SavingTaskManager.SavedFileType.PHOTO
            if (isDng and isSnapshot and isDeviceInSecurityLock(this)) {
                contentsViewController.addContent(
                    -1,
                    result.uri,
                )
            }
        }
    }

    /**
     * Remote key presses close menus unless a modal white-balance menu or the focus magnifier menu
     * is open, and always dismiss the first-in dialog if it is showing.
     */
    override fun onRemoconKeyPressed() {
        if (!isModalMenuOpened &&
            cameraViewModel.proModeCommonUiState.isFocusMagMenuOpened.value != true
        ) {
            hideAllMenu()
        }
        if (cameraViewModel.proModeFirstInDialogUiState.isFirstInDialogOpened) {
            hideFirstInDialog()
        }
    }

    /**
     * Same as the remote key case, except an open focus magnifier menu does not keep the menus
     * open.
     */
    override fun onFocusPressed() {
        if (!isModalMenuOpened) {
            hideAllMenu()
        }
        if (cameraViewModel.proModeFirstInDialogUiState.isFirstInDialogOpened) {
            hideFirstInDialog()
        }
    }

    override fun onLensChangedByRemocon() {
        // do nothing.
    }

    /**
     * Handles back in priority order, and each branch that acts returns true to consume it: long
     * exposure blocks it, then capturing mode info, capturing mode menu, any Fn menu, self-timer,
     * recording, the Fn main menu and the first-in dialog. False lets the caller handle back.
     */
    override fun onBackPressed(): Boolean {
        if (cameraViewModel.cameraStatusModel.isLongExposing) {
            // do not close the app in the middle of camera operation
            return true
        } else if (cameraViewModel.proModeTopPaneUiState.capturingModeInfoVisible.value == true) {
            cameraViewModel.proModeTopPaneUiState.toggleCapturingModeInfoVisible()
            return true
        } else if (cameraViewModel.proModeTopPaneUiState.capturingModeMenuVisible.value == true) {
            cameraViewModel.proModeTopPaneUiState.toggleCapturingModeMenuVisible()
            return true
        } else if (cameraViewModel.proModeCommonUiState.isAnyFnMenuOpened.value == true) {
            cameraViewModel.proModeCommonUiState.backOneStep()
            return true
        } else if (cameraViewModel.cameraStatusModel.selftimering.value == true) {
            cameraOperator.cancelSelfTimer()
            return true
        } else if (cameraViewModel.cameraStatusModel.recording.value == true) {
            cameraOperator.stopRecording()
            return true
        } else if (cameraViewModel.proModeCommonUiState.isFnMainMenuOpened.value == true) {
            cameraViewModel.proModeCommonUiState.backOneStep()
            return true
        } else if (cameraViewModel.proModeFirstInDialogUiState.isFirstInDialogOpened) {
            // Steps the first-in dialog back one page with animation and closes it only from the
            // first page. Example: page 2 goes to page 1, page 0 closes.
            val positionNum = binding.proModeFirstInDialog.viewPager.currentItem
            if (positionNum == 0) {
                hideFirstInDialog()
            } else {
                binding.proModeFirstInDialog.viewPager.setCurrentItem(positionNum - 1, true)
            }
            return true
        }

        return false
    }

    /**
     * Uses the fragment's current view, so before onViewCreated the view argument is null. A
     * security-locked device restricts loading to newly added content; tapping a thumbnail opens
     * it in an external viewer along with the cached content list.
     */
    private fun createContentsViewController(): ContentsViewController {
        return ContentsViewController(
            view, layoutInflater, storage,
            if (isDeviceInSecurityLock(this)) {
                ContentLoader.SecurityLevel.NEWLY_ADDED_CONTENT_ONLY
            } else {
                ContentLoader.SecurityLevel.NORMAL
            },
            CommonUtility.isCoreCameraApp(context),
            false,
            object : ContentPallet.ThumbnailStateListener {
                override fun onThumbnailCreated(content: Content) {}

                override fun onThumbnailClicked(content: Content) {
                    startExternalViewer(this@ProModeMainFragment, content, contentCache.contentList)
                }
            },
            context,
            contentCache,
        )
    }

    /**
     * Closes every Fn submenu and the capturing mode menu; the zoom slider is not touched here.
     */
    private fun hideAllMenu() {
        cameraViewModel.proModeCommonUiState.closeAllSubmenu()
        cameraViewModel.proModeTopPaneUiState.hideCapturingModeMenu()
    }

    /**
     * True only while a white-balance Fn submenu with a custom menu type is the current menu; any
     * other menu or a null state gives false.
     */
    private val isModalMenuOpened: Boolean
        get() {
            val wbMenuState =
                cameraViewModel.proModeCommonUiState.currentMenuState.value as? ProModeCommonUiState.Menu.WBFnSubmenu
            return wbMenuState?.wbMenuType?.isCustomMenu ?: false
        }

    /**
     * A point qualifies only if it lies inside the acceptable area and outside the unacceptable
     * one. Example: (500, 800) inside the acceptable rectangle but also inside an unacceptable one
     * is rejected.
     */
    private fun isTouchPositionInAcceptableArea(position: Point): Boolean {
        return cameraViewModel.viewFinderUiState.touchFocusAcceptableArea.value.contains(
            position.x,
            position.y,
        ) &&
            !cameraViewModel.viewFinderUiState.touchFocusUnacceptableArea.value.contains(
                position.x,
                position.y,
            )
    }

    private fun enableMainDialReleaseChecker(
        isPortModeSubmenuOpened: Boolean?,
        isFooterTextActive: Boolean?,
    ) {
    }

    private fun stopMainDialReleaseCheck() {
    }

    private fun hideFirstInDialog() {
        cameraViewModel.proModeFirstInDialogUiState.changeFirstInDialogVisible(false)
    }

    /**
     * Lets content draw under the system bars, then hides the navigation bar after the delay on
     * the main looper; without an insets controller it returns after changing only the flag.
     */
    private fun hideSystemUi() {
        requireActivity().window.setDecorFitsSystemWindows(false)
        val windowInsetsController =
            requireActivity().window.decorView.windowInsetsController ?: return
        Handler(Looper.getMainLooper()).postDelayed({
            windowInsetsController.hide(WindowInsets.Type.navigationBars())
        }, HIDE_NAVIGATION_BAR_DELAY_MILLIS)
    }

    /**
     * Shows the navigation bar at once, without a delay, with the same decor flag as hideSystemUi.
     */
    private fun showSystemUi() {
        requireActivity().window.setDecorFitsSystemWindows(false)
        val windowInsetsController =
            requireActivity().window.decorView.windowInsetsController ?: return
        windowInsetsController.show(WindowInsets.Type.navigationBars())
    }

    /**
     * Moves the zoom icon toward the end with a 0.7 horizontal bias and stretches the MF slider
     * between its constraints using height 0 and dimension margins. It replaces the fitDisplay and
     * focus-zoom container parameters, so any constraints those views had from XML are dropped.
     */
    private fun adjustLayoutInLargeSize() {
        var constraintLayoutParams =
            binding.proModeZoomIcon.root.layoutParams as ConstraintLayout.LayoutParams
        constraintLayoutParams.horizontalBias = 0.7f

        binding.proModeMfSlider.root.layoutParams.height = 0
        constraintLayoutParams =
            binding.proModeMfSlider.root.layoutParams as ConstraintLayout.LayoutParams
        constraintLayoutParams.setMargins(
            0,
            binding.root.resources.getDimensionPixelSize(R.dimen.camera_mf_slider_margin_top),
            0,
            binding.root.resources.getDimensionPixelSize(R.dimen.camera_mf_slider_margin_bottom),
        )

        constraintLayoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                binding.root.resources.getDimensionPixelSize(R.dimen.camera_pro_mode_focus_mag_menu_height_largest),
            )
        constraintLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        binding.fitDisplay.layoutParams = constraintLayoutParams

        constraintLayoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
        constraintLayoutParams.topToTop = R.id.pro_mode_focus_zoom_container_anchor
        constraintLayoutParams.endToEnd = R.id.pro_mode_focus_zoom_container_anchor
        constraintLayoutParams.startToStart = R.id.pro_mode_focus_zoom_container_anchor
        binding.proModeFocusZoomContainer.root.layoutParams = constraintLayoutParams
    }

    /**
     * Anchors the MF slider's top and bottom to the 4:3 finder space when the surface ratio equals
     * 4:3, and to the other finder space for any other ratio. Example: 4000x3000 uses
     * finderSpace34, while 1920x1080 uses finderSpace23.
     */
    private fun adjustMfSliderLayout(surfaceSize: Size) {
        val layoutParams =
            binding.proModeMfSlider.root.layoutParams as ConstraintLayout.LayoutParams
        if (surfaceSize.toAspectRatio() == AspectRatio.FOUR_TO_THREE.ratio) {
            layoutParams.bottomToBottom = binding.finderSpace34.id
            layoutParams.topToTop = binding.finderSpace34.id
        } else {
            layoutParams.bottomToBottom = binding.finderSpace23.id
            layoutParams.topToTop = binding.finderSpace23.id
        }
    }

    /**
     * Factory used to create the fragment; it takes no arguments, so all collaborators are
     * supplied afterwards through the lateinit properties.
     */
    companion object {
        @JvmStatic
        fun newInstance(): ProModeMainFragment {
            return ProModeMainFragment()
        }
    }
}
