/*
 * Hosts a PIN entry screen that hands all verification work to a VerifyUserLoader. The view and
 * the loader are built once per fragment instance. The loader is given the root view and the
 * fragment arguments, and it is asked to resend a code as soon as it is set up. Button clicks then
 * route either the entered PIN or a resend request to that same loader, and its disposables are
 * cleared when the fragment is destroyed.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.verifyAccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.databinding.ActivityOtpVerificationNBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.verifyUserLoader.VerifyUserLoader;

public class OTPVerifyAccount extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "OTPVerifyAccount";

    private ActivityOtpVerificationNBinding binding;

    private AppCompatActivity appCompatActivity;
    private VerifyUserLoader verifyUserLoader;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment whose view is rebuilt, for example on return from the back stack, keeps its
        // binding. The loader and the initial resend therefore run only on the first creation.
        if (binding == null) {
            appCompatActivity = (AppCompatActivity) this.getActivity();

            binding = ActivityOtpVerificationNBinding.inflate(inflater);
            binding.btnContinue.setOnClickListener(this);
            binding.resendOTP.setOnClickListener(this);

            setUpLoader();
        }

        return binding.getRoot();
    }

    private void setUpLoader() {

        super.onResume();

        // Built after the binding exists because the loader is handed the inflated root view.
        verifyUserLoader = new VerifyUserLoader.Builder(appCompatActivity)
                .fromOTPVerifyView(binding.getRoot())
                .withArguments(this.getArguments())
                .build();
        verifyUserLoader.resendOTP();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Assumes onCreateView has run at least once, since that is the only place the loader is
        // assigned.
        verifyUserLoader.clearDisposables();
    }

    @Override
    protected String getTitle() {
        return TAG;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnContinue:
                // The PIN field's current text is passed as is, including an empty string if
                // nothing was typed.
                verifyUserLoader.verifyOTP(binding.squarePinField.getEditableText().toString());
                break;
            case R.id.resendOTP:
                verifyUserLoader.resendOTP();
                break;
        }
    }
}
