/*
 * Binds the passenger-information screen's views to typed fields and declares no data variables. A
 * static table gives each view id a slot, and the library's mapBindings walks the inflated tree
 * once to fill a 65-slot array. The private constructor then hands those slots to the superclass
 * in that class's parameter order, and keeps the root ConstraintLayout from slot 0 for itself. One
 * dirty bit drives the rebind cycle: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view. No
 * observable fields are tracked.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.R;

/**
 * Concrete binding for the passenger-information layout; it locates the views and passes every one
 * of them to the superclass constructor.
 */
public class MobilityPassengerInformationBindingImpl extends MobilityPassengerInformationBinding {

    /**
     * Null tells mapBindings there are no included layouts to resolve into nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The table fills slots 1 to 64, and slot
     * 0 is kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number here must agree with the cast applied to that slot in the private
        // constructor. For example, R.id.toolbar goes to slot 1 and is later passed on as a plain
        // View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.passengers_information_constraint_layout, 2);
        sViewsWithIds.put(R.id.departure_terminal_text, 3);
        sViewsWithIds.put(R.id.destination_terminal_text, 4);
        sViewsWithIds.put(R.id.mobilityAdultAvailableText, 5);
        sViewsWithIds.put(R.id.mobilityPassengersSeatSelectedText, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.mobility_passengers_pick_up_text, 8);
        sViewsWithIds.put(R.id.mobility_passengers_return_pick_up_text, 9);
        sViewsWithIds.put(R.id.time_of_departure_text, 10);
        sViewsWithIds.put(R.id.date_of_departure_text, 11);
        sViewsWithIds.put(R.id.passengers_info_material_ripple, 12);
        sViewsWithIds.put(R.id.passengers_info_checkbox_pickup_ll, 13);
        sViewsWithIds.put(R.id.passengers_info_checkbox_pickup, 14);
        sViewsWithIds.put(R.id.passengers_info_checkbox_pickup_tv, 15);
        sViewsWithIds.put(R.id.passengers_info_return_material_ripple, 16);
        sViewsWithIds.put(R.id.passengers_info_return_checkbox_pickup_ll, 17);
        sViewsWithIds.put(R.id.passengers_return_info_checkbox_pickup, 18);
        sViewsWithIds.put(R.id.passengers_info_return_checkbox_pickup_tv, 19);
        sViewsWithIds.put(R.id.mobility_passenger_beneficiary_constraint_layout, 20);
        sViewsWithIds.put(R.id.mobility_passengers_beneficiary_text_view, 21);
        sViewsWithIds.put(R.id.mobility_passengers_beneficiary_recycler_view, 22);
        sViewsWithIds.put(R.id.mobility_passengers_nested_scroll_view, 23);
        sViewsWithIds.put(R.id.passenger_details_main_constraint_layout, 24);
        sViewsWithIds.put(R.id.passenger_details_constraint_layout, 25);
        sViewsWithIds.put(R.id.passenger_details_information_text_view, 26);
        sViewsWithIds.put(R.id.mobility_add_beneficiaries_details_button, 27);
        sViewsWithIds.put(R.id.card_details_constraint_layout, 28);
        sViewsWithIds.put(R.id.main_booker_details_text_view, 29);
        sViewsWithIds.put(R.id.mobility_passengers_full_number_text_layout, 30);
        sViewsWithIds.put(R.id.mobility_passengers_full_number_text, 31);
        sViewsWithIds.put(R.id.mobility_passengers_info_email_address_edit_text_layout, 32);
        sViewsWithIds.put(R.id.mobility_passengers_info_email_address_edit_text, 33);
        sViewsWithIds.put(R.id.mobility_passenger_main_booker_vertical_guideline, 34);
        sViewsWithIds.put(R.id.mobility_main_booker_country_code, 35);
        sViewsWithIds.put(R.id.mobility_passengers_info_phone_number_edit_text_layout, 36);
        sViewsWithIds.put(R.id.mobility_passengers_info_phone_number_edit_text, 37);
        sViewsWithIds.put(R.id.passenger_details_gender_radio_group, 38);
        sViewsWithIds.put(R.id.male_radio_gender, 39);
        sViewsWithIds.put(R.id.female_radio_gender, 40);
        sViewsWithIds.put(R.id.contact_details_constraint_layout, 41);
        sViewsWithIds.put(R.id.contact_details_information_text_view, 42);
        sViewsWithIds.put(R.id.passengers_details_contact_card_constraint_layout, 43);
        sViewsWithIds.put(R.id.mobility_passenger_international_vertical_guideline, 44);
        sViewsWithIds.put(R.id.mobility_passenger_nok_vertical_guideline, 45);
        sViewsWithIds.put(R.id.user_contact_details_child_details_text, 46);
        sViewsWithIds.put(R.id.mobility_passengers_nok_full_name_text_view_layout, 47);
        sViewsWithIds.put(R.id.mobility_passengers_nok_full_name_text_view, 48);
        sViewsWithIds.put(R.id.mobility_passenger_nok_phone_number, 49);
        sViewsWithIds.put(R.id.mobility_nok_phone_number_edit_text_layout, 50);
        sViewsWithIds.put(R.id.mobility_nok_phone_number_edit_text, 51);
        sViewsWithIds.put(R.id.mobility_nok_country_code, 52);
        sViewsWithIds.put(R.id.mobility_passenger_nok_international_information, 53);
        sViewsWithIds.put(R.id.mobility_international_number_edit_text_layout, 54);
        sViewsWithIds.put(R.id.mobility_international_number_edit_text, 55);
        sViewsWithIds.put(R.id.mobility_passenger_international_info_spinner, 56);
        sViewsWithIds.put(R.id.mobility_passenger_mark_up_fee_text_view, 57);
        sViewsWithIds.put(R.id.mobility_passenger_international_info_view, 58);
        sViewsWithIds.put(R.id.mobility_checkbox_terms_agreement_ll_outer, 59);
        sViewsWithIds.put(R.id.mobility_checkbox_terms_agreement_ll, 60);
        sViewsWithIds.put(R.id.mobility_checkbox_terms_agreement, 61);
        sViewsWithIds.put(R.id.mobility_checkbox_terms, 62);
        sViewsWithIds.put(R.id.mobility_checkbox_terms_agreement_tv, 63);
        sViewsWithIds.put(R.id.mobility_passengers_proceed_button, 64);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings searches root once and puts each view whose id appears in sViewsWithIds into its
     * slot. The count 65 has to cover the highest slot, 64, plus slot 0 for the root.
     */
    public MobilityPassengerInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array and turns each slot into a typed view for the superclass.
     */
    private MobilityPassengerInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the superclass constructor's parameter order, not in slot order.
        // The first argument is slot 28, card_details_constraint_layout, and the last is slot 46.
        // A cast that does not match the view's actual class throws ClassCastException here. The 0
        // is the number of observable local fields, which fits onFieldChange ignoring every
        // change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.RadioButton) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.RadioButton) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[62]
            , (com.cyrorio.corporate.font.MaterialDesignIconsTextView) bindings[61]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[59]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[63]
            , (com.google.android.material.textfield.TextInputEditText) bindings[55]
            , (com.google.android.material.textfield.TextInputLayout) bindings[54]
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[35]
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[52]
            , (com.google.android.material.textfield.TextInputEditText) bindings[51]
            , (com.google.android.material.textfield.TextInputLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[56]
            , (android.view.View) bindings[58]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[48]
            , (com.google.android.material.textfield.TextInputLayout) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.RadioGroup) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (com.cyrorio.corporate.font.MaterialDesignIconsTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[15]
            , (com.cyrorio.corporate.view.MaterialRippleLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[19]
            , (com.cyrorio.corporate.view.MaterialRippleLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.cyrorio.corporate.font.MaterialDesignIconsTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            );
        // Slot 0 is the root layout; it has no entry in the id table and is kept only in this
        // private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings no longer needs. setRootTag then attaches
        // this binding to the root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set every bit of mDirtyFlags. This call narrows
        // that to 0x1 and schedules the first pass of executeBindings.
        invalidateAll();
    }

    /**
     * Marks the binding dirty so the next rebind pass runs.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against executeBindings clearing it at the same time on
        // another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduling happens outside the lock, so the flag is already visible as set when the
        // rebind runs.
        requestRebind();
    }

    /**
     * Returns true after invalidateAll or construction, and false once executeBindings has reset
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds no variables: it stores nothing and returns true for any variableId and value,
     * including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every field id, so no observed change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A rebind only resets the dirty flags. With no variables there is nothing to write into the
     * views, so every view stays as inflated.
     */
    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is what makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
