/*
 * Builds and drives the basic-mode camera screen: it inflates one data-binding layout, hands
 * every included section the shared state objects from CameraViewModel and OrientationViewModel,
 * and attaches a view binder to each: the top pane, the lens buttons of the macro modes, the three
 * seamless zoom sliders (normal, bokeh, multi-frame HDR) of which the ui state leaves one, and the
 * zoom hint. It also shows the streaming quick setting, whose chosen option goes out through the
 * camera operator, and the live chat of a YouTube stream. The controller hands in the
 * collaborators and pushes the streaming account, event and chat to it, possibly before its view
 * exists; those values are kept and shown once it does.
 */
package jp.co.draratro.mc.camera.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.SystemEventNotifier
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeMainBinding
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatBanData
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatData
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.storage.Storage
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.ScreenLauncher
import jp.co.draratro.mc.camera.view.viewbinder.BasicModeTopPaneViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.BasicModeZoomHintTextViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.LensViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.SeamlessLensViewBinder
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.viewmodel.getActivityViewModelProvider
import kotlin.jvm.JvmStatic

class BasicModeMainFragment : Fragment() {
    private val cameraViewModel: CameraViewModel by lazy {
        requireActivity().getActivityViewModelProvider().get(CameraViewModel::class.java)
    }
    private val orientationViewModel: OrientationViewModel by lazy {
        requireActivity().getActivityViewModelProvider().get(OrientationViewModel::class.java)
    }

    private var _binding: FragmentBasicModeMainBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned by the owner before the fragment is shown; reading one earlier throws.
     */
    lateinit var cameraOperator: CameraOperator
    lateinit var screenLauncher: ScreenLauncher
    lateinit var systemEventNotifier: SystemEventNotifier
    lateinit var messageController: MessageController
    lateinit var storage: Storage

    /** The streaming destination as last pushed by the controller, shown in the quick setting. */
    private var youtubeAccount: String? = null
    private var youtubeLiveEvent: String? = null
    private var youtubeLiveId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentBasicModeMainBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner

        // The binders read their states from the binding, so each is built after its variables.
        binding.topPane.apply {
            lifecycleOwner = viewLifecycleOwner

            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            cameraStatusModel = cameraViewModel.cameraStatusModel
            orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            viewFinderUiState = cameraViewModel.viewFinderUiState
            basicModeCommonUiState = cameraViewModel.basicModeCommonUiState
            basicModeQuickSettingUiState = cameraViewModel.basicModeQuickSettingUiState
            macroFallbackUiState = cameraViewModel.macroFallbackUiState

            BasicModeTopPaneViewBinder(this)
        }

        // Lens buttons: the basic layout zooms seamlessly except in the macro modes, which keep
        // the buttons of their lenses.
        binding.lens.apply {
            lifecycleOwner = viewLifecycleOwner

            cameraStatusModel = cameraViewModel.cameraStatusModel
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            lensUiState = cameraViewModel.lensUiState
            orientationViewModel = this@BasicModeMainFragment.orientationViewModel

            LensViewBinder(this, LensViewBinder.LensSliderType.MACRO)
        }

        listOf(
            binding.seamlessLens to SeamlessLensViewBinder.SeamlessSliderType.NORMAL,
            binding.seamlessLensBokeh to SeamlessLensViewBinder.SeamlessSliderType.BOKEH,
            binding.seamlessLensVideoMfHdr to SeamlessLensViewBinder.SeamlessSliderType.VIDEO_MFHDR,
        ).forEach { (seamless, type) ->
            seamless.apply {
                lifecycleOwner = viewLifecycleOwner

                cameraStatusModel = cameraViewModel.cameraStatusModel
                cameraSettingsModel = cameraViewModel.cameraSettingsModel
                lensUiState = cameraViewModel.lensUiState
                orientationViewModel = this@BasicModeMainFragment.orientationViewModel
                basicModeTopPaneUiState = cameraViewModel.basicModeTopPaneUiState
                basicModeCommonUiState = cameraViewModel.basicModeCommonUiState

                SeamlessLensViewBinder(this, type)
            }
        }

