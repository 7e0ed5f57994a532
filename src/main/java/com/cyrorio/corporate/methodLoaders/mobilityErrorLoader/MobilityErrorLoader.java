/*
 * Turns failures from network calls into messages for the user. Known socket, TLS, host-lookup and
 * number-format exceptions become a red toast showing their message. Retrofit HTTP errors have
 * their error body parsed with the shared Gson instance and shown as code and description.
 * Whenever that handling itself throws, the failure is reported to Crashlytics and genericDialog
 * shows a one-button warning dialog instead. The dialog is kept in a static field, so each new
 * warning dismisses the previous one before it is shown.
 */
package com.cyrorio.corporate.methodLoaders.mobilityErrorLoader;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.animations.bounceAnimation.BounceView;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.liteModels.errorModel.LiteErrorModel;
import com.cyrorio.corporate.retrofit.exceptions.RetrofitException;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import okhttp3.ResponseBody;

public class MobilityErrorLoader {
    private static final String TAG = MobilityErrorLoader.class.getSimpleName();
    /**
     * Last dialog built by genericDialog, shared by every call and every instance. It lets the
     * next call dismiss an open warning, and it lets the Okay button close whichever dialog is
     * current.
     */
    private static AlertDialog alertDialog;
    /**
     * One Gson instance, reused to parse error bodies in both parsing methods.
     */
    private static Gson gson = new GsonBuilder().create();

