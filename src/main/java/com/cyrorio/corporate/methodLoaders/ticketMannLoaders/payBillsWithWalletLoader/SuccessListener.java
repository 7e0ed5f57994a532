/*
 * Callback that receives the typed response payload when an operation succeeds.
 */
package com.cyrorio.corporate.methodLoaders.ticketMannLoaders.payBillsWithWalletLoader;

public interface SuccessListener<T> {
    void success(final T responsePayload);
}
