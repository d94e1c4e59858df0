/*
 * A pager adapter over views built beforehand: page i is the i-th view, added to the pager when
 * it is shown and removed when the pager drops it.
 */
package jp.co.draratro.mc.camera.view.pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class CameraPagerAdapter(private val pages: List<View>) : PagerAdapter() {
    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun getPageView(position: Int): View = pages[position]
}
