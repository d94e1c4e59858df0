/*
 * Concrete binding for the submenu layout, which wraps two included layouts. mapBindings builds
 * their child bindings from sIncludes, and the constructor adopts them with setContainedBinding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding first and then forward to both children. The five setters only store their argument, and
 * no local fields are registered.
 */
package jp.co.draratro.mc.camera.databinding;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentProModeFnSubmenuWbBindingImpl extends FragmentProModeFnSubmenuWbBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 3 matches the bindings array size; entry 0 lists the includes found directly under
        // the root view, whose bindings are placed in slots 1 and 2 with the given layout
        // resources.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_pro_mode_fn_submenu_wb_palette", "fragment_pro_mode_fn_submenu_wb_state_bar"},
            new int[] {1, 2},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_palette, jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_state_bar});
        // No view in this layout is looked up by id, so the id map is null and only the include
        // table fills slots 1 and 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentProModeFnSubmenuWbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3: the root in slot 0 and the two included bindings in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentProModeFnSubmenuWbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbPaletteBinding) bindings[1]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbStateBarBinding) bindings[2]
            );
        // setContainedBinding makes this binding the children's container, so a rebind they
        // request is routed through this binding and then run by executeBindingsOn.
        setContainedBinding(this.wbSelected);
        setContainedBinding(this.wbStateBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks this binding dirty, then invalidates both children before requestRebind,
                // so the scheduled pass finds work at every level.
                mDirtyFlags = 0x20L;
        }
        wbSelected.invalidateAll();
        wbStateBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each child is checked only after this binding's own flags; a single child with pending
        // work is enough to return true.
        if (wbSelected.hasPendingBindings()) {
            return true;
        }
        if (wbStateBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches only this binding's five BR ids and returns false for any other; a variable set
        // here is not passed on to wbSelected or wbStateBar.
        boolean variableSet = true;
        if (BR.cameraSettingsModel == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else if (BR.cameraStatusModel == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else if (BR.proModeCommonUiState == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else if (BR.proModeFnUiState == variableId) {
            setProModeFnUiState((jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState) variable);
        }
        else if (BR.proModeWbUiState == variableId) {
            setProModeWbUiState((jp.co.draratro.mc.camera.view.uistate.ProModeWbUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
    }
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
    }
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        this.mProModeCommonUiState = ProModeCommonUiState;
    }
    public void setProModeFnUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState ProModeFnUiState) {
        this.mProModeFnUiState = ProModeFnUiState;
    }
    public void setProModeWbUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeWbUiState ProModeWbUiState) {
        this.mProModeWbUiState = ProModeWbUiState;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children, so whatever they observe follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        wbSelected.setLifecycleOwner(lifecycleOwner);
        wbStateBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so the switch has no cases and no field change
        // triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // This binding's bits are taken and cleared under the lock before the children run, so
            // an invalidation that arrives during their pass stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, wbSelected first and then
        // wbStateBar, instead of waiting for a separately scheduled pass.
        executeBindingsOn(wbSelected);
        executeBindingsOn(wbStateBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cameraSettingsModel
        flag 1 (0x2L): cameraStatusModel
        flag 2 (0x3L): proModeCommonUiState
        flag 3 (0x4L): proModeFnUiState
        flag 4 (0x5L): proModeWbUiState
        flag 5 (0x6L): null
    flag mapping end*/
    //end
}
