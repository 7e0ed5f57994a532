/*
 * ListView adapter that shows one row per PassengerInfoModel, with the trimmed full name, a
 * checked icon and an edit icon. Its three constructors differ in how the model list arrives: two
 * take it directly, and the third builds it from key-value maps. getView inflates a new row for
 * every call. The click handler on the edit icon passes the row's position, its model, the whole
 * model list and the stored view to LitePassengerLoaders.editPassengersDialog.
 */
package com.cyrorio.corporate.adapter.lite.passengerAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.lite.passengerLoaders.LitePassengerLoaders;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LitePassengerAdapter extends BaseAdapter {
    private List<PassengerInfoModel> passengerInfoModels;
    private AppCompatActivity activity;
    private boolean isHasTransit, isInternational;
    private View view;
    private PreferenceHelper preferenceHelper;

    private LitePassengerLoaders litePassengerLoaders;

    private List<String> travelDocumentType;

    /**
     * The raw maps are kept by the map-based constructor only. getView reads passengerInfoModels,
     * never these maps.
     */
    private List<HashMap<String, String>> passengerList;
    private List<HashMap<String, String>> allTravelDocumentType;
    /**
     * Only this constructor keeps the view. The edit icon's click handler needs it together with
     * litePassengerLoaders.
     */
    public LitePassengerAdapter(List<PassengerInfoModel> passengerInfoModels, AppCompatActivity activity, boolean isHasTransit, boolean isInternational, View view) {
        this.passengerInfoModels = passengerInfoModels;
        this.activity = activity;
        this.isHasTransit = isHasTransit;
        this.isInternational = isInternational;
        this.view = view;
        // getView reads the adult count through this helper, so it is set by every constructor.
        preferenceHelper = PreferenceHelper.getInstance(activity);
        litePassengerLoaders = new LitePassengerLoaders(activity);
    }

    /**
     * Works like the first constructor but stores document type names instead of a view, so view
     * stays null for the edit handler.
     */
    public LitePassengerAdapter(List<PassengerInfoModel> passengerInfoModels, AppCompatActivity activity, boolean isHasTransit, boolean isInternational, List<String> travelDocumentType) {
        this.passengerInfoModels = passengerInfoModels;
        this.activity = activity;
        this.isHasTransit = isHasTransit;
        this.isInternational = isInternational;
        this.travelDocumentType = travelDocumentType;
        preferenceHelper = PreferenceHelper.getInstance(activity);
        litePassengerLoaders = new LitePassengerLoaders(activity);
    }

    /**
     * Takes passengers as key-value maps, together with every travel document type and the plain
     * document type names. Each map's "full_name" and "gender" fill the passenger a row shows.
     */
    public LitePassengerAdapter(List<HashMap<String, String>> passengerList, AppCompatActivity activity, boolean isHasTransit, boolean isInternational, List<HashMap<String, String>> allTravelDocumentType,List<String> travelDocumentType) {
        this.passengerList = passengerList;
        // Only full_name and gender are copied into each model. A map without full_name gives a
        // null name, and getView then throws when it trims that name.
        this.passengerInfoModels = new ArrayList<>();
        for (HashMap<String, String> passenger : passengerList) {
            PassengerInfoModel passengerInfoModel = new PassengerInfoModel();
            passengerInfoModel.setFullName(passenger.get("full_name"));
            passengerInfoModel.setGender(passenger.get("gender"));
            passengerInfoModels.add(passengerInfoModel);
        }
        this.activity = activity;
        this.isHasTransit = isHasTransit;
        this.isInternational = isInternational;
        this.allTravelDocumentType = allTravelDocumentType;
        this.travelDocumentType = travelDocumentType;
        preferenceHelper = PreferenceHelper.getInstance(activity);
    }

    @Override
    public int getCount() {
        // Every constructor sets passengerInfoModels, so the count is its size.
        return passengerInfoModels.size();
    }

    @Override
    public Object getItem(int position) {
        return passengerInfoModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place in the list, not the
        // passenger.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi;
        // A row is inflated on every call and convertView is never reused. Nothing set on an
        // earlier row carries over, at the cost of building new views while scrolling.
        vi = activity.getLayoutInflater().inflate(R.layout.lite_single_view_passenger_details, parent, false);
        final PassengerInfoModel passengerInfoModel = passengerInfoModels.get(position);

        final RobotoTextView passengerRobotoTextView = (RobotoTextView) vi.findViewById(R.id.lite_checkbox_passanger_tv);
        MaterialDesignIconsTextView passengerCheckImageText = (MaterialDesignIconsTextView) vi.findViewById(R.id.lite_checkbox_passanger_new);
        final LinearLayout linearLayout = (LinearLayout) vi.findViewById(R.id.lite_checkbox_passanger_ll);

        MaterialDesignIconsTextView passengerEditImageText = (MaterialDesignIconsTextView) vi.findViewById(R.id.lite_passanger_icon_edit);

        passengerRobotoTextView.setText(String.format("%s", passengerInfoModel.getFullName().trim()));

        Integer.parseInt(preferenceHelper.getAdult_Count().trim());

        // Every row gets the checked icon, whatever its model holds.
        passengerCheckImageText.setText(activity.getResources().getString(R.string.material_icon_checked_full));

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });

        passengerEditImageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the same list instance the adapter displays, and it gets the
                // view from the first constructor; for the other constructors that view is null.
                litePassengerLoaders.editPassengersDialog(position, passengerInfoModel, passengerInfoModels, view);
            }
        });
        return vi;
    }
}
