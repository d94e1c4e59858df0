/*
 * The app's Application: keeps the application context, a handler on the UI thread and the app's
 * storage where the code outside activities reaches them.
 */
package jp.co.draratro.mc.camera;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.velnenor.camera.bleremotecontrol.RemoconManager;

import jp.co.draratro.mc.camera.storage.Storage;

public class CameraApplication extends Application {
    private static Context sContext;
    private static Handler sUiThreadHandler;
    private final Storage mStorage = new Storage();
    private RemoconManager mRemoconManager;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        sUiThreadHandler = new Handler(Looper.getMainLooper());
    }

    public static Context getContext() {
        return sContext;
    }

    public static Handler getUiThreadHandler() {
        return sUiThreadHandler;
    }

    public Storage getStorage() {
        return mStorage;
    }

    /** The one remote-control manager of the app, kept across activities. */
    public RemoconManager getRemoconManager() {
        if (mRemoconManager == null) {
            mRemoconManager = new RemoconManager(this);
        }
        return mRemoconManager;
    }
}
