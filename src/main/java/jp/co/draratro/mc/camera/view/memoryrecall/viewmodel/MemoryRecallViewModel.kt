/*
 * Memory recall: saves the camera settings of the current pro mode into a slot (MR1 to MR3) and
 * recalls a slot into the memory recall mode. A slot keeps the pro mode it was saved from (in
 * MEMORY_RECALL_DATA) and the value of every camera setting kept as text, in preferences of its
 * own as "SLOT/NAME". Recalling makes the memory recall mode current, on the slot, with those values.
 */
package jp.co.draratro.mc.camera.view.memoryrecall.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.MemoryRecallData
import jp.co.draratro.mc.camera.configuration.parameters.MrMode
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import java.lang.reflect.Modifier

class MemoryRecallViewModel(application: Application) : AndroidViewModel(application) {
    private val preferences = application.getSharedPreferences("memory_recall", Context.MODE_PRIVATE)

    /** True when the screen saves into a slot, false when it recalls one. */
    var isSaveMemoryRecall = false
        private set

    fun setSaveMemoryRecall(isSave: Boolean) {
        isSaveMemoryRecall = isSave
    }

    val slots: Array<MrMode> = MrMode.values()

    /** The pro mode a slot was saved from, or null for a slot never saved. */
    fun getSavedMode(slot: MrMode): CapturingMode? =
        preferences.getString("${slot.name}/$MODE", null)?.let { CapturingMode.valueOf(it) }

    /** The current mode's camera settings go into the slot, with the pro mode they belong to. */
    fun save(slot: MrMode) {
        val settings = CameraProSetting.getInstance()
        val data = MemoryRecallData(settings.get(CommonSettings.MEMORY_RECALL_DATA))
        val current = settings.currentCapturingMode
        val mode = if (current == CapturingMode.PHOTO_PRO_MR) data.getLayoutMode(data.mrMode) else current
        val editor = preferences.edit().putString("${slot.name}/$MODE", mode.name)
        for (key in cameraKeys()) {
            val value = settings.get(key) ?: continue
            val stored = if (value is Enum<*>) value.name else value.toString()
            if (decode(value, stored) != null) {
                editor.putString("${slot.name}/${key.name}", stored)
            }
        }
        editor.apply()
        data.setLayoutMode(slot, mode)
        settings.set(CommonSettings.MEMORY_RECALL_DATA, data)
        settings.apply()
    }

    /** The memory recall mode becomes current, on the slot, with the slot's settings. */
    fun recall(slot: MrMode) {
        val settings = CameraProSetting.getInstance()
        val data = MemoryRecallData(settings.get(CommonSettings.MEMORY_RECALL_DATA))
        data.setMrMode(slot)
        settings.set(CommonSettings.MEMORY_RECALL_DATA, data)
        settings.set(CommonSettings.CAPTURING_MODE, CapturingMode.PHOTO_PRO_MR)
        settings.changeCameraSetting(CapturingMode.PHOTO_PRO_MR, settings.currentCameraId)
        for (key in cameraKeys()) {
            val stored = preferences.getString("${slot.name}/${key.name}", null) ?: continue
            val current = settings.get(key) ?: continue
            settings.set(key, decode(current, stored) ?: continue)
        }
        settings.apply()
    }

    /** A stored value read back as the kind of the value it replaces; null for a kind kept in no text. */
    private fun decode(current: Any, stored: String): Any? = when (current) {
        is Enum<*> -> current.declaringJavaClass.enumConstants.first { it.name == stored }
        is Float -> stored.toFloat()
        is Int -> stored.toInt()
        is Boolean -> stored.toBoolean()
        is String -> stored
        else -> try {
            current.javaClass.getConstructor(String::class.java).newInstance(stored)
        } catch (e: NoSuchMethodException) {
            null
        }
    }

    /** The keys of the settings each mode and camera has its own of. */
    private fun cameraKeys(): List<SettingKey.Key<Any>> = CameraSettings::class.java.fields
        .filter { Modifier.isStatic(it.modifiers) && it.get(null) is SettingKey.Key<*> }
        .map {
            @Suppress("UNCHECKED_CAST")
            it.get(null) as SettingKey.Key<Any>
        }
        .filter { !it.isCommon }

    private companion object {
        const val MODE = "MODE"
    }
}
