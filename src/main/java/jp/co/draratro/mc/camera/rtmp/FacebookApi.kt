/*
 * The Facebook side of live streaming: the login (through the sign-in service), the access token
 * kept in the app's preferences, and requests to the Graph API (its address the setting
 * GRAPH_URL_PROPERTY, Facebook's own otherwise). initialize loads the login when a streaming mode
 * connects to Facebook; destroy drops it with the login callback. One instance serves the app.
 */
package jp.co.draratro.mc.camera.rtmp

import android.content.Context
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.standin.SignInStandIn
import jp.co.draratro.mc.camera.util.CamLog
import org.json.JSONException
import org.json.JSONObject

object FacebookApi {
    interface LoginCallback {
        fun onSuccess()
        fun onFailure()
        fun onCancel()
    }

    const val GRAPH_URL_PROPERTY = "facebook.graphUrl"
    private const val GRAPH_URL = "https://graph.facebook.com/v19.0/"
    private const val PREFS_NAME = "facebook_auth"
    private const val KEY_ACCESS_TOKEN = "access_token"
    private const val KEY_EXPIRES_AT = "expires_at"

    @Volatile
    private var accessToken: String? = null
    @Volatile
    private var expiresAt = 0L
    @Volatile
    private var loginCallback: LoginCallback? = null
    @Volatile
    private var processingLogin = false

    fun initialize(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        accessToken = prefs.getString(KEY_ACCESS_TOKEN, null)
        expiresAt = prefs.getLong(KEY_EXPIRES_AT, 0L)
    }

    fun destroy() {
        loginCallback = null
    }

    /** Logged in once, whether or not the access token has expired since. */
    fun isLogin(): Boolean = accessToken != null

    fun isLoginActive(): Boolean = accessToken != null && System.currentTimeMillis() < expiresAt

    /** The token still grants access to the user's data; it does as long as it is unexpired. */
    fun isDataAccessActive(): Boolean = isLoginActive()

    fun isProcessingLogin(): Boolean = processingLogin

    fun registerLoginCallback(callback: LoginCallback) {
        loginCallback = callback
    }

    fun unRegisterLoginCallback() {
        loginCallback = null
    }

    /**
     * Asks the user's consent, trades the code for an access token and stores the account's name
     * as FACEBOOK_ACCOUNT. The outcome goes to the given callback and to the registered one.
     */
    fun login(callback: LoginCallback) {
        processingLogin = true
        val callbacks = listOfNotNull(callback, loginCallback?.takeIf { it !== callback })
        try {
            val code = SignInStandIn.authorize()
            if (code == null) {
                callbacks.forEach { it.onCancel() }
                return
            }
            val grant = SignInStandIn().exchange(code)
            CameraApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_ACCESS_TOKEN, grant.accessToken).putLong(KEY_EXPIRES_AT, grant.expiresAt).commit()
            accessToken = grant.accessToken
            expiresAt = grant.expiresAt
            val name = request("GET", "me", mapOf("fields" to "name")).getString("name")
            CameraProSetting.getInstance().set(CommonSettings.FACEBOOK_ACCOUNT, name)
            callbacks.forEach { it.onSuccess() }
        } catch (e: IOException) {
            CamLog.e("Facebook login failed: ${e.message}")
            callbacks.forEach { it.onFailure() }
        } finally {
            processingLogin = false
        }
    }

    /** One Graph API request with the access token; an error response throws IOException. */
    @Throws(IOException::class)
    fun request(method: String, path: String, params: Map<String, String>): JSONObject {
        val query = (params + ("access_token" to (accessToken ?: ""))).entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
        val root = System.getProperty(GRAPH_URL_PROPERTY) ?: GRAPH_URL
        val connection = URL(root + path + if (method == "GET") "?$query" else "").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            if (method != "GET") {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(query.toByteArray()) }
            }
            val ok = connection.responseCode in 200..299
            val text = (if (ok) connection.inputStream else connection.errorStream)?.use { it.reader().readText() } ?: "{}"
            val body = JSONObject(text)
            if (!ok) throw IOException(body.optJSONObject("error")?.optString("message") ?: "HTTP ${connection.responseCode}")
            return body
        } catch (e: JSONException) {
            throw IOException(e)
        } finally {
            connection.disconnect()
        }
    }
}
