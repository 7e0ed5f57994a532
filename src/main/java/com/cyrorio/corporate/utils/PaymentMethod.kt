/*
 * Maps three payment options to integer codes zero through two.
 */
package com.cyrorio.corporate.utils

enum class PaymentMethod(val value: Int)
{
    PAYSTACK(0),WALLET(1),CASH(2)
}
