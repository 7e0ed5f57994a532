/*
 * Shows the Paystack mobile money step of a bus hire payment and hands the screen's work to a
 * PaystackHireMobileMoneyLoader. onCreateView inflates the layout and sets up a toolbar whose back
 * arrow either pops the fragment back stack or returns to SelectPaymentOptionHireActivity.
 * onViewCreated builds the loader from the host activity, the root view and the fragment
 * arguments, then calls setData. onDetach calls clearDisposables on that same loader, so it relies
 * on onViewCreated having run first.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.hire.paymentOptions.paystackMobileMoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.SelectPaymentOptionHireActivity;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.paystackHireMobileMoneyLoader.PaystackHireMobileMoneyLoader;

public class HirePaystackMobileMoneyFragment extends BaseFragment {
    private static final String TAG = "HirePaystackMobileMoneyFragment";
    private AppCompatActivity appCompatActivity;
    private Toolbar toolbar;
    private PaystackHireMobileMoneyLoader hireMobileMoneyLoader;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be an AppCompatActivity, or this cast throws; the toolbar, the back
        // handler and the loader builder all use this field.
        appCompatActivity = (AppCompatActivity)getActivity();
        View view = inflater.inflate(R.layout.activity_mobile_money, container, false);

        toolbar= (Toolbar)view.findViewById(R.id.toolbar);
        toolbar.setTitle("Paystack Mobile Money");
        toolbar.setTitleTextColor(appCompatActivity.getResources().getColor(R.color.mobility_text_color));
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        // With three back stack entries, one is popped and the previous fragment shows. With one
        // entry or none, both branches start SelectPaymentOptionHireActivity and finish the host
        // instead.
        toolbar.setNavigationOnClickListener(v -> {
            if (appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() > 1){
                System.out.println(TAG + " entry count is greater than zero");
                appCompatActivity.getSupportFragmentManager().popBackStack();
            } else if (appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() == 1){
                startActivity(new Intent(appCompatActivity, SelectPaymentOptionHireActivity.class));
                appCompatActivity.finish();
            }  else {
                startActivity(new Intent(appCompatActivity, SelectPaymentOptionHireActivity.class));
                appCompatActivity.finish();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the view is re-created while the fragment instance survives, the field still holds
        // the old loader. It gets clearDisposables before the reference is overwritten and lost.
        if (hireMobileMoneyLoader != null) {
            hireMobileMoneyLoader.clearDisposables();
        }
        hireMobileMoneyLoader= new PaystackHireMobileMoneyLoader.Builder(appCompatActivity)
                .withView(view)
                .withBundle(getArguments())
                .build();
        hireMobileMoneyLoader.setData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hireMobileMoneyLoader.clearDisposables();
    }

    @Override
    protected String getTitle() {
        return TAG;
    }
}
