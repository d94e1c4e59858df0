/*
 * Wires a ConstraintLayout root to eight included slider layouts and keeps them in step. The
 * constructor maps the inflated tree into nine slots, hands slots 1 to 8 to the base class,
 * registers each slider as a child and then invalidates everything. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each fan out from this binding to all
 * eight sliders, so the sliders are refreshed, queried and tied to a lifecycle through this
 * object. The four variable setters only store their references; none of them marks a flag or asks
 * for a rebind.
 */
package jp.co.draratro.mc.camera.databinding;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ViewLensBindingImpl extends ViewLensBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes the included layouts under the root at index 0. There are nine slots in all,
        // and slots 1 to 8 are each filled by an inflated view_lens_slider layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_lens_slider", "view_lens_slider", "view_lens_slider", "view_lens_slider", "view_lens_slider", "view_lens_slider", "view_lens_slider", "view_lens_slider"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8},
            new int[] {jp.co.draratro.mc.camera.R.layout.view_lens_slider, jp.co.draratro.mc.camera.R.layout.view_lens_slider, jp.co.draratro.mc.camera.R.layout.view_lens_slider, jp.co.draratro.mc.camera.R.layout.view_lens_slider, jp.co.draratro.mc.camera.R.layout.view_lens_slider, jp.co.draratro.mc.camera.R.layout.view_lens_slider, jp.co.draratro.mc.camera.R.layout.view_lens_slider, jp.co.draratro.mc.camera.R.layout.view_lens_slider});
        // No view here is bound by id alone, so the id table stays null and mapBindings fills only
        // the root and the included slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewLensBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 9: index 0 is the root ConstraintLayout and indexes 1 to
        // 8 hold the slider bindings described by sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewLensBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding observes nothing itself. The slider
        // slots are passed in the order 8, 6, 7, 1, 2, 3, 5, 4, so changing this order changes
        // which slider field holds which included layout.
        super(bindingComponent, root, 0
            , (jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) bindings[8]
            , (jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) bindings[6]
            , (jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) bindings[7]
            , (jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) bindings[1]
            , (jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) bindings[2]
            , (jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) bindings[3]
            , (jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) bindings[5]
            , (jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) bindings[4]
            );
        // Marks each slider as a child of this binding. This must run after the base constructor
        // has assigned the slider fields, because before that these references would be null.
        setContainedBinding(this.sliderUwide);
        setContainedBinding(this.sliderUwidePhysical);
        setContainedBinding(this.sliderWide);
        setContainedBinding(this.sliderWidePhysical);
        setContainedBinding(this.sliderWideHybridZoom);
        setContainedBinding(this.sliderTele);
        setContainedBinding(this.sliderTelePhysical);
        setContainedBinding(this.sliderSuperTele);
        // Slot 0 is the root. Its own tag is cleared, and setRootTag then marks the root as owned
        // by this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every flag with the single invalidate-all bit 0x10 (flag 4) under the
                // lock, then invalidates each slider in turn and finally schedules one rebind for
                // this binding.
                mDirtyFlags = 0x10L;
        }
        sliderUwide.invalidateAll();
        sliderUwidePhysical.invalidateAll();
        sliderWide.invalidateAll();
        sliderWidePhysical.invalidateAll();
        sliderWideHybridZoom.invalidateAll();
        sliderTele.invalidateAll();
        sliderTelePhysical.invalidateAll();
        sliderSuperTele.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, under the lock. The sliders are then
            // asked in declared order, and the first one with work pending ends the scan with
            // true; the result is false only when this binding and all eight sliders are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sliderUwide.hasPendingBindings()) {
            return true;
        }
        if (sliderUwidePhysical.hasPendingBindings()) {
            return true;
        }
        if (sliderWide.hasPendingBindings()) {
            return true;
        }
        if (sliderWidePhysical.hasPendingBindings()) {
            return true;
        }
        if (sliderWideHybridZoom.hasPendingBindings()) {
            return true;
        }
        if (sliderTele.hasPendingBindings()) {
            return true;
        }
        if (sliderTelePhysical.hasPendingBindings()) {
            return true;
        }
        if (sliderSuperTele.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the id against the four known variables and casts to the expected type, so an
        // object of the wrong type throws ClassCastException. Unknown ids return false, which
        // tells the caller the variable does not belong to this layout.
        if (BR.cameraSettingsModel == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else if (BR.cameraStatusModel == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else if (BR.lensUiState == variableId) {
            setLensUiState((jp.co.draratro.mc.camera.view.uistate.LensUiState) variable);
        }
        else if (BR.orientationViewModel == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only. No dirty flag, property notice or rebind follows, so the views do
     * not change from this call alone.
     */
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
    }
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
    }
    public void setLensUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.LensUiState LensUiState) {
        this.mLensUiState = LensUiState;
    }
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner goes to every slider, so the LiveData they register is observed under one
        // lifecycle. A null owner is passed along to all of them too.
        super.setLifecycleOwner(lifecycleOwner);
        sliderUwide.setLifecycleOwner(lifecycleOwner);
        sliderUwidePhysical.setLifecycleOwner(lifecycleOwner);
        sliderWide.setLifecycleOwner(lifecycleOwner);
        sliderWidePhysical.setLifecycleOwner(lifecycleOwner);
        sliderWideHybridZoom.setLifecycleOwner(lifecycleOwner);
        sliderTele.setLifecycleOwner(lifecycleOwner);
        sliderTelePhysical.setLifecycleOwner(lifecycleOwner);
        sliderSuperTele.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered here, so no change ever
        // claims a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change arriving during the pass
            // sets a fresh bit for the next pass. Each slider then runs its own pending bindings
            // through executeBindingsOn.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(sliderUwide);
        executeBindingsOn(sliderUwidePhysical);
        executeBindingsOn(sliderWide);
        executeBindingsOn(sliderWidePhysical);
        executeBindingsOn(sliderWideHybridZoom);
        executeBindingsOn(sliderTele);
        executeBindingsOn(sliderTelePhysical);
        executeBindingsOn(sliderSuperTele);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cameraSettingsModel
        flag 1 (0x2L): cameraStatusModel
        flag 2 (0x3L): lensUiState
        flag 3 (0x4L): orientationViewModel
        flag 4 (0x5L): null
    flag mapping end*/
    //end
}
