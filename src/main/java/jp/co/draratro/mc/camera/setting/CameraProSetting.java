/*
 * The app's one store of settings. Common settings are kept once; camera settings are kept for
 * each capturing mode and camera, and get and set reach those of the current mode and camera,
 * which prepareCameraSetting and changeCameraSetting choose (until then, the stored mode and
 * camera). A key that was never set reads as its parameter's default for that mode and camera.
 * Values live in memory; apply writes them to SharedPreferences, from which a new instance loads
 * them. Listeners are told of each changed setting on the handler they registered with.
 */
package jp.co.draratro.mc.camera.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.util.CamLog;

public class CameraProSetting {
    private static final String PREFERENCES_NAME = "camera_pro_setting";
    private static final String COMMON_PREFIX = "common";
    private static final char SEPARATOR = '/';

    private static CameraProSetting sInstance;

    private final Context mContext;
    private final SharedPreferences mPreferences;
    private final Map<SettingKey.Key<?>, Object> mCommonValues = new HashMap<>();
    /** Camera settings by "MODE/CAMERA" */
    private final Map<String, Map<SettingKey.Key<?>, Object>> mCameraValues = new HashMap<>();
    private final Map<CameraProSettingChangedListener, Handler> mListeners = new LinkedHashMap<>();
    private Pair<CapturingMode, CameraId> mCurrentPrimaryKey;

    /**
     * The store of the running application (a new one when the application is, as on the host).
     */
    public static synchronized CameraProSetting getInstance() {
        if (sInstance == null || sInstance.mContext != CameraApplication.getContext()) {
            sInstance = new CameraProSetting(CameraApplication.getContext());
        }
        return sInstance;
    }

    CameraProSetting(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        load();
    }

    /**
     * Stored entries are "common/NAME" or "MODE/CAMERA/NAME"; one whose key or value is no
     * longer known is skipped.
     */
    private void load() {
        for (Map.Entry<String, ?> entry : mPreferences.getAll().entrySet()) {
            String storedKey = entry.getKey();
            int nameStart = storedKey.lastIndexOf(SEPARATOR);
            SettingKey.Key<?> key = SettingKey.forName(storedKey.substring(nameStart + 1));
            if (nameStart < 0 || key == null || !(entry.getValue() instanceof String)) {
                continue;
            }
            String scope = storedKey.substring(0, nameStart);
            if (key.isCommon() != COMMON_PREFIX.equals(scope)) {
                continue;
            }
            try {
                Object value = key.decode((String) entry.getValue());
                (key.isCommon() ? mCommonValues : valuesOf(scope)).put(key, value);
            } catch (IllegalArgumentException | ClassCastException e) {
                CamLog.w("Stored setting " + storedKey + " is not readable.", e);
            }
        }
    }

    private Map<SettingKey.Key<?>, Object> valuesOf(String scope) {
        Map<SettingKey.Key<?>, Object> values = mCameraValues.get(scope);
        if (values == null) {
            values = new HashMap<>();
            mCameraValues.put(scope, values);
        }
        return values;
    }

    private static String scopeOf(CapturingMode mode, CameraId cameraId) {
        return mode.name() + SEPARATOR + cameraId.name();
    }

    public synchronized boolean isPrepared() {
        return mCurrentPrimaryKey != null;
    }

    /**
     * Makes the settings of that capturing mode and camera the current ones.
     */
    public synchronized void prepareCameraSetting(Pair<CapturingMode, CameraId> primaryKey) {
        mCurrentPrimaryKey = Pair.create(primaryKey.first, primaryKey.second);
    }

    /**
     * As prepareCameraSetting, and the mode and camera become the stored ones.
     */
    public void changeCameraSetting(CapturingMode capturingMode, CameraId cameraId) {
        prepareCameraSetting(Pair.create(capturingMode, cameraId));
        set(CommonSettings.CAPTURING_MODE, capturingMode);
        set(CommonSettings.CAMERA_ID, cameraId);
    }

    /**
     * The current capturing mode and camera; before any is prepared, the stored ones.
     */
    public synchronized Pair<CapturingMode, CameraId> getCurrentPrimaryKey() {
        if (mCurrentPrimaryKey != null) {
            return mCurrentPrimaryKey;
        }
        return Pair.create(get(CommonSettings.CAPTURING_MODE), get(CommonSettings.CAMERA_ID));
    }

    public CapturingMode getCurrentCapturingMode() {
        return getCurrentPrimaryKey().first;
    }

    public CameraId getCurrentCameraId() {
        return getCurrentPrimaryKey().second;
    }

    public synchronized <T> T get(SettingKey.Key<T> key) {
        Pair<CapturingMode, CameraId> primaryKey = key.isCommon() ? null : getCurrentPrimaryKey();
        return new Scope(primaryKey).get(key);
    }

    public <T> void set(SettingKey.Key<T> key, T value) {
        set(key, value, true);
    }

