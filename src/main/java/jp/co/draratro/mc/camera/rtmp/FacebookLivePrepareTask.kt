/*
 * Prepares in the background the live video streamed to the chosen destination: a new one on the
 * timeline or in the group, or the planned one set live, and reads its stream URL and audience into
 * FacebookLiveDataHolder.
 */
package jp.co.draratro.mc.camera.rtmp

import java.io.IOException
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveType
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import org.json.JSONException

class FacebookLivePrepareTask(private val callback: FacebookLiveCallback) : Runnable {
    override fun run() {
        val setting = CameraProSetting.getInstance()
        try {
            val live = mapOf("status" to "LIVE_NOW", "privacy" to "{\"value\":\"$PRIVACY\"}")
            val id = when (setting.get(CommonSettings.FACEBOOK_LIVE_TYPE)) {
                FacebookLiveType.GROUP ->
                    FacebookApi.request("POST", setting.get(CommonSettings.FACEBOOK_GROUP_ID) + "/live_videos", live).getString("id")
                FacebookLiveType.EVENT -> setting.get(CommonSettings.FACEBOOK_LIVE_VIDEO_ID).also {
                    FacebookApi.request("POST", it, mapOf("status" to "LIVE_NOW"))
                }
                else -> FacebookApi.request("POST", "me/live_videos", live).getString("id")
            }
            val video = FacebookApi.request("GET", id, mapOf("fields" to "secure_stream_url,privacy"))
            FacebookLiveDataHolder.streamLiveVideo = FacebookLiveDataHolder.StreamLiveVideo(id,
                video.getString("secure_stream_url"), video.getJSONObject("privacy").getString("value") != PRIVACY)
        } catch (e: IOException) {
            return fail(e)
        } catch (e: JSONException) {
            return fail(e)
        }
        callback.onSuccess()
    }

    private fun fail(e: Exception) {
        CamLog.e("Facebook live video failed: ${e.message}")
        callback.onFailure(DialogId.DUE_TO_FACEBOOK_LIVE_ACCESS_FAILED)
    }

    companion object {
        /** The audience the app asks for: a public live video. */
        private const val PRIVACY = "EVERYONE"
    }
}
