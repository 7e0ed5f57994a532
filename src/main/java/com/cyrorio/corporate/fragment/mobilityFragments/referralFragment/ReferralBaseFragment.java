/*
 * Hosts a tab strip and a frame that shows one child fragment at a time, swapped by the tab
 * listener. The toolbar is set up with the screen title. The first tab's fragment is placed only
 * on a fresh start.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.referralFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.fragment.CouponsFragment;
import com.cyrorio.corporate.fragment.ReferralFragment;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Referral screen of the drawer: a tab to share the referral code and a tab with the coupons it
 * earned.
 */
public class ReferralBaseFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_referral_base, container, false);
        setUpToolBar((Toolbar) view.findViewById(R.id.toolbar), requireActivity(), getTitle());
        TabLayout tabs = view.findViewById(R.id.referral_tabs);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 gives a new ReferralFragment and any other position gives a new
                // CouponsFragment, so each switch builds a fresh instance.
                show(tab.getPosition() == 0 ? new ReferralFragment() : new CouponsFragment());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // After recreation the child fragment manager restores the child that was showing, so
        // placing one here again would throw away that restored child.
        if (savedInstanceState == null) {
            show(new ReferralFragment());
        }
        return view;
    }

    private void show(Fragment fragment) {
        // replace removes whatever is in referral_frame first, so only one child stays there.
        getChildFragmentManager().beginTransaction().replace(R.id.referral_frame, fragment).commit();
    }

    @Override
    protected String getTitle() {
        return "Refer a Friend";
    }
}
