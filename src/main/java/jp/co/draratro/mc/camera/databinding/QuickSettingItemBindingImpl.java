/*
 * Concrete binding for quick_setting_item that only locates its views. The constructor maps the
 * inflated tree into a ten-slot array and hands the slots to the parent's fields, and the rebind
 * cycle has nothing to write. invalidateAll marks one dirty bit, hasPendingBindings reports it,
 * and executeBindings clears it, all while holding this object's lock.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.R;

public class QuickSettingItemBindingImpl extends QuickSettingItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // ids fill slots 1 through 9, which is why mapBindings is given 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quick_setting, 1);
        sViewsWithIds.put(R.id.title_area, 2);
        sViewsWithIds.put(R.id.item_title, 3);
        sViewsWithIds.put(R.id.selected_option, 4);
        sViewsWithIds.put(R.id.item_info, 5);
        sViewsWithIds.put(R.id.item_options, 6);
        sViewsWithIds.put(R.id.streaming_quick_setting, 7);
        sViewsWithIds.put(R.id.streaming_item_title, 8);
        sViewsWithIds.put(R.id.streaming_item_options, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public QuickSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the private constructor, since the array it returns is
        // what that constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private QuickSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this binding registers no LiveData or observable fields,
        // and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Slot 0 holds the root RelativeLayout; its tag is reset to null once mapping has found
        // it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit and replaces them with the single bit
        // 0x1, so exactly one rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Stores nothing; it returns true without reading either argument.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written. Clearing the flag under the lock is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
