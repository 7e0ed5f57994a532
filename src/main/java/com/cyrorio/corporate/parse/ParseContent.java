package com.cyrorio.corporate.parse;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads values out of the JSON answers of the map screens' requests.
 */
public class ParseContent {

    public ParseContent(Activity activity) {
    }

    /**
     * The duration text ("12 mins") of the first leg of the first route of a Directions answer,
     * or "" when there is none.
     */
    public String parseNearestDriverDurationString(String response) {
        try {
            return new JSONObject(response).getJSONArray("routes").getJSONObject(0)
                    .getJSONArray("legs").getJSONObject(0).getJSONObject("duration").getString("text");
        } catch (JSONException e) {
            return "";
        }
    }
}
