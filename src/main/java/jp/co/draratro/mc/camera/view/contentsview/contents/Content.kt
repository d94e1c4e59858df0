/*
 * One item the camera has taken: the request that made it, and once stored its uri; until the
 * stored file's own thumbnail is there, a temporary thumbnail from the capture may stand in.
 */
package jp.co.draratro.mc.camera.view.contentsview.contents

import android.graphics.Bitmap
import android.net.Uri

class Content(val requestId: Int, var uri: Uri? = null) {
    var thumbnail: Bitmap? = null
}
