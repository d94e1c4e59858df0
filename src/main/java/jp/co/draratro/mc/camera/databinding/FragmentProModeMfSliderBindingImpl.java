/*
 * Keeps the manual-focus slider controls (two PressButtons and a SliderView) in step with a
 * ProModeFocusUiState. Its mfSliderEnabled LiveData drives setEnabled on all three views, and its
 * mfSliderAlpha LiveData drives setAnimatedAlpha on all three. Setters and LiveData callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those
 * bits, clears them and reapplies only the properties they select. The constructor's invalidateAll
 * forces the first full pass. Only the focus state causes rebinding: the orientation view model
 * and the bottom-pane state are stored, but nothing here reads them.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentProModeMfSliderBindingImpl extends FragmentProModeMfSliderBinding {

    /**
     * Both statics are null: there are no included layouts and no views located by id alone, so
     * mapBindings resolves the four views from the layout itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProModeMfSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used. Slot 0 holds the root ConstraintLayout and slots 1 to 3 hold the
        // slider widgets.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentProModeMfSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves two LiveData observer slots: slot 0 for
        // mfSliderEnabled and slot 1 for mfSliderAlpha, matching onFieldChange. The casts map
        // bindings[2] to the far button, bindings[1] to the near button and bindings[3] to the
        // seek bar, in the parameter order the base class expects.
        super(bindingComponent, root, 2
            , (jp.co.draratro.mc.camera.view.widget.PressButton) bindings[2]
            , (jp.co.draratro.mc.camera.view.widget.PressButton) bindings[1]
            , (jp.co.draratro.mc.camera.view.widget.SliderView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared once mapBindings has used them to locate the views.
        this.mboundView0.setTag(null);
        this.mfSliderFar.setTag(null);
        this.mfSliderNear.setTag(null);
        this.mfSliderSeekBar.setTag(null);
        setRootTag(root);
        // This must run last in the constructor, after every view field is assigned, because the
        // first executeBindings touches all three widgets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than ORed. 0x20 falls inside both masks, 0x31 and
                // 0x32, so the next pass reapplies both enabled and alpha.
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

    /**
     * Ids 19, 20 and 25 route to the three typed setters. Any other id changes nothing and reports
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (20 == variableId) {
            setProModeBottomPaneUiState((jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState) variable);
        }
        else if (25 == variableId) {
            setProModeFocusUiState((jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        // Only the field is stored here. No dirty bit is set and no rebind is requested, so
        // replacing this model never refreshes a view.
        this.mOrientationViewModel = OrientationViewModel;
    }
    @Override
    public void setProModeBottomPaneUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState ProModeBottomPaneUiState) {
        this.mProModeBottomPaneUiState = ProModeBottomPaneUiState;
    }
    @Override
    public void setProModeFocusUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState ProModeFocusUiState) {
        // Flag 0x10 marks the whole state object as replaced, which makes both LiveData fields be
        // read again. Property id 25 matches the id that setVariable uses for this state.
        this.mProModeFocusUiState = ProModeFocusUiState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slot 0 is the enabled
        // LiveData and slot 1 is the alpha LiveData; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeProModeFocusUiStateMfSliderEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeProModeFocusUiStateMfSliderAlpha((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProModeFocusUiStateMfSliderEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeFocusUiStateMfSliderEnabled, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed. Only then is bit 0x1 set, and
        // bit 0x1 is selected only by mask 0x31.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeFocusUiStateMfSliderAlpha(androidx.lifecycle.LiveData<java.lang.Float> ProModeFocusUiStateMfSliderAlpha, int fieldId) {
        // Bit 0x2 is selected only by mask 0x32, so an alpha change never reapplies the enabled
        // state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock. A change that arrives during
        // this pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean proModeFocusUiStateMfSliderEnabledGet = false;
        float proModeFocusUiStateMfSliderAlphaGet = 0.0F;
        androidx.lifecycle.LiveData<java.lang.Float> proModeFocusUiStateMfSliderAlpha = null;
        jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState proModeFocusUiState = mProModeFocusUiState;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeFocusUiStateMfSliderEnabled = null;

        // 0x31 is enabled-changed (0x1), state-replaced (0x10) and invalidateAll (0x20) together.
        // For example, if only alpha changed then dirtyFlags is 0x2, 0x2 & 0x31 is 0, and this
        // block is skipped.
        if ((dirtyFlags & 0x31L) != 0) {


                if (proModeFocusUiState != null) {
                    // read proModeFocusUiState.mfSliderEnabled
                    proModeFocusUiStateMfSliderEnabled = proModeFocusUiState.getMfSliderEnabled();
                }
                // Registering again moves the slot 0 observer to the current LiveData. A null
                // state passes null here, which leaves nothing to observe.
                updateLiveDataRegistration(0, proModeFocusUiStateMfSliderEnabled);


                if (proModeFocusUiStateMfSliderEnabled != null) {
                    // read proModeFocusUiState.mfSliderEnabled.getValue()
                    proModeFocusUiStateMfSliderEnabledGet = safeUnbox(proModeFocusUiStateMfSliderEnabled.getValue());
                }
        }
        // 0x32 is alpha-changed (0x2), state-replaced (0x10) and invalidateAll (0x20) together.
        if ((dirtyFlags & 0x32L) != 0) {


                if (proModeFocusUiState != null) {
                    // read proModeFocusUiState.mfSliderAlpha
                    proModeFocusUiStateMfSliderAlpha = proModeFocusUiState.getMfSliderAlpha();
                }
                // Slot 1 follows the same pattern as slot 0, so the alpha callback only fires for
                // the LiveData of the current state.
                updateLiveDataRegistration(1, proModeFocusUiStateMfSliderAlpha);


                if (proModeFocusUiStateMfSliderAlpha != null) {
                    // read proModeFocusUiState.mfSliderAlpha.getValue()
                    proModeFocusUiStateMfSliderAlphaGet = safeUnbox(proModeFocusUiStateMfSliderAlpha.getValue());
                }
        }
        // The view updates use the same masks as the reads above, so a view is only written when
        // its value was just read.
        if ((dirtyFlags & 0x32L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setAnimatedAlpha(this.mfSliderFar, proModeFocusUiStateMfSliderAlphaGet);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setAnimatedAlpha(this.mfSliderNear, proModeFocusUiStateMfSliderAlphaGet);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setAnimatedAlpha(this.mfSliderSeekBar, proModeFocusUiStateMfSliderAlphaGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabled(this.mfSliderFar, proModeFocusUiStateMfSliderEnabledGet);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabled(this.mfSliderNear, proModeFocusUiStateMfSliderEnabledGet);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabled(this.mfSliderSeekBar, proModeFocusUiStateMfSliderEnabledGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proModeFocusUiState.mfSliderEnabled
        flag 1 (0x2L): proModeFocusUiState.mfSliderAlpha
        flag 4 (0x10L): proModeFocusUiState
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
