/*
 * Each Pay tap runs one attempt at a time, and preparePayStackView must come first because it
 * stores the trip and passengers and binds every view the later steps touch. A tap validates the
 * card, disables the button and shows the spinner, then either asks the server for a booking or,
 * when a reference code is already held, charges straight away. The reference code links the
 * steps: the booking response sets it, the Paystack charge uses it as the transaction reference,
 * and the confirmation call sends it back to the server. Every failure goes through failed, which
 * undoes the busy state so the user can try again, and clearDisposables drops pending server calls
 * when the screen goes away.
 */
package com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.payStackLoaders;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Card;
import co.paystack.android.model.Charge;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.liteFragments.bookingDetailsFragment.LiteBookingDetailsFragment;
import com.cyrorio.corporate.methodLoaders.lite.calendarLoaders.CalendarLoaders;
import com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.LitePaymentModeLoaders;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.paystackCardLoaders.PayStackCardLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.bookingModels.postSearchModel.LitePostSearchBookingModel;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.liteEndpoints.LiteAPIInterface;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Card payment of a lite booking: creates the booking for a reference code (once per screen),
 * charges the card through the Paystack SDK, has the server confirm the payment, then saves the
 * trip to the calendar and opens the booking details.
 */
public class LitePayStackLoaders {

    private static final String TAG = LitePayStackLoaders.class.getSimpleName();
    /**
     * Base URL given to ApiClient.determineClient for both the booking call and the payment
     * confirmation call.
     */
    private static final String LITE_URL = "http://203.0.113.1:8077/";
    private AppCompatActivity appCompatActivity;
    private PreferenceHelper preferenceHelper;
    /**
     * Holds the booking and confirmation subscriptions so that clearDisposables can drop them;
     * clear keeps the container usable for later calls.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private LiteTripModel liteTripModel;
    private ArrayList<PassengerInfoModel> allPassengers;
    private EditText etCardNumber, etExpiryDate, etCvc;
    private AppCompatButton buttonPay;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    /**
     * Null until the server returns a booking. Once it is set, a retry after a failed charge skips
     * booking creation and only charges the card again.
     */
    private String bookingRefCode;

    public LitePayStackLoaders(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        this.preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
    }

    /**
     * Every other method reads the trip, passengers and views stored here, so this must run before
     * Pay can be tapped. The amount label shows the currency, a space, then the amount as it is at
     * this moment.
     */
    public void preparePayStackView(View view, LiteTripModel liteTripModel, ArrayList<PassengerInfoModel> allPassengers) {
        this.liteTripModel = liteTripModel;
        this.allPassengers = allPassengers;
        etCardNumber = view.findViewById(R.id.lite_et_card_number);
        etExpiryDate = view.findViewById(R.id.lite_et_expiry_date);
        etCvc = view.findViewById(R.id.lite_et_cvc);
        avLoadingIndicatorView = view.findViewById(R.id.lite_avloadingIndicatorView);
        RobotoTextView amount = view.findViewById(R.id.lite_tv_amount);
        amount.setText(liteTripModel.getCurrency() + " " + liteTripModel.getAmount());
        buttonPay = view.findViewById(R.id.lite_button_pay);
        buttonPay.setOnClickListener(v -> pay());
    }

