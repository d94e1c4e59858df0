/*
 * Binds the zoom hint: the root ConstraintLayout's visibility and the hint TextView's text come
 * from two LiveData values on ZoomHintTextUiState. setZoomHintTextUiState raises flag 0x80 and
 * schedules a rebind, and changes inside either LiveData come back through onFieldChange as flag
 * 0x1 or 0x2. executeBindings applies whichever parts are dirty and re-registers each LiveData in
 * its slot. The other five setters only store their values and feed no binding.
 */
package jp.co.draratro.mc.camera.databinding;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ZoomHintTextBindingImpl extends ZoomHintTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // hint_text is stored at index 1 of the mapped array, and the root at index 0.
        sViewsWithIds.put(R.id.hint_text, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ZoomHintTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ZoomHintTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved: slot 0 for the visibility LiveData and slot 1 for
        // the text LiveData.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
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
                // 0x100 is the invalidate-all bit. It is inside both update masks, so the first
                // pass sets visibility and text.
                mDirtyFlags = 0x100L;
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
        if (BR.basicModeColorToneProfileUiState == variableId) {
            setBasicModeColorToneProfileUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState) variable);
        }
        else if (BR.cameraSettingsModel == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else if (BR.lensUiState == variableId) {
            setLensUiState((jp.co.draratro.mc.camera.view.uistate.LensUiState) variable);
        }
        else if (BR.orientationViewModel == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (BR.viewFinderUiState == variableId) {
            setViewFinderUiState((jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState) variable);
        }
        else if (BR.zoomHintTextUiState == variableId) {
            setZoomHintTextUiState((jp.co.draratro.mc.camera.view.uistate.ZoomHintTextUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only. No flag is raised, so it does not reach the views by itself.
     */
    public void setBasicModeColorToneProfileUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState BasicModeColorToneProfileUiState) {
        this.mBasicModeColorToneProfileUiState = BasicModeColorToneProfileUiState;
    }
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
    }
    public void setLensUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.LensUiState LensUiState) {
        this.mLensUiState = LensUiState;
    }
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
    }
    public void setViewFinderUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState ViewFinderUiState) {
        this.mViewFinderUiState = ViewFinderUiState;
    }
    public void setZoomHintTextUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ZoomHintTextUiState ZoomHintTextUiState) {
        // The field is set before the flag, so the scheduled pass reads the new state. 0x80 lies
        // in both masks, so a new state refreshes visibility and text together.
        this.mZoomHintTextUiState = ZoomHintTextUiState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.zoomHintTextUiState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0: whether the hint shows, slot 1: its text
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                // The shift turns the slot into its flag: slot 0 gives 0x1 and slot 1 gives 0x2,
                // so only the affected part is redone. Other slots or field ids are ignored and
                // return false.
                mDirtyFlags |= 1L << localFieldId;
            }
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
        // The state is read once, so both parts of this pass use the same object.
        jp.co.draratro.mc.camera.view.uistate.ZoomHintTextUiState state = mZoomHintTextUiState;
        // 0x181 is 0x100, 0x80 and 0x1. Visibility updates on invalidate-all, a new state or a
        // change in its visible LiveData, but not when only the text changed.
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> visible = state == null ? null : state.getZoomHintTextVisible();
            // Re-registering slot 0 moves observation to the current LiveData, or clears it when
            // that is null.
            updateLiveDataRegistration(0, visible);
            // safeUnbox maps a null state, LiveData or value to false, so setVisible receives
            // false in each of those cases.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.mboundView0,
                    androidx.databinding.ViewDataBinding.safeUnbox(visible == null ? null : visible.getValue()));
        }
        // 0x182 is 0x100, 0x80 and 0x2, so text updates on invalidate-all, a new state or a change
        // in its text LiveData. For example, a change in slot 1 raises 0x2, which passes here but
        // fails 0x181, so visibility is left alone.
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> text = state == null ? null : state.getZoomHintText();
            updateLiveDataRegistration(1, text);
            // A null state, LiveData or value sets null text, which TextView shows as empty.
            this.hintText.setText(text == null ? null : text.getValue());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): zoomHintTextUiState.zoomHintTextVisible
        flag 1 (0x2L): zoomHintTextUiState.zoomHintText
        flag 7 (0x80L): zoomHintTextUiState
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
