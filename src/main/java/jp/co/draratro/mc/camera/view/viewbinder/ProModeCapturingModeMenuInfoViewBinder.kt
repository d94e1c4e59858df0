/*
 * The info panel of the pro mode's capturing mode menu: it shows while the top pane's info state
 * is on, and a tap on it closes it again.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeInfoListBinding
import jp.co.draratro.mc.camera.view.orientation.toRotation

class ProModeCapturingModeMenuInfoViewBinder(private val binding: FragmentProModeCapturingModeInfoListBinding) : DefaultLifecycleObserver {
    private val lifecycleOwner: LifecycleOwner = binding.lifecycleOwner!!
    private val proModeTopPaneUiState = binding.proModeTopPaneUiState!!
    private val orientationVm = binding.orientationViewModel!!

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        binding.root.setOnClickListener {
            proModeTopPaneUiState.toggleCapturingModeInfoVisible()
        }
        proModeTopPaneUiState.capturingModeInfoVisible.observe(lifecycleOwner) { visible ->
            binding.root.visibility = if (visible) View.VISIBLE else View.GONE
        }
        orientationVm.layoutOrientation.observe(lifecycleOwner) { orientation ->
            binding.root.rotation = orientation.toRotation()
        }
    }
}
