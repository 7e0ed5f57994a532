/*
 * Lists added adult passengers by full name in a ListView, each row with an edit icon. Tapping the
 * icon hands that passenger's map to EditPassengerDetailsActivity through a static field, stores
 * the row index in preferences, and starts the activity for a result. The extras sent carry the
 * trip's transit and international flags and the travel document type lists. The first row is
 * marked as the main booker.
 */
package com.cyrorio.corporate.adapter.passengerAdapter.adultPassenger;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.cyrorio.corporate.EditPassengerDetailsActivity;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class ListAdapterAdult extends BaseAdapter {

    /**
     * Each map is one passenger. The keys read here are "full_name" and "MarkUpAmount".
     */
    private ArrayList<HashMap<String, String>> allAddedAdult = new ArrayList<>();

    private Activity activity;

    private PreferenceHelper preferenceHelper;

    private boolean isHasTransit;
    private boolean isInternational;
    private ArrayList<HashMap<String, String>> allTravelDocumentType;
    private ArrayList<String> travelDocumentType;


    /**
     * Unlike ListAdapterChild, this constructor takes the list before the activity, and
     * allTravelDocumentType before travelDocumentType.
     */
    public ListAdapterAdult(ArrayList<HashMap<String, String>> allAddedAdult, Activity activity, boolean isHasTransit, boolean isInternational,
                            ArrayList<HashMap<String, String>> allTravelDocumentType, ArrayList<String> travelDocumentType) {

        this.allAddedAdult = allAddedAdult;
        this.activity = activity;

        this.isHasTransit = isHasTransit;
        this.isInternational = isInternational;
        this.allTravelDocumentType = allTravelDocumentType;
        this.travelDocumentType = travelDocumentType;
        preferenceHelper = PreferenceHelper.getInstance(activity);


    }

    @Override
    public int getCount() {
        return allAddedAdult.size();
    }

    @Override
    public Object getItem(int position) {
        return allAddedAdult.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup listView) {

        // A fresh row is inflated on every call and convertView is not reused, so each row gets
        // new views and new listeners.
        convertView = activity.getLayoutInflater().inflate(R.layout.single_view_passenger_details, listView, false);


        final RobotoTextView checkTv = (RobotoTextView) convertView.findViewById(R.id.checkbox_passanger_tv);
        final MaterialDesignIconsTextView checkIvNo = (MaterialDesignIconsTextView) convertView.findViewById(R.id.checkbox_passanger_new);
        final LinearLayout checkBox = (LinearLayout) convertView.findViewById(R.id.checkbox_passanger_ll);
        final MaterialDesignIconsTextView editIcon = (MaterialDesignIconsTextView) convertView.findViewById(R.id.passanger_icon_edit);

        // A map without "full_name" makes trim throw a NullPointerException.
        checkTv.setText("" + allAddedAdult.get(position).get("full_name").trim());

        // The stored adult count is parsed but the result is not used
        Integer.parseInt(preferenceHelper.getAdult_Count().trim());
        // Every listed adult shows the checked icon.
        checkIvNo.setText(activity.getResources().getString(R.string.material_icon_checked_full));


        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's map goes through a static field rather than the intent, so it must be
                // set before the activity starts.
                EditPassengerDetailsActivity.editRow = allAddedAdult.get(position);
                // The index is stored as a string, for example "0" for the first adult.
                preferenceHelper.putEditPassengerDetailsID(position + "");
                Intent intent = new Intent(activity, EditPassengerDetailsActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);

                // The lists are placed in the intent as Serializable extras, because ArrayList and
                // HashMap are serializable.
                intent.putExtra("allTravelDocumentType", allTravelDocumentType);
                intent.putExtra("TravelDocumentType", travelDocumentType);

                if (isInternational) {
                    // The markup amount is sent only for international trips; for domestic trips
                    // the extra is left out.
                    intent.putExtra("MarkUpAmount", allAddedAdult.get(position).get("MarkUpAmount"));

                }

                // Only the first adult, at position 0, gets the main booker flag.
                if (position == 0) {
                    intent.putExtra("isMainBooker", true);
                }

                // Request code 30 separates adult edits from child edits, which ListAdapterChild
                // starts with 40, when the result comes back to the activity.
                activity.startActivityForResult(intent, 30);
            }
        });

        return convertView;
    }
}
