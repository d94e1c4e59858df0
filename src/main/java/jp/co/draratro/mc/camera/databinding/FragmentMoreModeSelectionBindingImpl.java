/*
 * Binds the more-mode selection layout, which includes one basic mode indicator layout and holds a
 * RecyclerView found by id. The static tables tell mapBindings where each view goes in a
 * three-slot array: root at 0, the included binding at 1, the RecyclerView at 2. The constructor
 * registers the included binding as contained. From then on invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to it after handling this binding's own
 * state.
 */
package jp.co.draratro.mc.camera.databinding;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentMoreModeSelectionBindingImpl extends FragmentMoreModeSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 3 matches the slot count; include index 0 places the indicator layout inside the
        // root, at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_basic_mode_indicator"},
            new int[] {1},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_indicator});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is mapped by its id to slot 2.
        sViewsWithIds.put(R.id.mode_selector, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMoreModeSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMoreModeSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeIndicatorBinding) bindings[1]
            );
        // Registering the included binding routes its rebind requests through this binding.
        setContainedBinding(this.moreIndicator);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child too means a full rebind also refreshes the indicator layout.
        moreIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the indicator counts as pending here even when this binding's own bits
        // are zero.
        if (moreIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the indicator's bindings follow the same lifecycle as this
        // one.
        moreIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the indicator's bindings after taking this binding's flags, so one pass covers
        // both.
        executeBindingsOn(moreIndicator);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
