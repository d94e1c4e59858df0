/*
 * Forms a video file path under the DCIM Camera folder by joining a millisecond-precision
 * timestamp of the capture time with the given name.
 */
package jp.co.draratro.mc.camera.storage;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds the relative path of a video file from its name and capture date.
 */
public class VideoPathBuilder extends BasePathBuilder {

    public String getVideoPath(String name, long date) {
        // The leading separator makes the result start with "/DCIM/Camera", the shape StorageUtil
        // strips into a MediaStore relative path.
        final String videoDir =  File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US);
        String path = videoDir + File.separator + dateFormat.format(new Date(date));
        // The name is appended straight after the timestamp with no separator, so it must carry
        // its own suffix and extension.
        path += name;
        return path;
    }
}
