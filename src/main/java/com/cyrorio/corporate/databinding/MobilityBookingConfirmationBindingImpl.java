/*
 * Concrete binding for the mobility booking confirmation layout: it locates each view and hands it
 * to MobilityBookingConfirmationBinding's constructor. A static table assigns slots 1 to 48 to
 * view ids. The public constructor asks mapBindings to fill a 49-slot array from the inflated
 * tree. The private constructor casts each slot into the parent's parameter order, keeps the root
 * LinearLayout from slot 0 for itself, then tags the root and schedules a first rebind. Because
 * the layout has no variables, the dirty flag is the only mutable state, and executeBindings only
 * clears it.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.R;

public class MobilityBookingConfirmationBindingImpl extends MobilityBookingConfirmationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is absent here because it
        // holds the root LinearLayout, read separately in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.booking_confirmation_image, 2);
        sViewsWithIds.put(R.id.booking_confirmation_text_view, 3);
        sViewsWithIds.put(R.id.booking_confirmation_reservation_text_view, 4);
        sViewsWithIds.put(R.id.booking_confirmation_scroll_view, 5);
        sViewsWithIds.put(R.id.booking_payment_confirmation_info_layout, 6);
        sViewsWithIds.put(R.id.booking_make_payment_direction, 7);
        sViewsWithIds.put(R.id.booking_make_payment_direction_bank_name, 8);
        sViewsWithIds.put(R.id.booking_make_payment_direction_account_name, 9);
        sViewsWithIds.put(R.id.booking_make_payment_direction_account_number, 10);
        sViewsWithIds.put(R.id.booking_make_payment_direction_amount_to_pay, 11);
        sViewsWithIds.put(R.id.booking_make_payment_direction_reference_description, 12);
        sViewsWithIds.put(R.id.booking_make_payment_direction_notice, 13);
        sViewsWithIds.put(R.id.card, 14);
        sViewsWithIds.put(R.id.booking_confirmation_info_layout, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.booking_confirmation_route_text, 17);
        sViewsWithIds.put(R.id.booking_confirmation_from_to_image, 18);
        sViewsWithIds.put(R.id.booking_confirmation_departure_text, 19);
        sViewsWithIds.put(R.id.booking_confirmation_destination_text, 20);
        sViewsWithIds.put(R.id.booking_confirmation_ref_code, 21);
        sViewsWithIds.put(R.id.booking_confirmation_ref_code_text_view, 22);
        sViewsWithIds.put(R.id.booking_confirmation_total_amount, 23);
        sViewsWithIds.put(R.id.booking_confirmation_total_amount_text, 24);
        sViewsWithIds.put(R.id.booking_confirmation_departure, 25);
        sViewsWithIds.put(R.id.booking_confirmation_departure_date_time_text, 26);
        sViewsWithIds.put(R.id.booking_confirmation_seat, 27);
        sViewsWithIds.put(R.id.booking_confirmation_seat_text, 28);
        sViewsWithIds.put(R.id.booking_confirmation_bus_type, 29);
        sViewsWithIds.put(R.id.booking_confirmation_bus_type_text, 30);
        sViewsWithIds.put(R.id.booking_confirmation_contact_info, 31);
        sViewsWithIds.put(R.id.booking_confirmation_contact_full_name, 32);
        sViewsWithIds.put(R.id.booking_confirmation_contact_phone_number, 33);
        sViewsWithIds.put(R.id.booking_confirmation_contact_email_address, 34);
        sViewsWithIds.put(R.id.booking_confirmation_next_of_kin, 35);
        sViewsWithIds.put(R.id.booking_confirmation_contact_next_of_kin_name, 36);
        sViewsWithIds.put(R.id.booking_confirmation_next_of_kin_phone_number, 37);
        sViewsWithIds.put(R.id.booking_confirmation_trip_type, 38);
        sViewsWithIds.put(R.id.booking_confirmation_trip_type_text, 39);
        sViewsWithIds.put(R.id.booking_confirmation_traveler, 40);
        sViewsWithIds.put(R.id.booking_confirmation_traveler_adult_text, 41);
        sViewsWithIds.put(R.id.booking_confirmation_traveler_child_text, 42);
        sViewsWithIds.put(R.id.booking_confirmation_pick_up_location, 43);
        sViewsWithIds.put(R.id.booking_confirmation_pick_up_location_text, 44);
        sViewsWithIds.put(R.id.booking_confirmation_return_pick_up_location, 45);
        sViewsWithIds.put(R.id.booking_confirmation_return_pick_up_location_text, 46);
        sViewsWithIds.put(R.id.booking_confirmation_done_button, 47);
        // The highest slot is 48, which is why the public constructor asks mapBindings for 49
        // entries.
        sViewsWithIds.put(R.id.booking_confirmation_av_loading_indicator_view, 48);
    }
    /**
     * The root of the layout. It is kept here because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MobilityBookingConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null because the layout includes no other binding layouts, so mapBindings
        // only has the id table and the root to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private MobilityBookingConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the parent constructor expects, in the parent's parameter
        // order rather than slot order. bindings[48] comes first as the loading indicator, and
        // bindings[1] comes last as toolbar. A slot cast to the wrong type here would throw
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag on the root now that slot 0 has been read, leaving the view's tag
        // free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled rebind never sees unassigned
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag starts as all ones, and here it is set to 1. Any non-zero value counts as
        // pending, so the exact bit does not matter for this layout. The lock keeps this write
        // from interleaving with the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings, because the constructor's
        // invalidateAll leaves the flag at 1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so neither the id nor the value is stored; the method
     * reports true whatever it receives.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered (the local field count passed up is 0), so this hook has
     * nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag. With no expressions to evaluate, the views keep whatever the
        // layout XML or calling code gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
