/*
 * Collects a four-digit wallet PIN and then finishes the action named by the "reasonForValidation"
 * argument: 1 books through BookWithWalletLoader, 2 returns the PIN to the target fragment, 3 does
 * nothing, and 4 returns it with request code 4. The PIN can be typed, sent from the keyboard, or
 * filled in by a strong-biometric prompt that decrypts a stored key. When biometrics are enabled
 * but no key is stored yet, a completed entry first opens an encrypting prompt, saves the
 * encrypted PIN under "pin_temp" and then goes on. The fields pin and isEncrypting are shared by
 * the listeners and the prompt callbacks.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPinFragments.validatePinFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.commons.CustomBottomSheetDialog;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.core.Cryptography;
import com.cyrorio.corporate.databinding.MobilityWalletTransactionPinBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.bookWithWalletLoader.BookWithWalletLoader;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;

public class ValidatePinFragment extends CustomBottomSheetDialog implements TextView.OnEditorActionListener {
    private AppCompatActivity appCompatActivity;

    private static final String TAG = "ValidatePinFragment";
    BaseFragment baseFragment;
    private MobilityWalletTransactionPinBinding binding;
    private PreferenceHelper preferenceHelper;
    /**
     * Action codes 1 to 4 as handled in theReasonForValidation; the default 0 matches no case, so
     * the sheet only dismisses.
     */
    private int reasonForValidation;
    private MobilityTripModel mobilityTripModel;
    private ArrayList<PassengerInfoModel> allPassengers;
    private BookWithWalletLoader bookWithWalletLoader;
    /**
     * Latest entry, written by the completion listener and the editor action, and read by the
     * prompt callbacks; an empty value blocks validation.
     */
    String pin = "";

    // variable required for biometric authentication
    private BiometricPrompt biometricPrompt;
    private Executor executor;
    private BiometricPrompt.PromptInfo promptInfo;
    /**
     * Chooses the branch that the shared prompt callbacks take: true encrypts and stores the typed
     * PIN, false decrypts the stored key.
     */
    boolean isEncrypting = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appCompatActivity = (AppCompatActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.mobility_wallet_transaction_pin, container, false);
        binding.description.setText("Enter your PIN to finalise this transaction");
        binding.squarePinField.setNumberOfFields(4);
        binding.squarePinField.setOnEditorActionListener(this);
        binding.mobilityTransactionPinClose.setOnClickListener(v -> {
            dismiss();
        });
        // Runs when all four fields are filled; pin is saved first because the prompt callbacks
        // read it later.
        binding.squarePinField.setOnTextCompleteListener(pin -> {
            this.pin = pin;
            //Handle validation
            if (TextUtils.isEmpty(PreferenceHelper.getInstance().getStringValue("pin_authentication_key")) &&
                    PreferenceHelper.getInstance().getBooleanValue("pin_authentication_enabled")) {
                // A failure to start the prompt, for example from cipher setup, falls back to
                // ordinary validation, so the typed PIN still goes through.
                try {
                    doBiometricAuth();
                } catch (Exception e) {
                    e.printStackTrace();
                    theReasonForValidation();
                }
            } else {
                theReasonForValidation();
            }
            return true;
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reasonForValidation = getArguments().getInt("reasonForValidation", 0);
        mobilityTripModel = (MobilityTripModel) getArguments().getSerializable("mobilityTripModel");
        allPassengers = getArguments().getParcelableArrayList("allPassengers");
        // Built here because only here are the arguments, the trip model and the passenger list
        // available; bookABus depends on it.
        bookWithWalletLoader = new BookWithWalletLoader.Builder(appCompatActivity)
                .withArguments(getArguments())
                .withAVLoading(binding.mobilityTransactionPinAVLoader)
                .withMobilityTripModel(mobilityTripModel)
                .withAllPassengers(allPassengers)
                .withBottomSheetFragment(this)
                .build();

        // Prepares the prompt and the fingerprint button at view creation; doBiometricAuth can
        // also build the prompt later if this did not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setUpBiometricAuthentication();
        }
    }

    private void bookABus(String pin) {
        bookWithWalletLoader.postSearchBooking(pin);
    }

    private void payBills(String pin) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("pin", pin);

        intent.putExtras(bundle);
        // Requires a target fragment to be set; the PIN goes back in the extras under "pin" with
        // that fragment's request code.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }

    private void hireABus() {

    }

    private void theReasonForValidation() {
        // An empty PIN keeps the sheet open with a toast rather than running any action.
        if (pin.isEmpty()) {
            ToastUtils.showToast("Enter your wallet PIN", appCompatActivity, R.color.mobility_red_color);
        } else {
            // Dismisses before running the action, so the loader and result callbacks work after
            // the sheet has gone.
            dismiss();
            switch (reasonForValidation) {
                case 1: //Book A Bus
                    bookABus(pin);
                    break;
                case 2: //Pay Bills
                    payBills(pin);
                    break;
                case 3: //Hire A Bus
                    hireABus();
                    break;
                case 4: //Validate Pin
                    returnResult();
                    break;
            }
        }
    }

    /**
     * BIOMETRIC AUTHENTICATION CODE******************************************************************************************************************************************************
     **/
    //Starts biometric authentication
    private void doBiometricAuth() throws Exception {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Complete Biometric Setup")
                    .setSubtitle("scan to complete biometric set up.")
                    .setNegativeButtonText("Not Now")
                    .build();
            // Set before authenticate so that the shared callbacks take the store-PIN branch.
            isEncrypting = true;

            // Builds the prompt here if onViewCreated skipped setup, for example because
            // biometrics were not yet enabled then.
            if (biometricPrompt == null) {
                setUpBiometricAuthentication();
            }
            Cipher cipher = Cryptography.INSTANCE.initCipher(Cipher.ENCRYPT_MODE, appCompatActivity);

            // Binds the cipher to the prompt; the callback then uses the authenticated cipher from
            // the result to encrypt pin.
            biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher));
        }

    }

    //Starts biometric authentication
    private void doBiometricAuthDe() throws Exception {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Biometric Authentication")
                    .setSubtitle("Approve this transaction using your biometric credential")
                    .setNegativeButtonText("Cancel")
                    .build();
            // Set before authenticate so that success decrypts the stored key, and an error leaves
            // the user to type the PIN.
            isEncrypting = false;
            Cipher cipher = Cryptography.INSTANCE.initCipher(Cipher.DECRYPT_MODE, appCompatActivity);

            biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher));
        }

    }

    private void returnResult() {
        dismiss();
        Intent intent = new Intent();
        intent.putExtra("pin", pin);
        // Uses a fixed request code of 4 instead of getRequestCode, so the opener must listen for
        // 4.
        setOnActivityResult(4, intent, Activity.RESULT_OK);//request code 4 for validating only
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's send action is handled; returning false for any other action leaves
        // it to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            InputMethodManager imm = (InputMethodManager) appCompatActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // Reads the field directly, because a send can come before the completion listener has
            // fired, for example with fewer than four digits.
            pin = binding.squarePinField.getText().toString();
            theReasonForValidation();
            return true;
        }
        return false;
    }

    /**
     * BIOMETRIC AUTHENTICATION CODE******************************************************************************************************************************************************
     **/
    private int biometricAuthenticationIsAvailable() {
        BiometricManager biometricManager = BiometricManager.from(appCompatActivity);
        // Returns BiometricManager's status code, such as BIOMETRIC_SUCCESS or
        // BIOMETRIC_ERROR_NONE_ENROLLED, for strong biometrics only.
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    private void suggestBiometricSetUp() {
        int result = biometricAuthenticationIsAvailable();
        // Despite its name this is the enabled flag, so either offer appears only while biometric
        // approval is still off.
        boolean suspended = PreferenceHelper.getInstance().getBooleanValue("pin_authentication_enabled");
        if (result == BiometricManager.BIOMETRIC_SUCCESS && !suspended) {
            //Suggest permission to handle biometric authentication in this app
            MobilityDialog.Companion.showModal(appCompatActivity, "Enable Biometrics", "By enabling biometric authentication, you can approve any transaction with a biometric scan without entering pin.\n\nThis option can be turned off from settings in the future.", null, "Proceed", "Not Now", false, (dialogInterface, i) -> {
                MobilityDialog.Companion.clearIfOpen();
                // Only ACTION2 turns biometrics on; any other choice just closes the dialog.
                if (i == MobilityDialog.Companion.getACTION2()) {
                    // request_biometric also hides the setup link on later openings, through the
                    // else branch of setUpBiometricAuthentication.
                    PreferenceHelper.getInstance().setValue("request_biometric", true);
                    PreferenceHelper.getInstance().setValue("pin_authentication_enabled", true);
                    binding.setupBiometricsText.setVisibility(View.GONE);
                    ToastUtils.showToast("Biometric authentication enabled for subsequent transactions", appCompatActivity, true);
                }
            });
        } else if (result == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED && !suspended && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //Suggest users to Enroll biometric data
            MobilityDialog.Companion.showModal(appCompatActivity, "Biometric Authentication not set up", "Biometric  not enrolled on this device.\n You can suspend this transaction to complete set up.\nDo you wish to set it up now?", null, "Yes", "Later", false, (dialogInterface, i) -> {
                MobilityDialog.Companion.clearIfOpen();
                if (i == MobilityDialog.Companion.getACTION2()) {
                    final Intent enrollIntent = new Intent(Settings.ACTION_BIOMETRIC_ENROLL);
                    enrollIntent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BiometricManager.Authenticators.BIOMETRIC_STRONG);
                    // Request code 10 belongs to this fragment's own startActivityForResult.
                    startActivityForResult(enrollIntent, 10, null);
                }
            });
        }
    }

    private void setUpBiometricAuthentication() {
        int result = biometricAuthenticationIsAvailable();
        boolean requested = PreferenceHelper.getInstance().getBooleanValue("pin_authentication_enabled");
        // Needs both device support and the user's opt-in; in all other cases the else branch
        // hides the fingerprint button.
        if (result == BiometricManager.BIOMETRIC_SUCCESS && requested) {
            //Show the fingerprint option once an encrypted pin is stored
            if (!TextUtils.isEmpty(PreferenceHelper.getInstance().getStringValue("pin_authentication_key"))) {
                binding.biometricGroup.setVisibility(View.VISIBLE);
            }
            binding.setupBiometricsText.setVisibility(View.GONE);


            // The main executor runs the callbacks on the UI thread, so they can touch the binding
            // and show toasts directly.
            executor = ContextCompat.getMainExecutor(appCompatActivity);

            biometricPrompt = new BiometricPrompt(appCompatActivity, executor, new BiometricPrompt.AuthenticationCallback() {

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    super.onAuthenticationError(errorCode, errString);
                    ToastUtils.showToast(errString.toString(), appCompatActivity, false);
                    // While storing a PIN, an error still goes on with the typed PIN so the
                    // transaction is not blocked; while decrypting, the sheet stays for manual
                    // entry.
                    if (isEncrypting)
                        theReasonForValidation();
                }

                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {

                    if (isEncrypting) {

                        // Encrypts the typed PIN with the cipher that was unlocked by this
                        // authentication and saves it under "pin_temp", not under the key read
                        // elsewhere.
                        String encryptedPin = Cryptography.INSTANCE.process(pin, result.getCryptoObject().getCipher());
                        PreferenceHelper.getInstance().setValue("pin_temp", encryptedPin);
                        theReasonForValidation();
                    } else {
                        String encryptedPin = PreferenceHelper.getInstance().getStringValue("pin_authentication_key");
                        String decryptedPin = Cryptography.INSTANCE.process(encryptedPin, result.getCryptoObject().getCipher());

                        //Set forward pin to the field
                        binding.squarePinField.setText(decryptedPin);
                    }
                }


                @Override
                public void onAuthenticationFailed() {
                    // An unrecognised scan is not final; the prompt stays open for another try, so
                    // only a toast is shown.
                    super.onAuthenticationFailed();
                    Toast.makeText(appCompatActivity, "Authentication failed", Toast.LENGTH_SHORT)
                            .show();
                }
            });
            binding.fingerprint.setOnClickListener(v -> {
                try {
                    doBiometricAuthDe();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Start-up failures are reported to Crashlytics and the user keeps the manual
                    // PIN path.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    ToastUtils.showToast("Biometric Authentication failed", appCompatActivity, false);
                }
            });

        } else {
            binding.biometricGroup.setVisibility(View.GONE);
            // Once the user has accepted biometrics, the setup link is not offered again, even
            // when the device currently cannot authenticate.
            if (PreferenceHelper.getInstance().getBooleanValue("request_biometric")) {
                binding.setupBiometricsText.setVisibility(View.GONE);
            } else {
                binding.setupBiometricsText.setVisibility(View.VISIBLE);
                //Offer biometric set-up on tap
                binding.setupBiometricsText.setOnClickListener(v -> {
                    suggestBiometricSetUp();
                });
            }
        }


    }

}
