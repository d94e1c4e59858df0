/*
 * Binds the pro-mode top pane layout. The constructor maps the inflated views into eight view
 * fields plus the root, builds four click listeners and marks the binding dirty. The first
 * executeBindings pass then attaches those listeners to the mode, menu, flash-mode and
 * photo-light-mode buttons. Each tap comes back through _internalCallbackOnClick, which chooses
 * its action by source id and calls into the bound variable that action needs. setVariable and the
 * typed setters only store references, so variables are read at tap time and are never pushed into
 * views.
 */
package jp.co.draratro.mc.camera.databinding;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentProModeTopPaneBindingImpl extends FragmentProModeTopPaneBinding implements jp.co.draratro.mc.camera.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the
        // root, so the ids take slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flash_mode, 1);
        sViewsWithIds.put(R.id.hide_fn_menu_cover, 2);
        sViewsWithIds.put(R.id.macro_indicator, 3);
        sViewsWithIds.put(R.id.menu, 4);
        sViewsWithIds.put(R.id.mode, 5);
        sViewsWithIds.put(R.id.photo_light_mode, 6);
        sViewsWithIds.put(R.id.recording_duration_portrait, 7);
        sViewsWithIds.put(R.id.recording_status, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentProModeTopPaneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the slot count: the root plus the eight registered ids. Adding an id needs both
        // a higher count and a matching slot and cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProModeTopPaneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has no cases.
        // Each cast must match the view type in the layout for that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (jp.co.draratro.mc.camera.view.widget.TextTextureView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done, then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 1);
        mCallback2 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 2);
        mCallback3 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 3);
        mCallback4 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 10 (0x400) is the only bit that executeBindings tests, so this is the only
                // path that attaches the click listeners. This also replaces the all-ones value
                // from the field initializer. requestRebind schedules the pass rather than running
                // it here.
                mDirtyFlags = 0x400L;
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
        // Returns false for an unknown id and changes no field. For a known id, a value of the
        // wrong class throws in the cast.
        boolean variableSet = true;
        if (BR.orientationViewModel == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (BR.cameraStatusModel == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else if (BR.launcherModel == variableId) {
            setLauncherModel((jp.co.draratro.mc.camera.view.viewmodel.LauncherModel) variable);
        }
        else if (BR.viewFinderUiState == variableId) {
            setViewFinderUiState((jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState) variable);
        }
        else if (BR.modeDialUiState == variableId) {
            setModeDialUiState((jp.co.draratro.mc.camera.view.uistate.ModeDialUiState) variable);
        }
        else if (BR.cameraSettingsModel == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else if (BR.macroFallbackUiState == variableId) {
            setMacroFallbackUiState((jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState) variable);
        }
        else if (BR.proModeCommonUiState == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else if (BR.flashUiState == variableId) {
            setFlashUiState((jp.co.draratro.mc.camera.view.uistate.FlashUiState) variable);
        }
        else if (BR.proModeTopPaneUiState == variableId) {
            setProModeTopPaneUiState((jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setters store the reference without setting a dirty bit, so no rebind follows. The click
     * handlers pick up the new value on the next tap.
     */
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
    }
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
    }
    public void setLauncherModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.LauncherModel LauncherModel) {
        this.mLauncherModel = LauncherModel;
    }
    public void setViewFinderUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState ViewFinderUiState) {
        this.mViewFinderUiState = ViewFinderUiState;
    }
    public void setModeDialUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ModeDialUiState ModeDialUiState) {
        this.mModeDialUiState = ModeDialUiState;
    }
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
    }
    public void setMacroFallbackUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState MacroFallbackUiState) {
        this.mMacroFallbackUiState = MacroFallbackUiState;
    }
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        this.mProModeCommonUiState = ProModeCommonUiState;
    }
    public void setFlashUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.FlashUiState FlashUiState) {
        this.mFlashUiState = FlashUiState;
    }
    public void setProModeTopPaneUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState ProModeTopPaneUiState) {
        this.mProModeTopPaneUiState = ProModeTopPaneUiState;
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
        // Taking and zeroing the flags under the same lock as invalidateAll means a request made
        // during this pass leaves bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x400, and 0x400 & 0x400 is nonzero, so the
        // four listeners are attached. A later pass with flags 0 skips this block, and the
        // listeners set earlier stay on the buttons.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mode.setOnClickListener(mCallback1);
            this.menu.setOnClickListener(mCallback2);
            this.flashMode.setOnClickListener(mCallback3);
            this.photoLightMode.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on the menu button fires the listener built with id 2 and runs case 2. A
        // null variable makes the tap do nothing, and an id outside 1 to 4 matches no case.
        switch(sourceId) {
            case 1: {
                if (mProModeTopPaneUiState != null) {
                    mProModeTopPaneUiState.toggleCapturingModeMenuVisible();
                }
                break;
            }
            case 2: {
                if (mLauncherModel != null) {
                    // The value pushed is Kotlin's Unit.INSTANCE, so it carries no data beyond the
                    // tap itself.
                    mLauncherModel.getShowDetailSettings().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            }
            case 3: {
                // Cases 3 and 4 both use the flash UI state, so neither button acts until
                // setFlashUiState has been given a non-null value.
                if (mFlashUiState != null) {
                    mFlashUiState.toggleFlashMode();
                }
                break;
            }
            case 4: {
                if (mFlashUiState != null) {
                    mFlashUiState.togglePhotoLightMode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orientationViewModel
        flag 1 (0x2L): cameraStatusModel
        flag 2 (0x3L): launcherModel
        flag 3 (0x4L): viewFinderUiState
        flag 4 (0x5L): modeDialUiState
        flag 5 (0x6L): cameraSettingsModel
        flag 6 (0x7L): macroFallbackUiState
        flag 7 (0x8L): proModeCommonUiState
        flag 8 (0x9L): flashUiState
        flag 9 (0xaL): proModeTopPaneUiState
        flag 10 (0xbL): null
    flag mapping end*/
    //end
}
