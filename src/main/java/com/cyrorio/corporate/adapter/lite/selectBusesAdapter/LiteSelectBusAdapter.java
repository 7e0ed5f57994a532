/*
 * Shows a list of bus trips as cards and fills each one according to the item's runtime model
 * type. The adapter takes a list of models, the host activity and the trip being booked.
 * onCreateViewHolder inflates the card and builds the LiteBookingLoaders that onBindViewHolder
 * then uses to set features, trip information, prices and the card click for departure and arrival
 * items. The row count is taken once, when the adapter is built.
 */
package com.cyrorio.corporate.adapter.lite.selectBusesAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.fragment.liteFragments.selectSeatsFragment.LiteSelectSeatsFragment;
import com.cyrorio.corporate.methodLoaders.lite.booking.LiteBookingLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteArrivalModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteDepartureModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteTransitArrivalsModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteTransitDepartureModel;
import com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel;

import java.util.List;

public class LiteSelectBusAdapter<T> extends RecyclerView.Adapter<LiteSelectBusVH> {

    private List<T> tList;
    private AppCompatActivity activity;
    private UtilityLoaders utilityLoaders;
    private LiteTripModel liteTripModel;
    private String busType_check;
    /**
     * Fixed at construction by getListSize, so later changes to the list passed in do not change
     * what getItemCount reports.
     */
    private final int size;
    private LiteBookingLoaders liteBookingLoaders;
    private LiteSelectSeatsFragment baseFragment;
    private Bundle seatsBundle;

    public LiteSelectBusAdapter(List<T> items, AppCompatActivity activity, LiteTripModel liteTripModel) {
        this.tList = items;
        this.activity = activity;
        this.liteTripModel = liteTripModel;

        utilityLoaders = new UtilityLoaders(activity);

        seatsBundle = new Bundle();

        this.size = getListSize(this.tList);
    }

    @Override
    public LiteSelectBusVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lite_single_view_select_bus_booking, parent, false);

        // This field is replaced on every holder creation and shared by all bindings.
        // onBindViewHolder relies on it being set, which holds because RecyclerView creates a
        // holder before it binds one.
        liteBookingLoaders = new LiteBookingLoaders<>(activity);

        return new LiteSelectBusVH(mView, activity);
    }

    @Override
    public void onBindViewHolder(LiteSelectBusVH holder, int position) {
        T mItem = this.tList.get(position);

        // Departure and arrival items go through the same four steps, each with its own
        // information and price call. The card click handler receives the item itself together
        // with the trip model.
        if( mItem instanceof LiteDepartureModel ){

            System.out.println("INSTANCE OF LITE DEPARTURE MODEL");

            liteBookingLoaders.configureBusFeatures(holder, ((LiteDepartureModel) mItem).getBusFeature());
            liteBookingLoaders.configureLiteDepartureInformation(holder, ((LiteDepartureModel) mItem));
            liteBookingLoaders.setDeparturePrices(holder, ((LiteDepartureModel) mItem));
            liteBookingLoaders.onCardClick(holder, mItem, liteTripModel);

        }else if( mItem instanceof LiteArrivalModel ){

            System.out.println("INSTANCE OF LiteArrivalModel MODEL");

            liteBookingLoaders.configureBusFeatures(holder, ((LiteArrivalModel) mItem).getBusFeature());
            liteBookingLoaders.configureLiteArrivalInformation(holder, ((LiteArrivalModel) mItem));
            liteBookingLoaders.setArrivalPrices(holder, ((LiteArrivalModel) mItem));
            liteBookingLoaders.onCardClick(holder, mItem, liteTripModel);

        }else if( mItem instanceof LiteTransitDepartureModel ){

            System.out.println("INSTANCE OF LiteTransitDepartureModel MODEL");

        }else if( mItem instanceof LiteTransitArrivalsModel ){

            System.out.println("INSTANCE OF LiteTransitArrivalsModel MODEL");

        }
    }

    @Override
    public int getItemCount() {
        return this.size;
    }

    // Returns 0 when the list cannot be sized (e.g. null)
    private int getListSize(List<T> list) {
        int size = 0;
        try {
            // A null list throws here and the exception is caught, leaving 0. RecyclerView then
            // shows no rows and never calls onBindViewHolder to index into the list.
            size = list.size();
        }catch (Exception e){
            e.printStackTrace();
        }
        return size;
    }
}
