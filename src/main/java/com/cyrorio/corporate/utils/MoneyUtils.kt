/*
 * Turns amount text or numbers into display strings with thousands grouping and a currency symbol,
 * and strips such strings back to plain digits. Most functions first map a code (NGN, USD, GBP,
 * EUR or JPY, in any case) to its symbol, falling back to the literal text "NGN" for any other
 * code. The formatMoneyInput pair keeps typed decimals, cut rather than rounded, while the other
 * formatters round through String.format, NumberFormat or DecimalFormat. No state is shared, so
 * calls can come in any order.
 */
package com.cyrorio.corporate.utils

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

class MoneyUtils
{
    companion object
    {
        // Groups typed amount text while keeping its fractional digits: "1234.567" gives
        // "1,234.56" and "1234" gives "1,234".
        @JvmStatic
        fun formatMoneyInput(input: String, decimalPlaces: Int = 2): String
        {
            val stripped = input.replace(",", "")
            // Text that isn't a number once commas are removed, an empty string included, comes
            // back with only the commas removed.
            val result : Double = stripped.toDoubleOrNull() ?: return stripped
            // Truncates toward zero, so for -1234.5 the whole part is -1234 and the remainder's
            // size is 0.5, giving "-1,234.5".
            val whole = if (result < 0) ceil(result) else floor(result)
            var decimal : String = ""
            if(abs(result) > abs(whole))
            {
                // Subtracting as BigDecimal keeps the typed digits, where Double subtraction of
                // 1234.56 minus 1234 gives a long run of 9s instead of 0.56.
                decimal = BigDecimal.valueOf(result).subtract(BigDecimal.valueOf(whole)).abs().toPlainString().substringAfter(".")
                if(decimal.length > decimalPlaces)
                    decimal = decimal.substring(0, decimalPlaces)
                decimal = "." + decimal
            }
            else
            {
                // A whole value typed with a dot, such as "12." or "12.0", is returned untouched,
                // commas included, so a decimal still being typed isn't lost.
                if (input.contains("."))
                    return input
            }

            // The zero-decimal format gives the grouped whole part, and the kept fraction is
            // appended; grouping follows the default locale.
            return String.format("%,.0f%s", whole, decimal)
        }

        // Goes through the Double's plain decimal form, so the string overload's rules apply.
        @JvmStatic
        fun formatMoneyInput(input: Double, decimalPlaces: Int = 2): String
        {
           // stripTrailingZeros turns 1234.0 into "1234" so it is grouped as "1,234" instead of
           // being returned as typed, and toPlainString avoids exponent forms such as 1E+7.
           return formatMoneyInput(if (input.isFinite()) BigDecimal.valueOf(input).stripTrailingZeros().toPlainString() else input.toString(), decimalPlaces)
        }

        // Maps a code in any case to its symbol: "usd" gives "$", while an unknown code gives
        // "NGN", not the code passed in.
        fun FormatAmountToCurrency(currency: String): String {
            var currencyFormat =  if("NGN"==currency.uppercase()) "₦" else "NGN"
            currencyFormat = if("USD"==currency.uppercase()) "$" else currencyFormat
            currencyFormat = if("GBP"==currency.uppercase()) "£" else currencyFormat
            currencyFormat = if("EUR"==currency.uppercase()) "€" else currencyFormat
            currencyFormat = if("JPY"==currency.uppercase()) "¥" else currencyFormat

            return currencyFormat
        }

        // Same mapping as FormatAmountToCurrency.
        fun GetCurrencySymbol(currency: String): String
        {
            var currencyFormat =  if("NGN"==currency.uppercase()) "₦" else "NGN"
            currencyFormat = if("USD"==currency.uppercase()) "$" else currencyFormat
            currencyFormat = if("GBP"==currency.uppercase()) "£" else currencyFormat
            currencyFormat = if("EUR"==currency.uppercase()) "€" else currencyFormat
            currencyFormat = if("JPY"==currency.uppercase()) "¥" else currencyFormat

            return currencyFormat
        }

        // Symbol, a space, then the amount rounded to a whole number with grouping: ("USD",
        // 1234.56) gives "$ 1,235".
        fun formatAmountToCurrencyWithoutDecimal(currency: String, amount: Double): String{
            var currencyFormat =  if("NGN"==currency.uppercase()) "₦" else "NGN"
            currencyFormat = if("USD"==currency.uppercase()) "$" else currencyFormat
            currencyFormat = if("GBP"==currency.uppercase()) "£" else currencyFormat
            currencyFormat = if("EUR"==currency.uppercase()) "€" else currencyFormat
            currencyFormat = if("JPY"==currency.uppercase()) "¥" else currencyFormat

            return currencyFormat + " " + String.format("%,.0f", amount)
        }

        // No space and two rounded decimals: ("GBP", 1234.5) gives "£1,234.50".
        fun formatAmountToCurrency(currency: String, amount: Double): String{
            var currencyFormat =  if("NGN"==currency.uppercase()) "₦" else "NGN"
            currencyFormat = if("USD"==currency.uppercase()) "$" else currencyFormat
            currencyFormat = if("GBP"==currency.uppercase()) "£" else currencyFormat
            currencyFormat = if("EUR"==currency.uppercase()) "€" else currencyFormat
            currencyFormat = if("JPY"==currency.uppercase()) "¥" else currencyFormat

            return currencyFormat + String.format("%,.2f", amount)
        }

        @JvmStatic
        fun GetAmountWithoutCommaAndCurrency(currency: String, amount: String): String{
            var currencyFormat =  if("NGN"==currency.uppercase()) "₦" else "NGN"
            currencyFormat = if("USD"==currency.uppercase()) "$" else currencyFormat
            currencyFormat = if("GBP"==currency.uppercase()) "£" else currencyFormat
            currencyFormat = if("EUR"==currency.uppercase()) "€" else currencyFormat
            currencyFormat = if("JPY"==currency.uppercase()) "¥" else currencyFormat

            val amountWithoutCommaAndCurrency =
                amount.replace(currencyFormat, "").replace(",", "").replace(" ", "")

            // Text holding nothing but the symbol, commas or spaces becomes "0" rather than empty.
            return if(amountWithoutCommaAndCurrency.isNotEmpty()) amountWithoutCommaAndCurrency else "0"

        }

        fun appendCurrency(amount: String, currency: String = "NGN"): String{
            var currencyFormat =  if("NGN"==currency.uppercase()) "₦" else "NGN"
            currencyFormat = if("USD"==currency.uppercase()) "$" else currencyFormat
            currencyFormat = if("GBP"==currency.uppercase()) "£" else currencyFormat
            currencyFormat = if("EUR"==currency.uppercase()) "€" else currencyFormat
            currencyFormat = if("JPY"==currency.uppercase()) "¥" else currencyFormat

            val decimal = String.format("%,.2f", amount.toDouble())
            return "$currencyFormat$decimal"

        }

        // Removes commas, the symbol and the code as given (case-sensitive) from the text; text
        // that then doesn't parse, such as "12a", is returned as it stands.
        @JvmStatic
        fun formatMoneyInputNew(amount: String, currency : String = "NGN", decimalPlaces: Int = 2): String
        {
            var currencyFormat =  if("NGN"==currency.uppercase()) "₦" else "NGN"
            currencyFormat = if("USD"==currency.uppercase()) "$" else currencyFormat
            currencyFormat = if("GBP"==currency.uppercase()) "£" else currencyFormat
            currencyFormat = if("EUR"==currency.uppercase()) "€" else currencyFormat
            // GH is matched as a code of its own, mapping to "GH₵".
            currencyFormat = if("GH"==currency.uppercase()) "GH₵" else currencyFormat
            currencyFormat = if("GH"!=currency.uppercase()) currencyFormat else "GH₵"
            currencyFormat = if("JPY"==currency.uppercase()) "¥" else currencyFormat

            val stripped = amount.replace(",", "").replace(currencyFormat, "").replace(currency, "")
            val result : Double = stripped.toDoubleOrNull() ?: return stripped
            val whole = floor(result)
            var decimal : String = ""
            if(result > whole)
            {
                decimal = (result - whole).toString().replace("0.", "")
                if(decimal.length > decimalPlaces)
                    decimal = decimal.substring(0, decimalPlaces)
                decimal = "." + decimal
            }
            else
            {
                if (stripped.contains("."))
                {
                    val formatter = NumberFormat.getCurrencyInstance(Locale.US)
                    return formatter.format(result).replace("$", currencyFormat)
                }
            }

            // The US currency formatter prints grouping and two decimals: ("1,234.5", "NGN") gives
            // "$1,234.50", then "₦1,234.50"; for "CAD" the prefix is "NGN".
            val formatter = NumberFormat.getCurrencyInstance(Locale.US)
            return formatter.format(result).replace("$", currencyFormat)
        }

        // Strips and parses like formatMoneyInputNew, without the GH mapping, but prints through
        // DecimalFormat, so "1234" gives "₦1,234" with no ".00"; unparseable text comes back as it
        // stands.
        @JvmStatic
        fun formatMoneyInputNewForTextField(amount: String, currency : String = "NGN", decimalPlaces: Int = 2): String
        {
            var currencyFormat =  if("NGN"==currency.uppercase()) "₦" else "NGN"
            currencyFormat = if("USD"==currency.uppercase()) "$" else currencyFormat
            currencyFormat = if("GBP"==currency.uppercase()) "£" else currencyFormat
            currencyFormat = if("EUR"==currency.uppercase()) "€" else currencyFormat
            currencyFormat = if("JPY"==currency.uppercase()) "¥" else currencyFormat

            val stripped = amount.replace(",", "").replace(currencyFormat, "").replace(currency, "")
            val result : Double = stripped.toDoubleOrNull() ?: return stripped
            val whole = floor(result)
            var decimal : String = ""
            if(result > whole)
            {
                decimal = (result - whole).toString().replace("0.", "")
                if(decimal.length > decimalPlaces)
                    decimal = decimal.substring(0, decimalPlaces)
                decimal = "." + decimal
            }
            else
            {
                if (stripped.contains("."))
                {
                    decimal = stripped.substring(stripped.lastIndexOf('.')+1)
                    if(decimal.length > decimalPlaces)
                        decimal =decimal.substring(0, decimalPlaces)
                    decimal = "." + decimal
                }
            }

            // The value shown is parsed from the stripped text.
            // The pattern groups by thousands and shows at most two decimals, dropping trailing
            // zeros: 1234.5 gives "₦1,234.5".
            return currencyFormat+DecimalFormat("###,###,###.##").format(result)
        }
    }
}
