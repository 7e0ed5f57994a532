/*
 * Drives a two-step password reset. Each switchOperations call runs the step held in
 * Builder.switchOperations. Step 0 validates the entered identity and asks the server to send an
 * OTP. A true reply moves to step 1, reveals the OTP and new-password fields and relabels the
 * button. Step 1 validates all three fields and submits them, then returns to LoginFragment when
 * the server sends back an object. The activity, views, step value and CompositeDisposable all
 * live in the Builder, which the loader reads and changes. The MobilityDialog overlay shown for
 * each request is cleared on every outcome.
 */
package com.cyrorio.corporate.methodLoaders.forgotPasswordLoader;

import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.databinding.FragmentResetPasswordBinding;
import com.cyrorio.corporate.fragment.mobilityFragments.login.LoginFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.loginModel.LoginModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ForgotPasswordLoader {
    private static final String TAG = ForgotPasswordLoader.class.getSimpleName();

    /**
     * The loader keeps a reference to the Builder rather than copying its fields, so step changes
     * made here go straight into the Builder.
     */
    private Builder builder;

    public ForgotPasswordLoader(Builder b){
        builder = b;
    }

    private void startAnimLoading() {
        MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
    }

    /**
     * May run more than once for a single request, for example in onNext and again in onComplete.
     */
    private void stopAnimLoading() {
        MobilityDialog.Companion.clearIfOpen();

    }

    /**
     * Fails when the field is empty, or holds a malformed email address.
     */
    private boolean validate() {
        // Any non-empty text without '@' passes as a phone number, e.g. "0123"; text with '@' must
        // fully match Patterns.EMAIL_ADDRESS.
        String phone = builder.binding.resetEmailEditText.getEditableText().toString();

        if(phone.isEmpty()){
            builder.binding.resetEmailEditText.requestFocus();
            ToastUtils.showToast("Enter the email or phone number",builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }
        if(phone.contains("@") && !eMailMatches(phone)){
            builder.binding.resetEmailEditText.requestFocus();
            ToastUtils.showToast("Enter a proper email address",builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }

        return true;
    }

    /**
     * Checks the identity, then the OTP, then the new password, and stops at the first failure, so
     * one call focuses one field and shows one toast; the identity checks repeat those of validate
     * with a different empty-field message.
     */
    private boolean validateToResetPassword(){

        String otp = builder.binding.resetPasswordOTP.getEditableText().toString();
        String passWord = builder.binding.resetPasswordNewPassword.getEditableText().toString();
        String phone = builder.binding.resetEmailEditText.getEditableText().toString();

        if(phone.isEmpty()){
            builder.binding.resetEmailEditText.requestFocus();
            ToastUtils.showToast("Email or phone number is required",builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }
        if(phone.contains("@") && !eMailMatches(phone)){
            builder.binding.resetEmailEditText.requestFocus();
            ToastUtils.showToast("Enter a proper email address",builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }

        if(otp.isEmpty()){
            builder.binding.resetPasswordOTP.requestFocus();
            ToastUtils.showToast("Enter the OTP sent to your registered channels",builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }

        if(passWord.isEmpty()){
            builder.binding.resetPasswordNewPassword.requestFocus();
            ToastUtils.showToast("Enter your new password",builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }

        return true;
    }

    /**
     * Values other than 0 and 1 match no case and do nothing; the current step is logged at error
     * level on each call.
     */
    public void switchOperations(){
        Log.e(TAG, "builder.switchOperations: "+builder.switchOperations);
        switch (builder.switchOperations){
            case 0:
                prepareToRememberPassword();
                break;
            case 1:
                resetPassword();
                break;
        }
    }
    /**
     * matches() needs the whole string to fit the pattern, not just part of it.
     */
    public static boolean eMailMatches(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Replaces the content of content_frame with a fresh LoginFragment and passes an empty Bundle.
     */
    private void toLoginFragment(){
        builder.utilityLoaders  = new UtilityLoaders(builder.appCompatActivity);
        LoginFragment startLoginFragment = new LoginFragment();
        Bundle bundle = new Bundle();
        builder.utilityLoaders.toFragment(builder.appCompatActivity,startLoginFragment,LoginFragment.class,bundle,R.id.content_frame);
    }


    /**
     * Sends Username, VerificationCode and NewPassword as JSON built from a map, and shows the
     * overlay only after validation has passed.
     */
    private void resetPassword() {
        if(validateToResetPassword()){
            startAnimLoading();
            String otp = builder.binding.resetPasswordOTP.getEditableText().toString();
            String passWord = builder.binding.resetPasswordNewPassword.getEditableText().toString();
            String phone = builder.binding.resetEmailEditText.getEditableText().toString();
            HashMap<String, String> bodyDetails = new HashMap<>();
            bodyDetails.put("Username",phone);
            bodyDetails.put("VerificationCode",otp);
            bodyDetails.put("NewPassword",passWord);

            JSONObject jsonObject = new JSONObject(bodyDetails);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
            ApiInterface apiInterface = ApiClient.determineClient("https://client.app-backend.example/",builder.appCompatActivity).create(ApiInterface.class);

            apiInterface.forgotPassword(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponseModel<LoginModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            builder.compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(BaseResponseModel<LoginModel> authResponseModel) {
                            // A non-null object marks success: the server's short description is
                            // shown and the user returns to login. A null object shows the
                            // description and leaves the form filled in for another try.
                            if(authResponseModel.getObject() != null){
                                ToastUtils.showToast(authResponseModel.getShortDescription(),builder.appCompatActivity,true);
                                stopAnimLoading();
                                toLoginFragment();
                            }
                            else{
                                ToastUtils.showToast(authResponseModel.getShortDescription(),builder.appCompatActivity,false);
                                stopAnimLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            stopAnimLoading();
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                        @Override
                        public void onComplete() {
                            // Clears the overlay even when the stream ends without emitting any
                            // item.
                            stopAnimLoading();
                        }
                    });

        }
    }

    /**
     * Sends the text of the builder's phoneNumberEditText as Username, so withPhoneNumberEditText
     * must have been called; otherwise the null field throws inside the try and is caught below.
     */
    public void prepareToRememberPassword(){
        try{
            if(validate()){
                startAnimLoading();
                String phone = builder.phoneNumberEditText.getEditableText().toString();
                HashMap<String, String> bodyDetails = new HashMap<>();
                bodyDetails.put("Username",phone);
                JSONObject jsonObject = new JSONObject(bodyDetails);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
                ApiInterface apiInterface = ApiClient.determineClient("https://client.app-backend.example/",builder.appCompatActivity).create(ApiInterface.class);

                // A failed resend shows the server message and ends the stream
                apiInterface.resendOTP(requestBody).takeWhile(booleanBaseResponseModel -> {
                    // Unboxing the Boolean payload means a null object throws, and the stream goes
                    // to onError. This check sits upstream of observeOn and is not moved to the
                    // main thread, so the overlay and toast are posted with runOnUiThread.
                    boolean responseBoolean = booleanBaseResponseModel.getObject();
                    if(!responseBoolean){
                        // Shows the short description when the response has no code; otherwise the
                        // code string itself is the message.
                        if(booleanBaseResponseModel.getCode() == null){
                            builder.appCompatActivity.runOnUiThread(() -> {
                                stopAnimLoading();
                                ToastUtils.showToast(booleanBaseResponseModel.getShortDescription(),builder.appCompatActivity,R.color.mobility_red_color);
                            });
                        }
                        else {
                            builder.appCompatActivity.runOnUiThread(() -> {
                                stopAnimLoading();
                                ToastUtils.showToast(booleanBaseResponseModel.getCode(),builder.appCompatActivity,R.color.mobility_red_color);
                            });
                        }
                    }
                    return responseBoolean;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponseModel<Boolean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                builder.compositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(BaseResponseModel<Boolean> booleanBaseResponseModel) {
                                // Only items that passed takeWhile reach here, so getObject() is
                                // true; moving the step to 1 makes the next switchOperations call
                                // run resetPassword.
                                stopAnimLoading();
                                if(booleanBaseResponseModel.getObject()){
                                    ToastUtils.showToast("OTP sent to your registered channel",builder.appCompatActivity,R.color.material_green_700);
                                    builder.switchOperations = 1;
                                    builder.binding.verificationCodeLayout.setVisibility(View.VISIBLE);
                                    builder.binding.newPasswordLayout.setVisibility(View.VISIBLE);
                                    builder.binding.btnShare.setText("Reset Password");
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                stopAnimLoading();
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }

                            @Override
                            public void onComplete() {
                                stopAnimLoading();
                            }
                        });

            }
        }catch (Exception e){
            // Catches exceptions thrown while validating or building the request, such as a
            // missing view; failures of the request itself go to onError instead.
            stopAnimLoading();
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    /**
     * After dispose the container disposes anything added later, so a request started after this
     * call is cancelled as soon as it subscribes.
     */
    public void clearDisposables(){
        builder.compositeDisposable.clear();
        builder.compositeDisposable.dispose();
    }


    /**
     * Collects what the loader uses. The constructor requires only the activity, and each
     * with-method returns the same Builder so calls can be chained.
     */
    public static class Builder{
        private CountryCodePicker countryCodePicker;
        private TextInputEditText phoneNumberEditText;
        private AppCompatActivity appCompatActivity;
        /**
         * Owned by the Builder, so every subscription the loader makes and clearDisposables act on
         * this one container.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private FragmentResetPasswordBinding binding;
        private AVLoadingIndicatorView avLoadingIndicatorView;
        private UtilityLoaders utilityLoaders;
        /**
         * Current step: 0 requests an OTP and 1 submits the reset; a successful OTP request sets
         * it to 1, and nothing in this class sets it back.
         */
        private int switchOperations = 0;

        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
        }

        public Builder withCountryPicker(CountryCodePicker countryCodePicker) {
            this.countryCodePicker = countryCodePicker;
            return this;
        }

        public Builder withPhoneNumberEditText(TextInputEditText phoneNumberEditText) {
            this.phoneNumberEditText = phoneNumberEditText;
            return this;
        }

        public Builder withLoader(AVLoadingIndicatorView avLoadingIndicatorView){
            this.avLoadingIndicatorView = avLoadingIndicatorView;
            return this;
        }

        /**
         * The binding supplies the form fields and the layouts revealed at step 1, so it must be
         * set before switchOperations runs.
         */
        public Builder withBinding(FragmentResetPasswordBinding binding) {
            this.binding = binding;
            return this;
        }

        public ForgotPasswordLoader build(){
            return new ForgotPasswordLoader(this);
        }
    }
}
