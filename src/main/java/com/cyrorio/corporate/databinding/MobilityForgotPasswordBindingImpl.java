/*
 * Connects the forgot-password layout's views to the fields of its abstract binding. sViewsWithIds
 * assigns each id a slot, mapBindings fills a 14-entry array from the root's view tree, and the
 * private constructor casts each slot into the superclass parameter in that position. With no
 * variables or observed fields, rebinding only sets and clears mDirtyFlags under the instance
 * lock.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.R;

public class MobilityForgotPasswordBindingImpl extends MobilityForgotPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 13 are listed; slot 0 is the root ConstraintLayout that becomes mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mobility_forgot_password_av_loading_indicator, 1);
        sViewsWithIds.put(R.id.mobility_forgot_password_back_button, 2);
        sViewsWithIds.put(R.id.guideline_above_forgot_text_view, 3);
        sViewsWithIds.put(R.id.verify_account_text_view, 4);
        sViewsWithIds.put(R.id.guideline_below_forgot_text_view, 5);
        sViewsWithIds.put(R.id.forgot_password_message_text_view, 6);
        sViewsWithIds.put(R.id.guideline_above_phone_number, 7);
        sViewsWithIds.put(R.id.mobility_forgot_phone_number, 8);
        sViewsWithIds.put(R.id.mobility_forgot_phone_number_layout, 9);
        sViewsWithIds.put(R.id.mobility_forgot_phone_number_guide_line, 10);
        sViewsWithIds.put(R.id.mobility_forgot_phone_number_ccp, 11);
        sViewsWithIds.put(R.id.mobility_forgot_phone_number_edit_text, 12);
        sViewsWithIds.put(R.id.mobility_forgot_password_button, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits set at first; invalidateAll in the constructor leaves 0x1 and executeBindings
     * clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MobilityForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 passed here equals the highest slot, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MobilityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, slot 6 (the message text)
        // comes first and slot 1 (the loading indicator) comes fifth.
        super(bindingComponent, root, 0
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared and then replaced with this binding by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the lock; requestRebind is called outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag reports a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // true is returned for any id, although the layout defines no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observables, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass just zeroes the flags, because no expression feeds any view.
            mDirtyFlags = 0;
        }
    }
}
