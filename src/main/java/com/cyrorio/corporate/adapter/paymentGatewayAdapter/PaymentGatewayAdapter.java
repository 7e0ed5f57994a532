/*
 * Lists payment gateways as RecyclerView rows and starts payment when one is tapped. Each row
 * shows the model's gateway name, while its info text and image come from static
 * MobilityPaymentLoaders lookups keyed by the gateway id. A tap passes that gateway, together with
 * the activity, trip model and booking JSON given to the constructor, to the loaders instance's
 * preparePayment.
 */
package com.cyrorio.corporate.adapter.paymentGatewayAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.MobilityPaymentLoaders;
import com.cyrorio.corporate.models.paymentGatewayModels.PaymentGatewayModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;

import java.util.List;

import org.json.JSONObject;

/**
 * The type Payment gateway adapter.
 */
public class PaymentGatewayAdapter extends RecyclerView.Adapter<PaymentGatewayVH> {

    /**
     * Read by reference in getItemCount and onBindViewHolder, so changes to this list show only
     * after the adapter is notified.
     */
    private List<PaymentGatewayModel> paymentGatewayModels;
    private AppCompatActivity appCompatActivity;
    private MobilityTripModel mobilityTripModel;
    private MobilityPaymentLoaders mobilityPaymentLoaders;
    private JSONObject bookingJSONObject;

    /**
     * Instantiates a new Payment gateway adapter.
     *
     * @param paymentGatewayModels  the payment gateway models
     * @param appCompatActivity     the app compat activity
     * @param mobilityTripModel     the mobility trip model
     * @param mobilityPaymentLoaders the mobility payment loaders
     * @param bookingJSONObject     the booking json object
     */
    public PaymentGatewayAdapter(List<PaymentGatewayModel> paymentGatewayModels,
                                 AppCompatActivity appCompatActivity,
                                 MobilityTripModel mobilityTripModel,
                                 MobilityPaymentLoaders mobilityPaymentLoaders,
                                 JSONObject bookingJSONObject) {
        this.paymentGatewayModels = paymentGatewayModels;
        this.appCompatActivity = appCompatActivity;
        this.mobilityTripModel = mobilityTripModel;
        this.mobilityPaymentLoaders = mobilityPaymentLoaders;
        this.bookingJSONObject = bookingJSONObject;
    }

    @Override
    public PaymentGatewayVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the layout params of the row resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mobility_select_payment_option_item, parent, false);
        return new PaymentGatewayVH(view);
    }

    @Override
    public void onBindViewHolder(PaymentGatewayVH holder, int position) {
        PaymentGatewayModel paymentGatewayModel = paymentGatewayModels.get(position);
        holder.gatewayText.setText(paymentGatewayModel.getGatewayName());
        // Only the name comes from the model; the info text and the image are both looked up by
        // the gateway id.
        holder.gatewayInfoTextView.setText(MobilityPaymentLoaders.returnGatewayInfo(paymentGatewayModel.getId()));
        holder.gatewayImage.setImageResource(MobilityPaymentLoaders.getGatewayImage(paymentGatewayModel.getId()));
        // The listener captures the model bound at this position, so a tap prepares payment for
        // the gateway the row displays.
        holder.itemView.setOnClickListener(view -> mobilityPaymentLoaders.preparePayment(paymentGatewayModel, appCompatActivity, mobilityTripModel, bookingJSONObject));
    }

    @Override
    public int getItemCount() {
        return paymentGatewayModels.size();
    }

}
