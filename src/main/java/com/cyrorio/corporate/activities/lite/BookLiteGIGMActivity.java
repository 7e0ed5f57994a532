/*
 * Shows a splash layout for five seconds, then clears the stored pick-up and destination terminal
 * values and opens the ticket booking fragment. A connectivity receiver is registered in onCreate
 * and unregistered in onDestroy. When a network is connected it hides the no-internet dialog and
 * asks the utility loader to check payment gateway status. When no network is connected it shows
 * that dialog once, with isNetDialogShowing tracking whether it is up. Back presses pop the
 * fragment back stack while it holds more than one entry and otherwise return to the dashboard.
 */
package com.cyrorio.corporate.activities.lite;

import static android.net.ConnectivityManager.CONNECTIVITY_ACTION;
import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.fragment.liteFragments.bookTicketFragment.LiteBookTicketFragment;
import com.cyrorio.corporate.methodLoaders.lite.calendarLoaders.CalendarLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BookLiteGIGMActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
  private UtilityLoaders utilityLoaders;
  /**
   * True while the no-internet dialog is up, so repeated disconnect broadcasts do not show it
   * again.
   */
  private boolean isNetDialogShowing;
  private static final String TAG = BookLiteGIGMActivity.class.getSimpleName();
  private RelativeLayout relativeLayout;
  /**
   * Holds the splash subscription so onDestroy can cancel the pending five-second delay before
   * onNext touches the layout.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  private PreferenceHelper preferenceHelper;
  private AVLoadingIndicatorView avloadingIndicatorView;
  /**
   * Guards unregisterReceiver in onDestroy, because Android throws IllegalArgumentException when
   * unregistering a receiver that is not registered.
   */
  private boolean isRecieverRegistered;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lite_layout_activity);
    // Must be looked up before splasher runs, because splasher emits this view and toggles its
    // visibility.
    relativeLayout = findViewById(R.id.lite_splash_relative_layout);
    avloadingIndicatorView = findViewById(R.id.lite_avloadingIndicatorView);
    utilityLoaders = new UtilityLoaders(BookLiteGIGMActivity.this);
    preferenceHelper = PreferenceHelper.getInstance(BookLiteGIGMActivity.this);
    splasher();
    // CONNECTIVITY_ACTION is a sticky broadcast, so onReceive runs soon after registration with
    // the current network state.
    registerReceiver(internetConnectionReciever, new IntentFilter(CONNECTIVITY_ACTION));
    isRecieverRegistered = true;
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (isRecieverRegistered)
      unregisterReceiver(internetConnectionReciever);
    relativeLayout = null;
    // Clearing the splash disposable here stops the delayed onNext from running on a destroyed
    // activity.
    utilityLoaders.clearDisposables();
    compositeDisposable.clear();
  }

  @Override
  public void onBackPressed() {
    // With two or more entries one is popped. With one entry or none, the activity goes to the
    // dashboard and finishes, so both lower branches behave the same.
    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
      System.out.println(TAG + " entry count is greater than zero");
      getSupportFragmentManager().popBackStack();
    } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
      startActivity(new Intent(BookLiteGIGMActivity.this, DashboardActivity.class));
      finish();
    } else {
      startActivity(new Intent(BookLiteGIGMActivity.this, DashboardActivity.class));
      finish();
    }

  }


  //checks the internet status/connection and if there's changes, it responds as well to it.
  public BroadcastReceiver internetConnectionReciever = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      try {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Despite its name, this holds the mobile network's info, which is null-checked before
        // use.
        NetworkInfo activeNetWorkInfo = connectivityManager.getNetworkInfo(TYPE_MOBILE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(TYPE_WIFI);
        // Either Wi-Fi or mobile data being connected counts as online.
        if (wifi.isConnected() || (activeNetWorkInfo != null && activeNetWorkInfo.isConnected())) {
          utilityLoaders.removeInternetDialog();
          isNetDialogShowing = false;
          utilityLoaders.checkPaymentGatewayStatus(BookLiteGIGMActivity.this);
        } else {
          // The early return keeps the dialog from stacking when several disconnect broadcasts
          // arrive in a row.
          if (isNetDialogShowing) {
            return;
          }
          utilityLoaders.avLoadingIndicatorView(avloadingIndicatorView).showInternetDialog();
          isNetDialogShowing = true;
        }
      } catch (Exception e) {
        // Exceptions are printed and reported to Crashlytics, and isNetDialogShowing keeps its
        // previous value.
        e.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(e);
      }
    }

  };


  private void splasher() {
    // Drops any earlier splash subscription before starting a new one.
    compositeDisposable.clear();
    // Only the first subscribeOn sets where just() emits. Each observeOn switches the thread for
    // the steps after it: the layout is shown on the main thread, the delay waits off the main
    // thread, and onNext runs back on the main thread.
    Observable.just(relativeLayout)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .flatMap(relativeLayout -> {
        relativeLayout.setVisibility(View.VISIBLE);
        return Observable.just(relativeLayout);
      })
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .delay(5000, TimeUnit.MILLISECONDS)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Observer<RelativeLayout>() {
        @Override
        public void onSubscribe(Disposable d) {
          // Added to compositeDisposable so that clear() in splasher or onDestroy cancels it.
          compositeDisposable.add(d);
        }

        @Override
        public void onNext(RelativeLayout relativeLayout) {
          relativeLayout.setVisibility(View.GONE);
          //clearing data for new booking
          preferenceHelper.putPick_up_terminal("");
          preferenceHelper.putPick_up_terminal_id("");
          preferenceHelper.putDestination_Terminal("");
          preferenceHelper.putDestination_terminal_id("");
          // The fragment switch uses a new UtilityLoaders instance rather than the utilityLoaders
          // field.
          new UtilityLoaders(BookLiteGIGMActivity.this)
            .toFragment(BookLiteGIGMActivity.this, new LiteBookTicketFragment(), LiteBookTicketFragment.class);
        }

        @Override
        public void onError(Throwable e) {
          e.printStackTrace();
          FirebaseCrashlytics.getInstance().recordException(e);
        }

        @Override
        public void onComplete() {

        }
      });

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Only request code 1 is handled, and any other code is ignored.
    switch (requestCode) {
      case 1:
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0
          && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          // A granted result saves the booking to the calendar using the values held in
          // preferenceHelper.
          new CalendarLoaders().saveToCalendar(this, preferenceHelper);
          Log.e(TAG, "onRequestPermissionsResult Activity: " + TAG);
        } else {
          Log.e(TAG, "deny this pls: " + TAG);
        }
        break;

    }
  }

}
