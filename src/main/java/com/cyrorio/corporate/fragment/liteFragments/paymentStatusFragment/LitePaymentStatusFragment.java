/*
 * Payment-status screen built on the shared base fragment; its only override supplies a null
 * title.
 */
package com.cyrorio.corporate.fragment.liteFragments.paymentStatusFragment;

import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;

public class LitePaymentStatusFragment extends BaseFragment {

    private static final String TAG = LitePaymentStatusFragment.class.getSimpleName();

    @Override
    protected String getTitle() {
        return null;
    }
}
