/*
 * Text for the screen that is turned into a string only when shown, against the showing context.
 * A DynamicString is text that arrived as it is, such as a live chat message.
 */
package jp.co.draratro.mc.camera.view.util

import android.content.Context

sealed class UiText {
    data class DynamicString(val value: String) : UiText()

    @Suppress("UNUSED_PARAMETER")
    fun asString(context: Context): String = when (this) {
        is DynamicString -> value
    }
}
