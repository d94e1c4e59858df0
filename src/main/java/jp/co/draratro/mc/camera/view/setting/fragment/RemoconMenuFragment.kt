/*
 * The remote control menu: a switch that turns the Bluetooth remote control setting on or off.
 * Turning it on first asks for the Bluetooth permissions when they are missing; it stays off when
 * they are refused.
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings

class RemoconMenuFragment : Fragment() {
    companion object {
        @JvmField
        val BLUETOOTH_PERMISSIONS = arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    }

    private lateinit var remoteSwitch: Switch

    /**
     * The request is registered as a property initializer, so it exists before the fragment is
     * created, as the result API requires. The result maps each permission to whether it was
     * granted. An empty map, as when the request is cancelled, counts as refused, and so does any
     * single refused permission; either one turns the setting off.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        setRemoteControl(it.isNotEmpty() && it.values.all { granted -> granted })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_remocon_menu, container, false)
        remoteSwitch = view.findViewById<Switch>(R.id.remote_control_switch)!!
        // The switch starts from the stored setting, not from whether the permissions are held.
        remoteSwitch.isChecked = CameraProSetting.getInstance().get(CommonSettings.REMOTE_CONTROL).booleanValue
        remoteSwitch.setOnClickListener {
            val granted = BLUETOOTH_PERMISSIONS.all {
                ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
            }
            // The click has already toggled the switch. Turning it on without both permissions
            // asks for them and waits for the result; turning it off never asks.
            if (remoteSwitch.isChecked && !granted) {
                permissionRequest.launch(BLUETOOTH_PERMISSIONS)
            } else {
                setRemoteControl(remoteSwitch.isChecked)
            }
        }
        return view
    }

    /**
     * Stores and applies the value, then sets the switch to match, which flips the switch back off
     * after a refusal.
     */
    private fun setRemoteControl(on: Boolean) {
        CameraProSetting.getInstance().set(CommonSettings.REMOTE_CONTROL, if (on) RemoteControl.ON else RemoteControl.OFF)
        CameraProSetting.getInstance().apply()
        remoteSwitch.isChecked = on
    }
}
