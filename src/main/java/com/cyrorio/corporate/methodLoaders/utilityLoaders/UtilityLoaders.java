/*
 * Bundles the app's shared screen helpers: fragment transactions, loading and error dialogs,
 * amount, date and label formatting, and a payment-gateway check that saves each gateway's on/off
 * flag to preferences. An instance is tied to one activity and its PreferenceHelper, and its
 * CompositeDisposable holds the network subscription until clearDisposables ends it. The static
 * alertDialog is shared by startLiteAnimDialog, stopLiteAnimDialog, genericDialog and onClick, so
 * opening one of these dialogs replaces whichever one was tracked before. The indicator methods
 * and continueLater need avLoadingIndicatorView to have been called first. Most static helpers are
 * pure string or number conversions with no shared state.
 */
package com.cyrorio.corporate.methodLoaders.utilityLoaders;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.StartActivity;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.liteModels.errorModel.LiteErrorModel;
import com.cyrorio.corporate.models.paymentGatewayModels.PaymentGatewayModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.retrofit.exceptions.RetrofitException;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

import okhttp3.ResponseBody;

/**
 * Acts as the click listener for the OK button in genericDialog's layout, so that dialog can be
 * closed through the shared static dialog field.
 */
public class UtilityLoaders implements View.OnClickListener {

    private static final String TAG = UtilityLoaders.class.getSimpleName();
    /**
     * Static, so one loading or generic dialog is tracked across all instances; each new one
     * dismisses or replaces the previous reference.
     */
    private static AlertDialog alertDialog;
    /**
     * Per-instance dialog used by both the no-internet prompt and the notice in continueLater;
     * removeInternetDialog clears it.
     */
    private AlertDialog internetDialog;

    private static UtilityLoaders singletonInstance;
    /**
     * Holds the gateway-check subscription so clearDisposables can cancel it when the screen goes
     * away.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private AppCompatActivity activity;
    private static ExecutorService executorService = Executors.newFixedThreadPool(1);
    private PreferenceHelper preferenceHelper;
    private String currentFragmentTag;
    private Fragment currentFragment;

    /**
     * Set only through avLoadingIndicatorView(); startAnimLoading(), stopAnimLoading() and
     * continueLater() dereference it, so it must be set before they run.
     */
    private AVLoadingIndicatorView avloadingIndicatorView;

    /**
     * Used to turn a failed response's error body into a LiteErrorModel in the two error parsers.
     */
    private Gson gson = new GsonBuilder().create();
    private boolean isNetDialogShowing;

    /**
     * Request code passed to requestPermissions; the grant result comes back to the activity's
     * permission callback with this value.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_CALENDAR = 2;

    /**
     * Keeps the activity for dialogs, settings intents and the bottom-sheet helpers that use its
     * support FragmentManager.
     */
    public UtilityLoaders(AppCompatActivity context) {
        this.activity = context;
        this.preferenceHelper = PreferenceHelper.getInstance(context);
    }

    /**
     * Callback run by checkPaymentGatewayStatus once it completes and by requireLogin when the
     * user is already logged in.
     */
    public interface Task {
        void perform();
    }

    /**
     * Returns this so it can be chained right after construction.
     */
    public UtilityLoaders avLoadingIndicatorView(AVLoadingIndicatorView avloadingIndicatorView) {
        this.avloadingIndicatorView = avloadingIndicatorView;
        return this;
    }

    public static UtilityLoaders with(Activity context) {
        return singletonInstance;
    }

    /**
     * Matches the gateway name exactly and case-sensitively; a name with no case here is skipped
     * and its flag left as it was. Returns the same helper so the stream has a value to emit for
     * each gateway.
     */
    private PreferenceHelper prepareGatewayStatus(PaymentGatewayModel paymentGatewayModel, PreferenceHelper preferenceHelper) {
        switch (paymentGatewayModel.getGatewayName()){
            case "QuickTeller":
                preferenceHelper.putAppSettingsInterswitch(paymentGatewayModel.isStatus());
                break;

            case "UnionBank":
                preferenceHelper.putAppSettingsUnionBank(paymentGatewayModel.isStatus());
                break;

            case "ZenithBank":
                preferenceHelper.putAppSettingsZenithBank(paymentGatewayModel.isStatus());
                break;

            case "GTB USSD":
                preferenceHelper.putAppSettingsGtb(paymentGatewayModel.isStatus());
                break;

            case "FlutterWave":
                preferenceHelper.putAppSettingsFlutterWave(paymentGatewayModel.isStatus());
                break;

            case "Paystack":
                preferenceHelper.putAppSettingsPaystack(paymentGatewayModel.isStatus());
                break;

            case "FirstBank USSD":
                preferenceHelper.putAppSettingsFirstBank(paymentGatewayModel.isStatus());
                break;

        }

        return preferenceHelper;
    }

