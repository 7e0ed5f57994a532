/*
 * Concrete binding for the booking status result layout. The static table gives each view id a
 * slot, mapBindings walks the inflated tree to fill a 23-slot array from it, and the constructor
 * casts each slot into the field the parent class expects. Its dirty-flag methods only track
 * whether a rebind is pending, since executeBindings writes nothing to the views.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;

public class ActivityBookingStatusResultBindingImpl extends ActivityBookingStatusResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array: the root, read from slot 0 as relativeLayoutFull,
        // is not listed, and these ids take 1 to 22, which is why 23 slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvBookingType, 2);
        sViewsWithIds.put(R.id.llFrom, 3);
        sViewsWithIds.put(R.id.tvDateOfBooking, 4);
        sViewsWithIds.put(R.id.tvBookingStatus, 5);
        sViewsWithIds.put(R.id.tvRoute, 6);
        sViewsWithIds.put(R.id.tvNumberTicket, 7);
        sViewsWithIds.put(R.id.tvAmount, 8);
        sViewsWithIds.put(R.id.tvTravelText, 9);
        sViewsWithIds.put(R.id.tvDepartureDate, 10);
        sViewsWithIds.put(R.id.tvName, 11);
        sViewsWithIds.put(R.id.tvPhone, 12);
        sViewsWithIds.put(R.id.tvSeatNumber, 13);
        sViewsWithIds.put(R.id.tvTicketUsed, 14);
        sViewsWithIds.put(R.id.tvSex, 15);
        sViewsWithIds.put(R.id.llTravellers, 16);
        sViewsWithIds.put(R.id.tvRefCode, 17);
        sViewsWithIds.put(R.id.tvTravelText1, 18);
        sViewsWithIds.put(R.id.ll_beneficiaries_title, 19);
        sViewsWithIds.put(R.id.ll_beneficiaries, 20);
        sViewsWithIds.put(R.id.list_view, 21);
        sViewsWithIds.put(R.id.button_back, 22);
    }

    public ActivityBookingStatusResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityBookingStatusResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its declared type, e.g. R.id.tvAmount maps to 8 above, so
        // bindings[8] becomes tvAmount; the leading 0 is the local field count, meaning no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[22]
            , (ListView) bindings[21]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[16]
            , (RelativeLayout) bindings[0]
            , (View) bindings[1]
            , (RobotoRegularTextView) bindings[8]
            , (RobotoRegularTextView) bindings[5]
            , (RobotoRegularTextView) bindings[2]
            , (RobotoRegularTextView) bindings[4]
            , (RobotoRegularTextView) bindings[10]
            , (RobotoRegularTextView) bindings[11]
            , (RobotoRegularTextView) bindings[7]
            , (RobotoRegularTextView) bindings[12]
            , (RobotoRegularTextView) bindings[17]
            , (RobotoRegularTextView) bindings[6]
            , (RobotoRegularTextView) bindings[13]
            , (RobotoRegularTextView) bindings[15]
            , (RobotoRegularTextView) bindings[14]
            , (RobotoTextView) bindings[9]
            , (RobotoTextView) bindings[18]
            );
        // Clears the layout tag left on the root layout; setRootTag then records this binding on
        // root so later lookups of that view find it.
        this.relativeLayoutFull.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        // Stores nothing and reports success for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so the state is dirty even before the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
