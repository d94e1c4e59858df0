/*
 * A light vibration when a control is operated, given only while the haptic feedback setting is on.
 */
package jp.co.draratro.mc.camera.view

import android.view.View
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.configuration.parameters.HapticFeedback as HapticFeedbackSetting

object HapticFeedback {
    @JvmStatic
    fun perform(view: View, feedbackConstant: Int) {
        if (CameraProSetting.getInstance()[CommonSettings.HAPTIC_FEEDBACK] == HapticFeedbackSetting.ON) {
            view.performHapticFeedback(feedbackConstant)
        }
    }
}
