/*
 * The items taken in this run of the camera, newest first. The controller keeps it across the
 * operation screens, so a screen that is built again shows the same last item; it is emptied when
 * the camera is launched anew by an intent.
 */
package jp.co.draratro.mc.camera.view.contentsview

import jp.co.draratro.mc.camera.view.contentsview.contents.Content

class ContentCache {
    val contentList: MutableList<Content> = mutableListOf()

    fun clear() {
        contentList.clear()
    }
}
