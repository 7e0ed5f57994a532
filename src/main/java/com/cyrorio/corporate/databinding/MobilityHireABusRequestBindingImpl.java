/*
 * Fills in the hire-a-bus request binding: the public constructor has mapBindings collect
 * thirty-six views into an array, and the private one hands thirty-four of them to the parent's
 * fields while keeping the FrameLayout in slot 0 and the ConstraintLayout in slot 1 for itself.
 * With no variables or observed fields, rebinding reduces to a single dirty bit shared by three
 * methods: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it. Each of those methods touches the bit only inside synchronized(this).
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.R;

public class MobilityHireABusRequestBindingImpl extends MobilityHireABusRequestBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, from 2 for hire_toolbar to 35 for
        // the search button; slots 0 and 1 have no entry here, yet the constructor still reads
        // both.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hire_toolbar, 2);
        sViewsWithIds.put(R.id.mobility_hire_a_bus_request_frame_layout, 3);
        sViewsWithIds.put(R.id.mobility_hire_request_scroll_view, 4);
        sViewsWithIds.put(R.id.mobility_hire_book_a_seat_llFrom, 5);
        sViewsWithIds.put(R.id.mobility_hire_book_a_seat_tvFrom, 6);
        sViewsWithIds.put(R.id.mobility_hire_book_a_seat_tv_location_text, 7);
        sViewsWithIds.put(R.id.mobility_hire_book_a_seat_llTo, 8);
        sViewsWithIds.put(R.id.mobility_hire_book_a_seat_tvTo, 9);
        sViewsWithIds.put(R.id.mobility_hire_book_a_seat_to_tv_location_text, 10);
        sViewsWithIds.put(R.id.mobility_hire_dates_types_constraint_layout, 11);
        sViewsWithIds.put(R.id.mobility_hire_date_first_vertical_guideline, 12);
        sViewsWithIds.put(R.id.mobility_hire_departure_date_layout, 13);
        sViewsWithIds.put(R.id.mobility_hire_departure_date_text, 14);
        sViewsWithIds.put(R.id.mobility_hire_departure_time_layout, 15);
        sViewsWithIds.put(R.id.mobility_hire_departure_time_text, 16);
        sViewsWithIds.put(R.id.mobility_hire_departure_date_layouts, 17);
        sViewsWithIds.put(R.id.book_a_seat_tabs, 18);
        sViewsWithIds.put(R.id.mobility_hire_book_a_seat_ll_tab_one_way, 19);
        sViewsWithIds.put(R.id.book_a_seat_tv_one_way, 20);
        sViewsWithIds.put(R.id.mobility_hire_a_bus_book_a_seat_ll_tab_round_trip, 21);
        sViewsWithIds.put(R.id.book_a_seat_tv_round_trip, 22);
        sViewsWithIds.put(R.id.mobility_hire_arrival_date_layout, 23);
        sViewsWithIds.put(R.id.mobility_hire_arrival_date_text, 24);
        sViewsWithIds.put(R.id.mobility_hire_return_departure_address, 25);
        sViewsWithIds.put(R.id.mobility_hire_return_departure_address_text, 26);
        sViewsWithIds.put(R.id.mobility_hire_return_departure_address_location_text, 27);
        sViewsWithIds.put(R.id.mobility_hire_return_arrival_address, 28);
        sViewsWithIds.put(R.id.mobility_hire_return_arrival_address_text, 29);
        sViewsWithIds.put(R.id.mobility_hire_mobility_hire_return_arrival_address_location_text, 30);
        sViewsWithIds.put(R.id.mobility_hire_retain_bus_overnight_layout, 31);
        sViewsWithIds.put(R.id.mobility_hire_check_retain_bus_over_night, 32);
        sViewsWithIds.put(R.id.mobility_hire_text_retain_bus_over_night, 33);
        sViewsWithIds.put(R.id.mobility_hire_retain_bus_over_night_disclaimer_text, 34);
        sViewsWithIds.put(R.id.mobility_hire_search_button, 35);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1; it stays private because the parent declares no field for it, and it is used only to
     * clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public MobilityHireABusRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is one past the highest slot, 35, so every index the private constructor reads is in
        // range; adding an id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private MobilityHireABusRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the first is bindings[18]
        // for bookASeatTabs and the last is bindings[33] for mobilityHireTextRetainBusOverNight. A
        // view of the wrong type at any slot makes its cast throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[20]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[22]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.CheckBox) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags on both unexposed views are cleared before setRootTag, which then stores this
        // binding on root so later lookups of the same view find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves exactly one bit pending and asks for a rebind, so executeBindings runs once even
        // though it changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0 alone, the only flag this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use, so the check
            // never sees a half-written long.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so any id and value are dropped and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind: no view is updated, and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
