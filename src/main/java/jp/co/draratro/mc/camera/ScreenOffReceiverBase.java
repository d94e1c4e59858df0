/*
 * Hears the screen going off while registered and hands it to onScreenOff. A screen may register
 * it on every resume: a second registration is skipped, and unregistering an unregistered
 * receiver does nothing.
 */
package jp.co.draratro.mc.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class ScreenOffReceiverBase extends BroadcastReceiver {
    private boolean mIsRegistered;

    public abstract void onScreenOff();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            onScreenOff();
        }
    }

    public void registerTo(Context context) {
        if (!mIsRegistered) {
            context.registerReceiver(this, new IntentFilter(Intent.ACTION_SCREEN_OFF));
            mIsRegistered = true;
        }
    }

    public void unregisterFrom(Context context) {
        if (mIsRegistered) {
            context.unregisterReceiver(this);
            mIsRegistered = false;
        }
    }
}
