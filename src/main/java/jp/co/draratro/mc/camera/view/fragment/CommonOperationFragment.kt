/*
 * The operation screen that every capturing mode shares: the mode dial and the More-modes bottom
 * area, shown and hidden by ModeDialUiState. The dial offers the capturing ui modes in their tab
 * order, follows the current one, and a mode picked on it goes to ModeDialUiState, whose change
 * event the controller turns into a mode change. (The capture buttons belong to the basic and pro
 * screens, the capture state, thermal notice and recording information to the viewfinder.) The
 * controller adds it once and hands it the camera operator and the message controller, which it
 * passes on to the ui states, so every control reaches the camera through them; they are taken
 * back when its view goes.
 */
package jp.co.draratro.mc.camera.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationBinding
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.ScreenLauncher
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel
import jp.co.draratro.mc.camera.view.viewmodel.CapturingUiMode
import jp.co.draratro.mc.camera.view.widget.DialPicker
import jp.co.draratro.mc.camera.view.viewmodel.getActivityViewModelProvider
import kotlin.jvm.JvmStatic

class CommonOperationFragment : Fragment() {
    private val cameraViewModel: CameraViewModel by lazy {
        requireActivity().getActivityViewModelProvider().get(CameraViewModel::class.java)
    }

    private var _binding: FragmentCommonOperationBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned by the owner before the fragment's view is created; reading one earlier throws.
     */
    lateinit var cameraOperator: CameraOperator
    lateinit var screenLauncher: ScreenLauncher
    lateinit var messageController: MessageController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCommonOperationBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraViewModel.initialize(cameraOperator, messageController)

        binding.apply {
            lifecycleOwner = viewLifecycleOwner

            modeDialUiState = cameraViewModel.modeDialUiState
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
        }

        val modes = CapturingUiMode.getTabModes()
        binding.modeDialPicker.apply {
            setLabelItems(modes.map { getString(it.labelId()) }, emptyList())
            setOnValueChangedListener(object : DialPicker.OnValueChangedListener {
                override fun onStartValueChange(picker: DialPicker, from: Int) {}

                override fun onStartScroll(picker: DialPicker) {}

                override fun onValueChanged(picker: DialPicker, from: Int, to: Int) {
                    cameraViewModel.modeDialUiState.setCapturingUiMode(modes[to])
                }

                override fun onStopValueChange(picker: DialPicker) {}
            })
        }
        cameraViewModel.modeDialUiState.capturingUiMode.observe(viewLifecycleOwner) {
            binding.modeDialPicker.setSelectedItem(modes.indexOf(it), false)
        }
    }

    override fun onDestroyView() {
        cameraViewModel.release()
        _binding = null
        super.onDestroyView()
    }

    private fun CapturingUiMode.labelId(): Int = when (this) {
        CapturingUiMode.PRO -> R.string.camera_strings_mode_dial_pro_txt
        CapturingUiMode.BOKEH -> R.string.camera_strings_mode_dial_bokeh_txt
        CapturingUiMode.PHOTO -> R.string.camera_strings_mode_dial_photo_txt
        CapturingUiMode.VIDEO -> R.string.camera_strings_mode_dial_video_txt
        CapturingUiMode.SLOW_MOTION -> R.string.camera_strings_mode_dial_slow_motion_txt
        CapturingUiMode.MORE -> R.string.camera_strings_mode_dial_more_txt
    }

    companion object {
        @JvmStatic
        fun newInstance(): CommonOperationFragment {
            return CommonOperationFragment()
        }
    }
}
