/*
 * Builds and drives the basic-mode camera screen: it inflates one data-binding layout, hands
 * every included section the shared state objects from CameraViewModel and OrientationViewModel,
 * and attaches a view binder to each: the top pane, the lens buttons of the macro modes, the three
 * seamless zoom sliders (normal, bokeh, multi-frame HDR) of which the ui state leaves one, and the
 * zoom hint, and the capture pane with its capture buttons, facing and recording controls and the
 * thumbnail. It also shows the streaming quick setting, whose chosen option goes out through the
 * camera operator, the live chat of a YouTube stream, and the thumbnail of the last item taken,
 * which the capture and store events fill in and a tap opens in a viewer. The controller hands in the
 * collaborators and pushes the streaming account, event and chat to it, possibly before its view
 * exists; those values are kept and shown once it does.
 */
package jp.co.draratro.mc.camera.view.fragment

import android.graphics.Bitmap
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
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatBanData
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatData
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.storage.SavingTaskManager
import jp.co.draratro.mc.camera.storage.Storage
import jp.co.draratro.mc.camera.util.CommonUtility
import jp.co.draratro.mc.camera.util.isDeviceInSecurityLock
import jp.co.draratro.mc.camera.util.startExternalViewer
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.ScreenLauncher
import jp.co.draratro.mc.camera.view.contentsview.ContentCache
import jp.co.draratro.mc.camera.view.contentsview.ContentLoader
import jp.co.draratro.mc.camera.view.contentsview.ContentPallet
import jp.co.draratro.mc.camera.view.contentsview.ContentsViewController
import jp.co.draratro.mc.camera.view.contentsview.contents.Content
import jp.co.draratro.mc.camera.view.viewbinder.BasicModeTopPaneViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.BasicModeZoomHintTextViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.CaptureButtonViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.LensViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.SeamlessLensViewBinder
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.viewmodel.getActivityViewModelProvider
import kotlin.jvm.JvmStatic

class BasicModeMainFragment : Fragment(), CameraEventListener {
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
    lateinit var contentCache: ContentCache

    /** Rebuilt on every resume and emptied on pause, as the pro-mode screen does. */
    private lateinit var contentsViewController: ContentsViewController

    /** The streaming destination as last pushed by the controller, shown in the quick setting. */
    private var youtubeAccount: String? = null
    private var youtubeLiveEvent: String? = null
    private var youtubeLiveId: String? = null
    private var facebookAccount: String? = null
    private var facebookLiveSelect: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentBasicModeMainBinding.inflate(LayoutInflater.from(context), container, false)
        cameraViewModel.basicModeCommonUiState.setViewCreated(true)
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
            flashUiState = cameraViewModel.flashUiState
            menu.setOnClickListener { cameraViewModel.launcherModel.showDetailSettings.value = Unit }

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

        // The capture pane: its buttons act on the ui states through the binding, and the capture
        // buttons get their own binder; the thumbnail goes in its contents container.
        binding.rightPane.apply {
            lifecycleOwner = viewLifecycleOwner

            orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            basicModeCommonUiState = cameraViewModel.basicModeCommonUiState
            captureControlUiState = cameraViewModel.captureControlUiState
            cameraStatusModel = cameraViewModel.cameraStatusModel
            youtubeLiveChatUiState = cameraViewModel.youtubeLiveChatUiState
            lensUiState = cameraViewModel.lensUiState
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            teleMacroUiState = cameraViewModel.teleMacroUiState
        }

        binding.rightPane.captureButtons.apply {
            lifecycleOwner = viewLifecycleOwner

            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            cameraStatusModel = cameraViewModel.cameraStatusModel
            captureControlUiState = cameraViewModel.captureControlUiState
            messageUiState = cameraViewModel.messageUiState
            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            basicModeCommonUiState = cameraViewModel.basicModeCommonUiState

            CaptureButtonViewBinder(this)
        }

