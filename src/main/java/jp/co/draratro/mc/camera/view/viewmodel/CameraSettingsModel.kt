/*
 * Mirrors the settings of CameraProSetting as LiveData for the ui states: each setting they read,
 * the capturing-mode flags worked out from the mode, how the flash, display flash and photo light
 * settings appear in the current mode, and the shutter speed, ISO and EV the camera detects. It
 * follows CameraProSetting's change listener, and the camera side's setting-change callbacks
 * that CameraViewModel hands on. Every value is there from the start, so a reader of value gets
 * it without observing.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.device.CaptureResultNotifier
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraProSettingChangedListener
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamKey
import jp.co.draratro.mc.camera.rtmp.FacebookApi
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker
import jp.co.draratro.mc.camera.setting.SettingKey

/**
 * Each value built by derived reads the current CameraProSetting once at construction and adds one
 * refresher. Any change callback then reruns every refresher, so one change re-reads all values,
 * but only those whose result differs reach their observers.
 */
class CameraSettingsModel : CameraProSettingChangedListener {
    /**
     * Filled only by derived while the properties are initialized, in declaration order; refresh
     * runs each entry against the singleton.
     */
    private val refreshers = mutableListOf<(CameraProSetting) -> Unit>()

    /**
     * The LiveData takes the key's type, so a Key<Boolean> gives a LiveData<Boolean> whose first
     * value is the setting at construction.
     */
    private fun <T> mirror(key: SettingKey.Key<T>): LiveData<T> = derived { it[key] }

    /**
     * Values are compared with != (equals), so an equal result, such as a new Pair with the same
     * parts, sets nothing and calls no observer again.
     */
    private fun <T> derived(read: (CameraProSetting) -> T): LiveData<T> {
        // Reads the singleton during property initialization, so CameraProSetting must answer
        // before this model is made.
        val data = MutableLiveData(read(CameraProSetting.getInstance()))
        refreshers += { settings ->
            val value = read(settings)
            if (data.value != value) data.value = value
        }
        return data
    }

    val capturingMode = mirror(CommonSettings.CAPTURING_MODE)
    val cameraId = mirror(CommonSettings.CAMERA_ID)
    val lastProCapturingMode = mirror(CommonSettings.LAST_PRO_CAPTURING_MODE)
    val displayMode = mirror(CommonSettings.DISPLAY_MODE)
    val dispCustomExtensionData = mirror(CommonSettings.DISP_CUSTOM_EXTENSION_DATA)
    val streamingAudioMute = mirror(CommonSettings.STREAMING_AUDIO_MUTE)
    val streamingConnectMode = mirror(CommonSettings.STREAMING_CONNECT_MODE)
    val remoteControl = mirror(CommonSettings.REMOTE_CONTROL)
    val enduranceMode = mirror(CommonSettings.ENDURANCE_MODE)
    val driveMode = mirror(CameraSettings.DRIVE_MODE)
    val focusMode = mirror(CameraSettings.FOCUS_MODE)
    val focusDistance = mirror(CameraSettings.FOCUS_DISTANCE)
    val flash = mirror(CameraSettings.FLASH)
    val displayFlash = mirror(CameraSettings.DISPLAY_FLASH)
    val photoLight = mirror(CameraSettings.PHOTO_LIGHT)
    val ev = mirror(CameraSettings.EV)
    val iso = mirror(CameraSettings.ISO)
    val shutterSpeed = mirror(CameraSettings.SHUTTER_SPEED)
    val whiteBalance = mirror(CameraSettings.WHITE_BALANCE)
    val videoHdr = mirror(CameraSettings.VIDEO_HDR)
    val videoFps = mirror(CameraSettings.VIDEO_FPS)
    val videoSize = mirror(CameraSettings.VIDEO_SIZE)
    val videoMfHdr = mirror(CameraSettings.VIDEO_MF_HDR)
    val aspectRatio = mirror(CameraSettings.ASPECT_RATIO)
    val resolution = mirror(CameraSettings.RESOLUTION)
    val photoFormat = mirror(CameraSettings.PHOTO_FORMAT)
    val hybridZoom = mirror(CameraSettings.HYBRID_ZOOM)
    val computationalMode = mirror(CameraSettings.COMPUTATIONAL_MODE)
    val superResolutionZoom = mirror(CameraSettings.SUPER_RESOLUTION_ZOOM)
    val focusMagnification = mirror(CameraSettings.FOCUS_MAGNIFICATION)
    val autoFocusLock = mirror(CameraSettings.AUTO_FOCUS_LOCK)
    val zoomRatio = mirror(CameraSettings.ZOOM_RATIO)

    /**
     * The lens in use: the camera and the zoom ratio at which the app switches to it.
     */
    val lens = derived { Pair(it[CommonSettings.CAMERA_ID], it[CameraSettings.BASE_ZOOM_RATIO]) }
    /**
     * Every front id maps to FRONT and every other id to BACK. A switch between two back cameras
     * changes cameraId and lens, but facingId stays equal and is not set again.
     */
    val facingId = derived {
        if (it[CommonSettings.CAMERA_ID].isFront) CameraInfo.CameraId.FRONT else CameraInfo.CameraId.BACK
    }
    /**
     * Same test as facingId, kept as a Boolean for bindings that only need front or not.
     */
    val isFrontCamera = derived { it[CommonSettings.CAMERA_ID].isFront }

