/*
 * Drives the popup Fn submenu dial from shared UI state. When the current menu becomes a
 * PopupFnSubmenu, it builds that function's item set, passes parallel label, icon and
 * selectability lists to ProModeDialBindingHelper, and wires the helper's close, value-stop and
 * info callbacks back into ProModeFnUiState and ProModeCommonUiState. Orientation changes rotate
 * the dial items, the buttons, the info area and the title text. The info area and title are also
 * recomputed after every layout pass, because their translations depend on measured sizes.
 * Observers are attached in onCreate, and the layout listeners attached there are removed in
 * onDestroy.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.FragmentProModeOptionsDialBinding
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

/**
 * Bind [ProModeCommonUiState.Menu.PopupFnSubmenu] to the dial view.
 */
class ProModePopupFnSubmenuViewBinder(
    private val binding: FragmentProModeOptionsDialBinding
) : DefaultLifecycleObserver {

    /**
     * Each binding variable must be set before this class is constructed; the non-null assertions
     * throw otherwise.
     */
    private val lifecycleOwner: LifecycleOwner = binding.lifecycleOwner!!
    private val proModeFnUiState: ProModeFnUiState = binding.proModeFnUiState!!
    private val proModeCommonUiState: ProModeCommonUiState = binding.proModeCommonUiState!!
    private val cameraStatusModel: CameraStatusModel = binding.cameraStatusModel!!
    private val orientationVm: OrientationViewModel = binding.orientationViewModel!!
    private val helper = ProModeDialBindingHelper(binding)
    /**
     * Used only to find the restriction dialog for items whose appearance is
     * DISABLED_WITH_DIALOG_MESSAGE.
     */
    private val checker = SettingAppearanceChecker(CameraProSetting.getInstance())

    /**
     * Reruns the rotation after layout, because rotateInfoContainer reads the measured width and
     * height, which can be zero or stale when orientation first changes. In RTL it jumps the title
     * scroller to its right end without animation, then turns smooth scrolling back on.
     */
    private val infoLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        orientationVm.layoutOrientation.value?.let { rotateInfoContainer(it) }
        val currentConfiguration = binding.root.context.resources.configuration
        if (currentConfiguration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.infoArea.infoTitleContainer.isSmoothScrollingEnabled = false
            binding.infoArea.infoTitleContainer.fullScroll(View.FOCUS_RIGHT)
            binding.infoArea.infoTitleContainer.isSmoothScrollingEnabled = true
        }
    }

    /**
     * Same reason as the info listener: the title translation uses the container's measured size,
     * so it is recomputed after each layout.
     */
    private val titleLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        orientationVm.layoutOrientation.value?.let { rotateTitleText(it) }
    }

    /**
     * Registering here makes the lifecycle call onCreate once the owner reaches CREATED, and that
     * is where all observers are attached.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Every emission rebuilds the item set and callbacks. Menus other than PopupFnSubmenu only
        // update the info button visibility and the EV title description below.
        proModeCommonUiState.currentMenuState.observe(lifecycleOwner) { menu ->
            if (menu is ProModeCommonUiState.Menu.PopupFnSubmenu) {
                val fnType = menu.fnType
                // Dial positions index this list, so every list given to helper.show and every
                // callback must keep the same order.
                val itemSet = proModeFnUiState.createSubmenuDataSet(fnType)
                val itemInfoDescriptions = itemSet.map { it.itemInfoDescription }
                // Closing steps back one menu; tapping info shows or hides the info area.
                helper.onClosed = {
                    proModeCommonUiState.backOneStep()
                }
                // An ENABLED item is selected and its value is written with the true flag.
                // DISABLED_WITH_DIALOG_MESSAGE shows that value's restriction dialog without
                // changing the setting. Any other appearance does nothing. The content description
                // below is updated in every case, so it follows the position where the dial
                // stopped, even if that item was not applied.
                helper.onStopValueChange = { position ->
                    val item = itemSet[position]
                    when (item.itemSelectability) {
                        SettingAppearance.ENABLED -> {
                            helper.setSelectedItem(position)
                            proModeFnUiState.setSetting(item.itemValue, true)
                        }

                        SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE -> {
                            val dialogId = checker.getValueRestrictionDialogId(item.itemValue)
                            proModeCommonUiState.showDialog(dialogId)
                        }

                        else -> {
                        }
                    }
                    // Only the color tone profile gets a spoken description, taken from the item's
                    // info description. Other types clear it to null.
                    with(helper.binding.titleArea.fnItemLabelValue) {
                        contentDescription = if (fnType == ProModeFnUiState.FnType.COLOR_TONE_PROFILE) {
                            context.getString(itemInfoDescriptions[position])
                        } else {
                            null
                        }
                    }
                }
                helper.onInfoClick = {
                    proModeCommonUiState.togglePopupMenuInfoVisible()
                }
                // The initial description is set here so it is already correct before the user
                // moves the dial.
                val initialPosition = proModeFnUiState.getSelectedPosition(itemSet)
                helper.binding.titleArea.fnItemLabelValue.contentDescription =
                    if (fnType == ProModeFnUiState.FnType.COLOR_TONE_PROFILE) helper.binding.titleArea.fnItemLabelValue.context.getString(
                        itemInfoDescriptions[initialPosition]
                    ) else null
                // unavailableItems lists every index whose appearance is not ENABLED; for example,
                // appearances [ENABLED, DISABLED_WITH_DIALOG_MESSAGE, ENABLED] give [1]. Titles
                // use the info description for the color tone profile and the label string for
                // other types.
                helper.show(
                    names = itemSet.map { it.itemStringId },
                    descriptions = itemSet.map { if (fnType == ProModeFnUiState.FnType.COLOR_TONE_PROFILE) it.itemInfoDescription else it.itemStringId },
                    icons = itemSet.map { it.itemImageId },
                    unavailableItems = itemSet.mapIndexedNotNull { index, item -> if (item.itemSelectability != SettingAppearance.ENABLED) index else null },
                    position = initialPosition,
                    infoTitle = itemSet.map { it.itemInfoTitle },
                    infoImage = itemSet.map { it.itemInfoImage },
                    infoDescription = itemInfoDescriptions
                )

                // the info area height depends on the function type
                if (menu.withInfo) {
                    // The height is only overridden when withInfo is true; otherwise the previous
                    // height stays.
                    binding.infoArea.root.layoutParams.height =
                        if (fnType == ProModeFnUiState.FnType.COLOR_TONE_PROFILE) {
                            binding.root.resources.getDimensionPixelSize(
                                R.dimen.basic_mode_color_tone_profile_info_area_height
                            )
                        } else {
                            binding.root.resources.getDimensionPixelSize(R.dimen.other_then_color_tone_profile_info_area_height)
                        }
                }
            }
            // This runs for every menu state. INVISIBLE hides the button for other menus but keeps
            // its space in the title row.
            binding.titleArea.infoButton.visibility =
                if (menu is ProModeCommonUiState.Menu.PopupFnSubmenu && menu.withInfo) View.VISIBLE else View.INVISIBLE
            with(binding.titleArea.fnItemLabelTitle) {
                // Only the EV submenu gets a title description; every other menu clears it.
                contentDescription = if (menu is ProModeCommonUiState.Menu.EvFnSubmenu) {
                    context.getString(R.string.camera_strings_accessibility_exposure_value_txt)
                } else {
                    null
                }
            }
        }
        // Both branches queue the same focus action, so accessibility focus lands on whichever
        // arrow is visible (left first). The branches differ only in the info area's visibility;
        // GONE also removes the info area from layout.
        proModeCommonUiState.popupMenuInfoVisible.observe(lifecycleOwner) { visible ->
            if (visible) {
                binding.infoArea.root.visibility = View.VISIBLE
                AccessibilityUtil.watchFocused(binding.root.rootView) {
                    if (binding.valueArea.arrowLeftButton.visibility == View.VISIBLE) {
                        binding.valueArea.arrowLeftButton.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                    } else {
                        binding.valueArea.arrowRightButton.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                    }
                }
            } else {
                binding.infoArea.root.visibility = View.GONE
                AccessibilityUtil.watchFocused(binding.root.rootView) {
                    if (binding.valueArea.arrowLeftButton.visibility == View.VISIBLE) {
                        binding.valueArea.arrowLeftButton.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                    } else {
                        binding.valueArea.arrowRightButton.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                    }
                }
            }
        }
        // The dial is enabled only while the camera reports ready.
        cameraStatusModel.ready.observe(lifecycleOwner) { enabled ->
            helper.enabled = enabled
        }
        // Every rotatable piece gets the same angle from the orientation, so the dial, buttons,
        // info area and title stay aligned.
        orientationVm.layoutOrientation.observe(lifecycleOwner) { dialLayoutOrientation ->
            helper.setItemRotation(dialLayoutOrientation.toRotation())
            binding.titleArea.infoButton.rotation = dialLayoutOrientation.toRotation()
            binding.titleArea.close.rotation = dialLayoutOrientation.toRotation()
            rotateInfoContainer(dialLayoutOrientation)
            rotateTitleText(dialLayoutOrientation)
        }
        // Added once per onCreate and removed in onDestroy, so each listener is attached once per
        // lifecycle.
        binding.infoArea.root.addOnLayoutChangeListener(infoLayoutChangeListener)
        binding.titleArea.titleTextContainer.addOnLayoutChangeListener(titleLayoutChangeListener)
        // Focus is moved only when the submenu opens; closing does nothing here.
        proModeCommonUiState.isFnSubmenuOpened.observe(lifecycleOwner) { opened ->
            if (opened) {
                AccessibilityUtil.watchFocused(binding.root.rootView) {
                    if (binding.valueArea.arrowLeftButton.visibility == View.VISIBLE) {
                        binding.valueArea.arrowLeftButton.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                    } else {
                        binding.valueArea.arrowRightButton.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                    }
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The default lifecycle implementation does nothing; the listener removal below is the
        // real cleanup.
        super.onDestroy(owner)
        binding.infoArea.root.removeOnLayoutChangeListener(infoLayoutChangeListener)
        binding.titleArea.titleTextContainer.removeOnLayoutChangeListener(titleLayoutChangeListener)
    }

    /**
     * A rotated view keeps its unrotated layout bounds, so in landscape the view is shifted by
     * half the difference between width and height to line it up with its rotated footprint. For
     * example, width 600 and height 200 give translationX 200 and translationY -200. Portrait uses
     * no shift and equal start and end margins.
     */
    private fun rotateInfoContainer(layoutOrientation: LayoutOrientation) {
        val containerWidth = binding.infoArea.root.width
        val containerHeight = binding.infoArea.root.height
        val resources = binding.root.resources
        var translationX = 0f
        var translationY = 0f
        var estimatedStartMargin = 0
        var estimatedEndMargin = 0
        when (layoutOrientation) {
            LayoutOrientation.LANDSCAPE, LayoutOrientation.REVERSE_LANDSCAPE -> {
                translationX = (containerWidth - containerHeight) / 2f
                translationY = (containerHeight - containerWidth) / 2f
                estimatedEndMargin = resources.getDimensionPixelSize(
                    R.dimen.color_tone_profile_info_area_margin_end
                )
            }
            LayoutOrientation.PORTRAIT, LayoutOrientation.REVERSE_PORTRAIT -> {
                estimatedStartMargin =
                    resources.getDimensionPixelSize(R.dimen.color_tone_profile_common_margin)
                estimatedEndMargin =
                    resources.getDimensionPixelSize(R.dimen.color_tone_profile_common_margin)
            }
        }
        binding.infoArea.root.apply {
            rotation = layoutOrientation.toRotation()
            this.translationX = translationX
            this.translationY = translationY
            // The cast needs the parent to supply MarginLayoutParams, or it throws
            // ClassCastException. Setting layoutParams again makes the new margins take effect.
            // The top margin is always 0, and the bottom margin always comes from the dimension
            // resource.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                estimatedStartMargin,
                0,
                estimatedEndMargin,
                binding.root.resources.getDimension(R.dimen.pro_mode_fn_menu_info_margin_bottom)
                    .toInt()
            )
            layoutParams = params
        }
    }

    /**
     * Both landscape orientations shift the title by half the difference between height and width;
     * for example, width 300 and height 100 give translationY -100. Gravity is END for LANDSCAPE
     * and START for REVERSE_LANDSCAPE, which differ by 180 degrees. Portrait resets the
     * translation and centers the title.
     */
    private fun rotateTitleText(layoutOrientation: LayoutOrientation) {
        val width = binding.titleArea.titleTextContainer.width
        val height = binding.titleArea.titleTextContainer.height
        binding.titleArea.titleTextContainer.rotation = layoutOrientation.toRotation()
        when (layoutOrientation) {
            LayoutOrientation.LANDSCAPE -> {
                binding.titleArea.titleTextContainer.translationY = (height - width) / 2f
                binding.titleArea.titleTextContainer.gravity = Gravity.END
            }
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                binding.titleArea.titleTextContainer.translationY = (height - width) / 2f
                binding.titleArea.titleTextContainer.gravity = Gravity.START
            }
            else -> {
                binding.titleArea.titleTextContainer.translationY = 0f
                binding.titleArea.titleTextContainer.gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }
}
