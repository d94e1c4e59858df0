/*
 * The thumbnail of a chapter mark set in a video while it records.
 */
package jp.co.draratro.mc.camera.controller;

import android.graphics.Bitmap;

public class ChapterThumbnail {
    private final Bitmap mThumbnail;

    public ChapterThumbnail(Bitmap thumbnail) {
        mThumbnail = thumbnail;
    }

    public Bitmap getThumbnail() {
        return mThumbnail;
    }
}
