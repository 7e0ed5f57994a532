/*
 * A bottom sheet that takes the amount to pay from the wallet for a seat booking. It checks that
 * amount against a minimum from the fragment arguments and, if it passes, opens the card-details
 * sheet. onCreateView wires the close image and the proceed view to onClick. onResume reads
 * "amountToBook" and "currency" from the arguments to show the formatted minimum. The proceed
 * click runs validateFunds, which re-reads the same two arguments and the typed text;
 * proceedToCardDetails then forwards the text to EnterCardDetails and closes this sheet. The sheet
 * needs an arguments bundle before it is shown, because onResume and validateFunds read it
 * directly.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.wallet.payWithWallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.databinding.MobilityPayWithWalletBinding;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.enterCardDetails.EnterCardDetails;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PayWithWallet extends BottomSheetDialogFragment implements View.OnClickListener {

    private MobilityPayWithWalletBinding binding;
    private AppCompatActivity appCompatActivity;
    private final static String TAG = "PayWithWallet";
    /**
     * Created from the host activity in each onCreateView call; it is used only to open the next
     * bottom sheet.
     */
    private UtilityLoaders utilityLoaders;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appCompatActivity = (AppCompatActivity) getActivity();
        utilityLoaders = new UtilityLoaders(appCompatActivity);
        binding = DataBindingUtil.inflate(inflater, R.layout.mobility_pay_with_wallet, container, false);
        binding.mobilityPayWithWalletCloseImage.setOnClickListener(this);
        binding.mobilityFundWalletDismissShowTerminalsBottomSheet.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

        // A missing "amountToBook" gives a minimum of 0.00, so any non-negative typed number would
        // then pass validateFunds; for example 500.0 with a currency displays "Minimum Amount "
        // followed by the formatted 500.
        double amount = getArguments().getDouble("amountToBook", 0.00);
        String currency = getArguments().getString("currency", "");
        String formattedAmt = UtilityLoaders.getFormattedAmt(amount, currency);

        binding.mobilityWalletMinimumAmountText.setText(String.format("Minimum Amount %s", formattedAmt));

    }

    /**
     * Returns false after showing a red toast in three cases: the field is empty, the text does
     * not parse as a double, or the value is below the booking amount. With a minimum of 500,
     * "500" passes, "499.99" fails and "abc" fails at parsing.
     */
    private boolean validateFunds() {
        String amountToUse = binding.mobilityWalletAmountEditText.getEditableText().toString();
        double amount = getArguments().getDouble("amountToBook", 0.00);

        String currency = getArguments().getString("currency", "");
        String formattedAmt = UtilityLoaders.getFormattedAmt(amount, currency);

        // Checked before parsing so that empty input gets its own message rather than the generic
        // invalid-amount toast.
        if (amountToUse.isEmpty()) {
            ToastUtils.showToast("Enter the amount", appCompatActivity,
                    R.color.mobility_red_color);
            return false;
        }

        double minimumAmount;
        try {
            minimumAmount = Double.parseDouble(amountToUse);
        } catch (NumberFormatException e) {
            ToastUtils.showToast("Enter a valid amount", appCompatActivity,
                    R.color.mobility_red_color);
            return false;
        }
        // The typed value is compared with the booking amount, and equality is accepted.
        if (minimumAmount < amount) {
            ToastUtils.showToast("Amount should be more than " + formattedAmt, appCompatActivity, R.color.mobility_red_color);
            return false;
        }

        return true;
    }

    private void proceedToCardDetails() {
        if (validateFunds()) {
            // The text is forwarded exactly as typed, so "500.50" reaches EnterCardDetails as that
            // string, not as a parsed number.
            String amountToUse = binding.mobilityWalletAmountEditText.getEditableText().toString();

            EnterCardDetails enterCardDetails = new EnterCardDetails();
            Bundle args = new Bundle();
            args.putString("amount", amountToUse);
            // True here, while WalletPaymentGatewayFragment puts false under the same key for
            // plain wallet top-ups.
            args.putBoolean("toBookSeat", true);
            utilityLoaders.showBottomSheetFragment(enterCardDetails, null, args);
            // The next sheet is shown before this one is dismissed, so the flow moves straight
            // from one sheet to the next.
            dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks from any view other than these two are ignored.
        switch (view.getId()) {
            case R.id.mobility_fund_wallet_dismiss_show_terminals_bottom_sheet:
                proceedToCardDetails();
                break;
            case R.id.mobility_pay_with_wallet_close_image:
                dismiss();
                break;
        }
    }
}
