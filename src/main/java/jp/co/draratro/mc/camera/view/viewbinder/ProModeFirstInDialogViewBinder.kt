/*
 * Shows a first-run tips dialog for Pro mode as a three-page pager, and stores a never-show flag
 * once the user steps past the last page. The binder registers itself as a lifecycle observer.
 * onCreate builds the pages and wires the buttons, onResume decides whether the dialog appears,
 * and onDestroy drops the pages. Next, overlay and UI-state overlay clicks all go through
 * toNextPage. With TalkBack on, each page shown and each touch-exploration switch re-announces the
 * current page's scroll view. accessibilityEvent is shared state: it starts as a hover event and
 * becomes a focus event after the first announcement.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.ProModeFirstInDialogBinding
import jp.co.draratro.mc.camera.setting.MessageSettings
import jp.co.draratro.mc.camera.setting.MessageType
import jp.co.draratro.mc.camera.setting.SettingsFactory
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.view.pager.CameraPagerAdapter
import jp.co.draratro.mc.camera.view.uistate.ProModeFirstInDialogUiState

class ProModeFirstInDialogViewBinder(private val binding: ProModeFirstInDialogBinding) : DefaultLifecycleObserver {
    private val context: Context = binding.root.context
    private val viewPagerLayoutList = ArrayList<View>()
    /**
     * The event type sent on the next announcement; onResume resets it to hover each time the
     * dialog is shown.
     */
    private var accessibilityEvent = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER

    private val touchExplorationStateChangeListener = AccessibilityManager.TouchExplorationStateChangeListener { isEnabled ->
        if (isEnabled) {
            // Touch exploration being switched on does not move focus itself, so the announcement
            // waits until AccessibilityUtil reports a focus change under the root view.
            AccessibilityUtil.watchFocused(binding.root.rootView) {
                focusOnViewPagerScrollView()
            }
        }
    }

    init {
        // lifecycleOwner is a getter that reads the binding, so it needs no field initialised
        // before this block.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private val messageSettings: MessageSettings =
        SettingsFactory.create(context.applicationContext, null).messageSettings

    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    private val proModeFirstInDialogUiState: ProModeFirstInDialogUiState
        get() = binding.proModeFirstInDialogUiState!!

    override fun onCreate(owner: LifecycleOwner) {
        val inflater = LayoutInflater.from(context)
        // mapOf keeps insertion order, so the pages appear as listed: overview, simple video,
        // computational photo.
        val contentList = mapOf(
            R.string.camera_strings_pro_tips_overview_title_txt to R.string.camera_strings_pro_tips_overview_description_txt,
            R.string.camera_strings_pro_tips_simple_video_title_txt to R.string.camera_strings_pro_tips_simple_video_description_txt,
            R.string.camera_strings_pro_tips_computational_photo_title_txt to R.string.camera_strings_pro_tips_computational_photo_description_txt
        )

        val viewPagerLayout = contentList.map {
            // Each page is inflated without a parent; the pager adapter attaches it later.
            val view = inflater.inflate(R.layout.pro_mode_first_in_dialog_view_pager_item, null)
            view.findViewById<TextView>(R.id.title).text = view.context.getString(it.key)
            view.findViewById<TextView>(R.id.content).text = view.context.getString(it.value)
            view
        }
        viewPagerLayoutList.addAll(viewPagerLayout)
        binding.viewPager.adapter = CameraPagerAdapter(viewPagerLayoutList)
        binding.viewPager.currentItem = 0
        binding.pageIndicator.setTotalIndex(viewPagerLayoutList.size)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
            override fun onPageSelected(position: Int) {
                binding.pageIndicator.setCurrentIndex(position)
                // INVISIBLE rather than GONE keeps the button's space, so the next button does not
                // shift on page 0.
                binding.prevButton.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
                // With three pages, lastIndex is 2, so only page 2 gets the completion label.
                binding.nextButton.text = if (position == viewPagerLayoutList.lastIndex) {
                    context.getString(R.string.camera_strings_tutorial_button_got_it_txt)
                } else {
                    context.getString(R.string.camera_strings_tutorial_button_next_txt)
                }
                focusOnViewPagerScrollView()
            }
            override fun onPageScrollStateChanged(p0: Int) {}
        })

        binding.prevButton.setOnClickListener {
            if (binding.viewPager.currentItem > 0) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
            }
        }

        binding.nextButton.setOnClickListener {
            toNextPage()
        }

        binding.overlay.setOnClickListener {
            toNextPage()
        }

        // A click routed through the UI state advances exactly like the next button and the
        // overlay.
        proModeFirstInDialogUiState.overlayClickEvent.observe(lifecycleOwner) {
            toNextPage()
        }
        proModeFirstInDialogUiState.isFirstInDialogVisible.observe(lifecycleOwner) { isFirstInDialogVisible ->
            if (!isFirstInDialogVisible) {
                // Once the dialog is hidden, touch-exploration changes stop re-announcing pages
                // until onResume registers the listener again.
                AccessibilityUtil.unregister(touchExplorationStateChangeListener)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Once toNextPage has saved the flag, later resumes keep the dialog hidden.
        val shouldShowFirstInDialog = !messageSettings.isNeverShow(MessageType.PRO_MODE_FIRST_IN_DIALOG)
        proModeFirstInDialogUiState.changeFirstInDialogVisible(shouldShowFirstInDialog)
        if (shouldShowFirstInDialog) {
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing the listener first makes it run once per resume, after the
                        // first layout, when the page views exist to receive the event.
                        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        accessibilityEvent = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER
                        focusOnViewPagerScrollView()
                        AccessibilityUtil.register(touchExplorationStateChangeListener)
                    }
                }
            )
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        AccessibilityUtil.unregister(touchExplorationStateChangeListener)
        binding.viewPager.clearOnPageChangeListeners()
        viewPagerLayoutList.clear()
    }

    /**
     * This relies on onCreate having set a CameraPagerAdapter; the cast would fail on any other
     * adapter.
     */
    fun focusOnViewPagerScrollView() {
        if (!AccessibilityUtil.isTalkBackEnabled()) {
            return
        }
        val adapter = binding.viewPager.adapter as CameraPagerAdapter
        val currentLayout = adapter.getPageView(binding.viewPager.currentItem)
        currentLayout.findViewById<ScrollView>(R.id.scrollView).sendAccessibilityEvent(accessibilityEvent)
        // The first announcement uses a hover event, later ones a focus event
        if (accessibilityEvent == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
            accessibilityEvent = AccessibilityEvent.TYPE_VIEW_FOCUSED
        }
    }

    private fun toNextPage() {
        // With three pages, clicks on pages 0 and 1 advance the pager, and a click on page 2 takes
        // the else branch.
        if (binding.viewPager.currentItem < viewPagerLayoutList.lastIndex) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        } else {
            // The flag is saved before the dialog is hidden, so it is already stored when the
            // visibility change is observed.
            messageSettings.setNeverShow(MessageType.PRO_MODE_FIRST_IN_DIALOG, true)
            messageSettings.save()
            proModeFirstInDialogUiState.changeFirstInDialogVisible(false)
        }
    }
}
