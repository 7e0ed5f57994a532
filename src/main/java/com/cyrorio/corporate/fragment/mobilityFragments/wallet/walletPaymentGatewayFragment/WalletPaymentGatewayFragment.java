/*
 * A bottom sheet where the user types a wallet top-up amount and picks a payment gateway from a
 * list the loader fetches. onCreateView attaches a CurrencyFormatter to the amount field and
 * builds a WalletPaymentGatewayLoader. That loader fills the recycler view and calls back
 * onPayGatewaySelected with the chosen gateway id. Id 1 sends the amount back to the requester
 * through setOnActivityResult, and id 14 starts a funding request through a WovenFundWalletLoader.
 * Every path first runs validateFunds and reads the amount with currency formatting stripped.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPaymentGatewayFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.commons.CurrencyFormatter;
import com.cyrorio.corporate.commons.CustomBottomSheetDialog;
import com.cyrorio.corporate.databinding.MobilityWalletSelectPaymentOptionBinding;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.enterCardDetails.EnterCardDetails;
import com.cyrorio.corporate.interfaces.mobility.walletListeners.walletPaymentGatewayListener.WalletPaymentGatewayListener;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.methodLoaders.walletLoaders.walletPaymentGatewayLoader.WalletPaymentGatewayLoader;
import com.cyrorio.corporate.methodLoaders.walletLoaders.wovenFundWalletLoader.WovenFundWalletLoader;
import com.cyrorio.corporate.models.paymentGatewayModels.PaymentGatewayModel;
import com.cyrorio.corporate.utils.MoneyUtils;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;

public class WalletPaymentGatewayFragment extends CustomBottomSheetDialog implements WalletPaymentGatewayListener, View.OnClickListener {

    private MobilityWalletSelectPaymentOptionBinding binding;
    private WalletPaymentGatewayLoader walletPaymentGatewayLoader;
    private AppCompatActivity appCompatActivity;
    private final static String TAG = "WalletPaymentGatewayFragment";
    private UtilityLoaders utilityLoaders;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MobilityBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appCompatActivity = (AppCompatActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.mobility_wallet_select_payment_option, container, false);
        utilityLoaders = new UtilityLoaders(appCompatActivity);
        binding.mobilityWalletCloseFundWallet.setOnClickListener(this);
        // Because a formatter watcher is attached here, every read of this field passes the text
        // through GetAmountWithoutCommaAndCurrency before it is parsed or sent.
        binding.mobilityWalletAmountEditText.addTextChangedListener(new CurrencyFormatter(binding.mobilityWalletAmountEditText));

        walletPaymentGatewayLoader = new WalletPaymentGatewayLoader.Builder(appCompatActivity)
                .withWalletGatewayListener(this)
                .withAVLoadingIndicator(binding.mobilityWalletAvLoadingIndicator)
                .withRecyclerView(binding.mobilityFundWalletDismissShowTerminalsBottomSheet)
                .build();
        // The gateway list is requested as soon as the view is built, and the user's choice
        // arrives later through onPayGatewaySelected.
        walletPaymentGatewayLoader.getPaymentGateway();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Strips commas and the currency from the field and returns true only when the remainder
     * parses to a number above zero; unlike PayWithWallet there is no minimum. If stripping yields
     * "1500.00" the result is true, and "0" or an empty string yields false. Any parse exception
     * leaves the result false.
     */
    private boolean validateFunds() {
        boolean bol = false;
        String funds =  MoneyUtils.Companion.GetAmountWithoutCommaAndCurrency("NGN",
                binding.mobilityWalletAmountEditText.getEditableText().toString());

        try {
            double money = Double.parseDouble(funds);
            if (money>0) {
                bol = true;
            }
        }
        catch (Exception e) {
            // Do nothing
        }
        return bol;
    }

    private void proceedToCardDetails() {
        if (validateFunds()) {
            String amountToUse = MoneyUtils.Companion.GetAmountWithoutCommaAndCurrency("NGN",
                    binding.mobilityWalletAmountEditText.getEditableText().toString());

            EnterCardDetails enterCardDetails = new EnterCardDetails();
            Bundle args = new Bundle();
            args.putString("amount", amountToUse);
            args.putBoolean("toBookSeat", false);
            utilityLoaders.showBottomSheetFragment(enterCardDetails, null, args);
            dismiss();
        }
        else {
            ToastUtils.showToast("Enter the amount", appCompatActivity,
                    R.color.material_red_700);
        }
    }

    @Override
    public void onPayGatewaySelected(int paymentGatewayID, PaymentGatewayModel model) {
        Log.e(TAG, "paymentGatewayID: " + paymentGatewayID);

        // 1 is Paystack, 14 is Woven
        switch (paymentGatewayID){
            case 1:
                fundViaPaystack();
                break;
            case 14:
                fundViaWoven();
                break;
        }
    }

    private void fundViaWoven() {
        // On a valid amount, a new loader is built with the loading indicator, the overlay and
        // this sheet, and receives the stripped amount string.
        if (validateFunds()) {
            new WovenFundWalletLoader.Builder(appCompatActivity)
                    .withAVLoader(binding.mobilityWalletAvLoadingIndicator)
                    .withOverlay(binding.overlay)
                    .withBottomSheetDialog(this)
                    .build()
                    .makeFundWalletWithWoven(MoneyUtils.Companion.GetAmountWithoutCommaAndCurrency("NGN",
                            binding.mobilityWalletAmountEditText.getEditableText().toString()));
        }
        else {
            ToastUtils.showToast("Enter the amount", appCompatActivity,
                    R.color.mobility_red_color);
        }
    }

    private void fundViaPaystack() {
        if(validateFunds()) {
            // This path does no charging itself: it returns the stripped amount under "amount" and
            // 1 under "paymentType" with RESULT_OK for the request code, then closes.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("amount",  MoneyUtils.Companion.GetAmountWithoutCommaAndCurrency("NGN",
                    binding.mobilityWalletAmountEditText.getEditableText().toString()));
            bundle.putInt("paymentType", 1);
            intent.putExtras(bundle);
            setOnActivityResult(getRequestCode(), intent, Activity.RESULT_OK);
            dismiss();
        }
        else {
            ToastUtils.showToast("Enter the amount", appCompatActivity,
                    R.color.mobility_red_color);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close view is registered with this listener, so every click here dismisses;
        // gateway choices reach the fragment through the loader callback instead.
        dismiss();
    }
}
