/*
 * Bottom sheet whose view creation and resume both defer to BottomSheetDialogFragment, adding no
 * layout or behaviour of its own.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPinFragments.resetPinFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ResetPnFragment extends BottomSheetDialogFragment {
    private AppCompatActivity appCompatActivity;
    private static final String TAG = "ResetPnFragment";
    private String email;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Returns whatever the base fragment supplies, so no binding is inflated and no arguments
        // are read.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
