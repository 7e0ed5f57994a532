/*
 * Bottom sheet that collects card number, CVV and expiry, then hands payment to a WalletLoader
 * built over those same fields. The loader also receives the fragment arguments, the target
 * fragment as a BaseFragment and this dialog, so it can act on the caller and dismiss the sheet.
 * Text watchers reshape input while the user types: the card number is grouped in blocks of four,
 * and the expiry is padded, given a slash and checked against today's month and year. The pay
 * button only starts the loader's payment step; both the cancel and the close views dismiss the
 * sheet.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.wallet.enterCardDetails;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.commons.CustomBottomSheetDialog;
import com.cyrorio.corporate.databinding.MobilityWalletEnterCardDetailsBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.walletLoaders.WalletLoader;

import java.util.Calendar;

public class EnterCardDetails extends CustomBottomSheetDialog implements View.OnClickListener {
    private static final String TAG = "EnterCardDetails";
    private AppCompatActivity appCompatActivity;
    private WalletLoader walletLoader;

    private MobilityWalletEnterCardDetailsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style is set in onCreate because a DialogFragment reads it when its dialog is created.
        this.setStyle(DialogFragment.STYLE_NORMAL,
                R.style.MobilityBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        appCompatActivity = (AppCompatActivity) this.getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.mobility_wallet_enter_card_details, container, false);

        binding.mobilityFundWalletPayButton.setOnClickListener(this);
        binding.mobilityFundWalletCancelButton.setOnClickListener(this);
        binding.mobilityWalletCloseCardDetailsWallet.setOnClickListener(this);

        EnterCardDetails fundWallet = this;
        // getTargetFragment is cast to BaseFragment, so this sheet must be shown with a target
        // fragment of that type.
        walletLoader = new WalletLoader.Builder(appCompatActivity)
                .withAvLoader(binding.walletEnterCardDetailsAvLoader)
                .withArguments(this.getArguments())
                .withBottomSheetDialogFragment(fundWallet)
                .withBaseFragment((BaseFragment) this.getTargetFragment())
                .withCardDetailsNumber(binding.mobilityFundWalletCardDetailsEditText)
                .withCVVDetailsEditText(binding.mobilityFundWalletCvvEditText)
                .withMonthDetailsText(binding.mobilityFundWalletMonthYearEditText)
                .withYearDetailsEditText(binding.mobilityFundWalletYearEditText)
                .build();

        setUpTextViews();
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Disposables are released on detach, when the sheet leaves its host.
        walletLoader.clearDisposables();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mobility_fund_wallet_pay_button:
                // Reading and checking the four fields is left to the loader.
                walletLoader.preparePaymentProcess();
                break;
            case R.id.mobility_fund_wallet_cancel_button:
                this.dismiss();
                break;
            case R.id.mobility_wallet_close_card_details_wallet:
                this.dismiss();
                break;
        }
    }


    private void setUpTextViews() {

        // Groups the card number digits in blocks of four
        binding.mobilityFundWalletCardDetailsEditText.addTextChangedListener(new TextWatcher() {

            // Holds the last formatted text so that the watcher can tell its own rewrite apart
            // from user input.
            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {
                // replace below fires this watcher again. On that second call the text equals
                // current, so the guard stops endless recursion.
                if (!s.toString().equals(current)) {
                    // Removes everything but digits, so spaces typed or pasted by the user are
                    // dropped and then rebuilt.
                    String userInput = s.toString().replaceAll("[^\\d]", "");

                    // Above 20 digits current is left unchanged, so the replace below restores the
                    // last accepted text and the extra digit is discarded.
                    if (userInput.length() <= 20) {
                        StringBuilder cardNumberBuilder = new StringBuilder();
                        // A space goes before every fourth digit except the first: "12345678"
                        // becomes "1234 5678" and "12345" becomes "1234 5".
                        for (int i = 0; i <= userInput.length() - 1; i++) {
                            if (i % 4 == 0 && i > 0) {
                                cardNumberBuilder.append(" ");
                            }
                            cardNumberBuilder.append(userInput.charAt(i));
                        }
                        current = cardNumberBuilder.toString();
                        // Clears all input filters on the editable before its text is swapped.
                        s.setFilters(new InputFilter[0]);
                    }

                    // The full text is replaced rather than edited, so the cursor position follows
                    // from the replace.
                    s.replace(0, s.length(), current, 0, current.length());

                    if (s.toString().isEmpty()) {
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        binding.mobilityFundWalletCvvEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String userInput = charSequence.toString();

                if (userInput.length() < 3) {

                }

                if (charSequence.toString().isEmpty()) {

                }

                if (userInput.length() == 3) {

                }


            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.mobilityFundWalletMonthYearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String working = s.toString();
                    boolean isValid = true;
                    // Throws when the text is empty. The catch below swallows this,
                    // so no error is shown for that keystroke.
                    int date = Integer.parseInt(working.replace("/", ""));

                    // The zero padding changes only the local string. For a first digit of 3,
                    // working becomes "03", and the length-2 branch then adds the slash and writes
                    // "03/" into the field. A first digit of 0 or 1 is left alone, since it may
                    // begin a two-digit month.
                    if (working.length() == 1 && before == 0 && date > 1) {
                        working = "0" + working;
                    }
                    // before == 0 limits this to insertions, so deleting back to two characters
                    // does not re-add the slash. A second digit giving 13, or 00, sets the error
                    // instead.
                    if (working.length() == 2 && before == 0 && !working.contains("/")) {
                        if (date < 1 || date > 12) {
                            isValid = false;
                        } else {
                            working = working + "/";
                            binding.mobilityFundWalletMonthYearEditText.setText(working);
                            binding.mobilityFundWalletMonthYearEditText.setSelection(working.length());
                        }
                    } else if (working.length() == 5 && before == 0) {
                        // Takes the two characters after "MM/" as the year.
                        String enteredYear = working.substring(3);
                        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

                        // Reduces the four-digit calendar year to the two digits typed by the
                        // user.
                        int actualYear = currentYear % 100;

                        int enteredCurrentYear = Integer.parseInt(enteredYear);

                        // A year earlier than the current two-digit year, or an earlier month of
                        // the current year, is rejected.
                        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                        // date is the digits of MMYY read as a number, so date / 100 is the month.
                        // For "05/25", date is 525 and the month is 5; with a current two-digit
                        // year of 25, this fails when the current month is later than 5.
                        if (enteredCurrentYear < actualYear || (enteredCurrentYear == actualYear && date / 100 < currentMonth) || working.length() != 5){
                            isValid = false;
                        }
                    }

                    // Five or more characters with no slash, for example from a paste, cannot be
                    // MM/YY.
                    if (working.length() >= 5 && !working.contains("/")) {
                        isValid = false;
                    }

                    if (!isValid) {
                        binding.mobilityFundWalletMonthYearEditText.setError("Enter a valid date: MM/YY");
                    } else {
                        binding.mobilityFundWalletMonthYearEditText.setError(null);
                    }

                    if (s.toString().isEmpty()) {

                    }

                    // Runs only once the expiry is complete and has passed every check above.
                    if (working.length() == 5 && isValid) {
                        binding.mobilityFundWalletMonthYearEditText.requestFocus();
                    }


                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

}
