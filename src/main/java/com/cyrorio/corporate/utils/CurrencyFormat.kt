/*
 * Declares two currency unit constants, each built with a label string.
 */
package com.cyrorio.corporate.utils

enum class CurrencyFormat(name: String) {
    Naira("Naira"),
    Kobe("Kobo")
}
