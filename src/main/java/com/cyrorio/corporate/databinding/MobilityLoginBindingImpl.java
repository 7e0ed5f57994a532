/*
 * Finds the mobility_login views by id and hands them to MobilityLoginBinding. mapBindings fills a
 * six-slot array from the root and the five ids in sViewsWithIds. The private constructor casts
 * those slots into superclass arguments, clears the root's tag and registers itself. invalidateAll
 * then schedules the first pass, whose only effect is to zero mDirtyFlags.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class MobilityLoginBindingImpl extends MobilityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These values are indices into the bindings array and must stay in step with the casts in
        // the private constructor.
        sViewsWithIds.put(R.id.email_input_etv, 1);
        sViewsWithIds.put(R.id.password_etv, 2);
        sViewsWithIds.put(R.id.mobility_sign_in_button, 3);
        sViewsWithIds.put(R.id.mobility_sign_up_text, 4);
        sViewsWithIds.put(R.id.mobilityForgotPasswordTextView, 5);
    }

    public MobilityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MobilityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // mobilityForgotPasswordTextView sits in slot 5 yet is the second view argument, so
        // bindings[5] appears right after bindings[1].
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[1]
            , (TextView) bindings[5]
            , (AppCompatButton) bindings[3]
            , (TextView) bindings[4]
            , (TextInputEditText) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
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

    /**
     * Starts as all ones, then the constructor's invalidateAll sets it to 1 until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
