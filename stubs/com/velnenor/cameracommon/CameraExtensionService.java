/*
 * Stands in for the camera extension service, a program of its own on the device that the app
 * tells what each camera is doing (ICameraExtensionService.updateCameraStatus). It keeps every
 * status it is sent, in order, and the latest value of each key per camera. On the host a test
 * binds it through Robolectric, under its own package and version.
 */
package com.velnenor.cameracommon;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraExtensionService extends Service {
    /** The package the service comes in on a device, and the status version it knows. */
    public static final String PACKAGE_NAME = "com.velnenor.cameracommon";
    public static final int VERSION = 15;

    private final List<ContentValues> mReceived = new ArrayList<>();
    private final Map<String, ContentValues> mLatest = new HashMap<>();

    private final ICameraExtensionService.Stub mBinder = new ICameraExtensionService.Stub() {
        @Override
        public void updateCameraStatus(ContentValues status) {
            synchronized (mReceived) {
                mReceived.add(new ContentValues(status));
                String cameraId = status.getAsString("camera_id");
                ContentValues latest = mLatest.get(cameraId);
                if (latest == null) {
                    latest = new ContentValues();
                    mLatest.put(cameraId, latest);
                }
                latest.putAll(status);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /** Every status received, oldest first. */
    public List<ContentValues> getReceived() {
        synchronized (mReceived) {
            return new ArrayList<>(mReceived);
        }
    }

    /** The latest value of a key for a camera, or null. */
    public String getLatest(String cameraId, String key) {
        synchronized (mReceived) {
            ContentValues latest = mLatest.get(cameraId);
            return latest == null ? null : latest.getAsString(key);
        }
    }
}
