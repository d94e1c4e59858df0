/*
 * EXIF values of the pictures the camera saves.
 */
package jp.co.draratro.mc.camera.mediasaving;

import android.media.ExifInterface;

public final class ExifOption {
    private ExifOption() {
    }

    /** The EXIF orientation of a picture turned by degrees clockwise (0, 90, 180 or 270). */
    public static int getExifOrientation(int degrees) {
        switch ((degrees % 360 + 360) % 360) {
            case 90:
                return ExifInterface.ORIENTATION_ROTATE_90;
            case 180:
                return ExifInterface.ORIENTATION_ROTATE_180;
            case 270:
                return ExifInterface.ORIENTATION_ROTATE_270;
            default:
                return ExifInterface.ORIENTATION_NORMAL;
        }
    }
}
