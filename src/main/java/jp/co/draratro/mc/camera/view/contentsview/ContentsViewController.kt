/*
 * Shows the last item taken in the operation screen's thumbnail frame. setup puts the frame into
 * the screen (into its contents container, or else at the end of its root), reload shows the
 * newest item of the cache or, if the cache is empty, the newest stored one. A capture reserves
 * an empty frame under its request id, the capture's preview image fills it for a while, and the
 * stored item replaces it; every item goes to the front of the cache.
 */
package jp.co.draratro.mc.camera.view.contentsview

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.io.IOException
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.storage.Storage
import jp.co.draratro.mc.camera.view.contentsview.contents.Content

class ContentsViewController(
    view: View?,
    inflater: LayoutInflater,
    storage: Storage,
    private val securityLevel: ContentLoader.SecurityLevel,
    isCoreCameraApp: Boolean,
    isExternalDisplay: Boolean,
    private val listener: ContentPallet.ThumbnailStateListener,
    private val context: Context?,
    private val contentCache: ContentCache,
) {
    private var pallet: ContentPallet? = null
    private var isClickEnabled = true

    fun setup(view: View?, inflater: LayoutInflater) {
        val container = view?.findViewById<ViewGroup>(R.id.contents_container) ?: view as? ViewGroup ?: return
        val frame = inflater.inflate(R.layout.content_thumbnail, container, false)
        container.addView(frame)
        pallet = ContentPallet(frame, listener).apply {
            isClickEnabled = this@ContentsViewController.isClickEnabled
            clear()
        }
    }

    fun reload() {
        val context = context ?: return
        val latest = contentCache.contentList.firstOrNull()
            ?: ContentLoader(context, securityLevel).loadLatest()?.also { contentCache.contentList.add(it) }
            ?: return
        loadThumbnail(latest)
        pallet?.show(latest)
    }

    fun createEmptyContentFrame(requestId: Int) {
        val content = Content(requestId)
        contentCache.contentList.add(0, content)
        pallet?.show(content)
    }

    fun setTemporaryThumbnail(requestId: Int, bitmap: Bitmap) {
        val content = contentCache.contentList.find { it.requestId == requestId } ?: return
        content.thumbnail = bitmap
        if (pallet?.content === content) {
            pallet?.show(content)
        }
    }

    /**
     * Gives the stored item its uri; an id of no reserved frame (-1) adds a new item in front.
     */
    fun addContent(requestId: Int, uri: Uri) {
        val content = contentCache.contentList.find { requestId != -1 && it.requestId == requestId }
            ?: Content(requestId).also { contentCache.contentList.add(0, it) }
        content.uri = uri
        loadThumbnail(content)
        listener.onThumbnailCreated(content)
        if (contentCache.contentList.first() === content) {
            pallet?.show(content)
        }
    }

    fun startHideAnimation() {
        val frame = pallet?.frame ?: return
        frame.animate().alpha(0f).withEndAction { frame.visibility = View.INVISIBLE }.start()
    }

    fun enableClick() {
        isClickEnabled = true
        pallet?.isClickEnabled = true
    }

    fun disableClick() {
        isClickEnabled = false
        pallet?.isClickEnabled = false
    }

    /** Takes the frame out of the screen; the items stay in the cache. */
    fun remove() {
        pallet?.frame?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    fun clearContents() {
        pallet?.clear()
    }

    fun release() {
        pallet?.release()
        pallet = null
    }

    private fun loadThumbnail(content: Content) {
        val uri = content.uri ?: return
        val resolver = context?.contentResolver ?: return
        try {
            content.thumbnail = resolver.loadThumbnail(uri, Size(THUMBNAIL_SIZE, THUMBNAIL_SIZE), null)
        } catch (e: IOException) {
            // No thumbnail for it (yet): the frame keeps the capture's image, or none.
        }
    }

    companion object {
        private const val THUMBNAIL_SIZE = 192
    }
}