    /**
     * Builds a one-button dialog from the three-button layout. The title and bold body text are
     * filled in, the first button is relabelled Okay and closes the dialog, and the other two
     * buttons are hidden.
     */
    private static void genericDialog(final AppCompatActivity appCompatActivity, String dialogTitle,
                                      String dialogBodyText) {
        try {
            if (alertDialog != null) {
                // Closing the earlier dialog first keeps at most one warning from this class on
                // screen.
                alertDialog.dismiss();
            }

            View view = appCompatActivity.getLayoutInflater().inflate(R.layout.three_button_dialog_layout, null);
            AppCompatTextView dialogTitleTv = view.findViewById(R.id.three_button_dialog_title);
            RobotoTextView dialogTextView = view.findViewById(R.id.three_button_dialog_text_view);
            AppCompatButton firstButton = view.findViewById(R.id.three_button_dialog_first_button);
            AppCompatButton secondButton = view.findViewById(R.id.three_button_dialog_second_button);
            AppCompatButton thirdButton = view.findViewById(R.id.three_button_dialog_third_button);
            dialogTitleTv.setText(dialogTitle);
            dialogTextView.setTypeface(Typeface.DEFAULT_BOLD);
            dialogTextView.setText(dialogBodyText);
            firstButton.setOnClickListener(v -> {
                Log.e(TAG, "firstButton clicked");
                alertDialog.dismiss();
            });
            firstButton.setText("Okay");
            secondButton.setVisibility(View.GONE);
            thirdButton.setVisibility(View.GONE);

            // The theme wrapper gives the dialog the blur-background style without changing the
            // activity's own theme.
            alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(appCompatActivity,
                    R.style.Theme_BlurBackground))
                    .setView(view).create();
            // The dialog is built and stored before this check, but it is shown only while the
            // activity is alive, because a window cannot be shown on a finishing or destroyed
            // activity.
            if (appCompatActivity.isFinishing() || appCompatActivity.isDestroyed()) {
                return;
            }
            BounceView.addAnimTo(alertDialog);
            alertDialog.show();
        } catch (Exception e) {
            // Any failure while inflating or showing is logged and sent to Crashlytics rather than
            // passed to the caller.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Static entry point that shows one red toast per failure. dialogTitle is used only if
     * handling fails, where it is appended to the body of the warning dialog.
     */
    public static void mobilityErrorDialogParsing(Throwable throwable, AppCompatActivity appCompatActivity,
                                                  String dialogTitle) {
        try {

            if (throwable instanceof SocketTimeoutException) {
                // Timeouts get fixed text; the other recognised exception types show their own
                // message.
                ToastUtils.showToast(" The connection timed out, that's all we know", appCompatActivity, R.color.mobility_red_color);
            } else if (throwable instanceof SSLException) {
                ToastUtils.showToast(throwable.getMessage(), appCompatActivity, R.color.mobility_red_color);
            } else if (throwable instanceof UnknownHostException) {
                ToastUtils.showToast(throwable.getMessage(), appCompatActivity, R.color.mobility_red_color);
            } else if (throwable instanceof SocketException) {
                ToastUtils.showToast(throwable.getMessage(), appCompatActivity, R.color.mobility_red_color);
            } else if (throwable instanceof NumberFormatException) {
                ToastUtils.showToast(throwable.getMessage(), appCompatActivity, R.color.mobility_red_color);
            } else {
                // A throwable that is not a RetrofitException fails this cast and ends in the
                // warning dialog.
                RetrofitException retrofitException = (RetrofitException) throwable;
                // The error body of the wrapped HTTP response holds the server's JSON. string()
                // reads it fully, so it can be read only once here.
                ResponseBody responseBody = retrofitException.getResponse().errorBody();
                String response = responseBody.string();

                BaseResponseModel baseResponseModel = gson.fromJson(response, BaseResponseModel.class);
                // Code "400" with description "Invalid trip" shows "400 Invalid trip". A null code
                // shows the description alone, and a null description becomes the text "null"
                // through String.valueOf.
                if (baseResponseModel.getCode() == null) {
                    ToastUtils.showToast(String.valueOf(baseResponseModel.getShortDescription()), appCompatActivity, R.color.mobility_red_color);
                } else {
                    ToastUtils.showToast(String.valueOf(baseResponseModel.getCode() + " " + baseResponseModel.getShortDescription()), appCompatActivity, R.color.mobility_red_color);
                }
            }
        } catch (Exception e) {
            // Also reached when the error body is null or the JSON doesn't parse. For example, a
            // plain IOException with message "reset" and title "Booking" gives a dialog reading
            // "reset", a blank line, then "Booking".
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            genericDialog(appCompatActivity, "Warning",
                    throwable.getMessage() + " \n\n" + dialogTitle);
        }
    }

    /**
     * Instance counterpart that shows plain toasts through AppUtils and parses Retrofit error
     * bodies as LiteErrorModel. Unlike mobilityErrorDialogParsing, it gives throwables that are
     * not RetrofitException their own branch, so the cast below cannot fail.
     */
    public void errorToastParsing(Throwable throwable, AppCompatActivity appCompatActivity, String title) {
        try {

            if (throwable instanceof SocketTimeoutException) {
                // Here the timeout text is prefixed with the exception's own message.
                AppUtils.showToast(throwable.getMessage()
                        + " The connection timed out, that's all we know", appCompatActivity);
            } else if (throwable instanceof SSLException) {
                AppUtils.showToast(throwable.getMessage()
                        , appCompatActivity);
            } else if (throwable instanceof UnknownHostException) {
                AppUtils.showToast(throwable.getMessage()
                        , appCompatActivity);
            } else if (throwable instanceof SocketException) {
                AppUtils.showToast(throwable.getMessage()
                        , appCompatActivity);
            } else if (throwable instanceof NumberFormatException) {
                AppUtils.showToast(throwable.getMessage()
                        , appCompatActivity);
            } else if (!(throwable instanceof RetrofitException)) {
                // Any other throwable that is not a RetrofitException gets this generic toast.
                AppUtils.showToast(throwable.getMessage()
                        + " An error occurred", appCompatActivity);
            } else {
                RetrofitException retrofitException = (RetrofitException) throwable;
                ResponseBody responseBody = retrofitException.getResponse().errorBody();
                String response = responseBody.string();

                LiteErrorModel errorModel = gson.fromJson(response, LiteErrorModel.class);
                // The HTTP code and the first error string are joined with no separator, then a
                // blank line and the title. For example, 422 with "Email taken" gives "422Email
                // taken", a blank line, then the title.
                AppUtils.showToast(String.valueOf(retrofitException.getCode())
                        + errorModel.getError().get(0) + " \n\n" + title, appCompatActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when the body is null or unreadable, the JSON doesn't parse, or the error
            // list is null or empty, since get(0) then throws.
            FirebaseCrashlytics.getInstance().recordException(e);
            genericDialog(appCompatActivity, "Warning",
                    throwable.getMessage() + " \n\n" + title);
        }
    }
}
