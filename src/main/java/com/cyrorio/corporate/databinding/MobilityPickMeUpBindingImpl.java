/*
 * Connects the pick-me-up layout's views to the fields declared by MobilityPickMeUpBinding and
 * keeps the dirty-flag state that the ViewDataBinding rebind cycle polls. The public constructor
 * has mapBindings fill a fourteen-slot array from the view tree, with slot 0 holding the root and
 * slots 1 to 13 holding the views whose ids are listed in sViewsWithIds. The private constructor
 * then casts each slot into the parent's parameter order. No variables or observable fields are
 * bound, so a rebind only clears mDirtyFlags and leaves every view as inflated.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class MobilityPickMeUpBindingImpl extends MobilityPickMeUpBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array; for example R.id.toolbar maps to 1,
     * so bindings[1] becomes the toolbar argument, the last one passed to super.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mobility_pick_up_constraint_layout, 2);
        sViewsWithIds.put(R.id.mobility_pick_up_first_vertical_guideline, 3);
        sViewsWithIds.put(R.id.mobility_pick_up_pick_from_to_image_view, 4);
        sViewsWithIds.put(R.id.mobility_pick_up_destination_edit_text, 5);
        sViewsWithIds.put(R.id.mobility_pick_up_point_edit_text, 6);
        sViewsWithIds.put(R.id.mobility_pick_up_choose_location_tabs, 7);
        sViewsWithIds.put(R.id.mobility_pick_up_use_current_location, 8);
        sViewsWithIds.put(R.id.book_a_seat_tv_one_way, 9);
        sViewsWithIds.put(R.id.mobility_pick_up_choose_another_location, 10);
        sViewsWithIds.put(R.id.book_a_seat_tv_round_trip, 11);
        sViewsWithIds.put(R.id.mobility_pick_up_departure_date_edit_text, 12);
        sViewsWithIds.put(R.id.mobility_pick_up_search_button, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MobilityPickMeUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is one root slot plus the 13 ids mapped above, and it must stay one more
        // than the number of ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MobilityPickMeUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, matching onFieldChange having nothing to observe; the
        // casts follow the parent constructor's parameter order rather than slot order, so slot 9
        // comes first as the first RobotoTextView.
        super(bindingComponent, root, 0
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[9]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has finished reading the root's tag, so it is cleared before setRootTag
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing it with the
        // single bit 0x1 and scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables whose changes would need
                // separate tracking.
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
        // Accepts every id and ignores the value, reporting true because the layout declares
        // nothing to assign.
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
            // Clearing the flags is the whole rebind; hasPendingBindings reports false from here
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
