/*
 * Receives the outcome of listing the account's upcoming live events: the list as it grows page by
 * page, then success, or one error.
 */
package jp.co.draratro.mc.camera.rtmp

import com.google.api.client.googleapis.json.GoogleJsonResponseException

interface LiveEventRequestCallback {
    fun onUpdateEventList(eventList: List<YouTubeEventData>, hasNext: Boolean)
    fun onSuccess()
    fun onGoogleJsonResponseError(e: GoogleJsonResponseException)
    fun onRequestError(errCode: ErrCode)
}
