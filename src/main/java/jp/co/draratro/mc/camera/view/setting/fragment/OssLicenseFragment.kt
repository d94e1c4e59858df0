/*
 * Builds one HTML page from an intro text and each license file named in a string-array resource,
 * then shows it in a zoomable WebView. onCreateView reads every asset and turns its lines into
 * HTML through insertBrTag and insertATag. It hides the action bar while the page is shown, and
 * onDestroyView shows it again, so the two calls pair over the view's lifetime.
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import jp.co.draratro.mc.camera.R

class OssLicenseFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = OssLicenseFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no attached context, nothing is read and no view is created.
        val context = context ?: return null
        val licenseFiles = context.resources.getStringArray(R.array.license_file_list)
        // The intro is converted with isIntro true, so its lines stay open text rather than a
        // collapsible block.
        var html = context.assets.open("licenses/license_intro.txt")
                .bufferedReader(Charsets.UTF_8)
                .readText()
                .insertBrTag(true) +
                "<br>"
        // Files are appended in the array's order, each followed by one <br> as a separator.
        licenseFiles.forEach {
            html += context.assets.open("licenses/$it")
                    .bufferedReader(Charsets.UTF_8)
                    .readText()
                    .insertBrTag(false) +
                    "<br>"
        }
        // Remove the last trailing <br> from html text, and surround the text with a <pre> tag.
        html = "<pre>" + html.substringBeforeLast("<br><br>", "") + "</pre>"

        (activity as AppCompatActivity?)!!.supportActionBar?.hide()

        // The WebView is the fragment's whole view, with zoom enabled for the long preformatted
        // text.
        return WebView(context).also {
            it.settings.setSupportZoom(true)
            it.settings.builtInZoomControls = true
            it.loadData(html, "text/html", null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as AppCompatActivity?)!!.supportActionBar?.show()
    }

    private fun String.insertBrTag(isIntro: Boolean): String {
        var html = ""
        lines().forEachIndexed { index, string ->
            html += (if (isIntro.not() && index == 0) {
                "<summary><b>" + string + "</b></summary><br>"
            } else {
                insertATag(string) + "<br>"
            })
        }
        return if (isIntro) html else "<details>" + html + "</details>"
    }

    // If the line has an http:// link, wrap it in an <a href=""> tag.
    private fun insertATag(string: String): String {
        return if (string.contains("http://")) {
            val regex = Regex("http://[^\\s)]*")
            regex.find(string)?.value?.let {
                string.replace(regex, "<a href=\"$it\">$it</a>")
            } ?: string
        } else {
            string
        }
    }
}