    private void pay() {
        Card card = validCard();
        if (card == null) {
            return;
        }
        // Disabled before any network work so a second tap cannot start a parallel booking or
        // charge. Only failed and an unapproved confirmation turn it back on.
        buttonPay.setEnabled(false);
        avLoadingIndicatorView.setVisibility(View.VISIBLE);
        // A code from an earlier attempt on this screen means the booking already exists on the
        // server.
        if (bookingRefCode != null) {
            chargeCard(card);
            return;
        }
        try {
            // The body is built from the trip and passengers and sent as a JSON string. An
            // exception while building it is caught below and reported the same way as a network
            // failure.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    LitePaymentModeLoaders.returnPostRequestBodyParams(liteTripModel, allPassengers).toString());
            compositeDisposable.add(ApiClient.determineClient(LITE_URL, appCompatActivity)
                    .create(LiteAPIInterface.class)
                    .postSearchBooking(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        // The booking response sets both the reference code and the amount. The
                        // trip takes the amount returned here, so the charge bills that figure and
                        // not the one the label showed. The code is also stored in preferences as
                        // the current booking.
                        bookingRefCode = model.getBookingReferenceCode();
                        liteTripModel.setBookingReferenceCode(bookingRefCode);
                        liteTripModel.setAmount(model.getAmount());
                        preferenceHelper.putCurrentBookingRefCode(bookingRefCode);
                        // Runs on the main thread because of the observeOn above, so the views
                        // touched later are safe to update.
                        chargeCard(card);
                    }, this::failed));
        } catch (Exception e) {
            failed(e);
        }
    }

    /**
     * The card from the form, or null after a toast when a field is missing or invalid. The expiry
     * is entered as MM/YY.
     */
    private Card validCard() {
        String cardNumber = etCardNumber.getText().toString().replaceAll(" ", "");
        String cvc = etCvc.getText().toString();
        String[] expiry = etExpiryDate.getText().toString().split("/");
        String message = null;
        Card card = null;
        // Checks run in order and only the first one that fails is shown. A number of eight digits
        // or fewer is turned away before the SDK's own check runs.
        if (cardNumber.length() <= 8) {
            message = "Please Check your card number entry";
        } else if (TextUtils.isEmpty(cvc)) {
            message = "Please enter card security code";
        } else if (expiry.length != 2 || !TextUtils.isDigitsOnly(expiry[0]) || !TextUtils.isDigitsOnly(expiry[1])
                || expiry[0].isEmpty() || expiry[1].isEmpty()) {
            message = "Invalid expiry date";
        } else {
            // Month and year reach the builder as plain integers, so "07" becomes 7. card.isValid
            // then applies the SDK's own validity check, and a failure there discards the card.
            card = new Card.Builder(cardNumber, Integer.parseInt(expiry[0]), Integer.parseInt(expiry[1]), cvc).build();
            if (!card.isValid()) {
                message = "Invalid card details";
                card = null;
            }
        }
        if (message != null) {
            Toast.makeText(appCompatActivity, message, Toast.LENGTH_SHORT).show();
        }
        return card;
    }

    private void chargeCard(Card card) {
        Charge charge = new Charge();
        charge.setCard(card);
        charge.setEmail(liteTripModel.getEmail());
        // The amount goes to Paystack in minor units: 120.50 times 100 is 12050. Rounding before
        // the int cast stops a product such as 12049.9999 from being truncated to 12049.
        charge.setAmount((int) Math.round(liteTripModel.getAmount() * 100));
        charge.setReference(bookingRefCode);
        // Only the GH¢ symbol is mapped to an ISO code. For any other currency no currency is set
        // on the charge.
        if ("GH¢".equals(liteTripModel.getCurrency())) {
            charge.setCurrency("GHS");
        }
        // The SDK is initialised, and its key is looked up from the trip's currency, every time a
        // charge starts.
        PaystackSdk.initialize(appCompatActivity.getApplicationContext());
        PaystackSdk.setPublicKey(PayStackCardLoaders.thePayStackSecret(String.valueOf(liteTripModel.getCurrency()), true));
        // The SDK may answer on its network thread; the views are touched on the UI thread.
        PaystackSdk.chargeCard(appCompatActivity, charge, new Paystack.TransactionCallback() {
            @Override
            public void onSuccess(Transaction transaction) {
                appCompatActivity.runOnUiThread(() -> confirmPayment());
            }

            // Left empty because nothing on this screen has to change before the SDK's validation
            // step.
            @Override
            public void beforeValidate(Transaction transaction) {
            }

            @Override
            public void onError(Throwable error, Transaction transaction) {
                // The reference code goes into the message so the Crashlytics record and the toast
                // tie the failure to its booking. The SDK error is kept as the cause for the stack
                // trace.
                appCompatActivity.runOnUiThread(() -> failed(new Exception(bookingRefCode + " concluded with error: " + error.getMessage(), error)));
            }
        });
    }

    /**
     * Runs only after the SDK reports success. The server processes the payment for the reference
     * code, and its answer, not the SDK's, decides whether the booking counts as paid.
     */
    private void confirmPayment() {
        compositeDisposable.add(ApiClient.determineClient(LITE_URL, appCompatActivity)
                .create(LiteAPIInterface.class)
                .processPayStackPayment(bookingRefCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::paid, this::failed));
    }

    private void paid(LitePostSearchBookingModel model) {
        avLoadingIndicatorView.setVisibility(View.GONE);
        // Any response other than Approved, in any letter case, leaves the booking unpaid: the
        // button comes back and the server's payment message is shown.
        if (!"Approved".equalsIgnoreCase(model.getResponse())) {
            buttonPay.setEnabled(true);
            Toast.makeText(appCompatActivity, model.getPaymentResponse(), Toast.LENGTH_LONG).show();
            return;
        }
        // The calendar entry reads the trip from these preferences (months are zero-based there).
        String[] date = liteTripModel.getDepartureDate().substring(0, 10).split("-");
        preferenceHelper.putLastBookingDateYear(Integer.parseInt(date[0]));
        // A month written as 03 is stored as 2.
        preferenceHelper.putLastBookingDateMonth(Integer.parseInt(date[1]) - 1);
        preferenceHelper.putLastBookingDateDay(Integer.parseInt(date[2]));
        preferenceHelper.putDepartureTime(liteTripModel.getDepartureTime());
        // saveToCalendar reads the preference values written just above, so those writes must come
        // first.
        new CalendarLoaders().saveToCalendar(appCompatActivity, preferenceHelper);
        Bundle bundle = new Bundle();
        // The details fragment looks the booking up by this key.
        bundle.putString("currentBookingReferenceCode", bookingRefCode);
        new UtilityLoaders(appCompatActivity).toFragment(appCompatActivity, new LiteBookingDetailsFragment(),
                LiteBookingDetailsFragment.class, bundle);
    }

    /**
     * Common end of every failure path: booking creation, the SDK charge error and the
     * confirmation call. It clears the spinner and re-enables the button that pay disabled.
     */
    private void failed(Throwable e) {
        e.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(e);
        avLoadingIndicatorView.setVisibility(View.GONE);
        buttonPay.setEnabled(true);
        Toast.makeText(appCompatActivity, e.getMessage(), Toast.LENGTH_LONG).show();
    }

    public void clearDisposables() {
        compositeDisposable.clear();
    }
}
