/*
 * Connects the views of the payment-failed layout to the binding's fields and tracks whether a
 * rebind is pending. The static table gives each view id a slot, and mapBindings fills an
 * eight-slot array from it, with the root in slot 0. The private constructor then casts each slot
 * into the superclass's fields. The layout has no variables or observed fields, so the dirty flag
 * is the only state: invalidateAll sets it and requests a rebind, and executeBindings just clears
 * it.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.R;

public class ActivityPaymentFailedNewBindingImpl extends ActivityPaymentFailedNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor reads these slot numbers back, so R.id.btnContinueApp at 7 becomes
        // bindings[7], the button argument; renumbering an entry without changing its cast moves
        // the wrong view into a field.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_otp_respone, 2);
        sViewsWithIds.put(R.id.img_booking_status, 3);
        sViewsWithIds.put(R.id.tv_booking_respone, 4);
        sViewsWithIds.put(R.id.tv_booking_failed_reason, 5);
        sViewsWithIds.put(R.id.llBottom, 6);
        sViewsWithIds.put(R.id.btnContinueApp, 7);
    }

    public ActivityPaymentFailedNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers slots 0 to 7 and must stay above the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentFailedNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (View) bindings[1]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[5]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[4]
            );
        // The mapping has already read the root's tag, so it is cleared here, and setRootTag then
        // records this binding on the root view.
        this.relativeLayoutFull.setTag(null);
        setRootTag(root);
        // Starts with the flag set so that the first binding pass runs.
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
            // Clearing the flag is the whole pass, because no values are bound to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
