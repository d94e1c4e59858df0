/*
 * Maps the root ConstraintLayout of the zoom icon layout to slot 0 and its ImageView to slot 1. It
 * accepts three variables by BR id and stores them. No setter marks a dirty bit, and
 * executeBindings only takes and clears mDirtyFlags, so the stored values do not reach any view
 * through this class. The icon is reached through the zoomIcon field.
 */
package jp.co.draratro.mc.camera.databinding;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ProModeZoomIconBindingImpl extends ProModeZoomIconBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The zoom icon takes index 1, and the root keeps index 0, which is why mapBindings is
        // given a size of 2.
        sViewsWithIds.put(R.id.zoom_icon, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ProModeZoomIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProModeZoomIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x8L;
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
        // Unknown ids fall through and return false. A value of the wrong type for a known id
        // throws ClassCastException at the cast.
        if (BR.orientationViewModel == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (BR.proModeCommonUiState == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else if (BR.proModeFinderOverlayUiState == variableId) {
            setProModeFinderOverlayUiState((jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        // Each of these setters only stores the value: no dirty bit, no notifyPropertyChanged and
        // no rebind request.
        this.mOrientationViewModel = OrientationViewModel;
    }
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        this.mProModeCommonUiState = ProModeCommonUiState;
    }
    public void setProModeFinderOverlayUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState ProModeFinderOverlayUiState) {
        this.mProModeFinderOverlayUiState = ProModeFinderOverlayUiState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots there is nothing to match, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared, and no view work follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orientationViewModel
        flag 1 (0x2L): proModeCommonUiState
        flag 2 (0x3L): proModeFinderOverlayUiState
        flag 3 (0x4L): null
    flag mapping end*/
    //end
}
