/*
 * Builds the concrete binding for the trip history details layout. It walks the inflated tree
 * once, puts each view into a numbered slot, and passes those slots to the abstract parent's
 * constructor in the parent's parameter order. sViewsWithIds maps view ids to slots 2 to 32. Slots
 * 0 and 1 hold the root RelativeLayout and an inner LinearLayout that have no entry there. The
 * layout has no variables or observed fields, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears mDirtyFlags and never writes to a view.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class ActivityTripHistoryDetailsBindingImpl extends ActivityTripHistoryDetailsBinding  {

    /**
     * Null because no included layouts are mapped into this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id to its slot index in the bindings array. For example, R.id.qrcode goes to
        // slot 32, which the constructor casts to ImageView and passes on as qrcode.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.topItems, 3);
        sViewsWithIds.put(R.id.captain_image, 4);
        sViewsWithIds.put(R.id.captain_name, 5);
        sViewsWithIds.put(R.id.vehicle_number, 6);
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.temp, 8);
        sViewsWithIds.put(R.id.btnCheckin, 9);
        sViewsWithIds.put(R.id.label, 10);
        sViewsWithIds.put(R.id.departure, 11);
        sViewsWithIds.put(R.id.destination, 12);
        sViewsWithIds.put(R.id.bookingDate_label, 13);
        sViewsWithIds.put(R.id.bookingDate, 14);
        sViewsWithIds.put(R.id.departureDate_label, 15);
        sViewsWithIds.put(R.id.departureDate, 16);
        sViewsWithIds.put(R.id.bookingStatus_label, 17);
        sViewsWithIds.put(R.id.bookingStatus, 18);
        sViewsWithIds.put(R.id.ticketStatus_label, 19);
        sViewsWithIds.put(R.id.ticketStatus, 20);
        sViewsWithIds.put(R.id.btnReschedule, 21);
        sViewsWithIds.put(R.id.tripRating_label, 22);
        sViewsWithIds.put(R.id.tripRating, 23);
        sViewsWithIds.put(R.id.refCode_label, 24);
        sViewsWithIds.put(R.id.refCode, 25);
        sViewsWithIds.put(R.id.totalAmount_label, 26);
        sViewsWithIds.put(R.id.totalAmount, 27);
        sViewsWithIds.put(R.id.bookedSeat_label, 28);
        sViewsWithIds.put(R.id.bookedSeat, 29);
        sViewsWithIds.put(R.id.tripType_label, 30);
        sViewsWithIds.put(R.id.tripType, 31);
        sViewsWithIds.put(R.id.qrcode, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1, an inner LinearLayout with no id, so the mapping finds it through its tag and not
     * through sViewsWithIds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * 33 is the size of the bindings array and must be the highest slot index plus one, so that
     * slot 32 fits: slots 0 and 1 plus the 31 id entries for slots 2 to 32.
     */
    public ActivityTripHistoryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not slot order. For example,
     * bookedSeat comes first and is read from slot 29. The class of each cast must match the
     * view's real class in the layout.
     */
    private ActivityTripHistoryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[29]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[28]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[14]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[13]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[18]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[11]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[16]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[15]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[12]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[10]
            , (android.widget.ImageView) bindings[32]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[25]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[20]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[19]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[27]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[26]
            , (android.widget.RatingBar) bindings[23]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[22]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[31]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[30]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that was used to find this view during mapping, so the tag does not stay
        // on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks root as belonging to this binding, so a later lookup of the binding for root
        // returns this instance.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call replaces it
        // with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written under the instance lock, the same lock hasPendingBindings and
        // executeBindings use, so each of them sees a whole value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending until
            // executeBindings clears it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so one pass only resets the flags, and
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
