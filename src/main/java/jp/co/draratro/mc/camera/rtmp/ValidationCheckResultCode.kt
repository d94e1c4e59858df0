/*
 * Outcome of checking whether a YouTube live event can still be streamed to: still valid, already
 * ended, or the check failed for authorization.
 */
package jp.co.draratro.mc.camera.rtmp

enum class ValidationCheckResultCode {
    RESULT_STREAM_VALID,
    RESULT_STREAM_INVALID,
    RESULT_AUTH_ERROR
}