    /**
     * Runs the check with a do-nothing callback for callers that don't need to know when it
     * finishes.
     */
    public void checkPaymentGatewayStatus(AppCompatActivity context) {
        checkPaymentGatewayStatus(context, () -> { });
    }

    /** The same check; {@code done} runs on the main thread once every gateway's flag is stored. */
    public void checkPaymentGatewayStatus(AppCompatActivity context, Task done) {

        // takeWhile stops the stream at the first response whose code isn't "200", so a failed
        // status completes with no flags written and done still runs. Otherwise the list is split
        // into single gateways and each flag is written in map, before observeOn, so the
        // preference writes happen on the io thread. A null gateway name makes the switch throw,
        // which lands in onError, and done is then not called.
        ApiClient
                .determineClient(EnvProps.Companion.getResource().getBaseURL(), context)
                .create(ApiInterface.class)
                .checkActivePaymentGateway()
                .takeWhile(model -> model.getCode().equalsIgnoreCase("200"))
                .map(BaseResponseModel::getObject)
                .flatMapIterable(list -> list)
                .map(model -> prepareGatewayStatus(model, preferenceHelper))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PreferenceHelper>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the composite so clearDisposables can cancel the request; if
                        // the composite was already disposed, RxJava disposes this subscription at
                        // once.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(PreferenceHelper preferenceHelper) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onComplete() {
                        done.perform();
                    }
                });

    }

    /**
     * Makes the dialog non-cancelable by back press or outside touch, so it stays up until the
     * caller passes it to stopAnimLoading.
     */
    public static void startAnimLoading(ProgressDialog dialog) {
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void stopAnimLoading(ProgressDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Formats with the default locale's SimpleDateFormat as a four-digit year, two-digit month and
     * two-digit day joined by hyphens.
     */
    public static String toDaysDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Dismisses any tracked dialog first so the static field only ever points at the one being
     * shown.
     */
    public static void startLiteAnimDialog(AppCompatActivity context) {

        UtilityLoaders.stopLiteAnimDialog();

        AlertDialog.Builder builderR = new AlertDialog.Builder(context, R.style.MyDialog);
        alertDialog = builderR.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background leaves only the layout's own content visible around the
        // loader.
        Drawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        alertDialog.getWindow().setBackgroundDrawable(colorDrawable);
        alertDialog.setContentView(R.layout.lite_loading_dialog_view);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        // Showing a dialog on a finishing activity fails with a bad window token, so the dialog is
        // built but not shown then.
        if (!context.isFinishing())
            alertDialog.show();
    }

    /**
     * Safe to call when nothing is showing; dismiss can throw when the window is already gone, so
     * errors are reported and swallowed.
     */
    public static void stopLiteAnimDialog() {
        try {
            if (alertDialog != null) {
                alertDialog.dismiss();
                alertDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Requires the indicator view set through avLoadingIndicatorView, otherwise this throws a
     * NullPointerException.
     */
    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }


    /**
     * Hides the inline indicator first, then shows a non-cancelable notice greeting the logged-in
     * user by name. It is stored in internetDialog so removeInternetDialog can clear it.
     */
    public void continueLater() {
        stopAnimLoading();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle("COVID-19")
                .setMessage("Dear " + preferenceHelper.getLoginName() + ",\n" +
                        "\n" +
                        "Please be notified that Northwind Travel operations, is temporarily shutdown as we increase our support for the fight against the COVID-19 virus. \n" +
                        "\n" +
                        "We will reopen as soon as the situation improves. \n" +
                        "\n" +
                        "Thank you for your trust and continued patronage. \n" +
                        "\n" +
                        "We remain committed to service excellence.")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishes the activity first, then clears the dialog reference so it
                        // isn't left pointing at a closed window.
                        activity.finish();
                        removeInternetDialog();
                    }
                });
        internetDialog = builder.create();
        internetDialog.show();
    }


    /**
     * Acts only when a dialog is actually showing; the flag and field are reset here and nowhere
     * else.
     */
    public void removeInternetDialog() {
        if (internetDialog != null && internetDialog.isShowing()) {
            internetDialog.dismiss();
            isNetDialogShowing = false;
            internetDialog = null;
        }
    }

    /**
     * Marks the flag before building, then offers general settings, Wi-Fi settings or leaving the
     * screen. Each button clears the dialog reference so a later call starts fresh.
     */
    public void showInternetDialog() {
        isNetDialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle(activity.getString(R.string.dialog_no_internet))
                .setMessage(activity.getString(R.string.dialog_no_inter_message))
                .setPositiveButton(activity.getString(R.string.dialog_enable_3g), (dialog, id) -> {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    activity.startActivity(intent);
                    removeInternetDialog();
                })
                .setNeutralButton(activity.getString(R.string.dialog_enable_wifi), (dialog, id) -> {
                    activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    removeInternetDialog();
                })
                .setNegativeButton(activity.getString(R.string.dialog_exit), (dialog, id) -> {
                    removeInternetDialog();
                    activity.finish();
                });
        internetDialog = builder.create();
        internetDialog.show();
    }

    /**
     * Matches vehicle type strings exactly; anything not listed, including other Hiace names,
     * falls back to the Hiace image. A null type makes the string switch throw.
     */
    public static int getLITEVehicleImage(String vehicleType) {
        switch (vehicleType) {
            case "Toyota (Sienna)":
            case "Sienna":
                return R.mipmap.bus_sienna;

            case "JET (Jet Mover)":
            case "Jet Mover":
                return R.mipmap.jet_mover;

            case "JET (Jet Prime)":
            case "Prime":
                return R.mipmap.bus_jet_prime;

            case "Mercedes (Sprinter)":
            case "Sprinter":
                return R.mipmap.bus_mercedes;

            case "JET (Jet Prime XL)":
                return R.mipmap.bus_jet_prime;

        }

        return R.mipmap.bus_hiace;
    }

    /**
     * Unlike getLITEVehicleImage, the fallback here is the Jet Mover image. "Toyota (Hiace X) "
     * with a trailing space is a separate label from "Toyota (Hiace X)"; both map to the Hiace
     * image.
     */
    public static int getVehicleImage(String vehicleType) {
        switch (vehicleType) {

            case "Hiace":
            case "Toyota (Hiace)":
            case "Toyota (Hiace X)":
                return R.mipmap.bus_hiace;

            case "Sienna":
            case "Toyota (Sienna)":
                return R.mipmap.bus_sienna;

            case "Toyota (Sienna (Lite))":
                return R.drawable.lite_sienna;

            case "Sprinter":
            case "Mercedes (Sprinter)":
                return R.mipmap.bus_mercedes;

            case "Prime":
            case "JET (Jet Prime XL)":
            case "JET (Jet Prime)":
                return R.mipmap.bus_jet_prime;

            case "Toyota (Premium)":
                return R.drawable.toyota_hiace_2020;

            case "Toyota (Hiace X) ":
                return R.mipmap.bus_hiace;
        }

        return R.mipmap.jet_mover;
    }

    /**
     * Strips the naira and cedi signs and commas, so "₦1,250.00" and "GH₵1,250.00" become
     * "1250.00". Spaces and other symbols are kept.
     */
    public static String unformatAmount(String amount){
        // replaceAll takes regular expressions, but none of these three literals holds a
        // metacharacter, so each is removed as plain text.
        return amount.replaceAll("₦", "").replaceAll("GH₵", "").replaceAll(",", "");
    }

    /**
     * Each run of digits is regrouped on its own with the default locale. For example "12500
     * seats" becomes "12,500 seats" and "007" becomes "7". The digits after a decimal point are
     * kept as they are, so "1234.05" becomes "1,234.05".
     */
    public static String formatNumbers(String input) {
        // The lookbehind keeps a match from starting after a digit or a dot, so each run is taken
        // whole and fraction digits are never regrouped.
        Pattern p = Pattern.compile("(?<![.\\d])\\d+");
        Matcher m = p.matcher(input);

        NumberFormat format = NumberFormat.getInstance();

        StringBuffer result = new StringBuffer();

        while(m.find())
            m.appendReplacement(result, format.format(Double.parseDouble(m.group())));

        m.appendTail(result);

        return result.toString();
    }

    public String getCurrentFragmentTag() {
        return currentFragmentTag;
    }

    public void setCurrentFragmentTag(String currentFragmentTag) {
        this.currentFragmentTag = currentFragmentTag;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    /**
     * setCustomAnimations only affects operations added after it, so the add uses fades and the
     * replace uses the slide set. The current fragment and tag are recorded before commit. The tag
     * lookup sees the manager's state before this transaction is committed: with no fragment under
     * that tag the new one replaces the container and a back-stack entry is added; otherwise the
     * existing fragment is put back with no new entry.
     */
    public void loadFragment(AppCompatActivity activityContext, Fragment fragment, String tag) {

        final FragmentTransaction fragmentTransaction = activityContext.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.add(R.id.lite_frame_layout, fragment, tag);

        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,
                R.anim.exit_to_left, R.anim.enter_from_left,
                R.anim.exit_to_right);

        setCurrentFragment(fragment);
        setCurrentFragmentTag(tag);

        Fragment existingFragment = activityContext.getSupportFragmentManager().findFragmentByTag(tag);

        if (existingFragment == null) {
            fragmentTransaction.replace(R.id.lite_frame_layout, fragment, tag);
            fragmentTransaction.addToBackStack(null);
        } else {
            fragmentTransaction.replace(R.id.lite_frame_layout, existingFragment, tag);
        }

        fragmentTransaction.commit();
    }


    /**
     * Arguments are set before the transaction so the fragment has them when it is created. The
     * tag and back-stack name both come from elseFragment's simple class name, so a later
     * findFragmentByTag or popBackStack by that name finds it.
     */
    public void toFragment(AppCompatActivity context, BaseFragment fragment, Class elseFragment, Bundle bundle) {

        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,
                R.anim.exit_to_left, R.anim.enter_from_left,
                R.anim.exit_to_right);

        fragmentTransaction.replace(R.id.lite_frame_layout, fragment, elseFragment.getSimpleName());
        fragmentTransaction.addToBackStack(elseFragment.getSimpleName());
        fragmentTransaction.commit();

    }

    /**
     * Uses the fragment's own class name as its tag and adds no back-stack entry, so back does not
     * return to the previous fragment in that container.
     */
    public void toFragment(AppCompatActivity context, BaseFragment fragment, Bundle bundle, int layoutId) {

        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,
                R.anim.exit_to_left, R.anim.enter_from_left,
                R.anim.exit_to_right);

        fragmentTransaction.replace(layoutId, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.commit();

    }

    /**
     * Same as the Class-tagged overload, but into the given container and with the zoom animation
     * set instead of the slide set.
     */
    public void toFragment(AppCompatActivity context, BaseFragment fragment, Class elseFragment, Bundle bundle, int layoutId) {

        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter,
                R.anim.zoom_in, R.anim.pop_zoom_in,
                R.anim.pop_enter);

        fragmentTransaction.replace(layoutId, fragment, elseFragment.getSimpleName());
        fragmentTransaction.addToBackStack(elseFragment.getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Same replace and back-stack naming, but with no custom animations, so the default transition
     * is used.
     */
    public void toFragmentWithOutAnimation(AppCompatActivity context, BaseFragment fragment, Class elseFragment, Bundle bundle, int layoutId) {

        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(layoutId, fragment, elseFragment.getSimpleName());
        fragmentTransaction.addToBackStack(elseFragment.getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Leaves the fragment's arguments untouched, for callers that have already set them or need
     * none.
     */
    public void toFragment(AppCompatActivity context, BaseFragment fragment, Class elseFragment, int layoutId) {
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter,
                R.anim.zoom_in, R.anim.pop_zoom_in,
                R.anim.pop_enter);

        fragmentTransaction.replace(layoutId, fragment, elseFragment.getSimpleName());
        fragmentTransaction.addToBackStack(elseFragment.getSimpleName());
        fragmentTransaction.commit();
    }


    /**
     * Always targets lite_frame_layout with the slide animations and no bundle.
     */
    public void toFragment(AppCompatActivity context, BaseFragment fragment, Class elseFragment) {
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,
                R.anim.exit_to_left, R.anim.enter_from_left,
                R.anim.exit_to_right);

        fragmentTransaction.replace(R.id.lite_frame_layout, fragment, elseFragment.getSimpleName());
        fragmentTransaction.addToBackStack(elseFragment.getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Does nothing when the calendar write permission is already granted; otherwise both branches
     * request it, and the rationale branch shows a toast first.
     */
    public void notifyForPermissions(AppCompatActivity activityContext) {

        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(activityContext, Manifest.permission.WRITE_CALENDAR)) {

                //  To help the user understand what we use this service for, and then prompt them
                Toast.makeText(activityContext, "Please provide access to use this app!", Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(activityContext,
                        new String[]{Manifest.permission.WRITE_CALENDAR},
                        MY_PERMISSIONS_REQUEST_WRITE_CALENDAR);

            } else {
                ActivityCompat.requestPermissions(activityContext,
                        new String[]{Manifest.permission.WRITE_CALENDAR},
                        MY_PERMISSIONS_REQUEST_WRITE_CALENDAR);
            }
        }
    }

    /**
     * Dismisses the tracked dialog before replacing the reference. The OK button goes to onClick,
     * which dismisses whatever the static field points at then. The dialog is shown only while the
     * activity is neither finishing nor destroyed, and any failure is reported rather than thrown.
     */
    public void genericDialog(AppCompatActivity activityContext, String header, String body) {
        try {

            if (alertDialog != null) {
                alertDialog.dismiss();
            }

            View deleteMediaViewGroup = LayoutInflater.from(activityContext).inflate(R.layout.lite_generic_dialog_ui, null);
            ((RobotoTextView) deleteMediaViewGroup.findViewById(R.id.lite_generic_dialog_toolbar_text)).setText(header);
            ((RobotoTextView) deleteMediaViewGroup.findViewById(R.id.lite_generic_dialog_text_one)).setText(body);
            deleteMediaViewGroup.findViewById(R.id.lite_generic_dialog_text_ok_button).setOnClickListener(this);
            AlertDialog.Builder builder = AppUtils.showDialoger(activityContext, deleteMediaViewGroup);

            alertDialog = builder.create();

            if (!activityContext.isFinishing() && !activityContext.isDestroyed()) {
                alertDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Network-level errors show their own message in a dialog; any other error is read as a
     * Retrofit error whose body holds a list of messages, the first of which is shown. If reading
     * or parsing fails, the catch shows a Warning dialog with the error message followed by
     * devMsg.
     */
    public void errorDialogParsing(Throwable throwable, AppCompatActivity context, String devMsg) {

        try {

            RetrofitException httpException = throwable instanceof RetrofitException ? (RetrofitException) throwable : null;

            if (throwable instanceof SocketTimeoutException) {
                genericDialog(context, throwable.getMessage(), " The connection timed out, that's all we know");
            } else if (throwable instanceof SSLException) {
                genericDialog(context, "Warning", throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
                genericDialog(context, "Warning", throwable.getMessage());
            } else if (throwable instanceof SocketException) {
                genericDialog(context, "Warning", throwable.getMessage());
            } else if (throwable instanceof NumberFormatException) {
                genericDialog(context, "Warning", throwable.getMessage());
            } else {

                // OkHttp's response body can be read only once, so this string is the only copy of
                // the error body.
                String errorBody = httpException.getResponse().errorBody().string();
                LiteErrorModel errorModel = gson.fromJson(errorBody, LiteErrorModel.class);
                AppUtils.showToast(String.valueOf(httpException.getCode()) + errorModel.getError().get(0) + " \n\n" + devMsg, context);
                genericDialog(context, "Error Response", errorModel.getError().get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            genericDialog(context, "Warning", throwable.getMessage() + " \n\n" + devMsg);
        }
    }

    /**
     * Toast-based version of errorDialogParsing. Errors that aren't Retrofit errors, or that carry
     * no response, get a generic toast instead of body parsing. A failure while parsing still ends
     * in the Warning dialog, not a toast.
     */
    public void errorToastParsing(Throwable throwable, AppCompatActivity context, String devMsg) {

        try {

            RetrofitException httpException = throwable instanceof RetrofitException ? (RetrofitException) throwable : null;

            if (throwable instanceof SocketTimeoutException) {
                AppUtils.showToast(throwable.getMessage() + " The connection timed out, that's all we know", context);
            } else if (throwable instanceof SSLException) {
                AppUtils.showToast(throwable.getMessage(), context);
            } else if (throwable instanceof UnknownHostException) {
                AppUtils.showToast(throwable.getMessage(), context);
            } else if (throwable instanceof SocketException) {
                AppUtils.showToast(throwable.getMessage(), context);
            } else if (throwable instanceof NumberFormatException) {
                AppUtils.showToast(throwable.getMessage(), context);
            } else if (httpException == null || httpException.getResponse() == null) {
                AppUtils.showToast(throwable.getMessage() + " An error occurred", context);
            } else {

                String errorBody = httpException.getResponse().errorBody().string();
                LiteErrorModel errorModel = gson.fromJson(errorBody, LiteErrorModel.class);
                AppUtils.showToast(String.valueOf(httpException.getCode()) + errorModel.getError().get(0) + " \n\n" + devMsg, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            genericDialog(context, "Warning", throwable.getMessage() + " \n\n" + devMsg);
        }

    }

    /**
     * Pads 1 to 9 to two digits; anything else, including 0 and negatives, is returned as is, so 7
     * gives "07" and 0 gives "0".
     */
    public static String stringifyDate(int day) {
        switch (day) {
            case 1:
                return "01";

            case 2:
                return "02";

            case 3:
                return "03";

            case 4:
                return "04";

            case 5:
                return "05";

            case 6:
                return "06";

            case 7:
                return "07";

            case 8:
                return "08";

            case 9:
                return "09";

            default:
                return String.valueOf(day);
        }
    }

    /**
     * Swaps the two sides around " ==> ", for example "Lagos ==> Abuja" gives "Abuja ==> Lagos".
     * Parts after the second are dropped, and input without the separator throws on pairs[1],
     * which is caught, reported, and gives an empty string.
     */
    public static String switchBetweenNames(String betweenNames) {
        try {
            String[] pairs = betweenNames.split(" ==> ");

            String first = pairs[0];
            String second = pairs[1];

            Log.e(TAG, "switches: " + second + " ==> " + first);

            return (second + " ==> " + first);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            FirebaseCrashlytics.getInstance().log(TAG + " Unable to switch betweenNames " + betweenNames);
        }

        return "";
    }

    /**
     * Strings at or above the limit are cut to counter - 3 characters plus "...", so the result
     * has exactly counter characters: ("Lagos Terminal", 8) gives "Lagos...", and a string exactly
     * counter long is cut too. A counter below 3 makes substring throw.
     */
    public static String ellipsis(String text, int counter) {
        return text.length() >= counter ? (text.substring(0, counter - 3) + "...") : text;
    }

    /**
     * Arguments go on before show so the sheet has them when it is created.
     */
    public void showBottomSheetFragment(BottomSheetDialogFragment fragment, String tag, Bundle bundle) {
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), tag);
    }

    public void showTargetBottomSheetFragment(BottomSheetDialogFragment fragment, BaseFragment baseFragment, String tag, Bundle bundle, int requestCode) {
        fragment.setTargetFragment(baseFragment, requestCode);
        fragment.setArguments(bundle);
        // A target must live in the same FragmentManager (DashBoard is a child of the home group).
        fragment.showNow(baseFragment.getParentFragmentManager(), tag);
    }

    /**
     * The request code travels in the arguments under "request_code" for the sheet to read back;
     * the bundle must not be null.
     */
    public void showBottomSheetFragment(BottomSheetDialogFragment fragment, String tag, Bundle bundle, int requestCode) {
        bundle.putInt("request_code", requestCode);
        fragment.setArguments(bundle);
        fragment.showNow(activity.getSupportFragmentManager(), tag);
    }


    /**
     * The "#,##0.00" pattern groups by threes and always shows two decimals, so 1234 with "₦"
     * gives "₦1,234.00". Separators come from the default locale.
     */
    public static String getFormattedAmt(BigInteger amount, String currencySym) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        return currencySym + decimalFormat.format(amount);
    }

    public static String getFormattedAmt(BigDecimal amount, String currencySym) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        return currencySym + decimalFormat.format(amount);
    }

    public static String getFormattedAmt(int amount, String currencySym) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        return currencySym + decimalFormat.format(amount);
    }

    /**
     * DecimalFormat rounds half-even at the second decimal, so values that sit exactly halfway
     * round to the even cent.
     */
    public static String getFormattedAmt(float amount, String currencySym) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        return currencySym + decimalFormat.format(amount);
    }

    public static String getFormattedAmt(double amount, String currencySym) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        return currencySym + decimalFormat.format(amount);
    }

    /**
     * "##,##0.00" still groups by threes, since the grouping size is the gap after the last comma.
     * A string that isn't a number is reported and returned unformatted after the symbol, so "abc"
     * with "₦" gives "₦abc".
     */
    public static String getFormattedAmt(String amount, String currencySym) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("##,##0.00");
            return currencySym + decimalFormat.format(Double.parseDouble(amount));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return currencySym + amount;
    }

    /**
     * Only counts above 1 take the plural, so 0 and negatives read as "0 Seat Available".
     */
    public static String setUpSeatsAvailable(int seatsLeft) {
        if (seatsLeft > 1) {
            return String.format("%s Seats Available", seatsLeft);
        } else {
            return String.format("%s Seat Available", seatsLeft);
        }
    }

    /**
     * Same rule as setUpSeatsAvailable: 2 gives "2 Travelers", while 1, 0 or negatives use the
     * singular.
     */
    public static String setUpTravellers(int numberOfTravellers) {
        if (numberOfTravellers > 1) {
            return String.format("%s Travelers", numberOfTravellers);
        } else {
            return String.format("%s Traveler", numberOfTravellers);
        }
    }

    /**
     * Any code other than 0 or 1 gives an empty string.
     */
    public static String resolveGender(int gender) {
        switch (gender) {
            case 0:
                return "Male";
            case 1:
                return "Female";
        }

        return "";
    }

    /**
     * Parses inputDate with the given pattern and returns the resulting Date's default toString;
     * if parsing fails, the input is returned unchanged.
     */
    public static String formatDate(String outputFormat, String inputDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(outputFormat);
            Date dateObj = sdf.parse(inputDate);
            return dateObj.toString();

        } catch (ParseException e) {
            e.printStackTrace();
            return inputDate;
        }
    }

    /**
     * Checks only for null or empty; a value of spaces passes.
     */
    public boolean isPassengerValidated(String inputFirstName, String inputLastName, String inputAge,
                                        String inputGender) {
        return inputFirstName != null && !inputFirstName.isEmpty()
                && inputLastName != null && !inputLastName.isEmpty() &&
                inputAge != null && !inputAge.isEmpty()
                && inputGender != null && !inputGender.isEmpty();
    }

    public boolean isPassengerValidated(String inputFirstName, String inputLastName, String inputGender) {
        return inputFirstName != null && !inputFirstName.isEmpty()
                && inputLastName != null && !inputLastName.isEmpty() &&
                inputGender != null && !inputGender.isEmpty();

    }

    /**
     * Returns the current clock time in twelve-hour form with an AM/PM marker, such as "03:07 PM".
     */
    public static String getRemainingTime() {
        Calendar calendar = Calendar.getInstance();
        return (String) DateFormat.format("hh:mm aaa", calendar.getTime());
    }

    /**
     * Expects Sunday as 0, so a Calendar.DAY_OF_WEEK value (Sunday is 1) needs one subtracted
     * first. Out-of-range input gives an empty string.
     */
    public static String prepareDay(int weekDay) {
        switch (weekDay) {
            case 0:
                return "Sunday";
            case 1:
                return "Monday";
            case 2:
                return "Tuesday";
            case 3:
                return "Wednesday";
            case 4:
                return "Thursday";
            case 5:
                return "Friday";
            case 6:
                return "Saturday";
            default:
                return "";
        }
    }

    /**
     * Zero-based like Calendar.MONTH, so 0 is January and 11 December; other values give an empty
     * string.
     */
    public static String prepareMonth(int month) {
        switch (month) {
            case 0:
                return "January";
            case 1:
                return "February";
            case 2:
                return "March";
            case 3:
                return "April";
            case 4:
                return "May";
            case 5:
                return "June";
            case 6:
                return "July";
            case 7:
                return "August";
            case 8:
                return "September";
            case 9:
                return "October";
            case 10:
                return "November";
            case 11:
                return "December";
        }

        return "";
    }

    public static boolean eMailMatches(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    public static String getUserCountry(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                return simCountry.toLowerCase(Locale.US);
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return networkCountry.toLowerCase(Locale.US);
                }
            }
        } catch (Exception ignored) {
        }
        return "ng";
    }

    /**
     * After dispose the composite stays closed, so a later checkPaymentGatewayStatus on this
     * instance has its subscription disposed as soon as it is added.
     */
    public void clearDisposables() {
        compositeDisposable.clear();
        compositeDisposable.dispose();
    }

    @Override
    public void onClick(View v) {
        // Only the generic dialog's OK button is handled; it dismisses the dialog the static field
        // points at when clicked.
        switch (v.getId()) {
            case R.id.lite_generic_dialog_text_ok_button:
                alertDialog.dismiss();
                break;

        }
    }

    //generic delay method for calling runnable
    public static void doAt(Long delay, Runnable runnable) {
        // A no-argument Handler binds to the calling thread's Looper, so this must be called on a
        // Looper thread, usually the main thread, where the runnable then runs.
        Handler handler = new Handler();
        handler.postDelayed(runnable, delay);

    }

    //generic countdown method for calling runnable
    public static void doAt2(Long seconds, Runnable runnable) {
        // CountDownTimer reads the value as milliseconds; with the tick interval equal to the
        // total, onFinish runs the runnable once after that delay.
        new CountDownTimer(seconds, seconds) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                runnable.run();
            }

        }.start();
    }

    /**
     * Always targets R.id.frame, unlike the toFragment helpers that use lite_frame_layout, and
     * names the back-stack entry after the fragment's class.
     */
    public static void pushFragment(FragmentActivity context, BaseFragment fragment) {
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,
                R.anim.exit_to_left, R.anim.enter_from_left,
                R.anim.exit_to_right);

        fragmentTransaction.replace(R.id.frame, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    public static void pushFragment(FragmentActivity context, BaseFragment fragment, int layoutId) {
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,
                R.anim.exit_to_left, R.anim.enter_from_left,
                R.anim.exit_to_right);

        fragmentTransaction.replace(layoutId, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Walks the back stack from the top down to index 1, popping each entry by name including
     * itself, so the first entry stays. With four entries, the ones at indices 3, 2 and 1 are
     * popped.
     */
    public static void backToDashBoard(AppCompatActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        for (int i = fm.getBackStackEntryCount() - 1; i > 0; i--) {
            fm.popBackStack(fm.getBackStackEntryAt(i).getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * A logged-in user gets the task run at once. Otherwise a login prompt appears where button
     * code 2 opens the login screen, code 3 closes the prompt, and other codes do nothing.
     */
    public static void requireLogin(AppCompatActivity context, Task task) {

        if (PreferenceHelper.getInstance(context).getIsUserLoggedIn()) {
            task.perform();
        } else {
            MobilityDialog.Companion.showModal(context, "", "You have to log in to go there!", "",
                    "Log In", "Not Now", false, (dialog, which) -> {
                        switch (which) {
                            case 2:
                                StartActivity.launch(context, StartActivity.Type.login);
                                break;
                            case 3:
                                dialog.dismiss();
                                break;
                        }
                    });
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flag 0 hides the keyboard even when it was opened explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Sets only the title and message; the caller adds buttons and shows the dialog.
     */
    public static AlertDialog.Builder genericThreeButtonDialog(AppCompatActivity activity, String title,
                                                               String msg) {

        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg);
    }

}
