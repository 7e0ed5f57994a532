/*
 * Shows the reset-password screen and passes its work to ForgotPasswordLoader, which is built from
 * the loading indicator, the email field and the binding. The fragment's only action is the button
 * tap, which calls the loader's switchOperations. The loader's subscriptions are cleared when the
 * view is destroyed.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.forgotPassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.databinding.FragmentResetPasswordBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.forgotPasswordLoader.ForgotPasswordLoader;

public class ForgotPasswordFragment extends BaseFragment implements View.OnClickListener {

    private final static String TAG = "ForgotPasswordFragment";
    private AppCompatActivity appCompatActivity;

    private ForgotPasswordLoader forgotPasswordLoader;

    private FragmentResetPasswordBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appCompatActivity = (AppCompatActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password, container, false);
        binding.btnShare.setOnClickListener(this);
        // The loader is rebuilt on every onCreateView, so it always points at the current
        // binding's views. The email field is passed through the builder's phone-number setter.
        forgotPasswordLoader = new ForgotPasswordLoader.Builder(appCompatActivity).withLoader(binding.mobilityForgotPasswordAvLoadingIndicator).withPhoneNumberEditText(binding.resetEmailEditText).withBinding(binding).build();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops pending work from reaching views that have just been released.
        forgotPasswordLoader.clearDisposables();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Subscriptions are cleared in onDestroyView and again on detach, so none remain active
        // once the view or the fragment is gone.
        forgotPasswordLoader.clearDisposables();
    }

    @Override
    protected String getTitle() {
        return TAG;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // btnShare is the only view with this fragment as its click listener. Any other id is
            // ignored.
            case R.id.btnShare:
                forgotPasswordLoader.switchOperations();
                break;
            default:
                break;
        }
    }
}
