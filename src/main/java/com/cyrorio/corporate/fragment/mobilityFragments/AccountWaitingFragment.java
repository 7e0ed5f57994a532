/*
 * Shows the fragment_account_waiting layout under the fixed title from getTitle, with no further
 * behaviour.
 */
package com.cyrorio.corporate.fragment.mobilityFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;

/**
 * Shown after login when the company account is not approved yet.
 */
public class AccountWaitingFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_account_waiting, container, false);
    }

    @Override
    protected String getTitle() {
        return "Awaiting approval";
    }
}
