package com.cyrorio.corporate.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cyrorio.corporate.R;

/**
 * The travellers dialog: opened with the current adult and child counts, each changed with - and +
 * (never below 0). Done hands the total, adults and children to the listener and closes the
 * dialog; it stays disabled while the total is 0.
 */
public class DialogUniversalInfoUtils {

    public interface OnTravellerSetListener {
        void onTravellerSet(DialogUniversalInfoUtils dialogUniversalInfoUtils, int total, int adults, int children);
    }

    private final Context context;
    private final OnTravellerSetListener listener;
    private int adults;
    private int children;
    private Dialog dialog;

    public DialogUniversalInfoUtils(Context context, OnTravellerSetListener listener, int total, int adults, int children) {
        this.context = context;
        this.listener = listener;
        this.adults = Math.max(adults, 0);
        this.children = Math.max(children, 0);
    }

    public void showDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_traveller_count);
        dialog.findViewById(R.id.dialog_travellers_adult_minus).setOnClickListener(v -> change(-1, 0));
        dialog.findViewById(R.id.dialog_travellers_adult_plus).setOnClickListener(v -> change(1, 0));
        dialog.findViewById(R.id.dialog_travellers_child_minus).setOnClickListener(v -> change(0, -1));
        dialog.findViewById(R.id.dialog_travellers_child_plus).setOnClickListener(v -> change(0, 1));
        dialog.findViewById(R.id.dialog_travellers_done).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onTravellerSet(this, adults + children, adults, children);
        });
        change(0, 0);
        dialog.show();
        // As wide as the screen allows, so the + buttons at the end of each row are on screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void change(int adultStep, int childStep) {
        adults = Math.max(adults + adultStep, 0);
        children = Math.max(children + childStep, 0);
        ((TextView) dialog.findViewById(R.id.dialog_travellers_adult_count)).setText(String.valueOf(adults));
        ((TextView) dialog.findViewById(R.id.dialog_travellers_child_count)).setText(String.valueOf(children));
        dialog.findViewById(R.id.dialog_travellers_done).setEnabled(adults + children > 0);
    }
}
