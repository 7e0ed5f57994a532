// Stand-in for com.rilixtech:CountryCodePicker (not served on Maven Central): shows the selected
// country's calling code; the code comes from libphonenumber (served) for a region name code.
// Members the app calls only; default country Nigeria (+234).
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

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
