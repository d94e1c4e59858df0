/*
 * The thermal notice of the basic-layout modes: shown while the device is in cool mode (pro mode
 * shows its own thermal icon instead), turned upright with the layout orientation, and a tap on it
 * brings the thermal warning hint through the message controller. It registers on the binding's
 * lifecycle owner, which must be set before the binder is made.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View
import android.widget.TextView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationThermalNoticeBinding
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.hint.HintTextThermalWarning
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

class ThermalNoticeViewBinder(
    private val binding: FragmentCommonOperationThermalNoticeBinding,
    private val messageController: MessageController?,
    private val orientationViewModel: OrientationViewModel,
) : DefaultLifecycleObserver {
    private val lifecycleOwner: LifecycleOwner = binding.lifecycleOwner!!
    private val noticeText: TextView = binding.root.findViewById(R.id.thermal_notice_text)

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        LiveDataMediators.notNulls(
            binding.thermalUiState!!.isCoolMode,
            binding.cameraSettingsModel!!.isPro,
        ) { isCoolMode, isPro -> isCoolMode && !isPro }
            .distinctUntilChanged().observe(lifecycleOwner) { isVisible ->
                noticeText.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        orientationViewModel.layoutOrientation.observe(lifecycleOwner) { orientation ->
            noticeText.rotation = orientation.toRotation()
        }
        noticeText.setOnClickListener {
            messageController?.showHintText(HintTextThermalWarning())
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        noticeText.setOnClickListener(null)
        owner.lifecycle.removeObserver(this)
    }
}
