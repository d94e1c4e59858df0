/*
 * Reads a QR code from a preview frame: the luminance plane of a YUV_420_888 image, given as its
 * row-strided bytes, is decoded with ZXing. The device layer's startQrScan feeds it frames.
 */
package jp.co.draratro.mc.camera.qrdetection;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class QrCodeDecoder {
    private final MultiFormatReader mReader = new MultiFormatReader();

    public QrCodeDecoder() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        mReader.setHints(hints);
    }

    /**
     * @param luminance the Y plane, rowStride bytes a row.
     * @return the text of the QR code in the frame, or null when the frame holds none.
     */
    public String decode(byte[] luminance, int width, int height, int rowStride) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                luminance, rowStride, height, 0, 0, width, height, false);
        try {
            return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            mReader.reset();
        }
    }
}
