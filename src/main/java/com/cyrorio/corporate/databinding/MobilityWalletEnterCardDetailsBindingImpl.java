/*
 * Implements the card-details binding by locating each view with an ID once, at construction, and
 * passing it to the parent constructor. A static table maps each view ID to a slot in the array
 * that mapBindings fills, with slot 0 reserved for the root CoordinatorLayout. Since
 * executeBindings evaluates nothing and onFieldChange returns false, the only state is one dirty
 * flag. invalidateAll sets that flag and executeBindings clears it, both under the instance lock.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class MobilityWalletEnterCardDetailsBindingImpl extends MobilityWalletEnterCardDetailsBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 18 with no gaps, and 0 is left for the root, which is why
        // mapBindings is asked for 19 slots. Adding a view means adding an entry here, raising
        // that count and adding a cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wallet_enter_card_details_av_loader, 1);
        sViewsWithIds.put(R.id.mobility_fund_wallet_official_image, 2);
        sViewsWithIds.put(R.id.mobility_fund_wallet_enter_your_card_details, 3);
        sViewsWithIds.put(R.id.mobility_wallet_close_card_details_wallet, 4);
        sViewsWithIds.put(R.id.mobility_fund_wallet_card_number_text1, 5);
        sViewsWithIds.put(R.id.mobility_fund_wallet_card_details_edit_text, 6);
        sViewsWithIds.put(R.id.mobility_fund_wallet_valid_until_guideline, 7);
        sViewsWithIds.put(R.id.mobility_fund_wallet_cvv_guideline, 8);
        sViewsWithIds.put(R.id.mobility_fund_wallet_valid_until_text, 9);
        sViewsWithIds.put(R.id.mobility_fund_wallet_month_year_edit_text, 10);
        sViewsWithIds.put(R.id.mobility_fund_wallet_month_year_guideline, 11);
        sViewsWithIds.put(R.id.mobility_fund_wallet_year_edit_text, 12);
        sViewsWithIds.put(R.id.mobility_fund_wallet_cvv_text, 13);
        sViewsWithIds.put(R.id.mobility_fund_wallet_cvv_edit_text, 14);
        sViewsWithIds.put(R.id.mobility_fund_wallet_pay_button, 15);
        sViewsWithIds.put(R.id.mobility_fund_wallet_cancel_button, 16);
        sViewsWithIds.put(R.id.mobility_fund_wallet_padlock, 17);
        sViewsWithIds.put(R.id.mobility_fund_wallet_secured_by_paystack, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings walks the root hierarchy and returns a 19-entry array indexed by the slot
     * numbers in sViewsWithIds.
     */
    public MobilityWalletEnterCardDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its widget type and passed in the parent's parameter order, which
     * differs from slot order. For example, the cancel button is the first argument but comes from
     * bindings[16], and the loader is the last argument but comes from bindings[1].
     */
    private MobilityWalletEnterCardDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[1]
            );
        // Slot 0 holds the root, which has no entry in sViewsWithIds.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared first, and then setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initialiser, so it replaces the all-ones starting value of
        // mDirtyFlags with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is ever set, because no variable or field can mark anything else dirty.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock the writers take, so a change made on another
        // thread is seen. The result stays true until executeBindings clears the flag.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only resets the flag, and hasPendingBindings
        // then returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