        // A chosen quick setting option is set through the operator, as the controller applies
        // any setting.
        binding.streamingConnectModeQuickSetting.onOptionItemClick = { option ->
            @Suppress("UNCHECKED_CAST")
            cameraOperator.setSetting(option.value.settingKey as SettingKey.Key<UserSettingValue>, option.value)
        }
        // The YouTube destination: the account signs in, the live event is chosen.
        view.findViewById<View>(R.id.youtube_account).setOnClickListener { cameraOperator.setYoutubeLogin() }
        view.findViewById<View>(R.id.youtube_live_event).setOnClickListener { cameraOperator.setYoutubeLiveEvent() }
        // The Facebook destination: the account logs in, where the live video goes is chosen.
        view.findViewById<View>(R.id.facebook_account).setOnClickListener { cameraOperator.setFacebookAccount() }
        view.findViewById<View>(R.id.facebook_live_select).setOnClickListener { cameraOperator.setFacebookLive() }
        // An RTMP server's destination: its URL and stream key are typed in.
        view.findViewById<View>(R.id.rtmp_stream_url).setOnClickListener { cameraOperator.setRtmpStreamUrl() }
        view.findViewById<View>(R.id.rtmp_stream_key).setOnClickListener { cameraOperator.setRtmpStreamKey() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        contentsViewController = createContentsViewController()
        // The top pane's menu opens the camera settings screen, as the pro screen's does.
        cameraViewModel.launcherModel.showDetailSettings.observe(viewLifecycleOwner) {
            screenLauncher.launchCameraSettings()
        }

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

    override fun onResume() {
        val contentsViewController = createContentsViewController()
        this.contentsViewController.release()
        contentsViewController.setup(view, layoutInflater)
        contentsViewController.reload()
        this.contentsViewController = contentsViewController
        super.onResume()
    }

    override fun onPause() {
        contentsViewController.remove()
        contentsViewController.clearContents()
        super.onPause()
    }

    override fun onDestroyView() {
        contentsViewController.release()
        cameraViewModel.basicModeCommonUiState.setViewCreated(false)
        _binding = null
        super.onDestroyView()
    }

    /**
     * A capture reserves an empty thumbnail under its request id, its preview image fills it for
     * a while, and the stored item replaces it.
     */
    override fun onSnapshotRequested(requestId: Int) {
        contentsViewController.createEmptyContentFrame(requestId)
    }

    override fun onSnapshotRequestDone(requestId: Int, bitmap: Bitmap) {
        contentsViewController.setTemporaryThumbnail(requestId, bitmap)
    }

    override fun onBurstCaptureRequested(requestId: Int) {
        contentsViewController.createEmptyContentFrame(requestId)
    }

    override fun onRecordRequested(requestId: Int) {
        contentsViewController.createEmptyContentFrame(requestId)
    }

    override fun onStoreFinished(requestId: Int, result: StoreDataResult) {
        if (result.isFinalInSavingGroup && result.isSuccess) {
            contentsViewController.addContent(result.requestedId, result.uri)
            if (result.savedFileType == SavingTaskManager.SavedFileType.PHOTO_DURING_REC &&
                cameraViewModel.cameraStatusModel.recording.value == true
            ) {
                contentsViewController.startHideAnimation()
            }
        }
    }

    override fun onYoutubeAccountSettingChanged(account: String?) {
        youtubeAccount = account
        updateStreamingQuickSetting()
    }

    override fun onYoutubeLiveEventSettingChanged(liveEvent: String?) {
        youtubeLiveEvent = liveEvent
        updateStreamingQuickSetting()
    }

    override fun onYoutubeLiveIdSettingChanged(liveId: String?) {
        youtubeLiveId = liveId
        updateStreamingQuickSetting()
    }

    override fun onFacebookAccountSettingChanged(value: String?) {
        facebookAccount = value
        updateStreamingQuickSetting()
    }

    override fun onFacebookLiveSelectSettingChanged(value: String?) {
        facebookLiveSelect = value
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

    private fun createContentsViewController(): ContentsViewController {
        return ContentsViewController(
            view, layoutInflater, storage,
            if (isDeviceInSecurityLock(this)) {
                ContentLoader.SecurityLevel.NEWLY_ADDED_CONTENT_ONLY
            } else {
                ContentLoader.SecurityLevel.NORMAL
            },
            CommonUtility.isCoreCameraApp(context),
            false,
            object : ContentPallet.ThumbnailStateListener {
                override fun onThumbnailCreated(content: Content) {}

                override fun onThumbnailClicked(content: Content) {
                    startExternalViewer(this@BasicModeMainFragment, content, contentCache.contentList)
                }
            },
            context,
            contentCache,
        )
    }

    private fun updateStreamingQuickSetting() {
        val binding = _binding ?: return
        binding.streamingConnectModeQuickSetting.updateItem(
            cameraViewModel.basicModeQuickSettingUiState.createStreamingQuickSettingItem()
        )
        binding.streamingDestination.text =
            listOfNotNull(youtubeAccount, youtubeLiveEvent, youtubeLiveId, facebookAccount, facebookLiveSelect)
                .filter { it.isNotEmpty() }.joinToString("\n")
    }

    companion object {
        @JvmStatic
        fun newInstance(): BasicModeMainFragment {
            return BasicModeMainFragment()
        }
    }
}
