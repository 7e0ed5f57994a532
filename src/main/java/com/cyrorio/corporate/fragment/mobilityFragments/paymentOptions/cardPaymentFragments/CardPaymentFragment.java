/*
 * Collects card details for a trip payment and starts the card payment through
 * PayStackCardLoaders. onCreateView inflates once and caches the root in view, then wires the pay
 * button and the input watchers and logs an analytics event. onViewCreated reads the trip model
 * and passengers, labels the pay button with the total and builds the loader that the pay button
 * calls. The watchers group the card number into blocks of four and check that the expiry is a
 * valid MM/YY.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.paymentOptions.cardPaymentFragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.databinding.MobilityCardPaymentBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.paystackCardLoaders.PayStackCardLoaders;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Calendar;

public class CardPaymentFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = CardPaymentFragment.class.getSimpleName();
    private MobilityCardPaymentBinding binding;
    private AppCompatActivity appCompatActivity;
    private Toolbar toolbar;
    private View view;
    private MobilityTripModel mobilityTripModel;
    private ArrayList<PassengerInfoModel> allPassengers;
    private PayStackCardLoaders payStackCardLoaders;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returning the cached root keeps the text watchers from being added a second time to the
        // same fields.
        if (view != null) return view;

        appCompatActivity = (AppCompatActivity) getActivity();

        binding = DataBindingUtil.inflate(inflater,
                R.layout.mobility_card_payment, container, false);

        toolbar = binding.getRoot().findViewById(R.id.toolbar);
        setUpToolBar(toolbar, appCompatActivity, "Card Payment");
        binding.cardDetailsMakePaymentButton.setOnClickListener(CardPaymentFragment.this);

        view = binding.getRoot();
        setUpTextViews();

        // The whole arguments bundle is sent as the event parameters.
        FirebaseAnalytics.getInstance(appCompatActivity).logEvent("book_payment_page_paystack", getArguments());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mobilityTripModel = getArguments().getParcelable("mobilityTripModel");

        double totalFareAmt = mobilityTripModel.getAmount();
        // The currency string comes straight before the raw double, with no amount formatting, so
        // a total of 12500 shows as the currency followed by "12500.0".
        binding.cardDetailsMakePaymentButton.setText(String.format("Pay %s%s", mobilityTripModel.getCurrency(), totalFareAmt));

        allPassengers = getArguments().getParcelableArrayList("allPassengers");

        // Rebuilt on each onViewCreated; onClick depends on this loader.
        payStackCardLoaders = new PayStackCardLoaders.Builder(appCompatActivity)
                .withBinding(binding)
                .withMobilityTripModel(mobilityTripModel)
                .withAllPassengers(allPassengers).build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected String getTitle() {
        return TAG;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_details_make_payment_button:
                // The pay button first goes to the loader's disclaimer step.
                payStackCardLoaders.paystackDisclaimer();
                break;
        }
    }

    private void setUpTextViews() {
        binding.cardDetailsFullNumberText.addTextChangedListener(new TextWatcher() {
            // Holds the last formatted text; comparing against it stops the loop, because
            // s.replace below fires afterTextChanged again.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(current)) {
                    // Strips every non-digit, including the spaces added on earlier passes, so
                    // grouping always restarts from the raw digits.
                    String userInput = s.toString().replaceAll("[^\\d]", "");
                    // With more than 20 digits, current is not updated, so the replace below puts
                    // back the previous formatted text and the extra input is rejected.
                    if (userInput.length() <= 20) {
                        StringBuilder cardNumber = new StringBuilder();

                        // group the digits in blocks of four
                        for (int i = 0; i <= userInput.length() - 1; i++) {
                            // Example: "12345678" becomes "1234 5678".
                            if (i % 4 == 0 && i > 0)
                                cardNumber.append(" ");
                            cardNumber.append(userInput.charAt(i));
                        }

                        current = cardNumber.toString();
                        // Removes any filters on the editable, such as a length limit, so the
                        // inserted spaces do not cause the text to be cut.
                        s.setFilters(new InputFilter[]{});
                    }

                    // The next call sees text equal to current and stops.
                    s.replace(0, s.length(), current, 0, current.length());
                }
            }
        });

        binding.cardDetailsCvvFullNumberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.toString().length();
                boolean result = !s.toString().isEmpty() && length >= 3;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.cardDetailsExpFullNumberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String input = s.toString();

                    // only the MM part is numeric once the slash has been added
                    final int MONTH = Integer.parseInt(input.substring(0, Math.min(2, input.length())));
                    int mLength = input.length();
                    boolean flag = true;
                    boolean validDate = false;

                    // pad a single-digit month that cannot start a two-digit month
                    if (mLength == 1 && before == 0 && MONTH > 1) {
                        input = "0" + input;
                    }
                    mLength = input.length();
                    // check for entered MM
                    if (mLength == 2 && before == 0) {
                        if (MONTH >= 1 && MONTH <= 12) {
                            input = input + "/";
                            binding.cardDetailsExpFullNumberText.setText(input);
                            binding.cardDetailsExpFullNumberText.setSelection(input.length());
                        } else {
                            // A month outside 1..12, such as 13, marks the entry invalid.
                            flag = false;
                        }
                    }
                    // check YY of entered MM/YY
                    else if (input.length() == 5 && before == 0) {
                        // With the form MM/YY, characters 3 and 4 are the year.
                        String enteredYear = input.substring(3);

                        // get last 2 digit of current year
                        int currentYear = Calendar.getInstance().get(Calendar.YEAR) % 100;
                        int enteredYy = Integer.parseInt(enteredYear);
                        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                        // A later year always passes; in the current year the month must be at
                        // least the current month, and Calendar.MONTH is zero-based, hence the +
                        // 1.
                        flag = enteredYy > currentYear || (enteredYy == currentYear && MONTH >= currentMonth);

                        flag = flag && input.length() == 5;
                    }
                    // validDate is taken from flag only while the text is shorter than 5 or
                    // contains a slash, so a 5-character entry without a slash stays invalid.
                    if (input.length() < 5 || input.contains("/"))
                        validDate = flag;

                    if (!validDate) {
                        binding.cardDetailsExpFullNumberText.setError("Enter a valid date: MM/YY");
                    } else binding.cardDetailsExpFullNumberText.setError(null);

                    // A complete, valid expiry moves focus to the CVV field.
                    if (input.length() == 5 && validDate)
                        binding.cardDetailsCvvFullNumberText.requestFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
