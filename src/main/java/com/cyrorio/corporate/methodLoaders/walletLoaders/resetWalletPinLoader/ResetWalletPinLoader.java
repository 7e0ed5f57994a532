/*
 * Gathers an activity and four PIN entry fields through a chained builder, then checks that none
 * of the fields is empty before a wallet PIN reset. The builder carries every value, and the
 * loader reads them straight from it. The check reads the fields in a fixed order: OTP, old PIN,
 * new PIN, confirmation. It stops at the first empty field and shows a red toast naming it. The
 * builder also gets a preference helper from the activity and holds its own disposable container.
 */
package com.cyrorio.corporate.methodLoaders.walletLoaders.resetWalletPinLoader;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.cyrorio.ui_design.pinFieldEditText.SquarePinField;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.disposables.CompositeDisposable;

public class ResetWalletPinLoader {
    private static final String TAG = ResetWalletPinLoader.class.getSimpleName();
    private Builder builder;

    public ResetWalletPinLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * All four fields are read before any check, so each one must have been set on the builder,
     * even when an earlier field is already empty. Returns true only when every field holds at
     * least one character.
     */
    private boolean validateToResetPin() {
        String otp = builder.otpPinField.getEditableText().toString();
        String oldPin = builder.oldPinField.getEditableText().toString();
        String newPin = builder.newPinField.getEditableText().toString();
        String confirmNewPin = builder.confirmNewPinField.getEditableText().toString();

        // Only the first failing check shows a toast. For example, with both the OTP and the old
        // PIN empty, only "Enter the OTP" appears and the method returns false.
        if (otp.isEmpty()) {
            ToastUtils.showToast("Enter the OTP", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }

        if (oldPin.isEmpty()) {
            ToastUtils.showToast("Enter the Old PIN", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }

        if (newPin.isEmpty()) {
            ToastUtils.showToast("Enter the new PIN", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }

        if (confirmNewPin.isEmpty()) {
            ToastUtils.showToast("Confirm the new PIN", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }

        return true;
    }

    public static class Builder {
        private AppCompatActivity appCompatActivity;
        private PreferenceHelper preferenceHelper;

        /**
         * Each builder creates its own container, so subscriptions are never shared between
         * loaders.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();

        private AVLoadingIndicatorView avLoadingIndicatorView;
        private SquarePinField otpPinField;
        private SquarePinField oldPinField;
        private SquarePinField newPinField;
        private SquarePinField confirmNewPinField;

        /**
         * The preference helper is fetched once here from the activity passed in.
         */
        public Builder (AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
            this.preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        }

        public Builder withAVLoader (AVLoadingIndicatorView avLoadingIndicatorView) {
            this.avLoadingIndicatorView = avLoadingIndicatorView;
            return Builder.this;
        }

        public Builder withOTPPinField (SquarePinField otpPinField) {
            this.otpPinField = otpPinField;
            return Builder.this;
        }

        public Builder withOldPinField (SquarePinField oldPinField) {
            this.oldPinField = oldPinField;
            return Builder.this;
        }

        public Builder withNewPinField (SquarePinField newPinField) {
            this.newPinField = newPinField;
            return Builder.this;
        }

        public Builder withConfirmNewPinField (SquarePinField confirmNewPinField) {
            this.confirmNewPinField = confirmNewPinField;
            return Builder.this;
        }

        public ResetWalletPinLoader build () {
            return new ResetWalletPinLoader(Builder.this);
        }
    }
}
