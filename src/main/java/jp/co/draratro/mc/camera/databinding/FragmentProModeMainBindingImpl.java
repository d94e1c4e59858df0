/*
 * Binds the pro-mode main screen layout to one ProModeCommonUiState object and drives the
 * visibility of eight included sub-layouts from that object's Boolean LiveData fields. The
 * constructor maps the inflated view tree into 25 slots and hands them to the superclass. It then
 * adopts eighteen included child bindings and marks everything dirty. Changes reach this class in
 * three ways: through setProModeCommonUiState, through onFieldChange when an observed LiveData or
 * child changes, and through invalidateAll. Each of these ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings later takes those bits, applies only the visibility updates whose
 * masks match, and then runs every child's pending bindings.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

/**
 * The view fields, child bindings and mProModeCommonUiState used here are declared in
 * FragmentProModeMainBinding. This class adds the dirty-bit bookkeeping and the
 * LiveData-to-visibility wiring.
 */
public class FragmentProModeMainBindingImpl extends FragmentProModeMainBinding {

    /**
     * Records which layouts are included inside which parent slot, so mapBindings can inflate-bind
     * them as child bindings rather than plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their fixed slot in the bindings array, so
     * mapBindings can still return them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 25 to match the bindings array that mapBindings is asked to fill in the public
        // constructor; slots run from 0 to 24.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Includes whose parent is slot 0, the root CustomConstraintLayout. The three parallel
        // arrays must stay aligned: the name, target slot and layout resource at position i
        // describe one include, so here "fragment_pro_mode_top_pane" lands in slot 2.
        sIncludes.setIncludes(0,
            new String[] {"fragment_pro_mode_top_pane", "pro_mode_mf_slider", "pro_mode_zoom_icon", "zoom_hint_text", "view_lens", "pro_mode_focus_zoom_container", "fragment_pro_mode_control_ss_iso_ev", "fragment_basic_mode_indicator", "fragment_basic_mode_finder_items", "fragment_basic_mode_seamless", "fragment_pro_mode_bottom_area", "fragment_pro_mode_fn_area", "fragment_pro_mode_options_dial", "fragment_pro_mode_fn_submenu_wb", "fragment_pro_mode_capturing_mode_list", "fragment_pro_mode_capturing_mode_info_list", "pro_mode_first_in_dialog"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 16, 17, 18, 19},
            new int[] {R.layout.fragment_pro_mode_top_pane, R.layout.pro_mode_mf_slider, R.layout.pro_mode_zoom_icon, R.layout.zoom_hint_text, R.layout.view_lens, R.layout.pro_mode_focus_zoom_container, R.layout.fragment_pro_mode_control_ss_iso_ev, R.layout.fragment_basic_mode_indicator, R.layout.fragment_basic_mode_finder_items, R.layout.fragment_basic_mode_seamless, R.layout.fragment_pro_mode_bottom_area, R.layout.fragment_pro_mode_fn_area, R.layout.fragment_pro_mode_options_dial, R.layout.fragment_pro_mode_fn_submenu_wb, R.layout.fragment_pro_mode_capturing_mode_list, R.layout.fragment_pro_mode_capturing_mode_info_list, R.layout.pro_mode_first_in_dialog});
        // The single include nested in slot 1, the FitDisplayOrientationFrameLayout, rather than
        // in the root. Its visibility is therefore governed by that frame, which executeBindings
        // shows or hides from isFocusMagMenuOpened.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_menu_focus_magnification"},
            new int[] {13},
            new int[] {R.layout.fragment_menu_focus_magnification});
        // Slots 20 to 24 follow directly after the last include slot (19), so no two entries in
        // the bindings array collide.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_3_4, 20);
        sViewsWithIds.put(R.id.finder_space_2_3, 21);
        sViewsWithIds.put(R.id.finder_space_3_4, 22);
        sViewsWithIds.put(R.id.finder_space_9_16, 23);
        sViewsWithIds.put(R.id.pro_mode_focus_zoom_container_anchor, 24);
    }

    /**
     * Bit set of pending work. Bits 0 to 25 mirror the local field ids handled in onFieldChange,
     * bit 26 (0x4000000) means the state variable was replaced, and bit 27 (0x8000000) means
     * invalidate everything. It starts at -1, with all bits set, and invalidateAll in the
     * constructor narrows it to bit 27 alone. All reads and writes happen under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: lets mapBindings walk the inflated root and fill a 25-element array
     * before the private constructor casts its slots into typed fields.
     */
    public FragmentProModeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. Each cast below must match the type that mapBindings placed in
     * that slot, or construction fails with a ClassCastException.
     */
    private FragmentProModeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 26 passed to the superclass is the count of local field ids this binding can
        // observe. It must cover every case in onFieldChange, which runs from 0 to 25, or
        // registering the higher ids would overflow the superclass's listener table.
        super(bindingComponent, root, 26
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeBottomAreaBinding) bindings[12]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeControlSsIsoEvBinding) bindings[8]
            , (android.widget.Space) bindings[21]
            , (android.widget.Space) bindings[22]
            , (android.widget.Space) bindings[23]
            , (jp.co.draratro.mc.camera.view.widget.FitDisplayOrientationFrameLayout) bindings[1]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeFnAreaBinding) bindings[14]
            , (jp.co.draratro.mc.camera.databinding.FragmentMenuFocusMagnificationBinding) bindings[13]
            , (jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout) bindings[0]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeOptionsDialBinding) bindings[15]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeListBinding) bindings[17]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeInfoListBinding) bindings[18]
            , (jp.co.draratro.mc.camera.databinding.ProModeFirstInDialogBinding) bindings[19]
            , (jp.co.draratro.mc.camera.databinding.ProModeFocusZoomContainerBinding) bindings[7]
            , (android.widget.Space) bindings[24]
            , (jp.co.draratro.mc.camera.databinding.ViewLensBinding) bindings[6]
            , (jp.co.draratro.mc.camera.databinding.ProModeMfSliderBinding) bindings[3]
            , (jp.co.draratro.mc.camera.databinding.ZoomHintTextBinding) bindings[5]
            , (jp.co.draratro.mc.camera.databinding.ProModeZoomIconBinding) bindings[4]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeFinderItemsBinding) bindings[10]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeIndicatorBinding) bindings[9]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding) bindings[11]
            , (android.widget.Space) bindings[20]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeTopPaneBinding) bindings[2]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbBinding) bindings[16]
            );
        // Adopting each child binding makes it report its rebind requests to this binding instead
        // of scheduling its own. That keeps the whole tree updating in one pass from
        // executeBindings.
        setContainedBinding(this.bottomArea);
        setContainedBinding(this.bottomMainDial);
        // Clears the marker tag that mapBindings used to locate this view, so the tag does not
        // remain on the live view.
        this.fitDisplay.setTag(null);
        setContainedBinding(this.fnArea);
        setContainedBinding(this.focusMagMenu);
        // Same tag cleanup for the root container in slot 0.
        this.frameContainer.setTag(null);
        setContainedBinding(this.popUpSubmenu);
        setContainedBinding(this.proModeCapturingModeMenu);
        setContainedBinding(this.proModeCapturingModeMenuInfo);
        setContainedBinding(this.proModeFirstInDialog);
        setContainedBinding(this.proModeFocusZoomContainer);
        setContainedBinding(this.proModeLens);
        setContainedBinding(this.proModeMfSlider);
        setContainedBinding(this.proModeZoomHintText);
        setContainedBinding(this.proModeZoomIcon);
        setContainedBinding(this.quickRecordFinderOverlay);
        setContainedBinding(this.quickRecordIndicator);
        setContainedBinding(this.quickRecordSeamlessLens);
        setContainedBinding(this.topPane);
        setContainedBinding(this.wbFnSubmenu);
        // Associates the root view with this binding so that a lookup from the root view returns
        // this instance.
        setRootTag(root);
        // Must come last, after every child is adopted and tagged, because it calls into each
        // child and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this binding and every child binding.
     */
    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops any finer bits already pending. That is harmless,
        // because bit 27 is included in every mask executeBindings tests, so every visibility
        // update runs anyway.
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        // Children are invalidated one by one because their dirty state is separate from this
        // binding's flags. They are visited in the same order used everywhere else in the class.
        topPane.invalidateAll();
        proModeMfSlider.invalidateAll();
        proModeZoomIcon.invalidateAll();
        proModeZoomHintText.invalidateAll();
        proModeLens.invalidateAll();
        proModeFocusZoomContainer.invalidateAll();
        bottomMainDial.invalidateAll();
        quickRecordIndicator.invalidateAll();
        quickRecordFinderOverlay.invalidateAll();
        quickRecordSeamlessLens.invalidateAll();
        bottomArea.invalidateAll();
        focusMagMenu.invalidateAll();
        fnArea.invalidateAll();
        popUpSubmenu.invalidateAll();
        wbFnSubmenu.invalidateAll();
        proModeCapturingModeMenu.invalidateAll();
        proModeCapturingModeMenuInfo.invalidateAll();
        proModeFirstInDialog.invalidateAll();
        // A single rebind request covers this binding and, through containment, the children just
        // invalidated.
        requestRebind();
    }

    /**
     * Reports true as soon as any own bit or any child has work pending, checking this binding
     * first and then children in a fixed order with short-circuit returns.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked. Child checks run outside the lock so no child is queried
        // while this object's monitor is held.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topPane.hasPendingBindings()) {
            return true;
        }
        if (proModeMfSlider.hasPendingBindings()) {
            return true;
        }
        if (proModeZoomIcon.hasPendingBindings()) {
            return true;
        }
        if (proModeZoomHintText.hasPendingBindings()) {
            return true;
        }
        if (proModeLens.hasPendingBindings()) {
            return true;
        }
        if (proModeFocusZoomContainer.hasPendingBindings()) {
            return true;
        }
        if (bottomMainDial.hasPendingBindings()) {
            return true;
        }
        if (quickRecordIndicator.hasPendingBindings()) {
            return true;
        }
        if (quickRecordFinderOverlay.hasPendingBindings()) {
            return true;
        }
        if (quickRecordSeamlessLens.hasPendingBindings()) {
            return true;
        }
        if (bottomArea.hasPendingBindings()) {
            return true;
        }
        if (focusMagMenu.hasPendingBindings()) {
            return true;
        }
        if (fnArea.hasPendingBindings()) {
            return true;
        }
        if (popUpSubmenu.hasPendingBindings()) {
            return true;
        }
        if (wbFnSubmenu.hasPendingBindings()) {
            return true;
        }
        if (proModeCapturingModeMenu.hasPendingBindings()) {
            return true;
        }
        if (proModeCapturingModeMenuInfo.hasPendingBindings()) {
            return true;
        }
        if (proModeFirstInDialog.hasPendingBindings()) {
            return true;
        }
        // Reached only when mDirtyFlags is zero and all eighteen children are clean.
        return false;
    }

    /**
     * Generic setter used by layout inflation and by callers holding only the variable id. Returns
     * whether the id was recognised.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the only variable id this binding accepts; it is also the id
        // setProModeCommonUiState passes to notifyPropertyChanged. A value of the wrong type for
        // this id throws ClassCastException at the cast.
        if (21 == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else {
            // Unknown ids change nothing and return false, so a caller can try this binding and
            // fall back elsewhere.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the state object that every visibility binding reads from. Null is accepted:
     * executeBindings then treats every LiveData as null, which safeUnbox turns into false.
     */
    @Override
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        // The field is written before the dirty bit is set, so a rebind triggered by the bit
        // always sees the new object.
        this.mProModeCommonUiState = ProModeCommonUiState;
        synchronized(this) {
            // Bit 26 appears in every per-field mask in executeBindings, so swapping the state
            // object re-reads all eight LiveData fields and re-registers observers on the new
            // object's instances.
            mDirtyFlags |= 0x4000000L;
        }
        // Notifies observers of this binding that variable 21 changed.
        notifyPropertyChanged(21);
        // Schedules executeBindings instead of running it inline, so several setter calls in a row
        // coalesce into one bind pass.
        super.requestRebind();
    }

    /**
     * LiveData observation in this binding and its children only works with a lifecycle owner, so
     * the owner is handed down to every child as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Sets the owner on this binding first, so the eight LiveData registrations made in
        // executeBindings observe with it.
        super.setLifecycleOwner(lifecycleOwner);
        topPane.setLifecycleOwner(lifecycleOwner);
        proModeMfSlider.setLifecycleOwner(lifecycleOwner);
        proModeZoomIcon.setLifecycleOwner(lifecycleOwner);
        proModeZoomHintText.setLifecycleOwner(lifecycleOwner);
        proModeLens.setLifecycleOwner(lifecycleOwner);
        proModeFocusZoomContainer.setLifecycleOwner(lifecycleOwner);
        bottomMainDial.setLifecycleOwner(lifecycleOwner);
        quickRecordIndicator.setLifecycleOwner(lifecycleOwner);
        quickRecordFinderOverlay.setLifecycleOwner(lifecycleOwner);
        quickRecordSeamlessLens.setLifecycleOwner(lifecycleOwner);
        bottomArea.setLifecycleOwner(lifecycleOwner);
        focusMagMenu.setLifecycleOwner(lifecycleOwner);
        fnArea.setLifecycleOwner(lifecycleOwner);
        popUpSubmenu.setLifecycleOwner(lifecycleOwner);
        wbFnSubmenu.setLifecycleOwner(lifecycleOwner);
        proModeCapturingModeMenu.setLifecycleOwner(lifecycleOwner);
        proModeCapturingModeMenuInfo.setLifecycleOwner(lifecycleOwner);
        proModeFirstInDialog.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change notification for one of the 26 observed local fields to the handler that
     * marks its dirty bit. The returned value tells the superclass whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the local field id given to updateLiveDataRegistration or assigned
        // to a contained child. Handler k sets bit 1<<k, so case 18 sets 0x40000, which is the
        // bottomAreaVisible bit tested in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeQuickRecordFinderOverlay((jp.co.draratro.mc.camera.databinding.FragmentBasicModeFinderItemsBinding) object, fieldId);
            case 1 :
                return onChangeProModeCommonUiStateBottomMainDialVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFnArea((jp.co.draratro.mc.camera.databinding.FragmentProModeFnAreaBinding) object, fieldId);
            case 3 :
                return onChangeTopPane((jp.co.draratro.mc.camera.databinding.FragmentProModeTopPaneBinding) object, fieldId);
            case 4 :
                return onChangeProModeCommonUiStateIsFocusMagMenuOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeProModeCommonUiStateIsWbSubmenuOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeProModeLens((jp.co.draratro.mc.camera.databinding.ViewLensBinding) object, fieldId);
            case 7 :
                return onChangeProModeMfSlider((jp.co.draratro.mc.camera.databinding.ProModeMfSliderBinding) object, fieldId);
            case 8 :
                return onChangeProModeCommonUiStateMfSliderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeBottomMainDial((jp.co.draratro.mc.camera.databinding.FragmentProModeControlSsIsoEvBinding) object, fieldId);
            case 10 :
                return onChangeProModeCapturingModeMenuInfo((jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeInfoListBinding) object, fieldId);
            case 11 :
                return onChangeQuickRecordIndicator((jp.co.draratro.mc.camera.databinding.FragmentBasicModeIndicatorBinding) object, fieldId);
            case 12 :
                return onChangeWbFnSubmenu((jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbBinding) object, fieldId);
            case 13 :
                return onChangePopUpSubmenu((jp.co.draratro.mc.camera.databinding.FragmentProModeOptionsDialBinding) object, fieldId);
            case 14 :
                return onChangeProModeZoomIcon((jp.co.draratro.mc.camera.databinding.ProModeZoomIconBinding) object, fieldId);
            case 15 :
                return onChangeFocusMagMenu((jp.co.draratro.mc.camera.databinding.FragmentMenuFocusMagnificationBinding) object, fieldId);
            case 16 :
                return onChangeProModeCommonUiStateLensVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeProModeZoomHintText((jp.co.draratro.mc.camera.databinding.ZoomHintTextBinding) object, fieldId);
            case 18 :
                return onChangeProModeCommonUiStateBottomAreaVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeProModeFocusZoomContainer((jp.co.draratro.mc.camera.databinding.ProModeFocusZoomContainerBinding) object, fieldId);
            case 20 :
                return onChangeQuickRecordSeamlessLens((jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding) object, fieldId);
            case 21 :
                return onChangeProModeCommonUiStateFnAreaVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeProModeCapturingModeMenu((jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeListBinding) object, fieldId);
            case 23 :
                return onChangeProModeFirstInDialog((jp.co.draratro.mc.camera.databinding.ProModeFirstInDialogBinding) object, fieldId);
            case 24 :
                return onChangeProModeCommonUiStateIsFnSubMenuVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeBottomArea((jp.co.draratro.mc.camera.databinding.FragmentProModeBottomAreaBinding) object, fieldId);
        }
        // An id outside 0 to 25 is ignored and triggers no rebind.
        return false;
    }
    /**
     * Handles a change reported by the finder-items child binding in slot 0.
     */
    private boolean onChangeQuickRecordFinderOverlay(jp.co.draratro.mc.camera.databinding.FragmentBasicModeFinderItemsBinding QuickRecordFinderOverlay, int fieldId) {
        // Only fieldId 0, the whole-object change, is acted on. Finer property ids from the child
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 belongs to no mask tested in executeBindings. It only keeps
                    // hasPendingBindings true until the next bind clears the flags.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called when the bottomMainDialVisible LiveData emits. Its bit 0x2 is part of mask 0xc000002
     * in executeBindings.
     */
    private boolean onChangeProModeCommonUiStateBottomMainDialVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateBottomMainDialVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting the bit and returning true makes the superclass request a rebind,
                    // which re-reads only this field and updates only bottomMainDial's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFnArea(jp.co.draratro.mc.camera.databinding.FragmentProModeFnAreaBinding FnArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopPane(jp.co.draratro.mc.camera.databinding.FragmentProModeTopPaneBinding TopPane, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The isFocusMagMenuOpened LiveData maps to bit 0x10 (local id 4). executeBindings uses it to
     * show or hide the fitDisplay frame, not the menu binding itself.
     */
    private boolean onChangeProModeCommonUiStateIsFocusMagMenuOpened(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsFocusMagMenuOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The isWbSubmenuOpened LiveData maps to bit 0x20 (local id 5), which controls wbFnSubmenu's
     * root visibility.
     */
    private boolean onChangeProModeCommonUiStateIsWbSubmenuOpened(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsWbSubmenuOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeLens(jp.co.draratro.mc.camera.databinding.ViewLensBinding ProModeLens, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeMfSlider(jp.co.draratro.mc.camera.databinding.ProModeMfSliderBinding ProModeMfSlider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The mfSliderVisible LiveData maps to bit 0x100 (local id 8), which controls
     * proModeMfSlider's root visibility.
     */
    private boolean onChangeProModeCommonUiStateMfSliderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateMfSliderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomMainDial(jp.co.draratro.mc.camera.databinding.FragmentProModeControlSsIsoEvBinding BottomMainDial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCapturingModeMenuInfo(jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeInfoListBinding ProModeCapturingModeMenuInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickRecordIndicator(jp.co.draratro.mc.camera.databinding.FragmentBasicModeIndicatorBinding QuickRecordIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWbFnSubmenu(jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbBinding WbFnSubmenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopUpSubmenu(jp.co.draratro.mc.camera.databinding.FragmentProModeOptionsDialBinding PopUpSubmenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeZoomIcon(jp.co.draratro.mc.camera.databinding.ProModeZoomIconBinding ProModeZoomIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFocusMagMenu(jp.co.draratro.mc.camera.databinding.FragmentMenuFocusMagnificationBinding FocusMagMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The lensVisible LiveData maps to bit 0x10000 (local id 16). It is the only field applied
     * inverted, through setInvisible.
     */
    private boolean onChangeProModeCommonUiStateLensVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateLensVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeZoomHintText(jp.co.draratro.mc.camera.databinding.ZoomHintTextBinding ProModeZoomHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bottomAreaVisible LiveData maps to bit 0x40000 (local id 18).
     */
    private boolean onChangeProModeCommonUiStateBottomAreaVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateBottomAreaVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeFocusZoomContainer(jp.co.draratro.mc.camera.databinding.ProModeFocusZoomContainerBinding ProModeFocusZoomContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickRecordSeamlessLens(jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding QuickRecordSeamlessLens, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The fnAreaVisible LiveData maps to bit 0x200000 (local id 21).
     */
    private boolean onChangeProModeCommonUiStateFnAreaVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateFnAreaVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCapturingModeMenu(jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeListBinding ProModeCapturingModeMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeFirstInDialog(jp.co.draratro.mc.camera.databinding.ProModeFirstInDialogBinding ProModeFirstInDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The isFnSubMenuVisible LiveData maps to bit 0x1000000 (local id 24). executeBindings uses it
     * for popUpSubmenu's visibility, not for wbFnSubmenu.
     */
    private boolean onChangeProModeCommonUiStateIsFnSubMenuVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsFnSubMenuVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomArea(jp.co.draratro.mc.camera.databinding.FragmentProModeBottomAreaBinding BottomArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in three stages: take and clear the dirty bits, read and re-register
     * each affected LiveData, then push visibility onto the views. After that it runs every
     * child's own pending bindings.
     */
    @Override
    protected void executeBindings() {
        // Works on a local copy so that changes arriving during the bind set fresh bits for the
        // next pass instead of being lost.
        long dirtyFlags = 0;
        // The read and the reset happen together under the lock. A bit set after this point
        // survives into mDirtyFlags and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block in this pass uses the same state object even if the setter runs
        // concurrently.
        jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState proModeCommonUiState = mProModeCommonUiState;
        // Each field starts at null or false. A field whose block is skipped keeps that default,
        // but its apply block below tests the same mask, so the default is never written to a
        // view.
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeCommonUiStateBottomMainDialVisible = null;
        boolean proModeCommonUiStateBottomMainDialVisibleBooleanTrue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeCommonUiStateIsFocusMagMenuOpened = null;
        boolean proModeCommonUiStateIsFocusMagMenuOpenedBooleanTrue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeCommonUiStateIsWbSubmenuOpened = null;
        boolean proModeCommonUiStateIsWbSubmenuOpenedBooleanTrue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeCommonUiStateMfSliderVisible = null;
        boolean proModeCommonUiStateMfSliderVisibleBooleanTrue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeCommonUiStateLensVisible = null;
        boolean proModeCommonUiStateLensVisibleBooleanFalse = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeCommonUiStateBottomAreaVisible = null;
        boolean proModeCommonUiStateBottomAreaVisibleBooleanTrue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeCommonUiStateFnAreaVisible = null;
        boolean proModeCommonUiStateFnAreaVisibleBooleanTrue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeCommonUiStateIsFnSubMenuVisible = null;
        boolean proModeCommonUiStateIsFnSubMenuVisibleBooleanTrue = false;

        // 0xd250132 is the union of all eight per-field masks: bits 1, 4, 5, 8, 16, 18, 21 and 24
        // plus bits 26 and 27. When only child-binding bits are dirty, no LiveData is touched.
        if ((dirtyFlags & 0xd250132L) != 0) {


            // Mask 0xc000002 is invalidate-all (bit 27), state replaced (bit 26) or this field's
            // own LiveData (bit 1). For example, after setProModeCommonUiState the flags hold
            // 0x4000000, and 0x4000000 & 0xc000002 is non-zero, so this block runs.
            if ((dirtyFlags & 0xc000002L) != 0) {
                    // read proModeCommonUiState.bottomMainDialVisible
                    proModeCommonUiStateBottomMainDialVisible = (proModeCommonUiState != null) ? proModeCommonUiState.getBottomMainDialVisible() : null;
                    // Moves the observer for local id 1 onto the current LiveData and away from
                    // any previous instance. When the LiveData is null, only the old observer is
                    // removed.
                    updateLiveDataRegistration(1, proModeCommonUiStateBottomMainDialVisible);


                    // read ViewDataBinding.safeUnbox(proModeCommonUiState.bottomMainDialVisible.getValue())
                    proModeCommonUiStateBottomMainDialVisibleBooleanTrue = ViewDataBinding.safeUnbox(proModeCommonUiStateBottomMainDialVisible != null ? proModeCommonUiStateBottomMainDialVisible.getValue() : null);
            }
            // Same pattern for isFocusMagMenuOpened, registered under local id 4 so its emissions
            // come back through onFieldChange case 4.
            if ((dirtyFlags & 0xc000010L) != 0) {
                    // read proModeCommonUiState.isFocusMagMenuOpened
                    proModeCommonUiStateIsFocusMagMenuOpened = (proModeCommonUiState != null) ? proModeCommonUiState.isFocusMagMenuOpened() : null;
                    updateLiveDataRegistration(4, proModeCommonUiStateIsFocusMagMenuOpened);


                    // read ViewDataBinding.safeUnbox(proModeCommonUiState.isFocusMagMenuOpened.getValue())
                    proModeCommonUiStateIsFocusMagMenuOpenedBooleanTrue = ViewDataBinding.safeUnbox(proModeCommonUiStateIsFocusMagMenuOpened != null ? proModeCommonUiStateIsFocusMagMenuOpened.getValue() : null);
            }
            // isWbSubmenuOpened is registered under local id 5.
            if ((dirtyFlags & 0xc000020L) != 0) {
                    // read proModeCommonUiState.isWbSubmenuOpened
                    proModeCommonUiStateIsWbSubmenuOpened = (proModeCommonUiState != null) ? proModeCommonUiState.isWbSubmenuOpened() : null;
                    updateLiveDataRegistration(5, proModeCommonUiStateIsWbSubmenuOpened);


                    // read ViewDataBinding.safeUnbox(proModeCommonUiState.isWbSubmenuOpened.getValue())
                    proModeCommonUiStateIsWbSubmenuOpenedBooleanTrue = ViewDataBinding.safeUnbox(proModeCommonUiStateIsWbSubmenuOpened != null ? proModeCommonUiStateIsWbSubmenuOpened.getValue() : null);
            }
            // mfSliderVisible is registered under local id 8.
            if ((dirtyFlags & 0xc000100L) != 0) {
                    // read proModeCommonUiState.mfSliderVisible
                    proModeCommonUiStateMfSliderVisible = (proModeCommonUiState != null) ? proModeCommonUiState.getMfSliderVisible() : null;
                    updateLiveDataRegistration(8, proModeCommonUiStateMfSliderVisible);


                    // read ViewDataBinding.safeUnbox(proModeCommonUiState.mfSliderVisible.getValue())
                    proModeCommonUiStateMfSliderVisibleBooleanTrue = ViewDataBinding.safeUnbox(proModeCommonUiStateMfSliderVisible != null ? proModeCommonUiStateMfSliderVisible.getValue() : null);
            }
            // lensVisible is registered under local id 16. The unboxed value is negated below, so
            // a null state or null LiveData value yields true here.
            if ((dirtyFlags & 0xc010000L) != 0) {
                    // read proModeCommonUiState.lensVisible
                    proModeCommonUiStateLensVisible = (proModeCommonUiState != null) ? proModeCommonUiState.getLensVisible() : null;
                    updateLiveDataRegistration(16, proModeCommonUiStateLensVisible);


                    // read !ViewDataBinding.safeUnbox(proModeCommonUiState.lensVisible.getValue())
                    proModeCommonUiStateLensVisibleBooleanFalse = !ViewDataBinding.safeUnbox(proModeCommonUiStateLensVisible != null ? proModeCommonUiStateLensVisible.getValue() : null);
            }
            // bottomAreaVisible is registered under local id 18.
            if ((dirtyFlags & 0xc040000L) != 0) {
                    // read proModeCommonUiState.bottomAreaVisible
                    proModeCommonUiStateBottomAreaVisible = (proModeCommonUiState != null) ? proModeCommonUiState.getBottomAreaVisible() : null;
                    updateLiveDataRegistration(18, proModeCommonUiStateBottomAreaVisible);


                    // read ViewDataBinding.safeUnbox(proModeCommonUiState.bottomAreaVisible.getValue())
                    proModeCommonUiStateBottomAreaVisibleBooleanTrue = ViewDataBinding.safeUnbox(proModeCommonUiStateBottomAreaVisible != null ? proModeCommonUiStateBottomAreaVisible.getValue() : null);
            }
            // fnAreaVisible is registered under local id 21.
            if ((dirtyFlags & 0xc200000L) != 0) {
                    // read proModeCommonUiState.fnAreaVisible
                    proModeCommonUiStateFnAreaVisible = (proModeCommonUiState != null) ? proModeCommonUiState.getFnAreaVisible() : null;
                    updateLiveDataRegistration(21, proModeCommonUiStateFnAreaVisible);


                    // read ViewDataBinding.safeUnbox(proModeCommonUiState.fnAreaVisible.getValue())
                    proModeCommonUiStateFnAreaVisibleBooleanTrue = ViewDataBinding.safeUnbox(proModeCommonUiStateFnAreaVisible != null ? proModeCommonUiStateFnAreaVisible.getValue() : null);
            }
            // Mask 0xd000000 combines bits 27, 26 and 24. Bit 24 is isFnSubMenuVisible, registered
            // under local id 24.
            if ((dirtyFlags & 0xd000000L) != 0) {
                    // read proModeCommonUiState.isFnSubMenuVisible
                    proModeCommonUiStateIsFnSubMenuVisible = (proModeCommonUiState != null) ? proModeCommonUiState.isFnSubMenuVisible() : null;
                    updateLiveDataRegistration(24, proModeCommonUiStateIsFnSubMenuVisible);


                    // read ViewDataBinding.safeUnbox(proModeCommonUiState.isFnSubMenuVisible.getValue())
                    proModeCommonUiStateIsFnSubMenuVisibleBooleanTrue = ViewDataBinding.safeUnbox(proModeCommonUiStateIsFnSubMenuVisible != null ? proModeCommonUiStateIsFnSubMenuVisible.getValue() : null);
            }
        }
        // Apply blocks reuse the read masks exactly, so a view is only updated in a pass where its
        // value was freshly read. For example, flags of 0x40000 alone run this block and skip the
        // other seven.
        if ((dirtyFlags & 0xc040000L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.bottomArea.getRoot(), proModeCommonUiStateBottomAreaVisibleBooleanTrue);
        }
        if ((dirtyFlags & 0xc000002L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.bottomMainDial.getRoot(), proModeCommonUiStateBottomMainDialVisibleBooleanTrue);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {

            // The frame in slot 1 follows isFocusMagMenuOpened, and focusMagMenu is included
            // inside that frame, so this single call shows or hides the focus magnification menu
            // as a whole.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.fitDisplay, proModeCommonUiStateIsFocusMagMenuOpenedBooleanTrue);
        }
        if ((dirtyFlags & 0xc200000L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.fnArea.getRoot(), proModeCommonUiStateFnAreaVisibleBooleanTrue);
        }
        // The options-dial child (popUpSubmenu) follows isFnSubMenuVisible. The white-balance
        // submenu is driven separately by isWbSubmenuOpened below.
        if ((dirtyFlags & 0xd000000L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.popUpSubmenu.getRoot(), proModeCommonUiStateIsFnSubMenuVisibleBooleanTrue);
        }
        if ((dirtyFlags & 0xc010000L) != 0) {

            // Called with the negated lensVisible value: lensVisible true gives false here, and a
            // missing value gives true.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setInvisible(this.proModeLens.getRoot(), proModeCommonUiStateLensVisibleBooleanFalse);
        }
        if ((dirtyFlags & 0xc000100L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.proModeMfSlider.getRoot(), proModeCommonUiStateMfSliderVisibleBooleanTrue);
        }
        if ((dirtyFlags & 0xc000020L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.wbFnSubmenu.getRoot(), proModeCommonUiStateIsWbSubmenuOpenedBooleanTrue);
        }
        // Children run after this binding's own visibility updates, in the fixed include order.
        // Each one applies only whatever it has pending, so an unchanged child does no work.
        executeBindingsOn(topPane);
        executeBindingsOn(proModeMfSlider);
        executeBindingsOn(proModeZoomIcon);
        executeBindingsOn(proModeZoomHintText);
        executeBindingsOn(proModeLens);
        executeBindingsOn(proModeFocusZoomContainer);
        executeBindingsOn(bottomMainDial);
        executeBindingsOn(quickRecordIndicator);
        executeBindingsOn(quickRecordFinderOverlay);
        executeBindingsOn(quickRecordSeamlessLens);
        executeBindingsOn(bottomArea);
        executeBindingsOn(focusMagMenu);
        executeBindingsOn(fnArea);
        executeBindingsOn(popUpSubmenu);
        executeBindingsOn(wbFnSubmenu);
        executeBindingsOn(proModeCapturingModeMenu);
        executeBindingsOn(proModeCapturingModeMenuInfo);
        executeBindingsOn(proModeFirstInDialog);
    }
}
