/*
 * Binds the basic-mode top pane layout. The constructor resolves its twelve views from the
 * inflated tree, hands eleven of them to the parent and builds three click callbacks. setVariable
 * dispatches variable ids to setters that only store the object they are given; the flash state is
 * the one that is used, and _internalCallbackOnClick reads it at click time. Each rebind pass runs
 * executeBindings, which takes and clears the dirty bits under the object's lock and attaches the
 * three click listeners only when the bit set by invalidateAll is present.
 */
package jp.co.draratro.mc.camera.databinding;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentBasicModeTopPaneBindingImpl extends FragmentBasicModeTopPaneBinding implements jp.co.draratro.mc.camera.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 is left for the root,
        // so eleven ids need twelve entries, which is the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.display_flash_mode, 1);
        sViewsWithIds.put(R.id.flash_mode, 2);
        sViewsWithIds.put(R.id.photo_light_mode, 3);
        sViewsWithIds.put(R.id.recording_duration_portrait, 4);
        sViewsWithIds.put(R.id.recording_status, 5);
        sViewsWithIds.put(R.id.stream_status, 6);
        sViewsWithIds.put(R.id.streaming_duration_portrait, 7);
        sViewsWithIds.put(R.id.streaming_quick_setting, 8);
        sViewsWithIds.put(R.id.video_fps_setting, 9);
        sViewsWithIds.put(R.id.video_size_setting, 10);
        sViewsWithIds.put(R.id.menu, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBasicModeTopPaneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a twelve-slot Object array using sViewsWithIds.
        // sIncludes is null because the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBasicModeTopPaneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable is watched. Arguments follow the parent's
        // parameter order rather than slot order: bindings[11], the view with id menu, goes third,
        // between slots 2 and 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (jp.co.draratro.mc.camera.view.widget.TextTextureView) bindings[5]
            , (jp.co.draratro.mc.camera.view.widget.TextTextureView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.Button) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Each callback gets this binding as its Listener and a source id, and a click reaches
        // _internalCallbackOnClick with that id. The ids 1, 2 and 3 must therefore match the cases
        // there.
        mCallback1 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 1);
        mCallback2 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 2);
        mCallback3 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 3);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is bit 7, the only bit executeBindings tests. It replaces the initial
                // all-ones value rather than adding to it, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, including right after construction, since
            // invalidateAll leaves 0x80 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false only for an id not listed below. A listed id paired with an object of
        // another type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.basicModeCommonUiState == variableId) {
            setBasicModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState) variable);
        }
        else if (BR.basicModeQuickSettingUiState == variableId) {
            setBasicModeQuickSettingUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState) variable);
        }
        else if (BR.cameraSettingsModel == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else if (BR.cameraStatusModel == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else if (BR.macroFallbackUiState == variableId) {
            setMacroFallbackUiState((jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState) variable);
        }
        else if (BR.orientationViewModel == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (BR.flashUiState == variableId) {
            setFlashUiState((jp.co.draratro.mc.camera.view.uistate.FlashUiState) variable);
        }
        else if (BR.viewFinderUiState == variableId) {
            setViewFinderUiState((jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBasicModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState BasicModeCommonUiState) {
        // Each setter stores the object and does nothing more: no dirty bit is set, no rebind is
        // requested, and executeBindings reads none of these fields.
        this.mBasicModeCommonUiState = BasicModeCommonUiState;
    }
    public void setBasicModeQuickSettingUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState BasicModeQuickSettingUiState) {
        this.mBasicModeQuickSettingUiState = BasicModeQuickSettingUiState;
    }
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
    }
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
    }
    public void setMacroFallbackUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState MacroFallbackUiState) {
        this.mMacroFallbackUiState = MacroFallbackUiState;
    }
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
    }
    public void setFlashUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.FlashUiState FlashUiState) {
        // _internalCallbackOnClick reads mFlashUiState on every click, so a new value takes effect
        // at the next click without any rebind.
        this.mFlashUiState = FlashUiState;
    }
    public void setViewFinderUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState ViewFinderUiState) {
        this.mViewFinderUiState = ViewFinderUiState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change is ever reported
        // and this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step means a change that arrives
            // during binding sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x80, so listeners are attached on the first pass and after each
        // later invalidateAll, but not on other passes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.flashMode.setOnClickListener(mCallback1);
            this.displayFlashMode.setOnClickListener(mCallback2);
            this.photoLightMode.setOnClickListener(mCallback3);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // the flash state is read at click time; a click with none set does nothing
        jp.co.draratro.mc.camera.view.uistate.FlashUiState flashUiState = mFlashUiState;
        if (flashUiState == null) {
            return;
        }
        // Source ids come from the constructor: 1 is attached to flashMode, 2 to displayFlashMode
        // and 3 to photoLightMode. Any other id does nothing.
        switch(sourceId) {
            case 1: flashUiState.toggleFlashMode(); break;
            case 2: flashUiState.toggleDisplayFlashMode(); break;
            case 3: flashUiState.togglePhotoLightMode(); break;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): basicModeCommonUiState
        flag 1 (0x2L): basicModeQuickSettingUiState
        flag 2 (0x3L): cameraSettingsModel
        flag 3 (0x4L): cameraStatusModel
        flag 4 (0x5L): macroFallbackUiState
        flag 5 (0x6L): orientationViewModel
        flag 6 (0x7L): viewFinderUiState
        flag 7 (0x8L): null
    flag mapping end*/
    //end
}
