/*
 * Builds the rows of the camera settings list from CameraProSetting as it stands: for each key its
 * title, description and image from CameraSettingResource, the values it offers now with the one
 * selected, how each may be chosen and whether the setting itself is restricted, as
 * SettingAppearanceChecker says. A setting the checker hides gets no row. The row's layout follows
 * from what the setting offers: an on/off pair is a switch (in pro mode a switch detail when it has
 * a description), a setting with an image opens the image detail, one with a description the
 * detail screen, and any other the value dialog. Keys that launch something are actions.
 */
package jp.co.draratro.mc.camera.view.setting.settingitem;

import android.content.Context;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.mc.camera.configuration.parameters.DispCustom;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingAppearance;
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.setting.ContextualSettingList;

public class CameraSettingItemBuilder {
    /** Keys whose row starts something rather than offering values. */
    private static final List<SettingKey.Key> ACTION_KEYS = Arrays.asList(
            CommonSettings.RESET_SETTINGS, CommonSettings.ACCESSIBILITY,
            CameraSettings.WIND_NOISE_REDUCTION, CommonSettings.HORIZONTAL_LEVEL_METER,
            CommonSettings.SOFTWARE_LICENSE, CommonSettings.STREAMING_NOTES_ON_USE,
            CommonSettings.PRIVACY_POLICY, CommonSettings.STREAMING_PRIVACY_POLICY,
            CommonSettings.REMOTE_CONTROL, CameraSettings.RECOMMENDED_SETTINGS);

    private final Context mContext;
    private final boolean mIsProMode;

    public CameraSettingItemBuilder(Context context, boolean isProMode) {
        mContext = context;
        mIsProMode = isProMode;
    }

    /** The sections of a group with the rows the checker lets show. */
    public List<CameraSettingCategoryItem> build(ContextualSettingList.Group group) {
        List<CameraSettingCategoryItem> categories = new ArrayList<>();
        for (ContextualSettingList.Category category : group.categories) {
            List<CameraSettingItem> items = new ArrayList<>();
            for (SettingKey.Key key : category.keys) {
                CameraSettingItem item = build(key);
                if (item != null) {
                    items.add(item);
                }
            }
            categories.add(new CameraSettingCategoryItem(category.getDrawableResource(),
                    category.getTitleString(), category.getBackgroundColor(), items));
        }
        return categories;
    }

    /** The row of a key; null when the setting is not to be shown now. */
    @SuppressWarnings("unchecked")
    public CameraSettingItem build(SettingKey.Key key) {
        CameraProSetting cps = CameraProSetting.getInstance();
        SettingAppearanceChecker checker = new SettingAppearanceChecker(cps);
        SettingAppearance keyAppearance = checker.checkKey(key);
        if (keyAppearance == SettingAppearance.INVISIBLE) {
            return null;
        }
        boolean isAction = ACTION_KEYS.contains(key);
        Object current = cps.get(key);
        DispCustomExtensionData dispCustom = CommonSettings.DISP_CUSTOM.equals(key)
                ? new DispCustomExtensionData(cps.get(CommonSettings.DISP_CUSTOM_EXTENSION_DATA)) : null;
        List<CameraSettingItem.CameraSettingValueItem> options = new ArrayList<>();
        String valueText = "";
        if (!isAction) {
            for (Object option : cps.getOptions(key)) {
                UserSettingValue value = (UserSettingValue) option;
                SettingAppearance appearance = checker.checkValue(value);
                if (appearance == SettingAppearance.INVISIBLE) {
                    continue;
                }
                boolean selected = dispCustom != null ? dispCustom.isChecked((DispCustom) value)
                        : value.equals(current);
                if (selected && dispCustom == null && value.isCurrentValueVisible()) {
                    valueText = mContext.getString(value.getTextId());
                }
                options.add(new CameraSettingItem.CameraSettingValueItem(value, selected,
                        isOffValue(value), appearance));
            }
        }
        int titleResId = CameraSettingResource.getTitleTextId(key);
        int descriptionResId = CameraSettingResource.getDescriptionResId(key);
        int imageResId = CameraSettingResource.getImageResId(key);
        SettingLayoutType type = layoutTypeOf(key, isAction, options, descriptionResId, imageResId);
        boolean isRestricted = keyAppearance != SettingAppearance.ENABLED;
        DialogId dialogId = keyAppearance == SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                ? checker.getKeyRestrictionDialogId(key) : DialogId.DLG_INVALID;
        String title = titleResId == -1 ? key.getName() : mContext.getString(titleResId);
        return new CameraSettingItem(key, type, titleResId, descriptionResId,
                CameraSettingResource.getSubDescriptionResId(key), imageResId,
                CameraSettingResource.getInformationResId(cps.getCurrentCapturingMode(), key),
                dispCustom != null ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE,
                options, valueText, valueText.isEmpty() ? title : title + ", " + valueText,
                isRestricted, dialogId);
    }

    private SettingLayoutType layoutTypeOf(SettingKey.Key key, boolean isAction,
            List<CameraSettingItem.CameraSettingValueItem> options, int descriptionResId, int imageResId) {
        if (isAction) {
            return SettingLayoutType.ACTION;
        } else if (CommonSettings.FUNCTION_CUSTOM.equals(key)) {
            return SettingLayoutType.FUNCTION_CUSTOM;
        } else if (options.size() == 2 && (options.get(0).isOffValue() || options.get(1).isOffValue())) {
            return mIsProMode && descriptionResId != -1 ? SettingLayoutType.SWITCH_DETAIL : SettingLayoutType.SWITCH;
        } else if (imageResId != -1) {
            return SettingLayoutType.VALUES_IMAGE_DETAIL;
        } else if (descriptionResId != -1) {
            return SettingLayoutType.VALUES_DETAIL;
        }
        return SettingLayoutType.VALUES;
    }

    /** A value named OFF, or ending in _OFF, turns its setting off. */
    private static boolean isOffValue(UserSettingValue value) {
        String name = value.getValue();
        return name.equals("OFF") || name.endsWith("_OFF");
    }
}
