// Stand-in for play-services-places' PlaceAutocomplete (not served on Maven Central): the result
// code and the error status the app reads.
package com.google.android.gms.location.places.ui;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.widget.Autocomplete;

public class PlaceAutocomplete {

    public static final int RESULT_ERROR = 2;

    public static Status getStatus(Context context, Intent intent) {
        return Autocomplete.getStatusFromIntent(intent);
    }
}
