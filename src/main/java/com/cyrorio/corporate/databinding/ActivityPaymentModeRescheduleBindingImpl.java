/*
 * Fills the reschedule payment-mode binding from a live view tree and tracks whether a rebind is
 * pending. The static table assigns each of 38 view ids a slot from 1 to 38, and mapBindings walks
 * the root with it into a 39-slot array. The private constructor hands the slots to the superclass
 * in its parameter order and keeps slot 0 as rootLayout. The layout declares no variables or
 * observed fields, so a single dirty flag is the only state: invalidateAll sets it and requests a
 * rebind, and executeBindings only clears it.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.R;

public class ActivityPaymentModeRescheduleBindingImpl extends ActivityPaymentModeRescheduleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers decide where each view lands in the bindings array, and the
        // constructor reads the same numbers back; renumbering one entry without changing its
        // matching cast hands the wrong view to a field or fails the cast.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.booking_details_ll_drawer, 2);
        sViewsWithIds.put(R.id.destination_state_terminal, 3);
        sViewsWithIds.put(R.id.arrival_state_terminal, 4);
        sViewsWithIds.put(R.id.details, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.booking_details_view_line_top, 7);
        sViewsWithIds.put(R.id.booking_details_ll, 8);
        sViewsWithIds.put(R.id.booking_date_ll, 9);
        sViewsWithIds.put(R.id.booking_date1, 10);
        sViewsWithIds.put(R.id.booking_date, 11);
        sViewsWithIds.put(R.id.bus_type, 12);
        sViewsWithIds.put(R.id.booked_seats, 13);
        sViewsWithIds.put(R.id.tvTravelNumber, 14);
        sViewsWithIds.put(R.id.travel_icon, 15);
        sViewsWithIds.put(R.id.tvTravelerNumber_fullX, 16);
        sViewsWithIds.put(R.id.bus_child_ll, 17);
        sViewsWithIds.put(R.id.bus_child, 18);
        sViewsWithIds.put(R.id.travel_icon_new, 19);
        sViewsWithIds.put(R.id.tvTravelerNumber, 20);
        sViewsWithIds.put(R.id.total_terminal_price_tv, 21);
        sViewsWithIds.put(R.id.total_terminal_price, 22);
        sViewsWithIds.put(R.id.discount_price_adult, 23);
        sViewsWithIds.put(R.id.discount_price_child_ll, 24);
        sViewsWithIds.put(R.id.discount_price_child, 25);
        sViewsWithIds.put(R.id.total_trip_cost, 26);
        sViewsWithIds.put(R.id.paystack_ll, 27);
        sViewsWithIds.put(R.id.paystack_image, 28);
        sViewsWithIds.put(R.id.paystack_ll_view_drawer, 29);
        sViewsWithIds.put(R.id.interswitc_ll, 30);
        sViewsWithIds.put(R.id.interswitc_image, 31);
        sViewsWithIds.put(R.id.interswitc_ll_view_drawer, 32);
        sViewsWithIds.put(R.id.unifiedpayment_ll, 33);
        sViewsWithIds.put(R.id.bus_image, 34);
        sViewsWithIds.put(R.id.gt_Bank_ll, 35);
        sViewsWithIds.put(R.id.bankTransfer_ll, 36);
        sViewsWithIds.put(R.id.zenithTransfer_ll, 37);
        sViewsWithIds.put(R.id.avloadingIndicatorView, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityPaymentModeRescheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 39 covers slot 0 for the root plus slots 1 to 38 from the table; adding a view
        // id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentModeRescheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // argument, arrivalStateTerminal, is bindings[4] because R.id.arrival_state_terminal was
        // given slot 4 above. The 0 is the observed-field count.
        super(bindingComponent, root, 0
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[4]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[13]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[11]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (View) bindings[7]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[34]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[12]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[3]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[5]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[23]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[35]
            , (com.cyrorio.corporate.font.MaterialDesignIconsTextView) bindings[6]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (View) bindings[32]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (View) bindings[29]
            , (View) bindings[1]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[22]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[21]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[26]
            , (com.cyrorio.corporate.font.MaterialDesignIconsTextView) bindings[15]
            , (com.cyrorio.corporate.font.MaterialDesignIconsTextView) bindings[19]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[14]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[20]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[37]
            );
        // Slot 0 is the root RelativeLayout, which the superclass has no field for, so it is kept
        // here.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The mapping has already read the root's tag, so it is cleared; setRootTag then records
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with the flag set so that the first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending; 0x1 is the only bit this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so
        // hasPendingBindings returns true until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings hold when they
        // write it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout; any id is answered with true, and the value
        // is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because the views get no bound values; after
            // this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
