/*
 * Concrete binding for the basic-mode main layout. Two static tables describe how mapBindings
 * fills a 15-slot array: slot 0 for the root, slots 1 to 8 for included sub-layouts, and slots 9
 * to 14 for views found by id. The constructor hands these slots to the parent class, then links
 * every include as a contained binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then on the eight children in field order, so one
 * rebind pass covers the whole tree. The layout declares no variables of its own.
 */
package jp.co.draratro.mc.camera.databinding;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentBasicModeMainBindingImpl extends FragmentBasicModeMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three arrays line up by position. setIncludes(0, …) places all eight includes under
        // slot 0, and the third to fifth entries all name fragment_basic_mode_seamless yet land in
        // slots 3, 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"fragment_basic_mode_top_pane", "view_lens", "fragment_basic_mode_seamless", "fragment_basic_mode_seamless", "fragment_basic_mode_seamless", "zoom_hint_text", "fragment_basic_mode_bottom_pane", "fragment_basic_mode_right_pane_capture"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_top_pane, jp.co.draratro.mc.camera.R.layout.view_lens, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_seamless, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_seamless, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_seamless, jp.co.draratro.mc.camera.R.layout.zoom_hint_text, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_bottom_pane, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_right_pane_capture});
        // Maps view ids without binding expressions to slots. For example, live_chat goes to slot
        // 12, which the constructor casts to LinearLayout and passes on as liveChat.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.streaming_quick_setting_panel, 9);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.streaming_connect_mode_quick_setting, 10);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.streaming_destination, 11);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.live_chat, 12);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.live_chat_disabled_message, 13);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.live_chat_list, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBasicModeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 must cover every index in both tables, 0 through 14. Otherwise mapBindings
        // cannot store the higher slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentBasicModeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order. A change to the index tables has to be mirrored here, or a
        // slot would be cast to the wrong type or reach the wrong field.
        super(bindingComponent, root, 0
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeTopPaneBinding) bindings[1]
            , (jp.co.draratro.mc.camera.databinding.ViewLensBinding) bindings[2]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding) bindings[3]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding) bindings[4]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding) bindings[5]
            , (jp.co.draratro.mc.camera.databinding.ZoomHintTextBinding) bindings[6]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeBottomPaneBinding) bindings[7]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeRightPaneCaptureBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each child to this binding, so a rebind requested by a child is routed to the
        // parent and runs as part of its executeBindings.
        setContainedBinding(this.topPane);
        setContainedBinding(this.lens);
        setContainedBinding(this.seamlessLens);
        setContainedBinding(this.seamlessLensBokeh);
        setContainedBinding(this.seamlessLensVideoMfHdr);
        setContainedBinding(this.zoomHintText);
        setContainedBinding(this.bottomPane);
        setContainedBinding(this.rightPane);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Own flags and all children are invalidated before the single requestRebind, so
                // one pass rebinds everything.
                mDirtyFlags = 0x1L;
        }
        topPane.invalidateAll();
        lens.invalidateAll();
        seamlessLens.invalidateAll();
        seamlessLensBokeh.invalidateAll();
        seamlessLensVideoMfHdr.invalidateAll();
        zoomHintText.invalidateAll();
        bottomPane.invalidateAll();
        rightPane.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, then each child in field order, stopping at the first one
        // with pending work. For example, if only rightPane has work, the seven earlier checks
        // fail and the last returns true.
        if (topPane.hasPendingBindings()) {
            return true;
        }
        if (lens.hasPendingBindings()) {
            return true;
        }
        if (seamlessLens.hasPendingBindings()) {
            return true;
        }
        if (seamlessLensBokeh.hasPendingBindings()) {
            return true;
        }
        if (seamlessLensVideoMfHdr.hasPendingBindings()) {
            return true;
        }
        if (zoomHintText.hasPendingBindings()) {
            return true;
        }
        if (bottomPane.hasPendingBindings()) {
            return true;
        }
        if (rightPane.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so nothing is stored. The result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every include, so LiveData observed inside a child follows the
        // parent's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topPane.setLifecycleOwner(lifecycleOwner);
        lens.setLifecycleOwner(lifecycleOwner);
        seamlessLens.setLifecycleOwner(lifecycleOwner);
        seamlessLensBokeh.setLifecycleOwner(lifecycleOwner);
        seamlessLensVideoMfHdr.setLifecycleOwner(lifecycleOwner);
        zoomHintText.setLifecycleOwner(lifecycleOwner);
        bottomPane.setLifecycleOwner(lifecycleOwner);
        rightPane.setLifecycleOwner(lifecycleOwner);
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
        synchronized(this) {
            // Flags are swapped under the lock shared with invalidateAll and hasPendingBindings
            // before the children are run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child's pending bindings are executed in field order once this binding's own flags
        // are cleared.
        executeBindingsOn(topPane);
        executeBindingsOn(lens);
        executeBindingsOn(seamlessLens);
        executeBindingsOn(seamlessLensBokeh);
        executeBindingsOn(seamlessLensVideoMfHdr);
        executeBindingsOn(zoomHintText);
        executeBindingsOn(bottomPane);
        executeBindingsOn(rightPane);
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
