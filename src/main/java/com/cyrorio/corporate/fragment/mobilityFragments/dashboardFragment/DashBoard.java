/*
 * Builds the main dashboard screen, a wallet card with balance and an "add money" button, a
 * country spinner and a recycler list, inside a navigation drawer that it attaches to the host
 * activity's toolbar. The view is inflated once and its root is reused on later calls. Key views
 * are handed to the shared DashboardLoader through its builder, and that loader then fills and
 * refreshes them. Wallet button taps and spinner picks are passed on to the loader. On resume the
 * fragment may show a one-time wallet onboarding sheet that leads the user to create a wallet PIN.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.dashboardFragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.databinding.ActivityMainNewBinding;
import com.cyrorio.corporate.databinding.BottomSheetWalletOnboardingBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.tripRating.TripRatingHandler;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPinFragments.createPinFragment.CreatePinFragment;
import com.cyrorio.corporate.methodLoaders.dashboardLoader.DashboardLoader;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.mobilityFragments.wallet.WalletHomeFragment;
import com.cyrorio.corporate.models.CountryItem;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;

public class DashBoard extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private static final String TAG = "DashBoard";

    private AppCompatSpinner countrySpinner;

    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;

    private Toolbar mToolbar;

    private NavigationView mDrawerList;


    private boolean isRecieverRegistered;

    private AppCompatActivity appCompatActivity;
    private PreferenceHelper preferenceHelper;

    private UtilityLoaders utilityLoaders;


    /**
     * Kept for the fragment's lifetime: once set, onCreateView returns its root and skips all
     * setup.
     */
    private ActivityMainNewBinding binding;

    private DashboardLoader dashboardLoader;

    private CoordinatorLayout mainCoordinatorLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment adds no items to the activity's options menu.
        setHasOptionsMenu(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is recreated, for example on return from the back stack, the same views
        // and loader are reused, so the listeners and builder wiring below run only on the first
        // call.
        if (binding != null) {
            return binding.getRoot();
        }
        // The host must be an AppCompatActivity, because the toolbar is installed through
        // setSupportActionBar.
        appCompatActivity = (AppCompatActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_main_new, container, false);
        mDrawerLayout = binding.getRoot().findViewById(R.id.drawer_layout);
        mToolbar = binding.getRoot().findViewById(R.id.main_toolbar);
        mainCoordinatorLayout = binding.getRoot().findViewById(R.id.activity_home_coordinator_layout);
        mainCoordinatorLayout.setVisibility(View.VISIBLE);
        // The toolbar must be set as the support action bar before getSupportActionBar() is called
        // on the next line, or that call has no bar to return.
        appCompatActivity.setSupportActionBar(mToolbar);
        appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        mDrawerList = binding.getRoot().findViewById(R.id.nav_view);
        mDrawerLayout.setDrawerShadow(R.mipmap.drawer_shadow, GravityCompat.START);
        mDrawerList.getLayoutParams().width = (int) getResources().getDimension(R.dimen.drawer_width_social);
        // The "Help and Support" drawer entry is added only for users who are not logged in.
        if (!PreferenceHelper.getInstance(appCompatActivity).getIsUserLoggedIn()) {
            mDrawerList.getMenu().add(Menu.NONE, R.id.action_help_support, Menu.NONE, "Help and Support").setIcon(R.drawable.ic_help_and_support_outlined);
        }
        // app_name is used for both the open and the close accessibility description.
        mDrawerToggle = new ActionBarDrawerToggle(appCompatActivity, mDrawerLayout, mToolbar, R.string.app_name, R.string.app_name);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);

        // With the indicator disabled the toggle draws no hamburger icon, although it still
        // listens to drawer events.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        utilityLoaders = new UtilityLoaders(appCompatActivity);
        countrySpinner = (AppCompatSpinner) binding.getRoot().findViewById(R.id.mobility_dashboard_country_spinner);
        countrySpinner.setOnItemSelectedListener(this);
        // DashboardLoader is a shared instance that receives every view it drives through this
        // builder. build() must run before prepareTheDashBoardItems here and before the
        // toggleVisibility calls in onResume and onClick.
        dashboardLoader = DashboardLoader.getInstance().getBuilder().withAVLoader(binding.getRoot().findViewById(R.id.mobility_wallet_av_loading_indicator))
                .withRecyclerView(binding.getRoot().findViewById(R.id.mobility_dashboard_recycler_view)).withSpinner(countrySpinner)
                .withGoodMorningText(binding.getRoot().findViewById(R.id.mobility_dashboard_welcome_time_text)).withDrawerLayout(mDrawerLayout)
                .withDrawerList(mDrawerList).withBaseFragment(this)
                .withDashBoardWalletCard(binding.getRoot().findViewById(R.id.card))
                .withDashBoardFundWalletText(binding.getRoot().findViewById(R.id.add_money), binding.getRoot().findViewById(R.id.wallet_balance_visibility))
                .withWalletBalanceText(binding.getRoot().findViewById(R.id.wallet_balance)).withMainCoordinatorLayout(mainCoordinatorLayout).withFragmentCoordinator(binding.getRoot().findViewById(R.id.fragmentContainerCoordinator)).withActionBarDrawerToggle(mDrawerToggle).build();
        // The drawer stays unlocked so it can be opened by swiping.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mDrawerLayout.setEnabled(true);
        dashboardLoader.prepareTheDashBoardItems();
        binding.getRoot().findViewById(R.id.add_money).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.wallet_balance_visibility).setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler is not stored. It gets this fragment through its constructor and does its
        // work from there.
        new TripRatingHandler(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This flag is set inside showWalletOnBoardingBottomSheet, so after the sheet has been
        // shown once it is never scheduled again.
        if (!preferenceHelper.getBooleanValue("hasShownWalletOnboarding")) {
            // After a 1000 ms delay every condition is checked again: the fragment must still be
            // visible, the wallet must have no PIN, the login name must not be empty and the user
            // must be logged in. If any check fails, nothing is shown on this resume.
            UtilityLoaders.doAt(1000L, () -> {
                if (isVisible() && !preferenceHelper.getLoggedInUserWalletHasPin() && !TextUtils.isEmpty(preferenceHelper.getLoginName()) && preferenceHelper.getIsUserLoggedIn())
                    showWalletOnBoardingBottomSheet(appCompatActivity, () -> {
                        // "Proceed" opens the create-PIN sheet with this fragment as its target
                        // and the login email and pinType 1, then pushes WalletHomeFragment.
                        utilityLoaders = new UtilityLoaders(appCompatActivity);
                        CreatePinFragment createPinFragment = new CreatePinFragment();
                        String email = preferenceHelper.getLoginEmail();
                        Bundle bundle = new Bundle();
                        bundle.putString("email", email);
                        bundle.putInt("pinType", 1);
                        utilityLoaders.showTargetBottomSheetFragment(createPinFragment, this, TAG, bundle, 50);
                        UtilityLoaders.pushFragment(appCompatActivity, new WalletHomeFragment());
                    });
            });
        }
        // Runs on every resume, so the balance display matches the stored "ShowBalance"
        // preference.
        dashboardLoader.toggleVisibility();
    }

    @Override
    protected String getTitle() {
        return TAG;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_money:
                // With a PIN, the user goes straight to wallet payment. Without one, the same
                // create-PIN sheet as in onboarding opens, here with no target fragment.
                if (preferenceHelper.getLoggedInUserWalletHasPin()) dashboardLoader.toWalletPaymentFragment();
                else {
                    utilityLoaders = new UtilityLoaders(appCompatActivity);
                    CreatePinFragment createPinFragment = new CreatePinFragment();
                    String email = preferenceHelper.getLoginEmail();
                    Bundle bundle = new Bundle();
                    bundle.putString("email", email);
                    bundle.putInt("pinType", 1);
                    utilityLoaders.showBottomSheetFragment(createPinFragment, TAG, bundle);
                }
                break;

            case R.id.wallet_balance_visibility:
                // Flips the stored flag, for example from false to true, and toggleVisibility then
                // updates the balance display from the new value.
                preferenceHelper.setValue("ShowBalance", !preferenceHelper.getBooleanValue("ShowBalance"));
                dashboardLoader.toggleVisibility();
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Every adapter item must be a CountryItem. Names are matched without regard to case, and
        // any country other than Nigeria or Ghana leaves the dashboard unchanged.
        CountryItem clickedItem = (CountryItem) parent.getItemAtPosition(position);
        String clickedCountryName = clickedItem.getCountryName();
        Log.e(TAG, "ClickedCountryName: " + clickedCountryName);
        if (clickedCountryName.equalsIgnoreCase("Nigeria")) {
            dashboardLoader.setUpDashBoardForNigeria();

        } else if (clickedCountryName.equalsIgnoreCase("Ghana")) {
            dashboardLoader.setUpDashboardForGhana();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Static, so it can be called from outside; it only needs an activity and a task. Proceed
     * closes the sheet before running the task, so the task's own UI opens over a dismissed
     * dialog.
     */
    public static void showWalletOnBoardingBottomSheet(AppCompatActivity appCompatActivity, UtilityLoaders.Task task) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(appCompatActivity);
        BottomSheetWalletOnboardingBinding bottomSheetWalletOnboardingBinding = BottomSheetWalletOnboardingBinding.inflate(appCompatActivity.getLayoutInflater());
        bottomSheetWalletOnboardingBinding.proceed.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            task.perform();
        });
        // The greeting uses the stored login name, so an empty name would leave "Hi ,".
        bottomSheetWalletOnboardingBinding.title2.setText("Hi " + PreferenceHelper.getInstance(appCompatActivity).getLoginName() + ",");
        // The onboarding text is a string resource that contains HTML markup, which Html.fromHtml
        // renders as styled text.
        bottomSheetWalletOnboardingBinding.content.setText(Html.fromHtml(appCompatActivity.getResources().getString(R.string.wallet_onboarding_message)));
        bottomSheetDialog.setContentView(bottomSheetWalletOnboardingBinding.getRoot());
        // Once shown, the sheet sizes itself to its content and opens fully, so the user does not
        // have to drag it up to see it all.
        bottomSheetDialog.setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            BottomSheetBehavior<FrameLayout> behavior = d.getBehavior();
            behavior.setFitToContents(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        // A transparent window background lets the layout's own background show at the edges.
        bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        bottomSheetDialog.show();
        // The flag is set as soon as the sheet is shown, so dismissing it without tapping Proceed
        // still counts as shown.
        PreferenceHelper.getInstance(appCompatActivity).setValue("hasShownWalletOnboarding", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
