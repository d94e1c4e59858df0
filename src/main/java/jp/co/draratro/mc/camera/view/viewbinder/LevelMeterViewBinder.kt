/*
 * Shows the horizontal level meter while LevelMeterUiState says it is visible, runs the spirit
 * level monitoring while the ui state asks for it, and tilts the meter by each roll reading. It
 * registers on the binding's lifecycle owner, which must be set before the binder is made; the
 * observers are added in onCreate and monitoring is stopped in onDestroy.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.HorizontalLevelMeterBinding
import jp.co.draratro.mc.camera.view.HorizontalLevelMeterView
import jp.co.draratro.mc.camera.view.uistate.LevelMeterUiState

class LevelMeterViewBinder(
    private val binding: HorizontalLevelMeterBinding,
    private val levelMeterUiState: LevelMeterUiState,
) : DefaultLifecycleObserver {
    private val lifecycleOwner: LifecycleOwner = binding.lifecycleOwner!!
    private val levelMeter: HorizontalLevelMeterView = binding.root.findViewById(R.id.level_meter_container)
    private var isMonitoring = false

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        levelMeterUiState.isLevelMeterVisible.distinctUntilChanged().observe(lifecycleOwner) { isVisible ->
            binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        levelMeterUiState.isSpiritLevelMonitoringOn.distinctUntilChanged().observe(lifecycleOwner) { isOn ->
            setMonitoring(isOn)
        }
        levelMeterUiState.onSpiritLevelChangedEvent.observe(lifecycleOwner) { info ->
            levelMeter.setAngle(info.roll)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        setMonitoring(false)
        owner.lifecycle.removeObserver(this)
    }

    private fun setMonitoring(isOn: Boolean) {
        if (isOn == isMonitoring) return
        isMonitoring = isOn
        if (isOn) {
            levelMeterUiState.requestStartSpiritLevelMonitoring()
        } else {
            levelMeterUiState.requestStopSpiritLevelMonitoring()
        }
    }
}
