/*
 * Collects one passenger's full name and gender, plus a travel document type and number on
 * international trips, and stores the passenger. onClick sends clicks either to the two gender
 * toggles or to proceed. proceed validates with isValidate and fills a PassengerInfoModel
 * according to the adult or child argument flag. It then copies the values into PreferenceHelper,
 * inserts the model through LitePassengerLoaders and pops back. onResume hands the spinner and a
 * fresh list to the loader, so onItemSelected reads the chosen document type from that list. The
 * fragment arguments must be set before the view is created.
 */
package com.cyrorio.corporate.fragment.liteFragments.passengerDetailsFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.lite.BookLiteGIGMActivity;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.MyFontEdittextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.lite.passengerLoaders.LitePassengerLoaders;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance is its own listener for the add button, both gender boxes and the document spinner.
 */
public class LiteAddPassengerDetailsFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private final static String TAG = LiteAddPassengerDetailsFragment.class.getSimpleName();

    private BookLiteGIGMActivity liteGIGMActivity;
    private Toolbar toolbar;
    private MyFontEdittextView namesField, etTravelDocumentNumber;
    private MaterialDesignIconsTextView maleGender, femaleGender;
    private AppCompatButton appCompatButton;
    /**
     * gender_ stays null until a gender box is clicked, and validation rejects that state.
     * selectedTravelDocumentType is set only in onItemSelected.
     */
    private String gender_, selectedTravelDocumentType;
    private List<String> travelDocumentTypes;
    private LitePassengerLoaders litePassengerLoaders;
    private Bundle adultChildBundle, editableBundle;
    private PreferenceHelper preferenceHelper;
    /**
     * isInternational comes from the arguments. isMainBooker starts false and is not assigned
     * anywhere else in this class, so every international branch depends only on isInternational.
     */
    private boolean isInternational, isMainBooker = false;
    private AppCompatSpinner travelDocumentSpinner;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private LinearLayout ll_TravelDocumentNumber;

    public LiteAddPassengerDetailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lite_add_passenger_details, container, false);

        liteGIGMActivity = (BookLiteGIGMActivity) getActivity();

        litePassengerLoaders = new LitePassengerLoaders(liteGIGMActivity);

        toolbar = (Toolbar) view.findViewById(R.id.lite_toolbar);
        toolbar.setTitle(getTitle());
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        toolbar.setNavigationOnClickListener(v -> {

            int backStackEntryCount = liteGIGMActivity.getSupportFragmentManager().getBackStackEntryCount();


            // Example: with two back stack entries the current screen is popped back to the
            // previous step; with one or zero entries the dashboard opens and the activity
            // finishes.
            if (backStackEntryCount > 1) {
                System.out.println(TAG + " entry count is greater than zero");
                liteGIGMActivity.getSupportFragmentManager().popBackStack();
            } else if (backStackEntryCount == 1) {
                startActivity(new Intent(liteGIGMActivity, DashboardActivity.class));
                liteGIGMActivity.finish();
            } else {
                startActivity(new Intent(liteGIGMActivity, DashboardActivity.class));
                liteGIGMActivity.finish();
            }


        });

        preferenceHelper = PreferenceHelper.getInstance(liteGIGMActivity);

        namesField = (MyFontEdittextView) view.findViewById(R.id.lite_namesField);
        maleGender = (MaterialDesignIconsTextView) view.findViewById(R.id.lite_gender_checkbox_male);
        femaleGender = (MaterialDesignIconsTextView) view.findViewById(R.id.lite_gender_checkbox_female);
        travelDocumentSpinner = (AppCompatSpinner) view.findViewById(R.id.lite_spinner_document_types);
        travelDocumentSpinner.setOnItemSelectedListener(this);

        maleGender.setOnClickListener(this);
        femaleGender.setOnClickListener(this);
        //proceed
        appCompatButton = (AppCompatButton) view.findViewById(R.id.lite_button_add);
        appCompatButton.setOnClickListener(this);

        etTravelDocumentNumber = (MyFontEdittextView) view.findViewById(R.id.lite_etTravelDocumentNumber);
        ll_TravelDocumentNumber = (LinearLayout) view.findViewById(R.id.lite_LL_TravelDocumentNumber);
        // A missing "isInternational" key yields false, which hides the document number row and
        // skips the document checks.
        isInternational = getArguments().getBoolean("isInternational");
        ll_TravelDocumentNumber.setVisibility(isInternational ? View.VISIBLE : View.GONE);


        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        //setup the travel document types
        travelDocumentTypes = new ArrayList<>();

        //clear the list before adding new set of items
        travelDocumentTypes.clear();

        //setup the spinner
        litePassengerLoaders.appCompatSpinner(travelDocumentSpinner)
                .avLoadingIndicator(avLoadingIndicatorView)
                .travelDocumentsList(travelDocumentTypes)
                .prepareTravelDocuments();


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    //this method prepares the female gender button on click
    private void prepareFemaleGender() {
        // If the female box shows the empty icon, female is ticked and male is cleared. If female
        // is already ticked, the click switches the choice to Male. Either way exactly one box is
        // ticked afterwards, and gender_ matches it.
        if (TextUtils.equals(femaleGender.getText(), getString(R.string.material_icon_check_empty))) {

            femaleGender.setText(getString(R.string.material_icon_checked_full));
            maleGender.setText(getString(R.string.material_icon_check_empty));
            gender_ = "Female";
        } else {
            femaleGender.setText(getString(R.string.material_icon_check_empty));
            maleGender.setText(getString(R.string.material_icon_checked_full));
            gender_ = "Male";
        }
    }

    //this method prepares the male gender button on click
    private void prepareMaleGender() {
        // Mirrors prepareFemaleGender: clicking an already ticked male box moves the tick and
        // gender_ to Female.
        if (TextUtils.equals(maleGender.getText(), getString(R.string.material_icon_check_empty))) {

            maleGender.setText(getString(R.string.material_icon_checked_full));
            femaleGender.setText(getString(R.string.material_icon_check_empty));
            gender_ = "Male";
        } else {
            maleGender.setText(getString(R.string.material_icon_check_empty));
            femaleGender.setText(getString(R.string.material_icon_checked_full));
            gender_ = "Female";
        }
    }


    //this method handles the adding of a new person validated.
    private void proceed() {

        //get the data
        adultChildBundle = getArguments();

        //get the chosen view type
        boolean isAdultPassenger = adultChildBundle.getBoolean("isAdultPassenger");
        // Adult is checked first, so if both flags are true the passenger is stored as an adult.
        boolean isChildPassenger = adultChildBundle.getBoolean("isChildPassenger");


        // Arguments are read again on every click, and a new model is built only from the fields
        // set in the branches below.
        PassengerInfoModel passengerInfoModel = new PassengerInfoModel();


        if (isValidate()) {

            if (isAdultPassenger) {

                passengerInfoModel.setFullName(namesField.getText().toString());
                passengerInfoModel.setAdult(true);
                passengerInfoModel.setChild(false);
                passengerInfoModel.setGender(gender_);


                // The same values are also written to preferences, so the most recently added
                // passenger is kept there as well.
                preferenceHelper.putAddPassengerName(namesField.getText().toString());
                preferenceHelper.putAddPassengerGender(gender_);


                // The document type and number are attached only on international trips; domestic
                // passengers carry name, gender and the adult or child flags only.
                if (isInternational && isMainBooker == false) {

                    //set the remaining data for an international booker
                    passengerInfoModel.setTravelDocumentType(selectedTravelDocumentType);
                    passengerInfoModel.setIdentificationNumber(etTravelDocumentNumber.getText().toString());


                    preferenceHelper.putAddPassengerIdentificationType(selectedTravelDocumentType);
                    preferenceHelper.putAddPassengerIdentificationNumber(etTravelDocumentNumber.getText().toString());


                }

            } else if (isChildPassenger) {

                passengerInfoModel.setFullName(namesField.getText().toString());
                passengerInfoModel.setAdult(false);
                passengerInfoModel.setChild(true);
                passengerInfoModel.setGender(gender_);


                preferenceHelper.putAddPassengerName(namesField.getText().toString());

                preferenceHelper.putAddPassengerGender(gender_);


                if (isInternational && isMainBooker == false) {

                    //set the remaining data for an international booker
                    passengerInfoModel.setTravelDocumentType(selectedTravelDocumentType);
                    passengerInfoModel.setIdentificationNumber(etTravelDocumentNumber.getText().toString());


                    preferenceHelper.putAddPassengerIdentificationType(selectedTravelDocumentType);
                    preferenceHelper.putAddPassengerIdentificationNumber(etTravelDocumentNumber.getText().toString());

                }
            }

            // The insert happens before popBackStack, so the passenger is stored before the
            // previous screen shows again.
            litePassengerLoaders.insertPassenger(passengerInfoModel);

            liteGIGMActivity.getSupportFragmentManager().popBackStack();
        }

    }


    //this method handles the validation of the required fields
    private boolean isValidate() {

        // message stays null when every check passes. Each failing check overwrites it, so only
        // the last failing check's text is shown.
        String message = null;

        if (TextUtils.isEmpty(namesField.getText().toString())) {
            message = "Please enter your full name";
        } else if (TextUtils.isEmpty(gender_)) {
            message = "Please select gender";
        }


        // Runs after the name and gender checks, so on an international trip a document problem
        // replaces their message. For example, an empty name together with an empty document
        // number shows "Please enter your travel document ID".
        if (isInternational && isMainBooker == false) {

            if (TextUtils.isEmpty(etTravelDocumentNumber.getText().toString())) {

                etTravelDocumentNumber.requestFocus();
                message = "Please enter your travel document ID";

            } else if (selectedTravelDocumentType == null || TextUtils.isEmpty(selectedTravelDocumentType) || selectedTravelDocumentType.equalsIgnoreCase("Select document type")) {
                message = "Please select document type";
            }


        }
        if (message == null) {
            return true;
        }
        // The toast appears only on failure; proceed then stores nothing and stays on this screen.
        Toast.makeText(liteGIGMActivity, message, Toast.LENGTH_LONG).show();
        return false;
    }


    @Override
    public void onClick(View view) {

        // Dispatches by view id; clicks on any other view are ignored.
        int id = view.getId();

        if (id == R.id.lite_button_add) {
            proceed();
        } else if (id == R.id.lite_gender_checkbox_female) {
            prepareFemaleGender();
        } else if (id == R.id.lite_gender_checkbox_male) {
            prepareMaleGender();
        }

    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The position indexes travelDocumentTypes, so that list must hold the same items, in the
        // same order, as the spinner's adapter.
        selectedTravelDocumentType = travelDocumentTypes.get(position);
        if (parent.getId() == R.id.lite_spinner_document_types) {
            /** Travel document spinner handler **/
            travelDocumentSpinner.setSelection(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected String getTitle() {
        // Used by onCreateView as the toolbar title.
        return "Add Passenger";
    }


}
