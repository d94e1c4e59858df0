/*
 * Drives the visibility of the dialog root from a LiveData<Boolean> inside
 * ProModeFirstInDialogUiState: VISIBLE when it holds true, GONE when it is false, null or absent.
 * Setting the UI state ORs 0x2 into mDirtyFlags and requests a rebind. A new LiveData value
 * reaches onFieldChange through local field 0 and ORs 0x1. executeBindings takes and clears the
 * flags under the lock, re-registers the current LiveData in slot 0 and recomputes visibility. The
 * orientation view model is only stored.
 */
package jp.co.draratro.mc.camera.databinding;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ProModeFirstInDialogBindingImpl extends ProModeFirstInDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Named views take indexes 1 to 5 and the root keeps index 0, which is why mapBindings is
        // given a size of 6.
        sViewsWithIds.put(R.id.next_button, 1);
        sViewsWithIds.put(R.id.overlay, 2);
        sViewsWithIds.put(R.id.page_indicator, 3);
        sViewsWithIds.put(R.id.prev_button, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ProModeFirstInDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProModeFirstInDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable slot, used for the visibility
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[2]
            , (jp.co.draratro.mc.camera.view.widget.PageIndicator) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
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
                // 0x4 falls inside the 0x7 mask checked in executeBindings, so a full invalidate
                // recomputes visibility.
                mDirtyFlags = 0x4L;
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
        if (BR.orientationViewModel == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (BR.proModeFirstInDialogUiState == variableId) {
            setProModeFirstInDialogUiState((jp.co.draratro.mc.camera.view.uistate.ProModeFirstInDialogUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        // Only stores the value. It sets no dirty bit, and executeBindings never reads the field.
        this.mOrientationViewModel = OrientationViewModel;
    }
    public void setProModeFirstInDialogUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeFirstInDialogUiState ProModeFirstInDialogUiState) {
        this.mProModeFirstInDialogUiState = ProModeFirstInDialogUiState;
        synchronized(this) {
            // 0x2 is inside the 0x7 mask, so replacing the state object makes the next pass fetch
            // its LiveData again.
            mDirtyFlags |= 0x2L;
        }
        // Tells anyone observing this binding's own properties about the new state object.
        notifyPropertyChanged(BR.proModeFirstInDialogUiState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0: whether the dialog shows
        if (fieldId == BR._all && localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind.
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
        // Reads the field once into a local, so the whole pass works with one state object even if
        // a setter runs meanwhile.
        jp.co.draratro.mc.camera.view.uistate.ProModeFirstInDialogUiState uiState = mProModeFirstInDialogUiState;
        // 0x7 covers all three bits: a new LiveData value (0x1), a new state object (0x2) or a
        // full invalidate (0x4) each recompute visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> visible = uiState == null ? null : uiState.isFirstInDialogVisible();
            // Moves the slot-0 observer to the current LiveData, or drops it when that is null, so
            // that later values call onFieldChange.
            updateLiveDataRegistration(0, visible);
            // safeUnbox turns null into false, so a null state, a null LiveData or an unset value
            // all give GONE. A value of true gives VISIBLE.
            this.mboundView0.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(visible == null ? null
                    : visible.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proModeFirstInDialogUiState.isFirstInDialogVisible
        flag 1 (0x2L): proModeFirstInDialogUiState
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
