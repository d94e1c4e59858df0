/*
 * Stands in for the RenderScript Intrinsics Replacement Toolkit (not served by a package
 * registry): only yuvToRgbBitmap, which the app calls through Toolkit.INSTANCE. The conversion is
 * done for real, pixel by pixel, with the BT.601 full-range equations.
 */
package com.google.android.renderscript;

import android.graphics.Bitmap;

public final class Toolkit {
    public static final Toolkit INSTANCE = new Toolkit();

    private Toolkit() {
    }

    /**
     * Converts one YUV frame of the given size to an ARGB_8888 bitmap.
     */
    public Bitmap yuvToRgbBitmap(byte[] inputArray, int sizeX, int sizeY, YuvFormat format) {
        int frameSize = sizeX * sizeY;
        int chromaWidth = sizeX / 2;
        int chromaSize = chromaWidth * (sizeY / 2);
        int[] pixels = new int[frameSize];
        for (int y = 0; y < sizeY; y++) {
            for (int x = 0; x < sizeX; x++) {
                int luma = inputArray[y * sizeX + x] & 0xff;
                int u;
                int v;
                if (format == YuvFormat.NV21) {
                    int index = frameSize + (y / 2) * sizeX + (x / 2) * 2;
                    v = inputArray[index] & 0xff;
                    u = inputArray[index + 1] & 0xff;
                } else {
                    int index = (y / 2) * chromaWidth + x / 2;
                    v = inputArray[frameSize + index] & 0xff;
                    u = inputArray[frameSize + chromaSize + index] & 0xff;
                }
                int r = clamp(luma + 1.402f * (v - 128));
                int g = clamp(luma - 0.344136f * (u - 128) - 0.714136f * (v - 128));
                int b = clamp(luma + 1.772f * (u - 128));
                pixels[y * sizeX + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(pixels, sizeX, sizeY, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
