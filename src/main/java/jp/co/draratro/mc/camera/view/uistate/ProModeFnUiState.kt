/*
 * Builds the data behind the pro mode Fn menu and its submenus, and passes Fn selections to the
 * camera. FnType ties each Fn entry to the setting key it edits, and its key names decide which
 * setting changes concern the Fn menu. createSubmenuDataSet turns one FnType into SubmenuItem rows
 * built from the current CameraProSetting value and its options, and getSelectedPosition finds the
 * checked row. A pick goes through setSetting, which applies it through the CameraOperator given
 * to setOperator only when it differs from the stored value. Setting changes come in through
 * onCameraSettingsChanged and go out as LiveEvent updates.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile
import jp.co.draratro.mc.camera.configuration.parameters.ComputationalMode
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode
import jp.co.draratro.mc.camera.configuration.parameters.Resolution
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingResource
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent

class ProModeFnUiState {

    /**
     * Each Fn entry paired with the setting key it edits; NONE has no key and is the fallback for
     * every lookup that finds no match.
     */
    enum class FnType(private val settingKey: SettingKey.Key<out UserSettingValue>?) {
        NONE(null),
        DRIVE_MODE(CameraSettings.DRIVE_MODE),
        FOCUS_MODE(CameraSettings.FOCUS_MODE),
        FOCUS_AREA(CameraSettings.FOCUS_AREA),
        EV(CameraSettings.EV),
        ISO(CameraSettings.ISO),
        METERING(CameraSettings.METERING),
        FLASH(CameraSettings.FLASH),
        WB(CameraSettings.WHITE_BALANCE),
        FACE_DETECTION(CameraSettings.FACE_DETECTION),
        PEAKING(CameraSettings.PEAKING),
        ASPECT_RATIO(CameraSettings.ASPECT_RATIO),
        HDR(CameraSettings.HDR),
        PHOTO_FORMAT(CameraSettings.PHOTO_FORMAT),
        SOFT_SKIN(CameraSettings.BACK_SOFT_SKIN),
        FOCUS_FRAME_COLOR(CameraSettings.FOCUS_FRAME_COLOR),
        TOUCH_TO_ADJUST(CameraSettings.TOUCH_INTENTION),
        GRID_LINE(CommonSettings.GRID_LINE),
        AUDIO_SIGNAL(CommonSettings.SHUTTER_SOUND),
        COLOR_TONE_PROFILE(CameraSettings.COLOR_TONE_PROFILE),
        PRODUCT_SHOWCASE(CameraSettings.PRODUCT_SHOWCASE),
        FOCUS_MAGNIFICATION(CameraSettings.FOCUS_MAGNIFICATION),
        LOW_LIGHT_MODE(CameraSettings.LOW_LIGHT_MODE),
        COMPUTATIONAL_MODE(CameraSettings.COMPUTATIONAL_MODE);


        fun getSettingKey(): SettingKey.Key<out UserSettingValue>? = settingKey

        companion object {

            // Key names of all Fn types (empty for NONE) plus the white balance extension data key
            private val fnRelatedKeys = values().map { fnType -> fnType.settingKey?.name ?: "" } + CameraSettings.WB_EXTENSION_DATA.name

            /**
             * Returns the same list on every call, because it is built once with the enum;
             * onCameraSettingsChanged tests names against this fixed set.
             */
            fun getFnRelatedKeys(): List<String> = fnRelatedKeys

            /**
             * Matches by reference (===), not equality, so only the exact key objects listed in
             * the enum map to a type. A null key gives NONE, and so does an unlisted key such as
             * WB_EXTENSION_DATA.
             */
            @JvmStatic
            fun getFnType(key: SettingKey.Key<*>?): FnType {
                if (key == null) {
                    return NONE
                }
                return values()
                        .firstOrNull { enum -> enum.settingKey === key }
                        ?: NONE
            }
        }
    }

    /**
     * One row of an Fn submenu. The Int fields are resource ids, with -1 where a value has no such
     * resource. itemInfoTitle holds either one id or a title id followed by a short text id.
     * itemSelectability is a var, so the appearance can be replaced after the row is built.
     */
    data class SubmenuItem<T : UserSettingValue>(
        val itemStringId: Int,
        val itemValueDescriptionId: Int,
        val itemDescriptionStringId: Int,
        val itemImageId: Int,
        val itemInfoTitle: IntArray,
        val itemInfoImage: Int,
        val itemInfoDescription: Int,
        val itemSelected: Boolean,
        var itemSelectability: SettingAppearance,
        val itemKey: SettingKey.Key<T>,
        val itemValue: T
    )

    /**
     * Receives applied settings and self-timer cancels. While it is null, setSetting and
     * cancelSelfTimer change nothing on the camera.
     */
    private var operator: CameraOperator? = null
    fun getOperator(): CameraOperator? = operator
    fun setOperator(operator: CameraOperator?) {
        this.operator = operator
    }

    /**
     * Fetched from the singleton on every access rather than cached, so each comparison reads the
     * current instance.
     */
    private val settings: CameraProSetting
        get() = CameraProSetting.getInstance()

    /**
     * Carries the settings holder and the key names to refresh; observers reach it through
     * getUpdateFnContentTrigger.
     */
    private val updateFnContentTrigger = LiveEvent<Pair<CameraSettingsHolder, List<String>>>()
    /**
     * Fires with no payload when the two-argument onCameraSettingsChanged sees an Fn-related key
     * name.
     */
    val fnRelatedSettingChangedEvent = LiveEvent<Unit>()
    fun getUpdateFnContentTrigger(): LiveEvent<Pair<CameraSettingsHolder, List<String>>> = updateFnContentTrigger

    fun cancelSelfTimer() = operator?.cancelSelfTimer()

    /**
     * Applies newVal only when it differs from the stored value. The IDD event, with FUNCTION as
     * its location, is sent only if sendIdd is true and the value actually changed, so picking the
     * current option again logs nothing.
     */
    fun <T : UserSettingValue> setSetting(newVal: T, sendIdd: Boolean) {
        settings[newVal.settingKey]
        if (setSettings(newVal) && sendIdd) {
            IddSettingEvent().changeLocation(IddUserControl.FUNCTION).setting(newVal.settingKey).send()
        }
    }

    /**
     * Full refresh: passes every Fn-related key name, including the empty name for NONE and the WB
     * extension data key, so observers rebuild all Fn content.
     */
    fun onCameraSettingsChanged(holder: CameraSettingsHolder) {
        val names = FnType.getFnRelatedKeys()
        updateFnContentTrigger.value = Pair(holder, names)
    }

    /**
     * Partial refresh: when a changed name is Fn-related, the whole changed list is passed on,
     * unrelated names included, and fnRelatedSettingChangedEvent fires. Example: changed names [A,
     * B] where only B is Fn-related give a trigger carrying [A, B]. When no name is Fn-related,
     * nothing is emitted.
     */
    fun onCameraSettingsChanged(holder: CameraSettingsHolder, changedKeyNames: List<String>) {
        for (name in changedKeyNames) {
            if (name in FnType.getFnRelatedKeys()) {
                updateFnContentTrigger.postValue(Pair(holder, changedKeyNames))
                fnRelatedSettingChangedEvent.value = Unit
                break
            }
        }
    }

    /**
     * Compares the value with the stored one by equality. By default the applier forwards the
     * value to the operator. The returned Boolean tells setSetting whether a change happened.
     */
    private fun <T : UserSettingValue> setSettings(value: T, applier: (T) -> Unit = { operator?.setSetting(it.settingKey as SettingKey.Key<T>, it) }): Boolean {
        if (value != settings[value.settingKey]) {
            applier.invoke(value)
            return true
        }
        return false
    }

    /**
     * ISO, EV, NONE and FOCUS_MAGNIFICATION fall into empty branches and yield an empty list.
     * Every other type uses the same key it was declared with in FnType.
     */
    fun createSubmenuDataSet(fnType: FnType): MutableList<SubmenuItem<out UserSettingValue>> {
        val dataSet: MutableList<SubmenuItem<out UserSettingValue>> = mutableListOf()

        when (fnType) {
            FnType.WB -> dataSet.addAll(createDataSet(CameraSettings.WHITE_BALANCE))
            FnType.ISO -> {}
            FnType.EV -> {}
            FnType.HDR -> dataSet.addAll(createDataSet(CameraSettings.HDR))
            FnType.FOCUS_AREA -> dataSet.addAll(createDataSet(CameraSettings.FOCUS_AREA))
            FnType.FOCUS_FRAME_COLOR -> dataSet.addAll(createDataSet(CameraSettings.FOCUS_FRAME_COLOR))
            FnType.METERING -> dataSet.addAll(createDataSet(CameraSettings.METERING))
            FnType.DRIVE_MODE -> dataSet.addAll(createDataSet(CameraSettings.DRIVE_MODE))
            FnType.ASPECT_RATIO -> dataSet.addAll(createDataSet(CameraSettings.ASPECT_RATIO))
            FnType.FLASH -> dataSet.addAll(createDataSet(CameraSettings.FLASH))
            FnType.TOUCH_TO_ADJUST -> dataSet.addAll(createDataSet(CameraSettings.TOUCH_INTENTION))
            FnType.FACE_DETECTION -> dataSet.addAll(createDataSet(CameraSettings.FACE_DETECTION))
            FnType.SOFT_SKIN -> dataSet.addAll(createDataSet(CameraSettings.BACK_SOFT_SKIN))
            FnType.FOCUS_MODE -> dataSet.addAll(createDataSet(CameraSettings.FOCUS_MODE))
            FnType.PEAKING -> dataSet.addAll(createDataSet(CameraSettings.PEAKING))
            FnType.GRID_LINE -> dataSet.addAll(createDataSet(CommonSettings.GRID_LINE))
            FnType.COLOR_TONE_PROFILE -> dataSet.addAll(createDataSet(CameraSettings.COLOR_TONE_PROFILE))
            FnType.PHOTO_FORMAT -> dataSet.addAll(createDataSet(CameraSettings.PHOTO_FORMAT))
            FnType.AUDIO_SIGNAL -> dataSet.addAll(createDataSet(CommonSettings.SHUTTER_SOUND))
            FnType.PRODUCT_SHOWCASE -> dataSet.addAll(createDataSet(CameraSettings.PRODUCT_SHOWCASE))
            FnType.LOW_LIGHT_MODE -> dataSet.addAll(createDataSet(CameraSettings.LOW_LIGHT_MODE))
            FnType.COMPUTATIONAL_MODE -> dataSet.addAll(createDataSet(CameraSettings.COMPUTATIONAL_MODE))
            else -> {
            }
        }

        return dataSet
    }

    /**
     * Builds one row per option, in option order. The current value and the options come from the
     * same settings instance, so isSelected agrees with the listed options.
     */
    private fun <T : UserSettingValue> createDataSet(key: SettingKey.Key<T>): MutableList<SubmenuItem<T>> {
        val dataSet = mutableListOf<SubmenuItem<T>>()
        val localSettings = CameraProSetting.getInstance()
        val checker = SettingAppearanceChecker(localSettings)
        val localSettingValue: T = localSettings[key]
        // Drive mode options come from DriveMode.getOptionsForFn for the current camera id instead
        // of from getOptions.
        val options: Array<T> = when (key) {
            CameraSettings.DRIVE_MODE -> DriveMode.getOptionsForFn(localSettings.currentCameraId) as Array<T>
            else -> localSettings.getOptions(key)
        }
        for (settingValue in options) {
            var settingItemStringId = settingValue.textId
            val settingItemImageId = settingValue.iconId
            var settingItemDescriptionStringId = settingValue.textId
            // When a sub description resource exists, it replaces the plain text id as the row
            // description; -1 means the key and value have none.
            if (CameraSettingResource.getSubDescriptionResId(key, settingValue) != -1) {
                settingItemDescriptionStringId = CameraSettingResource.getSubDescriptionResId(key, settingValue)
            }
            // Compares with the stored value by equality. If no row matches, getSelectedPosition
            // falls back to 0.
            val isSelected = localSettingValue == settingValue
            // The appearance from SettingAppearanceChecker is stored in the row as
            // itemSelectability.
            val settingAppearance = checker.checkValue(settingValue)
            var itemDescriptionId = -1
            // These defaults stay for every value type that the when below does not handle.
            var itemInfoTitle = intArrayOf(-1)
            var itemInfoDescription = -1
            var itemInfoImage = -1

            when (settingValue) {
                is AspectRatio -> {
                    // Resolution text resource uses for AspectRatio since they have the same string representer but different meaning into the mode.
                    val aspectRatio = settingValue
                    // The resolution text depends on the capturing mode and the current camera, so
                    // the same ratio can get a different label in another mode or on another
                    // camera.
                    val capturingMode = localSettings[CommonSettings.CAPTURING_MODE]
                    val resolution = Resolution.getValueFromAspectRatio(capturingMode, localSettings.currentCameraId, aspectRatio)
                    settingItemStringId = resolution.textId
                    settingItemDescriptionStringId = resolution.textId
                }
                is ColorToneProfile -> {
                    val colorToneProfile = settingValue
                    itemDescriptionId = colorToneProfile.valueDescriptionId
                    // Two-element title: the setting's title text followed by this profile's short
                    // text.
                    itemInfoTitle = intArrayOf(CameraSettingResource.getTitleTextId(CameraSettings.COLOR_TONE_PROFILE), settingValue.shortTextId)
                    // The tutorial description serves as both the row description and the info
                    // description.
                    settingItemDescriptionStringId = colorToneProfile.tutorialDescriptionId
                    itemInfoImage = colorToneProfile.tutorialImageId
                    itemInfoDescription = colorToneProfile.tutorialDescriptionId
                    settingItemStringId = settingValue.shortTextId
                }
                is ComputationalMode -> {
                    // All computational mode options share the same info title and description,
                    // and their info image stays -1.
                    itemInfoTitle = intArrayOf(R.string.camera_strings_computational_photo_title_txt)
                    itemInfoDescription = R.string.camera_strings_computational_photo_description_txt
                }
            }

            dataSet.add(
                SubmenuItem(
                    settingItemStringId,
                    itemDescriptionId,
                    settingItemDescriptionStringId,
                    settingItemImageId,
                    itemInfoTitle,
                    itemInfoImage,
                    itemInfoDescription,
                    isSelected,
                    settingAppearance,
                    key,
                    settingValue
                )
            )
        }
        return dataSet
    }

    /**
     * Returns the index of the last selected row, or 0 when no row is selected or the list is
     * empty. Example: selected flags [false, true, false] give 1.
     */
    fun getSelectedPosition(dataSet: List<SubmenuItem<out UserSettingValue>>): Int {
        var selectedPosition = 0
        for (index in dataSet.indices) {
            val submenuItem = dataSet[index]
            if (submenuItem.itemSelected) {
                selectedPosition = index
            }
        }
        return selectedPosition
    }
}
