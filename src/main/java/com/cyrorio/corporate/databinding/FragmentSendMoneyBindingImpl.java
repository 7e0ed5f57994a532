/*
 * Fills the FragmentSendMoneyBinding fields by walking an inflated fragment_send_money tree once
 * and collecting views by id. The static sViewsWithIds table gives each id a slot in a 16-entry
 * array, mapBindings fills that array, and the private constructor passes each slot to the parent
 * constructor while keeping slot 0 as the root ConstraintLayout. The layout declares no variables
 * or observable fields, so the binding cycle only tracks a pending mark. invalidateAll sets it and
 * schedules a pass, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.R;

public class FragmentSendMoneyBindingImpl extends FragmentSendMoneyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because mapBindings reserves slot 0 for the root. For example,
        // R.id.submit maps to 15, so bindings[15] becomes the submit button. Adding a view needs a
        // fresh slot here, a larger array length in the constructor and a matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recipient_s, 2);
        sViewsWithIds.put(R.id.amount_label, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.amount_etv, 5);
        sViewsWithIds.put(R.id.bank_label, 6);
        sViewsWithIds.put(R.id.bank, 7);
        sViewsWithIds.put(R.id.bank_input_etv, 8);
        sViewsWithIds.put(R.id.account_number_label, 9);
        sViewsWithIds.put(R.id.account_number, 10);
        sViewsWithIds.put(R.id.account_number_input_etv, 11);
        sViewsWithIds.put(R.id.account_name_label, 12);
        sViewsWithIds.put(R.id.phone_input_layout, 13);
        sViewsWithIds.put(R.id.account_name_input_etv, 14);
        sViewsWithIds.put(R.id.submit, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSendMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: the root in slot 0 plus the 15 mapped ids in slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSendMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type in the layout, or construction fails with a
        // ClassCastException. For example, bindings[14] holds account_name_input_etv and becomes
        // accountNameInputEtv.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that data binding put on the root in the layout; setRootTag then
        // records this binding on the root view so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Gives the new binding a pending mark and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is pending; one bit is enough because nothing
                // here binds data.
                mDirtyFlags = 0x1L;
        }
        // The pass runs later, not inside this call, so hasPendingBindings returns true until
        // then.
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
        // The layout declares no variables, so any id is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to views; the pass only clears the pending mark, under the same
            // lock that invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }
}
