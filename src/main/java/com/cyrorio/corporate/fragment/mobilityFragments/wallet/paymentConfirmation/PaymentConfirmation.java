/*
 * A bottom sheet that reports whether a wallet funding attempt succeeded and returns the wallet
 * payload to whoever requested the sheet. onCreate applies the theme. onViewCreated reads the
 * "isSuccess" flag and the "walletPayLoadModel" parcelable from the arguments and sets the message
 * and icon. Either button wraps the stored model in an Intent and reports it through
 * setOnActivityResult under getRequestCode, then dismisses.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.wallet.paymentConfirmation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.commons.CustomBottomSheetDialog;
import com.cyrorio.corporate.databinding.MobilityFundWalletPaymentConfirmationLayoutBinding;
import com.cyrorio.corporate.models.walletModel.payLoadModel.WalletPayLoadModel;

public class PaymentConfirmation extends CustomBottomSheetDialog implements View.OnClickListener {
    private static final String TAG = "PaymentConfirmation";

    private AppCompatActivity appCompatActivity;
    private MobilityFundWalletPaymentConfirmationLayoutBinding binding;
    private WalletPayLoadModel walletPayLoadModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because a DialogFragment style has to be in place before its dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MobilityBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appCompatActivity = (AppCompatActivity) getActivity();
         binding = DataBindingUtil.inflate(inflater, R.layout.mobility_fund_wallet_payment_confirmation_layout, container, false);
         binding.mobilityWalletConfirmCloseButton.setOnClickListener(this);
         binding.mobilityFundWalletDoneButton.setOnClickListener(this);
         return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing flag counts as failure, so only an explicit true shows the success text; the
        // failure branch also swaps the tick image for the pending icon.
        boolean isSuccess = getArguments().getBoolean("isSuccess", false);
        // Kept in a field so onClick can hand it back; it is null when the argument is absent.
        walletPayLoadModel = getArguments().getParcelable("walletPayLoadModel");

        if(isSuccess){
            binding.mobilityWalletConfirmText.setText("Wallet funded successfully");
        } else {
            binding.mobilityWalletConfirmTickImage.setImageResource(R.drawable.ic_bill_payment_pending_icon);
            binding.mobilityWalletConfirmText.setText("Wallet not funded successfully");
        }
    }

    @Override
    public void onClick(View view) {
        // The result intent is built on every click, before the view id is checked.
        Bundle bundle = new Bundle();
        bundle.putParcelable("walletPayLoadModel", walletPayLoadModel);
        Intent intent = new Intent();
        intent.putExtras(bundle);

        switch(view.getId()){
            // Both buttons fall through to the same branch, so the result is RESULT_OK whether or
            // not funding succeeded; the isSuccess flag itself is not put into the intent.
            case R.id.mobility_fund_wallet_done_button:
            case R.id.mobility_wallet_confirm_close_button:
                setOnActivityResult(getRequestCode(), intent, Activity.RESULT_OK);
                dismiss();
                break;
        }
    }
}
