/*
 * Shows pickup points as numbered rows with a time and an address, and lets one row at a time be
 * selected. Tapping a row parses its coordinates, asks MobilityPickMeUpLoaders to show that point
 * on the map, and reports the model through SelectPickUpPointsInterface. It then moves the
 * highlight by rebinding the old and new rows. Binding reads selected_position, so rebound rows
 * pick up the new state.
 */
package com.cyrorio.corporate.adapter.mobility.selectPickUpPointsAdapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.interfaces.mobility.SelectPickUpPointsInterface;
import com.cyrorio.corporate.methodLoaders.pickMeUpLoaders.mobilityPickMeUpLoaders.MobilityPickMeUpLoaders;
import com.cyrorio.corporate.models.pickUpPointModel.PickUpPointsModel;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class SelectPickUpPointsAdapter extends RecyclerView.Adapter<SelectPickUpPointsVH> {

    /**
     * Adapter position of the highlighted row; -1 means no row has been tapped yet.
     */
    private int selected_position = -1;
    private List<PickUpPointsModel> pickUpPointsModels;
    private SelectPickUpPointsInterface selectPickUpPointsInterface;
    private AppCompatActivity appCompatActivity;
    private MobilityPickMeUpLoaders mobilityPickMeUpLoaders;
    private AppCompatButton doneButton;

    public SelectPickUpPointsAdapter(List<PickUpPointsModel> pickUpPointsModels, SelectPickUpPointsInterface selectPickUpPointsInterface, AppCompatActivity appCompatActivity, MobilityPickMeUpLoaders mobilityPickMeUpLoaders) {
        this.pickUpPointsModels = pickUpPointsModels;
        this.selectPickUpPointsInterface = selectPickUpPointsInterface;
        this.appCompatActivity = appCompatActivity;
        this.mobilityPickMeUpLoaders = mobilityPickMeUpLoaders;
    }

    @NonNull
    @Override
    public SelectPickUpPointsVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pickup_list_map_new,parent,false);
        return new SelectPickUpPointsVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectPickUpPointsVH holder, int position) {
        final PickUpPointsModel pickUpPointsModel = pickUpPointsModels.get(position);
        // trim throws a NullPointerException if the model has no pickup time or name.
        holder.tv_pickup_time.setText(pickUpPointsModel.getPickupTime().trim());
        holder.tv_pickup_addrress.setText(pickUpPointsModel.getPickupPointName().trim());
        // Numbering is one-based, so position 0 shows "1".
        holder.tv_pickup_number.setText(String.valueOf(position+1));

        // Rows are reused for other positions, so the selected state must be set on every bind,
        // not only when a row is clicked.
        holder.itemView.setSelected(selected_position == position);

        // The lambda keeps the position this row had at bind time.
        holder.itemView.setOnClickListener(v -> {
            Log.d("ContentValues", "onClick: "+position);
            // Latitude and longitude are stored as strings; a non-numeric value throws a
            // NumberFormatException when the row is tapped.
            final LatLng latLng = new LatLng(Double.parseDouble(pickUpPointsModel.getLatitude()),
                    Double.parseDouble(pickUpPointsModel.getLongitude()));
            mobilityPickMeUpLoaders.prepareGoogleMaps(
                    latLng,pickUpPointsModel.getPickupPointName());

            selectPickUpPointsInterface.onPickUpPointsSelected(pickUpPointsModel);
            if(position==-1){
                return;
            }
            // Rebinding the previous row clears its highlight, and rebinding the new row sets it.
            // For example, with row 2 selected, tapping row 4 rebinds rows 2 and 4.
            notifyItemChanged(selected_position);
            selected_position=position;
            notifyItemChanged(position);
        });

    }

    @Override
    public int getItemCount() {
        return pickUpPointsModels.size();
    }
}
