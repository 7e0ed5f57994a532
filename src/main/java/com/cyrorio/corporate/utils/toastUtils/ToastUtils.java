/*
 * Shows long toasts whose view is a centred white TextView on a rounded background of the chosen
 * colour. The three showToast overloads differ only in how they pick that colour: a colour
 * resource resolved against the context, holo green or red by a success flag, or dark grey. Each
 * passes the colour to show, which builds the view and shows the toast. showWalletErrorToast
 * reduces a wallet error to one message and shows it as a failure.
 */
package com.cyrorio.corporate.utils.toastUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.cyrorio.corporate.models.walletModel.WalletErrorResponse;

/**
 * Long toasts with white text on a coloured background: a colour resource, or green for success
 * and red for failure.
 */
public final class ToastUtils {

    /**
     * The class holds only static helpers and cannot be instantiated.
     */
    private ToastUtils() {
    }

    public static void showToast(String message, Context context, int colorRes) {
        show(message, context, ContextCompat.getColor(context, colorRes));
    }

    public static void showToast(String message, Context context, boolean isSuccess) {
        show(message, context, ContextCompat.getColor(context,
                isSuccess ? android.R.color.holo_green_dark : android.R.color.holo_red_dark));
    }

    public static void showToast(String message, Context context) {
        show(message, context, Color.DKGRAY);
    }

    /** Shows the wallet's first error message, or its description when it lists none. */
    public static void showWalletErrorToast(WalletErrorResponse error, Context context) {
        // The first error is used only when the list is non-null and non-empty. An empty list
        // counts as no errors, so the description is used instead.
        String message = error.getErrors() != null && !error.getErrors().isEmpty()
                ? error.getErrors().get(0) : error.getDescription();
        showToast(message, context, false);
    }

    /**
     * Toast.setView is deprecated on newer platforms, hence the suppression. The toast from
     * makeText supplies only the duration, because its stock view is replaced below.
     */
    @SuppressWarnings("deprecation")
    private static void show(String message, Context context, int color) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        TextView text = new TextView(context);
        // Converts 12dp to pixels at the screen density. At density 2.0, pad is 24 px, which gives
        // 24 px side padding, 12 px top and bottom padding and a 24 px corner radius.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        text.setPadding(pad, pad / 2, pad, pad / 2);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setText(message);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(pad);
        text.setBackground(background);
        toast.setView(text);
        toast.show();
    }
}
