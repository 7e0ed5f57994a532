/*
 * Fills FragmentTransferConfirmationBinding from an inflated fragment_transfer_confirmation tree.
 * sViewsWithIds assigns 12 ids to slots 1 to 12, mapBindings gathers them into a 13-entry array
 * with the root at slot 0, and the constructor casts each slot into the parent's fields. There are
 * no variables or observable fields, so the binding cycle only tracks whether a pass is pending.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.R;

public class FragmentTransferConfirmationBindingImpl extends FragmentTransferConfirmationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids keep the layout's camel-case spelling, such as R.id.accountNumber_label, which maps
        // to slot 8 and is cast to TextView for accountNumberLabel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.guide, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.amount_label, 4);
        sViewsWithIds.put(R.id.amount, 5);
        sViewsWithIds.put(R.id.to_label, 6);
        sViewsWithIds.put(R.id.to, 7);
        sViewsWithIds.put(R.id.accountNumber_label, 8);
        sViewsWithIds.put(R.id.accountNumber, 9);
        sViewsWithIds.put(R.id.bankName_label, 10);
        sViewsWithIds.put(R.id.bankName, 11);
        sViewsWithIds.put(R.id.proceed, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTransferConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus 12 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTransferConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast fails with ClassCastException if the layout changes a view's type; for example,
        // slot 2 must stay a Guideline for guide.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout marker tag from the root ConstraintLayout before setRootTag stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding pending and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with a single bit; any non-zero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the mark under the lock that invalidateAll and executeBindings use when they
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has nothing to write to the views and only clears the pending mark.
            mDirtyFlags = 0;
        }
    }
}
