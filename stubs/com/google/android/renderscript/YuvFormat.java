/*
 * Stands in for the RenderScript Intrinsics Replacement Toolkit's YuvFormat (the toolkit is not
 * served by a package registry): the YUV layouts that Toolkit.yuvToRgbBitmap reads.
 */
package com.google.android.renderscript;

public enum YuvFormat {
    /** Y plane, then V and U interleaved at half resolution. */
    NV21,
    /** Y plane, then the V plane and the U plane at half resolution. */
    YV12
}
