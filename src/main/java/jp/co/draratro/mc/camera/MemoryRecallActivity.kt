/*
 * Shows MemoryRecallFragment in an activity of its own. onCreate finishes at once if camera
 * settings are not ready; otherwise it prepares settings for the current capturing mode and
 * camera, passes the save flag from the intent to the view model, and adds the fragment once. The
 * result starts as canceled and becomes OK only on back press. Camera hardware keys are consumed,
 * and dialog dismissals are forwarded to the fragment by tag. A screen-off receiver is registered
 * in onResume and released in onDestroy.
 */
package jp.co.draratro.mc.camera

import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.KeyEventTranslator
import jp.co.draratro.mc.camera.util.KeyEventTranslator.TranslatedKeyCode
import jp.co.draratro.mc.camera.util.adjustMargin
import jp.co.draratro.mc.camera.util.isActivityPortrait
import jp.co.draratro.mc.camera.util.setNavigationBarVisibility
import jp.co.draratro.mc.camera.view.LayoutDependencyResolver
import jp.co.draratro.mc.camera.view.memoryrecall.fragment.MemoryRecallFragment
import jp.co.draratro.mc.camera.view.memoryrecall.viewmodel.MemoryRecallViewModel
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest
import jp.co.draratro.mc.camera.view.setting.fragment.SettingMessageDialogFragment
import jp.co.draratro.mc.camera.view.viewmodel.viewModelProvider

class MemoryRecallActivity : AppCompatActivity(), SettingMessageDialogFragment.OnMessageDialogDismissListener {
    companion object {
        /**
         * Key of a Boolean intent extra that is read in onCreate and defaults to false when
         * absent.
         */
        const val EXTRA_IS_SAVE_MEMORY_RECALL = "isSaveMemoryRecall"
    }

    /**
     * Stays null when onCreate returns early, so onResume and onDestroy then skip registration.
     */
    private var mScreenOffReceiver: ScreenOffReceiver? = null

    /**
     * Looked up through viewModelProvider on every access rather than kept in a field.
     */
    private val mrViewModel: MemoryRecallViewModel
        get() = viewModelProvider[MemoryRecallViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        if (CamLog.DEBUG) CamLog.d("onCreate E")
        super.onCreate(savedInstanceState)

        // Returns before the layout or any listener is set up, so the activity finishes without
        // UI.
        if (!CameraProSetting.getInstance().isPrepared()) {
            finish()
            return
        }

        setContentView(R.layout.activity_memory_recall)
        // Only in portrait, the content frame gets a bottom margin so it clears the navigation
        // bar.
        if (isActivityPortrait()) {
            findViewById<View>(R.id.content_frame)?.adjustMargin {
                bottomMargin = LayoutDependencyResolver.getNavigationBarMargin(this@MemoryRecallActivity)
            }
        }

        // Default result is RESULT_CANCELED
        setResult(RESULT_CANCELED, Intent())

        // Runs before setupFragment, so settings are prepared by the time the fragment is added.
        CameraProSetting.getInstance().apply {
            prepareCameraSetting(Pair(get(CommonSettings.CAPTURING_MODE), getCurrentCameraId()))
        }

        val isPortrait = isActivityPortrait()
        setNavigationBarVisibility(isPortrait)
        // In landscape the decor does not fit system windows, so content lays out under the system
        // bars.
        window.setDecorFitsSystemWindows(isPortrait)

        mrViewModel.setSaveMemoryRecall(intent.getBooleanExtra(EXTRA_IS_SAVE_MEMORY_RECALL, false))
        setupFragment()
        // Only created here; registration waits until onResume.
        mScreenOffReceiver = ScreenOffReceiver()
        if (CamLog.DEBUG) CamLog.d("onCreate X")
    }

    /**
     * Registers the ScreenOffReceiver.
     */
    override fun onResume() {
        super.onResume()
        mScreenOffReceiver?.registerTo(this)
    }

    /**
     * Unregisters the ScreenOffReceiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared after unregistering, so a later call finds null and does nothing.
        mScreenOffReceiver?.apply {
            unregisterFrom(this@MemoryRecallActivity)
            mScreenOffReceiver = null
        }
    }

    private fun setupFragment() {
        // After recreation the fragment manager restores the fragment into the frame, and this
        // check keeps a second copy from being added.
        if (supportFragmentManager.findFragmentById(R.id.content_frame) == null) {
            supportFragmentManager.beginTransaction()
                .apply {
                    add(R.id.content_frame, MemoryRecallFragment(), "MemoryRecallFragment")
                    // The add completes at once, so the tagged fragment already exists when
                    // onDismiss looks it up.
                    commitNow()
                }
        }
    }

    override fun onBackPressed() {
        if (CamLog.DEBUG) CamLog.d("onBackPressed E")
        // Back press is the only place that sets RESULT_OK, and it must come before super, which
        // finishes the activity.
        setResult(RESULT_OK, Intent())
        super.onBackPressed()
        if (CamLog.DEBUG) CamLog.d("onBackPressed X")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (KeyEventTranslator.translateKeyCode(keyCode)) {
            // Focus, shutter and zoom keys return true, so they are consumed and never reach the
            // default handling.
            TranslatedKeyCode.FOCUS, TranslatedKeyCode.SHUTTER,
            TranslatedKeyCode.FOCUS_AND_SHUTTER_DOWN_KEY,
            TranslatedKeyCode.FOCUS_AND_SHUTTER_UP_KEY,
            TranslatedKeyCode.ZOOM_UP_KEY, TranslatedKeyCode.ZOOM_DOWN_KEY -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onDismiss(request: MessageDialogRequest, what: Int) {
        // Uses the same tag as setupFragment; if no fragment with it implements the listener, the
        // dismissal is dropped.
        val fragment = supportFragmentManager.findFragmentByTag("MemoryRecallFragment")
        if (fragment is SettingMessageDialogFragment.OnMessageDialogDismissListener) {
            fragment.onDismiss(request, what)
        }
    }

    /**
     * Declared inner so it can call the activity's window and state methods.
     */
    inner class ScreenOffReceiver : ScreenOffReceiverBase() {
        override fun onScreenOff() {
            if (CamLog.DEBUG) CamLog.d("invoked")
            // Clears both lock-screen flags, so after the screen goes off the activity no longer
            // shows over the lock screen or turns the screen on.
            setShowWhenLocked(false)
            setTurnScreenOn(false)
            if (!isFinishing && !isDestroyed) {
            }
        }
    }
}
