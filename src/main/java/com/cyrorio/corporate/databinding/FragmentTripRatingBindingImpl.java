/*
 * The constructor has mapBindings fill a ten-slot array from the trip-rating layout's root view
 * and keeps slot 0 as a LinearLayout. It casts slots 1 to 9 to the view types the superclass
 * expects. Several of those are the app's own Roboto text views and a CircleImageView from the
 * hdodenhof library. invalidateAll then schedules a pass that only resets mDirtyFlags.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

/**
 * Wires the fragment_trip_rating views into FragmentTripRatingBinding. There are no variables, so binding only clears the dirty flag.
 */
public class FragmentTripRatingBindingImpl extends FragmentTripRatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids are numbered 1 to 9 in this order, and the constructor reads them in the same
        // order. For example, R.id.ratingBar becomes slot 4 and is cast to RatingBar.
        sViewsWithIds.put(R.id.captainImg, 1);
        sViewsWithIds.put(R.id.captainName, 2);
        sViewsWithIds.put(R.id.doneBtn, 3);
        sViewsWithIds.put(R.id.ratingBar, 4);
        sViewsWithIds.put(R.id.ratingTv, 5);
        sViewsWithIds.put(R.id.robotoRegularTextView, 6);
        sViewsWithIds.put(R.id.routeName, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.vehicleNumber, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTripRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers the root in slot 0 and the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTripRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map one-to-one onto the superclass arguments. The toolbar in slot 8 is cast only
        // to View, so any view type at that id is accepted, while every other slot needs its exact
        // class or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.RatingBar) bindings[4]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.cyrorio.corporate.font.RobotoRegularTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[9]
            );
        // The root must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This binding is stored on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single dirty flag, and setting it under the lock keeps
                // hasPendingBindings true until the pass runs.
                mDirtyFlags = 0x1L;
        }
        // Posts the pass rather than binding synchronously.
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
        // No variables exist, so every id is reported as set and the value is not stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only marks the binding clean, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones so the binding is pending as soon as it exists.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
