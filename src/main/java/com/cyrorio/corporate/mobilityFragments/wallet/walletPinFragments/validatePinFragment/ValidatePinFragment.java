/*
 * Shows a bottom-sheet dialog with a four-slot PIN field and sends the entered PIN to one of
 * several actions, chosen by the integer argument reasonForValidation. onCreateView inflates the
 * layout and connects the close button, the text-complete listener and the keyboard Send action to
 * theReasonForValidation. onViewCreated then reads the arguments and builds a BookWithWalletLoader
 * around the inflated loading view. theReasonForValidation reads the field text again on every
 * call, so both triggers use the same PIN, and an empty field only shows a toast.
 */
package com.cyrorio.corporate.mobilityFragments.wallet.walletPinFragments.validatePinFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.commons.CustomBottomSheetDialog;
import com.cyrorio.corporate.databinding.MobilityWalletTransactionPinBinding;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.bookWithWalletLoader.BookWithWalletLoader;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.cyrorio.ui_design.pinFieldEditText.GenericPinField;

import java.util.ArrayList;

public class ValidatePinFragment extends CustomBottomSheetDialog implements TextView.OnEditorActionListener {

    private MobilityWalletTransactionPinBinding binding;
    private AppCompatActivity appCompatActivity;
    /**
     * Chooses the action in theReasonForValidation: 1 books through the wallet loader, 2 hands the
     * PIN to the target fragment, 3 calls hireABus and 4 returns it through setOnActivityResult.
     * Any other value does nothing, including the default 0 used when the argument is absent.
     */
    private int reasonForValidation;
    private static final String TAG = "ValidatePinFragment";
    private PreferenceHelper preferenceHelper;
    private MobilityTripModel mobilityTripModel;
    /**
     * Set only in onViewCreated, so bookABus needs that step to have run before a PIN is
     * submitted.
     */
    private BookWithWalletLoader bookWithWalletLoader;
    private ArrayList<PassengerInfoModel> allPassengers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appCompatActivity = (AppCompatActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.mobility_wallet_transaction_pin, container, false);
        binding.description.setText("Enter your PIN to finalise this transaction");
        binding.squarePinField.setNumberOfFields(4);
        binding.squarePinField.setOnEditorActionListener(this);

        binding.mobilityTransactionPinClose.setOnClickListener(view -> dismiss());

        // The pin argument is ignored; theReasonForValidation reads the field itself, the same
        // path the Send action takes.
        binding.squarePinField.setOnTextCompleteListener(new GenericPinField.OnTextCompleteListener() {
            @Override
            public boolean onTextComplete(String pin) {
                theReasonForValidation();
                return true;
            }
        });


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader below uses binding.mobilityTransactionPinAVLoader, so it has to be built
        // here, after onCreateView has inflated the binding.
        reasonForValidation = getArguments().getInt("reasonForValidation", 0);

        mobilityTripModel = (MobilityTripModel) getArguments().getSerializable("mobilityTripModel");
        allPassengers = getArguments().getParcelableArrayList("allPassengers");

        bookWithWalletLoader = new BookWithWalletLoader.Builder(appCompatActivity)
                .withArguments(getArguments())
                .withAVLoading(binding.mobilityTransactionPinAVLoader)
                .withMobilityTripModel(mobilityTripModel)
                .withAllPassengers(allPassengers)
                .withBottomSheetFragment(ValidatePinFragment.this)
                .build();
    }

    private void hireABus() {
    }

    private void bookABus(String pin) {

        bookWithWalletLoader.postSearchBooking(pin);
    }

    /**
     * Puts the PIN under the key "pin" and delivers it straight to the target fragment's
     * onActivityResult with the target request code and RESULT_OK, then dismisses once that call
     * returns.
     */
    private void payBills() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("pin", binding.squarePinField.getEditableText().toString());
        intent.putExtras(bundle);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }

    private void theReasonForValidation() {
        String pin = binding.squarePinField.getEditableText().toString();
        // Only a completely empty field is stopped here; a field with, say, two of four digits is
        // still passed on as is.
        if (pin.isEmpty()) {
            ToastUtils.showToast("Enter your wallet PIN", appCompatActivity, R.color.mobility_red_color);
        } else {
            switch (reasonForValidation) {
                case 1:
                    bookABus(pin);
                    break;
                case 2:
                    payBills();
                    break;
                case 3:
                    hireABus();
                    break;

                case 4:
                    returnResult();
                    break;
            }
        }
    }

    /**
     * Dismisses first, then reads the still-bound field and passes the PIN under "pin" to
     * setOnActivityResult with request code 4 and RESULT_OK.
     */
    private void returnResult() {

        dismiss();

        Intent intent = new Intent();
        intent.putExtra("pin", binding.squarePinField.getText().toString());
        setOnActivityResult(4, intent, Activity.RESULT_OK);

    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Send is handled. It hides the soft keyboard for the view's window, dispatches the
        // PIN and returns true to consume the event. Other actions return false, so the editor's
        // default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            InputMethodManager imm = (InputMethodManager) appCompatActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            theReasonForValidation();
            return true;
        }
        return false;
    }

}
