/*
 * Shows the passenger details screen for a mobility trip booking. It reads a trip model from the
 * fragment arguments, builds a passenger loader around the view binding and the passenger list,
 * and logs an analytics event. Guest and pick-up screens report back through activity results
 * keyed by the four request codes. Guest results become passenger models in the list, which is
 * then bound to a new adapter, while pick-up results go to the loader. A static helper shows a
 * luggage-allowance bottom sheet whose proceed button is enabled only while its checkbox is
 * ticked.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.passengerInformation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.adapter.GenericRecyclerViewAdapter;
import com.cyrorio.corporate.adapter.mobility.mobilityPassengerAdapter.MobilityPassengerAdapter;
import com.cyrorio.corporate.databinding.BottomSheetLuggageAllowanceBinding;
import com.cyrorio.corporate.databinding.MobilityPassengerInformationBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.passengerLoaders.mobilityPassengerLoaders.MobilityPassengerLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.MyItemDecoration;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Handles clicks on the terms checkbox and its label itself, through onClick.
 */
public class PassengerInformationFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "PassengerInformationFragment";

    /**
     * Request code for adding a guest; a successful result is appended to the passenger list by
     * addBeneficiaries.
     */
    public static final int ADD_GUESTS = 10;

    /**
     * Request code for editing a guest; a successful result replaces the list entry at the
     * position carried in the result.
     */
    public static final int EDIT_GUESTS = 20;

    /**
     * Request code whose successful result is handed to the loader as one-way pick-up details.
     */
    public static final int ONE_WAY_PICK_UP_POINTS = 30;

    /**
     * Request code whose successful result is handed to the loader as return-trip pick-up details.
     */
    public static final int RETURN_TRIP_PICK_UP_POINTS = 40;


    private PreferenceHelper preferenceHelper;
    private AppCompatActivity appCompatActivity;


    private MobilityPassengerInformationBinding binding;
    private UtilityLoaders utilityLoaders;

    /**
     * Passenger count taken from the trip model; addBeneficiaries stops appending once the list
     * reaches this size.
     */
    private int totalPassengers;

    private boolean hasAcceptedLuggageAllowanceTerms = false;

    /**
     * Created only when the trip has more than one passenger. Otherwise it stays null, and both
     * guest result handlers then do nothing.
     */
    private ArrayList<PassengerInfoModel> passengerInfoModels;
    private MobilityPassengerAdapter mobilityPassengerAdapter;

    private AppCompatTextView departureText, destinationText, dateText, timeText, adultGuestText, childGuestText;
    private Toolbar toolbar;
    private View view;


    private MobilityPassengerLoaders passengerLoaders;

    private MobilityTripModel mobilityTripModel;


    private LinearLayout oneWayPickUpLayout, returnPickUpLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A binding kept from an earlier call is returned as is, so the loader, listeners and
        // analytics event are set up once per fragment instance.
        if (binding != null) {
            return binding.getRoot();
        }
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        appCompatActivity = (AppCompatActivity) getActivity();
        preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        binding = DataBindingUtil.inflate(inflater, R.layout.mobility_passenger_information, container, false);
        utilityLoaders = new UtilityLoaders(appCompatActivity);


        toolbar = binding.getRoot().findViewById(R.id.toolbar);
        setUpToolBar(toolbar, appCompatActivity, "Passengers Information");


        // The arguments must carry a serializable MobilityTripModel under the key
        // "mobilityTripModel"; without it the next line throws NullPointerException.
        mobilityTripModel = (MobilityTripModel) getArguments().getSerializable("mobilityTripModel");

        totalPassengers = mobilityTripModel.getTotalPassengers();

        // Example: a trip with 3 passengers gets an empty list to fill, while a trip with 1
        // passenger leaves the list null.
        if (totalPassengers > 1) {
            passengerInfoModels = new ArrayList<>();
        }


        // The builder receives the binding, the trip, this fragment and the same list instance
        // held in passengerInfoModels, which may still be null.
        passengerLoaders = new MobilityPassengerLoaders.Builder(appCompatActivity)
                .withMobilityPassengerInformationBinding(binding)
                .withMobilityTripModel(mobilityTripModel)
                .withBeneficiaryList(passengerInfoModels)
                .fromPassengerInformationFragment(this)
                .build();

        passengerLoaders.toShowLuggageAllowance();

        // Both the icon checkbox and its label are routed to onClick, which tells them apart by
        // view id.
        binding.mobilityCheckboxTermsAgreement.setOnClickListener(this);
        binding.mobilityCheckboxTermsAgreementTv.setOnClickListener(this);


        // The whole argument bundle, including the serialized trip, is sent as the event's
        // parameters.
        Bundle bundle = getArguments();
        mobilityTripModel = (MobilityTripModel) bundle.getSerializable("mobilityTripModel");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(appCompatActivity);
        firebaseAnalytics.logEvent("book_passenger_details", bundle);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Public and parameterised, so it uses the given activity to start the viewer; onClick passes
     * this fragment's own activity and helper.
     */
    public void setCheckBoxAgreementTV(AppCompatActivity context, PreferenceHelper preferenceHelper) {
        // A stored URL that is null, empty, or the literal text "null" in any case is treated as
        // absent, and nothing is opened. Nothing is opened either when no installed app can view
        // the URI.
        if (preferenceHelper.getTermsAndConditionURL() != null && !TextUtils.isEmpty(preferenceHelper.getTermsAndConditionURL()) && !preferenceHelper.getTermsAndConditionURL().equalsIgnoreCase("null")) {
            String termsAndCondition = preferenceHelper.getTermsAndConditionURL();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(termsAndCondition));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /* toggles the icon-font checkbox between empty and checked */
    private void setCheckTerms() {
        // The current text is compared with the empty-box glyph, so any other text, the checked
        // glyph included, switches back to empty. Example: empty becomes checked, and checked
        // becomes empty.
        if (getString(R.string.material_icon_check_empty).contentEquals(binding.mobilityCheckboxTermsAgreement.getText())) {
            binding.mobilityCheckboxTermsAgreement.setText(getString(R.string.material_icon_checked_full));
        } else {
            binding.mobilityCheckboxTermsAgreement.setText(getString(R.string.material_icon_check_empty));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (passengerLoaders != null) {
            passengerLoaders.clearDisposables();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.e(TAG, "resultCode: " + resultCode);
        int mobilityPickUpPointCode = passengerLoaders.getOneWayPickUpRequestCode();
        int mobilityPickUpPointReturnCode = passengerLoaders.getRoundTripPickUpRequestCode();

        switch (requestCode) {
            case ADD_GUESTS:
                if (resultCode == Activity.RESULT_OK) {
                    Log.e(TAG, "Add guests");
                    addBeneficiaries(data);

                }

                break;
            case EDIT_GUESTS:
                if (resultCode == Activity.RESULT_OK) {
                    editBeneficiaries(data);
                }

                break;

            case ONE_WAY_PICK_UP_POINTS:
                if (resultCode == Activity.RESULT_OK) {
                    passengerLoaders.setOneWayPickUpDetails(data);
                }
                break;

            case RETURN_TRIP_PICK_UP_POINTS:
                if (resultCode == Activity.RESULT_OK) {
                    passengerLoaders.setReturnTripPickUpDetails(data);
                }
                break;

            default:
                break;

        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Rebuilds a passenger from the result extras and puts it in place of an existing entry. It
     * uses the same extra keys as adding, and does nothing when the trip had a single passenger.
     */
    private void editBeneficiaries(Intent data) {
        boolean beneList = (passengerInfoModels != null);
        Log.e(TAG, "bene: " + beneList);
        if (beneList) {
            boolean isInternational = mobilityTripModel.isInternational();
            Log.e(TAG, "isInternational: " + isInternational);

            // The result must carry passengerPosition inside the list bounds. The default of -1 is
            // out of range for set, which would then throw IndexOutOfBoundsException.
            int passengerPosition = data.getIntExtra("passengerPosition", -1);

            PassengerInfoModel passengerInfoModel = new PassengerInfoModel();
            String fullName = data.getStringExtra("fullName");
            String passengerStringType = data.getStringExtra("passengerStringType");
            int passengerType = data.getIntExtra("passengerType", 0);
            int gender = data.getIntExtra("gender", 0);

            // Travel document fields are read only for international trips; for domestic trips the
            // new model keeps its defaults.
            if (isInternational) {
                int travelDocumentID = data.getIntExtra("travelDocumentID", 0);
                String travelDocumentName = data.getStringExtra("travelDocumentName");
                String travelDocumentNumber = data.getStringExtra("travelDocumentNumber");


                passengerInfoModel.setIdentificationNumber(travelDocumentNumber);
                passengerInfoModel.setTravelDocumentType(travelDocumentName);
                passengerInfoModel.setTravelDocumentID(travelDocumentID);
                passengerInfoModel.setInternational(true);
            }

            passengerInfoModel.setMainBooker(false);
            passengerInfoModel.setFullName(fullName);
            passengerInfoModel.setPassengerType(passengerType);
            passengerInfoModel.setPassengerStringType(passengerStringType);

            // Only the value 1 maps to Female. The value 0, a missing extra or any other number
            // maps to Male with integer gender 0.
            if (gender == 1) {
                passengerInfoModel.setGender("Female");
                passengerInfoModel.setIntegerGender(1);
            } else {
                passengerInfoModel.setGender("Male");
                passengerInfoModel.setIntegerGender(0);
            }


            passengerInfoModels.set(passengerPosition, passengerInfoModel);

            // A new adapter over the same list is built on every edit, then attached with a fresh
            // LinearLayoutManager, so the whole list is redrawn.
            mobilityPassengerAdapter = new MobilityPassengerAdapter(passengerInfoModels,
                    mobilityTripModel, utilityLoaders, appCompatActivity, this);
            mobilityPassengerAdapter.notifyDataSetChanged();
            binding.mobilityPassengersBeneficiaryRecyclerView.setAdapter(mobilityPassengerAdapter);
            binding.mobilityPassengersBeneficiaryRecyclerView.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        }
    }

    /**
     * Appends a passenger only while the list exists and is below the trip's passenger count.
     * Example: with totalPassengers 3 and two entries, the third guest is added; a fourth result
     * is ignored because size then equals 3.
     */
    private void addBeneficiaries(Intent data) {
        boolean beneList = ((passengerInfoModels != null) && (passengerInfoModels.size() != totalPassengers));
        Log.e(TAG, "bene: " + beneList);
        if (beneList) {
            boolean isInternational = mobilityTripModel.isInternational();
            Log.e(TAG, "isInternational: " + isInternational);

            PassengerInfoModel passengerInfoModel = new PassengerInfoModel();
            String fullName = data.getStringExtra("fullName");
            String passengerStringType = data.getStringExtra("passengerStringType");
            int passengerType = data.getIntExtra("passengerType", 0);
            int gender = data.getIntExtra("gender", 0);

            // As in editBeneficiaries, document number, name and id are taken only for
            // international trips, and the model is flagged as international.
            if (isInternational) {
                int travelDocumentID = data.getIntExtra("travelDocumentID", 0);
                String travelDocumentName = data.getStringExtra("travelDocumentName");
                String travelDocumentNumber = data.getStringExtra("travelDocumentNumber");


                passengerInfoModel.setIdentificationNumber(travelDocumentNumber);
                passengerInfoModel.setTravelDocumentType(travelDocumentName);
                passengerInfoModel.setTravelDocumentID(travelDocumentID);
                passengerInfoModel.setInternational(true);
            }

            // Guests added here are never marked as the main booker.
            passengerInfoModel.setMainBooker(false);
            passengerInfoModel.setFullName(fullName);
            passengerInfoModel.setPassengerType(passengerType);
            passengerInfoModel.setPassengerStringType(passengerStringType);

            if (gender == 1) {
                passengerInfoModel.setGender("Female");
                passengerInfoModel.setIntegerGender(1);
            } else {
                passengerInfoModel.setGender("Male");
                passengerInfoModel.setIntegerGender(0);
            }


            // The entry is appended to the same list instance that was passed to the loader
            // builder.
            passengerInfoModels.add(passengerInfoModel);


            // The adapter is replaced rather than notified of one insertion, so every row is bound
            // again.
            mobilityPassengerAdapter = new MobilityPassengerAdapter(passengerInfoModels,
                    mobilityTripModel, utilityLoaders, appCompatActivity, this);
            mobilityPassengerAdapter.notifyDataSetChanged();
            binding.mobilityPassengersBeneficiaryRecyclerView.setAdapter(mobilityPassengerAdapter);
            binding.mobilityPassengersBeneficiaryRecyclerView.setLayoutManager(new LinearLayoutManager(appCompatActivity));

        }
    }


    @Override
    protected String getTitle() {
        // Returns the tag string, not the toolbar title set in onCreateView.
        return TAG;
    }

    @Override
    public void onClick(View view) {

        // Views are matched by id, and any other id falls through with no action.
        switch (view.getId()) {
            case R.id.mobility_checkbox_terms_agreement:
                setCheckTerms();
                break;

            case R.id.mobility_checkbox_terms_agreement_tv:
                setCheckBoxAgreementTV(appCompatActivity, preferenceHelper);
                break;
        }
    }


    /**
     * Builds and shows a bottom sheet listing the luggage rules. It is static, so it needs only an
     * activity and the tasks. The cancel task is optional, and the proceed task runs only from the
     * enabled button.
     */
    public static void showLuggageAllowanceBottomSheet(AppCompatActivity activity, @NonNull UtilityLoaders.Task proceed, @Nullable UtilityLoaders.Task cancel) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        BottomSheetLuggageAllowanceBinding binding = BottomSheetLuggageAllowanceBinding.inflate(activity.getLayoutInflater());
        binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> binding.proceed.setEnabled(isChecked));
        // Starts disabled because the checked-change listener fires only on later changes, not for
        // the initial unchecked state.
        binding.proceed.setEnabled(false);
        binding.rcv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rcv.addItemDecoration(new MyItemDecoration(activity, 20));
        // Each row inflates the bullet-text item and sets its text view to one string from
        // getTextList.
        binding.rcv.setAdapter(new GenericRecyclerViewAdapter<>(getTextList(), new GenericRecyclerViewAdapter.ViewHolderComposer<String>() {
            @Override
            public GenericRecyclerViewAdapter.ViewHolder<String> getViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = activity.getLayoutInflater();
                return new GenericRecyclerViewAdapter.ViewHolder<String>(inflater.inflate(R.layout.list_item_bullet_text, parent, false)) {
                    @Override
                    public void bind(String text) {
                        initView(itemView, text);
                    }

                    private void initView(View view, String text) {
                        TextView textView = view.findViewById(R.id.text);
                        textView.setText(text);
                    }
                };
            }
        }));
        binding.proceed.setOnClickListener(v -> {
            // The sheet is dismissed before the task runs. Dismissing does not fire the cancel
            // listener, so the cancel task never runs after proceed.
            dialog.dismiss();
            proceed.perform();
        });
        dialog.setContentView(binding.getRoot());
        // Back or an outside touch cancels the sheet and runs the cancel task, if one is given.
        dialog.setOnCancelListener(d -> { if (cancel != null) cancel.perform(); });
        // On show, the sheet is sized to its content and forced fully expanded, so the whole list
        // and the button appear at once instead of a collapsed peek.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            BottomSheetBehavior<FrameLayout> bs = d.getBehavior();
            bs.setFitToContents(true);
            bs.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        // A transparent window background lets only the sheet's own layout background show.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Builds a new list of three fixed rule strings on each call, in the order they are shown.
     */
    private static List<String> getTextList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Guest(s) must be at the selected Pick-up point at the designated time, as our vehicles will not wait beyond the scheduled time.");
        list.add("For convenience and safety, Pick-up guests are only entitled to one medium sized luggage with dimensions; 30x2x18. Guests traveling with more than this luggage allowance are advised to proceed to the nearest Terminal.");
        list.add("We do not encourage the use of traveling bags made from plastic or other fragile materials as they are susceptible to damage.");
        return list;
    }
}
