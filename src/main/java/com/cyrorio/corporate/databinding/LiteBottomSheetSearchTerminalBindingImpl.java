/*
 * Holds direct references to the sheet's eight views, found once from the inflated root. With no
 * variables or observed fields, the only state is mDirtyFlags: the constructor marks it dirty and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports true until then.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.R;

/**
 * Holds the view references for the terminal-search bottom sheet layout (lite_bottom_sheet_search_terminal). It has no variables or
 * observed fields, so the methods below only track the dirty flag.
 */
public class LiteBottomSheetSearchTerminalBindingImpl extends LiteBottomSheetSearchTerminalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the view's slot in the array mapBindings fills. Slot 0 is the root, and
        // the constructor casts slots 1 to 7 back to their view types.
        sViewsWithIds.put(R.id.lite_close_image, 1);
        sViewsWithIds.put(R.id.lite_search_terminal_edit, 2);
        sViewsWithIds.put(R.id.lite_recycler_view_no_result_terminal_search_text_view, 3);
        sViewsWithIds.put(R.id.lite_searchTerminalRecyclerView, 4);
        sViewsWithIds.put(R.id.lite_bottom_sheet_av_loader, 5);
        sViewsWithIds.put(R.id.lite_error_text, 6);
        sViewsWithIds.put(R.id.lite_extraSpace, 7);
    }

    public LiteBottomSheetSearchTerminalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LiteBottomSheetSearchTerminalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[1]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.liteBottomSheetRelativeLayout.setTag(null);
        setRootTag(root);
        // Field initialization already set every flag bit; this sets just 0x1 and asks for the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags takes this lock.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so nothing is stored, whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to views, so executing only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
