/*
 * Connects the views of fragment_reset_password to the fields of FragmentResetPasswordBinding.
 * mapBindings fills an eight-slot array, with the root in slot 0 and seven views at the slots set
 * in the static block. The constructor then reorders those slots to fit the superclass parameter
 * list. There are no variables or observed fields, so a binding pass only clears mDirtyFlags.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import com.google.android.material.textfield.TextInputEditText;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers follow this listing order, not the superclass parameter order. For
        // example, new_password_layout is slot 7 but is the third argument to the superclass.
        sViewsWithIds.put(R.id.btnShare, 1);
        sViewsWithIds.put(R.id.mobility_forgot_password_av_loading_indicator, 2);
        sViewsWithIds.put(R.id.reset_email_edit_text, 3);
        sViewsWithIds.put(R.id.resetPasswordOTP, 4);
        sViewsWithIds.put(R.id.reset_password_new_password, 5);
        sViewsWithIds.put(R.id.verification_code_layout, 6);
        sViewsWithIds.put(R.id.new_password_layout, 7);
    }

    public FragmentResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are picked by slot to fit the alphabetical parameter list.
        // newPasswordLayout takes bindings[7], resetPasswordNewPassword takes bindings[5], and
        // resetPasswordOTP takes bindings[4]. Swapping two indices would give a field the wrong
        // view, or throw ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (AVLoadingIndicatorView) bindings[2]
            , (LinearLayout) bindings[7]
            , (TextInputEditText) bindings[3]
            , (EditText) bindings[5]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // The layout tag on the root was cleared just above, and now this binding is attached to
        // the root so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it stays set until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass rather than running executeBindings right away.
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
        // With no variables, any id is accepted and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass consists only of marking the binding clean.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set so the binding is pending from construction, and invalidateAll then sets
     * it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
