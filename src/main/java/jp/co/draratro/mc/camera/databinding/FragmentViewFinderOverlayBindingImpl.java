/*
 * Binds the view-finder overlay layout, with a ConstraintLayout root in binding slot 0 and an
 * included recording-info layout whose binding is in slot 1. The constructor maps the view tree
 * into a two-slot array, passes the included binding to the superclass, clears the root's tag and
 * calls invalidateAll to schedule a first pass. The only state is a dirty-flag word guarded by
 * this object's lock. Invalidation, the pending check, the lifecycle owner and execution are each
 * passed on to recordingInfo as well. The one variable, proModeCommonUiState, is only stored.
 */
package jp.co.draratro.mc.camera.databinding;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentViewFinderOverlayBindingImpl extends FragmentViewFinderOverlayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for two binding slots: the root in slot 0 declares one include, tagged
        // recording_info, which is placed in slot 1 and inflated from R.layout.recording_info.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"recording_info"},
            new int[] {1},
            new int[] {jp.co.draratro.mc.camera.R.layout.recording_info});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentViewFinderOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentViewFinderOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no cases;
        // bindings[1] is the included binding that mapBindings built.
        super(bindingComponent, root, 0
            , (jp.co.draratro.mc.camera.databinding.RecordingInfoBinding) bindings[1]
            );
        // Makes this binding the container of recordingInfo, so the child's rebinds are driven
        // through this parent.
        setContainedBinding(this.recordingInfo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that inflation put on the root, now that the root has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2L, listed as null in the mapping below), replacing the
                // all-ones start value.
                mDirtyFlags = 0x2L;
        }
        recordingInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has dirty bits; otherwise the included binding is
            // checked next.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recordingInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.proModeCommonUiState == variableId) {
            // A value of any other type throws ClassCastException here; ids other than
            // proModeCommonUiState return false without storing anything.
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        this.mProModeCommonUiState = ProModeCommonUiState;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recordingInfo.setLifecycleOwner(lifecycleOwner);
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
            // Snapshot and clear happen under the lock, so an invalidation that arrives afterwards
            // sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(recordingInfo);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proModeCommonUiState
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
