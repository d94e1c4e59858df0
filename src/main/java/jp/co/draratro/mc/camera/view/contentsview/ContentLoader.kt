/*
 * Finds the newest photo or video the camera stored (under DCIM/Camera) through MediaStore, for
 * the thumbnail shown before anything is taken in this run. On a security-locked device only
 * items taken since the camera started may be shown, so nothing older is loaded.
 */
package jp.co.draratro.mc.camera.view.contentsview

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import jp.co.draratro.mc.camera.mediasaving.updator.CrQueryParameter
import jp.co.draratro.mc.camera.view.contentsview.contents.Content

class ContentLoader(private val context: Context, private val securityLevel: SecurityLevel) {
    enum class SecurityLevel {
        NORMAL,
        NEWLY_ADDED_CONTENT_ONLY,
    }

    fun loadLatest(): Content? {
        if (securityLevel == SecurityLevel.NEWLY_ADDED_CONTENT_ONLY) {
            return null
        }
        val param = CrQueryParameter().apply {
            projection = arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MEDIA_TYPE)
            where = "${MediaStore.Files.FileColumns.RELATIVE_PATH} like 'DCIM/Camera/%' AND " +
                "${MediaStore.Files.FileColumns.MEDIA_TYPE} in (" +
                "${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}, ${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO})"
        }
        val cursor = PhotoStackQueryHelper.crQuery(
            context.contentResolver,
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL),
            param,
        ) ?: return null
        cursor.use {
            var latest: Content? = null
            var latestId = -1L
            while (it.moveToNext()) {
                val id = it.getLong(0)
                if (id > latestId) {
                    latestId = id
                    val base = if (it.getInt(1) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    latest = Content(-1, ContentUris.withAppendedId(base, id))
                }
            }
            return latest
        }
    }
}
