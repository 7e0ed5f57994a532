/*
 * Holds the views of one bus card so that the adapter's booking loaders can fill them through
 * public fields. The constructor looks up every view by id in the inflated row and builds its own
 * seat and utility loaders from the activity. It also sets the visibility of the child price row
 * once, from the stored child count. Because that check runs when the holder is created rather
 * than on bind, a recycled holder keeps the visibility it was created with.
 */
package com.cyrorio.corporate.adapter.lite.selectBusesAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.lite.seatLoaders.LiteSeatLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.utils.PreferenceHelper;

public class LiteSelectBusVH extends RecyclerView.ViewHolder {
    public RobotoTextView bus_name;
    public RobotoTextView bus_depart_time;
    public RobotoTextView bus_avaliable_seat;
    public RobotoTextView bus_terminal_price;
    public RobotoTextView bus_child_price;
    public RobotoTextView bus_adult_price;
    public RobotoTextView route_name;
    public ImageView bus_image;
    public CardView cardViewAll;
    public LinearLayout bus_child_ll;
    public RelativeLayout relative_layout_text_terminal_price;

    /**
     * These four feature text views are only looked up here. Their content is left for the
     * adapter's loaders to set.
     */
    public RobotoTextView bus_has_pickup;
    public RobotoTextView hasAC;
    public RobotoTextView hasInHouseEntertainment;
    public RobotoTextView hasLegRoom;

    private AppCompatActivity appCompatActivity;

    private UtilityLoaders utilityLoaders;
    private PreferenceHelper preferenceHelper;

    private LiteSeatLoaders liteSeatLoaders;

    public LiteSelectBusVH(View itemView, AppCompatActivity appCompatActivity) {
        super(itemView);
        this.appCompatActivity = appCompatActivity;
        // Obtained through getInstance and read only in the child count check below.
        preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);

        liteSeatLoaders = new LiteSeatLoaders(appCompatActivity);
        utilityLoaders = new UtilityLoaders(appCompatActivity);

        bus_name = itemView.findViewById(R.id.lite_bus_name);
        bus_avaliable_seat = itemView.findViewById(R.id.lite_bus_avaliable_seat);
        bus_depart_time = itemView.findViewById(R.id.lite_bus_depart_time);
        bus_terminal_price = itemView.findViewById(R.id.lite_bus_terminal_price);
        bus_child_price = itemView.findViewById(R.id.lite_bus_child_price);
        bus_adult_price = itemView.findViewById(R.id.lite_bus_adult_price);
        route_name = itemView.findViewById(R.id.lite_route_name);
        bus_image = itemView.findViewById(R.id.lite_bus_image);
        cardViewAll = itemView.findViewById(R.id.lite_cardViewAll);
        bus_child_ll = itemView.findViewById(R.id.lite_bus_child_ll);
        relative_layout_text_terminal_price = itemView.findViewById(R.id.lite_relative_layout_text_terminal_price);
        // Child price row is only shown when children are part of the booking
        if (preferenceHelper.getChild_Count().trim().equalsIgnoreCase("0")) {
            bus_child_ll.setVisibility(View.GONE);
        } else {
            bus_child_ll.setVisibility(View.VISIBLE);
        }

        bus_has_pickup = itemView.findViewById(R.id.lite_bus_has_pickup);
        hasAC = itemView.findViewById(R.id.lite_bus_has_ac);
        hasInHouseEntertainment = itemView.findViewById(R.id.lite_bus_has_in_house_entertainment);
        hasLegRoom = itemView.findViewById(R.id.lite_bus_has_leg_room);
    }


}
