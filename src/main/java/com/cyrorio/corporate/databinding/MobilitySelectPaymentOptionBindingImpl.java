/*
 * Locates the thirty-seven id-bearing views of the mobility_select_payment_option layout plus its
 * CoordinatorLayout root and passes them to MobilitySelectPaymentOptionBinding. The public
 * constructor asks mapBindings for a 38-slot array, with slots numbered as in sViewsWithIds. The
 * private constructor casts slots 1 to 37, in ascending order, into superclass constructor
 * arguments. It then clears the root's tag, registers the binding on the root and requests a first
 * pass.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

/**
 * Wires the mobility_select_payment_option views into MobilitySelectPaymentOptionBinding. There are no variables, so binding only clears the dirty flag.
 */
public class MobilitySelectPaymentOptionBindingImpl extends MobilitySelectPaymentOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots follow the ids' alphabetical order here, but only the pairing between each put
        // value and the bindings index cast below matters. Adding a view needs a new slot, a
        // larger array size in the public constructor and a cast at the matching position in the
        // argument list. Inserting an id in the middle shifts every later slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_code_apply_button, 1);
        sViewsWithIds.put(R.id.coupon_code_first_vertical_guideline, 2);
        sViewsWithIds.put(R.id.date_of_departure_text, 3);
        sViewsWithIds.put(R.id.departure_terminal_text, 4);
        sViewsWithIds.put(R.id.destination_terminal_text, 5);
        sViewsWithIds.put(R.id.mobility_adult_available_text, 6);
        sViewsWithIds.put(R.id.mobility_coupon_code_text_input_edit, 7);
        sViewsWithIds.put(R.id.mobility_refresh_payment_gateway, 8);
        sViewsWithIds.put(R.id.mobility_select_payment_adult_text_fare, 9);
        sViewsWithIds.put(R.id.mobility_select_payment_adult_text_fare_naira, 10);
        sViewsWithIds.put(R.id.mobility_select_payment_adult_text_main_fare_naira, 11);
        // Slot 12 holds the loading indicator, cast in the private constructor to
        // AVLoadingIndicatorView from the com.wang.avi library.
        sViewsWithIds.put(R.id.mobility_select_payment_av_loading_indicator, 12);
        sViewsWithIds.put(R.id.mobility_select_payment_child_text_fare, 13);
        sViewsWithIds.put(R.id.mobility_select_payment_child_text_fare_naira, 14);
        sViewsWithIds.put(R.id.mobility_select_payment_child_text_main_fare_naira, 15);
        sViewsWithIds.put(R.id.mobility_select_payment_dotted_line_left, 16);
        sViewsWithIds.put(R.id.mobility_select_payment_dotted_line_or_text, 17);
        sViewsWithIds.put(R.id.mobility_select_payment_dotted_line_right, 18);
        sViewsWithIds.put(R.id.mobility_select_payment_option_booking_details_layout, 19);
        sViewsWithIds.put(R.id.mobility_select_payment_option_booking_main_details_layout, 20);
        sViewsWithIds.put(R.id.mobility_select_payment_option_constraint_layout, 21);
        sViewsWithIds.put(R.id.mobility_select_payment_option_dotted_constraint_layout, 22);
        sViewsWithIds.put(R.id.mobility_select_payment_option_get_instant_cash_back_text, 23);
        // Slot 24 is a ConstraintLayout Flow helper, which arranges the views it references rather
        // than drawing content itself.
        sViewsWithIds.put(R.id.mobility_select_payment_option_or_flow, 24);
        sViewsWithIds.put(R.id.mobility_select_payment_option_pay_with_wallet_text, 25);
        sViewsWithIds.put(R.id.mobility_select_payment_option_recycler_view, 26);
        sViewsWithIds.put(R.id.mobility_select_payment_option_wallet_balance_text, 27);
        sViewsWithIds.put(R.id.mobility_select_payment_option_wallet_constraint_layout, 28);
        sViewsWithIds.put(R.id.mobility_select_payment_option_wallet_image, 29);
        sViewsWithIds.put(R.id.mobility_select_payment_return_selected_seats_text, 30);
        sViewsWithIds.put(R.id.mobility_select_payment_selected_seats_text, 31);
        sViewsWithIds.put(R.id.mobility_select_payment_total_text_fare, 32);
        sViewsWithIds.put(R.id.mobility_select_payment_total_text_fare_naira, 33);
        sViewsWithIds.put(R.id.passenger_details_information_text_view, 34);
        sViewsWithIds.put(R.id.time_of_departure_text, 35);
        // R.id.toolbar lands in slot 36, which the private constructor casts only to View.
        sViewsWithIds.put(R.id.toolbar, 36);
        sViewsWithIds.put(R.id.vehicle_name_text, 37);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public MobilitySelectPaymentOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the root slot plus the 37 ids; the highest slot, 37, is the last valid index of
        // that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private MobilitySelectPaymentOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are bindings[1] through bindings[37] in order, so argument k after the
        // field count is slot k. Each cast must agree with the layout's actual view class, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (android.view.View) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            );
        // Slot 0 is the root, which must be a CoordinatorLayout for this cast to succeed.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches the binding to the root so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind rather than running executeBindings inline; ViewDataBinding folds
        // repeated requests into one pending pass.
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
        // Accepts any variable id and keeps no reference to the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones from field initialization, then 1 after the constructor's invalidateAll, and 0 once
     * executeBindings has run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
