/*
 * Concrete wallet-payment binding. A static table places eight view ids into slots 1 to 8, and
 * mapBindings fills a nine-slot array from the inflated tree, with the root CoordinatorLayout in
 * slot 0. The private constructor passes the slots to MobilityPayWithWalletBinding in its
 * parameter order. There are no variables or observed fields, so its rebind cycle only sets and
 * clears one dirty bit.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.R;

public class MobilityPayWithWalletBindingImpl extends MobilityPayWithWalletBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the casts in the private constructor. For example,
        // mobility_wallet_amount_edit_text gets slot 6 and is cast to TextInputEditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mobility_pay_with_wallet_text, 1);
        sViewsWithIds.put(R.id.mobility_pay_with_wallet_balance_text, 2);
        sViewsWithIds.put(R.id.mobility_pay_with_wallet_close_image, 3);
        sViewsWithIds.put(R.id.mobility_wallet_confirm_tick_image, 4);
        sViewsWithIds.put(R.id.mobility_wallet_enter_amount_to_pay, 5);
        sViewsWithIds.put(R.id.mobility_wallet_amount_edit_text, 6);
        sViewsWithIds.put(R.id.mobility_wallet_minimum_amount_text, 7);
        sViewsWithIds.put(R.id.mobility_fund_wallet_dismiss_show_terminals_bottom_sheet, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public MobilityPayWithWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot, 8, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MobilityPayWithWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in superclass parameter order. Slot 8, the dismiss button, comes first
        // and slot 7 comes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Slot 0 is the root and is kept only in this private field.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with the reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags stay non-zero from construction or invalidateAll until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field changes are observed, which matches the 0 field count passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does here; the views keep their inflated state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
