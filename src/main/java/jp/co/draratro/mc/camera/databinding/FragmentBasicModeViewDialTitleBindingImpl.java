/*
 * Binds the dial title layout's two text views to a ProModeCommonUiState. Setting the state marks
 * bit 2 and requests a rebind. executeBindings then reads the title and value LiveData from the
 * state, registers each in its own observable slot and pushes the current integer into the
 * matching text view. When a registered LiveData changes, onFieldChange sets that slot's bit, so
 * the next pass redraws only the text that LiveData feeds.
 */
package jp.co.draratro.mc.camera.databinding;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentBasicModeViewDialTitleBindingImpl extends FragmentBasicModeViewDialTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.fn_item_label_title, 2);
        sViewsWithIds.put(R.id.fn_item_label_value, 3);
        sViewsWithIds.put(R.id.info_button, 4);
        sViewsWithIds.put(R.id.title_text_container, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBasicModeViewDialTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBasicModeViewDialTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives one observable slot for each LiveData read in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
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
                // 0x8, bit 3, is in both masks in executeBindings, so the first pass binds both
                // texts even before any state is set.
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
        // Returns false for any id other than proModeCommonUiState.
        if (BR.proModeCommonUiState == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        this.mProModeCommonUiState = ProModeCommonUiState;
        synchronized(this) {
            // Bit 2 is in both 0xd and 0xe. A new state therefore refreshes both texts and moves
            // both LiveData registrations to the new state's objects.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the property changed, before the rebind is queued.
        notifyPropertyChanged(BR.proModeCommonUiState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0: the title's text id, slot 1: the value's text id
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                // Shifting by the slot sets 0x1 for the title and 0x2 for the value, which are the
                // bits the two masks in executeBindings keep apart.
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
        // Read once, so both blocks below use the same state object.
        jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState proModeCommonUiState = mProModeCommonUiState;
        // 0xd is bits 0, 2 and 3. Example: if only the value LiveData changed, dirtyFlags is 0x2,
        // 0x2 & 0xd is 0, and the title block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> title = proModeCommonUiState == null ? null
                    : proModeCommonUiState.getFnItemLabelTitleTextId();
            // Registering null, when there is no state, drops any earlier observer in slot 0. A
            // different LiveData replaces that observer.
            updateLiveDataRegistration(0, title);
            // safeUnbox turns a missing state, LiveData or value into 0, so setText receives 0 in
            // each of those cases.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setText(this.fnItemLabelTitle,
                    androidx.databinding.ViewDataBinding.safeUnbox(title == null ? null : title.getValue()));
        }
        // 0xe is bits 1, 2 and 3. For the same example, 0x2 & 0xe is 0x2, so only this block runs.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> value = proModeCommonUiState == null ? null
                    : proModeCommonUiState.getFnItemLabelValueTextId();
            updateLiveDataRegistration(1, value);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setText(this.fnItemLabelValue,
                    androidx.databinding.ViewDataBinding.safeUnbox(value == null ? null : value.getValue()));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proModeCommonUiState.fnItemLabelTitleTextId
        flag 1 (0x2L): proModeCommonUiState.fnItemLabelValueTextId
        flag 2 (0x4L): proModeCommonUiState
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
