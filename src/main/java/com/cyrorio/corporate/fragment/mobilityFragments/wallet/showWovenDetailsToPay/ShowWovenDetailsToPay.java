/*
 * A bottom sheet that shows the bank transfer details for funding a wallet: account name, bank,
 * account number and amount. Tapping the account number copies it, and a "made payment" view
 * starts verification. onCreateView builds a WovenFundWalletLoader tied to this sheet and its
 * loading indicator, and wires three clickable views to onClick. onViewCreated fills the views
 * from the parcelables in the arguments. Clicks delegate copying and verification to the loader,
 * which receives the wovenDataModel read there. The loader's disposables are cleared when the
 * sheet is closed and again on onDetach.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.wallet.showWovenDetailsToPay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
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
import com.cyrorio.corporate.databinding.MobilityWovenWalletFragmentBinding;
import com.cyrorio.corporate.methodLoaders.walletLoaders.wovenFundWalletLoader.WovenFundWalletLoader;
import com.cyrorio.corporate.models.paymentGatewayModels.wovenPaymentModel.WovenDataModel;
import com.cyrorio.corporate.models.paymentGatewayModels.wovenPaymentModel.WovenPaymentModel;
import com.cyrorio.corporate.utils.MoneyUtils;

public class ShowWovenDetailsToPay extends CustomBottomSheetDialog implements View.OnClickListener {
    private final static String TAG = "ShowWovenDetailsToPay";

    private AppCompatActivity appCompatActivity;
    private MobilityWovenWalletFragmentBinding binding;
    private WovenPaymentModel wovenPaymentModel;
    private WovenDataModel wovenDataModel;
    private WovenFundWalletLoader walletLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appCompatActivity = (AppCompatActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.mobility_woven_wallet_fragment, container, false);

        // Built once per view, with this sheet and its loading indicator, so the loader can show
        // progress and act on the sheet.
        walletLoader = new WovenFundWalletLoader.Builder(appCompatActivity)
                .withBottomSheetDialog(this)
                .withAVLoader(binding.mobilityWovenTransactionAVLoader)
                .build();

        binding.wovenWalletPaymentDirectionAccountNumber.setOnClickListener(this);
        binding.wovenWalletMadePaymentBottomSheet.setOnClickListener(this);
        binding.mobilityWalletCloseFundWallet.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wovenPaymentModel = (WovenPaymentModel)getArguments().getParcelable("wovenPaymentModel");
        wovenDataModel = (WovenDataModel)getArguments().getParcelable("wovenDataModel");

        // The views are filled only when a "wovenPaymentModel" argument was supplied, but every
        // displayed value comes from wovenDataModel, so both arguments are expected together.
        if(wovenPaymentModel != null) {
            binding.wovenWalletPaymentDirectionAccountName.setText(wovenDataModel.getAccountName());
            binding.wovenWalletPaymentDirectionBankName.setText(wovenDataModel.getBankName());

            binding.wovenWalletPaymentDirectionAccountNumber.setText(wovenDataModel.getVnuban());
            // OR-ing the underline flag keeps the view's existing paint flags and only adds an
            // underline to the tappable account number.
            binding.wovenWalletPaymentDirectionAccountNumber.setPaintFlags(binding.wovenWalletPaymentDirectionAccountNumber.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            binding.wovenWalletPaymentDirectionNotice.setText(R.string.woven_payment_warning);
            // The maximum amount is turned into a string because formatMoneyInputNew takes text;
            // the currency comes from the same model.
            String maxAM = ""+ wovenDataModel.getMaxAmount();
            String amount = MoneyUtils.Companion.formatMoneyInputNew(maxAM,wovenDataModel.getCurrency(),2);
            binding.wovenWalletPaymentDirectionAmountToPay.setText(amount);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases whatever the loader's disposables hold once the fragment leaves its activity,
        // including when the sheet was dismissed some other way than the close view.
        walletLoader.clearDisposables();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.mobility_wallet_close_fund_wallet: {
                dismiss();
                walletLoader.clearDisposables();
                break;
            }
            case R.id.woven_wallet_payment_direction_account_number: {
                // The whole model is passed, and the loader takes the account number from it.
                walletLoader.copyWovenAccountNumberToClipboard(wovenDataModel);
                break;
            }
            case R.id.woven_wallet_made_payment_bottom_sheet: {
                // The transfer's reference (the wallet payment reference Woven echoes) is verified;
                // the loader dismisses the sheet and hands the verified wallet back under the
                // target request code.
                walletLoader.verifyWovenPaymentWallet(wovenDataModel.getAccountReference());
                break;
            }
        }
    }
}
