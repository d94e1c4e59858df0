/*
 * Focus magnification: the finder shows the focus point enlarged while focusing.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public enum FocusMagnification implements UserSettingValue {
    OFF(R.string.camera_strings_focus_magnification_off_txt,
            R.drawable.camera_fn_focus_magnification_off_icn, false),
    ON(R.string.camera_strings_focus_magnification_on_txt,
            R.drawable.camera_fn_focus_magnification_on_icn, true);

    /** How much larger than the picture the magnifier shows the focus point. */
    private static final float MAGNIFICATION = 4f;

    private final int mTextId;
    private final int mIconId;
    private final boolean mBooleanValue;

    FocusMagnification(int textId, int iconId, boolean booleanValue) {
        mTextId = textId;
        mIconId = iconId;
        mBooleanValue = booleanValue;
    }

    public boolean getBooleanValue() {
        return mBooleanValue;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.FOCUS_MAGNIFICATION;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static FocusMagnification getDefaultValue() {
        return OFF;
    }

    /**
     * The zoom ratio the magnifier shows: four times that of the zoom step, up to the largest
     * the camera (in macro mode, its macro range) can zoom.
     */
    public static float calcFocusMagnificationRatio(CameraId cameraId, int zoomStep,
            boolean isMacro) {
        float max = isMacro ? PlatformCapability.getMacroModeZoomRatioRange(cameraId).getUpper()
                : PlatformCapability.getMaxZoomRatio(cameraId);
        return Math.min(ZoomStep.getZoomRatio(zoomStep) * MAGNIFICATION, max);
    }
}
