/*
 * Drives an Android dashboard screen. A Builder collects the activity, views and helpers, and
 * build() turns them into a DashboardLoader that it also keeps as a static instance.
 * prepareTheDashBoardItems fills the drawer header and menu, the time-of-day greeting, the wallet
 * card and a two-item menu list, then sets up the country spinner. Wallet figures come from
 * WalletLoader fetches run with RxJava off the main thread; each result is written to
 * PreferenceHelper and shown on the UI thread, and a finished first fetch starts a 20-minute poll.
 * Every subscription goes into one CompositeDisposable that clearDisposables ends, and menu taps
 * swap fragments into the content frame or start activities.
 */
package com.cyrorio.corporate.methodLoaders.dashboardLoader;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyrorio.corporate.CheckBookingStatusActivity;
import com.cyrorio.corporate.HireBusActivity;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.StartActivity;
import com.cyrorio.corporate.TrackBusCheckFragment;
import com.cyrorio.corporate.activities.mobility.feedback.FeedbackActivity;
import com.cyrorio.corporate.adapter.CountryAdapter;
import com.cyrorio.corporate.adapter.dashboardMenuAdapter.DashBoardMenuAdapter;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.ProfileFragment;
import com.cyrorio.corporate.fragment.SuggestRouteFragment;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.HelpSupportFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.bookASeat.BookASeatFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.referralFragment.ReferralBaseFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.rescheduleTripFragment.RescheduleTripFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.tripHistory.TripHistoryFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.enterCardDetails.EnterCardDetails;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.fundWallet.FundWallet;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.paymentConfirmation.PaymentConfirmation;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.showWovenDetailsToPay.ShowWovenDetailsToPay;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPaymentGatewayFragment.WalletPaymentGatewayFragment;
import com.cyrorio.corporate.fragment.settings.SettingsFragment;
import com.cyrorio.corporate.methodLoaders.animations.zoomAnimations.ZoomInUpAnimator;
import com.cyrorio.corporate.methodLoaders.feedbackMethod.FeedbackMethods;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.methodLoaders.walletLoaders.WalletLoader;
import com.cyrorio.corporate.mobilityFragments.wallet.WalletHomeFragment;
import com.cyrorio.corporate.models.CountryItem;
import com.cyrorio.corporate.models.dashboardModel.DashboardModel;
import com.cyrorio.corporate.models.walletModel.BaseWalletModel;
import com.cyrorio.corporate.models.walletModel.payLoadModel.WalletPayLoadModel;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.MoneyUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.SpacesItemDecorationVertical;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts on the views and helpers held by its Builder; every method reads its state through builder,
 * so the Builder must carry each view a method touches before that method runs.
 */
public class DashboardLoader {

    /**
     * Used in log lines and as the bottom-sheet tag in toWalletPaymentFragment and toFundWallet.
     */
    private static final String TAG = DashboardLoader.class.getSimpleName();
    /**
     * Last loader produced by Builder.build(); it is null until the first build and is replaced by
     * each later build.
     */
    private static DashboardLoader instance;
    /**
     * Written by setGreetingMsg and read straight after it in setupSalute; it stays empty until
     * the first setupSalute call.
     */
    String _greeting = "";
    private Builder builder;


    private DashboardLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Creates nothing: it returns whatever build() last stored, so it can be null if no Builder
     * has been built yet.
     */
    public static DashboardLoader getInstance() {
        return instance;
    }

    public Builder getBuilder() {
        return builder;
    }


    /**
     * Only stores the message in preferences; nothing in this class reads it back.
     */
    public void setPushNotificationMessage(String message) {
        builder.preferenceHelper.putLastReceivedPushNotificationMsg(message);
    }


    //Dashboard Items
    public void setupSalute() {
        // Runs first so _greeting holds the current period before it is joined with the name.
        setGreetingMsg();
        boolean customerExistInLocalDB = false;
        // A login name counts only when it is non-null, non-empty and not the literal text "null"
        // in any letter case. For example, at 14:00 with no stored name the text becomes "Good
        // Afternoon, Guest".
        if(builder.preferenceHelper.getLoginName() != null && !TextUtils.isEmpty(builder.preferenceHelper.getLoginName()) && !builder.preferenceHelper.getLoginName().equalsIgnoreCase("null")){
            customerExistInLocalDB = true;
        }

        if (customerExistInLocalDB) {
            //get the customer name
            String fullName = builder.preferenceHelper.getLoginName();
            builder.goodMorningText.setText(_greeting + ", " + fullName);

        } else {
            builder.goodMorningText.setText(_greeting + ", " + "Guest");
        }
    }

    private void setGreetingMsg() {
        // Hour of day from 0 to 23, taken from the device clock and time zone.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        // Buckets: 0–11 morning, 12–16 afternoon, 17–23 evening, with the last two branches giving
        // the same text. For example, 16:59 gives hour 16 and afternoon, while 17:00 gives
        // evening. Every value from 0 to 23 hits one branch, so _greeting is always replaced.
        if (hour >= 0 && hour < 12) {
            _greeting = "Good Morning";
        } else if (hour >= 12 && hour < 17) {
            _greeting = "Good Afternoon";
        } else if (hour >= 17 && hour < 21) {
            _greeting = "Good Evening";
        } else if (hour >= 21 && hour < 24) {
            _greeting = "Good Evening";
        }
    }

