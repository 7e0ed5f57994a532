/*
 * Binds the bills transaction review layout by resolving each of its views once, at construction,
 * into typed fields; the layout carries no data variables. The public constructor calls
 * mapBindings to fill a 42-slot array using the id-to-slot table. The private constructor then
 * casts each slot to its widget type, hands most of them to the superclass, keeps slots 0 and 1
 * for itself, tags the root and calls invalidateAll. A dirty-flag long, read and written under the
 * instance lock, records whether a rebind is pending. executeBindings only clears that flag,
 * because there are no expressions to evaluate.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.R;

public class BillsTransactionReviewLayoutBindingImpl extends BillsTransactionReviewLayoutBinding  {

    /**
     * No layouts are included, so null is passed where included-binding data would go.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slots run from 2 to 41.
     * Slots 0 and 1 are not listed here; the private constructor reads them as the scroll-view
     * root and its inner constraint layout. A new id needs an unused slot, and the size passed to
     * mapBindings must grow to cover it.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.bills_transaction_review_payment_constraint_layout, 3);
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.bills_transaction_review_date_time_text, 5);
        sViewsWithIds.put(R.id.bills_transaction_review_amount_text, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.bills_transaction_review_provider, 8);
        sViewsWithIds.put(R.id.bills_transaction_review_provider_text, 9);
        sViewsWithIds.put(R.id.bills_transaction_review_provider_view, 10);
        sViewsWithIds.put(R.id.bills_transaction_review_card_number, 11);
        sViewsWithIds.put(R.id.bills_transaction_review_card_number_text, 12);
        sViewsWithIds.put(R.id.bills_transaction_review_card_number_view, 13);
        sViewsWithIds.put(R.id.bills_transaction_review_tv_plan, 14);
        sViewsWithIds.put(R.id.bills_transaction_review_tv_plan_text, 15);
        sViewsWithIds.put(R.id.bills_transaction_review_tv_plan_view, 16);
        sViewsWithIds.put(R.id.bills_transaction_review_fourth_plan, 17);
        sViewsWithIds.put(R.id.bills_transaction_review_fourth_plan_text, 18);
        sViewsWithIds.put(R.id.bills_transaction_review_fourth_plan_view, 19);
        sViewsWithIds.put(R.id.bills_transaction_review_fifth_plan, 20);
        sViewsWithIds.put(R.id.bills_transaction_review_fifth_plan_text, 21);
        sViewsWithIds.put(R.id.bills_transaction_review_fifth_plan_view, 22);
        sViewsWithIds.put(R.id.bills_transaction_review_sixth_plan, 23);
        sViewsWithIds.put(R.id.bills_transaction_review_sixth_plan_text, 24);
        sViewsWithIds.put(R.id.bills_transaction_review_sixth_plan_view, 25);
        sViewsWithIds.put(R.id.bills_payment_transaction_review_wallet_constraint_layout, 26);
        sViewsWithIds.put(R.id.mobility_select_payment_option_wallet_image, 27);
        sViewsWithIds.put(R.id.mobility_select_payment_option_pay_with_wallet_text, 28);
        sViewsWithIds.put(R.id.bills_transaction_review_wallet_balance_text, 29);
        sViewsWithIds.put(R.id.bills_payment_transaction_review_constraint_layout, 30);
        sViewsWithIds.put(R.id.bills_payment_transaction_review_get_instant_cash_back_text, 31);
        sViewsWithIds.put(R.id.bills_payment_transaction_review_option_or_flow, 32);
        sViewsWithIds.put(R.id.bills_payment_transaction_review_dotted_line_left, 33);
        sViewsWithIds.put(R.id.bills_payment_transaction_review_dotted_line_or_text, 34);
        sViewsWithIds.put(R.id.bills_payment_transaction_review_dotted_line_right, 35);
        sViewsWithIds.put(R.id.bills_transaction_review_paystack, 36);
        sViewsWithIds.put(R.id.gateway_image, 37);
        sViewsWithIds.put(R.id.gateway_text_name, 38);
        sViewsWithIds.put(R.id.gate_way_information_text_view, 39);
        sViewsWithIds.put(R.id.paystack_ll_view_drawer, 40);
        sViewsWithIds.put(R.id.bills_payment_transaction_review_av_loader, 41);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public BillsTransactionReviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the array length: 40 id entries in slots 2 through 41, plus slots 0 and 1. The
        // highest slot, 41, is therefore the last valid index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private BillsTransactionReviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no local fields are observed. The casts follow the superclass
        // constructor's parameter order, not slot order, so the loader in slot 41 comes first. A
        // slot paired with the wrong type fails with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[39]
            , (android.widget.ImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag on the root scroll view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tag on the inner constraint layout as well.
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Sets the flag and requests the first rebind. This must run after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the instance lock, which hasPendingBindings and executeBindings also take, so
        // every thread sees the flag consistently.
        synchronized(this) {
                // Only bit 0 is used, and it stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to rebind, which leads to executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is zero, so no field
        // change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to evaluate, binding consists only of resetting the flag. After this,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
