/*
 * Binds one button to an aperture UI state and a camera status model, turning LiveData values into
 * the button's text, alpha, visibility and click handling. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and re-reads only the values whose bits are set. Bits 0x1 to 0x10 track the five
 * observed LiveData slots, 0x20 and 0x40 the two variables, and 0x80 a full invalidation. Bits
 * 0x100 and 0x200 are set only inside executeBindings to pick which visibility branch applies. A
 * click goes through mCallback1 to _internalCallbackOnClick, which asks the current
 * ApertureUiState to switch aperture.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.generated.callback.OnClickListener;

/**
 * The class is also the OnClickListener.Listener target, so the generated listener held in
 * mCallback1 calls back into this instance.
 */
public class FragmentBasicModeViewApertureBindingImpl extends FragmentBasicModeViewApertureBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so no view is mapped through an id table and mapBindings resolves only
     * the tagged button.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FragmentBasicModeViewApertureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of size 1, and index 0 is the aperture button handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentBasicModeViewApertureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local LiveData slots, matching indices 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[0]
            );
        // Clears the button's layout tag once the view has been mapped.
        this.apertureButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x80 and schedules the first pass, so every expression runs once even before
        // any variable is set; safeUnbox then yields 0, 0f or false for the absent values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 instead of OR-ing is enough, because every mask tested in the
                // first block of executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set; there are no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setApertureUiState((jp.co.draratro.mc.camera.view.uistate.ApertureUiState) variable);
            }
            else if (8 == variableId) {
                setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setApertureUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ApertureUiState ApertureUiState) {
        // Bit 0x20 is in all four ApertureUiState masks, so the next pass re-reads text, alpha,
        // visibility and clickability and re-registers all four LiveData.
        this.mApertureUiState = ApertureUiState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        // Bit 0x40 appears only in mask 0xea, so a new status model refreshes just the visibility,
        // and its recording LiveData is read only when the aperture is switchable.
        this.mCameraStatusModel = CameraStatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and each case marks dirty
        // bit 1 << slot; for example slot 3, switchable, sets 0x8. Returning true asks the base
        // class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeApertureUiStateApertureAlpha((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeCameraStatusModelRecording((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeApertureUiStateApertureTextId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeApertureUiStateApertureSwitchable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeApertureUiStateIsApertureClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeApertureUiStateApertureAlpha(androidx.lifecycle.LiveData<java.lang.Float> ApertureUiStateApertureAlpha, int fieldId) {
        // Only fieldId 0 dirties the binding, and any other id returns false; the four handlers
        // below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraStatusModelRecording(androidx.lifecycle.LiveData<java.lang.Boolean> CameraStatusModelRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApertureUiStateApertureTextId(androidx.lifecycle.LiveData<java.lang.Integer> ApertureUiStateApertureTextId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApertureUiStateApertureSwitchable(androidx.lifecycle.LiveData<java.lang.Boolean> ApertureUiStateApertureSwitchable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApertureUiStateIsApertureClickable(androidx.lifecycle.LiveData<java.lang.Boolean> ApertureUiStateIsApertureClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swapping the bits out under the lock means changes arriving during this pass set fresh
        // bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxApertureUiStateApertureTextId = 0;
        androidx.lifecycle.LiveData<java.lang.Float> apertureUiStateApertureAlpha = null;
        jp.co.draratro.mc.camera.view.uistate.ApertureUiState apertureUiState = mApertureUiState;
        boolean apertureUiStateIsApertureClickableAndroidxDatabindingViewDataBindingSafeUnboxApertureUiStateIsApertureClickable = false;
        boolean cameraStatusModelRecordingAndroidxDatabindingViewDataBindingSafeUnboxCameraStatusModelRecording = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> apertureUiStateApertureSwitchable = null;
        float androidxDatabindingViewDataBindingSafeUnboxApertureUiStateApertureAlpha = 0f;
        androidx.lifecycle.LiveData<java.lang.Boolean> cameraStatusModelRecording = null;
        androidx.lifecycle.LiveData<java.lang.Integer> apertureUiStateApertureTextId = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxApertureUiStateApertureSwitchable = false;
        boolean apertureUiStateApertureSwitchabled = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> apertureUiStateIsApertureClickable = null;
        jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel cameraStatusModel = mCameraStatusModel;

        // 0xff covers every input bit; the derived bits 0x100 and 0x200 cannot be set yet at this
        // point.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xa1 is 0x80, 0x20 or alpha slot bit 0x1. A null state leaves the LiveData
            // null, which clears slot 0, and the alpha unboxes to 0f.
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (apertureUiState != null) {
                        // read apertureUiState.apertureAlpha
                        apertureUiStateApertureAlpha = apertureUiState.getApertureAlpha();
                    }
                    // Registration moves the observer from the previously bound LiveData to the
                    // current one, so a replaced ApertureUiState stops driving this view.
                    updateLiveDataRegistration(0, apertureUiStateApertureAlpha);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(apertureUiState.apertureAlpha)
                    androidxDatabindingViewDataBindingSafeUnboxApertureUiStateApertureAlpha = androidx.databinding.ViewDataBinding.safeUnbox(apertureUiStateApertureAlpha != null ? apertureUiStateApertureAlpha.getValue() : null);
            }
            // Mask 0xa4 is 0x80, 0x20 or text slot bit 0x4; a null LiveData or value gives 0.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (apertureUiState != null) {
                        // read apertureUiState.apertureTextId
                        apertureUiStateApertureTextId = apertureUiState.getApertureTextId();
                    }
                    updateLiveDataRegistration(2, apertureUiStateApertureTextId);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(apertureUiState.apertureTextId)
                    androidxDatabindingViewDataBindingSafeUnboxApertureUiStateApertureTextId = androidx.databinding.ViewDataBinding.safeUnbox(apertureUiStateApertureTextId != null ? apertureUiStateApertureTextId.getValue() : null);
            }
            // Mask 0xea is 0x80, 0x40, 0x20, 0x8 or 0x2. A change in the recording LiveData also
            // lands here and re-reads switchable, because whether recording matters depends on it.
            if ((dirtyFlags & 0xeaL) != 0) {

                    if (apertureUiState != null) {
                        // read apertureUiState.apertureSwitchable
                        apertureUiStateApertureSwitchable = apertureUiState.getApertureSwitchable();
                    }
                    updateLiveDataRegistration(3, apertureUiStateApertureSwitchable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(apertureUiState.apertureSwitchable)
                    androidxDatabindingViewDataBindingSafeUnboxApertureUiStateApertureSwitchable = androidx.databinding.ViewDataBinding.safeUnbox(apertureUiStateApertureSwitchable != null ? apertureUiStateApertureSwitchable.getValue() : null);
                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(apertureUiState.apertureSwitchable))
                    apertureUiStateApertureSwitchabled = !androidxDatabindingViewDataBindingSafeUnboxApertureUiStateApertureSwitchable;
                // This uses the same mask as the enclosing test, so it always holds here. It
                // records which branch the later recording read takes.
                if((dirtyFlags & 0xeaL) != 0) {
                    if(apertureUiStateApertureSwitchabled) {
                            // When the aperture is not switchable, the expression is already true,
                            // so recording is not read.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            // When the aperture is switchable, visibility depends on recording, so
                            // 0x100 enables the read below.
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // Mask 0xb0 is 0x80, 0x20 or clickable slot bit 0x10; null unboxes to false.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (apertureUiState != null) {
                        // read apertureUiState.isApertureClickable
                        apertureUiStateIsApertureClickable = apertureUiState.isApertureClickable();
                    }
                    updateLiveDataRegistration(4, apertureUiStateIsApertureClickable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(apertureUiState.isApertureClickable)
                    apertureUiStateIsApertureClickableAndroidxDatabindingViewDataBindingSafeUnboxApertureUiStateIsApertureClickable = androidx.databinding.ViewDataBinding.safeUnbox(apertureUiStateIsApertureClickable != null ? apertureUiStateIsApertureClickable.getValue() : null);
            }
        }
        // This is reached only when switchable was re-evaluated as true in this pass. A null model
        // or value unboxes to false, and false is then what setGone receives.
        if ((dirtyFlags & 0x100L) != 0) {


            if (cameraStatusModel != null) {
                // read cameraStatusModel.recording
                cameraStatusModelRecording = cameraStatusModel.getRecording();
            }
            // When the 0x200 branch is taken this call is skipped, so slot 1 keeps whichever
            // recording LiveData it was last registered with.
            updateLiveDataRegistration(1, cameraStatusModelRecording);


            // read androidx.databinding.ViewDataBinding.safeUnbox(cameraStatusModel.recording)
            cameraStatusModelRecordingAndroidxDatabindingViewDataBindingSafeUnboxCameraStatusModelRecording = androidx.databinding.ViewDataBinding.safeUnbox(cameraStatusModelRecording != null ? cameraStatusModelRecording.getValue() : null);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The int overload of setText treats the value as a string resource id.
            this.apertureButton.setText(androidxDatabindingViewDataBindingSafeUnboxApertureUiStateApertureTextId);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The alpha value comes from the 0xa1 block and goes through the project's own
            // adapter.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setAlpha(this.apertureButton, androidxDatabindingViewDataBindingSafeUnboxApertureUiStateApertureAlpha);
        }
        // Example: switchable false passes true directly. Switchable true with recording false
        // passes false, and with recording true passes true.
        if ((dirtyFlags & 0xeaL) != 0) {
            // gone when aperture is not switchable, otherwise gone while recording
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.apertureButton, apertureUiStateApertureSwitchabled?true:cameraStatusModelRecordingAndroidxDatabindingViewDataBindingSafeUnboxCameraStatusModelRecording);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // The adapter sets the listener and the clickable state together, so a false
            // clickability leaves the listener attached but the button not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.apertureButton, mCallback1, apertureUiStateIsApertureClickableAndroidxDatabindingViewDataBindingSafeUnboxApertureUiStateIsApertureClickable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // apertureUiState != null
        boolean apertureUiStateJavaLangObjectNull = false;
        // apertureUiState
        jp.co.draratro.mc.camera.view.uistate.ApertureUiState apertureUiState = mApertureUiState;


        // mApertureUiState is copied to a local first, so the null check and switchAperture use
        // the same reference even if the setter runs on another thread. sourceId is not consulted
        // because mCallback1 is the only callback.
        apertureUiStateJavaLangObjectNull = (apertureUiState) != (null);
        if (apertureUiStateJavaLangObjectNull) {



            apertureUiState.switchAperture();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
