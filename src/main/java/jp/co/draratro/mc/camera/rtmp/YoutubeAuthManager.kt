/*
 * Keeps the YouTube sign-in state (access token, refresh token and when the access token expires)
 * in the YOUTUBE_AUTHORIZATION_STATE setting, which signing out resets, loads it for the API
 * client, and trades the refresh token for a new access token through the authorization service
 * shortly before the old one expires. One instance serves the whole app.
 */
package jp.co.draratro.mc.camera.rtmp

import android.app.Activity
import java.io.IOException
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.standin.SignInStandIn
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.view.FragmentController
import org.json.JSONObject

class YoutubeAuthManager private constructor() {
    /**
     * accessToken is null until the user has signed in.
     */
    class AuthState(val accessToken: String?, val refreshToken: String?, val expiresAt: Long)

    /**
     * Holds the authorization service while it is in use; it is started on first use and released
     * by stopAuthorizationService.
     */
    class AuthServiceHolder {
        private var service: SignInStandIn? = null

        @Synchronized
        fun getAuthorizationService(): SignInStandIn = service ?: SignInStandIn().also { service = it }

        @Synchronized
        fun stopAuthorizationService() {
            service?.dispose()
            service = null
        }
    }

    val authServiceHolder = AuthServiceHolder()

    /** The code the user's consent gave, until the token exchange takes it. */
    private var authorizationCode: String? = null

    /**
     * Asks the user's consent for the YouTube channel through the sign-in service (a browser tab
     * on a device). Once given, the controller's requestExchangeYouTubeAccessToken trades the code
     * for tokens; a consent not given leaves everything as it was.
     */
    fun startYoutubeChannelAuthorization(@Suppress("UNUSED_PARAMETER") activity: Activity, controller: FragmentController) {
        val code = SignInStandIn.authorize() ?: return
        synchronized(this) { authorizationCode = code }
        controller.requestExchangeYouTubeAccessToken()
    }

    @Synchronized
    fun takeAuthorizationCode(): String? = authorizationCode.also { authorizationCode = null }

    /** The state is kept as JSON in the YOUTUBE_AUTHORIZATION_STATE setting; its default is signed out. */
    @Synchronized
    fun loadAuthState(): AuthState {
        val json = CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_AUTHORIZATION_STATE)
        if (json.isEmpty()) return AuthState(null, null, 0L)
        val state = JSONObject(json)
        return AuthState(state.optString(KEY_ACCESS_TOKEN).ifEmpty { null },
            state.optString(KEY_REFRESH_TOKEN).ifEmpty { null }, state.optLong(KEY_EXPIRES_AT))
    }

    @Synchronized
    fun saveAuthState(state: AuthState) {
        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_AUTHORIZATION_STATE, JSONObject()
            .put(KEY_ACCESS_TOKEN, state.accessToken)
            .put(KEY_REFRESH_TOKEN, state.refreshToken)
            .put(KEY_EXPIRES_AT, state.expiresAt).toString())
    }

    /**
     * Returns true when a new access token was stored, so the caller rebuilds its client. Not
     * signed in, a token still valid for a minute, or a failed refresh return false; a request
     * with the old token then fails with authError.
     */
    @Synchronized
    fun refreshAccessTokenIfNeeded(@Suppress("UNUSED_PARAMETER") activity: Activity): Boolean {
        val state = loadAuthState()
        val refreshToken = state.refreshToken ?: return false
        if (System.currentTimeMillis() < state.expiresAt - REFRESH_MARGIN_MS) return false
        return try {
            val grant = authServiceHolder.getAuthorizationService().refresh(refreshToken)
            saveAuthState(AuthState(grant.accessToken, grant.refreshToken, grant.expiresAt))
            true
        } catch (e: IOException) {
            CamLog.e("YouTube token refresh failed: ${e.message}")
            false
        }
    }

    companion object {
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_EXPIRES_AT = "expires_at"
        private const val REFRESH_MARGIN_MS = 60_000L

        private val INSTANCE = YoutubeAuthManager()

        @JvmStatic
        fun instance(): YoutubeAuthManager = INSTANCE
    }
}
