/*
 * Joins the pro-mode system status bar (SystemStatusBarPresenter) to the ui states: battery level
 * and charger, storage state, remote control and endurance mode come from SystemStatusModel,
 * saving, burst count and auto HDR from CameraStatusModel, the settings the bar shows from the
 * finder overlay's status trigger and the display mode, and the bar shows while the common ui
 * state says so. The activity hands in its geotag manager. It follows the binding's lifecycle
 * owner, which must be set before the binder is made.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import jp.co.draratro.mc.camera.CameraActivity
import jp.co.draratro.mc.camera.databinding.FragmentProModeSystemStatusBarBinding
import jp.co.draratro.mc.camera.storage.Storage
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.SystemStatusModel
import jp.co.draratro.mc.camera.view.widget.SystemStatusBarPresenter

class ProModeSystemStatusBarViewBinder(
    binding: FragmentProModeSystemStatusBarBinding,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val systemStatusModel: SystemStatusModel,
    private val proModeFinderOverlayUiState: ProModeFinderOverlayUiState,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val activity: CameraActivity,
    private val storage: Storage?,
) : DefaultLifecycleObserver {
    private val lifecycleOwner: LifecycleOwner = binding.lifecycleOwner!!
    private val presenter = SystemStatusBarPresenter(binding)

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        presenter.onCreated()
        presenter.setupSystemStatusBar(activity.geoTagManager, storage)

        proModeCommonUiState.systemStatusBarVisible.observe(lifecycleOwner) { isVisible ->
            if (isVisible) presenter.show() else presenter.hide()
        }
        proModeFinderOverlayUiState.updateStatusContentTrigger.observe(lifecycleOwner) { (holder, keys) ->
            presenter.applySettingsToViews(holder, keys)
        }
        LiveDataMediators.notNulls(
            cameraSettingsModel.displayMode,
            cameraSettingsModel.dispCustomExtensionData,
        ) { mode, data -> Pair(mode, data) }.observe(lifecycleOwner) { presenter.handleVisibility() }

        systemStatusModel.batteryLevel.observe(lifecycleOwner) { presenter.notifyBatteryStatus(it) }
        systemStatusModel.isPowerConnected.observe(lifecycleOwner) { presenter.notifyPowerConnectionStatus(it) }
        systemStatusModel.isRemoteControlConnected.observe(lifecycleOwner) {
            presenter.onRemoteControlStateChanged(it)
        }
        systemStatusModel.isEnduranceModeActivated.observe(lifecycleOwner) {
            presenter.onEnduranceModeActivationChanged(it)
        }
        LiveDataMediators.notNulls(systemStatusModel.storageType, systemStatusModel.storageState) { type, state ->
            Pair(type, state)
        }.observe(lifecycleOwner) { (type, state) -> presenter.applyStorageStateToUi(type, state) }

        cameraStatusModel.saving.observe(lifecycleOwner) { presenter.setSaving(it) }
        cameraStatusModel.isHdrRequired.observe(lifecycleOwner) { presenter.onAutoHdrChanged(it) }
        cameraStatusModel.burstCount.observe(lifecycleOwner) { count ->
            if (count > 0) {
                presenter.showBurstCount()
                presenter.setBurstCount(count)
            } else {
                presenter.hideBustCount()
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        presenter.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        presenter.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        presenter.onDestroyView()
        owner.lifecycle.removeObserver(this)
    }
}
