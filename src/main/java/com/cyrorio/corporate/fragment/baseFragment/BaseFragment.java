/*
 * Abstract fragment base: the root view takes focus and key events so a back press is first
 * checked against shouldPop, and every resume sets the activity title from the subclass's getTitle
 * and hides the keyboard. The loading calls go to AppUtils' custom progress dialog. setUpToolBar
 * adds a back arrow that also asks shouldPop, then pops the back stack or falls back to
 * DashboardActivity.
 */
package com.cyrorio.corporate.fragment.baseFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.utils.AppUtils;

public abstract class BaseFragment extends Fragment implements View.OnKeyListener,
        AnimLoading {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus is needed for the root to receive the key events handled in onKey.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);
        // An empty listener makes the root clickable, so taps on blank areas are consumed here
        // instead of reaching views behind it.
        view.setOnClickListener(v -> {});
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getTitle());
        UtilityLoaders.hideKeyboard(this.getActivity());
    }

    @Override
    public void startAnimLoadingEmpty() {
        startAnimLoading("" ,"");
    }

    @Override
    public void startAnimLoading(String coperateName, String userName) {
        AppUtils.showCustomProgressDialog(requireActivity(), coperateName,userName,false);
    }

    @Override
    public void stopAnimLoading() {
        AppUtils.removeCustomProgressDialog();
    }

    protected abstract String getTitle();


    public boolean shouldPop() {
        return true;
    }

    public void setUpToolBar(Toolbar toolbar, FragmentActivity activity, String title) {
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(requireContext().getResources().getColor(R.color.mobility_text_color));
        // For these titles only the title and colour are set: there is no back arrow and no
        // support action bar.
        if (title.contains("Profile") || title.contains("Bills Payment") || title.contains("Booking History"))
            return;

        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            if (!shouldPop()) {
                return;
            }

            // With more than one entry the top fragment is popped; with exactly one,
            // DashboardActivity opens and this activity finishes; with none, the tap does nothing.
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                activity.getSupportFragmentManager().popBackStack();
            } else if (activity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
                startActivity(new Intent(activity, DashboardActivity.class));
                activity.finish();
            }

        });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            boolean shouldPop = shouldPop();
            // Returning true consumes the back release, so a subclass that returns false from
            // shouldPop blocks back; the default true lets it through.
            return !shouldPop;
        }
        return false;
    }
}
