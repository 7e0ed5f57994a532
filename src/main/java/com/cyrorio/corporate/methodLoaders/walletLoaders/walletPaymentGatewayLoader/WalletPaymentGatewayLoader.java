/*
 * Fetches the list of payment gateways from the wallet service and shows the usable ones in a
 * RecyclerView. getPaymentGateway shows the loading view on the UI thread and then builds an API
 * client from the environment's base URL. The response stream is cut off unless the code is "200",
 * flattened into single gateway models, and filtered. The result is collected into one list, and
 * the request runs on an IO thread. On the main thread the list becomes a new adapter bound to the
 * builder's listener, and the loading view is hidden on both success and error. The builder must
 * supply the recycler view, loading view and listener before getPaymentGateway is called.
 */
package com.cyrorio.corporate.methodLoaders.walletLoaders.walletPaymentGatewayLoader;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.adapter.walletPaymentGatewayAdapter.WalletPaymentGatewayAdapter;
import com.cyrorio.corporate.interfaces.mobility.walletListeners.walletPaymentGatewayListener.WalletPaymentGatewayListener;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.paymentGatewayModels.PaymentGatewayModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.utils.MyItemDecoration;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WalletPaymentGatewayLoader {
    private static final String TAG = WalletPaymentGatewayLoader.class.getSimpleName();
    private Builder builder;

    public WalletPaymentGatewayLoader(Builder builder) {
        this.builder = builder;
    }

    public void getPaymentGateway () {
        // Posting to the UI thread lets this method be called from any thread, because view
        // visibility must change on the main thread.
        this.builder.appCompatActivity.runOnUiThread(() -> this.builder.avLoadingIndicatorView.setVisibility(View.VISIBLE));
        // A new client and service proxy are built on every call, using the base URL of the
        // current environment.
        ApiInterface apiService =  ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), this.builder.appCompatActivity).create(ApiInterface.class);
        // If the response code is not "200", takeWhile ends the stream with no items, so toList
        // emits an empty list and onSuccess shows an empty list. A null code throws inside
        // takeWhile and goes to onError instead.
        apiService.checkActivePaymentGateway()
                .takeWhile(baseResponseModel -> baseResponseModel.getCode().equalsIgnoreCase("200"))
                .map(BaseResponseModel::getObject)
                .flatMapIterable(paymentGatewayModels -> paymentGatewayModels)
                .map(paymentGatewayModel -> paymentGatewayModel)
                // only active gateways, FirstBank USSD excluded
                .filter(paymentGatewayModel -> paymentGatewayModel.isStatus() && !paymentGatewayModel.getGatewayName().equalsIgnoreCase("FirstBank USSD"))
                .toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<PaymentGatewayModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is tracked in the builder's container so it can be disposed
                // along with the others.
                builder.compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(List<PaymentGatewayModel> paymentGatewayModels) {
                // Runs on the main thread because of observeOn, so the views can be changed here
                // directly.
                builder.avLoadingIndicatorView.setVisibility(View.INVISIBLE);

                // Each call builds a fresh adapter from the filtered list, replacing whatever the
                // recycler view showed before.
                WalletPaymentGatewayAdapter walletPaymentGatewayAdapter = new WalletPaymentGatewayAdapter(paymentGatewayModels, builder.appCompatActivity, builder.walletPaymentGatewayListener);
                walletPaymentGatewayAdapter.notifyDataSetChanged();
                builder.recyclerView.setAdapter(walletPaymentGatewayAdapter);
                // A new layout manager is set on every call, replacing the previous one.
                builder.recyclerView.setLayoutManager(new LinearLayoutManager(builder.appCompatActivity));
                builder.recyclerView.setHasFixedSize(true);
                // Each call replaces any earlier MyItemDecoration with one decoration of value 20.
                for (int i = builder.recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                    if (builder.recyclerView.getItemDecorationAt(i) instanceof MyItemDecoration) {
                        builder.recyclerView.removeItemDecorationAt(i);
                    }
                }
                builder.recyclerView.addItemDecoration(new MyItemDecoration(builder.appCompatActivity, 20));
            }

            @Override
            public void onError(Throwable e) {
                // On error the list shown before is left as it was; only the loading view is
                // hidden and the exception is logged and recorded.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                builder.avLoadingIndicatorView.setVisibility(View.INVISIBLE);
            }
        });
    }

    //Create a builder here
    public static class Builder {
        private AppCompatActivity appCompatActivity;
        private PreferenceHelper preferenceHelper;
        private WalletPaymentGatewayAdapter walletPaymentGatewayAdapter;

        private CompositeDisposable compositeDisposable = new CompositeDisposable();

        /**
         * Typed as a plain View, so any view can serve as the loading indicator, since only its
         * visibility is toggled.
         */
        private View avLoadingIndicatorView;
        private RecyclerView recyclerView;
        private WalletPaymentGatewayListener walletPaymentGatewayListener;
        private List<PaymentGatewayModel> paymentGatewayModels;

        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
            this.preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        }

        public Builder withWalletGatewayListener (WalletPaymentGatewayListener walletPaymentGatewayListener) {
            this.walletPaymentGatewayListener = walletPaymentGatewayListener;

            return Builder.this;
        }

        public Builder withRecyclerView (RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return Builder.this;
        }

        public Builder withAVLoadingIndicator (View avLoadingIndicator) {
            this.avLoadingIndicatorView = avLoadingIndicator;
            return Builder.this;
        }

        public WalletPaymentGatewayLoader build () {
            return new WalletPaymentGatewayLoader(Builder.this);
        }
    }
}
