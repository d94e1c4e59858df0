/*
 * Binds one lens slider: its root ConstraintLayout is shown or hidden from the visible LiveData of
 * the SingleLensViewModel, and the main circle button is located by id. Setting singleLensVm marks
 * flag 0x4 and schedules a rebind, and a change in the observed LiveData arrives through
 * onFieldChange as flag 0x1. executeBindings then re-reads the LiveData, re-registers it in slot 0
 * and pushes its value into the root's visibility. lensUiState is stored but feeds no binding.
 */
package jp.co.draratro.mc.camera.databinding;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ViewLensSliderBindingImpl extends ViewLensSliderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // main_circle is looked up by id and stored at index 1, beside the root at index 0.
        sViewsWithIds.put(R.id.main_circle, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewLensSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewLensSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and it holds the visible LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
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
                // 0x8 is the invalidate-all bit. It lies within the 0xd mask, so the first pass
                // always applies visibility.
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
        if (BR.lensUiState == variableId) {
            setLensUiState((jp.co.draratro.mc.camera.view.uistate.LensUiState) variable);
        }
        else if (BR.singleLensVm == variableId) {
            setSingleLensVm((jp.co.draratro.mc.camera.view.uistate.SingleLensViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLensUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.LensUiState LensUiState) {
        this.mLensUiState = LensUiState;
    }
    public void setSingleLensVm(@Nullable jp.co.draratro.mc.camera.view.uistate.SingleLensViewModel SingleLensVm) {
        // Order matters here: the field is stored before the flag is raised, so the pass scheduled
        // by requestRebind reads the new model.
        this.mSingleLensVm = SingleLensVm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.singleLensVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0: whether the lens shows
        if (localFieldId == 0 && fieldId == BR._all) {
            // Only a whole-object change (BR._all) in slot 0 is accepted, and it is recorded as
            // flag 0x1. Any other slot or field id returns false and is ignored.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        // 0xd combines 0x1 (LiveData value changed), 0x4 (new view model) and 0x8 (invalidate
        // all). A lensUiState change alone (0x2) is never raised or checked here.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> visible = mSingleLensVm == null ? null : mSingleLensVm.getVisible();
            // Re-registering moves slot 0 to the current LiveData, so a replaced view model stops
            // driving this view. A null LiveData just clears the slot.
            updateLiveDataRegistration(0, visible);
            // safeUnbox turns a null model, null LiveData or null value into false, so the root
            // gets setVisible(false) in each of those cases. For example, with visible holding
            // true, the adapter receives true.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.mboundView0,
                    androidx.databinding.ViewDataBinding.safeUnbox(visible == null ? null : visible.getValue()));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): singleLensVm.visible
        flag 1 (0x2L): lensUiState
        flag 2 (0x4L): singleLensVm
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
