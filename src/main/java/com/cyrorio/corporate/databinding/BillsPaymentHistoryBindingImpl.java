/*
 * Concrete history binding. Its public constructor has mapBindings collect the views listed in
 * sViewsWithIds into a 10-slot array, and the private constructor casts those slots into the
 * parent's fields. Beyond that it holds one pending flag: invalidateAll sets mDirtyFlags to 0x1
 * and requests a rebind, and executeBindings clears it. Because no variables or observed fields
 * exist, a pass changes no views. mDirtyFlags is read and written only inside blocks synchronized
 * on this instance.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BillsPaymentHistoryBindingImpl extends BillsPaymentHistoryBinding {
    /**
     * No included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot; slot 0 holds the root layout and is not listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay in step with the casts in the private constructor; otherwise a
        // field gets the wrong view or a ClassCastException is thrown.
        BillsPaymentHistoryBindingImpl.sViewsWithIds.put(R.id.toolbar, 1);
        BillsPaymentHistoryBindingImpl.sViewsWithIds.put(R.id.bills_payment_history_tab, 2);
        BillsPaymentHistoryBindingImpl.sViewsWithIds.put(R.id.bills_payment_history_first_guide_line, 3);
        BillsPaymentHistoryBindingImpl.sViewsWithIds.put(R.id.bills_payment_history_second_guide_line, 4);
        BillsPaymentHistoryBindingImpl.sViewsWithIds.put(R.id.bill_payment_history_all_text, 5);
        BillsPaymentHistoryBindingImpl.sViewsWithIds.put(R.id.bill_payment_history_bookings_text, 6);
        BillsPaymentHistoryBindingImpl.sViewsWithIds.put(R.id.bill_payment_history_bills_text, 7);
        BillsPaymentHistoryBindingImpl.sViewsWithIds.put(R.id.bills_payment_history_recycler_view, 8);
        BillsPaymentHistoryBindingImpl.sViewsWithIds.put(R.id.bills_payment_history_av_loader, 9);
    }

    private final ConstraintLayout rootLayout;
    /**
     * 0x1 means a pass is pending, and 0 means none is.
     */
    private long mDirtyFlags;

    public BillsPaymentHistoryBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // 10 = the root slot plus the nine ids registered above (slots 1 to 9).
        this(bindingComponent, root,
                BillsPaymentHistoryBindingImpl.mapBindings(bindingComponent, root, 10,
                        BillsPaymentHistoryBindingImpl.sIncludes,
                        BillsPaymentHistoryBindingImpl.sViewsWithIds));
    }

    private BillsPaymentHistoryBindingImpl(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // The parent's parameter order differs from slot order, so each argument names its slot.
        // For example, billsPaymentHistoryRecyclerView is slot 8 and billsPaymentHistoryAvLoader
        // is slot 9.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6],
                (AVLoadingIndicatorView) bindings[9], (Guideline) bindings[3],
                (RecyclerView) bindings[8], (Guideline) bindings[4], (ConstraintLayout) bindings[2],
                (View) bindings[1]);
        // Every bit is set until invalidateAll below sets the value to 0x1.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops any tag the root carried after inflation.
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so a later bind on it finds this instance.
        this.setRootTag(root);
        // Requests the first binding pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; the base class schedules the pass instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        // No observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
}
