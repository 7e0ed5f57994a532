/*
 * Builds the concrete binding for the TV-subscription layout by walking the inflated tree once and
 * collecting fourteen views into an array whose slots come from sViewsWithIds. Twelve of those
 * views go to the parent constructor; the root ScrollView and the inner ConstraintLayout stay in
 * private fields. No variables or observed fields are declared, so mDirtyFlags is the only state.
 * invalidateAll sets it and requests a rebind, and executeBindings merely clears it.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class BillsPaymentTvSubscriptionBindingImpl extends BillsPaymentTvSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example,
        // R.id.bills_payment_amount_name maps to 11, and the constructor casts bindings[11] to
        // AppCompatTextView for billsPaymentAmountName. Slots 0 and 1 have no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.bills_payment_tv_sub_text, 3);
        sViewsWithIds.put(R.id.bills_payment_tv_subscription_spinner, 4);
        sViewsWithIds.put(R.id.bills_payment_tv_sub_plan_text, 5);
        sViewsWithIds.put(R.id.bills_payment_tv_plan_subscription_spinner, 6);
        sViewsWithIds.put(R.id.bills_tv_subscription_smart_card_number_text, 7);
        sViewsWithIds.put(R.id.bills_payment_tv_sub_smart_card_number_spinner, 8);
        sViewsWithIds.put(R.id.bills_payment_customer_name, 9);
        sViewsWithIds.put(R.id.bills_payment_cable_tv_customer_name_edit_text, 10);
        sViewsWithIds.put(R.id.bills_payment_amount_name, 11);
        sViewsWithIds.put(R.id.bills_payment_cable_tv_amount_name_edit_text, 12);
        sViewsWithIds.put(R.id.bills_payment_tv_subscription_proceed_button, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public BillsPaymentTvSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, covering slots 0 through 13 as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BillsPaymentTvSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observable fields are tracked; each cast must
        // match the widget type found at its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The two containers without ids are located through their tags during mapping, and the
        // tags are then reset to null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pending rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under the instance lock, so this write, the check in
        // hasPendingBindings and the reset in executeBindings do not interleave.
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
        // Nothing is stored; every id and value yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no field change affects the views, which holds because
        // nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables to push into views, binding consists only of clearing the flags,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
