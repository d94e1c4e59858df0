/*
 * The last QR code read and what the app does with it: a URL opens in a browser, a Wi-Fi network is
 * joined through WifiConnectionHelper, a Matter code goes to Play services; other text is shown only.
 */
package jp.co.draratro.mc.camera.qrdetection

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import jp.co.draratro.mc.camera.idd.event.IddQrCodeReadEvent
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.view.messagedialog.DialogId

class QrDetectionResult(private val activity: Activity, private val scanner: QrCodeScanner) {

    enum class ParsedResultType { URL, WIFI, MATTER, MATTER_GMS_FAILED, OTHER }

    data class ParsedResult(
        val parsedResultType: ParsedResultType,
        val text: String,
        val url: String? = null,
        val ssid: String? = null,
        val password: String? = null,
        val security: String? = null,
        val hidden: Boolean = false,
    ) {
        val isWifi: Boolean get() = parsedResultType == ParsedResultType.WIFI
    }

    var mParsedResult: ParsedResult? = null

    fun notifyQrDetect() {
        mParsedResult?.let { IddQrCodeReadEvent().qrType(it.parsedResultType).send() }
    }

    /** Acts on the stored result, then scans again. */
    fun handleResult() {
        val result = mParsedResult ?: return
        when (result.parsedResultType) {
            ParsedResultType.URL -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(result.url)))
            ParsedResultType.MATTER -> startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(result.text)).setPackage(WifiConnectionHelper.GMS_PACKAGE))
            ParsedResultType.WIFI ->
                // A suggested network is confirmed through a notification, so it needs them allowed.
                if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                    handleWifiResult()
                } else {
                    scanner.requestShowDialog(DialogId.APPLICATION_NOTIFICATION_NETWORK)
                }
            else -> {}
        }
        scanner.start()
    }

    /** Joins the stored Wi-Fi network; when the platform refuses, offers the Wi-Fi settings. */
    fun handleWifiResult() {
        val result = mParsedResult ?: return
        if (result.isWifi && !WifiConnectionHelper.connect(activity, result)) {
            scanner.requestShowDialog(DialogId.CONNECT_WIFI_SETTING)
        }
    }

    private fun startActivity(intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            CamLog.w("No activity for " + intent)
        }
    }
}
