/*
 * Receives a live event with its ingestion address and stream key filled in, or why they could not
 * be read.
 */
package jp.co.draratro.mc.camera.rtmp

interface LiveEventDetailDataRequestCallback {
    fun onSuccess(eventData: YouTubeEventData)
    fun onRequestError(errCode: ErrCode)
}
