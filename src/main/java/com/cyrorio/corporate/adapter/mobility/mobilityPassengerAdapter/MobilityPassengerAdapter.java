/*
 * Shows the passengers of a mobility trip as rows, one per PassengerInfoModel, each with its
 * trimmed full name and an edit icon. Tapping the icon builds a Bundle holding the trip, that
 * passenger, its row position and an edit flag. It passes that Bundle and a fresh
 * BeneficiaryBottomSheetFragment to UtilityLoaders, which shows the sheet against the
 * constructor's target fragment under the PassengerInformationFragment tag. The row count is
 * always the passenger list size.
 */
package com.cyrorio.corporate.adapter.mobility.mobilityPassengerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.beneficiaryBottomSheet.BeneficiaryBottomSheetFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.passengerInformation.PassengerInformationFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;

import java.util.List;

public class MobilityPassengerAdapter extends RecyclerView.Adapter<MobilityPassengerVH> {

    private List<PassengerInfoModel> passengerInfoModels;
    private MobilityTripModel mobilityTripModel;
    private UtilityLoaders utilityLoaders;
    private AppCompatActivity appCompatActivity;
    private BaseFragment targetFragment;


    public MobilityPassengerAdapter(List<PassengerInfoModel> passengerInfoModels,
                                    MobilityTripModel mobilityTripModel,
                                    UtilityLoaders utilityLoaders, AppCompatActivity appCompatActivity,
                                    BaseFragment targetFragment) {
        this.passengerInfoModels = passengerInfoModels;
        this.mobilityTripModel = mobilityTripModel;
        this.utilityLoaders = utilityLoaders;
        this.appCompatActivity = appCompatActivity;
        this.targetFragment = targetFragment;
    }

    @NonNull
    @Override
    public MobilityPassengerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mobility_single_view_passenger_details, parent, false);
        // Each inflated row replaces the UtilityLoaders field with a new one built from the
        // activity, so once any row exists the click handlers use that instance instead of the one
        // given to the constructor.
        utilityLoaders = new UtilityLoaders(appCompatActivity);
        return new MobilityPassengerVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MobilityPassengerVH holder, int position) {
        PassengerInfoModel passengerInfoModel = passengerInfoModels.get(position);
        // The full name must be non-null because trim() is called on it; leading and trailing
        // spaces are dropped before display.
        holder.fullNameTV.setText(String.format("%s", passengerInfoModel.getFullName().trim()));
        holder.editButton.setOnClickListener((view) -> {
            BeneficiaryBottomSheetFragment beneficiaryBottomSheetFragment = new BeneficiaryBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("mobilityTripModel", mobilityTripModel);
            bundle.putBoolean("isEdit", true);
            bundle.putParcelable("passengerInfoModel", passengerInfoModel);
            // The position is the one captured when this row was bound, and the sheet receives it
            // under passengerPosition along with isEdit set to true.
            bundle.putInt("passengerPosition", position);
            utilityLoaders.showTargetBottomSheetFragment(beneficiaryBottomSheetFragment, targetFragment, PassengerInformationFragment.class.getSimpleName(), bundle, 20);
        });
    }

    @Override
    public int getItemCount() {
        return passengerInfoModels.size();
    }

}
