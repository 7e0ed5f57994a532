/*
 * Shows the sign-up form and passes its input fields to a RegisterLoader, which onCreateView
 * builds and sets up. Taps on the sign-in text and the continue button both go through onClick to
 * that loader. The loader's disposables are released when the fragment detaches.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.databinding.MobilitySignUpBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.registerLoaders.RegisterLoader;

public class RegisterFragment extends BaseFragment implements View.OnClickListener {
    private MobilitySignUpBinding binding;
    private AppCompatActivity appCompatActivity;
    private RegisterLoader registerLoader;
    private static final String TAG = "RegisterFragment";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appCompatActivity = (AppCompatActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.mobility_sign_up, container, false);
        binding.mobilitySignInText.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);


        // The loader receives the bound EditText views, not their text. setUp is called only after
        // build, so it runs on a fully configured instance.
        registerLoader = new RegisterLoader.Builder(appCompatActivity)
                .withCompanyNameEditText(binding.companyNameEtv)
                .withEmailAddressEditText(binding.emailInputEtv)
                .withPhoneNumberEditText(binding.phoneInputEtv)
                .withCompanyRCNumberEditText(binding.rcNumberInputEt)
                .withPasswordEditText(binding.phoneInputEtv)
                .build();

        registerLoader.setUp();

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
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // registerLoader stays null if onCreateView never ran, so the guard skips clearDisposables
        // in that case.
        if(registerLoader != null){
            registerLoader.clearDisposables();
        }
    }

    @Override
    protected String getTitle() {
        return TAG;
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in onCreateView are handled here. Any other id falls
        // through the switch and does nothing.
        switch (v.getId()){
            case R.id.mobility_sign_in_text:
                registerLoader.signIn();
                break;
            case R.id.btnContinue:
                registerLoader.proceedToCreatePassword();
                break;

        }

    }
}
