/*
 * Tells its listeners of the system's state around the camera: the battery's level and whether
 * it runs low, whether a charger is connected, and the device's thermal state. It follows the
 * battery and charger broadcasts and the platform's thermal status while a listener is
 * registered.
 */
package jp.co.draratro.mc.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One battery and charger receiver and one thermal listener serve every registered listener: they
 * are hooked up when the first listener arrives and removed when the last one leaves. Each
 * callback goes to a copy of the list, so a listener may register or unregister while it is being
 * notified.
 */
public class SystemEventNotifier {
    /** Battery levels in percent at and below which the battery is low, or critically low. */
    private static final int BATTERY_WARNING_LEVEL = 15;
    private static final int BATTERY_CRITICAL_LEVEL = 5;

    /**
     * Worked out by onBatteryChanged from the level and whether a charger is plugged in.
     */
    public enum BatteryStatus {
        NORMAL,
        WARNING,
        CRITICAL
    }

    /**
     * What listeners receive for a thermal change; toThermalStatus maps the platform's statuses
     * onto these values.
     */
    public enum ThermalStatus {
        NORMAL,
        WARNING,
        WARNING_EXTRA,
        CRITICAL,
        CRITICAL_ENDURANCE
    }

    public interface SystemEventListener {
        void onBatteryStateChanged(BatteryStatus batteryState);

        void onBatteryLevelChanged(int batteryLevel);

        void onThermalStateChanged(ThermalStatus thermalState);

        void onPowerConnectionChanged(boolean isConnected);

        void onTempEnduranceModeActivated();
    }

    private final Context mContext;
    /**
     * Kept in registration order, with no duplicates, because registerSystemEventListener skips a
     * listener already in it.
     */
    private final List<SystemEventListener> mListeners = new ArrayList<>();
    /**
     * The last status sent; null before the first battery broadcast and again after the last
     * listener leaves, so the next broadcast always counts as a change. A listener added while
     * others are registered learns the status only when it next changes.
     */
    private BatteryStatus mBatteryStatus;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // A missing scale counts as 100 and a missing level as the full scale, which gives
                // 100 percent. Integer division truncates: level 37 of scale 50 gives 37 * 100 /
                // 50 = 74, and level 2 of scale 3 gives 66.
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, scale) * 100 / scale;
                // EXTRA_PLUGGED is 0 on battery and a nonzero power source type when plugged in,
                // so any source counts as charging.
                boolean plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
                onBatteryChanged(level, plugged);
            } else if (Intent.ACTION_POWER_CONNECTED.equals(action)
                    || Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                // Both charger actions share this branch; only ACTION_POWER_CONNECTED yields true.
                boolean isConnected = Intent.ACTION_POWER_CONNECTED.equals(action);
                for (SystemEventListener listener : new ArrayList<>(mListeners)) {
                    listener.onPowerConnectionChanged(isConnected);
                }
            }
        }
    };

    /**
     * The status is mapped once and the same value goes to every listener.
     */
    private final PowerManager.OnThermalStatusChangedListener mThermalListener = status -> {
        ThermalStatus thermalStatus = toThermalStatus(status);
        for (SystemEventListener listener : new ArrayList<>(mListeners)) {
            listener.onThermalStateChanged(thermalStatus);
        }
    };

    public SystemEventNotifier(Context context) {
        mContext = context;
    }

    public void registerSystemEventListener(SystemEventListener listener) {
        // Without this check a listener could be added twice and would hear each event twice.
        if (mListeners.contains(listener)) {
            return;
        }
        mListeners.add(listener);
        // Only the first listener hooks up the system sources. ACTION_BATTERY_CHANGED is a sticky
        // broadcast, so registering delivers the current battery state at once.
        if (mListeners.size() == 1) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            mContext.registerReceiver(mReceiver, filter);
            // heard on the main thread
            mContext.getSystemService(PowerManager.class).addThermalStatusListener(mThermalListener);
        }
    }

    public void unregisterSystemEventListener(SystemEventListener listener) {
        // remove returns false for a listener that was never added, so nothing is torn down then;
        // the sources are removed only when the list empties, which mirrors the hookup at size 1.
        if (mListeners.remove(listener) && mListeners.isEmpty()) {
            mContext.unregisterReceiver(mReceiver);
            mContext.getSystemService(PowerManager.class).removeThermalStatusListener(
                    mThermalListener);
            // Cleared so that a later first registration reports the status again.
            mBatteryStatus = null;
        }
    }

    /**
     * The level goes to the listeners each time; the status only when it changes. A battery
     * being charged is not low.
     */
    private void onBatteryChanged(int level, boolean plugged) {
        // Critical is checked first, because any level at or below 5 is also at or below 15. For
        // example, 5 unplugged gives CRITICAL, 15 unplugged gives WARNING, 16 gives NORMAL, and 3
        // while plugged in gives NORMAL.
        BatteryStatus status = BatteryStatus.NORMAL;
        if (!plugged && level <= BATTERY_CRITICAL_LEVEL) {
            status = BatteryStatus.CRITICAL;
        } else if (!plugged && level <= BATTERY_WARNING_LEVEL) {
            status = BatteryStatus.WARNING;
        }
        // Enum values are compared by identity, and a null mBatteryStatus makes this true.
        boolean changed = status != mBatteryStatus;
        mBatteryStatus = status;
        // Each listener gets the level first, then the status if it changed.
        for (SystemEventListener listener : new ArrayList<>(mListeners)) {
            listener.onBatteryLevelChanged(level);
            if (changed) {
                listener.onBatteryStateChanged(status);
            }
        }
    }

    /**
     * MODERATE maps to WARNING and SEVERE to WARNING_EXTRA; CRITICAL, EMERGENCY and SHUTDOWN all
     * map to CRITICAL; NONE, LIGHT and any unknown value map to NORMAL.
     */
    static ThermalStatus toThermalStatus(int status) {
        switch (status) {
            case PowerManager.THERMAL_STATUS_MODERATE:
                return ThermalStatus.WARNING;
            case PowerManager.THERMAL_STATUS_SEVERE:
                return ThermalStatus.WARNING_EXTRA;
            case PowerManager.THERMAL_STATUS_CRITICAL:
            case PowerManager.THERMAL_STATUS_EMERGENCY:
            case PowerManager.THERMAL_STATUS_SHUTDOWN:
                return ThermalStatus.CRITICAL;
            default:
                return ThermalStatus.NORMAL;
        }
    }
}
