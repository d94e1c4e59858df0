/*
 * Concrete binding for the options dial. It maps the root ConstraintLayout plus five included
 * layouts and links each child binding to this one. It forwards invalidation, lifecycle owner
 * changes, pending checks and binding passes to those children. Its own work is three visibility
 * updates, each driven by a LiveData<Boolean> from ProModeCommonUiState held in one of three
 * observer slots. A LiveData change, a new state object or a full invalidation sets dirty bits,
 * and executeBindings reruns only the blocks whose mask overlaps them.
 */
package jp.co.draratro.mc.camera.databinding;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentProModeOptionsDialBindingImpl extends FragmentProModeOptionsDialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root and indexes 1 to 5 hold the included layouts; setIncludes places all
        // five under the root, pairing each include name with its binding index and layout id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_basic_mode_view_dial_title", "fragment_basic_mode_view_dial_value", "fragment_basic_mode_view_dial_info", "fragment_pro_mode_view_dial", "fragment_pro_mode_ev_slider"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_view_dial_title, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_view_dial_value, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_view_dial_info, jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_view_dial, jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_ev_slider});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentProModeOptionsDialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProModeOptionsDialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observer slots 0 to 2 for updateLiveDataRegistration; the casts reorder
        // the array into the base constructor's alphabetical parameter order.
        super(bindingComponent, root, 3
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeEvSliderBinding) bindings[5]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialInfoBinding) bindings[3]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialBinding) bindings[4]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialTitleBinding) bindings[1]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialValueBinding) bindings[2]
            );
        // Marks each child as contained in this binding, so rebind requests from a child are
        // coordinated through this one.
        setContainedBinding(this.titleArea);
        setContainedBinding(this.valueArea);
        setContainedBinding(this.infoArea);
        setContainedBinding(this.isoSubmenu);
        setContainedBinding(this.evSubmenu);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 8 (0x100), the full-refresh flag present in every mask in
                // executeBindings, so all three visibility blocks run on the next pass.
                mDirtyFlags = 0x100L;
        }
        // Children keep their own dirty flags, so each is invalidated separately; requestRebind
        // comes last so the scheduled pass finds them all dirty.
        titleArea.invalidateAll();
        valueArea.invalidateAll();
        infoArea.invalidateAll();
        isoSubmenu.invalidateAll();
        evSubmenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole dial pending, checked in include order after
        // this binding's own bits.
        if (titleArea.hasPendingBindings()) {
            return true;
        }
        if (valueArea.hasPendingBindings()) {
            return true;
        }
        if (infoArea.hasPendingBindings()) {
            return true;
        }
        if (isoSubmenu.hasPendingBindings()) {
            return true;
        }
        if (evSubmenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id; an unknown id returns false and stores nothing, and a value of
        // the wrong class throws ClassCastException.
        if (BR.cameraStatusModel == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else if (BR.orientationViewModel == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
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

    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        // Stored only: executeBindings never reads this variable, and the same holds for the
        // orientation, Fn and WB setters below.
        this.mCameraStatusModel = CameraStatusModel;
    }
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
    }
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        // Bit 5 (0x20) is in all three masks, so a new state object re-reads every submenu
        // LiveData and moves the observers to the new instances.
        this.mProModeCommonUiState = ProModeCommonUiState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.proModeCommonUiState);
        super.requestRebind();
    }
    public void setProModeFnUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState ProModeFnUiState) {
        this.mProModeFnUiState = ProModeFnUiState;
    }
    public void setProModeWbUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeWbUiState ProModeWbUiState) {
        this.mProModeWbUiState = ProModeWbUiState;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData is observed only while a lifecycle owner is set, so each included binding
        // receives the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        titleArea.setLifecycleOwner(lifecycleOwner);
        valueArea.setLifecycleOwner(lifecycleOwner);
        infoArea.setLifecycleOwner(lifecycleOwner);
        isoSubmenu.setLifecycleOwner(lifecycleOwner);
        evSubmenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slots 0 to 2: whether the popup, the ISO and the EV submenu is open
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId <= 2) {
            synchronized(this) {
                // For example, a change in slot 1 (ISO) sets 1L << 1 = 0x2, which overlaps only
                // the 0x122 mask, so only the ISO submenu visibility is recomputed.
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true makes the runtime schedule a rebind; other property ids and slots are
            // ignored.
            return true;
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
        // Reading the field once keeps all three blocks on the same state object even if the
        // setter runs meanwhile.
        jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState proModeCommonUiState = mProModeCommonUiState;
        // 0x121 combines bit 0 (popup LiveData changed), bit 5 (new state object) and bit 8 (full
        // refresh).
        if ((dirtyFlags & 0x121L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> opened = proModeCommonUiState == null ? null
                    : proModeCommonUiState.isPopupFnSubmenuOpened();
            // Re-registering slot 0 moves the observer to the current LiveData, or drops it when
            // the state or its LiveData is null.
            updateLiveDataRegistration(0, opened);
            // safeUnbox turns a null Boolean into false, so a missing state, LiveData or value
            // passes false to setVisible.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.valueArea.getRoot(),
                    androidx.databinding.ViewDataBinding.safeUnbox(opened == null ? null : opened.getValue()));
        }
        // 0x122 uses bit 1, the ISO LiveData slot, in place of bit 0, and keeps bits 5 and 8.
        if ((dirtyFlags & 0x122L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> opened = proModeCommonUiState == null ? null
                    : proModeCommonUiState.isIsoSubmenuOpened();
            updateLiveDataRegistration(1, opened);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.isoSubmenu.getRoot(),
                    androidx.databinding.ViewDataBinding.safeUnbox(opened == null ? null : opened.getValue()));
        }
        // 0x124 uses bit 2, the EV LiveData slot, with the same bits 5 and 8.
        if ((dirtyFlags & 0x124L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> opened = proModeCommonUiState == null ? null
                    : proModeCommonUiState.isEvSubmenuOpened();
            updateLiveDataRegistration(2, opened);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.evSubmenu.getRoot(),
                    androidx.databinding.ViewDataBinding.safeUnbox(opened == null ? null : opened.getValue()));
        }
        // The children run after the visibility updates, in include order, and each executes its
        // own pending bindings.
        executeBindingsOn(titleArea);
        executeBindingsOn(valueArea);
        executeBindingsOn(infoArea);
        executeBindingsOn(isoSubmenu);
        executeBindingsOn(evSubmenu);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proModeCommonUiState.isPopupFnSubmenuOpened
        flag 1 (0x2L): proModeCommonUiState.isIsoSubmenuOpened
        flag 2 (0x4L): proModeCommonUiState.isEvSubmenuOpened
        flag 5 (0x20L): proModeCommonUiState
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
