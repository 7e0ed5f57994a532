/*
 * Hosts the mobility dashboard. onCreate builds the loaders, registers a connectivity receiver and
 * shows DashBoardHomeGroupFragment on an emptied back stack. When a network is connected the
 * receiver hides the no-internet dialog, stores wallet details and checks payment gateway status.
 * When no network is connected it shows that dialog once. setActivityResult sends results to
 * dashboardLoader or to PIN bottom sheets based on the request code, then passes the same result
 * to every visible fragment. Back presses pop nested entries, reload the dashboard from a single
 * entry, or ask before exiting.
 */
package com.cyrorio.corporate.activities.mobility.dashboard;

import static android.net.ConnectivityManager.CONNECTIVITY_ACTION;
import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cyrorio.corporate.BaseActivity;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.fragment.mobilityFragments.dashboardFragment.DashBoardHomeGroupFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPinFragments.createPinFragment.CreatePinFragment;
import com.cyrorio.corporate.methodLoaders.dashboardLoader.DashboardLoader;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.methodLoaders.walletLoaders.WalletLoader;
import com.cyrorio.corporate.models.walletModel.payLoadModel.WalletPayLoadModel;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class DashboardActivity extends BaseActivity {
  private static final String TAG = DashboardActivity.class.getSimpleName();
  private PreferenceHelper preferenceHelper;
  private CoordinatorLayout mainCoordinatorLayout;
  private Toolbar mToolbar;
  private DrawerLayout mDrawerLayout;
  private NavigationView mDrawerList;
  private ActionBarDrawerToggle mDrawerToggle;
  private UtilityLoaders utilityLoaders;
  private DashboardLoader dashboardLoader;
  private WalletLoader walletLoader;
  /**
   * Guards unregisterReceiver in onDestroy, because unregistering a receiver that is not
   * registered throws.
   */
  private boolean isRecieverRegistered;
  /**
   * True while the no-internet dialog is up, so repeated disconnect broadcasts do not show it
   * again.
   */
  private boolean isNetDialogShowing;
  private AVLoadingIndicatorView avloadingIndicatorView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mobility_dashboard_frame_layout);

    //initializing variables------------------------------------------------------------------------------------------------------------------------------
    preferenceHelper = PreferenceHelper.getInstance(this);
    utilityLoaders = new UtilityLoaders(this);
    walletLoader = new WalletLoader.Builder(this)
      .build();
    dashboardLoader = new DashboardLoader.Builder(this)
      .build();

    //registering internet connection receiver------------------------------------------------------------------------------------------------------------------------------
    registerReceiver(internetConnectionReciever, new IntentFilter(CONNECTIVITY_ACTION));
    isRecieverRegistered = true;
    // Runs last so the home fragment is attached once the loaders it may use already exist.
    toDashboardFragment();
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar home button opens the navigation drawer from the start edge, looking up the
      // drawer on each tap.
      case android.R.id.home:
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerLayout.openDrawer(Gravity.START);
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (isRecieverRegistered) {
      unregisterReceiver(internetConnectionReciever);
    }
    utilityLoaders.clearDisposables();
    dashboardLoader.clearDisposables();
  }

  @Override
  public void onBackPressed() {
    // With a single entry, this starts a new DashboardActivity and finishes the current one. The
    // new instance's onCreate then clears the back stack and shows the home fragment again.
    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
      System.out.println(TAG + " entry count is greater than zero");
      getSupportFragmentManager().popBackStack();
    } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
      startActivity(new Intent(DashboardActivity.this, DashboardActivity.class));
      finish();
    } else {
      // With an empty back stack, the user must confirm before exiting. The stay button has no
      // listener, so it only dismisses the dialog.
      new AlertDialog.Builder(this)
        .setTitle("Exit App?")
        .setMessage("Are you sure you want to exit?")
        .setNegativeButton(R.string.text_stay, null)
        .setPositiveButton(R.string.text_exit, (arg0, arg1) -> {
          // The push notification message is cleared to an empty string on every exit before the
          // activity finishes.
          if (getIntent().getExtras() != null) {
            dashboardLoader.setPushNotificationMessage("");
          }
          dashboardLoader.setPushNotificationMessage("");
          DashboardActivity.this.finish();
        }).create().show();
    }


  }

  //checks the internet status/connection and if there's changes, it responds as well to it.
  public BroadcastReceiver internetConnectionReciever = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      try {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetWorkInfo = connectivityManager.getNetworkInfo(TYPE_MOBILE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(TYPE_WIFI);
        // Each network info is null-checked, because getNetworkInfo returns null for a network
        // type the device lacks.
        if ((wifi != null && wifi.isConnected()) || (activeNetWorkInfo != null && activeNetWorkInfo.isConnected())) {
          utilityLoaders.removeInternetDialog();
          isNetDialogShowing = false;
          // Wallet details are stored again each time a connection is reported.
          dashboardLoader.storeWalletDetails();
          utilityLoaders.checkPaymentGatewayStatus(DashboardActivity.this);
        } else {
          if (isNetDialogShowing) {
            return;
          }
          isNetDialogShowing = true;
          utilityLoaders.avLoadingIndicatorView(avloadingIndicatorView).showInternetDialog();
        }
      } catch (Exception e) {
        e.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(e);
      }
    }

  };

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Only delegates to the superclass.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  private void toDashboardFragment() {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    // Pops every back stack entry. The pop is queued before the commit below, so the stack is
    // emptied before the replace runs.
    getSupportFragmentManager().popBackStack(null, POP_BACK_STACK_INCLUSIVE);
    // The replace is not added to the back stack, so the entry count stays at zero and the back
    // button shows the exit dialog.
    fragmentTransaction.replace(R.id.mobility_dashboard_frame_layout, new DashBoardHomeGroupFragment());
    fragmentTransaction.commit();
  }

  /**
   * Actions run only when resultCode is RESULT_OK. Results for any request code, including codes
   * with no case here, are still passed to visible fragments afterwards.
   */
  public void setActivityResult(int reqCode, int resultCode, Intent intent) {
    switch (reqCode) {
      case 30:
        if (resultCode == RESULT_OK) {
          Bundle bundle = intent.getExtras();
          dashboardLoader.toPaymentConfirmation(bundle);
        }
        break;
      case 20:
        if (resultCode == RESULT_OK) {
          Bundle bundle = intent.getExtras();
          dashboardLoader.toEnterCardDetails(bundle);
        }
        break;
      case 10:
        if (resultCode == RESULT_OK){
          Bundle bundle = intent.getExtras();
          // paymentType falls back to 0 when the extra is missing. Only 1 opens card details and
          // only 14 shows the Woven info, so any other value, 0 included, does nothing here.
          int paymentType = bundle.getInt("paymentType", 0);
          switch (paymentType) {
            case 1:
              dashboardLoader.toEnterCardDetails(bundle);
              break;
            case 14:
              dashboardLoader.toShowWovenInfo(bundle);
              break;
          }

        }
        break;
      case 11:
        if (resultCode == RESULT_OK) {
          // Receives the whole Intent rather than its extras.
          dashboardLoader.verifyWovenPayment(intent);
        }
        break;
      case 40:
        if (resultCode == RESULT_OK) {
          // The updated wallet data arrives as a Parcelable under the key walletPayLoadModel.
          WalletPayLoadModel walletPayLoadModel = intent.getExtras().getParcelable("walletPayLoadModel");
          dashboardLoader.setLatestWalletInfo(walletPayLoadModel);
        }
        break;
      case 50:
        if (resultCode == RESULT_OK) {
          // Step one of the PIN flow: the returned OTP opens CreatePinFragment with pinType 2.
          // Request code 51 routes that fragment's result to the next case.
          String otp = intent.getStringExtra("pinOTP");
          CreatePinFragment createPinFragment = new CreatePinFragment();
          String email = preferenceHelper.getLoginEmail();
          Bundle b = new Bundle();
          b.putString("email", email);
          b.putInt("pinType", 2);
          b.putString("pinOTP", otp);
          utilityLoaders.showBottomSheetFragment(createPinFragment, TAG, b, 51);
        }
        break;
      case 51:
        if (resultCode == RESULT_OK) {
          // Step two: the OTP and the entered PIN open CreatePinFragment with pinType 3 under
          // request code 52. Code 52 has no case here, so its result only reaches the fragment
          // loop below.
          String otp = intent.getStringExtra("pinOTP");
          String pin = intent.getStringExtra("pin");
          CreatePinFragment createPinFragment = new CreatePinFragment();
          String email = preferenceHelper.getLoginEmail();
          Bundle b = new Bundle();
          b.putString("email", email);
          b.putInt("pinType", 3);
          b.putString("pinOTP", otp);
          b.putString("pin", pin);
          utilityLoaders.showBottomSheetFragment(createPinFragment, TAG, b, 52);
        }
        break;
    }

    // Every result is passed to each visible fragment, including results already handled above.
    // Hidden fragments do not receive it.
    List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
    for (Fragment fragment : fragmentList) {
      if (fragment.isVisible()) {
        fragment.onActivityResult(reqCode, resultCode, intent);
      }
    }
  }
}
