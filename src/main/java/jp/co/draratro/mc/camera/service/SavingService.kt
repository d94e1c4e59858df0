/*
 * Runs a short-lived foreground service that shows a low-importance "saving in progress"
 * notification and then stops itself after one minute. Each start command creates the notification
 * channel if it is missing, posts the notification through startForeground and arms a one-shot
 * stop timer. When the timer fires, its task clears the timer and calls stopSelf. onDestroy also
 * clears the timer, so the single nullable timer field is the only state these paths share.
 */
package jp.co.draratro.mc.camera.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import java.util.Timer
import java.util.TimerTask
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.util.CamLog

class SavingService : Service() {
    companion object {
        /**
         * Delay before the service stops itself: 60 000 ms, counted from when the timer is first
         * armed.
         */
        private const val SLEEP_TIME_MILLIS: Long = 60_000
        /**
         * Used both as the notification channel id and as the channel passed to the notification
         * builder.
         */
        private const val NOTIFICATION_ID_NAME = "photopro_savingservice"
        const val NOTIFICATION_ID = 1
    }

    /**
     * Runs on the timer's thread. It clears the timer before calling stopSelf, and stopSelf then
     * leads to onDestroy.
     */
    private class StopSavingServiceTask(private val mService: SavingService) : TimerTask() {
        override fun run() {
            mService.stopSelfTimer()
            mService.stopSelf()
        }
    }

    /**
     * Null when no stop is pending. startSelfTimer sets it and stopSelfTimer clears it.
     */
    private var selfTimer: Timer? = null

    override fun onDestroy() {
        super.onDestroy()
        stopSelfTimer()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelName = getString(R.string.camera_strings_notification_channel_title_saving_process_txt)
        val channelDescription = getString(R.string.camera_strings_notification_channel_description_saving_process_txt)

        // The channel is created only on the first start. Later starts reuse the existing channel
        // unchanged.
        if (notificationManager.getNotificationChannel(NOTIFICATION_ID_NAME) == null) {
            val notificationChannel = NotificationChannel(
                NOTIFICATION_ID_NAME,
                channelName,
                NotificationManager.IMPORTANCE_LOW).apply { description = channelDescription }
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val builder = Notification.Builder(this, NOTIFICATION_ID_NAME).apply {
            setContentTitle(getString(R.string.camera_strings_notification_title_saving_in_progress_txt))
            setContentText(getString(R.string.camera_strings_notification_text_saving_in_progress_txt))
            setSmallIcon(R.drawable.camera_notification_app_icn)
            // Shows the notification at once instead of letting the system delay it.
            setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
        }
        val notification = builder.build()
        try {
            // Above API 33 the data-sync service type is passed explicitly. On API 33 and lower
            // the two-argument form is used.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                startForeground(NOTIFICATION_ID, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
        } catch (ex: RuntimeException) {
            CamLog.w("start SavingService failed.", ex)
        }
        startSelfTimer()
        return START_STICKY
    }

    /**
     * Arms the timer only when none exists. A repeated start command within the minute does not
     * push the stop time back.
     */
    private fun startSelfTimer() {
        if (selfTimer == null) {
            // The timer runs on a daemon thread, so it does not keep the process alive.
            selfTimer = Timer(true)
            selfTimer?.schedule(StopSavingServiceTask(this), SLEEP_TIME_MILLIS)
        }
    }

    /**
     * Called from both onDestroy and the timer thread.
     */
    @Synchronized
    private fun stopSelfTimer() {
        selfTimer?.let {
            it.cancel()
            // purge drops the cancelled task from the timer's queue.
            it.purge()
            selfTimer = null
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
