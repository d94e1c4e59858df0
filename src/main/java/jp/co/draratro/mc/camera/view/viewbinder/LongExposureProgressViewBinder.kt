/*
 * The long exposure progress: while the camera exposes for a second or more, a bar fills over the
 * exposure time and the seconds left count down beside it; it goes when the exposure is done. It
 * stands upright in every layout orientation and follows the binding's lifecycle owner, which
 * must be set before the binder is made.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.ViewCaptureProgressBinding
import jp.co.draratro.mc.camera.view.orientation.toRotation

class LongExposureProgressViewBinder(
    private val activity: Context,
    private val binding: ViewCaptureProgressBinding,
) : DefaultLifecycleObserver {
    private val lifecycleOwner: LifecycleOwner = binding.lifecycleOwner!!
    private val container: View = binding.root.findViewById(R.id.capture_progress_group)
    private val progressBar: ProgressBar = binding.root.findViewById(R.id.capture_progress_bar)
    private val remainText: TextView = binding.root.findViewById(R.id.capture_progress_text)
    private var animator: ValueAnimator? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        val cameraStatusModel = binding.cameraStatusModel!!
        cameraStatusModel.longExposing.observe(lifecycleOwner) { isLongExposing ->
            if (isLongExposing) {
                start((cameraStatusModel.longExposureDuration.value ?: 0) / 1000L)
            } else {
                stop()
            }
        }
        binding.orientationViewModel!!.layoutOrientation.observe(lifecycleOwner) { orientation ->
            container.rotation = orientation.toRotation()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stop()
        owner.lifecycle.removeObserver(this)
    }

    private fun start(durationMillis: Long) {
        stop()
        progressBar.max = PROGRESS_MAX
        container.visibility = View.VISIBLE
        animator = ValueAnimator.ofInt(0, PROGRESS_MAX).apply {
            duration = durationMillis
            interpolator = LinearInterpolator()
            addUpdateListener {
                val progress = it.animatedValue as Int
                progressBar.progress = progress
                val remainSeconds = (durationMillis * (PROGRESS_MAX - progress) / PROGRESS_MAX + 999) / 1000
                remainText.text = activity.getString(R.string.camera_strings_long_exposure_remain_txt, remainSeconds)
            }
            start()
        }
    }

    private fun stop() {
        animator?.cancel()
        animator = null
        container.visibility = View.GONE
    }

    private companion object {
        const val PROGRESS_MAX = 1000
    }
}
