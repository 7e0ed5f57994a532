/*
 * Bottom sheet that asks for an amount to add to the wallet and passes it back to the fragment
 * that opened it. The amount field starts from the "amount" argument and is formatted as the user
 * types. On continue, a non-empty amount is stripped of commas and currency, put into an Intent
 * with toBookSeat set to false, and delivered through the target fragment's onActivityResult
 * before the sheet closes.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.wallet.fundWallet;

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
import com.cyrorio.corporate.commons.CurrencyFormatter;
import com.cyrorio.corporate.databinding.MobilityWalletFundWalletBinding;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.utils.MoneyUtils;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class FundWallet extends BottomSheetDialogFragment implements View.OnClickListener {
    private static final String TAG = "FundWallet";
    private AppCompatActivity appCompatActivity;
    private UtilityLoaders utilityLoaders;

    private MobilityWalletFundWalletBinding binding;
    String amount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        appCompatActivity = (AppCompatActivity) this.getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.mobility_wallet_fund_wallet, container, false);
        utilityLoaders = new UtilityLoaders(appCompatActivity);

        binding.mobilityFundWalletDismissShowTerminalsBottomSheet.setOnClickListener(this);
        binding.mobilityWalletCloseFundWallet.setOnClickListener(this);

        // The formatter is given the same field it listens to, so it can rewrite that field's text
        // as it changes.
        CurrencyFormatter currencyFormatter = new CurrencyFormatter(binding.mobilityWalletAmountEditText);
        binding.mobilityWalletAmountEditText.addTextChangedListener(currencyFormatter);

        return binding.getRoot();
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle passedExtras = getArguments();
        // Needs arguments to have been set; a missing key leaves the field empty.
        amount = passedExtras.getString("amount", "");
        binding.mobilityWalletAmountEditText.setText(amount);
    }

    private boolean validateFunds() {
        // Only checks that some text exists, so any non-empty text, such as "0", passes.
        return !binding.mobilityWalletAmountEditText.getEditableText().toString().isEmpty();
    }

    private void proceedToCardDetails() {
        if (validateFunds()){
            Intent intent = new Intent();
            String amt = binding.mobilityWalletAmountEditText.getEditableText().toString();
            // The field holds formatted currency text, so it is turned back into a plain amount
            // before it is returned.
            String amount = MoneyUtils.Companion.GetAmountWithoutCommaAndCurrency("NGN", amt);
            Bundle bundle = new Bundle();
            bundle.putString("amount", amount);
            bundle.putBoolean("toBookSeat", false);
            intent.putExtras(bundle);
            // Sends the result straight to the target fragment's onActivityResult with this
            // sheet's request code, so show() must be preceded by setTargetFragment. Dismissal
            // follows the hand-off.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            this.dismiss();
        }else {
            ToastUtils.showToast("Enter the amount", appCompatActivity, R.color.material_red_700);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A click on this view is the continue action, not a plain dismissal: it validates the
            // amount and returns it.
            case R.id.mobility_fund_wallet_dismiss_show_terminals_bottom_sheet:
                proceedToCardDetails();
                break;
            case R.id.mobility_wallet_close_fund_wallet:
                this.dismiss();
                break;
        }
    }
}
