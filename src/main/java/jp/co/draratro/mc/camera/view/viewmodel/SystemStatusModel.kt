/*
 * Mirrors the state of the system around the camera as LiveData: the thermal state, the battery
 * level and charger, the storage, whether the remote control is connected and endurance mode on,
 * and whether TalkBack (touch exploration) is on.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.SystemEventNotifier
import jp.co.draratro.mc.camera.storage.Storage

class SystemStatusModel {
    private val accessibilityManager =
        CameraApplication.getContext().getSystemService(AccessibilityManager::class.java)

    /**
     * Seeded with the touch-exploration state at construction, so observers get a value before any
     * change is reported.
     */
    private val _isTalkBackStateOn = MutableLiveData(accessibilityManager.isTouchExplorationEnabled)
    val isTalkBackStateOn: LiveData<Boolean> = _isTalkBackStateOn
    /**
     * Held in a field so that the same listener object is the one registered in init.
     */
    private val touchExplorationListener = AccessibilityManager.TouchExplorationStateChangeListener {
        _isTalkBackStateOn.value = it
    }

    /**
     * Thermal status starts at NORMAL and the warning at false, which agree with the rule in
     * onThermalStateChanged.
     */
    private val _thermalStatus = MutableLiveData(SystemEventNotifier.ThermalStatus.NORMAL)
    val thermalStatus: LiveData<SystemEventNotifier.ThermalStatus> = _thermalStatus
    private val _isThermalWarning = MutableLiveData(false)
    val isThermalWarning: LiveData<Boolean> = _isThermalWarning

    /**
     * The battery level, storage type and storage state start with no value, so their observers
     * hear nothing until the first report.
     */
    private val _batteryLevel = MutableLiveData<Int>()
    val batteryLevel: LiveData<Int> = _batteryLevel
    private val _isPowerConnected = MutableLiveData(false)
    val isPowerConnected: LiveData<Boolean> = _isPowerConnected

    private val _isRemoteControlConnected = MutableLiveData(false)
    val isRemoteControlConnected: LiveData<Boolean> = _isRemoteControlConnected
    private val _isEnduranceModeActivated = MutableLiveData(false)
    val isEnduranceModeActivated: LiveData<Boolean> = _isEnduranceModeActivated

    private val _storageType = MutableLiveData<Storage.StorageType>()
    val storageType: LiveData<Storage.StorageType> = _storageType
    private val _storageState = MutableLiveData<Storage.StorageState>()
    val storageState: LiveData<Storage.StorageState> = _storageState

    init {
        // From here on, each change of touch exploration is pushed into isTalkBackStateOn.
        accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationListener)
    }

    /**
     * Any state above normal warns.
     */
    fun onThermalStateChanged(status: SystemEventNotifier.ThermalStatus) {
        _thermalStatus.value = status
        // The flag follows the status: NORMAL gives false, any other status gives true. It is set
        // after the status, so a thermalStatus observer that reads the flag sees the previous one.
        _isThermalWarning.value = status != SystemEventNotifier.ThermalStatus.NORMAL
    }

    fun onBatteryLevelChanged(level: Int) {
        _batteryLevel.value = level
    }

    fun onPowerConnectionStatus(isConnected: Boolean) {
        _isPowerConnected.value = isConnected
    }

    fun onRemoteControlStateChanged(isConnected: Boolean) {
        _isRemoteControlConnected.value = isConnected
    }

    fun onEnduranceModeActivationChanged(isActivated: Boolean) {
        _isEnduranceModeActivated.value = isActivated
    }

    fun onStorageStateChanged(storageType: Storage.StorageType, storageState: Storage.StorageState) {
        // The type is set before the state, so an observer of storageType alone that reads
        // storageState sees the old state paired with the new type.
        _storageType.value = storageType
        _storageState.value = storageState
    }

    /**
     * TalkBack may change while the app is away: it is read again.
     */
    fun onPause() {
        // Because this uses setValue, the call must come on the main thread.
        _isTalkBackStateOn.value = accessibilityManager.isTouchExplorationEnabled
    }
}
