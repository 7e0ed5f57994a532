package com.cyrorio.corporate.utils

import android.text.TextUtils
import android.util.Patterns
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

class Validator {

    companion object {

        fun validateEmail(emailStr: String?): Boolean {
            // Null or empty input returns false before the non-null assertion runs.
            return !TextUtils.isEmpty(emailStr) && Patterns.EMAIL_ADDRESS.matcher(emailStr!!)
                .matches()
        }

        /**
         * Parse failures are logged to Crashlytics and swallowed, so a number that parses under
         * neither region returns false.
         */
        fun validatePhone(phoneNumber: String?): Boolean {
            var ghPhoneNumber: Phonenumber.PhoneNumber? = null
            try {
                // A number without a leading + is read as belonging to the given region.
                ghPhoneNumber = PhoneUtilHolder.phoneUtil.parse(phoneNumber, "GH")
            } catch (e: NumberParseException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            var ngPhoneNumber: Phonenumber.PhoneNumber? = null
            try {
                ngPhoneNumber = PhoneUtilHolder.phoneUtil.parse(phoneNumber, "NGN")
            } catch (e: NumberParseException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            var res = ghPhoneNumber?.let { PhoneUtilHolder.phoneUtil.isValidNumber(it) }?: false
            // A successfully parsed second number decides the result
            res = ngPhoneNumber?.let { PhoneUtilHolder.phoneUtil.isValidNumber(it) } ?: res

            return res
        }

        fun validateNoEmpty(text: String?): Boolean {
            return !TextUtils.isEmpty(text)
        }

        @Suppress("unused")
        fun validateField(input: String?, regex: Regex): Boolean {
            // Null input returns false, and matches() requires the whole string to fit the regex.
            return input?.matches(regex) ?: false
        }
    }

    private object PhoneUtilHolder {
        var phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    }
}
