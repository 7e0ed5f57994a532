/*
 * Builds the concrete binding for bills_airtime_layout. The public constructor has mapBindings
 * walk the inflated view tree and fill a 22-slot array, using the static map from view id to slot;
 * the private constructor then casts each slot and hands it to the superclass in that class's
 * parameter order. No variables are stored and no fields are observed, so the dirty-flag methods
 * only record whether a rebind was requested, and executeBindings just clears that flag.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class BillsAirtimeLayoutBindingImpl extends BillsAirtimeLayoutBinding {

  /**
   * No included layouts, so mapBindings has no nested bindings to build.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array: R.id.bills_airtime_amount_edit_text goes
   * to slot 19, which the constructor casts to AppCompatEditText for billsAirtimeAmountEditText.
   * No id maps to slot 0, which becomes mboundView0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.bills_airtime_phone_number_text, 2);
    sViewsWithIds.put(R.id.bills_airtime_select_contacts_text, 3);
    sViewsWithIds.put(R.id.bills_airtime_phone_number_edit_text, 4);
    sViewsWithIds.put(R.id.bills_airtime_airtime_text, 5);
    sViewsWithIds.put(R.id.bills_airtime_network_provider_recycler_view, 6);
    sViewsWithIds.put(R.id.network_provider_one_logo_guideline, 7);
    sViewsWithIds.put(R.id.network_provider_two_logo_guideline, 8);
    sViewsWithIds.put(R.id.network_provider_three_logo_guideline, 9);
    sViewsWithIds.put(R.id.network_provider_mtn_image, 10);
    sViewsWithIds.put(R.id.bills_network_provider_mtn_radio_button, 11);
    sViewsWithIds.put(R.id.network_provider_nine_mobile_image, 12);
    sViewsWithIds.put(R.id.bills_network_provider_nine_mobile_radio_button, 13);
    sViewsWithIds.put(R.id.network_provider_airtel_image, 14);
    sViewsWithIds.put(R.id.bills_network_provider_airtel_radio_button, 15);
    sViewsWithIds.put(R.id.network_provider_glo_image, 16);
    sViewsWithIds.put(R.id.bills_network_provider_glo_radio_button, 17);
    sViewsWithIds.put(R.id.bills_airtime_amount_text, 18);
    sViewsWithIds.put(R.id.bills_airtime_amount_edit_text, 19);
    sViewsWithIds.put(R.id.bills_airtime_proceed_button, 20);
    sViewsWithIds.put(R.id.bills_airtime_av_loader, 21);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public BillsAirtimeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the array size: slot 0 plus slots 1 to 21 from the id map, so it must stay one more
    // than the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private BillsAirtimeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields matches onFieldChange never reporting a change. Casts follow the
    // superclass parameter order, not slot order: slot 5 comes first, for billsAirtimeAirtimeText.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
      , (com.wang.avi.AVLoadingIndicatorView) bindings[21]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatButton) bindings[20]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (android.widget.RadioButton) bindings[15]
      , (android.widget.RadioButton) bindings[17]
      , (android.widget.RadioButton) bindings[11]
      , (android.widget.RadioButton) bindings[13]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
      , (androidx.constraintlayout.widget.Guideline) bindings[7]
      , (androidx.constraintlayout.widget.Guideline) bindings[9]
      , (androidx.constraintlayout.widget.Guideline) bindings[8]
      , (android.view.View) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the tag the view carried from inflation; setRootTag then stores this binding on root,
    // which later lookups of the binding from the view rely on.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so the all-ones starting value of mDirtyFlags becomes 1
    // here, and a first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Bit 1 is the only flag used, and any nonzero value means a rebind is pending; the lock
    // guards the flag, which invalidateAll, hasPendingBindings and executeBindings all touch.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Right after construction this returns true (flag 1) until executeBindings resets the flag to
    // 0.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for any variable id and value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is no change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view needs updating, so the only step is resetting the flag, after which
    // hasPendingBindings returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
