/*
 * Binds the pro mode bottom area: it includes a capture button layout, finds the disp and fn
 * buttons by id, and turns their clicks into calls on the current UI state objects. The
 * constructor maps four views, registers the included binding, creates one click listener per
 * button and calls invalidateAll. executeBindings attaches both listeners when the 0x20 bit is
 * set, then runs the capture button's bindings. Each click comes back through
 * _internalCallbackOnClick, which picks a handler by source id. Invalidation, pending checks and
 * lifecycle owners are passed on to the capture button.
 */
package jp.co.draratro.mc.camera.databinding;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentProModeBottomAreaBindingImpl extends FragmentProModeBottomAreaBinding implements jp.co.draratro.mc.camera.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, the included capture button 1, disp 2, fn button 3; include index 0
        // places the capture button layout inside the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_common_operation_capture_button"},
            new int[] {1},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_common_operation_capture_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.disp, 2);
        sViewsWithIds.put(R.id.fn_button, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentProModeBottomAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 must be the highest slot plus one, since the private constructor reads bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentProModeBottomAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureButtonBinding) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            );
        // Registering the capture button binding routes its rebind requests through this binding.
        setContainedBinding(this.captureButton);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 1);
        mCallback2 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20L is the bit executeBindings tests before attaching the click listeners.
                mDirtyFlags = 0x20L;
        }
        captureButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the capture button counts here even when this binding's bits are zero.
        if (captureButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is compared in turn; the first match casts the value to that variable's type and
        // calls its setter. A non-null object of another type throws ClassCastException.
        if (BR.cameraSettingsModel == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else if (BR.cameraStatusModel == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else if (BR.orientationViewModel == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (BR.proModeBottomPaneUiState == variableId) {
            setProModeBottomPaneUiState((jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState) variable);
        }
        else if (BR.proModeCommonUiState == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else {
            // false tells the caller that none of this layout's variables has that id.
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
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
    }
    public void setProModeBottomPaneUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState ProModeBottomPaneUiState) {
        this.mProModeBottomPaneUiState = ProModeBottomPaneUiState;
    }
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        this.mProModeCommonUiState = ProModeCommonUiState;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the capture button's bindings follow the same lifecycle.
        captureButton.setLifecycleOwner(lifecycleOwner);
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
        // The all-ones starting value and the 0x20 from invalidateAll both pass this test and
        // attach the listeners. A value of 0 skips it, and the listeners already set stay in
        // place.
        if ((dirtyFlags & 0x20L) != 0) {
            this.disp.setOnClickListener(mCallback1);
            this.fnButton.setOnClickListener(mCallback2);
        }
        // Runs after this binding's own work, so one pass covers the included layout too.
        executeBindingsOn(captureButton);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The state is read at click time, so a state set after the listeners were
                // attached still receives clicks; with none set, the click is dropped.
                if (mProModeBottomPaneUiState != null) {
                    mProModeBottomPaneUiState.onDispButtonClicked();
                }
                break;
            }
            case 2: {
                // Same rule as case 1, but for the common UI state and the fn button.
                if (mProModeCommonUiState != null) {
                    mProModeCommonUiState.onFnButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cameraSettingsModel
        flag 1 (0x2L): cameraStatusModel
        flag 2 (0x3L): orientationViewModel
        flag 3 (0x4L): proModeBottomPaneUiState
        flag 4 (0x5L): proModeCommonUiState
        flag 5 (0x6L): null
    flag mapping end*/
    //end
}
