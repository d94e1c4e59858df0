/*
 * Why a YouTube request failed, as the request callbacks report it: an I/O or API failure, an event
 * whose stream the app can't use, or a failed authorization.
 */
package jp.co.draratro.mc.camera.rtmp

enum class ErrCode {
    ERROR_DATA_IO,
    ERROR_INCOMPATIBLE,
    ERROR_AUTH
}
