/*
 * One row of the camera settings list as the screens show it: the setting's key, how the row is
 * laid out, its title, description and image resources (-1 when absent), the values it offers
 * with the one selected, the selected value's text, and whether the setting is restricted now
 * and by which dialog that is explained. Items are built afresh from CameraProSetting after every
 * change. An item is kept across activity recreation, so it is Serializable; its key travels by
 * name.
 */
package jp.co.draratro.mc.camera.view.setting.settingitem;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingAppearance;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;

public class CameraSettingItem implements Serializable {
    private transient SettingKey.Key mKey;
    private final String mKeyName;
    private final SettingLayoutType mSettingLayoutType;
    private final int mTitleResId;
    private final int mDescriptionResId;
    private final List<Integer> mSubDescriptionResIdList;
    private final int mImageResId;
    private final int mInformationResId;
    private final int mChoiceMode;
    private final List<CameraSettingValueItem> mOptions;
    private final String mValueText;
    private final String mAdditionalTextForAccessibility;
    private final boolean mIsRestricted;
    private final DialogId mRestrictMessageDialogId;

    public CameraSettingItem(SettingKey.Key key, SettingLayoutType settingLayoutType, int titleResId,
            int descriptionResId, List<Integer> subDescriptionResIdList, int imageResId,
            int informationResId, int choiceMode, List<CameraSettingValueItem> options,
            String valueText, String additionalTextForAccessibility, boolean isRestricted,
            DialogId restrictMessageDialogId) {
        mKey = key;
        mKeyName = key.getName();
        mSettingLayoutType = settingLayoutType;
        mTitleResId = titleResId;
        mDescriptionResId = descriptionResId;
        mSubDescriptionResIdList = subDescriptionResIdList;
        mImageResId = imageResId;
        mInformationResId = informationResId;
        mChoiceMode = choiceMode;
        mOptions = options;
        mValueText = valueText;
        mAdditionalTextForAccessibility = additionalTextForAccessibility;
        mIsRestricted = isRestricted;
        mRestrictMessageDialogId = restrictMessageDialogId;
    }

    public SettingKey.Key getKey() {
        if (mKey == null) {
            mKey = keyOf(mKeyName);
        }
        return mKey;
    }

    /** The key constant of that name in CommonSettings or CameraSettings. */
    private static SettingKey.Key keyOf(String name) {
        for (Class<?> holder : new Class<?>[] {CommonSettings.class, CameraSettings.class}) {
            for (Field field : holder.getFields()) {
                try {
                    if (Modifier.isStatic(field.getModifiers())
                            && field.get(null) instanceof SettingKey.Key
                            && ((SettingKey.Key) field.get(null)).getName().equals(name)) {
                        return (SettingKey.Key) field.get(null);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    public SettingLayoutType getSettingLayoutType() {
        return mSettingLayoutType;
    }

    public int getTitleResId() {
        return mTitleResId;
    }

    public int getDescriptionResId() {
        return mDescriptionResId;
    }

    public List<Integer> getSubDescriptionResIdList() {
        return mSubDescriptionResIdList;
    }

    public int getImageResId() {
        return mImageResId;
    }

    public int getInformationResId() {
        return mInformationResId;
    }

    /** ListView.CHOICE_MODE_SINGLE, or CHOICE_MODE_MULTIPLE for a setting whose values toggle. */
    public int getChoiceMode() {
        return mChoiceMode;
    }

    public List<CameraSettingValueItem> getOptions() {
        return mOptions;
    }

    /** The first selected option, or null. */
    public CameraSettingValueItem getSelectedValueItem() {
        for (CameraSettingValueItem option : mOptions) {
            if (option.isSelected()) {
                return option;
            }
        }
        return null;
    }

    /** The selected value's text as the list shows it under the title; empty when none. */
    public String getValueText() {
        return mValueText;
    }

    public String getAdditionalTextForAccessibility() {
        return mAdditionalTextForAccessibility;
    }

    public boolean isRestricted() {
        return mIsRestricted;
    }

    public DialogId getRestrictMessageDialogId() {
        return mRestrictMessageDialogId;
    }

    /**
     * One value a setting offers: whether it is the stored one, whether it means "off", and how it
     * may be chosen now.
     */
    public static class CameraSettingValueItem implements Serializable {
        private final UserSettingValue mValue;
        private final boolean mIsSelected;
        private final boolean mIsOffValue;
        private final SettingAppearance mAppearance;

        public CameraSettingValueItem(UserSettingValue value, boolean isSelected, boolean isOffValue,
                SettingAppearance appearance) {
            mValue = value;
            mIsSelected = isSelected;
            mIsOffValue = isOffValue;
            mAppearance = appearance;
        }

        public UserSettingValue getValue() {
            return mValue;
        }

        public int getNameResId() {
            return mValue.getTextId();
        }

        public int getIconResId() {
            return mValue.getIconId();
        }

        public boolean isSelected() {
            return mIsSelected;
        }

        public boolean isOffValue() {
            return mIsOffValue;
        }

        public SettingAppearance getAppearance() {
            return mAppearance;
        }
    }
}
