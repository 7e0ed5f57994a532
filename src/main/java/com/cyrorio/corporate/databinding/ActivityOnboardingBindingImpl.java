/*
 * Builds the onboarding binding: mapBindings fills nine slots from the view tree, slot 0 for the
 * root and slots 1 to 8 for the ids in sViewsWithIds, and the constructor passes them to
 * ActivityOnboardingBinding before tagging the root with this binding. With no variables or
 * observables, the dirty flag only marks that the first, empty binding pass has not run yet; it is
 * read and written under this object's monitor.
 */
package com.cyrorio.corporate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts each view found with one of these ids into the slot given here.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.sign_in, 4);
        sViewsWithIds.put(R.id.register, 5);
        sViewsWithIds.put(R.id.ind_one, 6);
        sViewsWithIds.put(R.id.ind_two, 7);
        sViewsWithIds.put(R.id.ind_three, 8);
    }

    public ActivityOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's alphabetical parameter order, not slot order: description
        // is slot 2, and the three indicators come from slots 6, 8 and 7.
        super(bindingComponent, root, 0
            , (TextSwitcher) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (AppCompatButton) bindings[5]
            , (AppCompatButton) bindings[4]
            , (TextSwitcher) bindings[1]
            , (ViewPager2) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial value to 0x1 and requests a rebind, which later runs
        // executeBindings.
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
        // Every id is accepted and ignored because the layout has no variables.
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
            // Nothing to bind, so the pass only clears the flag and hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
