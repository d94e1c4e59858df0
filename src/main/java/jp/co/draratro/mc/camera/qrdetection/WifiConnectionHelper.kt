/*
 * Reads what a decoded QR text is (a URL, a Wi-Fi network, a Matter pairing code or other text)
 * and joins a Wi-Fi network read from one by suggesting it to the platform's WifiManager.
 */
package jp.co.draratro.mc.camera.qrdetection

import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.result.ResultParser
import com.google.zxing.client.result.URIParsedResult
import com.google.zxing.client.result.WifiParsedResult
import jp.co.draratro.mc.camera.qrdetection.QrDetectionResult.ParsedResult
import jp.co.draratro.mc.camera.qrdetection.QrDetectionResult.ParsedResultType

object WifiConnectionHelper {
    const val MATTER_PREFIX = "MT:"
    const val GMS_PACKAGE = "com.google.android.gms"

    private var gmsMatterSupported: Boolean? = null

    /** false makes the next Matter code look again whether Play services are installed. */
    @JvmStatic
    fun setGmsMatterSupportChecked(checked: Boolean) {
        if (!checked) gmsMatterSupported = null
    }

    private fun isGmsMatterSupported(context: Context): Boolean =
        gmsMatterSupported ?: try {
            context.packageManager.getPackageInfo(GMS_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }.also { gmsMatterSupported = it }

    @JvmStatic
    fun parseResult(context: Context, text: String): ParsedResult {
        if (text.startsWith(MATTER_PREFIX)) {
            return ParsedResult(
                if (isGmsMatterSupported(context)) ParsedResultType.MATTER else ParsedResultType.MATTER_GMS_FAILED,
                text)
        }
        return when (val parsed = ResultParser.parseResult(Result(text, null, null, BarcodeFormat.QR_CODE))) {
            is URIParsedResult -> ParsedResult(ParsedResultType.URL, text, url = parsed.uri)
            is WifiParsedResult -> ParsedResult(ParsedResultType.WIFI, text, ssid = parsed.ssid,
                password = parsed.password, security = parsed.networkEncryption, hidden = parsed.isHidden)
            else -> ParsedResult(ParsedResultType.OTHER, text)
        }
    }

    /** Suggests the network to the platform; false when it was refused. */
    @JvmStatic
    fun connect(context: Context, result: ParsedResult): Boolean {
        val builder = WifiNetworkSuggestion.Builder().setSsid(result.ssid ?: return false)
            .setIsHiddenSsid(result.hidden)
        val password = result.password
        if (!password.isNullOrEmpty()) {
            when (result.security?.uppercase()) {
                "SAE", "WPA3" -> builder.setWpa3Passphrase(password)
                "WEP", "NOPASS" -> {}
                else -> builder.setWpa2Passphrase(password)
            }
        }
        val wifiManager = context.getSystemService(WifiManager::class.java) ?: return false
        return wifiManager.addNetworkSuggestions(listOf(builder.build())) ==
            WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS
    }
}
