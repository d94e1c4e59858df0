/*
 * Receives the end of a YouTube request run in the background: success, or why it failed.
 */
package jp.co.draratro.mc.camera.rtmp

interface YoutubeDataCallback {
    fun onSuccess()
    fun onFailure(errCode: ErrCode)
}
