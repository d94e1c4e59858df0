/*
 * Whether the apps the camera screen can launch are there: so far Google Lens; and the requests
 * to open the camera settings screen.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class LauncherModel {
    private val _isGoogleLensAvailable = MutableLiveData(false)
    val isGoogleLensAvailable: LiveData<Boolean> = _isGoogleLensAvailable

    fun onGoogleLensAvailableChanged(available: Boolean) {
        _isGoogleLensAvailable.value = available
    }

    val showDetailSettings = LiveEvent<Unit>()
}
