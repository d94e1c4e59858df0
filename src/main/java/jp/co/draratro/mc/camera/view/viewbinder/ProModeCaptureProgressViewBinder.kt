/*
 * The saving text of the capture state area: FragmentController shows it when a shot to the SD
 * card is held back while the earlier one is still saving; it shows in pro mode and goes once
 * nothing is being saved any more. The text stands upright in every layout orientation. It
 * follows the binding's lifecycle owner, which must be set before the binder is made.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureStateBinding
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

class ProModeCaptureProgressViewBinder(
    private val activity: Context,
    private val binding: FragmentCommonOperationCaptureStateBinding,
) : DefaultLifecycleObserver {
    private val lifecycleOwner: LifecycleOwner = binding.lifecycleOwner!!
    private val savingText: TextView = binding.root.findViewById(R.id.capture_state_text)

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        val overlayUiState = binding.proModeFinderOverlayUiState!!
        savingText.text = activity.getString(R.string.camera_strings_notification_title_saving_in_progress_txt)
        LiveDataMediators.notNulls(
            overlayUiState.isSavingProcessTextVisible,
            binding.cameraSettingsModel!!.isPro,
        ) { isVisible, isPro -> isVisible && isPro }.observe(lifecycleOwner) { isVisible ->
            savingText.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        binding.cameraStatusModel!!.saving.observe(lifecycleOwner) { isSaving ->
            if (!isSaving) overlayUiState.setSavingProcessTextVisible(false)
        }
        binding.orientationViewModel!!.layoutOrientation.observe(lifecycleOwner) { orientation ->
            savingText.rotation = orientation.toRotation()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}
