/*
 * Feeds a filtering dropdown with address suggestions for the typed text. The Filter calls
 * autocomplete on its worker thread, where a blocking HTTP request returns the prediction
 * descriptions; publishResults then runs on the main thread, swaps resultList and notifies the
 * view. getCount and getItem read resultList instead of ArrayAdapter's own storage, so the
 * dropdown only ever shows the last non-empty response.
 */
package com.cyrorio.corporate.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.cyrorio.corporate.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Address suggestions for a typed text, from the Places autocomplete web service
 * (predictions[].description).
 */
public class PlacesAutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {

    private static final String AUTOCOMPLETE_URL = "https://maps.googleapis.com/maps/api/place/autocomplete/json";
    /**
     * One client per adapter lets successive keystrokes reuse its connections; a read waits up to
     * 30 seconds.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build();
    private ArrayList<String> resultList = new ArrayList<>();

    public PlacesAutoCompleteAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public String getItem(int index) {
        return resultList.get(index);
    }

    /**
     * Any failure (network, body, JSON) is logged and yields the list so far: empty if nothing
     * parsed, partial if parsing failed midway.
     */
    private ArrayList<String> autocomplete(String input) {
        ArrayList<String> list = new ArrayList<>();
        try {
            // URLEncoder turns spaces into plus signs, so "Main St" goes out as input=Main+St.
            String url = AUTOCOMPLETE_URL + "?input=" + URLEncoder.encode(input, "utf8")
                    + "&key=" + getContext().getString(R.string.map_api_key);
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // optJSONArray gives null when predictions is absent, which the loop condition
                // treats as no results; a missing description becomes an empty string.
                JSONArray predictions = new JSONObject(response.body().string()).optJSONArray("predictions");
                for (int i = 0; predictions != null && i < predictions.length(); i++) {
                    list.add(predictions.getJSONObject(i).optString("description"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint returns empty results without any request.
                if (constraint != null) {
                    ArrayList<String> list = autocomplete(constraint.toString());
                    filterResults.values = list;
                    filterResults.count = list.size();
                }
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With zero results resultList keeps its previous entries and the view is only
                // told its data is invalid.
                if (results != null && results.count > 0) {
                    resultList = (ArrayList<String>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
