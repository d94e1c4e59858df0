/*
 * Lists the signed-in account's upcoming live events in the background into
 * YouTubeStreamingDataManager, page by page. A refused authorization (401 authError) fails with
 * ERROR_AUTH, any other API error with ERROR_DATA_IO.
 */
package jp.co.draratro.mc.camera.rtmp

import android.app.Activity
import com.google.api.client.googleapis.json.GoogleJsonResponseException

class YoutubeAuthThread(
    private val activity: Activity,
    private val callback: YoutubeDataCallback
) : Runnable {
    override fun run() {
        val manager = YouTubeStreamingDataManager.getInstance(activity)
        YouTubeLiveStreamApi(activity).requestLiveEvent(object : LiveEventRequestCallback {
            override fun onUpdateEventList(eventList: List<YouTubeEventData>, hasNext: Boolean) {
                manager.updateEventList(eventList)
            }

            override fun onSuccess() = callback.onSuccess()

            override fun onGoogleJsonResponseError(e: GoogleJsonResponseException) {
                val authError = e.details?.code == YouTubeLiveStreamApi.ERROR_CODE_401 &&
                    e.details?.errors?.firstOrNull()?.reason == YouTubeLiveStreamApi.AUTH_ERROR
                callback.onFailure(if (authError) ErrCode.ERROR_AUTH else ErrCode.ERROR_DATA_IO)
            }

            override fun onRequestError(errCode: ErrCode) = callback.onFailure(errCode)
        })
    }
}
