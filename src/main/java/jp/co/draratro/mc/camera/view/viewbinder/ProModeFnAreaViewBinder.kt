/*
 * Builds and maintains the pro-mode Fn button grid. Buttons come from the
 * FUNCTION_CUSTOM_EXTENSION_DATA list: the first six entries go into the first row and the rest
 * into the second. fnButtonMap links each button view to its FnType and is the only lookup used to
 * find the buttons affected by a change. The constructor registers the binder as a lifecycle
 * observer. onCreate builds the buttons and wires LiveData observers for rotation, setting values,
 * enabled state and accessibility focus, and onResume rebuilds only the slots whose type has
 * changed. A click either opens the matching Fn submenu or, for drive mode while the self-timer
 * runs, cancels the timer.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged

import java.util.ArrayList
import java.util.HashMap

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode
import jp.co.draratro.mc.camera.configuration.parameters.Ev
import jp.co.draratro.mc.camera.configuration.parameters.FunctionCustom
import jp.co.draratro.mc.camera.configuration.parameters.Iso
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat
import jp.co.draratro.mc.camera.configuration.parameters.Resolution
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnAreaBinding
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingAppearance.DISABLED
import jp.co.draratro.mc.camera.setting.SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
import jp.co.draratro.mc.camera.setting.SettingAppearance.ENABLED
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.util.adjustMargin
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent.SELFTIMER_STARTED
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingResource
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState.FnType
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.widget.FnButton
import jp.co.draratro.mc.camera.view.widget.FnButtonBase
import jp.co.draratro.mc.camera.view.widget.FnButtonBase.Type.ICON
import jp.co.draratro.mc.camera.view.widget.FnButtonBase.Type.ICON_WITH_VALUE
import jp.co.draratro.mc.camera.view.widget.WhiteBalanceFnButton

/**
 * The binding must already have its lifecycle owner and every UI state and view model variable set
 * before construction, because the fields below read them with non-null assertions and would throw
 * here otherwise.
 */
class ProModeFnAreaViewBinder(private val binding: FragmentProModeFnAreaBinding) : DefaultLifecycleObserver {

    private val context: Context = binding.root.context
    private val lifecycleOwner: LifecycleOwner = binding.lifecycleOwner!!
    /**
     * Shared settings singleton, read for enable decisions and for icon choices that depend on
     * capturing mode or photo format.
     */
    private val settings = CameraProSetting.getInstance()
    private val cameraStatusModel = binding.cameraStatusModel!!
    private val cameraSettingsModel = binding.cameraSettingsModel!!
    private val proModeFnUiState = binding.proModeFnUiState!!
    private val proModeCommonUiState = binding.proModeCommonUiState!!
    private val proModeBottomPaneUiState = binding.proModeBottomPaneUiState!!
    private val orientationVm = binding.orientationViewModel!!
    /**
     * Maps each button view to the FnType it controls. Several buttons can share a type if the
     * custom list repeats a key, which is why lookups return lists. Iteration order of the HashMap
     * is unspecified.
     */
    private val fnButtonMap: MutableMap<FnButtonBase, FnType> = HashMap()