    private void prepareCountrySpinnerItems() {
        // A fresh list on each call. The add order fixes the spinner positions, Nigeria at 0 and
        // Ghana at 1, and the setSelection calls below and in setUpDashboardForGhana and
        // setUpDashBoardForNigeria depend on that order.
        builder.mCountryList = new ArrayList<>();
        builder.mCountryList.clear();
        builder.mCountryList.add(new CountryItem("Nigeria", "NG",
                R.mipmap.ic_ng_flag));
        builder.mCountryList.add(new CountryItem("Ghana", "GH", R.mipmap.ic_gh_flag));

        //The selected country choice is loaded from the preferences
        builder.mAdapter = new CountryAdapter(builder.appCompatActivity, builder.mCountryList);
        builder.spinnerCountries.setAdapter(builder.mAdapter);
        // The stored code is matched ignoring case. The matching branch rewrites country, unit and
        // code in their canonical form, so a stored "gh" becomes "GH", the form that the
        // case-sensitive switches in switchOnOffWallet and toInnerFragments compare against. Any
        // other code leaves the spinner at its default item and the preferences untouched.
        String loadCountryCode = builder.preferenceHelper.getSelectedCountryCode();

        if (loadCountryCode.equalsIgnoreCase("NG")) {
            builder.spinnerCountries.setSelection(0);
            builder.preferenceHelper.putSelectedCountry("Nigeria");
            builder.preferenceHelper.putPaymentUnit("₦");
            builder.preferenceHelper.putSelectedCountryCode("NG");
        } else if (loadCountryCode.equalsIgnoreCase("GH")) {
            builder.spinnerCountries.setSelection(1);
            builder.preferenceHelper.putSelectedCountry("Ghana");
            builder.preferenceHelper.putPaymentUnit("GH₵");
            builder.preferenceHelper.putSelectedCountryCode("GH");
        }
    }

    private void loadOfflineWalletBalance() {
        // Logged-out users get the card and button hidden. Logged-in users see the cached balance
        // at once, and prepareWalletBalance then refreshes it from the network.
        if (builder.preferenceHelper.getIsUserLoggedIn()) {
            boolean hasPin = builder.preferenceHelper.getLoggedInUserWalletHasPin();
            builder.walletCardView.setVisibility(View.VISIBLE);
            double availableBalance = builder.preferenceHelper.getLoggedInUserWalletAvailableBalance();
            String paymentUnit = builder.preferenceHelper.getPaymentUnit();
            builder.walletBalanceText.setVisibility(View.VISIBLE);
            final String formattedAmt = UtilityLoaders.getFormattedAmt(availableBalance, paymentUnit);
            builder.walletBalanceText.setText(formattedAmt);

            builder.fundWallet.setVisibility(View.VISIBLE);
            // Without a wallet PIN the button offers setup instead of funding; the same choice is
            // made again when fresh data arrives.
            if (!hasPin) {
                builder.fundWallet.setText("Complete SetUp");
            } else {
                builder.fundWallet.setText("Fund Wallet");

            }
            prepareWalletBalance();
        } else {
            builder.walletCardView.setVisibility(View.GONE);
            builder.fundWallet.setVisibility(View.GONE);

        }
    }


