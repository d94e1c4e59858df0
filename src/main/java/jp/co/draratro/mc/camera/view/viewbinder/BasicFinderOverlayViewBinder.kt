/*
 * The basic-mode items over the finder (reused by pro mode's quick record): they show while the
 * viewfinder's basic finder ui is visible, and give way while it is hidden.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeFinderItemsBinding

class BasicFinderOverlayViewBinder(private val binding: FragmentBasicModeFinderItemsBinding) : DefaultLifecycleObserver {
    private val lifecycleOwner: LifecycleOwner = binding.lifecycleOwner!!
    private val viewFinderUiState = binding.viewFinderUiState!!

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        viewFinderUiState.basicFinderUiVisible.asLiveData().observe(lifecycleOwner) { visible ->
            binding.root.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }
}
