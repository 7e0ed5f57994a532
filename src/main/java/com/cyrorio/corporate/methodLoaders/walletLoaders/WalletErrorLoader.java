/*
 * Turns a failed wallet network call into feedback for the user. Known network exceptions and
 * NumberFormatException become a red toast showing their message. Any other error is treated as a
 * Retrofit failure: its error body is parsed with the shared Gson instance into BaseWalletModel,
 * and the first error is shown. walletErrorDialogParsing also opens a modal with that error, while
 * errorToastParsing only toasts it. Both fall back to genericDialog when the handling itself
 * throws, and the dialog's listener sends the user to DashboardActivity.
 */
package com.cyrorio.corporate.methodLoaders.walletLoaders;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.models.walletModel.BaseWalletModel;
import com.cyrorio.corporate.retrofit.exceptions.RetrofitException;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import okhttp3.ResponseBody;

public class WalletErrorLoader {
    private static final String TAG = "WalletErrorLoader";
    /**
     * Built once and reused by both parsers; it keeps no per-call state.
     */
    private static Gson gson = new GsonBuilder().create();
    private static AlertDialog alertDialog;


    /**
     * Shows a MobilityDialog modal with the given title and button text. The listener passed last
     * clears any open MobilityDialog, starts DashboardActivity and finishes the calling activity,
     * so acting on it leaves the current screen. Failures while showing the modal are printed and
     * sent to Crashlytics instead of propagating back into the error handlers that call this.
     */
    private static void genericDialog(final AppCompatActivity appCompatActivity, final String title, final String buttonText) {
        try {

            MobilityDialog.Companion.showModal(appCompatActivity,
                    title,
                    buttonText,
                    "Close",
                    null,
                    null,
                    false,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MobilityDialog.Companion.clearIfOpen();
                            Intent intent = new Intent(appCompatActivity, DashboardActivity.class);
                            appCompatActivity.startActivity(intent);
                            appCompatActivity.finish();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Picks feedback by the type of e, testing the specific exception classes first so only
     * leftover errors reach body parsing. mobileParam appears only in the fallback Warning dialog
     * text.
     */
    public static void walletErrorDialogParsing(Throwable e, AppCompatActivity appCompatActivity, String mobileParam) {
        try {
            RetrofitException retrofitException = e instanceof RetrofitException ? (RetrofitException) e : null;
            if (e instanceof SocketTimeoutException) {
                ToastUtils.showToast(" The connection timed out, that's all we know", appCompatActivity, R.color.mobility_red_color);
            } else if (e instanceof SSLException) {
                ToastUtils.showToast(e.getMessage(), appCompatActivity, R.color.mobility_red_color);
            } else if (e instanceof UnknownHostException) {
                ToastUtils.showToast(e.getMessage(), appCompatActivity, R.color.mobility_red_color);
            } else if (e instanceof SocketException) {
                ToastUtils.showToast(e.getMessage(), appCompatActivity, R.color.mobility_red_color);
            } else if (e instanceof NumberFormatException) {
                ToastUtils.showToast(e.getMessage(), appCompatActivity, R.color.mobility_red_color);
            } else {
                // The error body is read to a string once and then parsed; the first entry of its
                // errors list feeds both the toast and the dialog. Any exception raised here, for
                // example when e is not a RetrofitException, the body is missing or the errors
                // list is empty, drops to the catch below.
                ResponseBody errorBody = retrofitException.getResponse().errorBody();
                final String errorResult = errorBody.string();
                BaseWalletModel baseWalletModel = gson.fromJson(errorResult, BaseWalletModel.class);
                ToastUtils.showToast(String.valueOf(baseWalletModel.getErrors().get(0)), appCompatActivity, R.color.mobility_red_color);
                genericDialog(appCompatActivity, "Error Response", String.valueOf(baseWalletModel.getErrors().get(0)));
            }
        } catch (Exception exceptionCatched) {
            exceptionCatched.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(exceptionCatched);
            // Joins the original throwable's message and mobileParam with a blank line; for
            // example, message "HTTP 500" and mobileParam "X" give "HTTP 500 \n\nX".
            genericDialog(appCompatActivity, "Warning", e.getMessage() + " \n\n" + mobileParam);
        }
    }




    /**
     * Uses the same dispatch as walletErrorDialogParsing, but every normal outcome is a toast. The
     * Warning dialog appears only when handling fails, and the timeout toast puts the exception
     * message in front of its text.
     */
    public static void errorToastParsing(Throwable e, AppCompatActivity appCompatActivity, String mobileParam) {
        try {
            RetrofitException retrofitException = e instanceof RetrofitException ? (RetrofitException) e : null;
            if (e instanceof SocketTimeoutException) {
                ToastUtils.showToast(e.getMessage() + " The connection timed out, that's all we know", appCompatActivity, R.color.mobility_red_color);
            } else if (e instanceof SSLException) {
                ToastUtils.showToast(e.getMessage(), appCompatActivity, R.color.mobility_red_color);
            } else if (e instanceof UnknownHostException) {
                ToastUtils.showToast(e.getMessage(), appCompatActivity, R.color.mobility_red_color);
            } else if (e instanceof SocketException) {
                ToastUtils.showToast(e.getMessage(), appCompatActivity, R.color.mobility_red_color);
            } else if (e instanceof NumberFormatException) {
                ToastUtils.showToast(e.getMessage(), appCompatActivity, R.color.mobility_red_color);
            } else if (retrofitException == null || retrofitException.getResponse() == null) {
                ToastUtils.showToast(e.getMessage(), appCompatActivity, R.color.mobility_red_color);
            } else {
                // Parses the body as in walletErrorDialogParsing; an empty errors list or a body
                // Gson cannot parse throws and ends in the Warning dialog.
                ResponseBody errorBody = retrofitException.getResponse().errorBody();
                final String errorResult = errorBody.string();
                BaseWalletModel baseWalletModel = gson.fromJson(errorResult, BaseWalletModel.class);
                ToastUtils.showToast(String.valueOf(baseWalletModel.getErrors().get(0)), appCompatActivity, R.color.mobility_red_color);
            }
        } catch (Exception exceptionCatched) {
            exceptionCatched.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(exceptionCatched);
            genericDialog(appCompatActivity, "Warning", e.getMessage() + " \n\n" + mobileParam);
        }
    }


}
