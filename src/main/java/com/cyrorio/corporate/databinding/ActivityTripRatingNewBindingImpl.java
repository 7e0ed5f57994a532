/*
 * Creates the concrete rating-screen binding. It maps the inflated tree into 18 numbered slots:
 * slot 0 is the root RelativeLayout and slots 1 to 17 come from sViewsWithIds. The constructor
 * casts those slots into the parent's constructor order. With no variables or observed fields,
 * invalidateAll marks the binding dirty, and executeBindings only clears mDirtyFlags without
 * updating any view.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class ActivityTripRatingNewBindingImpl extends ActivityTripRatingNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 1 because slot 0 is the root. For example, R.id.button_submit goes to
        // slot 16, which the constructor casts to AppCompatButton and passes on as buttonSubmit.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.llTitle, 2);
        sViewsWithIds.put(R.id.llCaptainDetails, 3);
        sViewsWithIds.put(R.id.capatinImgView, 4);
        sViewsWithIds.put(R.id.llCaptainRateStar, 5);
        sViewsWithIds.put(R.id.tvCaptainRateStar, 6);
        sViewsWithIds.put(R.id.tvCaptainName, 7);
        sViewsWithIds.put(R.id.tvRouteName, 8);
        sViewsWithIds.put(R.id.tvRefCode, 9);
        sViewsWithIds.put(R.id.tvDate, 10);
        sViewsWithIds.put(R.id.tvRating, 11);
        sViewsWithIds.put(R.id.ratingBar, 12);
        sViewsWithIds.put(R.id.llPoorTripRating, 13);
        sViewsWithIds.put(R.id.llFeedback, 14);
        sViewsWithIds.put(R.id.et_comment, 15);
        sViewsWithIds.put(R.id.button_submit, 16);
        sViewsWithIds.put(R.id.avloadingIndicatorView, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTripRatingNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest slot index, 17, plus one, so every mapped view has a place in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent's parameter order. For example, avloadingIndicatorView comes
     * first and is read from slot 17.
     */
    private ActivityTripRatingNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RatingBar) bindings[12]
            , (android.view.View) bindings[1]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[7]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[6]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[10]
            , (com.cyrorio.corporate.font.RobotoRegularTextView) bindings[11]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[9]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag used to find the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and schedules a rebind.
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
        // Nonzero flags mean a rebind is still queued; executeBindings is the only place shown
        // that brings them back to zero.
        synchronized(this) {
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
        // There are no bound expressions, so the pass just resets the flags under the same lock
        // the writers use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
