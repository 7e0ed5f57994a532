/*
 * Shows one step of a three-step wallet PIN setup in a bottom sheet, chosen by the "pinType"
 * argument: 1 asks for an OTP, 2 for a new PIN, and 3 for that PIN again. The loader is built in
 * onCreateView and then used by the other callbacks. In step 1 the loader requests the OTP as soon
 * as the view exists. When every field is filled, processNextAction either returns the typed
 * values to the opener with RESULT_OK and dismisses (steps 1 and 2), or calls the loader to create
 * the PIN (step 3). Steps 2 and 3 read earlier values from their own arguments, so the opener must
 * pass "pinOTP" and "pin" forward.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPinFragments.createPinFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.commons.CustomBottomSheetDialog;
import com.cyrorio.corporate.databinding.MobilityWalletTransactionPinBinding;
import com.cyrorio.corporate.methodLoaders.walletLoaders.createWalletPinLoader.CreatePinWalletLoader;

public class CreatePinFragment extends CustomBottomSheetDialog {
    private AppCompatActivity appCompatActivity;
    private static final String TAG = "CreatePinFragment";
    private MobilityWalletTransactionPinBinding binding;
    /**
     * Built in onCreateView because onViewCreated, processNextAction and onDetach all use it; it
     * is tied to this sheet and to its loading indicator.
     */
    private CreatePinWalletLoader createPinWalletLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be an AppCompatActivity, which the loader builder then
        // takes as its context.
        appCompatActivity = (AppCompatActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.mobility_wallet_transaction_pin, container, false);
        binding.mobilityTransactionPinClose.setOnClickListener(v -> {
            dismiss();
        });
        // The shared PIN layout also serves biometric validation, but none of these setup steps
        // uses that hint, so it is hidden.
        binding.biometricInfoText.setVisibility(View.GONE);
        createPinWalletLoader = new CreatePinWalletLoader.Builder(appCompatActivity)
                .withAVLoader(binding.mobilityTransactionPinAVLoader)
                .withBottomSheetFragment(this)
                .build();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With cancel disabled, a back press or an outside tap leaves the sheet open, so it closes
        // only through the close button or after a completed entry.
        setCancelable(false);
        // Arguments must be set; the default 0 matches no case, so the layout keeps its default
        // texts and field count and processNextAction does nothing.
        int pinType = getArguments().getInt("pinType", 0);
        // Fires once every field is filled; returning true reports the entry as handled.
        binding.squarePinField.setOnTextCompleteListener(s -> {
            processNextAction();
            return true;
        });
        switch (pinType){
            case 3: //Confirm Pin
                binding.squarePinField.setNumberOfFields(4);
                binding.description.setText("Re-enter the PIN you entered earlier");
                binding.mobilityTransactPinTextView.setText("Confirm PIN");
                break;
            case 2: // Set pin
                binding.description.setText(R.string.wallet_pin_setup_pin);
                binding.squarePinField.setNumberOfFields(4);
                binding.mobilityTransactPinTextView.setText("Create New PIN");
                break;
            case 1:
                String email = getArguments().getString("email", "");
                // Asks for the OTP before any input, using the email argument or an empty string
                // when it is absent.
                createPinWalletLoader.generateOTP(email);
                binding.description.setText("Please enter OTP sent to your Phone");
                binding.mobilityTransactPinTextView.setText("Verify it's you");
                // OTP codes use six fields, while both PIN steps use four.
                binding.squarePinField.setNumberOfFields(6);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void processNextAction(){
        String otp;
        String newPin;
        // Openers that give no request code (target or 3-arg show) chain on as the OTP step, 50.
        int requestCode = getRequestCode() != -1 ? getRequestCode() : 50;
        // Read again from the arguments rather than kept in a field, so it always matches the mode
        // set up in onViewCreated.
        int pinType = getArguments().getInt("pinType", 0);
        switch (pinType){
            case 1: //OTP
                Intent intent = new Intent();
                intent.putExtra("pinOTP",binding.squarePinField.getEditableText().toString());
                setActionResult(requestCode, intent);
                dismiss();
                break;
            case 2: //Pin creation
                // The OTP from step 1 comes from this sheet's arguments and goes back together
                // with the new PIN, or as an empty string when the opener did not pass it.
                otp = getArguments().getString("pinOTP","");
                newPin = binding.squarePinField.getEditableText().toString();
                Intent intent2 = new Intent();
                intent2.putExtra("pinOTP",otp);
                intent2.putExtra("pin",newPin);
                setActionResult(requestCode, intent2);
                dismiss();
                break;
            case 3: //Pin confirmation
                String email = getArguments().getString("email", "");
                String otpConfirm =getArguments().getString("pinOTP", "");
                String pin =getArguments().getString("pin", "");
                String confirmPin = binding.squarePinField.getEditableText().toString();
                // The sheet stays open here, and this code does not compare pin with confirmPin;
                // the loader, built with this fragment, receives all four values and handles the
                // outcome.
                createPinWalletLoader.createPin(email, otpConfirm, pin, confirmPin);
                break;
        }
    }

    private void setActionResult(int callbackID, Intent intent) {
        // Every result reports RESULT_OK; the callback id decides which of the opener's handlers
        // receives the intent.
        setOnActivityResult(callbackID, intent, Activity.RESULT_OK);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the loader's disposables when the sheet leaves its activity; this relies on
        // onCreateView having built the loader.
        createPinWalletLoader.clearDisposables();
    }
}