    init {
        // LifecycleRegistry replays missed events to a newly added observer, so onCreate and
        // onResume still run if the owner has already moved past those states.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        val resources = binding.root.resources
        // True when the current density is below the device's stable density, as when the user has
        // picked a smaller display size. In that case the rows use the smaller button height.
        val isSmallest = resources.displayMetrics.densityDpi < DisplayMetrics.DENSITY_DEVICE_STABLE
        // Buttons must exist in fnButtonMap before updateEnabled runs. That call gives every
        // button its initial appearance and also pushes the current setting values into its icon
        // and description.
        initFnButtonType()
        updateEnabled(false)
        // update rotation of fn buttons
        LiveDataMediators.notNulls(
            proModeCommonUiState.isFnMainMenuOpened,
            orientationVm.layoutOrientation.distinctUntilChanged()
        ) { isFnMainMenuOpened, layoutOrientation ->
            Pair(isFnMainMenuOpened, layoutOrientation)
        }.observe(lifecycleOwner) { (isFnMainMenuOpened, layoutOrientation) ->
            if (isFnMainMenuOpened) {
                // Rotation is applied only while the main menu is open. An orientation change that
                // arrives while the menu is closed is not applied until the pair is emitted again
                // with the menu open.
                for (fnButton in fnButtonMap.keys) {
                    fnButton.rotation = layoutOrientation.toRotation()
                }
            }
        }
        // update Fn button contents
        val update = proModeFnUiState.getUpdateFnContentTrigger().distinctUntilChanged()
        // Each emission carries a settings snapshot and the names of the keys that changed.
        // distinctUntilChanged drops an emission that equals the previous one.
        update.observe(lifecycleOwner) { (holder, changedKeyNames) ->
            changedKeyNames.forEach {
                // Every changed key is handled on its own. Names with no matching button type fall
                // through after the text update inside updateFnButton.
                updateFnButton(holder, it)
            }
        }
        // update Fn button enabled state
        LiveDataMediators.nullable(
            proModeFnUiState.fnRelatedSettingChangedEvent,
            proModeCommonUiState.updateCtrlEnableTrigger,
            proModeCommonUiState.isFnSubmenuOpened
        ) { _, _, isFnSubmenuVisible -> isFnSubmenuVisible }.observe(lifecycleOwner) { isFnSubmenuVisible ->
            updateEnabled(isFnSubmenuVisible == true)
        }
        // Sends event if it opens FnMainMenu.
        proModeCommonUiState.onMenuChanged.observe(lifecycleOwner) {
            // it.first is the previous menu and it.second is the new one. Only transitions into
            // the Fn main menu move accessibility focus.
            if (it.second !is ProModeCommonUiState.Menu.FnMenu) return@observe
            val isPrevMenuFnSubMenu = it.first is ProModeCommonUiState.Menu.FnSubmenu
            // Focus goes to the first button unless the user is returning from a submenu whose
            // type is found in the custom list.
            var index = 0
            if (isPrevMenuFnSubMenu) {
                // Find the position of the Fn button whose submenu was closed.
                val prevFnSubmenu = it.first as ProModeCommonUiState.Menu.FnSubmenu
                val functionCustomExtensionData = CameraProSetting.getInstance().get(CommonSettings.FUNCTION_CUSTOM_EXTENSION_DATA)
                val functionCustomList = functionCustomExtensionData.functionCustomList
                for (i in functionCustomList.indices) {
                    // The first matching position wins, so a type that appears twice focuses its
                    // earlier slot.
                    if (FnType.getFnType(functionCustomList[i].customSettingKey) == prevFnSubmenu.fnType) {
                        index = i
                        break
                    }
                }
            }
            // Worked example: a submenu at list position 8 gives index 8, which is not below 6, so
            // focus goes to child 8 % 6 = 2 of the second row.
            val focusTarget = if (index < FN_COLUMN_COUNT) {
                binding.fnRow1.getChildAt(index)
            } else {
                binding.fnRow2.getChildAt(index % FN_COLUMN_COUNT)
            }
            // Focus is deferred to the next layout pass so the target is laid out when the event
            // is sent. The listener removes itself so it fires only once per menu change.
            focusTarget.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    focusTarget.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    focusTarget.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            })
        }
        // The outer container draws a horizontal divider between the two rows, and each row draws
        // vertical dividers between its buttons.
        binding.fnRoot.run {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = context.getDrawable(R.drawable.camera_divider_horizontal_bright)
        }
        binding.fnRow1.run {
            dividerDrawable = context.getDrawable(R.drawable.camera_divider_vertical_bright)
            // Width fills the parent and height is fixed by the density check, so every button in
            // a row takes the row's height.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(
                    if (isSmallest) R.dimen.camera_fn_button_height_small else R.dimen.camera_fn_button_height
                )
            )
        }
        binding.fnRow2.run {
            dividerDrawable = context.getDrawable(R.drawable.camera_divider_vertical_bright)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(
                    if (isSmallest) R.dimen.camera_fn_button_height_small else R.dimen.camera_fn_button_height
                )
            )
        }
    }

    /**
     * The custom list is read again on every resume, and only slots whose FnType differs from the
     * current button are rebuilt.
     */
    override fun onResume(owner: LifecycleOwner) {
        updateFnButtonType()
    }

    private fun initFnButtonType() {
        // Without a root view there is nothing to populate, so the map stays as it was.
        if (binding.root.rootView == null) {
            return
        }
        val customList = CameraProSetting.getInstance().get(CommonSettings.FUNCTION_CUSTOM_EXTENSION_DATA).functionCustomList
        // The map is cleared before refilling so that it holds only the buttons created in this
        // pass.
        fnButtonMap.clear()
        binding.fnRow1.apply {
            for (index in customList.indices) {
                // Worked example: a list of 10 entries puts indices 0 to 5 into the first row and
                // indices 6 to 9 into the second row.
                if (index < FN_COLUMN_COUNT) {
                    val functionCustom = customList[index]
                    val fnRow1Button = createFnButton(functionCustom, index)
                    addView(fnRow1Button)
                    fnButtonMap[fnRow1Button] = FnType.getFnType(functionCustom.customSettingKey)
                }
            }
        }
        binding.fnRow2.apply {
            for (index in customList.indices) {
                if (index >= FN_COLUMN_COUNT) {
                    // The full list index is passed on, so createFnButton can derive the column
                    // with index % FN_COLUMN_COUNT for margins.
                    val functionCustom = customList[index]
                    val fnRow2Button = createFnButton(functionCustom, index)
                    addView(fnRow2Button)
                    fnButtonMap[fnRow2Button] = FnType.getFnType(functionCustom.customSettingKey)
                }
            }
        }
    }

    /**
     * Replaces buttons slot by slot, matching list index i to child i in the first row and child i
     * % 6 in the second. It expects each row to already hold a child for every slot that
     * initFnButtonType created.
     */
    private fun updateFnButtonType() {
        if (binding.root.rootView == null) {
            return
        }
        val customList = CameraProSetting.getInstance().get(CommonSettings.FUNCTION_CUSTOM_EXTENSION_DATA).functionCustomList
        binding.fnRow1.let {
            for (i in customList.indices) {
                if (i >= FN_COLUMN_COUNT) {
                    break
                }
                val fnType = FnType.getFnType(customList[i].customSettingKey)
                val fnButton = it.getChildAt(i) as FnButtonBase
                if (fnType != fnButtonMap[fnButton]) {
                    fnButtonMap.remove(fnButton)
                    // Removing and re-inserting at the same index keeps the order of the other
                    // buttons. The new button gets a fresh click listener and a fresh map entry.
                    it.removeViewAt(i)
                    val createdFnButton = createFnButton(customList[i], i)
                    it.addView(createdFnButton, i)
                    fnButtonMap[createdFnButton] = fnType
                }
            }
        }
        binding.fnRow2.let {
            for (i in customList.indices) {
                if (i >= FN_COLUMN_COUNT) {
                    val fnType = FnType.getFnType(customList[i].customSettingKey)
                    // Worked example: list index 9 maps to child 3 of the second row.
                    val fnButton = it.getChildAt(i % FN_COLUMN_COUNT) as FnButtonBase
                    if (fnType != fnButtonMap[fnButton]) {
                        fnButtonMap.remove(fnButton)
                        it.removeViewAt(i % FN_COLUMN_COUNT)
                        val createdFnButton = createFnButton(customList[i], i)
                        it.addView(createdFnButton, i % FN_COLUMN_COUNT)
                        fnButtonMap[createdFnButton] = fnType
                    }
                }
            }
        }
    }

    private fun createFnButton(functionCustom: FunctionCustom, index: Int): FnButtonBase {
        val settingKey = functionCustom.customSettingKey
        // Identity comparison against the WHITE_BALANCE key. Only this key gets the subclass that
        // can show temperature and AB/GM text, which updateWbFnButtonText later casts to.
        val fnButton: FnButtonBase = if (settingKey === CameraSettings.WHITE_BALANCE) {
            WhiteBalanceFnButton(context)
        } else {
            FnButton(context)
        }
        val attrs = TypedValue()
        // With resolveRefs set to true, attrs.resourceId holds the theme's selectable background
        // drawable, which is used for the press feedback below.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, attrs, true)
        // A zero width with weight 1 makes every button in a row take an equal share of the width.
        val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            weight = 1.0f
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        }
        val fnType = functionCustom.fnType
        fnButton.apply {
            setType(fnType)
            setIcon(functionCustom.iconId)
            this.layoutParams = layoutParams
            setPadding(left, context.resources.getDimensionPixelSize(R.dimen.photopro_fn_button_divider_padding), right, context.resources.getDimensionPixelSize(R.dimen.photopro_fn_button_divider_padding))
            isHapticFeedbackEnabled = false
            isSoundEffectsEnabled = false
            // Set selectableItemBackground as background.
            setBackgroundResource(attrs.resourceId)
            // Margins depend on the column. The first column uses the start margin, the last
            // column (index % 6 == 5) uses the end margin, and the columns in between use the item
            // margin on both sides.
            adjustMargin {
                val margin = context.resources.getDimensionPixelSize(R.dimen.camera_fn_button_item_margin)
                val marginStart = context.resources.getDimensionPixelSize(R.dimen.camera_fn_button_last_item_margin_start)
                val marginEnd = context.resources.getDimensionPixelSize(R.dimen.camera_fn_button_last_item_margin_end)
                // Worked example: index 6 gives 6 % 6 = 0, so it gets first-column margins; index
                // 11 gives 5, so it gets last-column margins.
                if (index % FN_COLUMN_COUNT == 0) {
                    setMargins(marginStart, 0, margin, 0)
                } else if (index % FN_COLUMN_COUNT == FN_COLUMN_COUNT - 1) {
                    setMargins(margin, 0, marginEnd, 0)
                } else {
                    setMargins(margin, 0, margin, 0)
                }
            }
        }
        // The listener's FnType comes from the setting key, so a button's click target is fixed
        // when the button is created.
        val type = FnType.getFnType(settingKey)
        fnButton.setOnClickListener(OnFnButtonClickListener(type))
        return fnButton
    }

    /**
     * Refreshes every button tied to one changed setting. It first updates the value text for EV,
     * ISO, white balance and photo format. It then maps the key name to an FnType, a value from
     * the snapshot and the setting key, and finally sets the icon and accessibility description on
     * all matching buttons.
     */
    private fun updateFnButton(holder: CameraSettingsHolder, changedKeyName: String) {
        updateFnButtonText(holder, changedKeyName)
        val fnButtonList: List<FnButtonBase>
        val userSettingValue: UserSettingValue
        val key: SettingKey.Key<*>
        when {
            CameraSettings.DRIVE_MODE.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.DRIVE_MODE)
                userSettingValue = holder.driveMode
                key = CameraSettings.DRIVE_MODE
            }
            CameraSettings.FOCUS_MODE.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.FOCUS_MODE)
                userSettingValue = holder.focusMode
                key = CameraSettings.FOCUS_MODE
            }
            CameraSettings.FOCUS_AREA.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.FOCUS_AREA)
                userSettingValue = holder.focusArea
                key = CameraSettings.FOCUS_AREA
            }
            CameraSettings.METERING.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.METERING)
                userSettingValue = holder.metering
                key = CameraSettings.METERING
            }
            CameraSettings.FLASH.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.FLASH)
                userSettingValue = holder.flash
                key = CameraSettings.FLASH
            }
            CameraSettings.WHITE_BALANCE.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.WB)
                userSettingValue = holder.whiteBalance
                key = CameraSettings.WHITE_BALANCE
            }
            CameraSettings.FACE_DETECTION.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.FACE_DETECTION)
                userSettingValue = holder.faceDetection
                key = CameraSettings.FACE_DETECTION
            }
            CameraSettings.PEAKING.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.PEAKING)
                userSettingValue = holder.peaking
                key = CameraSettings.PEAKING
            }
            CameraSettings.ASPECT_RATIO.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.ASPECT_RATIO)
                userSettingValue = holder.aspectRatio
                key = CameraSettings.ASPECT_RATIO
            }
            CameraSettings.HDR.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.HDR)
                userSettingValue = holder.hdr
                key = CameraSettings.HDR
            }
            CameraSettings.PHOTO_FORMAT.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.PHOTO_FORMAT)
                userSettingValue = holder.photoFormat
                key = CameraSettings.PHOTO_FORMAT
            }
            CameraSettings.BACK_SOFT_SKIN.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.SOFT_SKIN)
                userSettingValue = holder.backSoftSkin
                key = CameraSettings.BACK_SOFT_SKIN
            }
            CameraSettings.FOCUS_FRAME_COLOR.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.FOCUS_FRAME_COLOR)
                userSettingValue = holder.focusFrameColor
                key = CameraSettings.FOCUS_FRAME_COLOR
            }
            CameraSettings.TOUCH_INTENTION.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.TOUCH_TO_ADJUST)
                userSettingValue = holder.touchIntention
                key = CameraSettings.TOUCH_INTENTION
            }
            CommonSettings.GRID_LINE.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.GRID_LINE)
                userSettingValue = holder.gridLine
                key = CommonSettings.GRID_LINE
            }
            CommonSettings.SHUTTER_SOUND.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.AUDIO_SIGNAL)
                userSettingValue = holder.shutterSound
                key = CommonSettings.SHUTTER_SOUND
            }
            CameraSettings.COLOR_TONE_PROFILE.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.COLOR_TONE_PROFILE)
                userSettingValue = holder.colorToneProfile
                key = CameraSettings.COLOR_TONE_PROFILE
            }
            CameraSettings.LOW_LIGHT_MODE.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.LOW_LIGHT_MODE)
                userSettingValue = holder.lowLightMode
                key = CameraSettings.LOW_LIGHT_MODE
            }
            CameraSettings.COMPUTATIONAL_MODE.name == changedKeyName -> {
                fnButtonList = getFnButtonList(FnType.COMPUTATIONAL_MODE)
                userSettingValue = holder.computationalMode
                key = CameraSettings.COMPUTATIONAL_MODE
            }
            else -> return
        }
        // An empty list, when no button has this type, makes this loop a no-op.
        for (fnButton in fnButtonList) {
            updateFnButtonIcon(fnButton, userSettingValue)
            updateFnButtonDescription(fnButton, key, userSettingValue)
        }
    }

    /**
     * Chooses between the self-timer countdown icon and the normal drive mode icon based on the
     * camera event. The drive mode value is read from the settings singleton rather than from the
     * snapshot.
     */
    private fun changeSelfTimerIcon(event: CameraEventListener.CameraEvent) {
        val driveMode = CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE)
        val fnButtonList = getFnButtonList(FnType.DRIVE_MODE)
        for (fnButton in fnButtonList) {
            fnButton.setIcon(
                if (SELFTIMER_STARTED == event) {
                    CameraSettingResource.getSelftimerCountingDownIconResId(driveMode)
                } else {
                    CameraSettingResource.getDriveModeIconResId(driveMode)
                }
            )
        }
    }

    /**
     * Linear scan over the map. Returns an empty list when no button has the type, and the order
     * of the results is unspecified.
     */
    private fun getFnButtonList(fnType: FnType): List<FnButtonBase> {
        val fnButtonList: MutableList<FnButtonBase> = ArrayList()
        for ((key, value) in fnButtonMap) {
            if (fnType == value) {
                fnButtonList.add(key)
            }
        }
        return fnButtonList
    }

    private fun updateFnButtonIcon(fnButton: FnButtonBase?, userSettingValue: UserSettingValue) {
        if (fnButton == null) {
            return
        }
        // A button that is not in the map is left untouched.
        when (fnButtonMap[fnButton] ?: return) {
            // The drive mode icon depends on the latest camera event, which must hold a value at
            // this point because of the non-null assertion.
            FnType.DRIVE_MODE -> changeSelfTimerIcon(cameraStatusModel.latestCameraEvent.value!!)
            // In auto photo mode or with RAW format, the color tone button shows the default
            // profile's icon. These are the same conditions under which updateFnButtonEnabled
            // disables this button.
            FnType.COLOR_TONE_PROFILE -> if (!settings.currentCapturingMode.isAutoPhotoMode &&
                settings.get(CameraSettings.PHOTO_FORMAT) !== PhotoFormat.RAW
            ) {
                fnButton.setIcon(userSettingValue.iconId)
            } else {
                fnButton.setIcon(ColorToneProfile.getDefaultValue().iconId)
            }
            else -> fnButton.setIcon(userSettingValue.iconId)
        }
    }

    /**
     * Builds a description of the form title, a space, then the current value, or "not
     * configurable" when the button is not ENABLED. It reads fnButton.appearance, so appearance
     * must be set first; updateEnabled does this in that order.
     */
    private fun updateFnButtonDescription(fnButton: FnButtonBase?, key: SettingKey.Key<*>, userSettingValue: UserSettingValue) {
        if (fnButton == null) {
            return
        }
        val builder = StringBuilder()
        // EV uses a dedicated accessibility label instead of the setting's title text.
        if (key == CameraSettings.EV) {
            builder.append(context.getString(R.string.camera_strings_accessibility_exposure_value_txt))
        } else {
            builder.append(context.getString(CameraSettingResource.getTitleTextId(key as SettingKey.Key<UserSettingValue?>)))
        }
        builder.append(" ")
        if (fnButton.appearance == ENABLED) {
            // Aspect ratio describes the resolution that results from the current capturing mode,
            // camera id and selected ratio.
            if (userSettingValue is AspectRatio) {
                // Aspect ratio button description shows resolution text
                builder.append(context.getString(Resolution.getValueFromAspectRatio(
                    CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE),
                    CameraProSetting.getInstance().currentCameraId,
                    userSettingValue
                ).textId))
            } else if (userSettingValue is ColorToneProfile) {
                builder.append(context.getString(userSettingValue.valueDescriptionId))
            } else if (userSettingValue.textId != -1) {
                builder.append(context.getString(userSettingValue.textId))
            }
        } else {
            // Contentdescription should add "not configurable" to the name of the function.
            builder.append(context.getString(R.string.camera_strings_accessibility_not_configurable_txt))
        }
        fnButton.contentDescription = builder.toString()
    }

    /**
     * Inner class, so it can reach the UI state objects of the enclosing binder.
     */
    inner class OnFnButtonClickListener(private val fnType: FnType) : View.OnClickListener {
        override fun onClick(v: View) {
            when (fnType) {
                // While the self-timer runs, tapping drive mode cancels the timer instead of
                // opening the submenu. updateFnButtonEnabled keeps only drive mode enabled in that
                // state so this tap is possible.
                FnType.DRIVE_MODE -> if (cameraStatusModel.selftimering.value == true) {
                    proModeFnUiState.cancelSelfTimer()
                } else {
                    proModeCommonUiState.launchFnSubmenu(fnType)
                }
                else -> {
                    proModeCommonUiState.launchFnSubmenu(fnType)
                }
            }
        }

    }


    /**
     * Update the text displayed on the Fn button if there are changes in values.
     */
    private fun updateFnButtonText(holder: CameraSettingsHolder, changedKeyName: String) {
        if (CameraSettings.EV.name == changedKeyName) {
            val evButtonList = getFnButtonList(FnType.EV)
            for (fnButton in evButtonList) {
                // The cast relies on createFnButton producing a plain FnButton for every key
                // except WHITE_BALANCE.
                updateEvFnButtonText(fnButton as FnButton, holder)
                updateFnButtonDescription(fnButton, CameraSettings.EV, holder.ev)
            }
        } else if (CameraSettings.ISO.name == changedKeyName) {
            val isoButtonList = getFnButtonList(FnType.ISO)
            for (fnButton in isoButtonList) {
                (fnButton as FnButton).setTextId(holder.iso.textId)
                updateFnButtonDescription(fnButton, CameraSettings.ISO, holder.iso)
            }

            // EV depends on ISO
            val evButtonList = getFnButtonList(FnType.EV)
            // updateEvFnButtonText shows zero when ISO is not auto in PHOTO_PRO_M, so an ISO
            // change must refresh the EV text and description too.
            for (fnButton in evButtonList) {
                updateEvFnButtonText(fnButton as FnButton, holder)
                updateFnButtonDescription(fnButton, CameraSettings.EV, holder.ev)
            }
        } else if (CameraSettings.WHITE_BALANCE.name == changedKeyName || CameraSettings.WB_EXTENSION_DATA.name == changedKeyName) {
            val wbButtonList = getFnButtonList(FnType.WB)
            for (fnButton in wbButtonList) {
                // The cast relies on white balance buttons being created as WhiteBalanceFnButton.
                updateWbFnButtonText(fnButton as WhiteBalanceFnButton, holder)
            }
        } else if (CameraSettings.PHOTO_FORMAT.name == changedKeyName) {
            // For accessibility, update fn button description.
            val photoFormatButtonList = getFnButtonList(FnType.PHOTO_FORMAT)
            for (fnButton in photoFormatButtonList) {
                updateFnButtonDescription(fnButton, CameraSettings.PHOTO_FORMAT, holder.photoFormat)
            }
        }
    }

    /**
     * Update the text displayed on the EV button.
     */
    private fun updateEvFnButtonText(button: FnButton?, holder: CameraSettingsHolder) {
        button ?: return
        // Worked example: in PHOTO_PRO_M with a fixed ISO, the EV button reads Ev.ZERO's text
        // whatever the stored EV is; with ISO_AUTO it shows holder.ev.
        if (holder.capturingMode.layoutMode === CapturingMode.PHOTO_PRO_M && holder.iso !== Iso.ISO_AUTO) {
            // Change the EV button's text to zero when ISO is not [ISO AUTO] during [PHOTO PRO M].
            button.setTextId(Ev.ZERO.textId)
        } else {
            button.setTextId(holder.ev.textId)
        }
    }

    /**
     * Update the text displayed on the WhiteBalance button.
     */
    private fun updateWbFnButtonText(button: WhiteBalanceFnButton?, holder: CameraSettingsHolder) {
        button ?: return
        // Temperature text is shown only when the camera supports AWB temperature and the mode is
        // a temperature or custom mode. The description is then set directly here and is not built
        // by updateFnButtonDescription.
        if (PlatformCapability.isAwbTemperatureSupported(holder.cameraId) &&
            (WhiteBalance.isWhiteBalanceTemperature(holder.whiteBalance) || WhiteBalance.isWhiteBalanceCustom(holder.whiteBalance))
        ) {
            // Shows temperature text if temperature mode (color temperature, custom) is selected.
            val whiteBalanceTemperatureExtensionValue =
                holder.wbExtensionData.getTemperature(holder.whiteBalance.value)
            button.setType(ICON_WITH_VALUE)
            button.setTemperatureText(WhiteBalance.getTemperatureDisplayText(context, holder.cameraId, whiteBalanceTemperatureExtensionValue))
            button.contentDescription = WhiteBalance.getTemperatureDescriptionText(context, holder.cameraId, whiteBalanceTemperatureExtensionValue)
        } else {
            // Otherwise show abgm text or icon.
            val abgm = holder.wbExtensionData.getAbGmValue(holder.whiteBalance.value)
            // The extension data for the current mode holds the AB value at index 0 and the GM
            // value at index 1.
            val ab = abgm[0]
            val gm = abgm[1]
            // Worked example: ab = 0 and gm = 0 give a plain icon. ab = 0 and gm = 2 give a value
            // layout with no AB text and only GM text from getGmDisplayText.
            if (ab == 0f && gm == 0f) {
                // Change button's text to icon if (ab,gm) value is not set.
                button.setType(ICON)
            } else {
                var valueContent: String? = null
                var extensionContent: String? = null
                button.setType(ICON_WITH_VALUE)
                if (ab != 0f) {
                    valueContent = WhiteBalance.getAbDisplayText(ab)
                }
                if (gm != 0f) {
                    extensionContent = WhiteBalance.getGmDisplayText(gm)
                }
                button.setAbGmText(valueContent, extensionContent)
            }
        }
    }

    /**
     * Takes one snapshot of the capture, self-timer, burst and AF-lock LiveData, treating null as
     * false. For every button it sets the appearance and then refreshes the icon and description
     * with a newly created settings holder.
     */
    private fun updateEnabled(isSubmenuVisible: Boolean) {
        val isProcessingBurst = cameraStatusModel.isBurstPostProcessing.value == true
        val isTimerProcessing = cameraStatusModel.selftimering.value == true
        val isProcessingCapture = cameraStatusModel.capturing.value == true
        val isAfOn = cameraSettingsModel.autoFocusLock.value?.booleanValue ?: false
        for ((key, value) in fnButtonMap) {
            updateFnButtonEnabled(key, settings, isProcessingCapture, isAfOn, isSubmenuVisible, isTimerProcessing, isProcessingBurst)
            // Buttons whose type has no setting key keep their appearance but get no content
            // refresh.
            value.getSettingKey()?.let {
                updateFnButton(
                    settings.createCameraSettingsHolder(),
                    it.name
                )
            }
        }
    }

    /**
     * Decides appearance in priority order. A type with no setting key is always disabled.
     * Blocking states disable everything except drive mode during the self-timer. Per-type rules
     * come next, and SettingAppearanceChecker decides the rest.
     */
    private fun updateFnButtonEnabled(
        fnButton: FnButtonBase,
        settings: CameraProSetting,
        isOnCaptureSequence: Boolean,
        isAfOn: Boolean,
        isSubmenuVisible: Boolean,
        isSelfTimer: Boolean,
        isBurstPostProcessing: Boolean
    ) {
        val fnType = fnButtonMap[fnButton] ?: return
        if (fnType.getSettingKey() == null) {
            fnButton.appearance = DISABLED
            return
        }
        if (isOnCaptureSequence || isAfOn || isSubmenuVisible || isSelfTimer ||
            settings[CameraSettings.FOCUS_MAGNIFICATION].booleanValue
        ) {
            // Always disabled while capturing, AF lock, focus magnification on, self-timer
            // is working, and so on.
            // Drive mode is enabled to turn off the self timer via fn menu
            if (isSelfTimer && fnType == FnType.DRIVE_MODE) {
                fnButton.appearance = ENABLED
            } else {
                fnButton.appearance = DISABLED
            }
            return
        }
        // The HDR rule returns before the burst post-processing checks. An active computational
        // mode takes precedence over the HDR burst case.
        if (fnType == FnType.HDR) {
            if (settings[CameraSettings.COMPUTATIONAL_MODE].booleanValue) {
                fnButton.appearance = DISABLED_WITH_DIALOG_MESSAGE
            } else if (settings[CameraSettings.DRIVE_MODE].burstType == DriveMode.BurstType.HDR) {
                if (settings.currentCapturingMode.isAutoPhotoMode) {
                    fnButton.appearance = DISABLED
                } else {
                    fnButton.appearance = DISABLED_WITH_DIALOG_MESSAGE
                }
            } else {
                fnButton.appearance = ENABLED
            }
            return
        }
        // During burst post-processing only aspect ratio and drive mode are forced disabled.
        // Otherwise they fall through to the generic checker.
        if (fnType == FnType.ASPECT_RATIO) {
            if (isBurstPostProcessing) {
                fnButton.appearance = DISABLED
                return
            }
        }
        if (fnType == FnType.DRIVE_MODE) {
            if (isBurstPostProcessing) {
                fnButton.appearance = DISABLED
                return
            }
        }
        // Auto photo mode disables the color tone button silently, while RAW format disables it
        // with a dialog message.
        if (fnType === FnType.COLOR_TONE_PROFILE) {
            if (settings.currentCapturingMode.isAutoPhotoMode) {
                fnButton.appearance = DISABLED
            } else if (settings.get(CameraSettings.PHOTO_FORMAT) === PhotoFormat.RAW) {
                fnButton.appearance = DISABLED_WITH_DIALOG_MESSAGE
            } else {
                fnButton.appearance = ENABLED
            }
            return
        }
        if (fnType === FnType.LOW_LIGHT_MODE) {
            // LowLightMode is enabled only when the mode supports it, burst is off and the format is JPEG.
            if (settings.currentCapturingMode.isLowLightMode &&
                settings[CameraSettings.DRIVE_MODE].isBurstMode.not() &&
                settings.get(CameraSettings.PHOTO_FORMAT) === PhotoFormat.JPEG
            ) {
                fnButton.appearance = ENABLED
            } else {
                fnButton.appearance = DISABLED_WITH_DIALOG_MESSAGE
            }
            return
        }
        if (fnType === FnType.COMPUTATIONAL_MODE) {
            // Computational mode is enabled only when the mode supports it, the format is JPEG and burst is off.
            if (settings.currentCapturingMode.isComputationalModeSupported &&
                settings.get(CameraSettings.PHOTO_FORMAT) === PhotoFormat.JPEG &&
                settings[CameraSettings.DRIVE_MODE].isBurstMode.not()
            ) {
                fnButton.appearance = ENABLED
            } else {
                fnButton.appearance = DISABLED_WITH_DIALOG_MESSAGE
            }
            return
        }
        // Any type not handled above gets whatever the checker reports for its setting key.
        fnButton.appearance = SettingAppearanceChecker(settings).checkKey(
            fnType.getSettingKey()
        )
    }

    companion object {
        /**
         * Number of buttons per row. List indices below it go to the first row, and higher indices
         * go to the second row at index modulo this value.
         */
        private const val FN_COLUMN_COUNT = 6
    }
}
