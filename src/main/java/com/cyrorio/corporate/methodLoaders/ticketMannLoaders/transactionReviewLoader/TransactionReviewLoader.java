/*
 * Fills and drives a bills payment review screen for airtime, data, TV subscription and
 * electricity, using values that arrive in a Bundle and the signed-in state kept in
 * PreferenceHelper. A fragment assembles the views through the nested Builder and calls
 * openTransactionReview, which picks a guest, wallet or no-wallet path; every path then calls
 * prepareData, which works out the total and lays out the detail rows. The same Bundle is shared
 * and changed throughout: the charge, the payment method and the PIN are written into it before it
 * reaches the card or wallet payment steps. Sheets for PIN entry, PIN creation, card entry and
 * confirmation open with request codes held in Builder. clearDisposables releases the wallet
 * subscription and the work of the child loaders.
 */
package com.cyrorio.corporate.methodLoaders.ticketMannLoaders.transactionReviewLoader;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.StartActivity;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.databinding.BillsTransactionReviewLayoutBinding;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.billsPaymentFragment.cardDetails.CardDetails;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.enterCardDetails.EnterCardDetails;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.paymentConfirmation.PaymentConfirmation;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.showWovenDetailsToPay.ShowWovenDetailsToPay;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPinFragments.createPinFragment.CreatePinFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPinFragments.validatePinFragment.ValidatePinFragment;
import com.cyrorio.corporate.methodLoaders.animations.bounceAnimation.BounceView;
import com.cyrorio.corporate.methodLoaders.ticketMannLoaders.payBillsWithWalletLoader.PayBillsWithWalletLoader;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.methodLoaders.walletLoaders.WalletLoader;
import com.cyrorio.corporate.models.walletModel.BaseWalletModel;
import com.cyrorio.corporate.models.walletModel.payLoadModel.WalletPayLoadModel;
import com.cyrorio.corporate.roomImpl.billsPaymentDB.BillsPaymentDatabase;
import com.cyrorio.corporate.utils.Charges;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.QTransactionType;
import com.cyrorio.corporate.utils.TransactionType;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no state beyond the Builder. Every method reads and writes the views, Bundle and helpers
 * stored there, so one Builder instance serves the loader for the whole life of the screen.
 */
public class TransactionReviewLoader {

    /**
     * Used both as the log tag and as the tag of the PIN creation bottom sheet.
     */
    private static final String TAG = "TransactionReviewLoader";

    private Builder builder;

    public TransactionReviewLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Collects the context and views the loader writes into. The constructor needs only the
     * activity. Binding, arguments, loader view and the date/time and amount text views must also
     * be set before openTransactionReview, since prepareData writes to all of them. The wallet
     * card view is needed for the "NG" path, and the base fragment for the targeted bottom sheets.
     */
    public static class Builder {
        /**
         * Request codes passed along with the bottom sheets so a result can be matched to its
         * flow; each flow here uses a distinct multiple of ten.
         */
        public final static int VALIDATE_PIN_TO_PAY_BILLS_WITH_WALLET = 10;
        public final static int FUND_WALLET = 20;
        public final static int BILLS_PAYMENT_WALLET_ENTER_CARD_DETAILS = 30;
        public final static int BILLS_PAYMENT_WALLET_PAYMENT_CONFIRMATION = 40;
        public final static int BILLS_PAYMENT_WALLET_SET_LATEST_INFO = 50;

        private BillsTransactionReviewLayoutBinding binding;
        private Observable<BillsPaymentDatabase> billsPaymentDatabaseObservable;
        private PreferenceHelper preferenceHelper;
        private AppCompatActivity appCompatActivity;
        private AppCompatTextView dateTimeText;
        private AppCompatTextView amountText;
        private AppCompatTextView paymentPlanText;
        private AppCompatTextView nameText;
        private AppCompatTextView meterTypeText;
        private AppCompatTextView electricityCompanyText;
        private AVLoadingIndicatorView avLoadingIndicatorView;
        private Bundle bundle;
        private AlertDialog alertDialog;
        /**
         * Created eagerly so the wallet balance subscription can be added without a null check;
         * clearDisposables disposes it.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private CardView walletCardView;
        /**
         * The child loaders are created later, by setUpForWallet, payWithWallet and the navigation
         * methods, and stay null until then, which is why clearDisposables checks them.
         */
        private WalletLoader walletLoader;
        private PayBillsWithWalletLoader payBillsWithWallet;
        private UtilityLoaders utilityLoaders;
        private BaseFragment baseFragment;

