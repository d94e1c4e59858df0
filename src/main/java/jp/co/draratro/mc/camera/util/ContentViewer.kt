/*
 * What an operation screen needs to show the items it took: whether the device is locked (then
 * only items taken since the camera started may be shown), and opening an item in the viewer app.
 */
package jp.co.draratro.mc.camera.util

import android.app.KeyguardManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import androidx.fragment.app.Fragment
import jp.co.draratro.mc.camera.view.contentsview.contents.Content

fun isDeviceInSecurityLock(fragment: Fragment): Boolean =
    fragment.context?.getSystemService(KeyguardManager::class.java)?.isKeyguardLocked ?: false

/**
 * Opens the item with the app that views its type; the other stored items of the list go along
 * (with read access) so that the viewer can page through them.
 */
fun startExternalViewer(fragment: Fragment, content: Content, contentList: List<Content>) {
    val context = fragment.context ?: return
    val uri = content.uri ?: return
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, context.contentResolver.getType(uri))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    contentList.mapNotNull { it.uri }.filter { it != uri }.forEach { other ->
        intent.clipData?.addItem(ClipData.Item(other))
            ?: run { intent.clipData = ClipData.newRawUri(null, other) }
    }
    try {
        fragment.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        CamLog.w("no viewer for $uri")
    }
}
