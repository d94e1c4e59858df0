/*
 * Supplies the data binding adapters used by layout XML, where each static method maps a bound
 * attribute onto a view property, margin, listener or widget setter. Adapters that take resource
 * ids ignore 0 and -1, leaving the previous value in place. The two animated adapters keep their
 * running animator in a view tag, so a new value cancels the old fade before starting its own.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.animation.addListener
import androidx.databinding.BindingAdapter
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.util.AnimationSpec
import jp.co.draratro.mc.camera.view.memoryrecall.widget.MemoryRecallPicker
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.util.UiText
import jp.co.draratro.mc.camera.view.widget.DialPicker
import jp.co.draratro.mc.camera.view.widget.FnButton
import jp.co.draratro.mc.camera.view.widget.PushImageButton
import kotlin.math.roundToInt

/**
 * Binding adapters
 */
object BindingAdapters {
    /**
     * Sets marginEnd from the bound float, rounded so that 12.5 becomes 13. The view's params must
     * be MarginLayoutParams or the cast throws, and reassigning them requests a layout.
     */
    @BindingAdapter("android:layout_marginEnd")
    @JvmStatic
    fun setMarginEnd(view: View, marginEnd: Float) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = marginEnd.roundToInt()
        view.layoutParams = params
    }

    /**
     * Same pattern as the end margin, applied to topMargin.
     */
    @BindingAdapter("android:layout_marginTop")
    @JvmStatic
    fun setMarginTop(view: View, marginTop: Float) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = marginTop.roundToInt()
        view.layoutParams = params
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view gives up its layout space, while
     * binding:invisible keeps it.
     */
    @BindingAdapter("binding:visible")
    @JvmStatic
    fun setVisible(v: View, visible: Boolean) {
        v.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @BindingAdapter("binding:gone")
    @JvmStatic
    fun setGone(v: View, gone: Boolean) {
        v.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @BindingAdapter("binding:invisible")
    @JvmStatic
    fun setInvisible(v: View, invisible: Boolean) {
        v.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }

    @BindingAdapter("binding:activated")
    @JvmStatic
    fun setActivated(v: View, activated: Boolean) {
        v.isActivated = activated
    }

    @BindingAdapter("binding:selected")
    @JvmStatic
    fun setSelected(v: View, selected: Boolean) {
        v.isSelected = selected
    }

    /**
     * The rotation comes from the orientation's own mapping and replaces any rotation set in XML.
     */
    @BindingAdapter("binding:orientation")
    @JvmStatic
    fun setOrientation(v: View, orientation: LayoutOrientation) {
        v.rotation = orientation.toRotation()
    }

    @BindingAdapter("binding:onPress")
    @JvmStatic
    fun setOnPressListener(v: PushImageButton, listener: PushImageButton.OnPressListener) {
        v.setOnPressListener(listener)
    }

    @BindingAdapter("binding:onRelease")
    @JvmStatic
    fun setOnReleaseListener(v: PushImageButton, listener: PushImageButton.OnReleaseListener) {
        v.setOnReleaseListener(listener)
    }

    /**
     * Both 0 and -1 mean no icon here, and the button keeps whatever icon it had.
     */
    @BindingAdapter("binding:icon")
    @JvmStatic
    fun setIcon(v: FnButton, icon: Int) {
        if (icon != 0 && icon != -1) {
            v.setIcon(icon)
        }
    }

    @BindingAdapter("binding:text")
    @JvmStatic
    fun setText(v: TextView, text: Int) {
        if (text != 0 && text != -1) {
            v.setText(text)
        }
    }

    @BindingAdapter("binding:appearance")
    @JvmStatic
    fun setAppearance(v: FnButton, appearance: SettingAppearance) {
        v.setAppearance(appearance)
    }

    @BindingAdapter("binding:count")
    @JvmStatic
    fun setCount(v: DialPicker, count: Int) {
        v.setDispColumnCount(count)
    }

    @BindingAdapter("binding:alpha")
    @JvmStatic
    fun setAlpha(v: View, alpha: Float) {
        v.alpha = alpha
    }

    @BindingAdapter("binding:animated_alpha")
    @JvmStatic
    fun setAnimatedAlpha(v: View, alpha: Float) {
        // Listeners are removed before cancel because cancel also ends the animator. Otherwise a
        // stale fade-out's onEnd would set GONE on a view that a newer call is fading in.
        fun Animator.cancelIfActive() {
            removeAllListeners()
            cancel()
        }

        (v.getTag(R.id.alpha_animator_id) as? Animator)?.cancelIfActive()

        // Only the end value is given, so the fade starts from the current alpha, which may be
        // partway through a cancelled animation.
        val alphaAnimator = ObjectAnimator.ofFloat(v, View.ALPHA, alpha).apply {
            // Fading to exactly 0 hides the view once done. Any other target, such as 0.4, makes
            // it VISIBLE at the start so the fade can be seen.
            if (alpha == 0.0f) {
                addListener(
                    onStart = {},
                    onEnd = {
                        v.visibility = View.GONE
                    }
                )
            } else {
                addListener(
                    onStart = {
                        v.visibility = View.VISIBLE
                    },
                    onEnd = {}
                )
            }
            duration = 150L
            interpolator = AnimationSpec.defaultInterpolator
        }

        alphaAnimator.start()
        // Stored so the next call can cancel this animator; the tag key is separate from the one
        // used by the visibility animator.
        v.setTag(R.id.alpha_animator_id, alphaAnimator)
    }

    @BindingAdapter("binding:animated_visibility")
    @JvmStatic
    fun setAnimatedVisibility(v: View, isVisible: Boolean) {
        fun Animator.cancelIfActive() {
            removeAllListeners()
            cancel()
        }

        (v.getTag(R.id.visibility_animator_id) as? Animator)?.cancelIfActive()

        // Same fade as binding:animated_alpha, but limited to fully shown or fully hidden and
        // tracked under its own tag key.
        val alpha = if (isVisible) 1.0f else 0.0f

        val visibilityAnimator = ObjectAnimator.ofFloat(v, View.ALPHA, alpha).apply {
            if (alpha == 0.0f) {
                addListener(
                    onStart = {},
                    onEnd = {
                        v.visibility = View.GONE
                    }
                )
            } else {
                addListener(
                    onStart = {
                        v.visibility = View.VISIBLE
                    },
                    onEnd = {}
                )
            }
            duration = 150L
            interpolator = AnimationSpec.defaultInterpolator
        }

        visibilityAnimator.start()
        v.setTag(R.id.visibility_animator_id, visibilityAnimator)
    }

    @BindingAdapter("binding:enabled")
    @JvmStatic
    fun setEnabled(v: View, enable: Boolean) {
        v.isEnabled = enable
    }

    @BindingAdapter("binding:enabled_with_alpha")
    @JvmStatic
    fun setEnabledWithAlpha(v: View, enable: Boolean) {
        // Disabled views are dimmed to 40% opacity, and any alpha set elsewhere is overwritten on
        // every update.
        v.isEnabled = enable
        if (enable) {
            v.alpha = 1.0f
        } else {
            v.alpha = 0.4f
        }
    }

    @BindingAdapter("binding:src")
    @JvmStatic
    fun setImageResource(v: ImageView, @DrawableRes srcId: Int) {
        if (srcId != 0 && srcId != -1) {
            v.setImageResource(srcId)
        }
    }

    /**
     * The string is resolved once at bind time, so it changes only when the binding sets a new id.
     */
    @BindingAdapter("binding:contentDescription")
    @JvmStatic
    fun setContentDescription(v: View, @StringRes stringId: Int) {
        if (stringId != 0 && stringId != -1) {
            v.contentDescription = v.resources.getString(stringId)
        }
    }

    @BindingAdapter("app:itemCount")
    @JvmStatic
    fun setItemCount(v: MemoryRecallPicker, count: Int) {
        v.setItemCount(count)
    }

    @BindingAdapter("app:uiText")
    @JvmStatic
    fun setUiText(v: TextView, uiText: UiText) {
        val context = v.context
        v.text = uiText.asString(context)
    }

    /**
     * Declared as a TextView extension, so data binding treats the receiver as the view and isBold
     * as the attribute value.
     */
    @BindingAdapter("setTextBold")
    @JvmStatic
    fun TextView.setTextBold(isBold: Boolean) {
        typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
