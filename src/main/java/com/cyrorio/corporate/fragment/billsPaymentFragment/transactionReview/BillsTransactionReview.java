/*
 * Runs the review step of a bill payment: it shows the transaction and lets the user pay from the
 * wallet or by card. onCreateView inflates the layout, sets a toolbar whose back arrow clears the
 * whole back stack, and registers the wallet panel and the Paystack button as clickables. onResume
 * builds a new TransactionReviewLoader from the fragment arguments, the bound views and this
 * fragment, then calls openTransactionReview, so every resume makes a fresh loader. Taps and the
 * results of activities started for a result are both passed to the current loader, which does the
 * payment work. The loader's disposables are cleared on detach.
 */
package com.cyrorio.corporate.fragment.billsPaymentFragment.transactionReview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.databinding.BillsTransactionReviewLayoutBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.ticketMannLoaders.transactionReviewLoader.TransactionReviewLoader;
import com.cyrorio.corporate.models.walletModel.payLoadModel.WalletPayLoadModel;

public class BillsTransactionReview extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "BillsTransactionReview";
    private BillsTransactionReviewLayoutBinding binding;
    private AppCompatActivity appCompatActivity;
    private Toolbar toolbar;
    private TransactionReviewLoader transactionReviewLoader;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        appCompatActivity = (AppCompatActivity) getActivity();
        binding = (BillsTransactionReviewLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.bills_transaction_review_layout, container, false);
        View view = binding.getRoot();
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Transaction Review");
        toolbar.setTitleTextColor(appCompatActivity.getResources().getColor(R.color.mobility_text_color));
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        toolbar.setNavigationOnClickListener(v -> {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry at once, not
            // just this screen.
            appCompatActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        });
            // Clicks are registered here, but the loader they call is created in onResume, which
            // runs before the fragment can receive taps.
            binding. billsPaymentTransactionReviewWalletConstraintLayout.setOnClickListener(this);
        binding.billsTransactionReviewPaystack.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, including the return from any activity started for a result,
        // and each time it gets the same fragment arguments.
        transactionReviewLoader = new TransactionReviewLoader.Builder(appCompatActivity)
                .withArguments(getArguments())
                .withWalletCardView(binding.billsPaymentTransactionReviewWalletConstraintLayout)
                .withBaseFragment(this)
                .withDateTimeText(binding.billsTransactionReviewDateTimeText)
                .withAmountText(binding.billsTransactionReviewAmountText)
                .withBinding(binding)
                .withAVLoader(binding.billsPaymentTransactionReviewAvLoader).build();
        transactionReviewLoader.openTransactionReview();
    }

    @Override
    protected String getTitle() {
        return TAG;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears only the loader built by the latest onResume.
        transactionReviewLoader.clearDisposables();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case acts only on RESULT_OK; a cancelled or failed result is ignored. Request codes
        // that are not listed also fall through with no action.
        switch (requestCode) {

            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    // A result without a "pin" extra passes an empty string to payWithWallet.
                    String pin = bundle.getString("pin", "");
                    transactionReviewLoader.payWithWallet(pin);
                }
                break;

            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    // The whole result intent is passed on, so the loader reads whatever it needs
                    // from it.
                    transactionReviewLoader.verifyWovenPayment(data);
                }
                break;

            case 20:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    // A missing paymentType reads as 0 and falls to the default branch. Only 14
                    // (Woven info) and 1 (card details) lead anywhere.
                    int paymentType = extras.getInt("paymentType", 0);
                    switch (paymentType) {
                        case 14:
                            transactionReviewLoader.toShowWovenInfo(extras);
                            break;

                        case 1:
                            transactionReviewLoader.toEnterCardDetails(extras);
                            break;

                        default:
                            break;
                    }
                }
                break;

            case 30:
                if (resultCode == Activity.RESULT_OK) {
                    // Codes 30 and 50 are handled the same way: both update the loader's wallet
                    // data from the "walletPayLoadModel" parcelable.
                    WalletPayLoadModel walletPayLoadModel = data.getExtras().getParcelable("walletPayLoadModel");
                    transactionReviewLoader.setLatestWalletInfo(walletPayLoadModel);
                }
                break;

            case 40:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    // All of the result's extras are handed to the confirmation step unchanged.
                    transactionReviewLoader.toPaymentConfirmation(extras);
                }
                break;

            case 50:
                if (resultCode == Activity.RESULT_OK) {
                    WalletPayLoadModel walletPayLoadModel = data.getExtras().getParcelable("walletPayLoadModel");
                    transactionReviewLoader.setLatestWalletInfo(walletPayLoadModel);
                }
                break;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.bills_payment_transaction_review_wallet_constraint_layout:
                binding.billsPaymentTransactionReviewWalletConstraintLayout.setEnabled(false);
                transactionReviewLoader.validatePinToPay();
                // Enabled again once the pin sheet or dialog just opened is on screen, so a second
                // quick tap does not open another one.
                binding.billsPaymentTransactionReviewWalletConstraintLayout.post(() -> binding.billsPaymentTransactionReviewWalletConstraintLayout.setEnabled(true));
                break;

            case R.id.bills_transaction_review_paystack:
                // The Paystack button opens the card-details flow; wallet payment instead goes
                // through the PIN check above.
                transactionReviewLoader.toCardDetails();
                break;

            default:
                break;
        }
    }


}
