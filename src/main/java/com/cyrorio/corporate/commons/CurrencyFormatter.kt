/*
 * Reformats an EditText's contents as the user types. It strips the NGN currency and commas,
 * formats the amount with no decimal places, writes it back and moves the cursor to the end.
 */
package com.cyrorio.corporate.commons

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.cyrorio.corporate.utils.MoneyUtils

class CurrencyFormatter(val editText: EditText) : TextWatcher {
    private var current = ""
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The comparison with current skips text the watcher itself has just written.
        if (s.toString() != current) {
            // Detaching before setText keeps this watcher from being called again by its own edit.
            editText.removeTextChangedListener(this)
            var stringWithoutComas = s.toString()
            stringWithoutComas = MoneyUtils
                    .GetAmountWithoutCommaAndCurrency("NGN", stringWithoutComas)
            current = MoneyUtils.formatMoneyInputNewForTextField(stringWithoutComas, decimalPlaces = 0)
            editText.setText(current)
            editText.setSelection(current.length)
            editText.addTextChangedListener(this)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
