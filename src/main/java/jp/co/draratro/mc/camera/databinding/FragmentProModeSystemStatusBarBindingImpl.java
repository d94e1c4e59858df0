/*
 * Implements the status bar binding. It resolves 19 views from the inflated layout and passes them
 * to the typed fields of the base class. sViewsWithIds maps each view id to its slot in the
 * bindings array, and the constructor casts each slot to the expected widget type. No variables or
 * observable fields are bound: dirty tracking exists only so hasPendingBindings reports true until
 * the first executeBindings clears the flag.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.R;

public class FragmentProModeSystemStatusBarBindingImpl extends FragmentProModeSystemStatusBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot index from 1 to 18. Slot 0 is the root, which is why
        // mapBindings below is asked for 19 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_area, 1);
        sViewsWithIds.put(R.id.storage, 2);
        sViewsWithIds.put(R.id.memory, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.burst_count_icon, 5);
        sViewsWithIds.put(R.id.burst_count_text, 6);
        sViewsWithIds.put(R.id.resolution, 7);
        sViewsWithIds.put(R.id.photo_format, 8);
        sViewsWithIds.put(R.id.geo_tag, 9);
        sViewsWithIds.put(R.id.hdr, 10);
        sViewsWithIds.put(R.id.right_area, 11);
        sViewsWithIds.put(R.id.endurance_mode, 12);
        sViewsWithIds.put(R.id.remote_control, 13);
        sViewsWithIds.put(R.id.battery_group, 14);
        sViewsWithIds.put(R.id.battery_image_group, 15);
        sViewsWithIds.put(R.id.battery_image, 16);
        sViewsWithIds.put(R.id.power_image, 17);
        sViewsWithIds.put(R.id.battery_text, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProModeSystemStatusBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // If a view is added, it needs a new id entry above and a larger slot count here, or its
        // slot stays empty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentProModeSystemStatusBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. For example, bindings[14] is the
        // view with R.id.battery_group and becomes batteryGroup, the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This leaves bit 0x1 set, so hasPendingBindings is true until the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 also wipes the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no change notification applies here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
