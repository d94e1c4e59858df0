/*
 * The pro mode's capturing mode menu, opened from the top pane's mode button: one entry per pro
 * capturing mode (auto, P, S, M, memory recall), the current one selected. Picking an entry
 * changes to that mode through the mode dial (memory recall first opens the screen that recalls a
 * slot into it) and closes the menu.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeListBinding
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.proModeResourceIdMapper

class ProModeCapturingModeMenuViewBinder(private val binding: FragmentProModeCapturingModeListBinding) : DefaultLifecycleObserver {
    private val lifecycleOwner: LifecycleOwner = binding.lifecycleOwner!!
    private val modeDialUiState = binding.modeDialUiState!!
    private val cameraSettingsModel = binding.cameraSettingsModel!!
    private val proModeTopPaneUiState = binding.proModeTopPaneUiState!!
    private val orientationVm = binding.orientationViewModel!!

    private val list = LinearLayout(binding.root.context).apply { orientation = LinearLayout.VERTICAL }
    private val entries = CapturingMode.values().filter { it.isPro }.associateWith { mode ->
        TextView(binding.root.context).apply {
            setText(proModeResourceIdMapper(mode))
            setOnClickListener {
                if (mode == CapturingMode.PHOTO_PRO_MR) {
                    proModeTopPaneUiState.showMemoryRecall.value = Unit
                } else {
                    modeDialUiState.changeProModeCapturingMode(mode)
                }
                proModeTopPaneUiState.hideCapturingModeMenu()
            }
        }
    }

    init {
        entries.values.forEach { list.addView(it) }
        (binding.root as android.view.ViewGroup).addView(list)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        proModeTopPaneUiState.capturingModeMenuVisible.observe(lifecycleOwner) { visible ->
            binding.root.visibility = if (visible) View.VISIBLE else View.GONE
        }
        cameraSettingsModel.capturingMode.observe(lifecycleOwner) { current ->
            entries.forEach { (mode, entry) -> entry.isSelected = mode == current }
        }
        orientationVm.layoutOrientation.observe(lifecycleOwner) { orientation ->
            list.rotation = orientation.toRotation()
        }
    }
}
