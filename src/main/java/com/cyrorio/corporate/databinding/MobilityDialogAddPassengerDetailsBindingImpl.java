/*
 * Wires the add-passenger dialog's views into the typed fields of its abstract binding. A static
 * table maps each view id to an array slot, mapBindings fills the array from the root's view tree,
 * and the private constructor hands the slots to the superclass in parameter order. No variables
 * or expressions exist, so the rebind cycle reduces to setting and clearing mDirtyFlags under the
 * instance lock.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.R;

public class MobilityDialogAddPassengerDetailsBindingImpl extends MobilityDialogAddPassengerDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 16; slot 0 is the root RelativeLayout, read separately into
        // mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_add_passenger_toolbar, 1);
        sViewsWithIds.put(R.id.add_dialog_toolbar_text, 2);
        sViewsWithIds.put(R.id.mobility_beneficiary_full_name, 3);
        sViewsWithIds.put(R.id.full_name_country_picker, 4);
        sViewsWithIds.put(R.id.mobility_beneficiary_phone_number, 5);
        sViewsWithIds.put(R.id.gender_checkbox_male_add, 6);
        sViewsWithIds.put(R.id.gender_checkbox_female_add, 7);
        sViewsWithIds.put(R.id.add_guest_radio_group, 8);
        sViewsWithIds.put(R.id.add_guest_adult_guest, 9);
        sViewsWithIds.put(R.id.add_guest_child_guest, 10);
        sViewsWithIds.put(R.id.ll_TravelDocumentNumber_dialog, 11);
        sViewsWithIds.put(R.id.spinner_travel_document_types_dialog, 12);
        sViewsWithIds.put(R.id.etTravelDocumentNumber_dialog, 13);
        sViewsWithIds.put(R.id.travel_document_mark_up_text_view, 14);
        sViewsWithIds.put(R.id.dialog_cancel_add_passenger_details, 15);
        sViewsWithIds.put(R.id.dialog_ok_add_passenger_details, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Begins with all bits set; the constructor's invalidateAll lowers it to 0x1 until
     * executeBindings zeroes it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MobilityDialogAddPassengerDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 17 must stay one more than the largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MobilityDialogAddPassengerDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is that of the superclass parameters. For example, the first argument is slot
        // 2 (the toolbar text) and slot 1 (the toolbar layout) comes fifth, so a reorder in either
        // place has to be matched here.
        super(bindingComponent, root, 0
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[2]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[15]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[16]
            , (com.cyrorio.corporate.font.MyFontEdittextView) bindings[13]
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[4]
            , (com.cyrorio.corporate.font.MaterialDesignIconsTextView) bindings[7]
            , (com.cyrorio.corporate.font.MaterialDesignIconsTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (com.cyrorio.corporate.font.MyFontEdittextView) bindings[3]
            , (com.cyrorio.corporate.font.MyFontEdittextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag and requesting a rebind are split so that only the write is
                // held under the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still due, whatever bits are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored, because the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound values to push to views, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
