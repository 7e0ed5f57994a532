package com.cyrorio.corporate.methodLoaders.passengerLoaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.models.travelDocumentModels.travelDocumentFeeModel.TravelDocumentFeeModel;
import com.cyrorio.corporate.models.travelDocumentModels.travelDocumentModel.TravelDocumentModel;
import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.AppUtils;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.util.List;

/**
 * Travel-document helpers of the passenger screens: fills a spinner with the document types the
 * app has stored (Room traveldocument) and reads a document's fee (Room traveldocumentfee).
 */
public class PassengerLoaders {

    private final AppCompatActivity activity;
    private Spinner spinnerDocumentTypes;
    private CountryCodePicker countryCodePicker;
    private List<String> travelDocumentType;
    private TextView travelDocumentFeeText;

    public PassengerLoaders(AppCompatActivity activity) {
        this.activity = activity;
    }

    public PassengerLoaders spinnerDocumentTypes(Spinner spinnerDocumentTypes) {
        this.spinnerDocumentTypes = spinnerDocumentTypes;
        return this;
    }

    public PassengerLoaders bottomSheetCountryPicker(CountryCodePicker countryCodePicker) {
        this.countryCodePicker = countryCodePicker;
        return this;
    }

    public PassengerLoaders travelDocumentType(List<String> travelDocumentType) {
        this.travelDocumentType = travelDocumentType;
        return this;
    }

    public PassengerLoaders travelDocumentFeeText(TextView travelDocumentFeeText) {
        this.travelDocumentFeeText = travelDocumentFeeText;
        return this;
    }

    /**
     * Puts the stored document types into the list and the spinner (in the same order, since the
     * spinner's position indexes the list).
     */
    public void determineTravelDocuments() {
        travelDocumentType.clear();
        for (TravelDocumentModel travelDocumentModel : GIGMCustomerDatabase.with(activity).travelDocumentDao().loadTravelDocs()) {
            travelDocumentType.add(travelDocumentModel.getDocumentType());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, travelDocumentType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDocumentTypes.setAdapter(adapter);
    }

    public TravelDocumentModel loadATravelDocument(String name) {
        return GIGMCustomerDatabase.with(activity).travelDocumentDao().getByDocumentType(name);
    }

    /**
     * The markup of a travel document for the selected country, 0 when none is stored.
     */
    public static double getTravelDocumentFee(int travelDocumentId) {
        TravelDocumentFeeModel fee = GIGMCustomerDatabase.with(AppUtils.getContexts()).travelDocumentDao()
                .loadTravelDocumentFee(travelDocumentId, AppUtils.countryIds());
        return fee == null ? 0 : fee.getMarkupAmount();
    }

    /**
     * Makes a ListView inside a scroll view as tall as all its rows.
     */
    public static void setDynamicHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int height = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
