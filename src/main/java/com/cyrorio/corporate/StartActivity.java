package com.cyrorio.corporate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.databinding.MobilityStartBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.login.LoginFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.register.RegisterFragment;

/**
 * Hosts the account fragments (login, register, password and OTP screens) in content_frame.
 * Started with a Type, or by a plain Intent, which opens the login form.
 */
public class StartActivity extends AppCompatActivity {

    public enum Type { welcome, login, signUp }

    private static final String TYPE = "type";

    public static void launch(Context context, Type type) {
        Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra(TYPE, type.name());
        if (type == Type.welcome || !(context instanceof Activity)) {
            // welcome follows a logout: the start screen becomes the only one left
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobilityStartBinding binding = DataBindingUtil.setContentView(this, R.layout.mobility_start);
        if (savedInstanceState != null) {
            return;
        }
        String type = getIntent().getStringExtra(TYPE);
        BaseFragment fragment = Type.signUp.name().equals(type) ? new RegisterFragment() : new LoginFragment();
        getSupportFragmentManager().beginTransaction().replace(binding.contentFrame.getId(), fragment, fragment.getClass().getSimpleName()).commit();
    }
}
