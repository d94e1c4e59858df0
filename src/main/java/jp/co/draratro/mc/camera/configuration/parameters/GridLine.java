/*
 * The grid lines over the finder: off, or a rule-of-thirds grid.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Both values carry an icon as well as text because CommonSettings.GRID_LINE is the target of
 * FunctionCustom.GRID_LINE, so the grid can be set from the Fn menu.
 */
public enum GridLine implements UserSettingValue {
    OFF(R.string.camera_strings_grid_line_off_txt, R.drawable.camera_fn_grid_line_off_icn),
    ON(R.string.camera_strings_grid_line_on_txt, R.drawable.camera_fn_grid_line_on_icn);

    private final int mTextId;
    private final int mIconId;

    GridLine(int textId, int iconId) {
        mTextId = textId;
        mIconId = iconId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.GRID_LINE;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * Off by default: the finder shows no grid until the user chooses ON.
     */
    public static GridLine getDefaultValue() {
        return OFF;
    }
}
