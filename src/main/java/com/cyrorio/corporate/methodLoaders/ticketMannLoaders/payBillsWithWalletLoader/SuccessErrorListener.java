/*
 * Joins the success and error callbacks into one package-private listener type.
 */
package com.cyrorio.corporate.methodLoaders.ticketMannLoaders.payBillsWithWalletLoader;

interface SuccessErrorListener<T> extends SuccessListener<T>, ErrorListener{
}
