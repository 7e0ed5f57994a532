/*
 * Holds the views of one bus row and turns a tap on its card into a seat selection step.
 * SelectBusAdapter fills the public views on each bind and passes in the same filtered list it
 * binds from, so the adapter position resolves to the tapped bus. A tap either shows the stored
 * schedule change message first through SeatLoaders.show or goes straight to SeatLoaders.aBus,
 * carrying the pickup, trip and arrival values given at creation.
 */
package com.cyrorio.corporate.adapter.selectBusAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.seatLoaders.SeatLoaders;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.PreferenceHelper;

import java.util.List;

public class SelectBusVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private SeatLoaders seatLoaders;
    /**
     * Shared with SelectBusAdapter rather than copied, so getAdapterPosition indexes exactly the
     * rows the adapter bound.
     */
    private List<BusDetailsModel> busDetailsModels;
    private boolean isPickMeUp;
    private MobilityTripModel mobilityTripModel;
    private PreferenceHelper preferenceHelper;

    public TextView title, year, genre;
    public RobotoTextView bus_name, bus_avaliable_seat, bus_depart_time;
    public RobotoTextView bus_terminal_price, bus_child_price, bus_adult_price, route_name;
    public ImageView bus_image;
    public CardView cardViewAll;
    private boolean isArrival;
    public LinearLayout bus_child_ll;
    public RelativeLayout relative_layout_text_terminal_price;
    public RobotoTextView bus_has_pickup, hasAC, hasInHouseEntertainment, hasLegRoom;

    /**
     * Instantiates a new Select bus vh.
     *
     * @param itemView          the item view
     * @param appCompatActivity the hosting activity
     * @param busDetailsModel   the bus details model
     * @param isPickMeUp        the is pick him/her up
     * @param mobilityTripModel the mobility TripModel model
     * @param isArrival         the is arrival
     */
    public SelectBusVH(View itemView, AppCompatActivity appCompatActivity, List<BusDetailsModel> busDetailsModel, boolean isPickMeUp, MobilityTripModel mobilityTripModel, boolean isArrival) {
        super(itemView);
        this.busDetailsModels = busDetailsModel;
        this.isPickMeUp = isPickMeUp;
        this.mobilityTripModel = mobilityTripModel;
        this.preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        // A new SeatLoaders is created for each holder, so every row card has its own loader bound
        // to the hosting activity.
        this.seatLoaders = new SeatLoaders(appCompatActivity);

        bus_name = itemView.findViewById(R.id.bus_name);
        bus_avaliable_seat = itemView.findViewById(R.id.bus_avaliable_seat);
        bus_depart_time = itemView.findViewById(R.id.bus_depart_time);
        bus_terminal_price = itemView.findViewById(R.id.bus_terminal_price);
        bus_child_price = itemView.findViewById(R.id.bus_child_price);
        bus_adult_price = itemView.findViewById(R.id.bus_adult_price);
        route_name = itemView.findViewById(R.id.route_name);
        bus_image = itemView.findViewById(R.id.bus_image);
        this.cardViewAll = itemView.findViewById(R.id.cardViewAll);
        this.isArrival = isArrival;
        this.cardViewAll.setOnClickListener(this);
        bus_child_ll = itemView.findViewById(R.id.bus_child_ll);
        relative_layout_text_terminal_price = itemView.findViewById(R.id.relative_layout_text_terminal_price);
        // Decided once per holder from the stored child count. A trimmed value of "0" hides the
        // whole child price block, and any other value shows it.
        if (preferenceHelper.getChild_Count().trim().equalsIgnoreCase("0")) {
            bus_child_ll.setVisibility(View.GONE);
        } else {
            bus_child_ll.setVisibility(View.VISIBLE);
        }
        bus_has_pickup = itemView.findViewById(R.id.bus_has_pickup);
        hasAC = itemView.findViewById(R.id.bus_has_ac);
        hasInHouseEntertainment = itemView.findViewById(R.id.bus_has_in_house_entertainment);
        hasLegRoom = itemView.findViewById(R.id.bus_has_leg_room);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardViewAll:
                // The position is NO_POSITION while the row is being removed or rebound, and
                // indexing the list with it would fail, so such taps are dropped.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) break;
                // When the preference is set, the schedule change message is passed along with the
                // bus so it is shown before seat selection, and otherwise seat selection starts
                // directly.
                if (preferenceHelper.getIsShowScheduleChangeMessage()) {
                    seatLoaders.show(preferenceHelper.getScheduleChangeMessage(), busDetailsModels.get(getAdapterPosition()), isPickMeUp, mobilityTripModel, isArrival);
                } else {
                    seatLoaders.aBus(busDetailsModels.get(getAdapterPosition()), isPickMeUp, mobilityTripModel, isArrival);
                }
                break;
        }
    }
}
