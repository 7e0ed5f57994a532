/*
 * Builds the concrete binding for bills_data_layout. The public constructor has mapBindings fill a
 * 24-slot array from the inflated views, guided by the static map from view id to slot, and the
 * private constructor casts each slot into the superclass's positional parameters. Slots 0 and 1
 * have no id entry: slot 0 becomes dataBundleSwipeRefresh and slot 1 the private mboundView1. With
 * no variables or observed fields, the dirty-flag methods only record whether a rebind was
 * requested, and executeBindings just clears the flag.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class BillsDataLayoutBindingImpl extends BillsDataLayoutBinding {

  /**
   * No included layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to array slots starting at 2: R.id.bills_data_bundle_spinner goes to slot 20,
   * which the constructor casts to AppCompatSpinner for billsDataBundleSpinner.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.bills_data_phone_number_text, 3);
    sViewsWithIds.put(R.id.bills_data_select_contacts_text, 4);
    sViewsWithIds.put(R.id.bills_data_phone_number_edit_text, 5);
    sViewsWithIds.put(R.id.bills_data_data_text, 6);
    sViewsWithIds.put(R.id.bills_data_network_provider_constraint_layout, 7);
    sViewsWithIds.put(R.id.data_network_provider_one_logo_guideline, 8);
    sViewsWithIds.put(R.id.data_network_provider_two_logo_guideline, 9);
    sViewsWithIds.put(R.id.data_network_provider_three_logo_guideline, 10);
    sViewsWithIds.put(R.id.data_network_provider_mtn_image, 11);
    sViewsWithIds.put(R.id.data_bills_network_provider_mtn_radio_button, 12);
    sViewsWithIds.put(R.id.data_network_provider_nine_mobile_image, 13);
    sViewsWithIds.put(R.id.data_bills_network_provider_nine_mobile_radio_button, 14);
    sViewsWithIds.put(R.id.data_network_provider_airtel_image, 15);
    sViewsWithIds.put(R.id.data_bills_network_provider_airtel_radio_button, 16);
    sViewsWithIds.put(R.id.data_network_provider_glo_image, 17);
    sViewsWithIds.put(R.id.data_bills_network_provider_glo_radio_button, 18);
    sViewsWithIds.put(R.id.bills_data_bundle_text, 19);
    sViewsWithIds.put(R.id.bills_data_bundle_spinner, 20);
    sViewsWithIds.put(R.id.bills_data_amount_text, 21);
    sViewsWithIds.put(R.id.bills_data_amount_edit_text, 22);
    sViewsWithIds.put(R.id.bills_data_proceed_button, 23);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public BillsDataLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 slots: slots 0 and 1 plus slots 2 to 23 from the id map, so the count must stay one more
    // than the highest mapped slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private BillsDataLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields matches onFieldChange returning false. Arguments follow the superclass
    // parameter order, so slot 0 is passed fifteenth, as dataBundleSwipeRefresh.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
      , (androidx.appcompat.widget.AppCompatSpinner) bindings[20]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatButton) bindings[23]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (android.widget.RadioButton) bindings[16]
      , (android.widget.RadioButton) bindings[18]
      , (android.widget.RadioButton) bindings[12]
      , (android.widget.RadioButton) bindings[14]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
      , (androidx.constraintlayout.widget.Guideline) bindings[8]
      , (androidx.constraintlayout.widget.Guideline) bindings[10]
      , (androidx.constraintlayout.widget.Guideline) bindings[9]
      , (android.view.View) bindings[2]
      );
    // Both unmapped views have their inflation tags dropped before setRootTag stores this binding
    // on root.
    this.dataBundleSwipeRefresh.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so the all-ones starting value of mDirtyFlags becomes 1
    // and a first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Bit 1 is the only flag, and any nonzero value means a rebind is pending; the lock guards the
    // flag shared by invalidateAll, hasPendingBindings and executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true after construction (flag 1) until executeBindings resets the flag to 0.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Keeps nothing and returns true for any variable id and value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view needs updating; resetting the flag is the whole rebind, after which
    // hasPendingBindings returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
