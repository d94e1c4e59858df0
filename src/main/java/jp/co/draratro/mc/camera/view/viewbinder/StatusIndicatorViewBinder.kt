/*
 * The status indicator area of the basic-mode layouts (reused by pro mode's quick record and the
 * More-modes grid): it shows while the indicator ui state says indicators are shown.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeIndicatorBinding

class StatusIndicatorViewBinder(private val binding: FragmentBasicModeIndicatorBinding) : DefaultLifecycleObserver {
    private val lifecycleOwner: LifecycleOwner = binding.lifecycleOwner!!
    private val indicatorUiState = binding.indicatorUiState!!

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        indicatorUiState.isIndicatorVisible.observe(lifecycleOwner) { visible ->
            binding.root.visibility = if (visible == true) View.VISIBLE else View.GONE
        }
    }
}
