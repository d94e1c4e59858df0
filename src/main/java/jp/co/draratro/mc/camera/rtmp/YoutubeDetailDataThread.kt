/*
 * Reads, in the background, the ingestion address and stream key of the live event chosen in
 * YouTubeStreamingDataManager, which then holds the completed event.
 */
package jp.co.draratro.mc.camera.rtmp

import android.app.Activity

class YoutubeDetailDataThread(
    private val activity: Activity,
    private val callback: YoutubeDataCallback
) : Runnable {
    override fun run() {
        val manager = YouTubeStreamingDataManager.getInstance(activity)
        val event = manager.getSelectEvent() ?: return callback.onFailure(ErrCode.ERROR_DATA_IO)
        YouTubeLiveStreamApi(activity).getYouTubeEventDetailData(event, object : LiveEventDetailDataRequestCallback {
            override fun onSuccess(eventData: YouTubeEventData) {
                manager.setSelectEvent(eventData)
                callback.onSuccess()
            }

            override fun onRequestError(errCode: ErrCode) = callback.onFailure(errCode)
        })
    }
}
