/*
 * Binds a layout whose root is a FrameLayout holding a ViewStub, and wraps the stub in a
 * ViewStubProxy so that a binding for the stub's layout can be created when it inflates.
 * Construction maps the views, tags the root and schedules a first rebind. executeBindings then
 * clears the dirty state and forwards execution to the stub's binding, if there is one. The layout
 * has no variables or observed fields, so the only dirty bit is the one invalidateAll sets.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.R;

public class PreviewOverlayHintTextViewBindingImpl extends PreviewOverlayHintTextViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The stub gets binding index 1 and index 0 is the root, which is why mapBindings is sized
        // for 2.
        sViewsWithIds.put(R.id.right_hint_text_container_sub, 1);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PreviewOverlayHintTextViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PreviewOverlayHintTextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            );
        this.previewHintTextViewContainer.setTag(null);
        // Gives the proxy this binding as its parent, which the proxy uses when the stub inflates
        // and creates its own binding.
        this.rightHintTextContainerSub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // the stub's binding only exists once it has been inflated
        if (rightHintTextContainerSub.getBinding() != null) {
            executeBindingsOn(rightHintTextContainerSub.getBinding());
        }
    }
}
