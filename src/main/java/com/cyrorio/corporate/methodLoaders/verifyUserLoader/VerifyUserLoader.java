/*
 * Sends the account-verification requests for one screen: resendOTP asks for a new code and
 * verifyOTP submits the one the user typed, both keyed by the name that userName resolves. Each
 * request goes through call, which shows a blocking overlay, runs the request on an IO thread and,
 * back on the main thread, either runs the success action or toasts the server's description. The
 * Builder supplies the activity, stored preferences, launch arguments and the CompositeDisposable
 * that holds every subscription until clearDisposables is called.
 */
package com.cyrorio.corporate.methodLoaders.verifyUserLoader;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.fragment.mobilityFragments.login.LoginFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Verifies a new or inactive account by the code sent to the customer. The customer is the one
 * named in the arguments ("email", "phoneNumber", from login) or the one stored at registration.
 */
public class VerifyUserLoader {

    private final Builder builder;

    public VerifyUserLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Falls back in a fixed order: argument email, stored login email, argument phone number,
     * stored login mobile. So with arguments holding only a phone number and a stored email
     * present, the stored email is sent, not the phone number. TextUtils.isEmpty treats null and
     * "" alike, and the last fallback is returned as it is, even when empty.
     */
    private String userName() {
        Bundle args = builder.arguments;
        String email = args != null ? args.getString("email") : null;
        if (TextUtils.isEmpty(email)) email = builder.preferenceHelper.getLoginEmail();
        if (TextUtils.isEmpty(email) && args != null) email = args.getString("phoneNumber");
        if (TextUtils.isEmpty(email)) email = builder.preferenceHelper.getLoginMobile();
        return email;
    }

    private RequestBody body(Map<String, String> part) {
        return RequestBody.create(MediaType.parse("application/json"), new JSONObject(part).toString());
    }

    private ApiInterface api() {
        // A client is built for each request from the current environment's base URL.
        return ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), builder.appCompatActivity).create(ApiInterface.class);
    }

    private <T> void call(Observable<BaseResponseModel<T>> observable, UtilityLoaders.Task onSuccess) {
        // The overlay is removed in both the success and the error callback below.
        MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
        builder.compositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    MobilityDialog.Companion.clearIfOpen();
                    // The code is compared as text with the constant first, so a null code counts
                    // as a failure instead of throwing.
                    if ("200".equals(model.getCode())) {
                        onSuccess.perform();
                    } else {
                        ToastUtils.showToast(model.getShortDescription(), builder.appCompatActivity, R.color.mobility_red_color);
                    }
                }, e -> {
                    MobilityDialog.Companion.clearIfOpen();
                    ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
                }));
    }

    public void resendOTP() {
        Map<String, String> part = new HashMap<>();
        part.put("Username", userName());
        call(api().resendOTP(body(part)), () ->
                ToastUtils.showToast("A verification code was sent to you", builder.appCompatActivity, R.color.material_green_700));
    }

    public void verifyOTP(String code) {
        Map<String, String> part = new HashMap<>();
        part.put("Username", userName());
        part.put("VerificationCode", code);
        call(api().otpVerifyUser(body(part)), () -> {
            ToastUtils.showToast("Your account is verified, please sign in", builder.appCompatActivity, R.color.material_green_700);
            // After success the login screen replaces whatever is in content_frame, so the user
            // signs in with the now verified account.
            builder.appCompatActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new LoginFragment(), LoginFragment.class.getSimpleName()).commit();
        });
    }

    public void clearDisposables() {
        // clear() disposes pending requests but leaves the container usable, so the same loader
        // can send further requests afterwards.
        builder.compositeDisposable.clear();
    }

    public static class Builder {
        private final AppCompatActivity appCompatActivity;
        private final PreferenceHelper preferenceHelper;
        /**
         * Created once per Builder and shared by the loader it builds, so every request of that
         * loader is cancelled together.
         */
        private final CompositeDisposable compositeDisposable = new CompositeDisposable();
        private View otpView;
        /**
         * May stay null; userName then uses only the stored preferences.
         */
        private Bundle arguments;

        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
            this.preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        }

        public Builder fromOTPVerifyView(View view) {
            this.otpView = view;
            return this;
        }

        public Builder withArguments(Bundle bundle) {
            this.arguments = bundle;
            return this;
        }

        public VerifyUserLoader build() {
            return new VerifyUserLoader(this);
        }
    }
}
