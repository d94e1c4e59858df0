/*
 * Collects the settings for a new YouTube live broadcast (title, description, made-for-kids
 * audience, privacy, latency and scheduled start) and submits them through YouTubeLiveStreamApi on
 * a worker thread. The init methods called from onCreate bind each view, and the radio-group and
 * picker listeners write their choices into the activity's fields. On save, those fields are
 * copied into a LiveBroadcast, a progress dialog is shown, and the outcome is shown in a
 * SettingMessageDialogFragment. When a result dialog is dismissed, onDismiss sets the activity
 * result and finishes. On success the returned event data is first written into CameraProSetting
 * and handed to YouTubeStreamingDataManager.
 */
package jp.co.draratro.mc.camera

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Layout
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.textfield.TextInputLayout
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.util.DateTime
import com.google.api.services.youtube.model.LiveBroadcast
import com.google.api.services.youtube.model.LiveBroadcastContentDetails
import com.google.api.services.youtube.model.LiveBroadcastSnippet
import com.google.api.services.youtube.model.LiveBroadcastStatus
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Calendar
import jp.co.draratro.mc.camera.idd.event.IddCameraAppNewEventAddedEvent
import jp.co.draratro.mc.camera.idd.event.IddCloseDialogEvent
import jp.co.draratro.mc.camera.rtmp.YouTubeEventData
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveStreamApi
import jp.co.draratro.mc.camera.rtmp.YouTubeStreamingDataManager
import jp.co.draratro.mc.camera.rtmp.YoutubeAuthManager
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.KeyEventTranslator
import jp.co.draratro.mc.camera.util.TextInputUtil
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog
import jp.co.draratro.mc.camera.view.setting.fragment.SettingMessageDialogFragment

/**
 * Implements the dismiss listener so that the activity ends only when the user closes a result
 * dialog, not when that dialog appears.
 */
class CreateYouTubeLiveEventActivity : AppCompatActivity(), SettingMessageDialogFragment.OnMessageDialogDismissListener {
    companion object {
        /**
         * The two MAX_COUNT values feed both the input-length filters and the denominators of the
         * "count/max" counters, while TITLE_MAX_LINE only limits how many lines the title box
         * shows.
         */
        private const val TITLE_MAX_COUNT = 100
        private const val TITLE_MAX_LINE = 3
        private const val DESCRIPTION_MAX_COUNT = 5000
        /**
         * DATE_FORMAT and TIME_FORMAT fill the date and time labels, and DATETIME_FORMAT is used
         * only in the debug log of the save click.
         */
        private const val DATE_FORMAT = "yyyy/MM/dd"
        private const val TIME_FORMAT = "HH:mm"
        private const val DATETIME_FORMAT = "yyyy/MM/dd HH:mm:ss"
    }

    /**
     * Only the lowercase value strings are stored and later assigned to
     * LiveBroadcastStatus.privacyStatus.
     */
    enum class PrivacyValue(val value: String) {
        PRIVATE("private"),
        UNLISTED("unlisted"),
        PUBLIC("public")
    }

    /**
     * The value string becomes latencyPreference, and LOW also switches enableLowLatency on in
     * createLiveBroadcast.
     */
    enum class LatencyValue(val value: String) {
        NORMAL("normal"),
        LOW("low")
    }

    /**
     * title and description are read from the views only when save is clicked, while audience,
     * privacy and latency are overwritten by the radio listeners. audience is never submitted
     * before a button in R.id.audience is checked, because the save click requires
     * isAudienceSelected.
     */
    private var title: String = ""
    private var description: String = ""
    private var audience: Boolean = true
    private var privacy: String = PrivacyValue.PRIVATE.value
    private var latency: String = LatencyValue.NORMAL.value

