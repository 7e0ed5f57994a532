/*
 * Fills the pick-me-up binding by mapping the inflated view tree into an 18-slot array and casting
 * each slot to the field it belongs to. The layout declares no variables, so the update cycle is
 * only bookkeeping. invalidateAll marks bit 0 of mDirtyFlags and requests a rebind,
 * executeBindings clears the flags without touching any view, and hasPendingBindings reports a
 * nonzero value. All three read or write the flags while holding the instance lock.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;

public class ActivityPickMeUpBindingImpl extends ActivityPickMeUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot from 1 to 17; slot 0 is left for the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabView, 2);
        sViewsWithIds.put(R.id.current, 3);
        sViewsWithIds.put(R.id.another, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.alternate_address, 6);
        sViewsWithIds.put(R.id.ll_travelling_from, 7);
        sViewsWithIds.put(R.id.textView_travelling_from, 8);
        sViewsWithIds.put(R.id.ll_travelling_to, 9);
        sViewsWithIds.put(R.id.textView_travelling_to, 10);
        sViewsWithIds.put(R.id.ll_date, 11);
        sViewsWithIds.put(R.id.tvDateNumber, 12);
        sViewsWithIds.put(R.id.tvDateMonthDay, 13);
        sViewsWithIds.put(R.id.ll_travellers, 14);
        sViewsWithIds.put(R.id.tvTravelNumber, 15);
        sViewsWithIds.put(R.id.tvTravelText, 16);
        sViewsWithIds.put(R.id.button_search, 17);
    }

    public ActivityPickMeUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPickMeUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to parameters by index, not by position. For example, the first
        // argument, alternateAddress, comes from slot 6 because R.id.alternate_address was mapped
        // to 6 above, and relativeLayoutFull comes from slot 0, the root.
        super(bindingComponent, root, 0
            , (RobotoTextView) bindings[6]
            , (RobotoTextView) bindings[4]
            , (AppCompatButton) bindings[17]
            , (RobotoTextView) bindings[3]
            , (View) bindings[5]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (RobotoTextView) bindings[8]
            , (RobotoTextView) bindings[10]
            , (View) bindings[1]
            , (RobotoTextView) bindings[13]
            , (RobotoTextView) bindings[12]
            , (RobotoTextView) bindings[15]
            , (RobotoTextView) bindings[16]
            );
        // Clears the tag that mapBindings read from the root. setRootTag then records this binding
        // on the root view so the view can lead back to it.
        this.relativeLayoutFull.setTag(null);
        setRootTag(root);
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
        // Returns true for any variable id without storing anything, as this binding keeps no
        // variables.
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
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
