/*
 * Concrete binding for the mf slider layout. It maps the root constraint layout, the anchor by id
 * and the included slider layout, and registers the included binding as a child. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the child, so the two
 * rebind and observe as one. The ProModeCommonUiState variable is stored, but executeBindings
 * never reads it.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.R;

public class ProModeMfSliderBindingImpl extends ProModeMfSliderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root (index 0) includes fragment_pro_mode_mf_slider, whose binding goes to index 1,
        // and the anchor takes index 2, so mapBindings is sized 3.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_pro_mode_mf_slider"},
            new int[] {1},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_mf_slider});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mf_anchor, 2);
    }
    @NonNull
    private final jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ProModeMfSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProModeMfSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[2]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeMfSliderBinding) bindings[1]
            );
        this.mboundView0 = (jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the child's parent, so rebind requests from the included slider run
        // through this binding's pass.
        setContainedBinding(this.mfSlider);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and 0x1 is taken by changes reported for the
                // included binding in slot 0.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, otherwise its own bindings would stay stale on a full
        // refresh.
        mfSlider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mfSlider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mProModeCommonUiState = ProModeCommonUiState;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included slider's LiveData observers follow the same lifecycle.
        mfSlider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMfSlider((jp.co.draratro.mc.camera.databinding.FragmentProModeMfSliderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMfSlider(jp.co.draratro.mc.camera.databinding.FragmentProModeMfSliderBinding MfSlider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass; the local flags are cleared first
        // because nothing else here depends on them.
        executeBindingsOn(mfSlider);
    }
}
