/*
 * Shows bookable buses as RecyclerView rows, after removing every bus with fewer than one
 * available seat. Either constructor runs a filter over the caller's list, and an empty result
 * schedules a modal that closes the screen. Binding fills each row from a BusDetailsModel with the
 * route, departure, vehicle image and name, and seat count. Prices depend on whether a login
 * mobile is stored, and pickup and amenity tags depend on the pickup flag. Taps are handled in
 * SelectBusVH, which is handed the same list so its positions match the bound rows.
 */
package com.cyrorio.corporate.adapter.selectBusAdapter;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.Bus;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Each constructor ends with only one source list set, busDetailsModels, and allBuses null.
 * getItemCount relies on exactly one of them being set.
 */
public class SelectBusAdapter extends RecyclerView.Adapter<SelectBusVH> {

    private AppCompatActivity context;
    private List<BusDetailsModel> busDetailsModels;
    private boolean isPickMeUp;
    private MobilityTripModel mobilityTripModel;
    private PreferenceHelper preferenceHelper;
    private boolean isArrival;
    /**
     * Parsed from the stored child count by the first constructor and left at 0 by the second;
     * setPrices hides the child price whenever it is 0 or less.
     */
    private int childCount;
    /**
     * Non-null only while the second constructor runs, and set back to null once its buses have
     * been converted.
     */
    private ArrayList<Bus> allBuses;

    /**
     * Instantiates a new Select bus adapter.
     *
     * @param context         the context
     * @param busDetailsModel the bus details model
     * @param isPickMeUp      is pick him/her up
     * @param tripModel       the trip model
     * @param isArrival       the arrival
     */
    public SelectBusAdapter(AppCompatActivity context, List<BusDetailsModel> busDetailsModel, boolean isPickMeUp,
                            MobilityTripModel tripModel, boolean isArrival) {
        this.context = context;
        this.busDetailsModels = busDetailsModel;
        this.isPickMeUp = isPickMeUp;
        this.mobilityTripModel = tripModel;
        this.preferenceHelper = PreferenceHelper.getInstance(context);
        this.isArrival = isArrival;
        // A stored value such as "2" gives 2, while a value that is not an integer makes parseInt
        // throw and the constructor fail.
        this.childCount = Integer.parseInt(preferenceHelper.getChild_Count());
        // busDetailsModels is the caller's list itself, so the removals made by filter2 also
        // change the list the caller holds.
        filter2();

    }

    /**
     * This constructor leaves childCount and the trip flags at their defaults. Rows are bound and
     * tapped as BusDetailsModel, so the buses kept by filter are carried over into busDetailsModels
     * by their JSON names, and that list is the one getItemCount counts.
     */
    public SelectBusAdapter(ArrayList<Bus> allBuses, AppCompatActivity context) {
        this.allBuses = allBuses;
        this.context = context;
        this.preferenceHelper = PreferenceHelper.getInstance(context);
        // Runs before the conversion, so only buses that still have seats are turned into
        // BusDetailsModel rows.
        filter();
        this.busDetailsModels = new Gson().fromJson(new Gson().toJson(allBuses), new TypeToken<List<BusDetailsModel>>() { }.getType());
        this.allBuses = null;
    }

