/*
 * Locates the state bar views, watches three LiveData sources of ProModeCommonUiState and copies
 * their values into the title and value labels. Observers and setters only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, then refreshes just
 * the views whose bits are set. Bit 3 (a new state object) and bit 4 (full invalidation) belong to
 * every branch mask, so either one re-reads all three sources, while a single LiveData change
 * refreshes only its own view. Every access to the flag field synchronizes on the binding.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

@SuppressWarnings("unchecked")
public class FragmentProModeFnSubmenuWbStateBarBindingImpl extends FragmentProModeFnSubmenuWbStateBarBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array built by mapBindings; slots 0 to 2 (root, title
    // label and value label) have no entry here and are filled by mapBindings all the same.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(R.id.set_btn, 4);
    sViewsWithIds.put(R.id.wb_label_container, 5);
    sViewsWithIds.put(R.id.abgm_layout, 6);
    sViewsWithIds.put(R.id.temperature, 7);
    sViewsWithIds.put(R.id.abgm_text, 8);
    sViewsWithIds.put(R.id.white_balance_custom_ab, 9);
    sViewsWithIds.put(R.id.white_balance_custom_gm, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentProModeFnSubmenuWbStateBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the size of the bindings array, slots 0 to 10, one per mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentProModeFnSubmenuWbStateBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of LiveData observer slots, matching local field ids 0 to 2 used by
    // onFieldChange and executeBindings.
    super(bindingComponent, root, 3
      , (jp.co.draratro.mc.camera.view.widget.FitDisplayOrientationFrameLayout) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (android.widget.ImageButton) bindings[3]
      , (android.widget.Button) bindings[4]
      , (android.widget.TextView) bindings[7]
      , (android.widget.LinearLayout) bindings[5]
      , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[1]
      , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[2]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags used during mapping are cleared once the views are captured; setRootTag then
    // attaches this binding to the root view.
    this.mboundView0.setTag(null);
    this.wbLabelTitle.setTag(null);
    this.wbLabelValue.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first binding pass fills all views even before any state is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies inside every mask tested in executeBindings (0x1f, 0x19, 0x1a, 0x1c), so all
        // branches run on the next pass; it also replaces the all-ones initial value.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings has not yet consumed a change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 21 is handled; any other id returns false so the caller can tell the
    // variable was not set here.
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
    this.mProModeCommonUiState = ProModeCommonUiState;
    synchronized(this) {
        // Bit 3 lies in masks 0x19, 0x1a and 0x1c, so replacing the state re-reads all three
        // LiveData sources on the next pass.
        mDirtyFlags |= 0x8L;
    }
    // Notifies property listeners using the same id 21 that setVariable accepts, then schedules
    // executeBindings.
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the title text id, 1 the
    // value text id, 2 the submenu opened flag; unknown slots return false and cause no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeProModeCommonUiStateFnItemLabelTitleTextId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeProModeCommonUiStateFnItemLabelValueTextId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeProModeCommonUiStateIsWbSubmenuOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProModeCommonUiStateFnItemLabelTitleTextId(androidx.lifecycle.LiveData<java.lang.Integer> ProModeCommonUiStateFnItemLabelTitleTextId, int fieldId) {
    // Only fieldId 0 sets bit 0; returning true tells ViewDataBinding to request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProModeCommonUiStateFnItemLabelValueTextId(androidx.lifecycle.LiveData<java.lang.Integer> ProModeCommonUiStateFnItemLabelValueTextId, int fieldId) {
    // Bit 1 selects only the value label branch (mask 0x1a).
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProModeCommonUiStateIsWbSubmenuOpened(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsWbSubmenuOpened, int fieldId) {
    // Bit 2 selects the 0x1c branch, which sets the visibility of both labels.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so changes that arrive while views are being updated
      // set fresh bits and cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState proModeCommonUiState = mProModeCommonUiState;
    java.lang.Integer proModeCommonUiStateFnItemLabelTitleTextIdGetValue = null;
    boolean proModeCommonUiStateIsWbSubmenuOpenedGetValueBoolean = false;
    androidx.lifecycle.LiveData<java.lang.Integer> proModeCommonUiStateFnItemLabelValueTextId = null;
    androidx.lifecycle.LiveData<java.lang.Integer> proModeCommonUiStateFnItemLabelTitleTextId = null;
    int proModeCommonUiStateFnItemLabelValueTextIdGetValueInt = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> proModeCommonUiStateIsWbSubmenuOpened = null;
    java.lang.Boolean proModeCommonUiStateIsWbSubmenuOpenedGetValue = null;
    java.lang.Integer proModeCommonUiStateFnItemLabelValueTextIdGetValue = null;
    int proModeCommonUiStateFnItemLabelTitleTextIdGetValueInt = 0;

    // 0x1f covers all five bits; the nested masks then pick which sources to read.
    if ((dirtyFlags & 0x1fL) != 0) {


        // Example: a title change sets 0x1; 0x1 & 0x19 is nonzero while 0x1 & 0x1a and 0x1 & 0x1c
        // are zero, so only the title text is read and refreshed.
        if ((dirtyFlags & 0x19L) != 0) {
                if (proModeCommonUiState != null) {
                    // read proModeCommonUiState.fnItemLabelTitleTextId
                    proModeCommonUiStateFnItemLabelTitleTextId = proModeCommonUiState.getFnItemLabelTitleTextId();
                }
                // Registration runs even when the LiveData is null, so after a null state the
                // source in slot 0 is no longer observed.
                updateLiveDataRegistration(0, proModeCommonUiStateFnItemLabelTitleTextId);


                if (proModeCommonUiStateFnItemLabelTitleTextId != null) {
                    // read proModeCommonUiState.fnItemLabelTitleTextId.getValue()
                    proModeCommonUiStateFnItemLabelTitleTextIdGetValue = proModeCommonUiStateFnItemLabelTitleTextId.getValue();
                }
                // read safeUnbox(proModeCommonUiState.fnItemLabelTitleTextId.getValue())
                proModeCommonUiStateFnItemLabelTitleTextIdGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiStateFnItemLabelTitleTextIdGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (proModeCommonUiState != null) {
                    // read proModeCommonUiState.fnItemLabelValueTextId
                    proModeCommonUiStateFnItemLabelValueTextId = proModeCommonUiState.getFnItemLabelValueTextId();
                }
                updateLiveDataRegistration(1, proModeCommonUiStateFnItemLabelValueTextId);


                if (proModeCommonUiStateFnItemLabelValueTextId != null) {
                    // read proModeCommonUiState.fnItemLabelValueTextId.getValue()
                    proModeCommonUiStateFnItemLabelValueTextIdGetValue = proModeCommonUiStateFnItemLabelValueTextId.getValue();
                }
                // read safeUnbox(proModeCommonUiState.fnItemLabelValueTextId.getValue())
                proModeCommonUiStateFnItemLabelValueTextIdGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiStateFnItemLabelValueTextIdGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (proModeCommonUiState != null) {
                    // read proModeCommonUiState.isWbSubmenuOpened
                    proModeCommonUiStateIsWbSubmenuOpened = proModeCommonUiState.isWbSubmenuOpened();
                }
                updateLiveDataRegistration(2, proModeCommonUiStateIsWbSubmenuOpened);


                if (proModeCommonUiStateIsWbSubmenuOpened != null) {
                    // read proModeCommonUiState.isWbSubmenuOpened.getValue()
                    proModeCommonUiStateIsWbSubmenuOpenedGetValue = proModeCommonUiStateIsWbSubmenuOpened.getValue();
                }
                // read safeUnbox(proModeCommonUiState.isWbSubmenuOpened.getValue())
                proModeCommonUiStateIsWbSubmenuOpenedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiStateIsWbSubmenuOpenedGetValue);
        }
    }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses the same mask as the read above, so the value passed here was always computed
            // in this pass.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setText(this.wbLabelTitle, proModeCommonUiStateFnItemLabelTitleTextIdGetValueInt);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // One flag drives both labels, so title and value are always made visible or hidden
            // together.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.wbLabelTitle, proModeCommonUiStateIsWbSubmenuOpenedGetValueBoolean);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.wbLabelValue, proModeCommonUiStateIsWbSubmenuOpenedGetValueBoolean);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A change with bit 1 alone refreshes only this label's text and leaves the title
            // untouched.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setText(this.wbLabelValue, proModeCommonUiStateFnItemLabelValueTextIdGetValueInt);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): proModeCommonUiState.fnItemLabelTitleTextId
      flag 1 (0x2L): proModeCommonUiState.fnItemLabelValueTextId
      flag 2 (0x4L): proModeCommonUiState.isWbSubmenuOpened
      flag 3 (0x8L): proModeCommonUiState
      flag 4 (0x10L): null
    flag mapping end*/
}
