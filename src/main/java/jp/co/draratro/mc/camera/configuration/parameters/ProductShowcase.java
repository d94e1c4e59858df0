/*
 * Product showcase: the focus moves to an object held up to the camera rather than staying on
 * the face.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Each constant pairs a label, an icon and a boolean. The boolean lets a caller read the choice as
 * plain on/off without comparing constants. Both constants report the PRODUCT_SHOWCASE camera
 * setting as their key, and the default is OFF.
 */
public enum ProductShowcase implements UserSettingValue {
    OFF(R.string.camera_strings_product_showcase_off_txt,
            R.drawable.camera_fn_product_showcase_off_icn, false),
    ON(R.string.camera_strings_product_showcase_on_txt,
            R.drawable.camera_fn_product_showcase_on_icn, true);

    private final int mTextId;
    private final int mIconId;
    /**
     * True only for ON; getBooleanValue hands it to callers.
     */
    private final boolean mBooleanValue;

    ProductShowcase(int textId, int iconId, boolean booleanValue) {
        mTextId = textId;
        mIconId = iconId;
        mBooleanValue = booleanValue;
    }

    public boolean getBooleanValue() {
        return mBooleanValue;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.PRODUCT_SHOWCASE;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static ProductShowcase getDefaultValue() {
        // OFF, matching the false boolean, so the focus stays on the face until the user turns
        // this on.
        return OFF;
    }
}
