/*
 * Writes a RAW sensor image as a DNG file through the platform's DngCreator, with the orientation
 * and location of the picture. The platform stamps the file with the capture's own time; the time
 * read from the JPEG of the same frame is kept to be logged with the write.
 */
package jp.co.draratro.mc.camera.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureResult;
import android.location.Location;
import android.media.Image;

import java.io.IOException;
import java.io.OutputStream;

import jp.co.draratro.mc.camera.util.CamLog;

public class DngCreator implements AutoCloseable {
    private final android.hardware.camera2.DngCreator mCreator;
    private final String mDateTime;
    private final String mSubSecTime;

    public DngCreator(CameraCharacteristics characteristics, CaptureResult result, String dateTime,
            String subSecTime) {
        mCreator = new android.hardware.camera2.DngCreator(characteristics, result);
        mDateTime = dateTime;
        mSubSecTime = subSecTime;
    }

    /** An EXIF orientation (ExifInterface.ORIENTATION_*). */
    public void setOrientation(int orientation) {
        mCreator.setOrientation(orientation);
    }

    public void setLocation(Location location) {
        mCreator.setLocation(location);
    }

    public void writeImage(OutputStream out, Image image) throws IOException {
        CamLog.d("write DNG taken at " + mDateTime + "." + mSubSecTime);
        mCreator.writeImage(out, image);
    }

    @Override
    public void close() {
        mCreator.close();
    }
}
