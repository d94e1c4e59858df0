/*
 * Joins the pro-mode camera status bar (CameraStatusBarPresenter) to the ui states: the bar shows
 * while the common ui state says so, settings changes and detected shutter speed, ISO, EV and
 * aperture are written into it, focus events drive its focus icon, the footer text of the open
 * bottom operation is highlighted, and the labels are enabled while the pro controls are usable
 * and no zoom runs. It follows the binding's lifecycle owner, which must be set before the binder
 * is made.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import jp.co.draratro.mc.camera.UpdateDisplayMonitor
import jp.co.draratro.mc.camera.databinding.FragmentProModeCameraStatusBarBinding
import jp.co.draratro.mc.camera.view.uistate.LensUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.widget.CameraStatusBarPresenter

class ProModeCameraStatusBarViewBinder(
    updateDisplayMonitor: UpdateDisplayMonitor,
    binding: FragmentProModeCameraStatusBarBinding,
    private val cameraSettingsModel: CameraSettingsModel,
    private val cameraStatusModel: CameraStatusModel,
    private val proModeFinderOverlayUiState: ProModeFinderOverlayUiState,
    private val proModeBottomPaneUiState: ProModeBottomPaneUiState,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val lensUiState: LensUiState,
) : DefaultLifecycleObserver {
    private val lifecycleOwner: LifecycleOwner = binding.lifecycleOwner!!
    private val presenter = CameraStatusBarPresenter(binding, updateDisplayMonitor)

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        presenter.onCreated()

        proModeCommonUiState.cameraStatusBarVisible.observe(lifecycleOwner) { isVisible ->
            if (isVisible) presenter.show() else presenter.hide()
        }
        proModeFinderOverlayUiState.updateStatusContentTrigger.observe(lifecycleOwner) { (holder, keys) ->
            presenter.applySettingsToViews(holder, keys)
        }
        LiveDataMediators.notNulls(
            cameraSettingsModel.detectedShutterSpeed,
            cameraSettingsModel.detectedIso,
            cameraSettingsModel.detectedEv,
        ) { ss, iso, ev -> Triple(ss, iso, ev) }.observe(lifecycleOwner) { (ss, iso, ev) ->
            presenter.onSsIsoEvDetected(ss, iso, ev)
        }
        proModeFinderOverlayUiState.aperture.observe(lifecycleOwner) { presenter.onApertureDetected(it) }

        proModeFinderOverlayUiState.onFocusPressedEvent.observe(lifecycleOwner) { presenter.onFocusStarted() }
        proModeFinderOverlayUiState.onFocusStateLocked.observe(lifecycleOwner) { presenter.onFocusStateLocked(it) }
        proModeFinderOverlayUiState.onFocusAreaUpdated.observe(lifecycleOwner) { presenter.onFocusAreaUpdated(it) }
        proModeFinderOverlayUiState.onFocusCanceledEvent.observe(lifecycleOwner) { presenter.onFocusCanceled() }

        proModeBottomPaneUiState.changeFooterTextState.observe(lifecycleOwner) { footer ->
            if (footer == null) presenter.unactivateFooterText() else presenter.activateFooterText(footer)
        }
        LiveDataMediators.notNulls(
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.iso,
            proModeBottomPaneUiState.proModeUiEnabled,
            lensUiState.isZooming,
            cameraStatusModel.initializing,
        ) { mode, iso, isUiEnabled, isZooming, isInitializing ->
            Triple(mode, iso, isUiEnabled && !isZooming && !isInitializing)
        }.observe(lifecycleOwner) { (mode, iso, isFooterReady) ->
            presenter.setBarAreaState(mode, iso, isFooterReady)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        presenter.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        presenter.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        presenter.onDestroy()
        owner.lifecycle.removeObserver(this)
    }
}
