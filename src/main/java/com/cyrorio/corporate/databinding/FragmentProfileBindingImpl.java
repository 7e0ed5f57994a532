/*
 * Connects the profile layout's views to the typed fields of FragmentProfileBinding. The
 * constructor has mapBindings walk the root view and fill a 21-slot array. Slot 0 holds the root,
 * and slots 1 to 20 come from the id table in the static block; each slot is cast and handed to
 * the superclass. The binding has no variables or observable fields, so a binding pass only sets
 * and then clears mDirtyFlags and never writes to a view.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with the array slot mapBindings will put that view in. These numbers
        // must match the indices the private constructor reads; for example, R.id.update_btn goes
        // to slot 20 and becomes the AppCompatButton argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customer_email, 1);
        sViewsWithIds.put(R.id.customer_email_etv_layout, 2);
        sViewsWithIds.put(R.id.customer_gender, 3);
        sViewsWithIds.put(R.id.customer_gender_etv_layout, 4);
        sViewsWithIds.put(R.id.customer_name, 5);
        sViewsWithIds.put(R.id.customer_name_etv_layout, 6);
        sViewsWithIds.put(R.id.customer_nationality_etv_layout, 7);
        sViewsWithIds.put(R.id.customer_phone, 8);
        sViewsWithIds.put(R.id.customer_phone_etv_layout, 9);
        sViewsWithIds.put(R.id.customer_rc, 10);
        sViewsWithIds.put(R.id.customer_rc_etv_layout, 11);
        sViewsWithIds.put(R.id.nok_gender, 12);
        sViewsWithIds.put(R.id.nok_gender_etv_layout, 13);
        sViewsWithIds.put(R.id.nok_name, 14);
        sViewsWithIds.put(R.id.nok_name_etv_layout, 15);
        sViewsWithIds.put(R.id.nok_name_phone_layout, 16);
        sViewsWithIds.put(R.id.nok_phone, 17);
        sViewsWithIds.put(R.id.profile_image, 18);
        sViewsWithIds.put(R.id.profile_image_cache, 19);
        sViewsWithIds.put(R.id.update_btn, 20);
    }

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length: the root in slot 0 plus the twenty ids above. It must be at
        // least the highest slot number plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run from slot 1 to slot 20 in order, matching the superclass parameter
        // order. A cast throws ClassCastException if the layout puts a different view type at one
        // of these ids.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[2]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[4]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[7]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[9]
            , (TextInputEditText) bindings[10]
            , (TextInputLayout) bindings[11]
            , (TextInputEditText) bindings[12]
            , (TextInputLayout) bindings[13]
            , (TextInputEditText) bindings[14]
            , (TextInputLayout) bindings[15]
            , (TextInputLayout) bindings[16]
            , (TextInputEditText) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (AppCompatButton) bindings[20]
            );
        ((View) bindings[0]).setTag(null);
        // The root's layout tag is cleared just above, and then this binding is stored on the root
        // so a later lookup from that view finds this instance.
        setRootTag(root);
        // Marks the binding dirty so the first binding pass is scheduled before any caller asks
        // for one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. Setting it under the lock makes
                // hasPendingBindings report true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; it does not run the pass here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted and the value is dropped without
        // reaching a view.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the moment it is built. The
     * constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
