/*
 * Keeps the YouTube sign-in state (access token, refresh token and when the access token expires)
 * in the app's preferences, loads it for the API client, and trades the refresh token for a new
 * access token through the authorization service shortly before the old one expires. One instance
 * serves the whole app.
 */
package jp.co.draratro.mc.camera.rtmp

import android.app.Activity
import android.content.Context
import java.io.IOException
import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.standin.SignInStandIn
import jp.co.draratro.mc.camera.util.CamLog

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
    fun startYoutubeChannelAuthorization(@Suppress("UNUSED_PARAMETER") activity: Activity, controller: Any) {
        val code = SignInStandIn.authorize() ?: return
        synchronized(this) { authorizationCode = code }
        // The controller is not typed here: its class is not yet in the build.
        controller.javaClass.getMethod("requestExchangeYouTubeAccessToken").invoke(controller)
    }

    @Synchronized
    fun takeAuthorizationCode(): String? = authorizationCode.also { authorizationCode = null }

    @Synchronized
    fun loadAuthState(): AuthState {
        val prefs = CameraApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return AuthState(prefs.getString(KEY_ACCESS_TOKEN, null), prefs.getString(KEY_REFRESH_TOKEN, null),
            prefs.getLong(KEY_EXPIRES_AT, 0L))
    }

    @Synchronized
    fun saveAuthState(state: AuthState) {
        CameraApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_ACCESS_TOKEN, state.accessToken)
            .putString(KEY_REFRESH_TOKEN, state.refreshToken)
            .putLong(KEY_EXPIRES_AT, state.expiresAt)
            .commit()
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
        private const val PREFS_NAME = "youtube_auth"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_EXPIRES_AT = "expires_at"
        private const val REFRESH_MARGIN_MS = 60_000L

        private val INSTANCE = YoutubeAuthManager()

        @JvmStatic
        fun instance(): YoutubeAuthManager = INSTANCE
    }
}
