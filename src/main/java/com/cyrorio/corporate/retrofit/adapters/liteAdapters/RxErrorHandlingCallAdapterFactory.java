/*
 * Makes every Single, Observable and Completable that a Retrofit service returns fail with a
 * RetrofitException instead of the raw error. The factory first asks a delegate RxJava2 factory to
 * handle the return type. Only when the delegate accepts does it wrap that delegate's adapter. The
 * wrapper hands the response type straight through, lets the delegate build the reactive type,
 * then attaches onErrorResumeNext so each failure is passed through asRetrofitException. Success
 * values are never touched.
 */
package com.cyrorio.corporate.retrofit.adapters.liteAdapters;

import android.util.Log;

import com.cyrorio.corporate.retrofit.exceptions.RetrofitException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Wraps the RxJava2 call adapter so that errors of Single, Observable and Completable
 * are converted into a RetrofitException.
 */
public final class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory
{
    /**
     * Delegate factory; built with createAsync, so Retrofit enqueues calls on OkHttp's dispatcher
     * rather than running them on the subscribing thread.
     */
    private final RxJava2CallAdapterFactory original;

    /**
     * Private, so instances come only from create().
     */
    private RxErrorHandlingCallAdapterFactory()
    {
        original = RxJava2CallAdapterFactory.createAsync();
    }

    public static CallAdapter.Factory create()
    {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?,?> get(Type returnType, Annotation[] annotations, Retrofit retrofit)
    {


        // The delegate returns null for return types it cannot adapt. Passing that null on lets
        // Retrofit try the next registered factory.
        CallAdapter<?,?> delegate = original.get(returnType, annotations, retrofit);
        if (delegate == null)
        {
            return null;
        }
        return new RxCallAdapterWrapper(retrofit, delegate);
    }


    /**
     * R is the response body type; the output is Object because the adapted type is Single,
     * Observable, Completable or something else.
     */
    private static class RxCallAdapterWrapper<R>  implements CallAdapter<R,Object> {

        private final Retrofit retrofit;
        private final CallAdapter<R,Object> wrapped;

        public RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<R, Object> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType()
        {
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<R> call)
        {
            // The delegate builds the reactive type; the branches below replace only its error
            // path.
            Object o = wrapped.adapt(call);
            if (o instanceof Single)
            {
                // onErrorResumeNext swaps the original error for Single.error, so subscribers'
                // onError receives the RetrofitException.
                return ((Single) o).onErrorResumeNext(new Function<Throwable, SingleSource<R>>() {
                    @Override
                    public SingleSource<R> apply(Throwable throwable) throws Exception {
                        return Single.error(asRetrofitException(throwable));
                    }
                });
            }
            if (o instanceof Observable)
            {
                return ((Observable) o).onErrorResumeNext((Function<Throwable, ObservableSource>) throwable -> Observable.error(asRetrofitException(throwable)));
            }
            if (o instanceof Completable)
            {
                return ((Completable) o).onErrorResumeNext(throwable -> Completable.error(asRetrofitException(throwable)));
            }


            // Other adapted types, such as Flowable or Maybe, are returned unwrapped, so their
            // errors reach subscribers unconverted.
            return o;
        }


        /**
         * Classifies the failure in order: the exact 307 redirect message, then any other
         * HttpException, then IOException, then three socket and host types, and otherwise an
         * unexpected error.
         */
        private RetrofitException asRetrofitException(Throwable throwable)
        {
            // If mapping throws, the catch below hands back the fallback instead.
            try{
            // We had non-200 http error
            if ("HTTP 307 Temporary Redirect".equalsIgnoreCase(throwable.getMessage()))
            {

                // The match is case-insensitive, and equalsIgnoreCase returns false for a null
                // message. The cast assumes that only an HttpException carries this message; if it
                // fails, the catch below takes over.
                throwable.printStackTrace();
                HttpException cast = ((HttpException) throwable);
                Response response = cast.response();

                // Logs where the server tried to redirect the request.
                Log.e("Location Headers", "The location: "+response.headers().get("Location"));
                // The error body is read from a copy of its buffer, so the response passed on below
                // can still have its body read.
                response.errorBody().source().request(Long.MAX_VALUE);
                Log.e("Location Headers", "The errorBody: "+response.errorBody().source().buffer().clone().readUtf8());
                // Carries the base URL, the full response and status 307 so callers can inspect
                // the redirect.
                return new RetrofitException("Somehow, this request is being redirected", throwable, retrofit.baseUrl().toString(), response, 307);
            }
            else if (throwable instanceof HttpException)
            {
                HttpException cast = ((HttpException) throwable);
                // Non-2xx responses other than the 307 case go to the httpError factory.
                return RetrofitException.httpError(cast);
            }
            // A network error happened
            if (throwable instanceof IOException)
            {

                if (throwable instanceof SocketTimeoutException)
                {
                    throwable.printStackTrace();
                }
                // Network-level failures become a network error; a timeout is also printed first.
                return RetrofitException.networkError((IOException) throwable);

            }

            if (throwable instanceof SocketTimeoutException)
            {
                throwable.printStackTrace();
                return new RetrofitException(throwable.getMessage(),throwable);
            }
            else if (throwable instanceof SocketException)
            {
                throwable.printStackTrace();
                return new RetrofitException(throwable.getMessage(),throwable);
            }
            else if (throwable instanceof UnknownHostException)
            {
                throwable.printStackTrace();
                return new RetrofitException(throwable.getMessage(),throwable);
            }


            // We don't know what happened. We need to simply convert to an unknown error
            return RetrofitException.unexpectedError(throwable);
            } catch(Exception e) {
                // Reached if the 307 path throws, for example a ClassCastException or a null error
                // body.
                e.printStackTrace();
            }

            // Fallback used only after a mapping exception: empty URL, no response and code -1.
            return new RetrofitException(throwable.getMessage(), throwable, "", null,-1);
        }

    }

}
