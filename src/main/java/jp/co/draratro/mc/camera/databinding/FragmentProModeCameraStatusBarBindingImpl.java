/*
 * Concrete binding for the status bar layout. Its constructor resolves the root and eleven
 * id-bearing views into one array in a single pass, hands them to the abstract parent, tags the
 * root and marks itself dirty. With no variables or observed fields, the dirty flag is the only
 * state. invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the instance lock.
 */
package jp.co.draratro.mc.camera.databinding;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentProModeCameraStatusBarBindingImpl extends FragmentProModeCameraStatusBarBinding  {

    /**
     * The layout includes no other layouts, so this table stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the bindings array. Slot 0 holds the root LinearLayout, so
        // the ids take slots 1 to 11 and the array needs 12 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ev, 1);
        sViewsWithIds.put(R.id.ev_underline, 2);
        sViewsWithIds.put(R.id.f_number, 3);
        sViewsWithIds.put(R.id.focus_status, 4);
        sViewsWithIds.put(R.id.iso, 5);
        sViewsWithIds.put(R.id.iso_underline, 6);
        sViewsWithIds.put(R.id.label_ev, 7);
        sViewsWithIds.put(R.id.label_iso, 8);
        sViewsWithIds.put(R.id.label_ss, 9);
        sViewsWithIds.put(R.id.ss, 10);
        sViewsWithIds.put(R.id.ss_underline, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentProModeCameraStatusBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-element array from the root's hierarchy using the id-to-slot
        // table, and the private constructor then reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProModeCameraStatusBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indices must match the slot table: for example, R.id.ss is slot 10 and becomes the
        // ss field. A mismatch would hand the wrong view to a field or fail the cast.
        super(bindingComponent, root, 0
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[5]
            , (android.view.View) bindings[6]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[7]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[8]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[9]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can then link the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses, so setting it marks the whole layout
                // for rebinding before requestRebind schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a bind is still due. The read takes the same lock as the
            // writers.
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


    /**
     * The parent was given zero local fields, so no observable reports here and the method returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a flag set by invalidateAll after
        // this point is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