    private lateinit var barTitleView: TextView
    private lateinit var barTitleBottomView: TextView
    private lateinit var titleView: EditText
    private lateinit var titleField: TextInputLayout
    private lateinit var titleCounter: TextView
    private lateinit var descriptionView: EditText
    private lateinit var descriptionField: TextInputLayout
    private lateinit var descriptionCounter: TextView
    private lateinit var date: TextView
    private lateinit var time: TextView
    private lateinit var saveButton: Button
    private lateinit var scrollArea: ScrollView
    private lateinit var scrollContents: LinearLayout
    private lateinit var gradationTop: View
    private lateinit var gradationBottom: View
    /**
     * Holds the scheduled start time. Both pickers write into it, and initDateTime zeroes its
     * seconds and milliseconds.
     */
    private lateinit var calendar: Calendar
    private lateinit var youtubeLiveStreamApi: YouTubeLiveStreamApi
    /**
     * Set to true by the worker thread just before the API call. While it is true, onPause
     * finishes the activity with RESULT_CANCELED.
     */
    private var isAddYouTubeLiveEvent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_youtube_live_event)

        // The text watchers fire only on later edits, so no init step calls updateAddButton before
        // initSaveButton assigns the lateinit saveButton.
        initActionBarTitle()
        initCloseButton()
        initTitle()
        initDescription()
        initAudience()
        initPrivacy()
        initLatency()
        initDateTime()
        initSaveButton()
        initScrollArea()

        // GoogleAPIs
        youtubeLiveStreamApi = YouTubeLiveStreamApi(this)
    }

    /**
     * Hides the system bars again and re-applies the current orientation to any message dialog
     * still attached, for example after a rotation recreated the activity.
     */
    override fun onResume() {
        super.onResume()
        hideSystemUi()
        rotateDialog()
    }

    /**
     * Stops the authorization service held by YoutubeAuthManager on every pause. If a submission
     * has already reached the API call, it also abandons the screen with RESULT_CANCELED.
     */
    override fun onPause() {
        super.onPause()
        dismissDialog()
        YoutubeAuthManager.instance().authServiceHolder.stopAuthorizationService()
        if (isAddYouTubeLiveEvent) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            isAddYouTubeLiveEvent = false
        }
    }

    /**
     * The success dialog yields RESULT_OK and the three failure dialogs yield RESULT_CANCELED, and
     * both restore full-sensor rotation after the lock set in addYouTubeLiveEvent. Validation and
     * progress dialogs fall through to else and leave the activity open.
     */
    override fun onDismiss(request: MessageDialogRequest?, what: Int) {
        when (request?.mDialogId) {
            DialogId.ADD_YOUTUBE_EVENT_RESULT_OK -> {
                setResult(Activity.RESULT_OK)
                finish()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            }

            DialogId.ADD_YOUTUBE_EVENT_RESULT_NG, DialogId.ADD_YOUTUBE_EVENT_RESULT_NETWORK_NG, DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            }

            else -> {}
        }
    }

    /**
     * Consumes every key while finishing, and always consumes volume, camera and focus keys, so
     * none of them reaches default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (isFinishing || isIgnoreKey(keyCode)) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return if (isFinishing || isIgnoreKey(keyCode)) {
            true
        } else {
            // Keys that KeyEventTranslator reports as BACK trigger onBackPressed. If that key is
            // KEYCODE_DEL, it counts as back only when neither text field has focus, so delete
            // still edits the title and description.
            if (KeyEventTranslator.translateKeyCode(keyCode) == KeyEventTranslator.TranslatedKeyCode.BACK) {
                if (keyCode != KeyEvent.KEYCODE_DEL) {
                    onBackPressed()
                    true
                } else {
                    if ((!titleView.isFocused) && (!descriptionView.isFocused)) {
                        onBackPressed()
                        true
                    } else {
                        super.onKeyUp(keyCode, event)
                    }
                }
            } else {
                super.onKeyUp(keyCode, event)
            }
        }
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        return if (isFinishing || isIgnoreKey(keyCode)) {
            true
        } else {
            super.onKeyLongPress(keyCode, event)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Until PlatformCapability is prepared, regaining focus does not re-hide the bars.
        if (!PlatformCapability.isPrepared()) return

        if (hasFocus) {
            hideSystemUi()
        }
    }

    /**
     * DatePicker months are zero-based like Calendar.MONTH, so they are stored as given. The hour
     * and minute already in calendar are kept.
     */
    private val onDateSetListener = DatePickerDialog.OnDateSetListener { dpView: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DATE, dayOfMonth)
        updateDate()
    }

    private fun updateDate() {
        date.text = DateFormat.format(DATE_FORMAT, calendar)
    }

    /**
     * Seconds stay at zero from initDateTime, so the scheduled start always falls on a whole
     * minute.
     */
    private val onTimeSetListener = TimePickerDialog.OnTimeSetListener { tpView: TimePicker?, hourOfDay: Int, minute: Int ->
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        updateTime()
    }

    private fun updateTime() {
        time.text = DateFormat.format(TIME_FORMAT, calendar)
    }

    /**
     * Reads the view through findViewById instead of the cached titleView, and the save click
     * compares the result with "".
     */
    private fun getTitleValue(): String {
        val titleView = findViewById<TextView>(R.id.title)
        return titleView.text.toString()
    }

    private fun getDescriptionValue(): String {
        val descriptionView = findViewById<TextView>(R.id.description)
        return descriptionView.text.toString()
    }

    private fun isAudienceSelected(): Boolean {
        val audienceView = findViewById<RadioGroup>(R.id.audience)
        // RadioGroup reports -1 when no button is checked.
        return audienceView.checkedRadioButtonId != -1
    }

    private fun initActionBarTitle() {
        // Applies only in portrait. post defers the check until layout has run and lineCount is
        // valid, and a title that wraps is replaced by the title_bottom view.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            barTitleView = findViewById(R.id.title_top)
            barTitleBottomView = findViewById(R.id.title_bottom)
            barTitleView.post {
                if (barTitleView.lineCount > 1) {
                    barTitleView.visibility = View.GONE
                    barTitleBottomView.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initCloseButton() {
        // Leaves without submitting anything.
        findViewById<View>(R.id.close).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun initTitle() {
        titleView = findViewById(R.id.title)
        titleCounter = findViewById(R.id.title_counter)
        // Turning off horizontal scrolling lets the title wrap across up to TITLE_MAX_LINE lines
        // instead of scrolling on a single line.
        titleView.setHorizontallyScrolling(false)
        titleView.maxLines = TITLE_MAX_LINE
        titleView.filters = arrayOf<InputFilter>(TextInputUtil.InputLengthFilter(TITLE_MAX_COUNT))
        titleView.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
        titleView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counts code points rather than chars, so "ab" followed by one emoji made of a
                // surrogate pair has length 4 but shows "3/100".
                titleCounter.text = "${titleView.text.toString().codePointCount(0, titleView.length())}/$TITLE_MAX_COUNT"
                updateAddButton()
            }
        })
        titleCounter.text = "${titleView.text.toString().codePointCount(0, titleView.length())}/$TITLE_MAX_COUNT"
    }

    private fun initDescription() {
        val hashTag = getString(R.string.camera_strings_youtube_live_event_description_preset_hash_tag_updated_txt)
        val text = getString(R.string.camera_strings_youtube_live_event_description_preset_text_txt)
        descriptionView = findViewById(R.id.description)
        descriptionCounter = findViewById(R.id.description_counter)
        descriptionView.filters = arrayOf<InputFilter>(TextInputUtil.InputLengthFilter(DESCRIPTION_MAX_COUNT))
        descriptionView.setText("$hashTag\n$text")
        descriptionView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                descriptionCounter.text = "${descriptionView.text.toString().codePointCount(0, descriptionView.length())}/$DESCRIPTION_MAX_COUNT"
                updateAddButton()
            }
        })
        descriptionCounter.text = "${descriptionView.text.toString().codePointCount(0, descriptionView.length())}/$DESCRIPTION_MAX_COUNT"
    }

    private fun initAudience() {
        // A checked kids button maps to true, which later becomes selfDeclaredMadeForKids. A
        // checkedId of -1 (group cleared) changes nothing.
        findViewById<RadioGroup>(R.id.audience).setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.audience_kids -> audience = true

                R.id.audience_adults -> audience = false
            }
            if (checkedId != -1) {
                updateAddButton()
            }
        }
    }

    /**
     * An unmatched id leaves the previous privacy value in place.
     */
    private fun initPrivacy() {
        findViewById<RadioGroup>(R.id.privacy).setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.privacy_private -> privacy = PrivacyValue.PRIVATE.value
                R.id.privacy_unlisted -> privacy = PrivacyValue.UNLISTED.value
                R.id.privacy_public -> privacy = PrivacyValue.PUBLIC.value
            }
        }
    }

    private fun initLatency() {
        findViewById<RadioGroup>(R.id.latency).setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.latency_normal -> latency = LatencyValue.NORMAL.value
                R.id.latency_low -> latency = LatencyValue.LOW.value
            }
        }
    }

    private fun initDateTime() {
        // Starts from the current local time with seconds and milliseconds cleared. A start picked
        // as 14:30 therefore becomes 14:30:00.000.
        calendar = Calendar.getInstance()
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        date = findViewById(R.id.date)
        updateDate()
        date.setOnClickListener {
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DATE)
            DatePickerDialog(this, onDateSetListener, year, month, day).show()
        }

        time = findViewById(R.id.time)
        updateTime()
        time.setOnClickListener {
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            // The false argument gives a 12-hour picker, but the listener still stores the 0–23
            // HOUR_OF_DAY value.
            TimePickerDialog(this, onTimeSetListener, hour, minute, false).show()
        }
    }

    private fun initSaveButton() {
        saveButton = findViewById(R.id.save)
        // The button stays clickable whatever its background, so validation happens here in this
        // order: an empty title is reported first, then a missing audience choice, and each case
        // shows a dialog and stops before submitting.
        saveButton.setOnClickListener {
            title = getTitleValue()
            if (title == "") {
                showDialog(DialogId.ADD_YOUTUBE_EVENT_EMPTY_TITLE)
                return@setOnClickListener
            }
            if (!isAudienceSelected()) {
                showDialog(DialogId.ADD_YOUTUBE_EVENT_AUDIENCE_UNSELECTED)
                return@setOnClickListener
            }

            description = getDescriptionValue()
            if (CamLog.DEBUG) {
                CamLog.d("title:$title")
                CamLog.d("description:$description")
                CamLog.d("audience(for kids):$audience")
                CamLog.d("privacy:$privacy")
                CamLog.d("start date time:${DateFormat.format(DATETIME_FORMAT, calendar)}")
                CamLog.d("latency:$latency")
            }

            addYouTubeLiveEvent()
        }
    }

    private fun initScrollArea() {
        scrollArea = findViewById(R.id.scroll_area)
        scrollContents = findViewById(R.id.scroll_contents)
        gradationTop = findViewById(R.id.gradation_top)
        gradationBottom = findViewById(R.id.gradation_bottom)
        // The top gradation appears once the view is scrolled off the top. The bottom one shows
        // while the viewport's bottom edge is above the content's end. For example, a height of
        // 800 plus scrollY of 200 gives 1000, which is less than a content height of 1200, so it
        // is visible.
        scrollArea.setOnScrollChangeListener { view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            gradationTop.visibility = if (scrollY <= 0) View.GONE else View.VISIBLE
            val scrollBottomY = view.height + scrollY
            gradationBottom.visibility = if (scrollBottomY < scrollContents.height) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only swaps the background drawable to signal whether the form can be saved, and never
     * disables clicks.
     */
    private fun updateAddButton() {
        if ((getTitleValue() != "") && isAudienceSelected()) {
            saveButton.background = ContextCompat.getDrawable(this, R.drawable.camera_button_enable)
        } else {
            saveButton.background = ContextCompat.getDrawable(this, R.drawable.camera_button_disable)
        }
    }

    /**
     * Builds the request from the activity fields. An empty description is not assigned at all
     * rather than sent as "". The start time carries calendar's own time zone, and auto start and
     * auto stop are always enabled.
     */
    private fun createLiveBroadcast(): LiveBroadcast {
        // Liveイベントのスニペットの作成
        val liveBroadcastSnippet = LiveBroadcastSnippet().apply {
            this.title = this@CreateYouTubeLiveEventActivity.title
            if (this@CreateYouTubeLiveEventActivity.description != "") {
                this.description = this@CreateYouTubeLiveEventActivity.description
            }
            this.scheduledStartTime = DateTime(calendar.time, calendar.timeZone)
        }

        // Liveイベントのステータス作成
        val liveBroadcastStatus = LiveBroadcastStatus().apply {
            this.privacyStatus = privacy
            this.selfDeclaredMadeForKids = audience
        }

        // Liveイベントのコンテンツ詳細
        val liveBroadcastContentDetails = LiveBroadcastContentDetails().apply {
            // LOW gives enableLowLatency true with preference "low", and NORMAL gives false with
            // "normal".
            this.enableLowLatency = latency == LatencyValue.LOW.value
            this.latencyPreference = latency
            this.enableAutoStart = true
            this.enableAutoStop = true
        }

        // Liveイベント作成
        val liveBroadcast = LiveBroadcast().apply {
            this.snippet = liveBroadcastSnippet
            this.status = liveBroadcastStatus
            this.contentDetails = liveBroadcastContentDetails
        }

        return liveBroadcast
    }

    /**
     * Posts to the UI thread so the worker thread can call it, and drops the request silently
     * unless the activity is RESUMED. Every dialog uses the same tag that dismissDialog and
     * rotateDialog look up, and executePendingTransactions attaches it at once so a later lookup
     * can find it. An IddCloseDialogEvent is sent for each dialog shown.
     */
    private fun showDialog(dialogId: DialogId) {
        runOnUiThread {
            if (lifecycle.currentState != Lifecycle.State.RESUMED) return@runOnUiThread

            val messageDialogRequest = MessageDialogRequest().apply {
                this.mDialogId = dialogId
            }
            val dialog: SettingMessageDialogFragment = SettingMessageDialogFragment.newInstance(messageDialogRequest, false)
            dialog.setOrientation(resources.configuration.orientation)
            IddCloseDialogEvent(messageDialogRequest.mDialogId).send()
            // The dialog can be cancelled unless its DialogId declares Cancelable.FALSE.
            dialog.isCancelable = dialogId.isCancelable != RotatableDialog.Cancelable.FALSE
            supportFragmentManager.beginTransaction().apply {
                add(dialog, "SettingMessageDialogFragment")
                commitAllowingStateLoss()
            }
            supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Does nothing unless the activity is RESUMED and the tagged fragment is currently shown as a
     * dialog.
     */
    private fun dismissDialog() {
        runOnUiThread {
            if (lifecycle.currentState != Lifecycle.State.RESUMED) return@runOnUiThread

            val dialog = supportFragmentManager.findFragmentByTag("SettingMessageDialogFragment") as DialogFragment?
            if ((dialog != null) && dialog.showsDialog) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Rotation is locked so the activity is not recreated while the request runs, and onDismiss
     * unlocks it. The network call runs on a plain Thread because it blocks.
     */
    private fun addYouTubeLiveEvent() {
        // 回転をロック
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        // イベント登録処理を実行中を表すダイアログを表示
        showDialog(DialogId.ADD_YOUTUBE_EVENT_EXECUTING)

        Thread {
            // result is "save" only if addLiveBroadcast returns, and is otherwise reported as
            // "error". isSuccess is cleared only by the four handled catches. Any other exception
            // is rethrown, ending the thread before the settings update and the event report.
            var result = "error"
            var isSuccess = true
            var event: YouTubeEventData? = null
            try {
                // YouTubeLiveイベントを登録
                val liveBroadcast = createLiveBroadcast()
                isAddYouTubeLiveEvent = true
                event = youtubeLiveStreamApi.addLiveBroadcast(liveBroadcast)
                result = "save"
            } catch (e: GoogleJsonResponseException) {
                isSuccess = false
                // YouTubeLiveイベントの登録失敗
                dismissDialog()
                CamLog.e(e.details?.message ?: e.message.toString())
                // Only a 401 whose first error reason is "authError" leads to the
                // authorization-failed dialog. Every other error gets the generic failure
                // dialog.
                if ((e.details?.code == YouTubeLiveStreamApi.ERROR_CODE_401) &&
                        (e.details?.errors?.firstOrNull()?.reason == YouTubeLiveStreamApi.AUTH_ERROR)) {
                    showDialog(DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED)
                } else {
                    showDialog(DialogId.ADD_YOUTUBE_EVENT_RESULT_NG)
                }
            } catch (e: UnknownHostException) {
                isSuccess = false
                // ネットワークが利用できない時、UnknownHostExceptionがスローされる
                dismissDialog()
                CamLog.e(e.message.toString())
                showDialog(DialogId.ADD_YOUTUBE_EVENT_RESULT_NETWORK_NG)
            } catch (e: SocketTimeoutException) {
                isSuccess = false
                // 接続がタイムアウトになった時、SocketTimeoutExceptionがスローされる
                dismissDialog()
                CamLog.e(e.message.toString())
                showDialog(DialogId.ADD_YOUTUBE_EVENT_RESULT_NETWORK_NG)
            } catch (e: IOException) {
                isSuccess = false
                dismissDialog()
                CamLog.e(e.message.toString())
                showDialog(DialogId.ADD_YOUTUBE_EVENT_RESULT_NG)
            } catch (e: Exception) {
                dismissDialog()
                CamLog.e(e.message.toString())
                throw e
            }

            // On the UI thread, the new event becomes the selected one in
            // YouTubeStreamingDataManager and its id, title, ingestion address, stream key, stream
            // id and chat id are stored in CameraProSetting. The success dialog is skipped while
            // the lifecycle is CREATED, and onDismiss then never receives it.
            if (isSuccess) {
                runOnUiThread {
                    val fetcher = YouTubeStreamingDataManager.getInstance(applicationContext)
                    fetcher.setSelectEvent(event!!)
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_ID, event.liveId)
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_EVENT, event.title)
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_URL, event.rtmpsIngestionAddress)
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_KEY, event.streamKeyName)
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_ID_KEY, event.streamId)
                    CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_CHAT_ID_KEY, event.liveChatId)
                    dismissDialog()
                    if (lifecycle.currentState != Lifecycle.State.CREATED) {
                        showDialog(DialogId.ADD_YOUTUBE_EVENT_RESULT_OK)
                    }
                }
            }

            // IDD
            val iddEvent = IddCameraAppNewEventAddedEvent()
                .setEventType(result)
                .setIsForKids(audience)
                .setPrivacy(privacy)
                .setLatency(latency)
                .setLiveDate(DateTime(calendar.time, calendar.timeZone))
            // Sent from the worker thread for both success and handled failures. On success it may
            // run before the posted settings update.
            iddEvent.send()
        }.start()
    }

    private fun hideSystemUi() {
        // Lets content draw behind the status and navigation bars and hides them. A swipe brings
        // them back only temporarily.
        window.setDecorFitsSystemWindows(false)
        window.decorView.windowInsetsController?.let {
            it.hide(WindowInsets.Type.statusBars())
            it.hide(WindowInsets.Type.navigationBars())
            it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun rotateDialog() {
        // Returns quietly when no message dialog is attached.
        val settingMessageDialogFragment = supportFragmentManager.findFragmentByTag("SettingMessageDialogFragment") as SettingMessageDialogFragment? ?: return
        settingMessageDialogFragment.setOrientation(resources.configuration.orientation)
    }

    private fun isIgnoreKey(keyCode: Int): Boolean {
        // Volume, camera and focus keys are swallowed by all three key handlers.
        return (keyCode == KeyEvent.KEYCODE_VOLUME_UP) ||
                (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) ||
                (keyCode == KeyEvent.KEYCODE_CAMERA) ||
                (keyCode == KeyEvent.KEYCODE_FOCUS)
    }
}
