/*
 * Holds a layout's root CoordinatorLayout and hands nine id-tagged child views to the base class,
 * with no variables, observed fields or expressions to evaluate. The public constructor collects
 * all the views in one mapBindings pass. The private constructor passes them on and marks the
 * binding dirty. A later executeBindings only clears that mark.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public class MobilityWalletSelectPaymentOptionBindingImpl extends MobilityWalletSelectPaymentOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot in the bindings array that mapBindings fills with the view of
        // that id; slot 0 is left for the root.
        sViewsWithIds.put(R.id.show_terminals_bottom_sheet_constraint_layout, 1);
        sViewsWithIds.put(R.id.bottom_sheet_select_departure_terminal, 2);
        sViewsWithIds.put(R.id.mobility_wallet_close_fund_wallet, 3);
        sViewsWithIds.put(R.id.mobility_wallet_image, 4);
        sViewsWithIds.put(R.id.mobility_wallet_enter_amount_to_pay, 5);
        sViewsWithIds.put(R.id.mobility_wallet_amount_edit_text, 6);
        sViewsWithIds.put(R.id.mobility_fund_wallet_dismiss_show_terminals_bottom_sheet, 7);
        sViewsWithIds.put(R.id.overlay, 8);
        sViewsWithIds.put(R.id.mobility_wallet_av_loading_indicator, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public MobilityWalletSelectPaymentOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is the root slot plus the nine mapped ids, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MobilityWalletSelectPaymentOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The views follow the base class's
        // field-name order, so the first argument is slot 2
        // (bottom_sheet_select_departure_terminal), not slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's layout tag is cleared once mapBindings has used it, and setRootTag then links
        // this binding to the root view.
        this.mboundView0.setTag(null);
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

    /**
     * There are no variables, so nothing is stored and true comes back for any id.
     */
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
