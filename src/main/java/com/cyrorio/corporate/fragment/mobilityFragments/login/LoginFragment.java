/*
 * Presents the login screen and forwards its three actions (sign in, sign up, forgot password) to
 * a LoginLoader. onCreateView inflates the data-bound layout, sets this fragment as the click
 * listener, and builds the loader from the email field, the password field and the sign-in button.
 * The loader is told to clearDisposables both when the view is destroyed and when the fragment
 * detaches.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.login;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.databinding.MobilityLoginBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.loginLoader.LoginLoader;
import com.cyrorio.corporate.utils.PreferenceHelper;

public class LoginFragment extends BaseFragment implements View.OnClickListener{
    private static final String TAG = "LoginFragment";
    private AppCompatActivity appCompatActivity;
    private MobilityLoginBinding binding;
    private LoginLoader loginLoader;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        appCompatActivity = (AppCompatActivity)getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.mobility_login, container, false);

        binding.mobilitySignInButton.setOnClickListener(this);
        binding.mobilitySignUpText.setOnClickListener(this);
        binding.mobilityForgotPasswordTextView.setOnClickListener(this);

        // The loader keeps references to this binding's views, so it is rebuilt whenever the view
        // is re-created. The previous one is cleared in onDestroyView before that happens.
        loginLoader = new LoginLoader.Builder(appCompatActivity)
                .withEmailEditText(binding.emailInputEtv)
                .withPasswordEditText(binding.passwordEtv)
                .withSignInButton(binding.mobilitySignInButton)
                .build();
        return binding.getRoot();
    }

    /**
     * Appends a maximum-length filter to the email field's existing filters, choosing the limit
     * from the saved country code. For a field with two filters, a three-slot array is filled with
     * copies at indices 0 and 1, and a LengthFilter(13) for "NG" goes in index 2. Codes other than
     * NG and GH, in either case, leave the field's filters unchanged.
     */
    private void prepareFilters(){
        String currentCountryCode = PreferenceHelper.getInstance().getSelectedCountryCode();
        InputFilter[] filters = binding.emailInputEtv.getFilters();
        // A new array is needed because Java arrays cannot grow. The existing filters are copied
        // first so they are kept, not replaced.
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);

        switch (currentCountryCode){
            case "NG":
            case "ng":
                newFilters[filters.length] = new InputFilter.LengthFilter(13);
                binding.emailInputEtv.setFilters(newFilters);
                break;


            case "GH":
            case "gh":
                newFilters[filters.length] = new InputFilter.LengthFilter(12);
                binding.emailInputEtv.setFilters(newFilters);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loginLoader.clearDisposables();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onDetach follows onDestroyView, so clearDisposables reaches the same loader a second
        // time here.
        loginLoader.clearDisposables();
    }

    @Override
    protected String getTitle() {
        return TAG;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the sign-in button, the sign-up text and the forgot-password text are registered,
        // so these three ids cover every click this listener receives.
        switch (id){
            case R.id.mobility_sign_in_button:
                loginLoader.login();
                break;

            case R.id.mobility_sign_up_text:
                loginLoader.toSignUp();
                break;

            case R.id.mobilityForgotPasswordTextView:
                loginLoader.forgotPassword();
                break;
        }
    }
}
