/*
 * Shows the failure of a bills-server call to the user. ticketMannErrorDialogParsing sorts the
 * Throwable: a transport or non-Retrofit error gets only a red toast, while a Retrofit error has
 * its body parsed for a message that is shown both as a red toast and in a modal built by
 * genericDialog. The modal's single Close button clears the dialog, opens the dashboard and
 * finishes the current activity. Any failure while parsing falls back to a Warning modal instead.
 */
package com.cyrorio.corporate.methodLoaders.ticketMannLoaders.ticketMannErrorLoader;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.models.ticketMannModels.baseTicketMannModel.BaseTicketMannModel;
import com.cyrorio.corporate.models.ticketMannModels.ticketMannPayloadModel.TicketMannPayLoadModel;
import com.cyrorio.corporate.retrofit.exceptions.RetrofitException;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

/**
 * Bills-server counterpart of WalletErrorLoader: turns a failed bills call into a red toast and a
 * modal whose button leads back to the dashboard.
 */
public class TicketMannErrorLoader {

    /**
     * Exceptions thrown while building or showing the modal are sent to Crashlytics and not
     * rethrown, so callers never see a failure from here.
     */
    private static void genericDialog(final AppCompatActivity appCompatActivity, final String title, final String message) {
        try {
            MobilityDialog.Companion.showModal(appCompatActivity, title, message, "Close", null, null, false,
                    (dialog, which) -> {
                        MobilityDialog.Companion.clearIfOpen();
                        appCompatActivity.startActivity(new Intent(appCompatActivity, DashboardActivity.class));
                        appCompatActivity.finish();
                    });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * A bills error body carries its message in payload.errorRoot.error.message, else in
     * shortDescription; transport errors show their own message.
     */
    public static void ticketMannErrorDialogParsing(Throwable e, AppCompatActivity appCompatActivity, String mobileParam) {
        try {
            // Only a RetrofitException carries a response body to parse; anything else shows its
            // own message as a toast and stops without a dialog.
            if (e instanceof IOException || !(e instanceof RetrofitException)) {
                ToastUtils.showToast(e.getMessage(), appCompatActivity, R.color.mobility_red_color);
                return;
            }
            // string() consumes the OkHttp body, so it is read once and kept in errorResult; a
            // missing response or body throws and lands in the catch below.
            String errorResult = ((RetrofitException) e).getResponse().errorBody().string();
            BaseTicketMannModel<TicketMannPayLoadModel> model = new Gson().fromJson(errorResult,
                    new TypeToken<BaseTicketMannModel<TicketMannPayLoadModel>>() {}.getType());
            // The short description is the default, and a complete payload, errorRoot and error
            // chain overrides it: with both present the nested error message is shown, with
            // errorRoot absent the short description is shown.
            String message = model.getShortDescription();
            if (model.getPayLoad() != null && model.getPayLoad().getErrorRoot() != null
                    && model.getPayLoad().getErrorRoot().getError() != null) {
                message = model.getPayLoad().getErrorRoot().getError().getMessage();
            }
            ToastUtils.showToast(message, appCompatActivity, R.color.mobility_red_color);
            genericDialog(appCompatActivity, "Error Response", message);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            // Here e is still the original Throwable, not the parse failure, so the user sees the
            // call's own message followed by mobileParam after a blank line.
            genericDialog(appCompatActivity, "Warning", e.getMessage() + " \n\n" + mobileParam);
        }
    }
}
