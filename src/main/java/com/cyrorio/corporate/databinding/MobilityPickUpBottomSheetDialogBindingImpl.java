/*
 * Fills the bottom sheet binding's view fields from an eleven-slot array that mapBindings builds,
 * with slot 0 for the CoordinatorLayout root and slots 1 to 10 for the ids in sViewsWithIds. It
 * then tracks a single dirty bit under the instance lock. invalidateAll sets that bit and requests
 * a rebind, and executeBindings clears it without touching any view, since no variables or
 * observable fields exist.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class MobilityPickUpBottomSheetDialogBindingImpl extends MobilityPickUpBottomSheetDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For example R.id.mapContainer maps to slot 5, and bindings[5] is cast to FrameLayout and
     * passed as the parent's second view argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pick_up_point_constraint_layout, 1);
        sViewsWithIds.put(R.id.available_pick_up_points_text, 2);
        sViewsWithIds.put(R.id.pick_up_points_close_image, 3);
        sViewsWithIds.put(R.id.mobilityPickUpFirstHorizontalGuideline, 4);
        sViewsWithIds.put(R.id.mapContainer, 5);
        sViewsWithIds.put(R.id.mobilityPickUpSecondHorizontalGuideline, 6);
        sViewsWithIds.put(R.id.pick_up_points_recycler_view, 7);
        sViewsWithIds.put(R.id.mobilityPickUpThirdHorizontalGuideline, 8);
        sViewsWithIds.put(R.id.pick_up_point_done_button, 9);
        sViewsWithIds.put(R.id.mobility_pick_me_up_av_loading_indicator_view, 10);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public MobilityPickUpBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the root slot plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MobilityPickUpBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // The root slot is cast to CoordinatorLayout, so the layout's top-level view has to be one
        // for this cast to succeed.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and queues the first rebind, which then
        // only clears the flag.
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
            // True from construction, or from any later invalidateAll, until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because with zero local fields there is no observed object to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
