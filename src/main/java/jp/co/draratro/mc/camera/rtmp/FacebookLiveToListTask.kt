/*
 * Lists in the background where the user can go live: their timeline, the groups they run and the
 * live videos they planned, into FacebookLiveDataHolder.
 */
package jp.co.draratro.mc.camera.rtmp

import java.io.IOException
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveType
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import org.json.JSONException
import org.json.JSONObject

class FacebookLiveToListTask(private val callback: FacebookLiveCallback) : Runnable {
    override fun run() {
        // An expired token counts the same as no login: the account-not-set-up dialog is reported
        // before any request is sent.
        if (!FacebookApi.isLoginActive()) return callback.onFailure(DialogId.DUE_TO_FACEBOOK_ACCOUNT_NOT_SETUP)
        try {
            // Both id and name are read from this response, and a missing one throws
            // JSONException, which fails the whole list.
            val me = FacebookApi.request("GET", "me", mapOf("fields" to "name"))
            // The timeline goes first, so the list order is timeline, then groups, then planned
            // live videos.
            val list = mutableListOf(
                FacebookLiveDataHolder.SelectedLiveData(me.getString("id"), me.getString("name"), FacebookLiveType.TIMELINE))
            val groups = FacebookApi.request("GET", "me/groups", mapOf("fields" to "name"))
            list += entries(groups, "name", FacebookLiveType.GROUP)
            val planned = FacebookApi.request("GET", "me/live_videos",
                mapOf("fields" to "title", "broadcast_status" to "[\"SCHEDULED_UNPUBLISHED\"]"))
            list += entries(planned, "title", FacebookLiveType.EVENT)
            // The held list is replaced only after all three requests have succeeded; any failure
            // leaves the previous list in place.
            FacebookLiveDataHolder.liveList = list
        } catch (e: IOException) {
            return fail(e)
        } catch (e: JSONException) {
            return fail(e)
        }
        // Reached only after the list is stored, so the callback can read
        // FacebookLiveDataHolder.liveList right away.
        callback.onSuccess()
    }

    private fun fail(e: Exception) {
        CamLog.e("Facebook live list failed: ${e.message}")
        callback.onFailure(DialogId.DUE_TO_FACEBOOK_LIVE_ACCESS_FAILED)
    }

    /**
     * Maps each object in the response's data array to one destination. An item that lacks id or
     * the title field throws JSONException, which ends the whole run as a failure.
     */
    private fun entries(response: JSONObject, titleField: String, type: FacebookLiveType) =
        response.getJSONArray("data").let { data ->
            (0 until data.length()).map {
                val item = data.getJSONObject(it)
                FacebookLiveDataHolder.SelectedLiveData(item.getString("id"), item.getString(titleField), type)
            }
        }
}
