// Stand-in for com.rilixtech:CountryCodePicker (not served on Maven Central): shows the selected
// country's calling code; the code comes from libphonenumber (served) for a region name code.
// A tap opens a dialog (a search field and the regions libphonenumber knows); the chosen country's
// code is then shown and returned. Members the app calls only; default country Nigeria (+234).
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends AppCompatTextView {

    private String nameCode = "NG";
    private TextView phoneNumberTextView;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(getSelectedCountryCodeWithPlus());
        setMinHeight(Math.round(48 * getResources().getDisplayMetrics().density));
        setMinWidth(getMinHeight());
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> showCountries());
    }

    /** The country dialog: rows "Ghana (GH) +233", narrowed by the search text; a row selects its country. */
    private void showCountries() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        List<String> rows = new ArrayList<>();
        for (String region : util.getSupportedRegions())
            rows.add(new Locale("", region).getDisplayCountry(Locale.ENGLISH) + " (" + region + ") +" + util.getCountryCodeForRegion(region));
        Collections.sort(rows);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows);
        EditText search = new EditText(getContext());
        search.setHint("Search");
        ListView list = new ListView(getContext());
        list.setAdapter(adapter);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(search);
        box.addView(list);
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle("Select country").setView(box).create();
        search.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { adapter.getFilter().filter(s); }
        });
        list.setOnItemClickListener((parent, row, position, id) -> {
            String chosen = adapter.getItem(position);
            setDefaultCountryUsingNameCodeAndApply(chosen.substring(chosen.lastIndexOf('(') + 1, chosen.lastIndexOf(')')));
            dialog.dismiss();
        });
        dialog.show();
    }

    public void registerPhoneNumberTextView(TextView textView) {
        phoneNumberTextView = textView;
    }

    public void setDefaultCountryUsingNameCode(String code) {
        if (code != null && PhoneNumberUtil.getInstance().getCountryCodeForRegion(code.toUpperCase(Locale.ROOT)) != 0) {
            nameCode = code.toUpperCase(Locale.ROOT);
        }
    }

    public void setDefaultCountryUsingNameCodeAndApply(String code) {
        setDefaultCountryUsingNameCode(code);
        setText(getSelectedCountryCodeWithPlus());
    }

    public String getSelectedCountryCode() {
        return String.valueOf(PhoneNumberUtil.getInstance().getCountryCodeForRegion(nameCode));
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + getSelectedCountryCode();
    }

    /** Country code and the registered view's national number, without "+". */
    public String getFullNumber() {
        String number = phoneNumberTextView == null ? "" : phoneNumberTextView.getText().toString();
        try {
            Phonenumber.PhoneNumber parsed = PhoneNumberUtil.getInstance().parse(number, nameCode);
            return getSelectedCountryCode() + parsed.getNationalNumber();
        } catch (NumberParseException e) {
            return getSelectedCountryCode();
        }
    }
}
