/*
 * Whether the Lens app is installed and enabled, looked up through the PackageManager on resume and
 * again whenever a package changes while the screen is resumed.
 */
package jp.co.draratro.mc.camera.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Tracks whether the package named by LENS_PACKAGE is installed and enabled, and tells the
 * listener each time that answer changes. onResume registers a receiver for package added, removed
 * and changed broadcasts, then checks once right away; every later broadcast runs the same check
 * through update. onPause unregisters only when the flag says the receiver is registered, so a
 * pause with no resume before it does nothing. isAvailable returns the answer update last stored,
 * and never queries the PackageManager itself.
 */
public class GoogleLensManager {
    public interface AvailableChangeListener {
        void onChanged(boolean available);
    }

    static final String LENS_PACKAGE = "com.google.ar.lens";

    private final Context mContext;
    private final AvailableChangeListener mListener;
    /**
     * Starts false, so a first update that finds the app enabled calls the listener with true,
     * while one that finds it missing calls nothing.
     */
    private boolean mIsAvailable;
    private boolean mIsReceiverRegistered;

    private final BroadcastReceiver mPackageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    public GoogleLensManager(Context context, AvailableChangeListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void onResume() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        mContext.registerReceiver(mPackageReceiver, filter, Context.RECEIVER_EXPORTED);
        mIsReceiverRegistered = true;
        update();
    }

    public void onPause() {
        if (mIsReceiverRegistered) {
            mContext.unregisterReceiver(mPackageReceiver);
            mIsReceiverRegistered = false;
        }
    }

    public boolean isAvailable() {
        return mIsAvailable;
    }

    private void update() {
        boolean available;
        try {
            ApplicationInfo info = mContext.getPackageManager().getApplicationInfo(LENS_PACKAGE, 0);
            available = info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            available = false;
        }
        // Only a change reaches the listener: several package broadcasts in a row with the app
        // still enabled give no call, but disabling it gives one call with false.
        if (available != mIsAvailable) {
            mIsAvailable = available;
            mListener.onChanged(available);
        }
    }
}
