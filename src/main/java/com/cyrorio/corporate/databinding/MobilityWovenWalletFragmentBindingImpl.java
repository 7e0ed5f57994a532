/*
 * Connects one inflated view tree to the typed view references held by its superclass. The public
 * constructor walks the root with mapBindings using the id-to-slot table built in the static
 * block. The private constructor then hands the found views to the superclass and ends with
 * invalidateAll. The only mutable state is mDirtyFlags, shared by invalidateAll,
 * hasPendingBindings and executeBindings under the instance lock. Because no variables or
 * observable fields are tracked, a rebind only clears those flags.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class MobilityWovenWalletFragmentBindingImpl extends MobilityWovenWalletFragmentBinding  {

    /**
     * Stays null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id is paired with its slot in the bindings array. Slot 0 belongs to the root
        // layout, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_account_details_text_view, 1);
        sViewsWithIds.put(R.id.mobility_wallet_close_fund_wallet, 2);
        sViewsWithIds.put(R.id.woven_wallet_payment_layout, 3);
        sViewsWithIds.put(R.id.woven_wallet_payment_direction, 4);
        sViewsWithIds.put(R.id.woven_wallet_payment_direction_bank_name_label, 5);
        sViewsWithIds.put(R.id.woven_wallet_payment_direction_bank_name, 6);
        sViewsWithIds.put(R.id.woven_wallet_payment_direction_account_name_label, 7);
        sViewsWithIds.put(R.id.woven_wallet_payment_direction_account_name, 8);
        sViewsWithIds.put(R.id.woven_wallet_payment_direction_account_number_label, 9);
        sViewsWithIds.put(R.id.woven_wallet_payment_direction_account_number, 10);
        sViewsWithIds.put(R.id.woven_wallet_payment_direction_amount_to_pay_label, 11);
        sViewsWithIds.put(R.id.woven_wallet_payment_direction_amount_to_pay, 12);
        sViewsWithIds.put(R.id.woven_wallet_payment_direction_reference_description_label, 13);
        sViewsWithIds.put(R.id.woven_wallet_payment_direction_reference_description, 14);
        sViewsWithIds.put(R.id.woven_wallet_payment_direction_notice, 15);
        sViewsWithIds.put(R.id.woven_wallet_made_payment_bottom_sheet, 16);
        sViewsWithIds.put(R.id.mobilityWovenTransactionAVLoader, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MobilityWovenWalletFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: 17 mapped ids in slots 1 to 17, plus the root in slot 0. This
        // count has to grow whenever an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MobilityWovenWalletFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts follow the superclass
        // constructor's parameter order, not slot order. For example, the third argument is slot
        // 17, the view with id mobilityWovenTransactionAVLoader, cast to AVLoadingIndicatorView. A
        // slot whose view has a different type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // The root layout always sits in slot 0, apart from the ids in sViewsWithIds.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag the root carried for mapping is cleared. Then setRootTag records this binding on
        // the root view so it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run after the superclass constructor but before this body. So the
        // all-ones initial value of mDirtyFlags is already in place, and this call narrows it to 1
        // and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means dirty, and 1 is the only bit used. The write stays under
                // the lock because Java does not guarantee that a plain 64-bit long write is
                // atomic.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction or invalidateAll until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields, so the value is discarded and true is returned for every
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings just resets the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
