package com.cyrorio.corporate.parse;

/**
 * Receives the body of a finished VolleyHttpRequest with the service code it was sent under.
 */
public interface AsyncTaskCompleteListener {

    void onTaskCompleted(String response, int serviceCode);
}
