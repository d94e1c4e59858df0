/*
 * The orientation the operation screens follow, shared by the activity's fragments. It starts in
 * portrait; the device's orientation is handed in as it turns, and while locked (during a
 * recording) the screens keep the orientation they have until the lock is lifted.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation

class OrientationViewModel : ActivityViewModel() {
    private val _layoutOrientation = MutableLiveData(LayoutOrientation.PORTRAIT)
    val layoutOrientation: LiveData<LayoutOrientation> = _layoutOrientation

    private var locked = false
    private var deviceOrientation = LayoutOrientation.PORTRAIT

    fun setDeviceOrientation(orientation: LayoutOrientation) {
        deviceOrientation = orientation
        if (!locked && _layoutOrientation.value != orientation) {
            _layoutOrientation.value = orientation
        }
    }

    fun setLock(lock: Boolean) {
        locked = lock
        if (!lock) {
            setDeviceOrientation(deviceOrientation)
        }
    }
}
