/*
 * Lists added child passengers by full name in a ListView, each row with an edit icon. Tapping the
 * icon places that child's map in EditPassengerDetailsActivity's static field, stores the row
 * index in preferences, and starts the activity for a result. The extras sent carry the transit
 * and international flags, both document type lists and the markup amount. It works like
 * ListAdapterAdult except for the points noted below.
 */
package com.cyrorio.corporate.adapter.passengerAdapter.childPassenger;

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

public class ListAdapterChild extends BaseAdapter {

    private Activity activity;
    /**
     * Each map is one child passenger, read through the keys "full_name" and "MarkUpAmount".
     */
    private ArrayList<HashMap<String, String>> allAddedChild;
    private boolean isHasTransit;
    private boolean isInternational;
    private ArrayList<String> travelDocumentType;
    private ArrayList<HashMap<String, String>> allTravelDocumentType;

    private PreferenceHelper preferenceHelper;

    /**
     * The activity comes first here, and travelDocumentType comes before allTravelDocumentType,
     * the reverse of ListAdapterAdult's order.
     */
    public ListAdapterChild(Activity context, ArrayList<HashMap<String, String>> allAddedChild, boolean isHasTransit, boolean isInternational,
                            ArrayList<String> travelDocumentType, ArrayList<HashMap<String, String>> allTravelDocumentType) {
        activity = context;
        this.allAddedChild = allAddedChild;
        this.isHasTransit = isHasTransit;
        this.isInternational = isInternational;
        this.travelDocumentType = travelDocumentType;
        this.allTravelDocumentType = allTravelDocumentType;
        this.preferenceHelper = PreferenceHelper.getInstance(context);


    }

    @Override
    public int getCount() {
        return allAddedChild.size();
    }

    @Override
    public Object getItem(int position) {
        return allAddedChild.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // Every call inflates a new row and ignores convertView, so scrolling rebuilds the views
        // and listeners.
        convertView = activity.getLayoutInflater().inflate(R.layout.single_view_passenger_details, parent, false);


        final RobotoTextView checkTv = (RobotoTextView) convertView.findViewById(R.id.checkbox_passanger_tv);
        final MaterialDesignIconsTextView checkIvNo = (MaterialDesignIconsTextView) convertView.findViewById(R.id.checkbox_passanger_new);
        final LinearLayout checkBox = (LinearLayout) convertView.findViewById(R.id.checkbox_passanger_ll);
        final MaterialDesignIconsTextView editIcon = (MaterialDesignIconsTextView) convertView.findViewById(R.id.passanger_icon_edit);

        // A map without "full_name" makes trim throw a NullPointerException.
        checkTv.setText("" + allAddedChild.get(position).get("full_name").trim());

        // The stored child count is parsed but the result is not used
        Integer.parseInt(preferenceHelper.getChild_Count().trim());
        // Every listed child shows the checked icon.
        checkIvNo.setText(activity.getResources().getString(R.string.material_icon_checked_full));


        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static field must hold this row before the activity starts, because the
                // intent does not carry the passenger map.
                EditPassengerDetailsActivity.editRow = allAddedChild.get(position);
                // The stored index counts within the child list, so the first child is stored as
                // "0", the same value the first adult gets.
                preferenceHelper.putEditPassengerDetailsID(position + "");
                Intent intent = new Intent(activity, EditPassengerDetailsActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);

                intent.putExtra("allTravelDocumentType", allTravelDocumentType);
                intent.putExtra("TravelDocumentType", travelDocumentType);

                // The markup amount is sent whether or not the trip is international, and is null
                // if the map lacks the key. No main booker flag is sent for children.
                intent.putExtra("MarkUpAmount", allAddedChild.get(position).get("MarkUpAmount"));

                // Request code 40 marks this result as a child edit, apart from the adult code 30.
                activity.startActivityForResult(intent, 40);
            }
        });

        return convertView;
    }

}
