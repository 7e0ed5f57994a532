/*
 * Turns an inflated ticket view tree into the twenty-six typed fields of its superclass. The
 * static block gives each exposed id a slot from 1 to 26. mapBindings searches the root and fills
 * a twenty-seven-slot array, keeping slot 0 for the root ConstraintLayout. The private constructor
 * passes the views on in the superclass's alphabetical order, not slot order. It then tags the
 * root and calls invalidateAll. From then on, invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock. A rebind does no view work, since the
 * class tracks no variables or observed fields.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class TicketLayoutBindingImpl extends TicketLayoutBinding  {

    /**
     * There are no included layouts, so no slots are filled from include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings. Each slot number decides which array index a view
     * lands in.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 holds the root. Note that ticket_parent is a
        // separate view at slot 1, not the root.
        sViewsWithIds.put(R.id.ticket_parent, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.qrcode, 3);
        sViewsWithIds.put(R.id.toplayout, 4);
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.label2, 6);
        sViewsWithIds.put(R.id.departure, 7);
        sViewsWithIds.put(R.id.destination, 8);
        sViewsWithIds.put(R.id.departureDate_label, 9);
        sViewsWithIds.put(R.id.departureDate, 10);
        sViewsWithIds.put(R.id.departureTime_label, 11);
        sViewsWithIds.put(R.id.departureTime, 12);
        sViewsWithIds.put(R.id.bookingDate_label, 13);
        sViewsWithIds.put(R.id.bookingDate, 14);
        sViewsWithIds.put(R.id.refCode_label, 15);
        sViewsWithIds.put(R.id.refCode, 16);
        sViewsWithIds.put(R.id.totalAmount_label, 17);
        sViewsWithIds.put(R.id.totalAmount, 18);
        sViewsWithIds.put(R.id.bookedSeat_label, 19);
        sViewsWithIds.put(R.id.bookedSeat, 20);
        sViewsWithIds.put(R.id.busType_label, 21);
        sViewsWithIds.put(R.id.busType, 22);
        sViewsWithIds.put(R.id.tripType_label, 23);
        sViewsWithIds.put(R.id.tripType, 24);
        sViewsWithIds.put(R.id.ts_and_Cs, 25);
        // 26 is the highest slot, and that sets the array size passed below.
        sViewsWithIds.put(R.id.share, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TicketLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the 26 ids mapped above plus the root in slot 0. This number must rise with
        // every id added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private TicketLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed. The argument list is ordered by the superclass parameters,
        // so slots appear out of order. For example, bookedSeat is slot 20 and goes first,
        // bookedSeatLabel is slot 19 and goes second, and tsAndCs is slot 25 and goes last. Each
        // cast checks the view type in its slot and throws ClassCastException on a mismatch.
        super(bindingComponent, root, 0
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[20]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[19]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[14]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[13]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[22]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[21]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[7]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[10]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[9]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[12]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[11]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[8]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[5]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[16]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[18]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[17]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[24]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            );
        // Slot 0 is the outer ConstraintLayout, separate from ticketParent in slot 1.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag that was used during mapping, before the binding itself is stored on
        // the root.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Field initializers have already run by this point, so mDirtyFlags starts all ones. This
        // call narrows it to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single dirty bit. Writing it under the lock keeps the 64-bit value from
                // being seen half-written.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means the flags are nonzero, from construction or invalidateAll until the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist, so any id is accepted and the value is discarded.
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
            // The pass has no expressions to evaluate and no views to update, so clearing the
            // flags is all it does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