    /**
     * Every branch first hides the card and makes the fund button INVISIBLE, so it still takes up
     * space. Only "NG" goes on to loadOfflineWalletBalance, which may show them again. "GH" and
     * any unknown or differently cased code leave the wallet hidden.
     */
    private void switchOnOffWallet() {

        switch (builder.preferenceHelper.getSelectedCountryCode()) {
            case "NG":
                builder.walletCardView.setVisibility(View.GONE);
                builder.fundWallet.setVisibility(View.INVISIBLE);
                loadOfflineWalletBalance();
                break;

            case "GH":
                builder.walletCardView.setVisibility(View.GONE);
                builder.fundWallet.setVisibility(View.INVISIBLE);
                break;

            default:
                builder.walletCardView.setVisibility(View.GONE);
                builder.fundWallet.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Order: drawer and greeting first, then the wallet section, then the menu list, and the
     * spinner last. Because spinner normalisation runs last, switchOnOffWallet here sees the code
     * exactly as stored. For example, a stored "ng" hides the wallet on this pass and is only
     * rewritten as "NG" afterwards.
     */
    public void prepareTheDashBoardItems() {
        setUpDrawerItem();
        setupSalute();
        boolean isLoggedIn = builder.preferenceHelper.getIsUserLoggedIn();
        Log.e(TAG, "loggedIn: " + isLoggedIn);

        /* *******WALLET BALANCE*****/
        if (isLoggedIn) {
            //WALLET
            builder.walletCardView.setVisibility(View.GONE);
            builder.fundWallet.setVisibility(View.INVISIBLE);
            // The card and button are hidden first so that they only reappear if switchOnOffWallet
            // decides the country has a wallet.
            switchOnOffWallet();
        } else {
            // Logged out: the card stays hidden and the balance text is set to zero in the current
            // unit through the String overload of getFormattedAmt.
            builder.walletCardView.setVisibility(View.GONE);
            builder.fundWallet.setVisibility(View.INVISIBLE);
            builder.walletBalanceText.setText(UtilityLoaders.getFormattedAmt("0",
                    builder.preferenceHelper.getPaymentUnit()));
        }


        // The shared list is cleared before refilling, so repeated calls keep exactly two entries.
        // Position 0 (Book a seat) and position 1 (Hire a Bus) match the cases in
        // toInnerFragmentNigeria and toInnerFragmentsGhana.
        builder.dashboardModelList.clear();
        DashboardModel modelBookASeat = new DashboardModel("Book a seat",
                "Reserve seat(s) for your next trip", R.drawable.ic_book_bus,
                false);

        DashboardModel modelHireBus = new DashboardModel("Hire a Bus",
                "Travel exclusively or in groups", R.drawable.ic_book_bus,
                false);

        builder.dashboardModelList.add(modelBookASeat);
        builder.dashboardModelList.add(modelHireBus);

        // The adapter receives this loader along with the shared list.
        DashBoardMenuAdapter dashBoardMenuAdapter = new DashBoardMenuAdapter(builder.dashboardModelList, this);
        dashBoardMenuAdapter.notifyDataSetChanged();
        builder.recyclerView.setAdapter(dashBoardMenuAdapter);
        builder.recyclerView.setHasFixedSize(true);
        builder.recyclerView.setLayoutManager(new LinearLayoutManager(builder.appCompatActivity));
        // The spacing decoration is added only when none exists, so calling this method again does
        // not stack spacing. The country setup methods swap the adapter but keep this decoration.
        if (builder.recyclerView.getItemDecorationCount() == 0) {
            builder.recyclerView.addItemDecoration(new SpacesItemDecorationVertical(5, 40));
        }
        prepareCountrySpinnerItems();
    }

    /**
     * Fetches the wallet silently and updates preferences, balance text and fund button. An empty
     * login email skips the fetch entirely and leaves the cached display as it is.
     */
    private void prepareWalletBalance() {
        startAnimLoading();
        // A new WalletLoader replaces the previous one on each call. clearDisposables and the poll
        // in timedWalletDetails only ever reach the latest loader.
        builder.walletLoader = new WalletLoader.Builder(builder.appCompatActivity).build();
        final String email = builder.preferenceHelper.getLoginEmail();
        final String mobile = builder.preferenceHelper.getLoginMobile();
        if (!email.isEmpty()) {
            // Payload is extracted, then delayed 700 ms; RxJava's delay emits on its computation
            // scheduler by default. observeOn then moves the map step and the observer onto an io
            // thread.
            builder.walletLoader.getSilentWallet(email, mobile)
                    .map(BaseWalletModel::getPayload)
                    .delay(700, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(payload -> {

                        // Preference writes and button text are posted to the main thread. This
                        // post is made before onNext posts its own block from the same io thread,
                        // so the main looper runs it first and the cached values are current by
                        // the time onNext's block runs.
                        builder.appCompatActivity.runOnUiThread(() -> {
                            //BalanceInfo
                            double availableBalance = payload.getAvailableBalance();
                            double ledgerBalance = payload.getLedgerBalance();
                            double blockedBalance = payload.getBlockedBalance();
                            boolean hasPin = payload.isHasPin();
                            builder.preferenceHelper.putLoggedInUserWalletHasPin(hasPin);
                            builder.preferenceHelper.putLoggedInUserWalletAvailableBalance(availableBalance);
                            builder.preferenceHelper.putLoggedInUserWalletLedgerBalance(ledgerBalance);
                            builder.preferenceHelper.putLoggedInUserWalletBlockedBalance(blockedBalance);

                            //has Pin
                            if (!hasPin) {
                                builder.fundWallet.setText("Complete Setup");
                            } else {
                                builder.fundWallet.setText("Fund Wallet");
                            }
                        });
                        // The payload passes on unchanged to the observer.
                        return payload;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<WalletPayLoadModel>() {
                        // On failure the cached balance from preferences is shown with
                        // setCurrentText, which does not animate, plus a zoom effect. The error is
                        // printed and reported to Crashlytics. No poll starts here, because only
                        // onComplete starts one.
                        @Override
                        public void onError(Throwable ex) {
                            builder.appCompatActivity.runOnUiThread(() -> {
                                double availableBalance = builder.preferenceHelper.getLoggedInUserWalletAvailableBalance();
                                final String paymentUnit = builder.preferenceHelper.getPaymentUnit();
                                builder.walletBalanceText.setVisibility(View.VISIBLE);
                                final String formattedAmt = UtilityLoaders.getFormattedAmt(availableBalance, paymentUnit);
                                builder.walletBalanceText.setCurrentText(formattedAmt);
                                ZoomInUpAnimator.zoomInUpAnimation(builder.walletBalanceText);
                                stopAnimLoading();
                            });
                            ex.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(ex);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Kept in the shared composite so that clearDisposables cancels it.
                            builder.compositeDisposable.add(disposable);
                        }

                        @Override
                        public void onNext(WalletPayLoadModel payload) {
                            // Makes the card visible again, since switchOnOffWallet hid it, and
                            // shows the fresh balance and the fund button text that matches the
                            // PIN state.
                            builder.appCompatActivity.runOnUiThread(() -> {
                                builder.walletCardView.setVisibility(View.VISIBLE);
                                double availableBalance = payload.getAvailableBalance();
                                final String paymentUnit = builder.preferenceHelper.getPaymentUnit();
                                builder.walletBalanceText.setVisibility(View.VISIBLE);
                                final String formattedAmt = UtilityLoaders.getFormattedAmt(availableBalance, paymentUnit);
                                builder.walletBalanceText.setCurrentText(formattedAmt);
                                if (!payload.isHasPin()) {
                                    builder.fundWallet.setVisibility(View.VISIBLE);
                                    builder.fundWallet.setText("Complete SetUp");
                                } else {
                                    builder.fundWallet.setVisibility(View.VISIBLE);
                                    builder.fundWallet.setText("Fund Wallet ");
                                }
                                stopAnimLoading();
                            });
                        }

                        @Override
                        public void onComplete() {
                            // Starts the 20-minute poll. Each completed prepareWalletBalance,
                            // including the one triggered by verifyWovenPayment, adds another
                            // interval subscription, and all of them run until clearDisposables.
                            builder.appCompatActivity.runOnUiThread(() -> stopAnimLoading());
                            timedWalletDetails(email, mobile);
                        }
                    });
        }
    }

    /**
     * The text is always updated, but the zoom plays only when the button was not already visible,
     * so repeated calls do not replay the animation.
     */
    private void showFundWalletButton(String message) {

        builder.fundWallet.setText(message);
        if (builder.fundWallet.getVisibility() == View.VISIBLE) {
            return;
        }

        builder.fundWallet.setVisibility(View.VISIBLE);
        ZoomInUpAnimator.zoomInUpAnimation(builder.fundWallet);
    }

    private void hideFundWalletButton() {
    }

    /**
     * builder.walletLoader is read inside flatMap at each tick, so a loader replaced later by
     * prepareWalletBalance or storeWalletDetails is the one used for the next fetch.
     */
    private void timedWalletDetails(String email, String mobile) {
        // The interval first fires 20 minutes after subscribing, not at once, and then fires every
        // 20 minutes. A failed fetch is recorded and skipped, so polling continues.
        Observable.interval(20, TimeUnit.MINUTES)
                .flatMap(aLong -> builder.walletLoader.getSilentWallet(email, mobile)
                        .map(BaseWalletModel::getPayload)
                        .delay(700, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .doOnError(ex -> FirebaseCrashlytics.getInstance().recordException(ex))
                        .onErrorResumeNext(Observable.<WalletPayLoadModel>empty()))
                .map(payload -> {
                    //BalanceInfo

                    double availableBalance = payload.getAvailableBalance();
                    double ledgerBalance = payload.getLedgerBalance();
                    double blockedBalance = payload.getBlockedBalance();
                    boolean hasPin = payload.isHasPin();

                    // Runs on the thread that delivered the delayed item, which is not the main
                    // thread. Unlike prepareWalletBalance, this step also stores the wallet ID.
                    builder.preferenceHelper.putLoggedInUserWalletID(payload.getId());
                    builder.preferenceHelper.putLoggedInUserWalletHasPin(hasPin);
                    builder.preferenceHelper.putLoggedInUserWalletAvailableBalance(availableBalance);
                    builder.preferenceHelper.putLoggedInUserWalletLedgerBalance(ledgerBalance);
                    builder.preferenceHelper.putLoggedInUserWalletBlockedBalance(blockedBalance);


                    return payload;
                })
                .observeOn(Schedulers.io())
                .subscribe(new Observer<WalletPayLoadModel>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        builder.compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(WalletPayLoadModel payload) {
                        // TextSwitcher.setText animates from the old text to the new one, unlike
                        // setCurrentText used in prepareWalletBalance.
                        builder.appCompatActivity.runOnUiThread(() -> {
                            double availableBalance = payload.getAvailableBalance();
                            final String paymentUnit = builder.preferenceHelper.getPaymentUnit();
                            builder.walletBalanceText.setVisibility(View.VISIBLE);
                            final String formattedAmt = UtilityLoaders.getFormattedAmt(availableBalance, paymentUnit);
                            builder.walletBalanceText.setText(formattedAmt);
                        });

                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Fetch errors are swallowed inside flatMap, so only failures in the map
                        // step or the interval itself reach here, and those end the poll.
                        ex.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(ex);
                        Log.e(TAG, "It should not crash here");

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Logged-in users get the full feedback activity with a slide transition. Others get the
     * FeedbackMethods dialog, with a new instance stored on the builder on each call.
     */
    private void toFeedbackActivity() {
        if (builder.preferenceHelper.getIsUserLoggedIn()) {
            Intent intent = new Intent(builder.appCompatActivity, FeedbackActivity.class);
            builder.appCompatActivity.startActivity(intent);
            builder.appCompatActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
        } else {
            builder.feedbackMethods = new FeedbackMethods(builder.appCompatActivity);
            builder.feedbackMethods.feedbackDialogPage();
        }
    }

    /**
     * Handles the two Nigeria menu positions; any other position does nothing.
     */
    public void toInnerFragmentNigeria(int position) {

        Animation myAnim = AnimationUtils.loadAnimation(builder.appCompatActivity, R.anim.zoom_in);
        myAnim.setInterpolator(new DecelerateInterpolator());

        Intent intent;

        switch (position) {
            case 0:
                // launchFragment locks the drawer, swaps the content frame and plays the zoom
                // animation.
                launchFragment(new BookASeatFragment());

                break;
            case 1:

                 // Hire a Bus opens as its own activity. Unlike the Ghana path, the drawer is not
                 // locked here and the default transition is used.
                 intent = new Intent(builder.appCompatActivity, HireBusActivity.class);
                builder.appCompatActivity.startActivity(intent);

                break;
        }
    }

    public void toInnerFragments(int position) {
        // Routes by the stored code with case-sensitive matching; any code other than "NG" or "GH"
        // ignores the tap.
        switch (builder.preferenceHelper.getSelectedCountryCode()) {
            case "NG":
                toInnerFragmentNigeria(position);
                break;
            case "GH":
                toInnerFragmentsGhana(position);
                break;
        }

    }

    /**
     * Case 0 does what launchFragment does but without the zoom animation. Both cases lock the
     * drawer closed before leaving the dashboard.
     */
    private void toInnerFragmentsGhana(int position) {
        Intent intent;
        switch (position) {
            case 0:
                builder.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                builder.mDrawerLayout.setEnabled(false);
                builder.utilityLoaders.toFragment(builder.appCompatActivity, new BookASeatFragment(),
                        BookASeatFragment.class, R.id.content_frame);
                builder.preferenceHelper.putIsLite(false);
                break;
            case 1:
                builder.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                builder.mDrawerLayout.setEnabled(false);
                intent = new Intent(builder.appCompatActivity, HireBusActivity.class);
                builder.appCompatActivity.startActivity(intent);
                builder.appCompatActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);

                break;
        }
    }

    /**
     * Shows a simple dialog built by AppUtils.showDialoger, with a title and an OK button that
     * only dismisses it.
     */
    private void payBillsComingSoon() {
        AppUtils.showDialoger(builder.appCompatActivity, "Pay Bills is coming soon")
                .setTitle("Coming soon")
                .setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create().show();
    }

    /**
     * Clears the composite and then disposes it. After dispose, RxJava's CompositeDisposable
     * disposes anything added later at once, so a wallet fetch started on this Builder after this
     * call is cancelled as soon as it subscribes; a new Builder brings a fresh composite. The
     * WalletLoader's own subscriptions are cleared only if one was ever created.
     */
    public void clearDisposables() {
        builder.compositeDisposable.clear();
        builder.compositeDisposable.dispose();

        if (builder.walletLoader != null) {
            builder.walletLoader.clearDisposables();
        }
    }

    /**
     * Opens the sheet with an empty bundle, TAG as its tag and WALLET_PAYMENT_REQUEST_CODE (10).
     */
    public void toWalletPaymentFragment() {
        WalletPaymentGatewayFragment fragment = new WalletPaymentGatewayFragment();
        builder.utilityLoaders.showBottomSheetFragment(fragment, TAG, new Bundle(),
                Builder.WALLET_PAYMENT_REQUEST_CODE);
    }

    /**
     * Replaces the Builder's UtilityLoaders, so later calls such as launchFragment use this new
     * one. The sheet is opened with builder.baseFragment passed as its target, together with the
     * given bundle and 20.
     */
    public void toFundWallet(Bundle bundle) {
        FundWallet fundWalletBottomSheet = new FundWallet();
        builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
        builder.utilityLoaders.showTargetBottomSheetFragment(fundWalletBottomSheet, builder.baseFragment,
                TAG, bundle, 20);
    }

    /**
     * Reuses the current UtilityLoaders and uses the fragment's simple class name as the tag.
     */
    public void toEnterCardDetails(Bundle bundle) {
        EnterCardDetails fragment = new EnterCardDetails();
        builder.utilityLoaders.showBottomSheetFragment(fragment, fragment.getClass().getSimpleName(),
                bundle, 30);
    }

    /**
     * Same pattern as toEnterCardDetails, with 40 as the last argument.
     */
    public void toPaymentConfirmation(Bundle bundle) {
        PaymentConfirmation fragment = new PaymentConfirmation();
        builder.utilityLoaders.showBottomSheetFragment(fragment, fragment.getClass().getSimpleName(),
                bundle, 40);

    }

    /**
     * A null payload is ignored. Balances and the PIN flag are stored, but the wallet ID is not,
     * and the fund button text is left unchanged. The new balance is shown with an animated
     * setText.
     */
    public void setLatestWalletInfo(WalletPayLoadModel payload) {
        if (payload != null) {
            final double availableBalance = payload.getAvailableBalance();
            final double ledgerBalance = payload.getLedgerBalance();
            final double blockedBalance = payload.getBlockedBalance();

            builder.preferenceHelper.putLoggedInUserWalletAvailableBalance(availableBalance);
            builder.preferenceHelper.putLoggedInUserWalletLedgerBalance(ledgerBalance);
            builder.preferenceHelper.putLoggedInUserWalletBlockedBalance(blockedBalance);
            builder.preferenceHelper.putLoggedInUserWalletHasPin(payload.isHasPin());
            //Update Wallet Balance UI
            final String paymentUnit = builder.preferenceHelper.getPaymentUnit();
            final String formattedAmt = UtilityLoaders.getFormattedAmt(payload.getAvailableBalance(), paymentUnit);
            builder.walletBalanceText.setText(formattedAmt);
        }
    }

    /**
     * Fills the drawer header with a display name and profile picture, wires the picture tap, and
     * installs the menu listener.
     */
    private void setUpDrawerItem() {


        //Customer Profile Picture & Name
        boolean customerExistInLocalDB = false;
        // The same login-name test as in setupSalute.
        if (builder.preferenceHelper.getLoginName() != null && !TextUtils.isEmpty(builder.preferenceHelper.getLoginName()) && !builder.preferenceHelper.getLoginName().equalsIgnoreCase("null")) {
            customerExistInLocalDB = true;
        }

        if (customerExistInLocalDB) {
            //get the customer name
            String fullName = builder.preferenceHelper.getLoginName();

            // Splits at the first space. Examples: "Abc D" gives lastName "D" with length under 2
            // and firstName "Abc" with length over 2, so "Abc" is shown. "Abc Defg" takes the else
            // branch and shows "Defg". "Ab C" keeps the whole name because "Ab" is not longer than
            // 2. "Abc " has an empty lastName, so no branch changes the name.
            final int index = fullName.indexOf(" ");
            if (index != -1) {
                String firstName = fullName.substring(0, index);
                String lastName = fullName.substring(index + 1);

                if (!TextUtils.isEmpty(lastName) && !lastName.equalsIgnoreCase("null") && lastName.length() < 2) {
                    if (!TextUtils.isEmpty(firstName) && !firstName.equalsIgnoreCase("null") && firstName.length() > 2) {
                        fullName = firstName;
                    }
                } else if (!TextUtils.isEmpty(lastName)) {
                    fullName = lastName;
                }
            }
            // Assumes the NavigationView has a header view at index 0 holding both customer_name
            // and profileImage.
            TextView customerName = builder.mDrawerList.getHeaderView(0).findViewById(R.id.customer_name);
            customerName.setText(fullName);

            //Customer Profile Picture
            final ImageView profileImg = builder.mDrawerList.getHeaderView(0).findViewById(R.id.profileImage);

            // The stored profile-image string is parsed into a Uri for Glide; if the load fails,
            // the launcher icon is shown instead.
            final String stringValue = builder.preferenceHelper.getStringValue(ProfileFragment.Companion.getPROFILE_IMAGE());
            Uri uri = Uri.parse(stringValue);

            Glide.with(builder.appCompatActivity)
                    .asBitmap()
                    .load(uri)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            profileImg.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            profileImg.setImageDrawable(ContextCompat.getDrawable(builder.appCompatActivity
                                    , R.mipmap.ic_launcher));
                        }
                    }).onLoadStarted(ContextCompat.getDrawable(builder.appCompatActivity,
                    R.mipmap.ic_launcher));

        } else {
            TextView customerName = builder.mDrawerList.getHeaderView(0).findViewById(R.id.customer_name);
            customerName.setText("Guest");
        }

        // Tapping the picture opens the profile in Presentation mode only for logged-in users; for
        // guests the tap does nothing.
        builder.mDrawerList.getHeaderView(0).findViewById(R.id.profileImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (builder.preferenceHelper.getIsUserLoggedIn())
                    launchFragment(new ProfileFragment(ProfileFragment.Mode.Presentation));
            }
        });


        //Menu listener
        builder.mDrawerList.setNavigationItemSelectedListener(menuItem -> {

            int handler_delay = 500;
            // The chosen action runs 500 ms later through a Handler on the calling (main) thread.
            // The listener itself returns false at once, so NavigationView does not mark the
            // tapped item as selected.
            new Handler().postDelayed(() -> {

                Animation myAnim = AnimationUtils.loadAnimation(builder.appCompatActivity, R.anim.zoom_in);
                myAnim.setInterpolator(new DecelerateInterpolator());

                switch (menuItem.getItemId()) {

                    // Booking status, history, referral, settings and track bus go through
                    // UtilityLoaders.requireLogin. Help, share, reschedule, suggest route and
                    // wallet act directly.
                    case R.id.action_booking_status:
                        UtilityLoaders.requireLogin(builder.appCompatActivity, () -> {
                            // Even though this opens an activity, the drawer is locked and
                            // disabled first, as launchFragment does for fragments.
                            builder.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                            builder.mDrawerLayout.setEnabled(false);
                            Intent intent = new Intent(builder.appCompatActivity, CheckBookingStatusActivity.class);
                            builder.appCompatActivity.startActivity(intent);

                        });
                        break;
                    case R.id.action_share:
                        // Plain-text ACTION_SEND shown through a chooser. The body is the share
                        // string resource followed by two fixed store listings, and the subject is
                        // the app name plus " App !".
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        String shareMessage = builder.appCompatActivity.getString(R.string.text_share_app_content) +
                                "\n\nAndroid:\nhttps://play.google.com/store/apps/details?id=com.example.app" +
                                "\n\nIOS:\nhttps://itunes.apple.com/us/app/example-app/id0000000000?ls=1&mt=8";
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, builder.appCompatActivity.getString(R.string.app_name) + " App !");
                        shareIntent.setType("text/plain");
                        builder.appCompatActivity.startActivity(
                                Intent.createChooser(shareIntent,
                                        builder.appCompatActivity.getString(R.string.text_share)));

                        break;
                    case R.id.action_help_support:
                        launchFragment(new HelpSupportFragment());
                        break;
                    case R.id.action_history:
                        UtilityLoaders.requireLogin(builder.appCompatActivity,
                                () -> launchFragment(new TripHistoryFragment()));
                        break;
                    case R.id.action_referral:
                        UtilityLoaders.requireLogin(builder.appCompatActivity,
                                () -> launchFragment(new ReferralBaseFragment()));
                        break;
                    case R.id.action_reschedule:
                        launchFragment(new RescheduleTripFragment());
                        break;
                    case R.id.action_settings:
                        UtilityLoaders.requireLogin(builder.appCompatActivity,
                                () -> launchFragment(new SettingsFragment()));
                        break;
                    case R.id.action_suggest_route:
                        launchFragment(new SuggestRouteFragment());
                        break;
                    case R.id.action_track_bus:
                        UtilityLoaders.requireLogin(builder.appCompatActivity, () ->
                                launchFragment(new TrackBusCheckFragment()));
                        break;
                    //wallet
                    case R.id.action_wallet:
                        launchFragment(new WalletHomeFragment());
                        break;
                    default:
                        break;
                }
            }, handler_delay);
            return false;
        });
    }

    /**
     * Shared path for menu fragments: lock the drawer closed, replace content_frame, zoom the
     * fragment container, and clear the lite flag. Every fragment launched here leaves isLite
     * false.
     */
    private void launchFragment(BaseFragment fragment) {
        //zoomAnimation
        Animation myAnim = AnimationUtils.loadAnimation(builder.appCompatActivity, R.anim.zoom_in);
        myAnim.setInterpolator(new DecelerateInterpolator());

        builder.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        builder.mDrawerLayout.setEnabled(false);
        builder.utilityLoaders.toFragment(builder.appCompatActivity, fragment,
                fragment.getClass(),
                R.id.content_frame);
        // Animates the fragment container, so withFragmentCoordinator must have been called before
        // any launch.
        builder.fragmentCoordinatorLayout.startAnimation(myAnim);
        builder.preferenceHelper.putIsLite(false);
    }

    /**
     * Opens StartActivity with the slide transition; the current activity is not finished here.
     */
    private void toStartActivity() {
        final Intent intent = new Intent(builder.appCompatActivity, StartActivity.class);
        builder.appCompatActivity.startActivity(intent);
        builder.appCompatActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
    }

    /**
     * Creates a fresh UtilityLoaders and opens the sheet targeted at builder.baseFragment, using
     * its class name as the tag and SHOW_WOVEN_DETAILS_REQUEST_CODE (11). withBaseFragment must
     * have been called first.
     */
    public void toShowWovenInfo(Bundle bundle) {
        builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
        ShowWovenDetailsToPay detailsToPay = new ShowWovenDetailsToPay();

        builder.utilityLoaders.showTargetBottomSheetFragment(detailsToPay, builder.baseFragment,
                builder.baseFragment.getClass().getSimpleName(), bundle, Builder.SHOW_WOVEN_DETAILS_REQUEST_CODE);
    }

    /**
     * The intent is not read. The balance is simply fetched again, and on completion another poll
     * is started.
     */
    public void verifyWovenPayment(Intent intent) {
        //update the wallet balance
        prepareWalletBalance();
    }

    /**
     * Writes the same Ghana values as prepareCountrySpinnerItems and sets the wallet card and
     * button to GONE, not INVISIBLE, so the button gives up its space. It then rebuilds the same
     * two menu entries; the spacing decoration added earlier stays in place.
     */
    public void setUpDashboardForGhana() {
        builder.spinnerCountries.setSelection(1);
        builder.preferenceHelper.putSelectedCountry("Ghana");
        builder.preferenceHelper.putPaymentUnit("GH₵");
        builder.preferenceHelper.putSelectedCountryCode("GH");
        builder.walletCardView.setVisibility(View.GONE);
        builder.fundWallet.setVisibility(View.GONE);

        builder.dashboardModelList.clear();
        DashboardModel modelBookASeat = new DashboardModel("Book a seat",
                "Reserve seat(s) for your next trip", R.drawable.ic_book_bus,
                false);
        DashboardModel modelRescheduleSeat = new DashboardModel("Hire a Bus",
                "Travel exclusively or in groups", R.drawable.ic_book_bus, false);
        builder.dashboardModelList.add(modelBookASeat);
        builder.dashboardModelList.add(modelRescheduleSeat);


        DashBoardMenuAdapter dashBoardMenuAdapter = new DashBoardMenuAdapter(builder.dashboardModelList, this);
        dashBoardMenuAdapter.notifyDataSetChanged();
        builder.recyclerView.setAdapter(dashBoardMenuAdapter);
        builder.recyclerView.setHasFixedSize(true);
        builder.recyclerView.setLayoutManager(new LinearLayoutManager(builder.appCompatActivity));
    }

    /**
     * The preferences are written before switchOnOffWallet runs, so it sees "NG" and, for a
     * logged-in user, shows the cached balance and starts a refresh.
     */
    public void setUpDashBoardForNigeria() {
        builder.spinnerCountries.setSelection(0);
        builder.preferenceHelper.putSelectedCountry("Nigeria");
        builder.preferenceHelper.putPaymentUnit("₦");
        builder.preferenceHelper.putSelectedCountryCode("NG");


        builder.dashboardModelList.clear();
        DashboardModel modelBookASeat = new DashboardModel("Book a seat",
                "Reserve seat(s) for your next trip", R.drawable.ic_book_bus,
                false);
        DashboardModel modelRescheduleSeat = new DashboardModel("Hire a Bus",
                "Travel exclusively or in groups", R.drawable.ic_book_bus, false);
        builder.dashboardModelList.add(modelBookASeat);
        builder.dashboardModelList.add(modelRescheduleSeat);


        DashBoardMenuAdapter dashBoardMenuAdapter = new DashBoardMenuAdapter(builder.dashboardModelList, this);
        dashBoardMenuAdapter.notifyDataSetChanged();
        switchOnOffWallet();
        builder.recyclerView.setAdapter(dashBoardMenuAdapter);
        builder.recyclerView.setHasFixedSize(true);
        builder.recyclerView.setLayoutManager(new LinearLayoutManager(builder.appCompatActivity));
    }

    /**
     * Reads "ShowBalance" but never writes it, so the caller must flip that preference. When it is
     * true, the visibility icon and "**.**" are shown. When it is false, the off icon and the
     * stored balance are shown, formatted by MoneyUtils with "NGN" and 2; a stored 1500.0 is
     * passed in as "1500.0". setCurrentText means neither case animates.
     */
    public void toggleVisibility() {
        boolean show_bal = builder.preferenceHelper.getBooleanValue("ShowBalance");
        if (show_bal) {
            builder.walletBalanceVisibility.setImageResource(R.drawable.ic_visibility_24dp);

            //set text for hidden
            builder.walletBalanceText.setCurrentText("**.**");
        } else {
            builder.walletBalanceVisibility.setImageResource(R.drawable.ic_visibility_off_24dp);

            //set text to hold the balance which is stored
            builder.walletBalanceText.setCurrentText(MoneyUtils.formatMoneyInputNew("" + builder.preferenceHelper.getLoggedInUserWalletAvailableBalance(), "NGN", 2));
        }
    }

    /**
     * A silent fetch that only updates preferences, including the wallet ID, and touches no views.
     * An empty login email skips it. The new WalletLoader replaces the Builder's, and the poll
     * picks it up at its next tick.
     */
    public void storeWalletDetails() {
        final String email = builder.preferenceHelper.getLoginEmail();
        final String mobile = builder.preferenceHelper.getLoginMobile();


        if (!email.isEmpty()) {
            builder.walletLoader = new WalletLoader.Builder(builder.appCompatActivity).build();

            builder.walletLoader.getSilentWallet(email, mobile)
                    .map(BaseWalletModel::getPayload)
                    .delay(700, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .map(payload -> {

                        //BalanceInfo
                        double availableBalance = payload.getAvailableBalance();
                        double ledgerBalance = payload.getLedgerBalance();
                        double blockedBalance = payload.getBlockedBalance();
                        boolean hasPin = payload.isHasPin();

                        //storing the values
                        builder.preferenceHelper.putLoggedInUserWalletID(payload.getId());
                        builder.preferenceHelper.putLoggedInUserWalletHasPin(hasPin);
                        builder.preferenceHelper.putLoggedInUserWalletAvailableBalance(availableBalance);
                        builder.preferenceHelper.putLoggedInUserWalletLedgerBalance(ledgerBalance);
                        builder.preferenceHelper.putLoggedInUserWalletBlockedBalance(blockedBalance);

                        return payload;
                    })
                    .doOnError(Throwable::printStackTrace)
                    .subscribe(new Observer<WalletPayLoadModel>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            builder.compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(@NonNull WalletPayLoadModel payload) {
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void startAnimLoading() {
    }

    private void stopAnimLoading() {
    }


    /**
     * Collects the activity, views and helpers; each with-method stores one object and returns
     * this for chaining. prepareTheDashBoardItems needs the recycler view, spinner, drawer list,
     * wallet card, fund button, balance text and greeting text, and the navigation methods also
     * need the drawer layout and fragment coordinator.
     */
    public static class Builder {
        /**
         * Request codes passed to the bottom sheets opened in toShowWovenInfo and
         * toWalletPaymentFragment.
         */
        public static final int SHOW_WOVEN_DETAILS_REQUEST_CODE = 11;
        public static final int WALLET_PAYMENT_REQUEST_CODE = 10;


        public static final int CREATE_PIN_WALLET_OTP = 50;
        public static final int CREATE_PIN_SETUP_PIN = 51;
        public static final int CREATE_PIN_CONFIRM_PIN = 52;
        public static final int VERIFY_BVN = 53;

        /**
         * Menu entries shared by the loader and its adapter; each dashboard setup clears and
         * refills the list.
         */
        private List<DashboardModel> dashboardModelList;

        public FeedbackMethods feedbackMethods;
        private AVLoadingIndicatorView avLoadingIndicatorView;
        private RecyclerView recyclerView;
        private AppCompatSpinner spinnerCountries;
        private ArrayList<CountryItem> mCountryList;
        private CountryAdapter mAdapter;
        private DrawerLayout mDrawerLayout;
        private NavigationView mDrawerList;
        private ActionBarDrawerToggle mDrawerToggle;
        private CoordinatorLayout mainCoordinatorLayout;
        private CardView walletCardView;
        private AppCompatButton fundWallet;
        private AppCompatImageButton walletBalanceVisibility;
        private AppCompatTextView goodMorningText;
        private BaseFragment baseFragment;
        private CoordinatorLayout fragmentCoordinatorLayout;
        /**
         * Replaced by prepareWalletBalance and storeWalletDetails, and read at each tick of
         * timedWalletDetails.
         */
        private WalletLoader walletLoader;
        private RobotoTextView menuDrawerPhoneNumber;
        private RobotoTextView menuDrawerViewProfile;

        /**
         * Created once per Builder; every subscription made by the loader is added here.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private AppCompatActivity appCompatActivity;
        private PreferenceHelper preferenceHelper;
        /**
         * Created in the constructor and replaced by toFundWallet and toShowWovenInfo.
         */
        private UtilityLoaders utilityLoaders;
        /**
         * The balance display: setText animates the change, while setCurrentText swaps the text
         * without animation.
         */
        private TextSwitcher walletBalanceText;

        /**
         * Only the activity is required here; the PreferenceHelper singleton and a UtilityLoaders
         * are derived from it.
         */
        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
            preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
            utilityLoaders = new UtilityLoaders(appCompatActivity);
            dashboardModelList = new ArrayList<>();
            dashboardModelList.clear();
        }

        public Builder withAVLoader(AVLoadingIndicatorView avLoadingIndicatorView) {
            this.avLoadingIndicatorView = avLoadingIndicatorView;
            return this;
        }

        public Builder withRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        public Builder withSpinner(AppCompatSpinner appCompatSpinner) {
            this.spinnerCountries = appCompatSpinner;
            return this;
        }

        public Builder withDrawerLayout(DrawerLayout mDrawerLayout) {
            this.mDrawerLayout = mDrawerLayout;
            return this;
        }

        public Builder withDrawerList(NavigationView mDrawerList) {
            this.mDrawerList = mDrawerList;
            return this;
        }

        /**
         * Hides the default drawer indicator in favour of a custom menu icon, and makes the
         * toolbar navigation tap open or close the start drawer. The lambda reads mDrawerLayout at
         * tap time, so withDrawerLayout can be called before or after this, as long as it comes
         * before the first tap.
         */
        public Builder withActionBarDrawerToggle(ActionBarDrawerToggle actionBarDrawerToggle) {
            this.mDrawerToggle = actionBarDrawerToggle;

            mDrawerToggle.setDrawerIndicatorEnabled(false);
            mDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_action_menu);
            mDrawerToggle.syncState();
            mDrawerToggle.setToolbarNavigationClickListener(v -> {
                if (mDrawerLayout.isDrawerVisible(GravityCompat.START))
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                else
                    mDrawerLayout.openDrawer(GravityCompat.START);
            });
            return this;
        }

        public Builder withMainCoordinatorLayout(CoordinatorLayout mainCoordinatorLayout) {
            this.mainCoordinatorLayout = mainCoordinatorLayout;
            return this;
        }

        public Builder withDashBoardWalletCard(CardView walletCardView) {
            this.walletCardView = walletCardView;
            return this;
        }


        /**
         * The first argument becomes the fund-wallet button and the second the eye icon that
         * toggleVisibility switches.
         */
        public Builder withDashBoardFundWalletText(AppCompatButton appCompatTextView,
                                                   AppCompatImageButton balanceVisibility) {
            this.fundWallet = appCompatTextView;
            this.walletBalanceVisibility = balanceVisibility;
            return this;
        }

        public Builder withWalletBalanceText(TextSwitcher textSwitcher) {
            this.walletBalanceText = textSwitcher;
            return this;
        }

        public Builder withGoodMorningText(AppCompatTextView goodMorningText) {
            this.goodMorningText = goodMorningText;
            return this;
        }

        public Builder withBaseFragment(BaseFragment baseFragment) {
            this.baseFragment = baseFragment;
            return this;
        }

        public Builder withFragmentCoordinator(CoordinatorLayout fragmentCoordinatorLayout) {
            this.fragmentCoordinatorLayout = fragmentCoordinatorLayout;
            return this;
        }

        /**
         * Each call creates a new loader sharing this Builder and its composite, and overwrites
         * the static instance.
         */
        public DashboardLoader build() {
            instance = new DashboardLoader(this);
            return instance;
        }

    }
}
