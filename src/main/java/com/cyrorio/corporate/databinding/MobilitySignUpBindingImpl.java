/*
 * Concrete binding for the sign-up layout. The constructor finds the six views that carry ids,
 * hands them to the abstract base and then requests a first bind. A dirty-flag word, guarded by
 * synchronizing on the instance, records whether a rebind is pending. invalidateAll sets it and
 * schedules a rebind, executeBindings clears it without touching any view, and hasPendingBindings
 * reports it.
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

public class MobilitySignUpBindingImpl extends MobilitySignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the six ids take slots 1 to 6 and the array has 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.company_name_etv, 1);
        sViewsWithIds.put(R.id.email_input_etv, 2);
        sViewsWithIds.put(R.id.phone_input_etv, 3);
        sViewsWithIds.put(R.id.rc_number_input_et, 4);
        sViewsWithIds.put(R.id.btnContinue, 5);
        sViewsWithIds.put(R.id.mobility_sign_in_text, 6);
    }

    public MobilitySignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MobilitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered into the base constructor's parameter order; for example, slot 5
        // (btnContinue) comes first. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[5]
            , (TextInputEditText) bindings[1]
            , (TextInputEditText) bindings[2]
            , (TextView) bindings[6]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns it.
        // invalidateAll then marks the binding dirty and schedules the first pass.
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
     * Every bit is set at construction. The constructor's invalidateAll narrows the value to 1 and
     * executeBindings clears it to 0, so hasPendingBindings stays true until the first pass has
     * run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
