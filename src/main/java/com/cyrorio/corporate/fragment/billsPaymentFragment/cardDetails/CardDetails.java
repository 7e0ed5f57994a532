/*
 * Card payment screen: three text fields take the card number, expiry and CVV, and the pay button
 * hands them, with the fragment's arguments, to a CardDetailsLoader that prepares the bills
 * payment. Watchers set up in onCreateView reformat the input as it is typed. The number is cut to
 * digits grouped in fours. The expiry gets a leading zero and a slash and, once it is a valid
 * future MM/YY, moves focus to the CVV field. The loader is built in onViewCreated from the same
 * binding, and any exception from preparing the payment is shown as a toast.
 */
package com.cyrorio.corporate.fragment.billsPaymentFragment.cardDetails;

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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.databinding.MobilityCardPaymentBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.ticketMannLoaders.cardDetailsLoader.CardDetailsLoader;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;

import java.util.Calendar;

public class CardDetails extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "CardDetails";
    private AppCompatActivity appCompatActivity;
    private MobilityCardPaymentBinding binding;
    private Toolbar toolbar;
    private CardDetailsLoader cardDetailsLoader;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        appCompatActivity = (AppCompatActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.mobility_card_payment, container, false);
        toolbar = binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("Pay with Card");
        toolbar.setTitleTextColor(appCompatActivity
                .getResources().getColor(R.color.mobility_text_color));
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        // popBackStack with a null name and the inclusive flag pops every entry, not just the top
        // one.
        toolbar.setNavigationOnClickListener(v -> appCompatActivity
                .getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE));


        binding.cardDetailsMakePaymentButton.setOnClickListener(this);
        setUpTextViews();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the loader from the three card fields, this fragment's arguments and the binding;
        // it is built anew whenever a new view is created.
        cardDetailsLoader = new CardDetailsLoader.Builder(appCompatActivity)
                .withCardExp(binding.cardDetailsExpFullNumberText)
                .withCVV(binding.cardDetailsCvvFullNumberText)
                .withFullNumber(binding.cardDetailsFullNumberText)
                .withArguments(this.getArguments())
                .withBinding(binding)
                .build();

    }


    @Override
    public void onResume() {
        super.onResume();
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
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.card_details_make_payment_button) {
            try {
                // Any exception is caught, printed, and its message shown as a toast in the red
                // colour resource, so the screen stays open.
                cardDetailsLoader.prepareBillsPayment();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(e.getMessage(), appCompatActivity, R.color.mobility_red_color);
            }
        }
    }

    private void setUpTextViews() {
        binding.cardDetailsFullNumberText.addTextChangedListener(new TextWatcher() {
            // Last text this watcher wrote; afterTextChanged ignores text equal to it, which stops
            // the replace below from re-entering the formatting.
            String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Groups the digits of the card number in blocks of four
                if (!editable.toString().equals(current)) {
                    // Example: typing "12345" strips to the digits 12345 and is rebuilt as "1234
                    // 5"; a space goes in before each block of four after the first.
                    String userInput = editable.toString()
                            .replaceAll("[^\\d]", "");
                    // Above 20 digits current is left as it was, so the replace below puts back
                    // the last accepted text and the extra input is dropped.
                    if (userInput.length() <= 20) {
                        StringBuilder cardNumber = new StringBuilder();
                        for (int i = 0; i <= userInput.length() - 1; i++) {
                            if (i % 4 == 0 && i > 0) {
                                cardNumber.append(" ");
                            }
                            cardNumber.append(userInput.charAt(i));
                        }
                        current = cardNumber.toString();
                        // Removes every InputFilter on the editable, so none of them acts on the
                        // replace that follows.
                        editable.setFilters(new InputFilter[]{});
                    }

                    // Replacing the whole text fires this watcher again; the new text equals
                    // current, so that call returns at once.
                    editable.replace(0, editable.length(), current, 0, current.length());

                    if (editable.toString().isEmpty()) {

                    }
                }
            }
        });

        binding.cardDetailsCvvFullNumberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                if (input.length() == 3) {

                }
                if (s.toString().isEmpty()) {

                }

                if (input.length() >= 3) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.cardDetailsExpFullNumberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Formats the expiry as MM/YY and moves on to the CVV once it is complete and valid
                try {
                    String input = s.toString();

                    int month;

                    // Only the part before "/" is parsed as the month; text that is not a plain
                    // integer there throws here, and the catch ends the handler without changes.
                    month = Integer.parseInt(input.split("/")[0]);

                    boolean valid = true;

                    // A first digit from 2 to 9 can only start a month as 0X, so it is padded
                    // locally, e.g. "3" becomes "03", which the next block then completes as
                    // "03/"; "0" and "1" wait for a second digit.
                    if (input.length() == 1 && before == 0) {
                        if (month > 1) {
                            input = "0" + month;
                        }
                    }

                    // before == 0 limits this to insertions, so deleting does not re-add the
                    // slash. A typed slash, as in "1/", gets no second one.
                    if (input.length() == 2 && before == 0 && !input.contains("/")) {
                        boolean isValid = false;
                        // e.g. "12" becomes "12/", while "13" fails the range, gets no slash and
                        // leaves valid false, so focus stays here.
                        if (month >= 1 && month <= 12) {
                            isValid = true;
                        }
                        if (isValid) {
                            input += "/";
                            // setText fires this watcher again; the new text is three characters
                            // long, so the nested call makes no changes.
                            binding.cardDetailsExpFullNumberText.setText(input);
                            binding.cardDetailsExpFullNumberText.setSelection(input.length());
                        } else {
                            valid = false;
                        }
                    } else if (input.length() == 5 && before == 0) {
                        // The characters after "MM/" are the two-digit year; a non-numeric year
                        // throws in parseInt and the catch leaves the text as typed.
                        String enteredYearText = input.substring(3);
                        boolean isValid = false;
                        int year;

                        Calendar c = Calendar.getInstance();
                        year = c.get(Calendar.YEAR);
                        // Only the last two digits of the current year are compared with the YY
                        // part; in the current year the month must not have passed.
                        year %= 100;

                        int enteredYear = Integer.parseInt(enteredYearText);
                        // Calendar.MONTH counts from zero, hence the +1: with the current month as
                        // 6, an expiry month of 06 in this year passes and 05 fails, and any later
                        // year passes.
                        if (enteredYear > year || (enteredYear == year && month >= c.get(Calendar.MONTH) + 1)) {
                            isValid = true;
                        }

                        if (input.length() != 5) {
                            isValid = false;
                        }

                        if (!isValid) {
                            valid = false;
                        }
                    }

                    // Five characters without a slash, such as digits typed after an invalid
                    // month, never count as valid.
                    if (input.length() >= 5 && !input.contains("/")) {
                        valid = false;
                    }
                    if (s.toString().isEmpty()) {

                    }

                    // Focus moves on only for a complete, valid MM/YY; an invalid entry keeps
                    // focus in the expiry field.
                    if (input.length() == 5 && valid) {
                        binding.cardDetailsCvvFullNumberText.requestFocus();
                    }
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
