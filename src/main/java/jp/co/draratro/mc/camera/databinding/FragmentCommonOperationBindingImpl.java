/*
 * Concrete binding for fragment_common_operation that shows or hides the back button, the dial
 * picker and the bottom area from three LiveData booleans in a ModeDialUiState. Setting the state,
 * or any of those LiveData changing, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings swaps the bits out under the lock, re-reads only the affected LiveData,
 * re-registers observers and calls setGone on the matching views. Bits 0x1, 0x2 and 0x4 track the
 * three LiveData slots, 0x8 the state variable, and 0x20 a full invalidation.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public class FragmentCommonOperationBindingImpl extends FragmentCommonOperationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two views that have ids but no expressions are found through this table: the background
        // at index 4 and the label at index 5. Indices 0 to 3 are the tagged views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description_info_background, 4);
        sViewsWithIds.put(R.id.more_mode_label, 5);
    }
    // views
    @NonNull
    private final jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout mboundView0;

    public FragmentCommonOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views in total, indices 0 to 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCommonOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local slots, one per LiveData visibility flag. The array order differs from the
        // parameter order: background 4, back button 3, picker 1, bottom area 2, label 5.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (jp.co.draratro.mc.camera.view.widget.DialPicker) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Index 0 is the root layout, kept only here since no public field exposes it.
        this.mboundView0 = (jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout) bindings[0];
        // Tags are cleared only on the four views that mapBindings resolved by tag.
        this.mboundView0.setTag(null);
        this.modeDialBack.setTag(null);
        this.modeDialPicker.setTag(null);
        this.moreModeBottomArea.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so all three views get an initial
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so replacing the bits is
                // enough to refresh all three views.
                mDirtyFlags = 0x20L;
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
            if (18 == variableId) {
                setModeDialUiState((jp.co.draratro.mc.camera.view.uistate.ModeDialUiState) variable);
            }
            else if (7 == variableId) {
                setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModeDialUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ModeDialUiState ModeDialUiState) {
        // Bit 0x8 is in all three masks, so a new state re-reads and re-registers every visibility
        // flag.
        this.mModeDialUiState = ModeDialUiState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        // Only stores the reference for getCameraSettingsModel. Unlike the other setter, it sets
        // no dirty bit, sends no property change and requests no rebind.
        this.mCameraSettingsModel = CameraSettingsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number matches updateLiveDataRegistration in executeBindings and selects dirty
        // bit 1 << slot: 0 for the bottom area, 1 for the picker, 2 for the back button.
        switch (localFieldId) {
            case 0 :
                return onChangeModeDialUiStateIsMoreModeBottomAreaGone((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModeDialUiStateIsPickerGone((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModeDialUiStateIsBackButtonGone((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModeDialUiStateIsMoreModeBottomAreaGone(androidx.lifecycle.LiveData<java.lang.Boolean> ModeDialUiStateIsMoreModeBottomAreaGone, int fieldId) {
        // Only fieldId 0 dirties the binding; other ids are reported as unhandled, here and in the
        // two handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModeDialUiStateIsPickerGone(androidx.lifecycle.LiveData<java.lang.Boolean> ModeDialUiStateIsPickerGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModeDialUiStateIsBackButtonGone(androidx.lifecycle.LiveData<java.lang.Boolean> ModeDialUiStateIsBackButtonGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits in one locked step lets a change made during this pass
        // schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.draratro.mc.camera.view.uistate.ModeDialUiState modeDialUiState = mModeDialUiState;
        androidx.lifecycle.LiveData<java.lang.Boolean> modeDialUiStateIsMoreModeBottomAreaGone = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modeDialUiStateIsBackButtonGone = null;
        boolean modeDialUiStateIsPickerGoneAndroidxDatabindingViewDataBindingSafeUnboxModeDialUiStateIsPickerGone = false;
        boolean modeDialUiStateIsBackButtonGoneAndroidxDatabindingViewDataBindingSafeUnboxModeDialUiStateIsBackButtonGone = false;
        boolean modeDialUiStateIsMoreModeBottomAreaGoneAndroidxDatabindingViewDataBindingSafeUnboxModeDialUiStateIsMoreModeBottomAreaGone = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modeDialUiStateIsPickerGone = null;

        if ((dirtyFlags & 0x2fL) != 0) {


            // Mask 0x29 covers full invalidation, a new state, or the bottom-area LiveData. With a
            // null state the LiveData stays null, slot 0 is cleared and the flag unboxes to false.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (modeDialUiState != null) {
                        // read modeDialUiState.isMoreModeBottomAreaGone
                        modeDialUiStateIsMoreModeBottomAreaGone = modeDialUiState.isMoreModeBottomAreaGone();
                    }
                    updateLiveDataRegistration(0, modeDialUiStateIsMoreModeBottomAreaGone);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(modeDialUiState.isMoreModeBottomAreaGone)
                    modeDialUiStateIsMoreModeBottomAreaGoneAndroidxDatabindingViewDataBindingSafeUnboxModeDialUiStateIsMoreModeBottomAreaGone = androidx.databinding.ViewDataBinding.safeUnbox(modeDialUiStateIsMoreModeBottomAreaGone != null ? modeDialUiStateIsMoreModeBottomAreaGone.getValue() : null);
            }
            // Mask 0x2a is keyed on picker bit 0x2. Example: if only the picker LiveData fires,
            // dirtyFlags is 0x2, so this read and the picker setGone run and the other two views
            // are left alone.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (modeDialUiState != null) {
                        // read modeDialUiState.isPickerGone
                        modeDialUiStateIsPickerGone = modeDialUiState.isPickerGone();
                    }
                    updateLiveDataRegistration(1, modeDialUiStateIsPickerGone);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(modeDialUiState.isPickerGone)
                    modeDialUiStateIsPickerGoneAndroidxDatabindingViewDataBindingSafeUnboxModeDialUiStateIsPickerGone = androidx.databinding.ViewDataBinding.safeUnbox(modeDialUiStateIsPickerGone != null ? modeDialUiStateIsPickerGone.getValue() : null);
            }
            // Mask 0x2c is keyed on back-button bit 0x4, plus 0x8 and 0x20.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (modeDialUiState != null) {
                        // read modeDialUiState.isBackButtonGone
                        modeDialUiStateIsBackButtonGone = modeDialUiState.isBackButtonGone();
                    }
                    updateLiveDataRegistration(2, modeDialUiStateIsBackButtonGone);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(modeDialUiState.isBackButtonGone)
                    modeDialUiStateIsBackButtonGoneAndroidxDatabindingViewDataBindingSafeUnboxModeDialUiStateIsBackButtonGone = androidx.databinding.ViewDataBinding.safeUnbox(modeDialUiStateIsBackButtonGone != null ? modeDialUiStateIsBackButtonGone.getValue() : null);
            }
        }
        // Each view update repeats the mask of its read, so a view is touched only when its own
        // input or the whole state changed.
        if ((dirtyFlags & 0x2cL) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.modeDialBack, modeDialUiStateIsBackButtonGoneAndroidxDatabindingViewDataBindingSafeUnboxModeDialUiStateIsBackButtonGone);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.modeDialPicker, modeDialUiStateIsPickerGoneAndroidxDatabindingViewDataBindingSafeUnboxModeDialUiStateIsPickerGone);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.moreModeBottomArea, modeDialUiStateIsMoreModeBottomAreaGoneAndroidxDatabindingViewDataBindingSafeUnboxModeDialUiStateIsMoreModeBottomAreaGone);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
