/*
 * Drives a two-screen company sign-up: a Builder collects the host activity and its input fields,
 * and RegisterLoader reads and checks them, then posts one JSON registration request. The first
 * screen's fields (company name, RC number, email, phone) are validated before moving on to the
 * password screen, and both screens are checked again just before sending. The server reply is
 * filtered by RxJava: on success, the login email and mobile are saved to preferences and the user
 * is sent to the OTP screen, while any failure stops the loading overlay and shows a red toast.
 * Each subscription is held in the builder's CompositeDisposable, which clearDisposables empties
 * and then disposes.
 */
package com.cyrorio.corporate.methodLoaders.registerLoaders;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.fragment.mobilityFragments.register.CreatePasswordFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.verifyAccount.OTPVerifyAccount;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.methodLoaders.walletLoaders.WalletLoader;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Holds no state of its own beyond the Builder, so every method reads the same views the host
 * screens passed in, and one instance can be handed between fragments.
 */
public class RegisterLoader {

    private final static String TAG = "RegisterLoader";

    private Builder builder;

    public RegisterLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Shows the activity-wide loading overlay; every path that calls this must later reach
     * stopAnimLoading, or the overlay stays up.
     */
    private void startAnimLoading() {
        MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
    }
    private void stopAnimLoading() {
        MobilityDialog.Companion.clearIfOpen();
    }


    public Builder getBuilder() {
        return builder;
    }

