/*
 * Concrete binding for recording_info that copies LiveData from two UI-state inputs into the
 * product showcase label, the streaming mic icon and two content descriptions. A long of dirty
 * bits records what changed. The view-finder and capture-control setters set their own bits,
 * LiveData changes arrive through onFieldChange and set per-field bits, and invalidateAll sets a
 * bit that every mask contains. executeBindings takes and clears the bits under the lock, reads
 * only the LiveData whose masks match, re-registers each one in its local field slot, then applies
 * the values through BindingAdapters. The orientation and camera-settings inputs are stored but
 * drive no view.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters;

public class RecordingInfoBindingImpl extends RecordingInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map views to slots 5 through 11. Slots 0 through 4 have no entry here; they are the
        // five views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.port_anchor, 6);
        sViewsWithIds.put(R.id.land_anchor, 7);
        sViewsWithIds.put(R.id.reverse_land_anchor, 8);
        sViewsWithIds.put(R.id.info_container, 9);
        sViewsWithIds.put(R.id.recording_status, 10);
        sViewsWithIds.put(R.id.stream_status, 11);
    }

    public RecordingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 through 4 plus the seven id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RecordingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, one per observed LiveData: 0 showcase visible, 1 showcase
        // enabled, 2 streaming mute icon, 3 recording duration. Every index given to
        // updateLiveDataRegistration and handled by onFieldChange must stay within 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (jp.co.draratro.mc.camera.view.widget.TextTextureView) bindings[10]
            , (android.widget.Space) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (jp.co.draratro.mc.camera.view.widget.AutoSwapPortraitFrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (jp.co.draratro.mc.camera.view.widget.TextTextureView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            );
        // These five views come from the slots without an id entry; their tags are reset to null
        // once mapping has found them.
        this.productShowcase.setTag(null);
        this.recordingDurationLandscape.setTag(null);
        this.rootContainer.setTag(null);
        this.streamMicIcon.setTag(null);
        this.streamingDurationLandscape.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with the single bit 0x100, so the first pass reads
        // every LiveData and sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because every mask in executeBindings (0x121, 0x122, 0x128,
                // 0x184) contains 0x100, so a full invalidation runs every branch.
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
        // The ids here match the ones the setters notify with: 34 for the view-finder state and 9
        // for capture control. An unknown id leaves variableSet false, telling the caller the
        // variable does not belong to this layout.
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (34 == variableId) {
            setViewFinderUiState((jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else if (9 == variableId) {
            setCaptureControlUiState((jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        // Only stores the model. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads this field.
        this.mOrientationViewModel = OrientationViewModel;
    }
    @Override
    public void setViewFinderUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState ViewFinderUiState) {
        this.mViewFinderUiState = ViewFinderUiState;
        synchronized(this) {
            // Bit 0x20 is in masks 0x121, 0x122 and 0x128. A new view-finder state therefore
            // re-reads the showcase visible, showcase enabled and recording duration LiveData and
            // moves their registrations to the new object.
            mDirtyFlags |= 0x20L;
        }
        // Reports property 34, the same id setVariable routes to this setter, before asking for a
        // rebind.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        // Like the orientation setter, it stores the value without marking anything dirty.
        this.mCameraSettingsModel = CameraSettingsModel;
    }
    @Override
    public void setCaptureControlUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState CaptureControlUiState) {
        this.mCaptureControlUiState = CaptureControlUiState;
        synchronized(this) {
            // Bit 0x80 appears only in mask 0x184, so a new capture-control state re-reads just
            // the mute icon LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Any other slot returns
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewFinderUiStateIsProductShowcaseModeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewFinderUiStateIsProductShowcaseModeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCaptureControlUiStateStreamingAudioMuteIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewFinderUiStateRecordingDuration((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateIsProductShowcaseModeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewFinderUiStateIsProductShowcaseModeVisible, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, sets bit 0x1 and returns true so a
        // rebind follows; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateIsProductShowcaseModeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewFinderUiStateIsProductShowcaseModeEnabled, int fieldId) {
        // Same pattern with bit 0x2, which only mask 0x122 picks up, so just the showcase alpha is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptureControlUiStateStreamingAudioMuteIcon(androidx.lifecycle.LiveData<java.lang.Integer> CaptureControlUiStateStreamingAudioMuteIcon, int fieldId) {
        // Bit 0x4 is picked up only by mask 0x184, which updates the mic icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateRecordingDuration(androidx.lifecycle.LiveData<java.lang.String> ViewFinderUiStateRecordingDuration, int fieldId) {
        // Bit 0x8 is picked up only by mask 0x128, which refreshes both duration content
        // descriptions.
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
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change arriving during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState viewFinderUiState = mViewFinderUiState;
        androidx.lifecycle.LiveData<java.lang.String> viewFinderUiStateRecordingDuration = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewFinderUiStateIsProductShowcaseModeEnabled = null;
        boolean viewFinderUiStateIsProductShowcaseModeVisibleGetValueInvViewFinderUiStateIsProductShowcaseModeVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateIsProductShowcaseModeEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewFinderUiStateIsProductShowcaseModeVisible = null;
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        java.lang.String viewFinderUiStateRecordingDurationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> captureControlUiStateStreamingAudioMuteIcon = null;
        int androidxDatabindingViewDataBindingSafeUnboxCaptureControlUiStateStreamingAudioMuteIconGetValue1 = 0;

        // 0x12b is the union of 0x121, 0x122 and 0x128, so all view-finder reads are skipped
        // together when none of their inputs changed.
        if ((dirtyFlags & 0x12bL) != 0) {
            // Example: if only the showcase-visible LiveData fires, dirtyFlags is 0x1. ANDed with
            // 0x121 it is nonzero, while 0x122, 0x128 and 0x184 give zero, so only the label's
            // visibility is recomputed.
            if ((dirtyFlags & 0x121L) != 0) {
                    // read viewFinderUiState != null ? viewFinderUiState.isProductShowcaseModeVisible() : null
                    viewFinderUiStateIsProductShowcaseModeVisible = ((viewFinderUiState != null) ? viewFinderUiState.isProductShowcaseModeVisible() : null);
                    // Re-registering slot 0 moves the observer to the LiveData of the current
                    // state. When the state is null, the value unboxes to false, the negation
                    // gives true, and the label is set invisible.
                    updateLiveDataRegistration(0, viewFinderUiStateIsProductShowcaseModeVisible);

                    // read !safeUnbox(viewFinderUiState.isProductShowcaseModeVisible().getValue())
                    viewFinderUiStateIsProductShowcaseModeVisibleGetValueInvViewFinderUiStateIsProductShowcaseModeVisible = !androidx.databinding.ViewDataBinding.safeUnbox((viewFinderUiStateIsProductShowcaseModeVisible != null) ? viewFinderUiStateIsProductShowcaseModeVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x122L) != 0) {
                    // read viewFinderUiState != null ? viewFinderUiState.isProductShowcaseModeEnabled() : null
                    viewFinderUiStateIsProductShowcaseModeEnabled = ((viewFinderUiState != null) ? viewFinderUiState.isProductShowcaseModeEnabled() : null);
                    // A missing state or a null value unboxes to false, which later gives the
                    // label an alpha of 0.4.
                    updateLiveDataRegistration(1, viewFinderUiStateIsProductShowcaseModeEnabled);

                    // read safeUnbox(viewFinderUiState.isProductShowcaseModeEnabled().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateIsProductShowcaseModeEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewFinderUiStateIsProductShowcaseModeEnabled != null) ? viewFinderUiStateIsProductShowcaseModeEnabled.getValue() : null);
                    if (androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateIsProductShowcaseModeEnabledGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
            }
        }
        if ((dirtyFlags & 0x128L) != 0) {
                    // read viewFinderUiState != null ? viewFinderUiState.getRecordingDuration() : null
                    viewFinderUiStateRecordingDuration = ((viewFinderUiState != null) ? viewFinderUiState.getRecordingDuration() : null);
                    // With no view-finder state the duration string stays null, and null is what
                    // the content descriptions receive.
                    updateLiveDataRegistration(3, viewFinderUiStateRecordingDuration);

                    // read viewFinderUiState.getRecordingDuration().getValue()
                    viewFinderUiStateRecordingDurationGetValue = ((viewFinderUiStateRecordingDuration != null) ? viewFinderUiStateRecordingDuration.getValue() : null);
        }
        if ((dirtyFlags & 0x184L) != 0) {
                    // read captureControlUiState != null ? captureControlUiState.getStreamingAudioMuteIcon() : null
                    captureControlUiStateStreamingAudioMuteIcon = ((captureControlUiState != null) ? captureControlUiState.getStreamingAudioMuteIcon() : null);
                    // A missing state or null value unboxes to 0, and 0 is passed to
                    // setImageResource as the resource id.
                    updateLiveDataRegistration(2, captureControlUiStateStreamingAudioMuteIcon);

                    // read safeUnbox(captureControlUiState.getStreamingAudioMuteIcon().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxCaptureControlUiStateStreamingAudioMuteIconGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox((captureControlUiStateStreamingAudioMuteIcon != null) ? captureControlUiStateStreamingAudioMuteIcon.getValue() : null);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            // Example: enabled true gives alpha 1.0; false, null or a missing state gives 0.4.
            BindingAdapters.setAlpha(this.productShowcase, ((androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateIsProductShowcaseModeEnabledGetValue) ? (1.0f) : (0.4f)));
        }
        if ((dirtyFlags & 0x121L) != 0) {
            BindingAdapters.setInvisible(this.productShowcase, viewFinderUiStateIsProductShowcaseModeVisibleGetValueInvViewFinderUiStateIsProductShowcaseModeVisible);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            // Content descriptions are set only when getBuildSdkInt() is at least 4; both
            // landscape duration containers get the same string.
            if (getBuildSdkInt() >= 4) {
                this.recordingDurationLandscape.setContentDescription(viewFinderUiStateRecordingDurationGetValue);
                this.streamingDurationLandscape.setContentDescription(viewFinderUiStateRecordingDurationGetValue);
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {
            BindingAdapters.setImageResource(this.streamMicIcon, androidxDatabindingViewDataBindingSafeUnboxCaptureControlUiStateStreamingAudioMuteIconGetValue1);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x100 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