    @Override
    public SelectBusVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_view_select_bus_booking, parent, false);
        // With the second constructor the trip model is null and both flags are false, and the
        // holder passes those values on when a row is tapped.
        return new SelectBusVH(v, context, busDetailsModels, isPickMeUp, mobilityTripModel, isArrival);
    }

    @Override
    public void onBindViewHolder(SelectBusVH holder, int position) {
        // The position indexes the filtered list, so buses removed for having no seats never get a
        // row.
        BusDetailsModel busDetailsModel = busDetailsModels.get(position);
        // Writes the pickup flag to preferences on every bind, so the stored value ends up as the
        // flag of the most recently bound row.
        setPickUp(busDetailsModel, holder);
        // Trimmed once and used both for the image lookup and for the label, so a name with
        // trailing spaces is shown and matched without them.
        String vehicleType = busDetailsModel.getVehicleName().trim();

        Log.e("busType_check: ", vehicleType);

        holder.route_name.setText(String.format("%s", busDetailsModel.getRouteName()));
        holder.bus_depart_time.setText(String.format("%s", busDetailsModel.getDepartureTime()));
        holder.bus_image.setImageResource(UtilityLoaders.getVehicleImage(vehicleType));
        holder.bus_name.setText(vehicleType);
        holder.bus_avaliable_seat.setText(String.format("%s Seats Available", busDetailsModel.getAvailableNumberOfSeats()));
        setPrices(busDetailsModel, holder);
        setTags(busDetailsModel, holder);
    }

    /**
     * The preference write repeats the one in setPickUp. The no-pickup branch hides the AC,
     * leg-room and entertainment tags; the pickup branch shows them.
     */
    private void setTags(BusDetailsModel busDetailsModel, SelectBusVH holder) {
        // Because both branches set the background and only this branch sets visibility, the
        // pickup badge's visibility is left to setPickUp.
        preferenceHelper.putHasPickUp(busDetailsModel.isHasPickup());
        if (busDetailsModel.isHasPickup()) {
            holder.bus_has_pickup.setVisibility(View.VISIBLE);
            holder.bus_has_pickup.setBackgroundResource(R.drawable.gradient_red_button);
            holder.hasInHouseEntertainment.setVisibility(View.VISIBLE);
            holder.hasLegRoom.setVisibility(View.VISIBLE);
            holder.hasAC.setVisibility(View.VISIBLE);
        } else {
            holder.hasInHouseEntertainment.setVisibility(View.GONE);
            holder.hasLegRoom.setVisibility(View.GONE);
            holder.bus_has_pickup.setBackgroundResource(R.drawable.gradient_red_button);
            holder.hasAC.setVisibility(View.GONE);
        }

    }

    private void setPrices(BusDetailsModel busDetailsModel, SelectBusVH holder) {
        // Guest branch: a stored login mobile that is empty or the literal text "null" counts as
        // no login, so the terminal price is hidden and the adult price uses getAdultFare.
        if (TextUtils.isEmpty(preferenceHelper.getLoginMobile()) || preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
            holder.relative_layout_text_terminal_price.setVisibility(View.GONE);
            holder.bus_terminal_price.setVisibility(View.GONE);
            holder.bus_terminal_price.setText(String.format("%s %s", AppUtils.getSelectedCountryCurrency(context), busDetailsModel.getFarePrice()));
            holder.bus_adult_price.setText(String.format("%s %s", AppUtils.getSelectedCountryCurrency(context), busDetailsModel.getAdultFare()));
            // childCount is fixed for the adapter's life, so every row takes the same branch and a
            // hidden child price is never shown again when views are recycled.
            if (childCount > 0)
                holder.bus_child_price.setText(String.format("%s %s", AppUtils.getSelectedCountryCurrency(context), busDetailsModel.getFarePrice()));
            else
                holder.bus_child_price.setVisibility(View.GONE);
        } else {
            holder.relative_layout_text_terminal_price.setVisibility(View.VISIBLE);
            holder.bus_terminal_price.setText(String.format("%s %s", AppUtils.getSelectedCountryCurrency(context), busDetailsModel.getFarePrice()));
            holder.bus_adult_price.setText(String.format("%s %s", AppUtils.getSelectedCountryCurrency(context), busDetailsModel.getAppFare()));
            if (childCount > 0)
                holder.bus_child_price.setText(String.format("%s %s", AppUtils.getSelectedCountryCurrency(context), busDetailsModel.getChildFare()));
            else
                holder.bus_child_price.setVisibility(View.GONE);
            // Compares the fares as text. For example, an app fare of 4500 against a fare price of
            // 5000 shows the 5000 terminal price beside it, while equal values hide the terminal
            // price row.
            if (!String.valueOf(busDetailsModel.getAppFare()).equalsIgnoreCase(String.valueOf(busDetailsModel.getFarePrice()))) {
                holder.bus_terminal_price.setVisibility(View.VISIBLE);
                holder.bus_terminal_price.setText(String.format("%s %s", AppUtils.getSelectedCountryCurrency(context), busDetailsModel.getFarePrice()));
                holder.relative_layout_text_terminal_price.setVisibility(View.VISIBLE);
            } else {
                holder.relative_layout_text_terminal_price.setVisibility(View.GONE);
            }
        }
    }

    private void setAvailableSeats(BusDetailsModel busDetailsModel, SelectBusVH holder) {
        try {
            if (busDetailsModel.getAvailableNumberOfSeats() > 1) {
                holder.bus_avaliable_seat.setText(String.format("%s Seats Available", busDetailsModel.getAvailableNumberOfSeats()));
            }
        } catch (Exception e) {
            holder.bus_avaliable_seat.setText(String.format("%s Seats Available", busDetailsModel.getAvailableNumberOfSeats()));

        }
    }

    private void setPickUp(BusDetailsModel busDetailsModel, SelectBusVH holder) {
        boolean hasPickUp = busDetailsModel.isHasPickup();
        preferenceHelper.putHasPickUp(hasPickUp);
        if (hasPickUp) {
            holder.bus_has_pickup.setVisibility(View.VISIBLE);
            holder.bus_has_pickup.setBackgroundResource(R.drawable.gradient_red_button);
        } else {
            holder.bus_has_pickup.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // With the second constructor allBuses is null by now as well, so both constructors count
        // busDetailsModels.
        if (allBuses == null)
            return busDetailsModels.size();
        else if (busDetailsModels == null)
            return allBuses.size();
        else return 0;
    }


    private void filter() {
        // Iterates over a copy so that removing from allBuses inside the loop does not break the
        // iteration.
        ArrayList<Bus> allBusesCopy = new ArrayList<>(allBuses);
        for (Bus bus : allBusesCopy) {
            try {
                // A seat count of "3" keeps the bus and "0" removes it, while a value that is not
                // a number throws and is handled below.
                if (Integer.parseInt(bus.getAvailableNumberOfSeats()) < 1) {
                    allBuses.remove(bus);
                }
            } catch (Exception e) {
                // The exception is recorded and the bus stays in the list, because the removal is
                // skipped.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        // Runs during construction, before any row exists, so an empty result schedules the
        // no-route dialog at once.
        if (allBuses.isEmpty()) {
            showNoRouteMessage();
        }
    }


    private void filter2() {
        ArrayList<BusDetailsModel> busDetailsModelsCopy = new ArrayList<>(busDetailsModels);
        for (BusDetailsModel busDetailsModel : busDetailsModelsCopy) {
            try {
                // Same rule as filter but on the numeric seat count: any bus with fewer than one
                // seat is removed from the caller's list.
                if (busDetailsModel.getAvailableNumberOfSeats() < 1) {
                    busDetailsModels.remove(busDetailsModel);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        if (busDetailsModels.isEmpty()) {
            showNoRouteMessage();
        }
    }


    private void showNoRouteMessage() {
        // Deferred through UtilityLoaders.doAt with 500L, so the modal is not opened inside
        // adapter construction.
        UtilityLoaders.doAt(500L, () -> {
            // Skips the modal if the activity is already finishing by the time the delayed task
            // runs.
            if (!context.isFinishing()) {
                MobilityDialog.Companion.showModal(context, "No Available Bus", PreferenceHelper.getInstance().getNoRoutesMessage(), null,
                        "Close", null, false, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Closes the modal before leaving, so the back press does not
                                // leave it open over the previous screen.
                                MobilityDialog.Companion.clearIfOpen();
                                context.onBackPressed();
                            }
                        });
            }
        });
    }
}
