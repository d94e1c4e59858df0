/*
 * The operation screen that every capturing mode shares: the capture buttons, the capture state,
 * the thermal notice and the recording information, each bound to the shared states of
 * CameraViewModel and OrientationViewModel. The controller adds it once and hands it the camera
 * operator and the message controller, which it passes on to the ui states, so the capture buttons
 * and every other control reach the camera through them; they are taken back when its view goes.
 */
package jp.co.draratro.mc.camera.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationBinding
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.ScreenLauncher
import jp.co.draratro.mc.camera.view.viewbinder.CaptureButtonViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.RecordingInfoViewBinder
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.viewmodel.getActivityViewModelProvider
import kotlin.jvm.JvmStatic

class CommonOperationFragment : Fragment() {
    private val cameraViewModel: CameraViewModel by lazy {
        requireActivity().getActivityViewModelProvider().get(CameraViewModel::class.java)
    }
    private val orientationViewModel: OrientationViewModel by lazy {
        requireActivity().getActivityViewModelProvider().get(OrientationViewModel::class.java)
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

        binding.captureButton.apply {
            lifecycleOwner = viewLifecycleOwner

            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            cameraStatusModel = cameraViewModel.cameraStatusModel
            captureControlUiState = cameraViewModel.captureControlUiState
            messageUiState = cameraViewModel.messageUiState
            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            orientationViewModel = this@CommonOperationFragment.orientationViewModel
            basicModeCommonUiState = cameraViewModel.basicModeCommonUiState

            CaptureButtonViewBinder(this)
        }

        binding.captureState.apply {
            lifecycleOwner = viewLifecycleOwner

            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            cameraStatusModel = cameraViewModel.cameraStatusModel
            orientationViewModel = this@CommonOperationFragment.orientationViewModel
            proModeFinderOverlayUiState = cameraViewModel.proModeFinderOverlayUiState
        }

        binding.thermalNotice.apply {
            lifecycleOwner = viewLifecycleOwner

            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            thermalUiState = cameraViewModel.thermalUiState
        }

        binding.recordingInfo.apply {
            lifecycleOwner = viewLifecycleOwner

            orientationViewModel = this@CommonOperationFragment.orientationViewModel
            viewFinderUiState = cameraViewModel.viewFinderUiState
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            captureControlUiState = cameraViewModel.captureControlUiState

            RecordingInfoViewBinder(this)
        }
    }

    override fun onDestroyView() {
        cameraViewModel.release()
        _binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): CommonOperationFragment {
            return CommonOperationFragment()
        }
    }
}
