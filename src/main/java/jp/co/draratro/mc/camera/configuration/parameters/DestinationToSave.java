/*
 * Where photos and videos are saved: the internal storage or the SD card.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.storage.Storage;

public enum DestinationToSave implements UserSettingValue {
    EMMC(R.string.camera_strings_destination_to_save_emmc_txt),
    SDCARD(R.string.camera_strings_destination_to_save_sdcard_txt);

    private final int mTextId;

    DestinationToSave(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.SAVE_DESTINATION;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    public static DestinationToSave getDefaultValue() {
        return EMMC;
    }

    /** The kind of storage the files go to. */
    public Storage.StorageType getType() {
        return this == SDCARD ? Storage.StorageType.EXTERNAL_CARD : Storage.StorageType.INTERNAL;
    }
}