    /**
     * Zoomed past the ratio of the lens in use, so the image is cropped.
     */
    val isDigitalZooming = derived { it[CameraSettings.ZOOM_RATIO] > it[CameraSettings.BASE_ZOOM_RATIO] }
    /**
     * A FOCUS_MAGNIFICATION change notifies here only when its booleanValue flips.
     */
    val isFocusMagnificationOn = derived { it[CameraSettings.FOCUS_MAGNIFICATION].booleanValue }

    /**
     * Each flag is its own refresher. A change from one video mode to another leaves isVideo true
     * and unsent, while capturingMode itself changes.
     */
    private fun modeFlag(flag: (CapturingMode) -> Boolean) = derived { flag(it[CommonSettings.CAPTURING_MODE]) }
    val isPro = modeFlag { it.isPro }
    val isVideo = modeFlag { it.isVideo }
    val isMore = modeFlag { it.isMore }
    val isMacro = modeFlag { it.isMacro }
    val isBokeh = modeFlag { it.isBokeh }
    val isSlowMotion = modeFlag { it.isSlowMotion }
    val isStreaming = modeFlag { it.isStreaming }
    val isHighResolution = modeFlag { it.isHighResolution }
    val isOneShot = modeFlag { it.isOneShot }

    /**
     * The basic layout's zoom runs across the lenses.
     */
    val isSeamless = modeFlag { it.isBasicLayoutMode }

    /**
     * Private so readers go through isStreamingConnectReady. Like the other derived values, it is
     * recomputed only on a setting change.
     */
    private val streamingConnectReady = derived {
        when (it[CommonSettings.STREAMING_CONNECT_MODE]) {
            // YouTube counts as ready once the stored key differs from the key's default value.
            StreamingConnectMode.YOUTUBE -> it[CommonSettings.YOUTUBE_STREAM_KEY] != YoutubeStreamKey.getDefaultValue()
            // FacebookApi.isLogin is read only when refresh runs, so a login alone, with no
            // setting change, leaves this value as it was.
            StreamingConnectMode.FACEBOOK -> FacebookApi.isLogin()
            else -> it[CommonSettings.RTMP_STREAM_URL].isNotEmpty() && it[CommonSettings.RTMP_STREAM_KEY].isNotEmpty()
        }
    }

    /**
     * The chosen streaming destination has what a connection needs: a YouTube stream key, a
     * Facebook login, or an RTMP address and key.
     */
    fun isStreamingConnectReady(): LiveData<Boolean> = streamingConnectReady

    /**
     * A new SettingAppearanceChecker is built from the settings passed in on every refresh. Only a
     * change in the resulting appearance reaches observers.
     */
    val flashAppearance = derived { SettingAppearanceChecker(it).checkKey(CameraSettings.FLASH) }
    val displayFlashAppearance = derived { SettingAppearanceChecker(it).checkKey(CameraSettings.DISPLAY_FLASH) }
    val photoLightAppearance = derived { SettingAppearanceChecker(it).checkKey(CameraSettings.PHOTO_LIGHT) }
    val isProductShowcaseOn = derived { it[CameraSettings.PRODUCT_SHOWCASE].booleanValue }
    val productShowcaseAppearance = derived { SettingAppearanceChecker(it).checkKey(CameraSettings.PRODUCT_SHOWCASE) }

    /**
     * These four are not derived: they start with no value (null) and change only through
     * onSsIsoEvDetected and onFocusMagnificationResultChanged, never through refresh.
     */
    private val _detectedShutterSpeed = MutableLiveData<Long>()
    val detectedShutterSpeed: LiveData<Long> = _detectedShutterSpeed
    private val _detectedIso = MutableLiveData<Int>()
    val detectedIso: LiveData<Int> = _detectedIso
    private val _detectedEv = MutableLiveData<Int>()
    val detectedEv: LiveData<Int> = _detectedEv
    private val _focusMagnificationRatio = MutableLiveData<Float>()
    val focusMagnificationRatio: LiveData<Float> = _focusMagnificationRatio

    /**
     * Kotlin runs this after every property above, so the listener is registered only once all
     * refreshers exist. The Handler is on the main looper, the thread the setValue calls of
     * refresh must run on.
     */
    init {
        CameraProSetting.getInstance().registerSettingChangedListener(this, Handler(Looper.getMainLooper()))
    }

    /**
     * All refreshers run whatever key changed. The callbacks' key, value, mode, id, holder and
     * key-name arguments are not used.
     */
    private fun refresh() {
        val settings = CameraProSetting.getInstance()
        refreshers.forEach { it(settings) }
    }

    override fun <T> onCommonSettingChanged(key: SettingKey.Key<T>, value: T) = refresh()

    override fun onCameraSettingChanged(mode: CapturingMode, id: CameraInfo.CameraId, changedKeyNames: List<String>) = refresh()

    /**
     * Both overloads ignore their arguments and re-read every mirrored value from the singleton.
     */
    fun onCameraSettingsChanged(holder: CameraSettingsHolder) = refresh()

    fun onCameraSettingsChanged(holder: CameraSettingsHolder, changedKeyNames: List<String>) = refresh()

    /**
     * setValue notifies even when a value equals the last one, and the three are set in this
     * order. An observer of detectedShutterSpeed therefore runs before detectedIso and detectedEv
     * hold the new values.
     */
    fun onSsIsoEvDetected(ss: Long, iso: Int, ev: Int) {
        _detectedShutterSpeed.value = ss
        _detectedIso.value = iso
        _detectedEv.value = ev
    }

    fun onFocusMagnificationResultChanged(result: CaptureResultNotifier.FocusMagnificationResult) {
        _focusMagnificationRatio.value = result.focusMagnificationRatio
    }
}
