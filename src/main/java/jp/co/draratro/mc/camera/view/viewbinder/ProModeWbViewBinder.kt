/*
 * The pro mode's white balance Fn submenu. While the select submenu is the current menu, it lists
 * the white balance options of the current settings (icons, the current one selected, the ones
 * that can't be picked dimmed); picking one sets it through the Fn ui state, and a value that is
 * off for a reason shows that reason's dialog. The state bar shows while the white balance is
 * being adjusted, and the lists turn with the screen.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbBinding
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeWbUiState
import jp.co.draratro.mc.camera.view.uistate.WbSubmenuType
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

class ProModeWbViewBinder(
    private val binding: FragmentProModeFnSubmenuWbBinding,
    private val lifecycleOwner: LifecycleOwner,
    private val proModeWbUiState: ProModeWbUiState,
    private val proModeFnUiState: ProModeFnUiState,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val orientationVm: OrientationViewModel,
) : DefaultLifecycleObserver {
    private val options = LinearLayout(binding.root.context)

    init {
        (binding.wbSelected.root as ViewGroup).addView(options)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        proModeCommonUiState.isWbSubmenuOpened.observe(lifecycleOwner) { opened ->
            binding.root.visibility = if (opened) View.VISIBLE else View.GONE
        }
        proModeCommonUiState.isWbSelectedSubmenuOpened.observe(lifecycleOwner) { opened ->
            binding.wbSelected.root.visibility = if (opened) View.VISIBLE else View.GONE
        }
        proModeCommonUiState.isWhiteBalanceStateBarOpened.observe(lifecycleOwner) { opened ->
            binding.wbStateBar.root.visibility = if (opened) View.VISIBLE else View.GONE
        }
        proModeCommonUiState.currentMenuState.observe(lifecycleOwner) { menu ->
            if (menu == ProModeCommonUiState.Menu.WBFnSubmenu(WbSubmenuType.SELECT)) {
                showOptions()
            }
        }
        // A value set while the list is open moves the selection with it.
        cameraSettingsModel.whiteBalance.observe(lifecycleOwner) {
            if (proModeCommonUiState.isWbSelectedSubmenuOpened.value == true) {
                showOptions()
            }
        }
        cameraStatusModel.ready.observe(lifecycleOwner) { ready ->
            options.isEnabled = ready
            for (i in 0 until options.childCount) {
                options.getChildAt(i).isEnabled = ready
            }
        }
        orientationVm.layoutOrientation.observe(lifecycleOwner) { orientation ->
            for (i in 0 until options.childCount) {
                options.getChildAt(i).rotation = orientation.toRotation()
            }
        }
    }

    private fun showOptions() {
        options.removeAllViews()
        val checker = SettingAppearanceChecker(CameraProSetting.getInstance())
        for (item in proModeFnUiState.createSubmenuDataSet(ProModeFnUiState.FnType.WB)) {
            val option = ImageButton(binding.root.context).apply {
                setImageResource(item.itemImageId)
                contentDescription = context.getString(item.itemStringId)
                isSelected = item.itemSelected
                isEnabled = options.isEnabled
                alpha = if (item.itemSelectability == SettingAppearance.ENABLED) 1.0f else 0.4f
                rotation = orientationVm.layoutOrientation.value?.toRotation() ?: 0f
                setOnClickListener {
                    when (item.itemSelectability) {
                        SettingAppearance.ENABLED -> proModeFnUiState.setSetting(item.itemValue, true)
                        SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE ->
                            proModeCommonUiState.showDialog(checker.getValueRestrictionDialogId(item.itemValue))
                        else -> {}
                    }
                }
            }
            options.addView(option)
        }
    }
}
