/*
 * Bottom sheet that collects one passenger's details and passes them back to its target fragment
 * through onActivityResult with RESULT_OK. The details are full name, adult or child type, gender
 * and a phone number with a country picker; for international trips it also asks for a travel
 * document type and number. The "mobilityTripModel" argument supplies the country, currency and
 * international flag. When "isEdit" is true, a stored passenger fills in the fields, and the
 * passenger's position is returned with the result. Gender is held only as the text of two toggle
 * views, which switch between a checked icon string and an empty icon string; validation and
 * result building both compare that text.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.beneficiaryBottomSheet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.databinding.MobilityDialogAddPassengerDetailsBinding;
import com.cyrorio.corporate.methodLoaders.passengerLoaders.PassengerLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.travelDocumentModels.travelDocumentModel.TravelDocumentModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class BeneficiaryBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {


    private static final String TAG = BeneficiaryBottomSheetFragment.class.getSimpleName();
    private AppCompatActivity appCompatActivity;
    private MobilityDialogAddPassengerDetailsBinding binding;
    private PassengerLoaders passengerLoaders;
    /**
     * Filled when passengerLoaders.determineTravelDocuments runs; onItemSelected reads it at the
     * spinner position.
     */
    private ArrayList<String> travelDocumentList;
    private TravelDocumentModel travelDocumentModel;
    private Intent intent;
    private UtilityLoaders utilityLoaders;
    private boolean isEdit;
    /**
     * Position of the passenger being edited, returned as "passengerPosition"; -1 when the
     * argument is missing.
     */
    private int passengerPosition;
    /**
     * Source of the international flag, country and currency used throughout; onViewCreated reads
     * it from the arguments.
     */
    private MobilityTripModel mobilityTripModel;
    public BeneficiaryBottomSheetFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        appCompatActivity = (AppCompatActivity) getActivity();
        binding =  DataBindingUtil.inflate(inflater,
                R.layout.mobility_dialog_add_passenger_details, container, false);

        binding.dialogOkAddPassengerDetails.setOnClickListener(this);
        binding.dialogCancelAddPassengerDetails.setOnClickListener(this);
        binding.genderCheckboxFemaleAdd.setOnClickListener(this);
        binding.genderCheckboxMaleAdd.setOnClickListener(this);
        binding.spinnerTravelDocumentTypesDialog
                .setOnItemSelectedListener(this);


        // Created with each new view, along with an empty document list, so state does not carry
        // over between views.
        utilityLoaders = new UtilityLoaders(appCompatActivity);
        passengerLoaders = new PassengerLoaders(appCompatActivity);
        travelDocumentList = new ArrayList<>();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires an arguments bundle; "isEdit" defaults to add mode.
        isEdit = getArguments().getBoolean("isEdit", false);
        mobilityTripModel = (MobilityTripModel) getArguments().getSerializable("mobilityTripModel");

        binding.fullNameCountryPicker.setDefaultCountryUsingNameCodeAndApply(mobilityTripModel.getCountry());
        // The phone field follows the picker, which starts at the trip's country.
        binding.fullNameCountryPicker.registerPhoneNumberTextView(binding.mobilityBeneficiaryPhoneNumber);


        // The document section is shown only for international trips, and isValidated checks
        // documents under the same condition.
        if (mobilityTripModel.isInternational()) {
            binding.llTravelDocumentNumberDialog.setVisibility(View.VISIBLE);
        } else {
            binding.llTravelDocumentNumberDialog.setVisibility(View.GONE);
        }
        // Every setter in the chain runs before determineTravelDocuments, so the spinner, country
        // picker, list to fill and fee view are all in place when it runs.
        passengerLoaders
                .spinnerDocumentTypes(binding.spinnerTravelDocumentTypesDialog)
                .bottomSheetCountryPicker(binding.fullNameCountryPicker)
                .travelDocumentType(travelDocumentList)
                .travelDocumentFeeText(binding.travelDocumentMarkUpTextView)
                .determineTravelDocuments();

        // Edit mode fills in name, passenger type and gender from the stored passenger. The
        // document fields are not filled here.
        if (isEdit)
        {
            PassengerInfoModel passengerInfoModel = getArguments().getParcelable("passengerInfoModel");
            mobilityTripModel = (MobilityTripModel) getArguments().getParcelable("mobilityTripModel");
            passengerPosition = getArguments().getInt("passengerPosition", -1);
            binding.mobilityBeneficiaryFullName.setText(String.format("%s", passengerInfoModel.getFullName()));
            setEditedPassengerType(passengerInfoModel.getPassengerType());
            // Gender 0 is male and 1 is female, the same coding as the "gender" extra written
            // back.
            setEditedGender(passengerInfoModel.getIntegerGender());


        }
    }

    /**
     * 0 checks adult and 1 checks child; any other value leaves the group unchecked, so validation
     * rejects the form until the user picks a type.
     */
    private void setEditedPassengerType(int passengerType) {
        switch (passengerType)
        {
            case 0:
                binding.addGuestRadioGroup.check(R.id.add_guest_adult_guest);
                break;
            case 1:
                binding.addGuestRadioGroup.check(R.id.add_guest_child_guest);
                break;
        }
    }

    /**
     * Only the matching toggle is set to checked; for any other value both stay empty and
     * validation asks for a gender.
     */
    private void setEditedGender(int gender) {
        switch (gender)
        {
            case 0:
                binding.genderCheckboxMaleAdd.setText(appCompatActivity.getString(R.string.material_icon_checked_full));
                break;
            case 1:
                binding.genderCheckboxFemaleAdd.setText(appCompatActivity.getString(R.string.material_icon_checked_full));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure: gender, then name, then
     * passenger type, then, for international trips, the document type and number.
     */
    private boolean isValidated()
    {
        String fullName = binding.mobilityBeneficiaryFullName.getText().toString();
        int passengerId = binding.addGuestRadioGroup.getCheckedRadioButtonId();
        boolean isInternational = mobilityTripModel.isInternational();
        String travelDocument = (String) binding.spinnerTravelDocumentTypesDialog.getSelectedItem();
        String travelDocumentNumber = binding.etTravelDocumentNumberDialog.getEditableText().toString();
        // When both toggles still show the empty icon, no gender has been chosen.
        if (binding.genderCheckboxMaleAdd.getText().toString().equals(getString(R.string.material_icon_check_empty))
                && binding.genderCheckboxFemaleAdd.getText().toString().equals(getString(R.string.material_icon_check_empty))) {
            ToastUtils.showToast("Please choose a gender", appCompatActivity, R.color.material_red_700);
            return false;
        }

        if (fullName.isEmpty())
        {
            ToastUtils.showToast("Please enter the full name of the beneficiary",
                    appCompatActivity, R.color.material_red_700);
            return false;
        }

        // RadioGroup reports -1 when no button is checked.
        if (passengerId == -1)
        {
            ToastUtils.showToast("Please choose the passenger type, adult or child",
                    appCompatActivity, R.color.material_red_700);
            return false;
        }

        if (isInternational)
        {
            // The placeholder prompt counts as no selection and is matched case-insensitively.
            if (travelDocument.isEmpty() || travelDocument.equalsIgnoreCase("Select document type"))
            {
                ToastUtils.showToast("Please select a document type and enter the document number",
                        appCompatActivity, R.color.material_red_700);
                return false;
            }else if(travelDocumentNumber.isEmpty())
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds the result for a new passenger; runs only after validation passes.
     */
    private void addPassengers()
    {
        if (isValidated()) {
            String fullName = binding.mobilityBeneficiaryFullName.getText().toString();
            int passengerId = binding.addGuestRadioGroup.getCheckedRadioButtonId();
            // The passenger type comes from the checked radio button's label, mapped by
            // AppUtils.getPassengerType; both the label and the numeric type are returned.
            RadioButton radioButton = binding.getRoot().findViewById(passengerId);
            String passengerStringType = radioButton.getText().toString();
            int passengerType = AppUtils.getPassengerType(passengerStringType);

            boolean isInternational = mobilityTripModel.isInternational();

            Log.e(TAG, "passengerStringType: " + passengerStringType);
            intent = new Intent();
            intent.putExtra("fullName", fullName);
            intent.putExtra("passengerStringType", passengerStringType);
            intent.putExtra("passengerType", passengerType);

            // After validation, at least one toggle shows the checked icon, so "gender" is set to
            // 0 for male or 1 for female.
            if(binding.genderCheckboxMaleAdd.getText().toString().equals(getString(R.string.material_icon_checked_full))) {
                intent.putExtra("gender", 0);
            }else if(binding.genderCheckboxFemaleAdd.getText().toString().equals(getString(R.string.material_icon_checked_full))) {
                intent.putExtra("gender", 1);
            }


            if(isInternational) {
                String travelDocumentNumber = binding.etTravelDocumentNumberDialog.getText().toString();
                String travelDocumentName = (String) binding.spinnerTravelDocumentTypesDialog.getSelectedItem();
                // The document id is looked up by the spinner's displayed name and returned
                // together with that name and the entered number.
                TravelDocumentModel travelDocumentModel = passengerLoaders.loadATravelDocument(travelDocumentName);

                Log.e(TAG, "travelDocumentNumber: " + travelDocumentNumber);
                Log.e(TAG, "travelDocumentID: " + travelDocumentModel.getTravelDocumentId());
                Log.e(TAG, "travelDocumentName: " + travelDocumentName);
                intent.putExtra("travelDocumentID", travelDocumentModel.getTravelDocumentId());
                intent.putExtra("travelDocumentName", travelDocumentName);
                intent.putExtra("travelDocumentNumber", travelDocumentNumber);

            }
            // Delivers the result straight to the target fragment, so the caller must have set a
            // target fragment and request code. The sheet is dismissed only after delivery.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
    }

    /**
     * If male is empty, male becomes checked and female empty; otherwise the two swap. For
     * example, with both empty, one tap makes male checked; a second tap makes male empty and
     * female checked. Once touched, exactly one toggle stays checked.
     */
    private void prepareMaleGender() {
        if (binding.genderCheckboxMaleAdd.getText().toString().equals(appCompatActivity.getString(R.string.material_icon_check_empty)))
        {
            binding.genderCheckboxMaleAdd.setText(appCompatActivity.getString(R.string.material_icon_checked_full));
            binding.genderCheckboxFemaleAdd.setText(appCompatActivity.getString(R.string.material_icon_check_empty));
        }else
        {
            binding.genderCheckboxMaleAdd.setText(appCompatActivity.getString(R.string.material_icon_check_empty));
            binding.genderCheckboxFemaleAdd.setText(appCompatActivity.getString(R.string.material_icon_checked_full));
        }
    }

    /**
     * Mirror of prepareMaleGender, with the female toggle leading.
     */
    private void prepareFemaleGender() {

        if (binding.genderCheckboxFemaleAdd.getText().toString().equals(appCompatActivity.getString(R.string.material_icon_check_empty)))
        {
            binding.genderCheckboxFemaleAdd.setText(appCompatActivity.getString(R.string.material_icon_checked_full));
            binding.genderCheckboxMaleAdd.setText(appCompatActivity.getString(R.string.material_icon_check_empty));
        }else
        {
            binding.genderCheckboxFemaleAdd.setText(appCompatActivity.getString(R.string.material_icon_check_empty));
            binding.genderCheckboxMaleAdd.setText(appCompatActivity.getString(R.string.material_icon_checked_full));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            // The same Ok button either edits or adds, depending on the "isEdit" argument read in
            // onViewCreated.
            case R.id.dialog_ok_add_passenger_details:
                if (isEdit)
                {
                    editPassenger();
                }else {
                    addPassengers();
                }
                break;
            case R.id.dialog_cancel_add_passenger_details:
                dismiss();
                break;
            case R.id.gender_checkbox_male_add:
                prepareMaleGender();
                break;
            case R.id.gender_checkbox_female_add:
                prepareFemaleGender();
                break;
        }
    }

    /**
     * Same extras as addPassengers, plus the "passengerPosition" read from the arguments.
     */
    private void editPassenger() {
        if (isValidated()) {
            String fullName = binding.mobilityBeneficiaryFullName.getText().toString();
            int passengerId = binding.addGuestRadioGroup.getCheckedRadioButtonId();
            RadioButton radioButton = binding.getRoot().findViewById(passengerId);
            String passengerStringType = radioButton.getText().toString();
            int passengerType = AppUtils.getPassengerType(passengerStringType);

            boolean isInternational = mobilityTripModel.isInternational();

            Log.e(TAG, "passengerStringType: " + passengerStringType);
            intent = new Intent();
            intent.putExtra("fullName", fullName);
            intent.putExtra("passengerStringType", passengerStringType);
            intent.putExtra("passengerType", passengerType);

            if(binding.genderCheckboxMaleAdd.getText().toString().equals(getString(R.string.material_icon_checked_full))) {
                intent.putExtra("gender", 0);
            }else if(binding.genderCheckboxFemaleAdd.getText().toString().equals(getString(R.string.material_icon_checked_full))) {
                intent.putExtra("gender", 1);
            }


            if(isInternational) {
                String travelDocumentNumber = binding.etTravelDocumentNumberDialog.getText().toString();
                String travelDocumentName = (String) binding.spinnerTravelDocumentTypesDialog.getSelectedItem();
                TravelDocumentModel travelDocumentModel = passengerLoaders.loadATravelDocument(travelDocumentName);

                Log.e(TAG, "travelDocumentNumber: " + travelDocumentNumber);
                Log.e(TAG, "travelDocumentID: " + travelDocumentModel.getTravelDocumentId());
                Log.e(TAG, "travelDocumentName: " + travelDocumentName);
                intent.putExtra("travelDocumentID", travelDocumentModel.getTravelDocumentId());
                intent.putExtra("travelDocumentName", travelDocumentName);
                intent.putExtra("travelDocumentNumber", travelDocumentNumber);

            }

            intent.putExtra("passengerPosition", passengerPosition);

            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Re-applies the index the user picked, then uses travelDocumentList at that index to find
        // the document model.
        binding.spinnerTravelDocumentTypesDialog.setSelection(i);
        String travelDocumentName = travelDocumentList.get(i);

        travelDocumentModel = passengerLoaders.loadATravelDocument(travelDocumentName);

        // The fee is looked up by the document's id and shown in the fee view, formatted in the
        // trip's currency.
        double travelDocumentFee = PassengerLoaders.getTravelDocumentFee(travelDocumentModel.getTravelDocumentId());

        binding.travelDocumentMarkUpTextView.setText(UtilityLoaders.getFormattedAmt(travelDocumentFee,
                mobilityTripModel.getCurrency()));
    }

    /**
     * With nothing selected, the last fee text stays as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
