/*
 * Maps the views of one trip history row into the fields of its superclass. A static table assigns
 * each of the seven ids a slot from 1 to 7. mapBindings fills an eight-slot array with slot 0 as
 * the root CardView, and the private constructor passes the views on in the superclass's parameter
 * order. Construction ends by queuing a binding pass, which only resets mDirtyFlags since the
 * class binds no data.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class SingleViewTripHistoryNewBindingImpl extends SingleViewTripHistoryNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the listed ids, starting at 1, because slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trip_history_date, 1);
        sViewsWithIds.put(R.id.trip_ref, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.trip_history_pickup_label, 4);
        sViewsWithIds.put(R.id.trip_history_pickup, 5);
        sViewsWithIds.put(R.id.trip_history_destination_label, 6);
        sViewsWithIds.put(R.id.trip_history_destination, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootLayout;

    public SingleViewTripHistoryNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the 7 ids in the table plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SingleViewTripHistoryNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, divider maps to slot 3 and
        // goes first, trip_history_date maps to slot 1 and goes second, and trip_ref maps to slot
        // 2 and goes last. A type mismatch in any slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[1]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[7]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[6]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[5]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[4]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[2]
            );
        // Slot 0 is the CardView at the top of the row.
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        this.rootLayout.setTag(null);
        // The root's mapping tag is cleared, and then this binding is recorded on the root so it
        // can be looked up from the view.
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the value 1 is used. The lock stops a concurrent executeBindings from
                // seeing half of the long write.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class holds no variables, so any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so this only clears the flags left by invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
