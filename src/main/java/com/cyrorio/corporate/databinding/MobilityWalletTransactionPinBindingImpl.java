/*
 * Concrete binding for the transaction PIN layout. It finds the root and ten id-tagged views in
 * one mapBindings pass and passes them to the base class fields. Its rebind cycle has no variables
 * or expressions and only sets and clears a dirty bit.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class MobilityWalletTransactionPinBindingImpl extends MobilityWalletTransactionPinBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 to 10 hold these views and slot 0 holds the root, giving the array size of 11 used
    // below.
    sViewsWithIds.put(R.id.mobilityTransactionPinClose, 1);
    sViewsWithIds.put(R.id.mobilityTransactPinTextView, 2);
    sViewsWithIds.put(R.id.description, 3);
    sViewsWithIds.put(R.id.squarePinField, 4);
    sViewsWithIds.put(R.id.info_text, 5);
    sViewsWithIds.put(R.id.biometric_info_text, 6);
    sViewsWithIds.put(R.id.fingerprint, 7);
    sViewsWithIds.put(R.id.setupBiometricsText, 8);
    sViewsWithIds.put(R.id.mobilityTransactionPinAVLoader, 9);
    sViewsWithIds.put(R.id.biometric_group, 10);
  }

  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public MobilityWalletTransactionPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private MobilityWalletTransactionPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the base class's field-name order, so slot 10 (biometric_group) comes first
    // and slot 4 (squarePinField) comes last.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.ImageButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.wang.avi.AVLoadingIndicatorView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (com.cyrorio.ui_design.pinFieldEditText.SquarePinField) bindings[4]
        );
    // The root stays private, since the base class declares no field for it.
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules the executeBindings that clears the bit; until then
    // hasPendingBindings returns true.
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

  /**
   * Nothing is stored, and true is returned for any id.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, because the local field count is 0, so no change is ever
    // handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags under the same lock that invalidateAll takes keeps the 64-bit write whole
    // for other threads.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
