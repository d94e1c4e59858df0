/*
 * The focus magnifier's menu: it opens as focus magnification turns on and closes as it turns off
 * (one step back in the pro mode's menus), shows while it is the current menu, and a tap on it
 * ends the magnification.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.databinding.FragmentMenuFocusMagnificationBinding
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

class ProModeFocusMagMenuViewBinder(
    private val binding: FragmentMenuFocusMagnificationBinding,
    private val cameraSettingsModel: CameraSettingsModel,
    private val orientationVm: OrientationViewModel,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val focusMagnificationUiState: FocusMagnificationUiState,
) : DefaultLifecycleObserver {
    private val lifecycleOwner: LifecycleOwner = binding.lifecycleOwner!!

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        cameraSettingsModel.isFocusMagnificationOn.observe(lifecycleOwner) { on ->
            if (on != (proModeCommonUiState.isFocusMagMenuOpened.value == true)) {
                proModeCommonUiState.setFocusMagnifierMenuVisible(on)
            }
        }
        proModeCommonUiState.isFocusMagMenuOpened.observe(lifecycleOwner) { opened ->
            binding.root.visibility = if (opened) View.VISIBLE else View.GONE
        }
        binding.root.setOnClickListener {
            focusMagnificationUiState.toggleFocusMagnification()
        }
        orientationVm.layoutOrientation.observe(lifecycleOwner) { orientation ->
            binding.root.rotation = orientation.toRotation()
        }
    }
}
