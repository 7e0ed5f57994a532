package com.cyrorio.corporate.retrofit.exceptions;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The one error type of calls made through RxErrorHandlingCallAdapterFactory. An HTTP error keeps
 * the server's response (and its status code, whose error body can be read as a model); a network
 * or unexpected error has no response and the code -1.
 */
public class RetrofitException extends RuntimeException {

    private final String url;
    private final Response<?> response;
    private final int code;

    public RetrofitException(String message, Throwable exception) {
        this(message, exception, "", null, -1);
    }

    public RetrofitException(String message, Throwable exception, String url, Response<?> response, int code) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.code = code;
    }

    public static RetrofitException httpError(HttpException exception) {
        Response<?> response = exception.response();
        String url = response == null ? "" : response.raw().request().url().toString();
        return new RetrofitException(exception.getMessage(), exception, url, response, exception.code());
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), exception);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), exception);
    }

    public Response<?> getResponse() {
        return response;
    }

    public int getCode() {
        return code;
    }

    /**
     * The error body read as the given model, or null when there is no body or it is not that
     * model's JSON. The body can be read once.
     */
    public <T> T buildErrorModelWith(Class<T> type) {
        if (response == null) {
            return null;
        }
        ResponseBody body = response.errorBody();
        if (body == null) {
            return null;
        }
        try {
            return new Gson().fromJson(body.string(), type);
        } catch (Exception e) {
            return null;
        }
    }
}
