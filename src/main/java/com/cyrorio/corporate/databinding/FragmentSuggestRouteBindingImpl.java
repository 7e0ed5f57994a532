/*
 * Builds FragmentSuggestRouteBinding from an inflated fragment_suggest_route tree. A static
 * id-to-slot table guides mapBindings in filling a 15-entry array in one walk; the private
 * constructor casts each slot into the parent's field, keeps slot 0 as the root LinearLayout and
 * tags the root with this binding. No variables or observable fields exist, so the binding pass
 * only clears a pending mark that invalidateAll sets.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.R;

public class FragmentSuggestRouteBindingImpl extends FragmentSuggestRouteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so ids use 1 to 14. For example, R.id.phone_input_etv maps to 13,
        // which the constructor casts to TextInputEditText for phoneInputEtv.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.from_label, 2);
        sViewsWithIds.put(R.id.terminal_from_input_layout, 3);
        sViewsWithIds.put(R.id.terminal_from_input_etv, 4);
        sViewsWithIds.put(R.id.to_label, 5);
        sViewsWithIds.put(R.id.terminal_to_input_layout, 6);
        sViewsWithIds.put(R.id.terminal_to_input_etv, 7);
        sViewsWithIds.put(R.id.email_label, 8);
        sViewsWithIds.put(R.id.email_input_layout, 9);
        sViewsWithIds.put(R.id.email_input_etv, 10);
        sViewsWithIds.put(R.id.phone_label, 11);
        sViewsWithIds.put(R.id.phone_input_layout, 12);
        sViewsWithIds.put(R.id.phone_input_etv, 13);
        sViewsWithIds.put(R.id.submit, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSuggestRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 equals one root slot plus 14 mapped ids; a layout id not listed in the table is never
        // collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSuggestRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order differs from argument order. The first argument, emailInputEtv, reads slot
        // 10, and the last, toolbar, reads slot 1, matching the table above.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the root; setRootTag then records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the pending mark and schedules the first, empty, pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark pending work, since no expression is bound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id because the layout has no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, since the base class watches 0 fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the mark; the lock keeps this write consistent with invalidateAll and
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
