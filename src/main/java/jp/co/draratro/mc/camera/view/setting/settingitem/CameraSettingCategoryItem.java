/*
 * One section of the camera settings list: its icon, title and background colour (-1 or 0 when
 * it has none) and the rows under it.
 */
package jp.co.draratro.mc.camera.view.setting.settingitem;

import java.util.List;

public class CameraSettingCategoryItem {
    private final int mDrawableResource;
    private final String mTitle;
    private final int mBackgroundColor;
    private final List<CameraSettingItem> mCameraSettingItems;

    public CameraSettingCategoryItem(int drawableResource, String title, int backgroundColor,
            List<CameraSettingItem> cameraSettingItems) {
        mDrawableResource = drawableResource;
        mTitle = title;
        mBackgroundColor = backgroundColor;
        mCameraSettingItems = cameraSettingItems;
    }

    public int getDrawableResource() {
        return mDrawableResource;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public List<CameraSettingItem> getCameraSettingItems() {
        return mCameraSettingItems;
    }
}