        public Builder(AppCompatActivity appCompatActivity){
            this.appCompatActivity = appCompatActivity;
            // Both helpers are obtained once here from the activity context and reused by every
            // later call.
            this.billsPaymentDatabaseObservable = BillsPaymentDatabase.withRx(appCompatActivity);
            this.preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        }

        public Builder withWalletCardView(CardView walletCardView){
            this.walletCardView = walletCardView;
            return this;
        }

        public Builder withArguments(Bundle bundle){
            this.bundle = bundle;
            return this;
        }

        public Builder withBinding(BillsTransactionReviewLayoutBinding billsTransactionReviewLayoutBinding){
            this.binding = billsTransactionReviewLayoutBinding;
            return this;
        }

        public Builder withDateTimeText(AppCompatTextView dateTimeText){
            this.dateTimeText = dateTimeText;
            return this;
        }

        public Builder withNameText(AppCompatTextView nameText){
            this.nameText = nameText;
            return this;
        }

        public Builder withPaymentPlanText(AppCompatTextView paymentPlanText){
            this.paymentPlanText = paymentPlanText;
            return this;
        }

        public Builder withAVLoader(AVLoadingIndicatorView avLoadingIndicatorView){
            this.avLoadingIndicatorView = avLoadingIndicatorView;
            return this;
        }

        public Builder withAmountText(AppCompatTextView amountText){
            this.amountText = amountText;
            return this;
        }

        public Builder withMeterTypeText(AppCompatTextView meterTypeText){
            this.meterTypeText = meterTypeText;
            return this;
        }

        public Builder withElectricityCompanyText(AppCompatTextView electricityCompanyText){
            this.electricityCompanyText = electricityCompanyText;
            return this;
        }

        public Builder withBaseFragment(BaseFragment baseFragment){
            this.baseFragment = baseFragment;
            return this;
        }

        public TransactionReviewLoader build(){
            return new TransactionReviewLoader(this);
        }
    }

