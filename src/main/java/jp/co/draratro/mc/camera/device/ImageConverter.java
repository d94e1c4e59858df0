/*
 * Pixel work on camera frames: YUV_420_888 planes (with their row and pixel strides) to one NV21
 * buffer, and the luminance histogram of a plane.
 */
package jp.co.draratro.mc.camera.device;

import java.nio.ByteBuffer;

public final class ImageConverter {
    private ImageConverter() {
    }

    /**
     * Writes width*height luma bytes, then V and U interleaved at half resolution, into output.
     */
    public static void convertFromYuv420_888ToNv21(byte[] output, int width, int height,
            ByteBuffer yBuffer, int yRowStride, int yPixelStride,
            ByteBuffer uBuffer, int uRowStride, int uPixelStride,
            ByteBuffer vBuffer, int vRowStride, int vPixelStride) {
        int index = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                output[index++] = yBuffer.get(row * yRowStride + col * yPixelStride);
            }
        }
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                output[index++] = vBuffer.get(row * vRowStride + col * vPixelStride);
                output[index++] = uBuffer.get(row * uRowStride + col * uPixelStride);
            }
        }
    }

    /**
     * Counts the plane's values into the histogram's bins, the darkest first: with 64 bins each
     * bin takes four values.
     */
    public static void getHistogramData(int[] histogram, int width, int height, ByteBuffer buffer,
            int rowStride, int pixelStride) {
        int shift = 8 - Integer.numberOfTrailingZeros(histogram.length);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                histogram[(buffer.get(row * rowStride + col * pixelStride) & 0xff) >> shift]++;
            }
        }
    }
}