        binding.zoomHintText.apply {
            lifecycleOwner = viewLifecycleOwner

            basicModeColorToneProfileUiState = cameraViewModel.basicModeColorToneProfileUiState
            viewFinderUiState = cameraViewModel.viewFinderUiState
            orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            lensUiState = cameraViewModel.lensUiState
            zoomHintTextUiState = cameraViewModel.zoomHintTextUiState

            BasicModeZoomHintTextViewBinder(this)
        }

        binding.bottomPane.lifecycleOwner = viewLifecycleOwner

        // A chosen quick setting option is set through the operator, as the controller applies
        // any setting.
        binding.streamingConnectModeQuickSetting.onOptionItemClick = { option ->
            @Suppress("UNCHECKED_CAST")
            cameraOperator.setSetting(option.value.settingKey as SettingKey.Key<UserSettingValue>, option.value)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val basicModeCommonUiState = cameraViewModel.basicModeCommonUiState
        mapOf(
            binding.seamlessLens.root to basicModeCommonUiState.isNormalSeamlessLensGone(),
            binding.seamlessLensBokeh.root to basicModeCommonUiState.isBokehSeamlessLensGone(),
            binding.seamlessLensVideoMfHdr.root to basicModeCommonUiState.isVideoMfHdrSeamlessLensGone(),
        ).forEach { (root, gone) ->
            gone.observe(viewLifecycleOwner) { root.visibility = if (it) View.GONE else View.VISIBLE }
        }
        cameraViewModel.cameraSettingsModel.isMacro.observe(viewLifecycleOwner) {
            binding.lens.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        basicModeCommonUiState.showStreamingQuickSetting.observe(viewLifecycleOwner) {
            binding.streamingQuickSettingPanel.visibility = if (it) View.VISIBLE else View.GONE
        }
        // The chosen option is shown selected once the setting has changed.
        cameraViewModel.cameraSettingsModel.streamingConnectMode.observe(viewLifecycleOwner) {
            updateStreamingQuickSetting()
        }

        cameraViewModel.youtubeLiveChatUiState.isLiveChatVisible.observe(viewLifecycleOwner) {
            binding.liveChat.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    fun onYoutubeAccountSettingChanged(account: String?) {
        youtubeAccount = account
        updateStreamingQuickSetting()
    }

    fun onYoutubeLiveEventSettingChanged(liveEvent: String?) {
        youtubeLiveEvent = liveEvent
        updateStreamingQuickSetting()
    }

    fun onYoutubeLiveIdSettingChanged(liveId: String?) {
        youtubeLiveId = liveId
        updateStreamingQuickSetting()
    }

    /** A Facebook login changes whether the stream can connect. */
    fun updateFacebookLoginStatus() {
        updateStreamingQuickSetting()
    }

    fun switchLiveChatDisabledMessageVisibility(visible: Boolean) {
        _binding?.liveChatDisabledMessage?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateChatList(chatList: List<YouTubeLiveChatData>) {
        val list = _binding?.liveChatList ?: return
        chatList.forEach { chat ->
            list.addView(TextView(list.context).apply {
                text = "${chat.displayName}: ${chat.chatMessage?.asString(context) ?: ""}"
                tag = chat.channelId
            })
        }
    }

    /** The banned user's messages leave the list. */
    fun addChatBan(banData: YouTubeLiveChatBanData) {
        val list = _binding?.liveChatList ?: return
        (list.childCount - 1 downTo 0).forEach { i ->
            if (list.getChildAt(i).tag == banData.channelId) list.removeViewAt(i)
        }
    }

    fun hideChatButtonWindow() {
        _binding?.liveChat?.visibility = View.GONE
    }

    private fun updateStreamingQuickSetting() {
        val binding = _binding ?: return
        binding.streamingConnectModeQuickSetting.updateItem(
            cameraViewModel.basicModeQuickSettingUiState.createStreamingQuickSettingItem()
        )
        binding.streamingDestination.text =
            listOfNotNull(youtubeAccount, youtubeLiveEvent, youtubeLiveId).filter { it.isNotEmpty() }.joinToString("\n")
    }

    companion object {
        @JvmStatic
        fun newInstance(): BasicModeMainFragment {
            return BasicModeMainFragment()
        }
    }
}
