/*
 * Concrete electricity-form binding. Its public constructor has mapBindings scan the root's view
 * tree into a 15-slot array, using the ids in sViewsWithIds. The private constructor casts each
 * slot to the parent's typed fields. After that it only tracks a dirty flag: invalidateAll sets
 * mDirtyFlags to 0x1 and requests a rebind, and executeBindings sets it back to 0. No variables or
 * observable fields are handled, so a binding pass never touches the views. Every access to
 * mDirtyFlags synchronizes on the instance.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class BillsPaymentElectricityBindingImpl extends BillsPaymentElectricityBinding {
    /**
     * No included layouts, so no nested bindings are created for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot. Slot 0 is reserved for the root ConstraintLayout and is not listed
     * here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number here must match the cast index used in the private constructor, or a field
        // receives the wrong view or the cast fails.
        BillsPaymentElectricityBindingImpl.sViewsWithIds.put(R.id.toolbar, 1);
        BillsPaymentElectricityBindingImpl.sViewsWithIds.put(R.id.bills_payment_service_provider_text, 2);
        BillsPaymentElectricityBindingImpl.sViewsWithIds.put(R.id.bills_payment_service_provider_spinner, 3);
        BillsPaymentElectricityBindingImpl.sViewsWithIds.put(R.id.bills_electricity_payment_plan_text, 4);
        BillsPaymentElectricityBindingImpl.sViewsWithIds.put(R.id.bills_payment_tv_sub_smart_card_number_spinner, 5);
        BillsPaymentElectricityBindingImpl.sViewsWithIds.put(R.id.bills_electricity_meter_type_text, 6);
        BillsPaymentElectricityBindingImpl.sViewsWithIds.put(R.id.bills_electricity_meter_type_spinner, 7);
        BillsPaymentElectricityBindingImpl.sViewsWithIds.put(R.id.bills_electricity_meter_number_text, 8);
        BillsPaymentElectricityBindingImpl.sViewsWithIds.put(R.id.bills_electricity_meter_edit_number, 9);
        BillsPaymentElectricityBindingImpl.sViewsWithIds.put(R.id.bills_electricity_customer_name_text, 10);
        BillsPaymentElectricityBindingImpl.sViewsWithIds.put(R.id.bills_electricity_meter_edit_customer_name, 11);
        BillsPaymentElectricityBindingImpl.sViewsWithIds.put(R.id.bills_electricity_amount_text, 12);
        BillsPaymentElectricityBindingImpl.sViewsWithIds.put(R.id.bills_electricity_amount_edit_text, 13);
        BillsPaymentElectricityBindingImpl.sViewsWithIds.put(R.id.bills_electricity_proceed_button, 14);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Pending-rebind marker: 0x1 when a pass is due, 0 once executeBindings has run.
     */
    private long mDirtyFlags;

    public BillsPaymentElectricityBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // 15 = the root slot plus the 14 ids registered above (slots 1 to 14).
        this(bindingComponent, root,
                BillsPaymentElectricityBindingImpl.mapBindings(bindingComponent, root, 15,
                        BillsPaymentElectricityBindingImpl.sIncludes,
                        BillsPaymentElectricityBindingImpl.sViewsWithIds));
    }

    private BillsPaymentElectricityBindingImpl(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // The arguments follow the parent's parameter order and pick slots explicitly. For
        // example, billsElectricityAmountEditText is slot 13, billsElectricityProceedButton is
        // slot 14 and toolbar is slot 1.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[13],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[10],
                (AppCompatEditText) bindings[11], (AppCompatEditText) bindings[9],
                (AppCompatTextView) bindings[8], (AppCompatSpinner) bindings[7],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4],
                (AppCompatButton) bindings[14], (AppCompatSpinner) bindings[3],
                (AppCompatTextView) bindings[2], (AppCompatSpinner) bindings[5],
                (View) bindings[1]);
        // All bits set at first; the invalidateAll call below replaces this with 0x1.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Leaves the root view with no tag value carried over from inflation.
        this.rootLayout.setTag(null);
        // Associates the root view with this binding, so bind on that view can return this
        // instance.
        this.setRootTag(root);
        // Queues the initial binding pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; the base class schedules executeBindings rather than
        // calling it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a requested pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variable is recognised or stored, yet true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        // Nothing is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass consists only of clearing the flag, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
}
