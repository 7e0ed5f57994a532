/*
 * Gives each service category an integer value, zero for Airtime and Data.
 */
package com.cyrorio.corporate.utils

enum class Charges(val value: Int) {
    Airtime(0), Data(0), CableTv(100), Electricity(100)
}
