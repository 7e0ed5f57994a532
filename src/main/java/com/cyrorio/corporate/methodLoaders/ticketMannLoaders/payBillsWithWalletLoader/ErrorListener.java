/*
 * Package-private callback that receives the throwable from a failed operation.
 */
package com.cyrorio.corporate.methodLoaders.ticketMannLoaders.payBillsWithWalletLoader;

interface ErrorListener {
    void error(final Throwable error);
}
