/*
 * Drives the focus magnification button, its zoom info text and the surrounding container from
 * five bound variables and four LiveData values read from them. Each setter stores its variable,
 * sets a dirty bit and requests a rebind. LiveData changes arrive through onFieldChange, which
 * sets a separate bit per slot. executeBindings takes and clears the dirty mask; for each group of
 * bits it re-reads the LiveData, re-registers it in its slot and pushes the result to the views
 * through BindingAdapters. A click on the button goes through _internalCallbackOnClick, which
 * toggles focus magnification on the current FocusMagnificationUiState.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProModeFocusZoomContainerBindingImpl extends ProModeFocusZoomContainerBinding implements jp.co.draratro.mc.camera.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are mapped by id alone: all three bound views have expressions and are found by
        // mapBindings through their tags.
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Bit layout: 0x1 to 0x8 are LiveData slots 0 to 3 (orientation, focus-mag menu opened, pro
     * mode UI enabled, focus mode). 0x10 to 0x100 are the five variables in setter order, and
     * 0x200 is the invalidate-all bit. Starting at -1 marks everything pending before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ProModeFocusZoomContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProModeFocusZoomContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves LiveData slots 0 to 3 for updateLiveDataRegistration; the 3 in
        // mapBindings counts views instead.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[1]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.focusMagBtn.setTag(null);
        this.focusZoomInfoText.setTag(null);
        this.proModeFocusZoomContainer.setTag(null);
        setRootTag(root);
        // The listener calls back into this binding's _internalCallbackOnClick with source id 1.
        mCallback7 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x200 is set, but every group mask in executeBindings includes 0x200, so
                // all views are refreshed and the click listener is attached.
                mDirtyFlags = 0x200L;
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
        // Ids are matched to setters one by one, and an unknown id returns false so the caller can
        // tell the variable does not belong to this layout. A value of the wrong type fails with a
        // ClassCastException in the cast.
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (21 == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else if (11 == variableId) {
            setFocusMagnificationUiState((jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState) variable);
        }
        else if (20 == variableId) {
            setProModeBottomPaneUiState((jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState) variable);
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
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            // For example, 0x10 & 0x211 is nonzero, so the next pass re-reads the layout
            // orientation; 0x10 & 0x222 is zero, so the focus-mag views are left alone.
            mDirtyFlags |= 0x10L;
        }
        // Reports property id 19 to this binding's listeners, the same id setVariable matches for
        // this setter.
        notifyPropertyChanged(19);
        // Schedules a pass; several setters called in a row are handled by one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        this.mProModeCommonUiState = ProModeCommonUiState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setFocusMagnificationUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState FocusMagnificationUiState) {
        this.mFocusMagnificationUiState = FocusMagnificationUiState;
        synchronized(this) {
            // No mask in executeBindings tests 0x40, because this variable is read only when the
            // button is clicked, so a new value takes effect on the next click without any view
            // update.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setProModeBottomPaneUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState ProModeBottomPaneUiState) {
        this.mProModeBottomPaneUiState = ProModeBottomPaneUiState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
            case 1 :
                return onChangeProModeCommonUiStateIsFocusMagMenuOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeProModeBottomPaneUiStateProModeUiEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCameraSettingsModelFocusMode((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.configuration.parameters.FocusMode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; its bit 0x1 falls only in mask 0x211,
        // so only the orientation block reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCommonUiStateIsFocusMagMenuOpened(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsFocusMagMenuOpened, int fieldId) {
        // Same pattern as above, with bit 0x2, which only mask 0x222 picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeBottomPaneUiStateProModeUiEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeBottomPaneUiStateProModeUiEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraSettingsModelFocusMode(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.configuration.parameters.FocusMode> CameraSettingsModelFocusMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean proModeBottomPaneUiStateProModeUiEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeBottomPaneUiStateProModeUiEnabled = null;
        jp.co.draratro.mc.camera.view.orientation.LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> orientationViewModelLayoutOrientation = null;
        // These Booleans start at false rather than null, so they hold a defined value even when
        // their block is skipped; views are written only in blocks that recomputed them.
        java.lang.Boolean proModeCommonUiStateIsFocusMagMenuOpenedGetValue1 = false;
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.configuration.parameters.FocusMode> cameraSettingsModelFocusMode = null;
        jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState proModeCommonUiState = mProModeCommonUiState;
        java.lang.Boolean proModeCommonUiStateIsFocusMagMenuOpenedGetValue3 = false;
        jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
        jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState proModeBottomPaneUiState = mProModeBottomPaneUiState;
        jp.co.draratro.mc.camera.configuration.parameters.FocusMode cameraSettingsModelFocusModeGetValue = null;
        boolean boolCameraSettingsModelFocusModeGetValueIsAfJavaLangBooleanFalseCameraSettingsModelFocusModeGetValueIsAf = false;
        boolean notCameraSettingsModelFocusModeGetValueIsAf = false;
        boolean booleanProModeBottomPaneUiStateProModeUiEnabledGetValueViewDataBindingSafeUnboxProModeBottomPaneUiStateProModeUiEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeCommonUiStateIsFocusMagMenuOpened = null;
        jp.co.draratro.mc.camera.configuration.parameters.FocusMode cameraSettingsModelFocusModeGetValueIsAfJavaLangBooleanFalseCameraSettingsModelFocusModeGetValue = null;
        jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel cameraSettingsModel = mCameraSettingsModel;
        java.lang.Boolean proModeCommonUiStateIsFocusMagMenuOpenedGetValue2 = false;

        // 0x211 covers invalidate-all, the orientation variable and its LiveData.
        if ((dirtyFlags & 0x211L) != 0) {


                if (orientationViewModel != null) {
                    // read orientationViewModel.layoutOrientation
                    orientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
                }
                // Called even with null, which drops any observer left on slot 0 from a previous
                // view model, so only the current LiveData is observed.
                updateLiveDataRegistration(0, orientationViewModelLayoutOrientation);


                if (orientationViewModelLayoutOrientation != null) {
                    // read orientationViewModel.layoutOrientation.getValue()
                    orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientation.getValue();
                }
        }
        // 0x222 covers invalidate-all, the common UI state and its isFocusMagMenuOpened LiveData.
        if ((dirtyFlags & 0x222L) != 0) {


                if (proModeCommonUiState != null) {
                    // read proModeCommonUiState.isFocusMagMenuOpened
                    proModeCommonUiStateIsFocusMagMenuOpened = proModeCommonUiState.isFocusMagMenuOpened();
                }
                updateLiveDataRegistration(1, proModeCommonUiStateIsFocusMagMenuOpened);


                // A missing state or value leaves the Boolean null, and safeUnbox then turns it
                // into false for both adapters; the two unboxed copies always hold the same value.
                if (proModeCommonUiStateIsFocusMagMenuOpened != null) {
                    // read proModeCommonUiState.isFocusMagMenuOpened.getValue()
                    proModeCommonUiStateIsFocusMagMenuOpenedGetValue3 = proModeCommonUiStateIsFocusMagMenuOpened.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiState.isFocusMagMenuOpened.getValue())
                proModeCommonUiStateIsFocusMagMenuOpenedGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiStateIsFocusMagMenuOpenedGetValue3);
                // read androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiState.isFocusMagMenuOpened.getValue())
                proModeCommonUiStateIsFocusMagMenuOpenedGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiStateIsFocusMagMenuOpenedGetValue3);
        }
        // 0x284 covers invalidate-all, the bottom pane state and its proModeUiEnabled LiveData; a
        // null value reaches setEnabledWithAlpha as false.
        if ((dirtyFlags & 0x284L) != 0) {


                if (proModeBottomPaneUiState != null) {
                    // read proModeBottomPaneUiState.proModeUiEnabled
                    proModeBottomPaneUiStateProModeUiEnabled = proModeBottomPaneUiState.getProModeUiEnabled();
                }
                updateLiveDataRegistration(2, proModeBottomPaneUiStateProModeUiEnabled);


                if (proModeBottomPaneUiStateProModeUiEnabled != null) {
                    // read proModeBottomPaneUiState.proModeUiEnabled.getValue()
                    proModeBottomPaneUiStateProModeUiEnabledGetValue = proModeBottomPaneUiStateProModeUiEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(proModeBottomPaneUiState.proModeUiEnabled.getValue())
                booleanProModeBottomPaneUiStateProModeUiEnabledGetValueViewDataBindingSafeUnboxProModeBottomPaneUiStateProModeUiEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(proModeBottomPaneUiStateProModeUiEnabledGetValue);
        }
        // 0x308 covers invalidate-all, the camera settings model and its focusMode LiveData.
        if ((dirtyFlags & 0x308L) != 0) {


                if (cameraSettingsModel != null) {
                    // read cameraSettingsModel.focusMode
                    cameraSettingsModelFocusMode = cameraSettingsModel.getFocusMode();
                }
                updateLiveDataRegistration(3, cameraSettingsModelFocusMode);


                if (cameraSettingsModelFocusMode != null) {
                    // read cameraSettingsModel.focusMode.getValue()
                    cameraSettingsModelFocusModeGetValue = cameraSettingsModelFocusMode.getValue();
                }


                // read cameraSettingsModel.focusMode.getValue().isAf()
                boolCameraSettingsModelFocusModeGetValueIsAfJavaLangBooleanFalseCameraSettingsModelFocusModeGetValueIsAf = false;
                // read cameraSettingsModel.focusMode.getValue()
                cameraSettingsModelFocusModeGetValueIsAfJavaLangBooleanFalseCameraSettingsModelFocusModeGetValue = cameraSettingsModelFocusModeGetValue;
            // A null focus mode skips isAf() and keeps false, so the flag passed on becomes true;
            // a mode whose isAf() returns true gives false. setVisible therefore receives true
            // whenever the mode is not AF, including when no mode is known.
            if(cameraSettingsModelFocusModeGetValueIsAfJavaLangBooleanFalseCameraSettingsModelFocusModeGetValue != null) {
                // read cameraSettingsModel.focusMode.getValue().isAf()
                boolCameraSettingsModelFocusModeGetValueIsAfJavaLangBooleanFalseCameraSettingsModelFocusModeGetValueIsAf = cameraSettingsModelFocusModeGetValueIsAfJavaLangBooleanFalseCameraSettingsModelFocusModeGetValue.isAf();
            }
                // read !cameraSettingsModel.focusMode.getValue().isAf()
                notCameraSettingsModelFocusModeGetValueIsAf = !boolCameraSettingsModelFocusModeGetValueIsAfJavaLangBooleanFalseCameraSettingsModelFocusModeGetValueIsAf;
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Attached only on the invalidate-all pass, since the listener object never changes.
            this.focusMagBtn.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.focusMagBtn, booleanProModeBottomPaneUiStateProModeUiEnabledGetValueViewDataBindingSafeUnboxProModeBottomPaneUiStateProModeUiEnabledGetValue);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setSelected(this.focusMagBtn, proModeCommonUiStateIsFocusMagMenuOpenedGetValue1);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.focusZoomInfoText, proModeCommonUiStateIsFocusMagMenuOpenedGetValue2);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.proModeFocusZoomContainer, notCameraSettingsModelFocusModeGetValueIsAf);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // The orientation may be null when there is no view model or no value, and it is
            // passed to setOrientation as is.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.proModeFocusZoomContainer, orientationViewModelLayoutOrientationGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // focusMagnificationUiState
        jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState focusMagnificationUiState = mFocusMagnificationUiState;
        // focusMagnificationUiState != null
        boolean focusMagnificationUiStateJavaLangObjectNull = false;



        // Reads the field at click time, so a click with no state set does nothing; sourceId is
        // not checked because this layout has only one click callback.
        focusMagnificationUiStateJavaLangObjectNull = (focusMagnificationUiState) != (null);
        if (focusMagnificationUiStateJavaLangObjectNull) {


            focusMagnificationUiState.toggleFocusMagnification();
        }
    }
}