    /**
     * Stores the value for the current capturing mode and camera (or once, for a common key).
     * A changed setting is told to the listeners unless notify is false.
     */
    public synchronized <T> void set(SettingKey.Key<T> key, T value, boolean notify) {
        CapturingMode mode = getCurrentCapturingMode();
        CameraId cameraId = getCurrentCameraId();
        Map<SettingKey.Key<?>, Object> values = key.isCommon() ? mCommonValues
                : valuesOf(scopeOf(mode, cameraId));
        Object old = values.put(key, value);
        if (notify && !Objects.equals(old, value)) {
            for (Map.Entry<CameraProSettingChangedListener, Handler> entry : mListeners.entrySet()) {
                CameraProSettingChangedListener listener = entry.getKey();
                Runnable tell = key.isCommon() ? () -> listener.onCommonSettingChanged(key, value)
                        : () -> listener.onCameraSettingChanged(mode, cameraId,
                                new ArrayList<>(Collections.singletonList(key.getName())));
                if (entry.getValue() != null) {
                    entry.getValue().post(tell);
                } else {
                    tell.run();
                }
            }
        }
    }

    public synchronized <T> T[] getOptions(SettingKey.Key<T> key) {
        Pair<CapturingMode, CameraId> primaryKey = getCurrentPrimaryKey();
        return key.getOptions(new Scope(primaryKey));
    }

    public synchronized <T> T[] getOptions(CapturingMode capturingMode, CameraId cameraId,
            SettingKey.Key<T> key) {
        return key.getOptions(new Scope(Pair.create(capturingMode, cameraId)));
    }

    public CameraSettingsHolder createCameraSettingsHolder() {
        return createCameraSettingsHolder(null);
    }

    /**
     * A copy of every setting of the current capturing mode and camera, with the given
     * (key, value) pairs in place of the stored values.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized CameraSettingsHolder createCameraSettingsHolder(
            List<? extends Pair> overrides) {
        Pair<CapturingMode, CameraId> primaryKey = getCurrentPrimaryKey();
        Scope scope = new Scope(primaryKey);
        Map<SettingKey.Key<?>, Object> values = new HashMap<>();
        for (SettingKey.Key<?> key : SettingKey.getKeys(true)) {
            values.put(key, scope.get(key));
        }
        for (SettingKey.Key<?> key : SettingKey.getKeys(false)) {
            values.put(key, scope.get(key));
        }
        CameraSettingsHolder holder =
                new CameraSettingsHolder(primaryKey.first, primaryKey.second, values);
        if (overrides != null) {
            for (Pair pair : overrides) {
                holder.updateSettingValue((SettingKey.Key) pair.first, pair.second);
            }
        }
        return holder;
    }

    /**
     * Writes every value in memory to the preferences, in place of what they held.
     */
    public synchronized void apply() {
        SharedPreferences.Editor editor = mPreferences.edit().clear();
        put(editor, COMMON_PREFIX, mCommonValues);
        for (Map.Entry<String, Map<SettingKey.Key<?>, Object>> entry : mCameraValues.entrySet()) {
            put(editor, entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void put(SharedPreferences.Editor editor, String scope,
            Map<SettingKey.Key<?>, Object> values) {
        for (Map.Entry<SettingKey.Key<?>, Object> entry : values.entrySet()) {
            if (entry.getValue() != null) {
                SettingKey.Key key = entry.getKey();
                editor.putString(scope + SEPARATOR + key.getName(), key.encode(entry.getValue()));
            }
        }
    }

    /**
     * Forgets every stored value, in memory and in the preferences; the current capturing mode
     * and camera stay.
     */
    public synchronized void resetCameraSetting() {
        mCommonValues.clear();
        mCameraValues.clear();
        mPreferences.edit().clear().apply();
    }

    public synchronized void registerSettingChangedListener(
            CameraProSettingChangedListener listener, Handler handler) {
        mListeners.put(listener, handler);
    }

    public synchronized void unregisterSettingChangedListener(
            CameraProSettingChangedListener listener) {
        mListeners.remove(listener);
    }

    /**
     * The settings as seen from one capturing mode and camera (none for common keys alone).
     */
    private class Scope implements SettingKey.Values {
        private final Pair<CapturingMode, CameraId> mPrimaryKey;

        Scope(Pair<CapturingMode, CameraId> primaryKey) {
            mPrimaryKey = primaryKey;
        }

        @Override
        public CapturingMode getCapturingMode() {
            return mPrimaryKey != null ? mPrimaryKey.first : get(CommonSettings.CAPTURING_MODE);
        }

        @Override
        public CameraId getCameraId() {
            return mPrimaryKey != null ? mPrimaryKey.second : get(CommonSettings.CAMERA_ID);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T get(SettingKey.Key<T> key) {
            Map<SettingKey.Key<?>, Object> values = key.isCommon() ? mCommonValues
                    : mCameraValues.get(scopeOf(getCapturingMode(), getCameraId()));
            if (values != null && values.containsKey(key)) {
                return (T) values.get(key);
            }
            return key.getDefaultValue(key.isCommon() ? new Scope(null) : this);
        }
    }

    /** The configuration of the application's resources. */
    public Configuration getConfiguration() {
        return mContext.getResources().getConfiguration();
    }
}
