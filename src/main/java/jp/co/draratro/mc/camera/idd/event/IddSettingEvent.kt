/*
 * A setting was changed: where the user changed it and which setting, sent as
 * CameraAppSettingChanged with the current mode and the setting values noted in Context.
 */
package jp.co.draratro.mc.camera.idd.event

import com.google.protobuf.MessageLite
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppSettingChanged
import jp.co.draratro.mc.camera.idd.value.IddSettingKey
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.SettingKey

class IddSettingEvent : IddEvent() {
    private val message = CameraAppSettingChanged.newBuilder()

    fun changeLocation(control: IddUserControl) = apply {
        message.setChangeLocation(CameraAppSettingChanged.ChangeLocation.valueOf(control.name))
    }

    /**
     * A key the message cannot name (or none) leaves the event without a setting key.
     */
    fun setting(key: SettingKey.Key<*>?) = apply {
        key?.let { IddSettingKey.valueOf(it) }?.let { settingKey(it) }
    }

    fun settingKey(key: IddSettingKey) = apply {
        key.messageKey?.let { message.setSettingKey(it) }
    }

    override fun build(): MessageLite =
        message.setMode(IddContext.mode).setSetting(Context.set.build()).build()

    companion object {
        @JvmField
        val Context = IddEventContext()
    }
}
