/*
 * Concrete binding for the dashboard layout. Construction walks the inflated view tree once,
 * collects the views whose ids are listed in sViewsWithIds into an array, and passes them to the
 * abstract parent's fields. No variables or observable fields are handled, so setVariable,
 * onFieldChange and executeBindings change no views, and mDirtyFlags alone tracks whether a rebind
 * is pending. The constructor calls invalidateAll, which sets that flag and requests a rebind;
 * executeBindings then clears it, after which hasPendingBindings reports false. Reads and writes
 * of mDirtyFlags synchronize on this instance.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class BillsPaymentDashboardBindingImpl extends BillsPaymentDashboardBinding {
    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices the private constructor casts. A mismatch
        // gives a field the wrong view or throws ClassCastException.
        BillsPaymentDashboardBindingImpl.sViewsWithIds.put(R.id.toolbar, 1);
        BillsPaymentDashboardBindingImpl.sViewsWithIds.put(R.id.bills_payment_top_up_airtime_card, 2);
        BillsPaymentDashboardBindingImpl.sViewsWithIds.put(R.id.bills_top_airtime, 3);
        BillsPaymentDashboardBindingImpl.sViewsWithIds.put(R.id.bills_top_airtime_text, 4);
        BillsPaymentDashboardBindingImpl.sViewsWithIds.put(R.id.bills_top_airtime_desc_text, 5);
        BillsPaymentDashboardBindingImpl.sViewsWithIds.put(R.id.bills_payment_data_bundle_airtime_card, 6);
        BillsPaymentDashboardBindingImpl.sViewsWithIds.put(R.id.bills_data_bundle, 7);
        BillsPaymentDashboardBindingImpl.sViewsWithIds.put(R.id.bills_data_bundle_text, 8);
        BillsPaymentDashboardBindingImpl.sViewsWithIds.put(R.id.bills_data_bundle_desc_text, 9);
        BillsPaymentDashboardBindingImpl.sViewsWithIds.put(R.id.bills_payment_tv_subscription_airtime_card, 10);
        BillsPaymentDashboardBindingImpl.sViewsWithIds.put(R.id.bills_tv_subscription, 11);
        BillsPaymentDashboardBindingImpl.sViewsWithIds.put(R.id.bills_tv_subscription_text, 12);
        BillsPaymentDashboardBindingImpl.sViewsWithIds.put(R.id.bills_tv_subscription_desc_text, 13);
        BillsPaymentDashboardBindingImpl.sViewsWithIds.put(R.id.bills_payment_electricity_airtime_card, 14);
        BillsPaymentDashboardBindingImpl.sViewsWithIds.put(R.id.bills_electricity, 15);
        BillsPaymentDashboardBindingImpl.sViewsWithIds.put(R.id.bills_electricity_text, 16);
        BillsPaymentDashboardBindingImpl.sViewsWithIds.put(R.id.bills_electricity_desc_text, 17);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Only the value 0x1 is used after construction: 0x1 means a rebind is pending, and 0 means
     * the bindings are up to date.
     */
    private long mDirtyFlags;

    public BillsPaymentDashboardBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // 18 slots: the root at 0 plus the 17 ids registered above, numbered 1 to 17.
        this(bindingComponent, root,
                BillsPaymentDashboardBindingImpl.mapBindings(bindingComponent, root, 18,
                        BillsPaymentDashboardBindingImpl.sIncludes,
                        BillsPaymentDashboardBindingImpl.sViewsWithIds));
    }

    private BillsPaymentDashboardBindingImpl(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // The parent takes the views in its own parameter order, so each argument picks its slot
        // explicitly. For example, billsDataBundle is slot 7, billsPaymentTopUpAirtimeCard is slot
        // 2 and toolbar is slot 1.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[7],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8],
                (AppCompatImageView) bindings[15], (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[16], (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[10], (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4],
                (AppCompatImageView) bindings[11], (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[12], (View) bindings[1]);
        // Starts with every bit set; invalidateAll below narrows this to 0x1.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears whatever tag the inflated root carries, so the view's tag holds no leftover
        // value.
        this.rootLayout.setTag(null);
        // Links this binding to the root view, so a later bind lookup on that view finds this
        // instance.
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock. The base class schedules the pass instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Stores nothing and reports true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        // The parent was given 0 observable fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the pending flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
