/*
 * The memory recall slots: each keeps a set of pro mode settings to recall.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * MemoryRecallData writes these names with name() and reads them back with valueOf. Renaming a
 * constant makes stored data unreadable, which clears the saved layouts. There is no
 * getDefaultValue: MemoryRecallData starts at MR1.
 */
public enum MrMode implements UserSettingValue {
    MR1(R.string.camera_strings_memory_recall_mr1_txt),
    MR2(R.string.camera_strings_memory_recall_mr2_txt),
    MR3(R.string.camera_strings_memory_recall_mr3_txt);

    private final int mTextId;

    MrMode(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        // All three slots report MEMORY_RECALL_DATA, the setting that holds a whole
        // MemoryRecallData rather than a single slot.
        return CommonSettings.MEMORY_RECALL_DATA;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }
}