    /**
     * Fetches the signed-in user's wallet, shows its balance, then fills the review. A success and
     * a failed response both end in onComplete, and an exception ends in onError. All three reach
     * prepareData, so the review rows are filled whether or not the balance loads.
     */
    private void setUpForWallet(){
        //set up for not logged in user
        if (!builder.preferenceHelper.getIsUserLoggedIn()) {
            builder.binding.billsPaymentTransactionReviewWalletConstraintLayout.setVisibility(View.VISIBLE);
            builder.binding.billsPaymentTransactionReviewConstraintLayout.setVisibility(View.VISIBLE);
        }else {
            // Captured before the request starts. onError formats the cached balance with this
            // value, while onNext reads the unit again when the result arrives.
            String paymentUnit = builder.preferenceHelper.getPaymentUnit();
            String email = builder.preferenceHelper.getLoginEmail();
            String phoneNumber = builder.preferenceHelper.getLoginMobile();

            builder.walletLoader = new WalletLoader.Builder(builder.appCompatActivity)
                    .withArguments(builder.bundle)
                    .withAvLoader(builder.avLoadingIndicatorView)
                    .build();

            builder.binding.billsPaymentTransactionReviewWalletConstraintLayout.setVisibility(View.VISIBLE);
            builder.binding.billsPaymentTransactionReviewConstraintLayout.setVisibility(View.VISIBLE);
            // The takeWhile predicate passes a response only when its status is 200 and it has a
            // payload. The first response that fails ends the stream with onComplete, not onError.
            // So a server-side failure still reaches prepareData, but skips onNext and leaves the
            // balance text as it was.
            builder.walletLoader.getWallet(email,phoneNumber)
                    .takeWhile(model -> {
                        boolean isSuccess = model.getStatus() == 200 && model.getPayload() != null;
                        if (!isSuccess){
                            // The predicate runs on the io scheduler, upstream of observeOn, so
                            // closing the dialog and showing the toast are posted to the main
                            // thread. Only the first error message is shown, and none when the
                            // list is null or empty.
                            builder.appCompatActivity.runOnUiThread(() -> {
                                MobilityDialog.Companion.clearIfOpen();
                                if (model.getErrors() != null && !model.getErrors().isEmpty()) {
                                    ToastUtils.showToast(model.getErrors().get(0), builder.appCompatActivity, R.color.mobility_red_color);
                                }
                            });
                        }
                        return isSuccess;
                    })
                    .map(BaseWalletModel::getPayload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WalletPayLoadModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the subscription lets clearDisposables cancel a request
                            // that is still in flight when the screen goes away.
                            builder.compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(WalletPayLoadModel model) {
                            builder.avLoadingIndicatorView.setVisibility(View.GONE);
                            builder.avLoadingIndicatorView.hide();
                            MobilityDialog.Companion.clearIfOpen();
                            // The fresh balance is cached in preferences so that a later failed
                            // fetch can still show it from onError.
                            double balance = model.getAvailableBalance();
                            builder.preferenceHelper.putLoggedInUserWalletAvailableBalance(balance);
                            String _paymentUnit = builder.preferenceHelper.getPaymentUnit();
                            builder.binding.billsTransactionReviewWalletBalanceText.setText(UtilityLoaders.getFormattedAmt(balance, _paymentUnit));
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            MobilityDialog.Companion.clearIfOpen();
                            builder.avLoadingIndicatorView.setVisibility(View.GONE);
                            builder.avLoadingIndicatorView.hide();
                            FirebaseCrashlytics.getInstance().recordException(e);
                            ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);

                            builder.binding.billsPaymentTransactionReviewWalletConstraintLayout.setVisibility(View.VISIBLE);
                            builder.binding.billsPaymentTransactionReviewConstraintLayout.setVisibility(View.VISIBLE);
                            // Falls back to the balance cached by the last successful fetch or by
                            // setLatestWalletInfo, so the user still sees a figure when the
                            // request throws.
                            double currentBalance = builder.preferenceHelper.getLoggedInUserWalletAvailableBalance();
                            builder.binding.billsTransactionReviewWalletBalanceText.setText(UtilityLoaders.getFormattedAmt(currentBalance, paymentUnit));
                            prepareData();
                        }

                        @Override
                        public void onComplete() {
                            builder.avLoadingIndicatorView.setVisibility(View.GONE);
                            builder.avLoadingIndicatorView.hide();
                            // Runs after onNext on success, or on its own when takeWhile rejected
                            // the response; either way the review is filled after the loader view
                            // is hidden.
                            prepareData();
                        }
                    });
        }
    }

    private void switchOnOffWallet(){
        // A Java string switch throws NullPointerException if no country code has been stored.
        String iso2Code = builder.preferenceHelper.getSelectedCountryCode();
        // Only "NG" shows the wallet card and fetches the balance. "GH" hides the card and starts
        // no fetch. Any other code leaves the card as it is. Both fill the review right away.
        switch (iso2Code) {
            case "NG":
                builder.walletCardView.setVisibility(View.VISIBLE);
                // For this case prepareData is called from setUpForWallet, not from here, once the
                // balance request finishes.
                setUpForWallet();
                break;
            case "GH":
                builder.walletCardView.setVisibility(View.GONE);
            default:
                MobilityDialog.Companion.clearIfOpen();
                builder.binding.billsPaymentTransactionReviewConstraintLayout.setVisibility(View.VISIBLE);
                prepareData();
                break;
        }
    }

    /**
     * Entry point for the screen. The overlay shown first is closed by whichever path finishes. A
     * guest and any code other than "NG" close it at once; the "NG" path closes it when the wallet
     * fetch returns a result, fails or rejects a response.
     */
    public void openTransactionReview(){
        MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
        if (builder.preferenceHelper.getIsUserLoggedIn()) {
            switchOnOffWallet();
        }
        else {
            MobilityDialog.Companion.clearIfOpen();
            builder.binding.billsPaymentTransactionReviewWalletConstraintLayout.setVisibility(View.VISIBLE);
            String paymentUnit = builder.preferenceHelper.getPaymentUnit();
            // A guest has no wallet, so the balance is just the unit followed by 0.00; with a unit
            // of "X" the text reads "X0.00".
            builder.binding.billsTransactionReviewWalletBalanceText.setText(String.format("%s0.00", paymentUnit));

            builder.binding.billsPaymentTransactionReviewConstraintLayout.setVisibility(View.VISIBLE);
            // The guest path starts no request, so the layout's own loader is hidden straight
            // away.
            builder.binding.billsPaymentTransactionReviewAvLoader.setVisibility(View.GONE);
            builder.binding.billsPaymentTransactionReviewAvLoader.hide();
            prepareData();
        }
    }

    /**
     * Shows the date and time as "<date> at <time>" and first writes the plain amount. Each of the
     * four known types then overwrites it with amount plus that type's charge. For example, an
     * amount of "500" with a charge of 50.0 is shown as the formatted 550.0, while the amount row
     * written by the type's method still shows 500. A type outside the four cases keeps the plain
     * amount and lays out no rows.
     */
    public void prepareData(){
        TransactionType transactionType = (TransactionType) builder.bundle.getParcelable("transactionType");
        // A missing amount defaults to "0". A non-numeric string makes Double.parseDouble throw
        // NumberFormatException in each of the four cases below.
        String amount = builder.bundle.getString("amount", "0");
        String paymentUnit = builder.preferenceHelper.getPaymentUnit();
        String date = builder.bundle.getString("date");
        String time = builder.bundle.getString("time");
        // Missing date or time keys appear as the text "null", because Java string concatenation
        // turns a null reference into that word.
        date = date + " at " + time;
        builder.dateTimeText.setText(date);
        builder.amountText.setText(UtilityLoaders.getFormattedAmt(amount, paymentUnit));

        // Maps the parcelable's numeric value onto the QTransactionType enum that the switch below
        // works on.
        QTransactionType qTransactionType = QTransactionType.Companion.getType(transactionType.getNumValue());

        double charge;

        switch (qTransactionType){
            case Airtime:
                charge = Charges.Airtime.getValue();
                builder.amountText.setText(UtilityLoaders.getFormattedAmt(Double.parseDouble(amount) + charge, paymentUnit));
                prepareAirtimeTransactionReview(transactionType, paymentUnit, amount, charge);
                break;
            case Data:
                charge = Charges.Data.getValue();
                builder.amountText.setText(UtilityLoaders.getFormattedAmt(Double.parseDouble(amount) + charge, paymentUnit));
                prepareDataTransactionReview(transactionType, paymentUnit, amount, charge);
                break;
            case TvSubscription:
                charge = Charges.CableTv.getValue();
                builder.amountText.setText(UtilityLoaders.getFormattedAmt(Double.parseDouble(amount) + charge, paymentUnit));
                prepareCableTVTransactionReview(transactionType, paymentUnit, amount, charge);
                break;
            case Electricity:
                charge = Charges.Electricity.getValue();
                builder.amountText.setText(UtilityLoaders.getFormattedAmt(Double.parseDouble(amount) + charge, paymentUnit));
                prepareElectricityTransactionReview(transactionType, paymentUnit, amount, charge);
                break;
        }
    }

    /**
     * The review layout has a fixed set of label/value rows that each bill type relabels. A TV
     * subscription shows customer name, payment type, TV provider, amount, subscription plan and
     * charge.
     */
    private void prepareCableTVTransactionReview(TransactionType transactionType, String paymentUnit, String amount, double charge) {
        // The charge is stored under "charge" in the shared Bundle, and that Bundle is what the
        // card and wallet payment steps later receive.
        builder.bundle.putDouble("charge", charge);
        // The fifth row is labelled Amount here and relabelled further down, so in the end it
        // shows the subscription plan.
        builder.binding.billsTransactionReviewFifthPlan.setText("Amount");
        builder.binding.billsTransactionReviewFifthPlanText.setText(UtilityLoaders.getFormattedAmt(amount, paymentUnit));
        builder.bundle.putDouble("charge", charge);
        builder.binding.billsTransactionReviewProvider.setText("Customer Name");
        String customerName = builder.bundle.getString("customerName");
        // A missing or empty name hides the provider row's label, value and accompanying view
        // rather than leaving a blank entry.
        if (customerName != null && !customerName.isEmpty()){
            builder.binding.billsTransactionReviewProviderText.setText(customerName);
        }else {
            builder.binding.billsTransactionReviewProvider.setVisibility(View.GONE);
            builder.binding.billsTransactionReviewProviderText.setVisibility(View.GONE);
            builder.binding.billsTransactionReviewProviderView.setVisibility(View.GONE);
        }
        builder.binding.billsTransactionReviewCardNumber.setText("PaymentType");
        builder.binding.billsTransactionReviewCardNumberText.setText(transactionType.getName());

        builder.binding.billsTransactionReviewTvPlan.setText("Tv");
        // network defaults to "", so a missing key shows an empty value rather than the text null.
        String network = builder.bundle.getString("network", "");
        builder.binding.billsTransactionReviewTvPlanText.setText(network);

        builder.binding.billsTransactionReviewFourthPlan.setText("Amount");
        builder.binding.billsTransactionReviewFourthPlanText.setText(UtilityLoaders.getFormattedAmt(amount, paymentUnit));

        // TV is a type that lists the charge. Visibility is set explicitly because the data and
        // airtime layouts set these rows to GONE.
        builder.binding.billsTransactionReviewSixthPlan.setVisibility(View.VISIBLE);
        builder.binding.billsTransactionReviewSixthPlan.setText("Charge");
        builder.binding.billsTransactionReviewSixthPlanText.setVisibility(View.VISIBLE);
        builder.binding.billsTransactionReviewSixthPlanText.setText(UtilityLoaders.getFormattedAmt(charge, paymentUnit));
        builder.binding.billsTransactionReviewSixthPlanView.setVisibility(View.VISIBLE);

        builder.binding.billsTransactionReviewFifthPlan.setVisibility(View.VISIBLE);
        builder.binding.billsTransactionReviewFifthPlan.setText("Tv Subscription Plan");
        builder.binding.billsTransactionReviewFifthPlanText.setVisibility(View.VISIBLE);
        String subScriptionPlan = builder.bundle.getString("subscriptionPlan", "");
        builder.binding.billsTransactionReviewFifthPlanText.setText(subScriptionPlan);
        builder.binding.billsTransactionReviewFifthPlanView.setVisibility(View.VISIBLE);
    }

    /**
     * Data review shows contact name, payment type, network and amount. The fifth and sixth rows
     * are hidden, so the charge is not listed, though it is stored in the Bundle and included in
     * the total.
     */
    private void prepareDataTransactionReview(TransactionType transactionType, String paymentUnit, String amount, double charge) {
        builder.bundle.putDouble("charge", charge);
        builder.binding.billsTransactionReviewFifthPlan.setText("Amount");
        builder.binding.billsTransactionReviewFifthPlanText.setText(UtilityLoaders.getFormattedAmt(amount, paymentUnit));
        builder.bundle.putDouble("charge", charge);
        builder.binding.billsTransactionReviewProvider.setText("Name");
        String contactName = builder.bundle.getString("contactName");
        if (contactName != null && !contactName.isEmpty()){
            builder.binding.billsTransactionReviewProviderText.setText(contactName);
        }else {
            builder.binding.billsTransactionReviewProvider.setVisibility(View.GONE);
            builder.binding.billsTransactionReviewProviderText.setVisibility(View.GONE);
            builder.binding.billsTransactionReviewProviderView.setVisibility(View.GONE);
        }
        builder.binding.billsTransactionReviewCardNumber.setText("PaymentType");
        builder.binding.billsTransactionReviewCardNumberText.setText(transactionType.getName());

        builder.binding.billsTransactionReviewTvPlan.setText("Network");
        String network = builder.bundle.getString("network", "");
        builder.binding.billsTransactionReviewTvPlanText.setText(network);

        builder.binding.billsTransactionReviewFourthPlan.setText("Amount");
        builder.binding.billsTransactionReviewFourthPlanText.setText(UtilityLoaders.getFormattedAmt(amount, paymentUnit));

        builder.binding.billsTransactionReviewSixthPlan.setVisibility(View.GONE);
        builder.binding.billsTransactionReviewSixthPlanText.setVisibility(View.GONE);
        builder.binding.billsTransactionReviewSixthPlanView.setVisibility(View.GONE);

        builder.binding.billsTransactionReviewFifthPlan.setVisibility(View.GONE);
        builder.binding.billsTransactionReviewFifthPlanText.setVisibility(View.GONE);
        builder.binding.billsTransactionReviewFifthPlanView.setVisibility(View.GONE);
    }

    /**
     * Electricity review shows the bill type name, meter type, distribution company, amount and
     * charge, with the payment type row hidden. Meter type and company are read without defaults,
     * so a missing key leaves that value null.
     */
    private void prepareElectricityTransactionReview(TransactionType transactionType, String paymentUnit, String amount, double charge) {
        builder.bundle.putDouble("charge", charge);
        String meterType = builder.bundle.getString("meterType");
        String company = builder.bundle.getString("electricityCompany");

        builder.binding.billsTransactionReviewProvider.setText("Bill Payment Type");
        builder.binding.billsTransactionReviewProviderText.setText(transactionType.getName());

        builder.binding.billsTransactionReviewCardNumber.setVisibility(View.GONE);
        builder.binding.billsTransactionReviewCardNumberText.setVisibility(View.GONE);

        builder.binding.billsTransactionReviewTvPlan.setText("Meter Type");
        builder.binding.billsTransactionReviewTvPlanText.setText(meterType);

        builder.binding.billsTransactionReviewFourthPlan.setText("Disco");
        builder.binding.billsTransactionReviewFourthPlanText.setText(company);

        builder.binding.billsTransactionReviewFifthPlan.setText("Amount");
        builder.binding.billsTransactionReviewFifthPlanText.setText(UtilityLoaders.getFormattedAmt(amount, paymentUnit));

        builder.binding.billsTransactionReviewSixthPlan.setText("Charge");
        builder.binding.billsTransactionReviewSixthPlanText.setText(UtilityLoaders.getFormattedAmt("100", paymentUnit));
    }

    /**
     * Airtime review uses the same row layout as data: contact name, payment type, network and
     * amount, with the fifth and sixth rows hidden.
     */
    private void prepareAirtimeTransactionReview(TransactionType transactionType, String paymentUnit, String amount, double charge) {
        builder.bundle.putDouble("charge", charge);

        builder.binding.billsTransactionReviewProvider.setText("Name");
        String contactName = builder.bundle.getString("contactName");
        if (contactName != null && !contactName.isEmpty()){
            builder.binding.billsTransactionReviewProviderText.setText(contactName);
        }else {
            builder.binding.billsTransactionReviewProvider.setVisibility(View.GONE);
            builder.binding.billsTransactionReviewProviderText.setVisibility(View.GONE);
            builder.binding.billsTransactionReviewProviderView.setVisibility(View.GONE);
        }
        builder.binding.billsTransactionReviewCardNumber.setText("PaymentType");
        builder.binding.billsTransactionReviewCardNumberText.setText(transactionType.getName());

        builder.binding.billsTransactionReviewTvPlan.setText("Network");
        String network = builder.bundle.getString("network", "");
        builder.binding.billsTransactionReviewTvPlanText.setText(network);

        builder.binding.billsTransactionReviewFourthPlan.setText("Amount");
        builder.binding.billsTransactionReviewFourthPlanText.setText(UtilityLoaders.getFormattedAmt(amount, paymentUnit));

        builder.binding.billsTransactionReviewSixthPlan.setVisibility(View.GONE);
        builder.binding.billsTransactionReviewSixthPlanText.setVisibility(View.GONE);
        builder.binding.billsTransactionReviewSixthPlanView.setVisibility(View.GONE);

        builder.binding.billsTransactionReviewFifthPlan.setVisibility(View.GONE);
        builder.binding.billsTransactionReviewFifthPlanText.setVisibility(View.GONE);
        builder.binding.billsTransactionReviewFifthPlanView.setVisibility(View.GONE);
    }

    /**
     * Opens the card payment screen with paymentMethod 0 in the shared Bundle, which also carries
     * the charge written during prepareData. The UtilityLoaders created here stays in the Builder,
     * where toEnterCardDetails and toPaymentConfirmation reuse it.
     */
    public void toCardDetails(){
        builder.bundle.putInt("paymentMethod", 0);
        builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
        builder.utilityLoaders.toFragment(builder.appCompatActivity,
                new CardDetails(),
                CardDetails.class,
                builder.bundle,
                R.id.frame);
    }

    /**
     * Wallet payment sets paymentMethod to 1 and stores the PIN in the Bundle. It then hands the
     * Bundle, loader view, binding and fragment to a new PayBillsWithWalletLoader. Each call
     * replaces the earlier loader, so clearDisposables only reaches the latest one.
     */
    public void payWithWallet(String pin){
        builder.bundle.putInt("paymentMethod", 1);
        builder.bundle.putString("pin", pin);

        builder.payBillsWithWallet = new PayBillsWithWalletLoader.Builder(builder.appCompatActivity)
                .withArguments(builder.bundle)
                .withAVLoader(builder.avLoadingIndicatorView)
                .withBinding(builder.binding)
                .withBaseFragment(builder.baseFragment)
                .build();

        builder.payBillsWithWallet.payBillsWithWallet();
    }

    /**
     * Checks before a wallet payment. A guest gets a login prompt, and a user without a wallet PIN
     * is offered PIN setup. Only a user with a PIN gets the validation sheet, opened against the
     * base fragment with request code 10.
     */
    public void validatePinToPay() {
        if (!builder.preferenceHelper.getIsUserLoggedIn()) {
            String paymentUnit = builder.preferenceHelper.getPaymentUnit();
            builder.binding.billsTransactionReviewWalletBalanceText.setText(String.format("%s0.00", paymentUnit));
            genericDialog(builder.appCompatActivity, "Login", "Login to use your wallet");
        } else {
            // Whether a PIN exists comes from the preference flag that setLatestWalletInfo writes,
            // not from a new request.
            boolean hasPin = PreferenceHelper.getInstance(builder.appCompatActivity).getLoggedInUserWalletHasPin();
            if (!hasPin) {
                MobilityDialog.Companion.showModal2(builder.appCompatActivity,
                        R.layout.three_button_dialog_layout_2, "Set up Wallet",
                        "You need to set up your wallet with pin to use wallet. Please complete setup.",
                        "", "Set up now", "Not now",
                        false, (dialog, which) -> {
                            MobilityDialog.Companion.clearIfOpen();
                            // The callback reports which button was pressed. Only the value 2
                            // starts PIN setup; any other value just closes the dialog.
                            if (which == 2) {
                                setupPin();
                            }
                        });

            } else {
                builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
                Bundle bundle = new Bundle();
                // The validation sheet gets its own Bundle holding only reasonForValidation 2,
                // separate from the payment Bundle.
                bundle.putInt("reasonForValidation", 2);
                ValidatePinFragment validatePinFragment = new ValidatePinFragment();
                builder.utilityLoaders.showTargetBottomSheetFragment(validatePinFragment,
                        builder.baseFragment,
                        builder.baseFragment.getClass().getSimpleName(),
                        bundle,
                        Builder.VALIDATE_PIN_TO_PAY_BILLS_WITH_WALLET);
            }
        }
    }

    /**
     * Set up pin
     */
    private void setupPin() {
         // Opens the PIN creation sheet with the login email and pinType 1, tagged with TAG and
         // request code 50. Unlike the other sheets here, it is not opened against the base
         // fragment.
         UtilityLoaders loaders = new UtilityLoaders(builder.appCompatActivity);
         CreatePinFragment createPinFragment = new CreatePinFragment();
         String email = PreferenceHelper.getInstance().getLoginEmail();
         Bundle bundle = new Bundle();
         bundle.putString("email", email);
         bundle.putInt("pinType", 1);
         loaders.showBottomSheetFragment(createPinFragment, TAG, bundle, Builder.BILLS_PAYMENT_WALLET_SET_LATEST_INFO);
    }

    /**
     * Shows a one-button dialog built from the three-button layout with the second and third
     * buttons hidden. Its Okay button starts StartActivity and finishes the current activity. Any
     * exception while inflating or showing is logged to Crashlytics and swallowed, so the caller
     * never sees it.
     */
    private void genericDialog(final AppCompatActivity activity, String title, String message) {
        try{
            //removing old dialog
            if (builder.alertDialog != null) {
                // Dismisses a dialog left over from an earlier call so two never stack.
                builder.alertDialog.dismiss();
            }
            View dialogView = activity.getLayoutInflater().inflate(R.layout.three_button_dialog_layout, null);
            AppCompatTextView txtTitle = dialogView.findViewById(R.id.three_button_dialog_title);
            txtTitle.setText(title);
            RobotoTextView message_body = dialogView.findViewById(R.id.three_button_dialog_text_view);
            message_body.setTypeface(Typeface.DEFAULT_BOLD);
            message_body.setText(message);

            // init button to dialog action
            AppCompatButton first_btn = dialogView.findViewById(R.id.three_button_dialog_first_button);
            first_btn.setOnClickListener(v -> {
                Log.e(TAG, "firstButton clicked");
                builder.alertDialog.dismiss();
                activity.startActivity(new Intent(activity, StartActivity.class));
                activity.finish();
            });
            first_btn.setText("Okay");
            AppCompatButton second_btn = dialogView.findViewById(R.id.three_button_dialog_second_button);
            AppCompatButton third_btn = dialogView.findViewById(R.id.three_button_dialog_third_button);
            second_btn.setVisibility(View.GONE);
            third_btn.setVisibility(View.GONE);

            // This local AlertDialog.Builder shadows the field of the same name, which is why the
            // loader's Builder is reached through this.builder below.
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.Theme_BlurBackground));
            builder.setView(dialogView);

            this.builder.alertDialog = builder.create();
            // Showing a dialog on a finishing or destroyed activity fails with a window error, so
            // the dialog is always created but only shown while the activity is alive.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                BounceView.addAnimTo(this.builder.alertDialog);
                this.builder.alertDialog.show();
            }
        }
        catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Reuses the UtilityLoaders stored by an earlier call such as toCardDetails, validatePinToPay
     * or toShowWovenInfo, so one of those must have run on this instance first. The sheet gets the
     * caller's Bundle, not the payment Bundle, with request code 30.
     */
    public void toEnterCardDetails(Bundle bundle) {
        EnterCardDetails fragment = new EnterCardDetails();
        builder.utilityLoaders.showTargetBottomSheetFragment(fragment,
                builder.baseFragment,
                builder.baseFragment.getClass().getSimpleName(),
                bundle,
                Builder.BILLS_PAYMENT_WALLET_ENTER_CARD_DETAILS);
    }

    /**
     * Has the same requirement as toEnterCardDetails: it reuses the stored UtilityLoaders and
     * opens the sheet with request code 40.
     */
    public void toPaymentConfirmation(Bundle bundle) {
        PaymentConfirmation fragment = new PaymentConfirmation();
        builder.utilityLoaders.showTargetBottomSheetFragment(fragment,
                builder.baseFragment,
                builder.baseFragment.getClass().getSimpleName(),
                bundle,
                Builder.BILLS_PAYMENT_WALLET_PAYMENT_CONFIRMATION);
    }

    /**
     * Takes the wallet payload from the result Intent's extras and refreshes the cached wallet
     * values and the balance text through setLatestWalletInfo.
     */
    public void verifyWovenPayment(Intent intent) {
        setLatestWalletInfo(intent.getExtras().getParcelable("walletPayLoadModel"));
    }

    /**
     * A null model is ignored, leaving the cached values and the balance text unchanged. Otherwise
     * all four cached wallet values are replaced, including the PIN flag that validatePinToPay
     * checks.
     */
    public void setLatestWalletInfo(WalletPayLoadModel model) {
        if (model != null) {
            double availableBalance = model.getAvailableBalance();
            double ledgerBalance = model.getLedgerBalance();
            double blockedBalance = model.getBlockedBalance();

            builder.preferenceHelper.putLoggedInUserWalletAvailableBalance(availableBalance);
            builder.preferenceHelper.putLoggedInUserWalletLedgerBalance(ledgerBalance);
            builder.preferenceHelper.putLoggedInUserWalletBlockedBalance(blockedBalance);
            builder.preferenceHelper.putLoggedInUserWalletHasPin(model.isHasPin());

            String _paymentUnit = builder.preferenceHelper.getPaymentUnit();
            String bal = UtilityLoaders.getFormattedAmt(model.getAvailableBalance(), _paymentUnit);
            builder.binding.billsTransactionReviewWalletBalanceText.setText(bal);
        }
    }

    /**
     * Creates a fresh UtilityLoaders, replacing any stored one, and opens the sheet against the
     * base fragment with request code 11.
     */
    public void toShowWovenInfo(Bundle bundle) {
        builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
        ShowWovenDetailsToPay showWovenDetailsToPay = new ShowWovenDetailsToPay();
        builder.utilityLoaders.showTargetBottomSheetFragment(showWovenDetailsToPay, builder.baseFragment,
                builder.baseFragment.getClass().getSimpleName(), bundle, 11);
    }

    /**
     * clear cancels the tracked subscription, and dispose then makes the composite reject anything
     * added later. A wallet fetch started on this instance afterwards is cancelled as soon as it
     * subscribes, so call this once, when the screen is torn down. The child loaders are cleared
     * only if they were created.
     */
    public void clearDisposables(){
        builder.compositeDisposable.clear();
        builder.compositeDisposable.dispose();
        if (builder.payBillsWithWallet != null){
            builder.payBillsWithWallet.clearDisposables();
        }
        if (builder.walletLoader != null){
            builder.walletLoader.clearDisposables();
        }
    }
}