    /**
     * Checks fields in a fixed order (name, RC number, email, phone) and stops at the first
     * failure, focusing that field and showing a red toast, so only one error is shown at a time.
     */
    public boolean validateFirstScreen() {
        String companyNameString = builder.companyNameEditText.getEditableText().toString();
        String phoneNumberString = builder.phoneNumberEditText.getEditableText().toString();
        String emailAddressString = builder.emailAddressEditText.getEditableText().toString();
        String rcNumberString = builder.rcNumberEditText.getEditableText().toString();

        if(companyNameString.isEmpty()) {
            ToastUtils.showToast("Enter Company Name" ,builder.appCompatActivity, R.color.mobility_red_color);
            builder.companyNameEditText.requestFocus();
            return false;
        }
        if(rcNumberString.isEmpty()) {
            builder.rcNumberEditText.requestFocus();
            ToastUtils.showToast("Enter Company RC Number " ,builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }

        // The email format check is delegated to UtilityLoaders.eMailMatches; an empty email is
        // rejected here only if that check rejects it.
        if(!UtilityLoaders.eMailMatches(emailAddressString)) {
            builder.emailAddressEditText.requestFocus();
            ToastUtils.showToast("Enter a proper email address" ,builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }

        if(phoneNumberString.isEmpty()) {
            builder.phoneNumberEditText.requestFocus();
            ToastUtils.showToast("Enter your phone number" ,builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }
        return true;
    }

    /**
     * An empty password is caught first, so a blank password paired with a blank confirmation
     * reports "Enter your preferred password" rather than passing the match check.
     */
    public boolean validateSecondScreen() {
        String passwordString = builder.passwordEditText.getEditableText().toString();
        String confirmPasswordString = builder.confirmPasswordEditText.getEditableText().toString();

        if(passwordString.isEmpty()) {
            builder.passwordEditText.requestFocus();
            ToastUtils.showToast("Enter your preferred password" ,builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }
        // Compares the text exactly, so a trailing space in one field counts as a mismatch.
        if(!passwordString.equals(confirmPasswordString)) {
            builder.confirmPasswordEditText.requestFocus();
            ToastUtils.showToast("Passwords do not match",builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }

        return true;
    }

    public void register() {
        try {
            // The && short-circuits, so password errors are shown only once every first-screen
            // field is valid.
            boolean validData = validateFirstScreen() && validateSecondScreen();
            if(validData) {
                String companyNameString = builder.companyNameEditText.getEditableText().toString();
                String phoneNumberString = builder.phoneNumberEditText.getEditableText().toString();
                String emailAddressString = builder.emailAddressEditText.getEditableText().toString();
                String rcNumberString = builder.rcNumberEditText.getEditableText().toString();

                String passwordString = builder.passwordEditText.getEditableText().toString();


                // The overlay starts before the request is built, so an exception from here on is
                // handled by the outer catch, which also stops it.
                startAnimLoading();

                Map<String, String> mapRegister = new HashMap<>();
                mapRegister.put("Name", companyNameString);
                mapRegister.put("Email", emailAddressString);
                mapRegister.put("PhoneNumber", phoneNumberString);
                mapRegister.put("RcNumber", rcNumberString);
                mapRegister.put("Password", passwordString);
                // Sent as the string "false", not a JSON boolean, because the map holds only
                // strings.
                mapRegister.put("AccountIsComfirmation", String.valueOf(false));

                mapRegister.put("CountryCodes", "0");



                JSONObject jsonBody = new JSONObject(mapRegister);



                RequestBody request_body = RequestBody.create(MediaType.parse("application/json"), jsonBody.toString());
                // The client is resolved from the environment base URL on each call, and the
                // response model is narrowed to a single Boolean stream below.
                Observable<Boolean> registerObserver = ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(),
                                builder.appCompatActivity)
                        .create(ApiInterface.class).registerOnMobility(request_body).takeWhile(model -> {
                    // The reply passes only when the code equals "200" ignoring case and the
                    // object is non-null. Any other reply makes takeWhile return false, which
                    // completes the stream without calling onNext, so the error toast and overlay
                    // stop must happen here.
                    boolean doTrust = model.getCode() != null && model.getCode().equalsIgnoreCase("200") && model.getObject() != null;
                    if(!doTrust) {
                        if(model.getCode() != null) {
                            // This predicate runs before observeOn moves work to the main thread,
                            // so toasts and overlay changes are posted with runOnUiThread.
                            builder.appCompatActivity.runOnUiThread(() -> {
                                stopAnimLoading();
                                ToastUtils.showToast(model.getCode() + " "+ model.getShortDescription(),
                                    builder.appCompatActivity, R.color.mobility_red_color);
                            });

                        }
                        else {
                            builder.appCompatActivity.runOnUiThread(() -> {
                                ToastUtils.showToast(model.getShortDescription().replace("{phoneNumber}", ""), builder.appCompatActivity, R.color.material_red_700);
                                stopAnimLoading();
                            });
                        }

                    }
                    return doTrust;
                }).map(model -> {
                    // The payload object is the Boolean that onNext uses to decide whether account
                    // creation may continue.
                    return model.getObject();
                });

                // The network call runs on the io scheduler and results are delivered on the
                // Android main thread, so the Observer below may touch views directly.
                registerObserver.subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets clearDisposables cancel an in-flight
                        // request when the screen goes away.
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Boolean doCreatePassword) {
                        // A fresh UtilityLoaders is made for each successful reply, before the
                        // fragment switch that needs it.
                        builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
                        stopAnimLoading();
                        // Preferences are written whether or not the payload is true, so a false
                        // reply still stores the entered email and mobile.
                        setupPreferenceHelper(doCreatePassword);
                        if(doCreatePassword) {
                            Log.i(TAG, "To OTP");
                            // Replaces the content of R.id.content_frame with the OTP verification
                            // screen, passing an empty Bundle.
                            builder.utilityLoaders.toFragment(builder.appCompatActivity, new OTPVerifyAccount(), new Bundle(), R.id.content_frame);
                        }
                        else {
                            ToastUtils.showToast("Unable to create account, Something went wrong", builder.appCompatActivity, R.color.material_red_700);
                        }
                    }

                    private void setupPreferenceHelper(boolean doCreatePassword) {
                        builder.preferenceHelper.putLoginEmail(emailAddressString);
                        builder.preferenceHelper.putLoginMobile(phoneNumberString);
                        builder.preferenceHelper.putAppTour(true);
                        // Resets the shared bundle to a new empty one on each successful reply.
                        builder.bundle = new Bundle();

                    }

                    // Covers transport and parsing failures; the throwable's message is shown as
                    // is, and a null message becomes the text "null" in the toast.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        stopAnimLoading();
                        ToastUtils.showToast(e.getMessage(),builder.appCompatActivity, R.color.mobility_red_color);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            builder.appCompatActivity.runOnUiThread(()->{
                stopAnimLoading();
                ToastUtils.showToast(e.getMessage(),builder.appCompatActivity, R.color.mobility_red_color);
            });
        }
    }

    private int getGender() {
        boolean male = builder.maleGenderDesignTextView.getText().toString()
                .equalsIgnoreCase(builder.appCompatActivity.getString(R.string.material_icon_checked_full));
        boolean female = builder.femaleGenderDesignTextView.getText().toString()
                .equalsIgnoreCase(builder.appCompatActivity.getString(R.string.material_icon_checked_full));
        if(male) return 0;
        if(female) return 1;
        return 0;
    }


    /**
     * Returns to the previous screen by simulating a back press on the host activity.
     */
    public void signIn() {
        builder.appCompatActivity.onBackPressed();
    }

    /**
     * Gathers the views and helpers each RegisterLoader method reads. Every text field used by the
     * validators must be set through its with... method before validation runs, because they are
     * dereferenced without null checks.
     */
    public static class Builder {
        private AppCompatActivity appCompatActivity;
        private CountryCodePicker phoneNumberCCP;
        private TextInputEditText emailAddressEditText;
        private TextInputEditText companyNameEditText;
        private TextInputEditText rcNumberEditText;
        private TextInputEditText phoneNumberEditText;

        private TextInputEditText passwordEditText;
        private TextInputEditText referralCodeEditText;
        private TextInputEditText confirmPasswordEditText;

        private MaterialDesignIconsTextView femaleGenderDesignTextView;
        private MaterialDesignIconsTextView maleGenderDesignTextView;

        private PreferenceHelper preferenceHelper;
        private UtilityLoaders utilityLoaders;
        /**
         * Created once per builder. After clearDisposables disposes it, RxJava disposes anything
         * added later straight away, so register cannot be reused on the same builder after that.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private WalletLoader walletLoader;
        /**
         * Public so callers can read the bundle that a successful registration resets.
         */
        public Bundle bundle;


        /**
         * The activity is also the context used to obtain the PreferenceHelper instance, so the
         * builder must be created with a live activity.
         */
        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity =appCompatActivity;
            this.preferenceHelper = PreferenceHelper.getInstance(this.appCompatActivity);
        }

        public Builder withPhoneCCP(CountryCodePicker countryCodePicker) {
            this.phoneNumberCCP = countryCodePicker;
            return this;
        }
        public Builder withCompanyNameEditText(TextInputEditText companyNameEditText) {
            this.companyNameEditText = companyNameEditText;
            return this;
        }
        public Builder withCompanyRCNumberEditText(TextInputEditText rcNumberEditText) {
            this.rcNumberEditText = rcNumberEditText;
            return this;
        }

        public Builder withEmailAddressEditText(TextInputEditText emailAddressEditText) {
            this.emailAddressEditText = emailAddressEditText;
            return this;
        }

        public Builder withPhoneNumberEditText(TextInputEditText phoneNumberEditText) {
            this.phoneNumberEditText = phoneNumberEditText;
            return this;
        }

        public Builder withPasswordEditText(TextInputEditText passwordEditText) {
            this.passwordEditText = passwordEditText;
            return this;
        }
        public Builder withConfirmPasswordEditTextEditText(TextInputEditText confirmPasswordEditText) {
            this.confirmPasswordEditText = confirmPasswordEditText;
            return this;
        }


        public RegisterLoader build() {
            return new RegisterLoader(this);
        }

    }

    public void setUp() {

        String userCountry = UtilityLoaders.getUserCountry(builder.appCompatActivity);
        Log.i(TAG, "userCountry: "+userCountry);
        InputFilter[] filterArray = builder.phoneNumberEditText.getFilters();
        InputFilter[] newFilterArray = new InputFilter[filterArray.length + 1];
        System.arraycopy(filterArray, 0, newFilterArray, 0, filterArray.length);
    }
    /**
     * Clears the wallet loader's subscriptions when one is set, then clears and disposes this
     * builder's own subscriptions.
     */
    public void clearDisposables() {
        if(builder.walletLoader != null)
            builder.walletLoader.clearDisposables();
        // clear cancels current subscriptions, and dispose then marks the container as finished.
        builder.compositeDisposable.clear();
        builder.compositeDisposable.dispose();
    }

    /**
     * Checks only the first screen here; the password fields are checked later by register. The
     * loader itself is handed to the password screen so it shares these same fields and
     * subscriptions.
     */
    public void proceedToCreatePassword() {
        if(!validateFirstScreen()) return;
        CreatePasswordFragment.launchWithLoader(builder.appCompatActivity, this);

    }
}
