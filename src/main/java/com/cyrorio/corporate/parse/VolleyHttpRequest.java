package com.cyrorio.corporate.parse;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley string request to params.get("url"); the other params are sent as the form of a POST.
 * The body goes to the listener's onTaskCompleted under the given service code.
 */
public class VolleyHttpRequest extends Request<String> {

    private final Map<String, String> params;
    private final int serviceCode;
    private final AsyncTaskCompleteListener listener;

    public VolleyHttpRequest(int method, Map<String, String> params, int serviceCode,
                             AsyncTaskCompleteListener listener, Response.ErrorListener errorListener) {
        super(method, params.get("url"), errorListener);
        this.params = new HashMap<>(params);
        this.params.remove("url");
        this.serviceCode = serviceCode;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        return Response.success(new String(response.data, StandardCharsets.UTF_8),
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onTaskCompleted(response, serviceCode);
    }
}
