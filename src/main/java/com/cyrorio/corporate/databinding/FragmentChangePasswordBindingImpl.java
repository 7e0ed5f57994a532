/*
 * Builds the change-password binding by resolving ten identified views from the root and wiring
 * them to the superclass fields. The static id table fixes each view's slot. The private
 * constructor reorders those slots into the superclass's parameter order. A single dirty-flag
 * word, locked on the instance, tracks whether a binding pass is pending, and a pass updates no
 * views.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order: old entry 1 to 3, new 4 to 6, confirm 7 to 9, submit 10. With
        // the root in slot 0, mapBindings needs 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.old_pass_input_etv, 1);
        sViewsWithIds.put(R.id.old_pass_input_layout, 2);
        sViewsWithIds.put(R.id.old_pass_label, 3);
        sViewsWithIds.put(R.id.new_pass_input_etv, 4);
        sViewsWithIds.put(R.id.new_pass_input_layout, 5);
        sViewsWithIds.put(R.id.new_pass_label, 6);
        sViewsWithIds.put(R.id.confirm_pass_input_etv, 7);
        sViewsWithIds.put(R.id.confirm_pass_input_layout, 8);
        sViewsWithIds.put(R.id.confirm_pass_label, 9);
        sViewsWithIds.put(R.id.submit, 10);
    }

    public FragmentChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the eleven-element array consumed by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Example of the reorder: the superclass's first parameter, confirmPassInputEtv, receives
     * bindings[7], and its seventh, oldPassInputEtv, receives bindings[1]. Any edit to the id
     * table needs matching edits here.
     */
    private FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[2]
            , (TextView) bindings[3]
            , (AppCompatButton) bindings[10]
            );
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared just above; this binding is then stored on the root so later
        // lookups by view return it.
        setRootTag(root);
        // Lowers the all-ones initial flags to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the lock, so hasPendingBindings on another thread sees either the old or
                // the new value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id without storing it; there is no variable to hold.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the superclass was told there are 0 observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state only; the views keep whatever other code has set on them.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll replaces it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
