/*
 * The thumbnail frame of the last item taken: an empty frame while the item is being captured,
 * then its thumbnail. A tap on it goes to the listener while clicks are enabled and the item is
 * stored.
 */
package jp.co.draratro.mc.camera.view.contentsview

import android.view.View
import android.widget.ImageView
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.view.contentsview.contents.Content

class ContentPallet(val frame: View, private val listener: ThumbnailStateListener) {
    interface ThumbnailStateListener {
        fun onThumbnailCreated(content: Content)
        fun onThumbnailClicked(content: Content)
    }

    private val image: ImageView = frame.findViewById(R.id.content_thumbnail)
    var content: Content? = null
        private set
    var isClickEnabled = true

    init {
        frame.setOnClickListener {
            val shown = content
            if (isClickEnabled && shown?.uri != null) {
                listener.onThumbnailClicked(shown)
            }
        }
    }

    fun show(content: Content) {
        this.content = content
        image.setImageBitmap(content.thumbnail)
        frame.alpha = 1f
        frame.visibility = View.VISIBLE
    }

    fun clear() {
        content = null
        image.setImageBitmap(null)
        frame.visibility = View.INVISIBLE
    }

    fun release() {
        frame.setOnClickListener(null)
        (frame.parent as? android.view.ViewGroup)?.removeView(frame)
    }
}
