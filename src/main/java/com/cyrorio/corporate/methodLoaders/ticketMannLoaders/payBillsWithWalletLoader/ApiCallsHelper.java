/*
 * Holds a token and its own subscription composite; only classes in this package can create it,
 * and after clearDisposables any later addition is disposed at once.
 */
package com.cyrorio.corporate.methodLoaders.ticketMannLoaders.payBillsWithWalletLoader;

import io.reactivex.disposables.CompositeDisposable;

public class ApiCallsHelper {

    private final CompositeDisposable disposable;
    private final String token;

    ApiCallsHelper(final String token) {
        disposable = new CompositeDisposable();
        this.token = token;
    }

    public void clearDisposables() {
        disposable.dispose();
    }
}
