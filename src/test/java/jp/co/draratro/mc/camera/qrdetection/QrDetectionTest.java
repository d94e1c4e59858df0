/*
 * Runs the QR path end to end on synthetic preview frames. A QR code is drawn into a grey Y plane,
 * decoded by QrCodeDecoder, parsed by WifiConnectionHelper, stored in QrDetectionResult and acted
 * on by handleResult. A stub scanner counts start calls and records requested dialogs, so each
 * test can check which intent, Wi-Fi suggestion or dialog a code leads to.
 */
package jp.co.draratro.mc.camera.qrdetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrDetectionTest {
    private static final int WIDTH = 320;
    private static final int HEIGHT = 240;
    /**
     * The row stride is wider than WIDTH, so the decoder must step through rows by 384 and skip
     * the 64 padding bytes at the end of each row.
     */
    private static final int ROW_STRIDE = 384;

    private final List<DialogId> mDialogs = new ArrayList<>();
    /**
     * Counts how many times start is called on the stub scanner.
     */
    private int mScanStarts;
    private Activity mActivity;
    private QrDetectionResult mResult;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mResult = new QrDetectionResult(mActivity, new QrCodeScanner() {
            @Override
            public void start() {
                mScanStarts++;
            }

            @Override
            public void requestShowDialog(DialogId dialogId) {
                mDialogs.add(dialogId);
            }
        });
    }

    /** A grey preview frame's Y plane, with the text's QR code drawn in it when text is not null. */
    private static byte[] frame(String text) throws Exception {
        // A value of 160 gives a grey background that differs from both the black (0) and white
        // (255) modules.
        byte[] y = new byte[ROW_STRIDE * HEIGHT];
        Arrays.fill(y, (byte) 160);
        if (text != null) {
            // The 200x200 matrix is placed at rows 20 to 219 and columns 60 to 259, which fits
            // inside 240 rows and 320 columns; BitMatrix.get takes the column first.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            for (int row = 0; row < 200; row++) {
                for (int col = 0; col < 200; col++) {
                    y[(row + 20) * ROW_STRIDE + col + 60] = (byte) (code.get(col, row) ? 0 : 255);
                }
            }
        }
        return y;
    }

    /** What the controller's QR listener does with a string the scan decoded. */
    private QrDetectionResult.ParsedResult detect(byte[] frame) {
        String text = new QrCodeDecoder().decode(frame, WIDTH, HEIGHT, ROW_STRIDE);
        QrDetectionResult.ParsedResult parsed = WifiConnectionHelper.parseResult(mActivity, text);
        // The parsed result is stored before notifyQrDetect is called, and handleResult later acts
        // on that stored result.
        mResult.setMParsedResult(parsed);
        mResult.notifyQrDetect();
        return parsed;
    }

    @Test
    public void urlCodeOpensTheBrowser() throws Exception {
        // A URL code parses as URL, handleResult opens it with ACTION_VIEW, and by then the stub
        // scanner has been started once.
        QrDetectionResult.ParsedResult parsed = detect(frame("https://example.org/camera"));
        assertEquals(QrDetectionResult.ParsedResultType.URL, parsed.getParsedResultType());

        mResult.handleResult();
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/camera", intent.getDataString());
        assertEquals(1, mScanStarts);
    }

    @Test
    public void wifiCodeJoinsTheNetwork() throws Exception {
        // The WIFI: string uses the common S: field for the SSID and P: field for the passphrase,
        // which parseResult reads.
        QrDetectionResult.ParsedResult parsed = detect(frame("WIFI:T:WPA;S:Home;P:secret123;;"));
        assertTrue(parsed.isWifi());
        assertEquals("Home", parsed.getSsid());

        // With notifications allowed, handling the code adds one network suggestion with the
        // code's SSID and passphrase and requests no dialog.
        mResult.handleResult();
        WifiManager wifi = mActivity.getSystemService(WifiManager.class);
        List<WifiNetworkSuggestion> suggestions = wifi.getNetworkSuggestions();
        assertEquals(1, suggestions.size());
        assertEquals("Home", suggestions.get(0).getSsid());
        assertEquals("secret123", suggestions.get(0).getPassphrase());
        assertTrue(mDialogs.isEmpty());
    }

    @Test
    public void refusedWifiOffersTheSettingsAndBlockedNotificationsAskFirst() throws Exception {
        detect(frame("WIFI:T:WPA;S:Home;P:secret123;;"));
        // With notifications blocked, handleResult requests the notification dialog instead.
        shadowOf(mActivity.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        mResult.handleResult();
        assertEquals(Arrays.asList(DialogId.APPLICATION_NOTIFICATION_NETWORK), mDialogs);

        // When adding the suggestion fails, handleWifiResult requests the Wi-Fi settings dialog,
        // which is appended after the earlier one.
        shadowOf(mActivity.getSystemService(WifiManager.class))
                .setAddNetworkSuggestionsResult(WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_INTERNAL);
        mResult.handleWifiResult();
        assertEquals(Arrays.asList(DialogId.APPLICATION_NOTIFICATION_NETWORK, DialogId.CONNECT_WIFI_SETTING), mDialogs);
    }

    @Test
    public void frameWithoutCodeGivesNothing() throws Exception {
        // A plain grey frame with no code decodes to null.
        assertNull(new QrCodeDecoder().decode(frame(null), WIDTH, HEIGHT, ROW_STRIDE));
    }

    @Test
    public void plainTextAndMatterWithoutPlayServicesOfferNoAction() {
        // Text that is neither a URL nor a Wi-Fi code parses as OTHER.
        assertEquals(QrDetectionResult.ParsedResultType.OTHER,
                WifiConnectionHelper.parseResult(mActivity, "hello camera").getParsedResultType());
        // This payload parses as MATTER_GMS_FAILED here, and handling it starts no activity.
        mResult.setMParsedResult(WifiConnectionHelper.parseResult(mActivity, "MT:Y.K9042C00KA0648G00"));
        assertEquals(QrDetectionResult.ParsedResultType.MATTER_GMS_FAILED, mResult.getMParsedResult().getParsedResultType());
        mResult.handleResult();
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }
}
