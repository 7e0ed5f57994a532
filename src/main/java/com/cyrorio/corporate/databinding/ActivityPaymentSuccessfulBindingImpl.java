/*
 * Fills the payment-successful binding from a live view tree and tracks whether a rebind is
 * pending. The static table gives 18 view ids the slots 1 to 18, and mapBindings collects them
 * into a 19-slot array, with the root in slot 0. The private constructor passes the slots to the
 * superclass in its parameter order and keeps slot 0 as rootLayout. With no variables or observed
 * fields, one dirty flag is the only state; invalidateAll sets it and executeBindings clears it.
 */
package com.cyrorio.corporate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.R;

public class ActivityPaymentSuccessfulBindingImpl extends ActivityPaymentSuccessfulBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.img_logo, 3);
        sViewsWithIds.put(R.id.img_logo2, 4);
        sViewsWithIds.put(R.id.btnLogIn, 5);
        // This id comes from the com.cyrorio.ui_design module's R class rather than this module's,
        // yet it fills slot 6 like the others; the constructor casts that slot to the
        // CircleImageView image.
        sViewsWithIds.put(com.cyrorio.ui_design.R.id.image, 6);
        sViewsWithIds.put(R.id.footer, 7);
        sViewsWithIds.put(R.id.scrollableContents, 8);
        sViewsWithIds.put(R.id.btnSignOut, 9);
        sViewsWithIds.put(R.id.ll_otp_respone, 10);
        sViewsWithIds.put(R.id.img_book_bus, 11);
        sViewsWithIds.put(R.id.tv_booking_thankyou, 12);
        sViewsWithIds.put(R.id.tv_booking_successful, 13);
        sViewsWithIds.put(R.id.tv_booking_refoce, 14);
        sViewsWithIds.put(R.id.tv_pickup, 15);
        sViewsWithIds.put(R.id.btnBookingDeails, 16);
        sViewsWithIds.put(R.id.image_qr_code, 17);
        sViewsWithIds.put(R.id.avloadingIndicatorView, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityPaymentSuccessfulBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers slot 0 plus slots 1 to 18 and must stay above the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentSuccessfulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, avloadingIndicatorView
        // comes first and is bindings[18], and btnLogIn is bindings[5] because of R.id.btnLogIn in
        // the table.
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ScrollView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[14]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[13]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[12]
            , (com.cyrorio.corporate.font.RobotoTextView) bindings[15]
            );
        // Slot 0 is the root RelativeLayout, held here because the superclass has no field for it;
        // its tag is cleared once it has been mapped.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit used; hasPendingBindings tests for any non-zero value.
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
        // No variables exist for this layout, so every id is answered with true and nothing is
        // stored.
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
}
