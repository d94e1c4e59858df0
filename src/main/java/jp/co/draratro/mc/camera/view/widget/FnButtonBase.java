/*
 * A button of the pro-mode Fn area: an icon, and for some types the setting's value under it.
 * Its appearance follows the setting's: dimmed when disabled, hidden when invisible.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.draratro.mc.camera.setting.SettingAppearance;

/**
 * Builds a vertical row with the icon on top and the value text under it, since the icon is added
 * first. Subclasses write the value through mValue. setType shows or removes the value row.
 * setAppearance turns a setting's state into this view's visibility and alpha. Both the type and
 * the appearance are stored so that the getters return the last value set, and a new button starts
 * as ICON and ENABLED.
 */
public abstract class FnButtonBase extends LinearLayout {
    public enum Type {
        ICON,
        ICON_WITH_VALUE
    }

    protected final ImageView mIcon;
    protected final TextView mValue;
    private Type mType = Type.ICON;
    private SettingAppearance mAppearance = SettingAppearance.ENABLED;

    public FnButtonBase(Context context) {
        this(context, null);
    }

    public FnButtonBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mIcon = new ImageView(context);
        mValue = new TextView(context);
        addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mValue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Applies the ICON type's visibility at once, so the value row is gone until a subclass or
        // caller asks for ICON_WITH_VALUE.
        setType(Type.ICON);
    }

    public void setType(Type type) {
        mType = type;
        // GONE rather than INVISIBLE, so an icon-only button reserves no height for the empty
        // value row.
        mValue.setVisibility(type == Type.ICON_WITH_VALUE ? VISIBLE : GONE);
    }

    public Type getType() {
        return mType;
    }

    public void setIcon(int iconId) {
        mIcon.setImageResource(iconId);
    }

    public void setAppearance(SettingAppearance appearance) {
        mAppearance = appearance;
        // INVISIBLE keeps the button's layout space, so the neighbouring Fn buttons do not shift.
        setVisibility(appearance == SettingAppearance.INVISIBLE ? INVISIBLE : VISIBLE);
        // Every appearance other than ENABLED is drawn at 0.4 alpha, INVISIBLE included, so it is
        // already dimmed when it shows again.
        setAlpha(appearance == SettingAppearance.ENABLED ? 1.0f : 0.4f);
    }

    public SettingAppearance getAppearance() {
        return mAppearance;
    }
}
