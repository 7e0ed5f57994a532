// Stand-in for the Places SDK's PlacesClient: the app only holds one.
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
