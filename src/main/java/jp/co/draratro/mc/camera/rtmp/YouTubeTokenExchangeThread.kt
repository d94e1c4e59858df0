/*
 * Trades the authorization code that the user's consent gave for the access and refresh tokens,
 * and stores them; without a code, or when the sign-in service refuses it, the authorization fails.
 */
package jp.co.draratro.mc.camera.rtmp

import android.app.Activity
import java.io.IOException
import jp.co.draratro.mc.camera.util.CamLog

class YouTubeTokenExchangeThread(
    @Suppress("UNUSED_PARAMETER") activity: Activity,
    private val callback: YoutubeDataCallback
) : Runnable {
    override fun run() {
        val manager = YoutubeAuthManager.instance()
        val code = manager.takeAuthorizationCode() ?: return callback.onFailure(ErrCode.ERROR_AUTH)
        try {
            val grant = manager.authServiceHolder.getAuthorizationService().exchange(code)
            manager.saveAuthState(YoutubeAuthManager.AuthState(grant.accessToken, grant.refreshToken, grant.expiresAt))
        } catch (e: IOException) {
            CamLog.e("YouTube token exchange failed: ${e.message}")
            callback.onFailure(ErrCode.ERROR_AUTH)
            return
        }
        callback.onSuccess()
    }
}
