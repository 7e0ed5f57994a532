/*
 * Runs the passenger-details step of a booking. It collects adult and child passengers through add
 * and edit dialogs, keeps them in two caller-supplied lists shown in two ListViews, and stores
 * each one in the local database. On the proceed button it validates the contact form and passes a
 * trip model and the combined passenger list to the payment-option fragment. Callers first wire it
 * up with the chained setters, then usually call prepareTravelDocuments and
 * prepareMainBookerPassenger; determineValidation then opens dialogs, and onClick routes every
 * button, checkbox and dialog action. The counters, gender_, selectedTravelDocumentType and the
 * single tracked dialog are shared state that the dialogs, validators and add/edit methods read in
 * turn.
 */
package com.cyrorio.corporate.methodLoaders.lite.passengerLoaders;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.adapter.lite.passengerAdapter.LitePassengerAdapter;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.MyFontEdittextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.liteFragments.selectPaymentOption.LiteSelectPaymentOptionFragment;
import com.cyrorio.corporate.methodLoaders.passengerLoaders.PassengerLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel;
import com.cyrorio.corporate.models.travelDocumentModels.travelDocumentModel.TravelDocumentModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One instance is the click listener for the proceed button, the dialog OK/Cancel labels and the
 * gender checkboxes, and the item-selected listener for the dialog spinners, so onClick and
 * onItemSelected tell sources apart by view id.
 */
public class LitePassengerLoaders implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private AppCompatActivity activity;
    private View passengersView;
    private BaseFragment baseFragment;
    /**
     * Only the most recently created dialog is tracked; each show method dismisses the previous
     * one before replacing it, so Cancel, OK and the add/edit paths always act on the dialog
     * currently on screen.
     */
    private AlertDialog dialog;
    private RobotoTextView toolBarTextView, okTextView, cancelTextView;
    private MyFontEdittextView nameField, etTravelDocEdits;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private MaterialDesignIconsTextView maleGender, femaleGender;
    /**
     * Holds "Male", "Female" or null while a dialog is open; the add dialog starts it at null so
     * isValidate forces the user to tap a gender before saving.
     */
    private String gender_;
    private AppCompatButton button_proceed;
    private AppCompatSpinner travelDocSpinner, appCompatSpinner;
    /**
     * Caller-supplied list that backs the spinner adapter; index 0 is the "Select document type"
     * placeholder once loaded, so spinner position i maps directly to travelDocuments.get(i) in
     * onItemSelected.
     */
    private List<String> travelDocuments;
    private LinearLayout etLinearLayout;
    private ListView test_list_view_adult, test_list_view_child;
    /**
     * Model being edited and its index in the adult or child list; set by editPassengersDialog and
     * used by the edit methods to replace the entry in place.
     */
    private PassengerInfoModel editModel;
    private int editPosition;
    private List<PassengerInfoModel> adultPassengerInfoModelList, childPassengerInfo;
    private UtilityLoaders utilityLoaders;
    private static final String TAG = LitePassengerLoaders.class.getSimpleName();
    /**
     * Passenger counts parsed from preferences (or the trip model in isTotalValidate); they are
     * refreshed each time a dialog is opened or validation runs, not kept in sync otherwise.
     */
    private int total_seats_selected, total_adult_selected, total_child_selected;
    /**
     * Single thread used for both subscribing to and observing the travel-document network call,
     * so the request, the cache write and the mapping all run off the main thread in order.
     */
    private ExecutorService passengerExecutor = Executors.newSingleThreadExecutor();
    /**
     * Collects every subscription started here so they can be disposed together when the activity
     * is destroyed.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Number of passengers accepted by the add methods; adult_added also decides who is main
     * booker, since the adult added while it is 0 becomes the booker.
     */
    private int adult_added = 0;
    private int child_added = 0;

    /**
     * When false, validation and saving skip the travel document fields; both dialog show methods
     * reset it to false.
     */
    private boolean isInternational;

    private MyFontEdittextView etEmail,
            etNumber,
            etNextKinName,
            etNextKinNumber, etTravelDocumentNumber;

    private CountryCodePicker ccpNextKinNumber, ccpNumber;
    private MaterialDesignIconsTextView checkbox_terms_agreement, checkbox_pickup, checkbox_pickup_Return;
    private PreferenceHelper preferenceHelper;
    /**
     * isMainBooker turns true once the first adult is added, and from then on the travel document
     * checks and fields are skipped for every further passenger because they require
     * !isMainBooker.
     */
    private boolean isMainBooker, isAdult, isHasTransit;
    private LiteTripModel liteTripModel;
    /**
     * Text of the last spinner item picked, which may be the placeholder; validators reject null,
     * empty or the placeholder text.
     */
    private String selectedTravelDocumentType;
    private Bundle bundle;
    /**
     * Adults followed by children, rebuilt on each proceed tap and sent to the payment fragment as
     * a parcelable list.
     */
    private ArrayList<PassengerInfoModel> allPassengers;

    public LitePassengerLoaders(AppCompatActivity activity) {
        this.activity = activity;
        preferenceHelper = PreferenceHelper.getInstance(activity);
        utilityLoaders = new UtilityLoaders(activity);
        // Clearing on ON_DESTROY disposes pending database and network subscriptions so their
        // callbacks do not touch the destroyed activity's views; clear() leaves the container
        // usable for new subscriptions.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if(event==Lifecycle.Event.ON_DESTROY){
                    compositeDisposable.clear();
                }
            }
        });
    }

    /**
     * Lazily recreates the single-thread executor if it has been shut down or terminated, so a
     * Scheduler is never built over an executor that would reject tasks.
     */
    private Executor passengerExecutor() {
        if(passengerExecutor == null || passengerExecutor.isShutdown() || passengerExecutor.isTerminated()) {
            passengerExecutor = Executors.newSingleThreadExecutor();
        }
        return passengerExecutor;
    }

    /**
     * Each setter below stores views or lists and returns this so they can be chained; they must
     * run before the methods that read those fields, for example isTotalValidate needs all five
     * text fields and both country pickers.
     */
    public LitePassengerLoaders myFontEditTextView(MyFontEdittextView etEmail,
                                                   MyFontEdittextView etNumber,
                                                   MyFontEdittextView etNextKinName,
                                                   MyFontEdittextView etNextKinNumber,
                                                   MyFontEdittextView etTravelDocumentNumber) {
        this.etEmail = etEmail;
        this.etNumber = etNumber;
        this.etNextKinName = etNextKinName;
        this.etNextKinNumber = etNextKinNumber;
        this.etTravelDocumentNumber = etTravelDocumentNumber;
        return this;
    }

    public LitePassengerLoaders materialDesignIconTextViews(MaterialDesignIconsTextView checkbox_terms_agreement,
                                                            MaterialDesignIconsTextView checkbox_pickup,
                                                            MaterialDesignIconsTextView checkbox_pickup_Return) {
        this.checkbox_terms_agreement = checkbox_terms_agreement;
        this.checkbox_pickup = checkbox_pickup;
        this.checkbox_pickup_Return = checkbox_pickup_Return;
        return this;
    }

    public LitePassengerLoaders countryCodePickers(CountryCodePicker ccpNextKinNumber,
                                                   CountryCodePicker ccpNumber) {
        this.ccpNextKinNumber = ccpNextKinNumber;
        this.ccpNumber = ccpNumber;
        return this;
    }

    public LitePassengerLoaders avLoadingIndicator(AVLoadingIndicatorView avLoadingIndicatorView) {
        this.avLoadingIndicatorView = avLoadingIndicatorView;
        return this;
    }

    public LitePassengerLoaders travelDocumentsList(List<String> travelDocuments) {
        this.travelDocuments = travelDocuments;
        return this;
    }

    /**
     * The lists are shared by reference with the caller, so every add and edit here changes the
     * caller's lists directly.
     */
    public LitePassengerLoaders passengersInfo(List<PassengerInfoModel> adultPassengerInfoModelList,
                                               List<PassengerInfoModel> childPassengerInfo) {
        this.adultPassengerInfoModelList = adultPassengerInfoModelList;
        this.childPassengerInfo = childPassengerInfo;
        return this;
    }

    public LitePassengerLoaders passengersListView(ListView test_list_view_adult,
                                                   ListView test_list_view_child) {
        this.test_list_view_adult = test_list_view_adult;
        this.test_list_view_child = test_list_view_child;
        return this;
    }

    public LitePassengerLoaders appCompatSpinner(AppCompatSpinner appCompatSpinner) {
        this.appCompatSpinner = appCompatSpinner;
        return this;
    }

    /**
     * The button's id must be lite_button_continue for onClick to route it to proceedToPayment;
     * the bundle must carry the "liteTripModel" entry that isTotalValidate reads.
     */
    public LitePassengerLoaders button_proceed(AppCompatButton button_proceed, Bundle bundle) {
        this.button_proceed = button_proceed;
        this.bundle = bundle;

        this.button_proceed.setOnClickListener(this);

        return this;
    }

    /**
     * Opens the terms-and-conditions URL in an external viewer only when the stored URL is
     * non-null, non-empty and not the literal text "null"; otherwise it does nothing. It uses its
     * parameters, not the instance's fields.
     */
    public void setCheckBoxAgreementTV(AppCompatActivity activity, PreferenceHelper preferenceHelper) {
        if ((preferenceHelper.getTermsAndConditionURL() != null) && (!TextUtils.isEmpty(preferenceHelper.getTermsAndConditionURL())) && !preferenceHelper.getTermsAndConditionURL().equalsIgnoreCase("null")) {
            String url = preferenceHelper.getTermsAndConditionURL();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            activity.startActivity(i);
        }
    }

    /**
     * Chooses the data source for the document-type spinner: the cached rows when the cache has
     * any, otherwise the network, which also fills the cache for next time.
     */
    public void prepareTravelDocuments() {

        // Counts synchronously on the calling thread; blockingLast(0) yields 0 if the stream
        // completes without a value, which sends control to the network path.
        int travelDocumentCount = GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                .map(gigmCustomerDatabase -> gigmCustomerDatabase.travelDocumentDao().countTravelDocs())
                .blockingLast(0);

        if (travelDocumentCount > 0) {
            this.loadTravelDocumentTypes();
        } else {
            this.getTravelDocumentTypes();
        }

    }

    /**
     * Reads cached documents, keeps only their type names and fills the spinner; the placeholder
     * is added first so it sits at position 0.
     */
    private void loadTravelDocumentTypes() {
        GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                .map(gigmCustomerDatabase -> gigmCustomerDatabase.travelDocumentDao().loadTravelDocs())
                .flatMapIterable(travelDocumentModels -> travelDocumentModels)
                .map(TravelDocumentModel::getDocumentType)
                .toList()
                .subscribe(new SingleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<String> documentTypes) {
                        // The entries are appended to whatever travelDocuments already holds, so
                        // the list passed in through travelDocumentsList must be non-null and is
                        // expected to start empty.
                        travelDocuments.add("Select document type");
                        travelDocuments.addAll(documentTypes);

                        ArrayAdapter<String> aa = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item,
                                travelDocuments);
                        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        //Setting the ArrayAdapter data on the Spinner
                        appCompatSpinner.setAdapter(aa);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Fetches document types from the API, writes the full models into the local cache as a side
     * effect, and fills the spinner with their type names.
     */
    public void getTravelDocumentTypes() {
        ApiInterface apiInterface = ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), activity).create(ApiInterface.class);
        apiInterface.getTravelDocumentType()
                .subscribeOn(Schedulers.from(passengerExecutor()))
                .observeOn(Schedulers.from(passengerExecutor()))
                .takeWhile(baseResponseModel -> baseResponseModel.getCode().equalsIgnoreCase("200"))
                .map(BaseResponseModel::getObject)
                .map(travelDocumentResponseModel -> {
                    // The cache is written before the items continue down the chain, so a later
                    // prepareTravelDocuments sees a count above 0 and reads locally instead.
                    updateTravelDocuments(travelDocumentResponseModel.getItems());
                    return travelDocumentResponseModel.getItems();
                })
                .flatMapIterable(travelDocumentModels -> travelDocumentModels)
                .map(TravelDocumentModel::getDocumentType)
                .toList()
                .subscribe(new SingleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<String> strings) {
                        // Spinner and adapter changes must run on the main thread because this
                        // callback runs on the executor thread.
                        activity.runOnUiThread(() -> {
                            travelDocuments.add("Select document type");
                            travelDocuments.addAll(strings);

                            ArrayAdapter<String> aa = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item,
                                    travelDocuments);
                            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            //Setting the ArrayAdapter data on the Spinner
                            appCompatSpinner.setAdapter(aa);
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Fire-and-forget write of the fetched models through the DAO; the disposable is tracked so
     * the write is cancelled if the activity is destroyed first.
     */
    private void updateTravelDocuments(List<TravelDocumentModel> travelDocumentModels) {
        Disposable a = GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                .map(gigmCustomerDatabase -> {
                    gigmCustomerDatabase.travelDocumentDao().updateTravelDocuments(travelDocumentModels);
                    return gigmCustomerDatabase;
                })
                .subscribe();
        compositeDisposable.add(a);
    }

    /**
     * Blocks until the database returns the row for uniqueId; a missing row, or a stream that
     * completes empty, both yield a blank model with empty strings, false flags and zero numbers
     * instead of null.
     */
    public PassengerInfoModel loadPassenger(String uniqueId) {
        return GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                .map(gigmCustomerDatabase -> {
                    PassengerInfoModel passengerInfoModel = gigmCustomerDatabase.litePassengerDao().loadPassengerInfo(uniqueId);
                    if (passengerInfoModel == null) {
                        passengerInfoModel = new PassengerInfoModel("", "", false, false, false, "", "", 0, "", 0);
                    }
                    return passengerInfoModel;
                })
                .blockingLast(new PassengerInfoModel("", "", false, false, false, "", "", 0, "", 0));
    }


    /**
     * Persists a passenger asynchronously through the DAO's updatePassenger; the caller does not
     * wait, and the subscription is tracked for disposal.
     */
    public void insertPassenger(PassengerInfoModel passengerInfoModel) {
        Disposable a = GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                .map(gigmCustomerDatabase -> {
                    gigmCustomerDatabase.litePassengerDao().updatePassenger(passengerInfoModel);
                    return gigmCustomerDatabase;
                })
                .subscribe();
        compositeDisposable.add(a);
    }

    /**
     * Acts as a toggle shared by the add and edit dialogs: if Female shows empty it becomes
     * checked and Male is cleared; if Female was already checked, the tap switches the choice to
     * Male, so exactly one box ends up checked after any tap.
     */
    private void prepareFemaleGender() {
        if (activity.getString(R.string.material_icon_check_empty).contentEquals(femaleGender.getText())) {
            femaleGender.setText(activity.getString(R.string.material_icon_checked_full));
            maleGender.setText(activity.getString(R.string.material_icon_check_empty));

            gender_ = "Female";
        } else {
            femaleGender.setText(activity.getString(R.string.material_icon_check_empty));
            maleGender.setText(activity.getString(R.string.material_icon_checked_full));

            gender_ = "Male";
        }
    }

    /**
     * Mirror of prepareFemaleGender: tapping an empty Male box selects Male, and tapping a checked
     * Male box switches the selection to Female.
     */
    private void prepareMaleGender() {
        if (activity.getString(R.string.material_icon_check_empty).contentEquals(maleGender.getText())) {
            maleGender.setText(activity.getString(R.string.material_icon_checked_full));
            femaleGender.setText(activity.getString(R.string.material_icon_check_empty));

            gender_ = "Male";
        } else {
            maleGender.setText(activity.getString(R.string.material_icon_check_empty));
            femaleGender.setText(activity.getString(R.string.material_icon_checked_full));

            gender_ = "Female";
        }
    }

    /**
     * Saves the edit dialog only after field validation passes; editModel's adult flag picks the
     * list to update, and each edit method checks the flag again before changing anything.
     */
    private void proceedToEdit() {
        if (isValidate()) {
            if (editModel.isAdult()) {
                editAdultPassenger(editModel);
            } else {
                editChildPassenger(editModel);
            }
        }
    }

    /**
     * Opens the edit dialog prefilled from passengerInfoModel; position must be that model's index
     * in passengerInfoModelList, because saving removes and re-inserts at exactly that index.
     */
    public void editPassengersDialog(int position,
                                     PassengerInfoModel passengerInfoModel,
                                     List<PassengerInfoModel> passengerInfoModelList,
                                     View passengersView) {

        this.editPosition = position;
        this.editModel = passengerInfoModel;
        this.passengersView = passengersView;

        // check which list to fill
        if (passengerInfoModel.isChild()) {
            this.childPassengerInfo = passengerInfoModelList;
        } else {
            this.adultPassengerInfoModelList = passengerInfoModelList;
        }


        // Integer.parseInt throws NumberFormatException if a stored count is empty or non-numeric,
        // so these preferences must be set before any dialog opens.
        this.total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());
        this.total_adult_selected = Integer.parseInt(preferenceHelper.getAdult_Count());
        this.total_child_selected = Integer.parseInt(preferenceHelper.getChild_Count());

        if (dialog != null) {
            dialog.dismiss();
        }

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.lite_dialog_edit_passenger_details, null);

        toolBarTextView = dialogView.findViewById(R.id.lite_edit_dialog_toolbar_text);
        // Long names are shortened in the title by remixString, e.g. a 12-character name shows its
        // first 8 characters followed by "...".
        toolBarTextView.setText(String.format("Edit %s", remixString(passengerInfoModel.getFullName())));

        okTextView = dialogView.findViewById(R.id.lite_dialog_ok_edit_passenger_details);
        okTextView.setOnClickListener(this);

        cancelTextView = dialogView.findViewById(R.id.lite_dialog_cancel_edit_passenger_details);
        cancelTextView.setText("CANCEL");
        cancelTextView.setOnClickListener(this);

        nameField = dialogView.findViewById(R.id.lite_namesField_edit_dialog);
        nameField.setText(passengerInfoModel.getFullName());

        etTravelDocEdits = dialogView.findViewById(R.id.lite_etTravelDocumentNumber_edit_dialog);
        // String.format with %s renders a null identification number as the text "null".
        etTravelDocEdits.setText(String.format("%s", passengerInfoModel.getIdentificationNumber()));

        maleGender = dialogView.findViewById(R.id.lite_gender_checkbox_male_edit);
        maleGender.setOnClickListener(this);

        femaleGender = dialogView.findViewById(R.id.lite_gender_checkbox_female_edit);
        femaleGender.setOnClickListener(this);
        gender_ = passengerInfoModel.getGender();
        // Only the stored gender's box is set to checked; a gender other than "Male" or "Female"
        // leaves both boxes as laid out and gender_ keeps that value until a box is tapped.
        if ("Male".equals(gender_)) {
            maleGender.setText(activity.getString(R.string.material_icon_checked_full));
        } else if ("Female".equals(gender_)) {
            femaleGender.setText(activity.getString(R.string.material_icon_checked_full));
        }

        travelDocSpinner = dialogView.findViewById(R.id.lite_spinner_document_types_edit_dialog);
        travelDocSpinner.setOnItemSelectedListener(this);

        etLinearLayout = dialogView.findViewById(R.id.lite_LL_TravelDocumentNumber_edit_dialog);

        AlertDialog.Builder builder = AppUtils.showDialoger(activity, dialogView);

        this.dialog = builder.create();
        // Reset on each dialog, so the travel document fields are neither validated nor copied
        // while isInternational stays false.
        isInternational = false;
        dialog.show();

    }

    /**
     * Returns the name unchanged up to 7 characters; longer names keep their first 8 characters
     * plus "...", so "ABCDEFGHIJ" becomes "ABCDEFGH..." and an 8-character name gets its full text
     * plus "...".
     */
    private String remixString(String fullname) {
        int max = 7;
        String s = fullname;
        if (fullname.length() > max) {
            s = fullname.substring(0, max + 1) + "...";
        }
        return s;
    }

    /**
     * Gatekeeper before the add dialog: when the added count already equals the selected count it
     * shows a toast instead of opening the dialog. isAdult wins if both flags are true, and
     * neither flag does nothing.
     */
    public void determineValidation(String title, boolean isAdult, boolean isChild) {
        // read the selected passenger counts from preferences
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());
        total_adult_selected = Integer.parseInt(preferenceHelper.getAdult_Count());
        total_child_selected = Integer.parseInt(preferenceHelper.getChild_Count());

        Log.e(TAG, " adult_added: " + adult_added + " total_adult_selected: " + total_adult_selected);
        Log.e(TAG, " child_added: " + child_added + " total_child_selected: " + total_child_selected);

        if (isAdult) {
            // Example: with 2 adults selected and adult_added at 2, the toast is shown; at 1 the
            // dialog opens.
            if (total_adult_selected == adult_added) {
                AppUtils.showToast("You have picked maximum adults", activity);
            } else {
                this.showPassengerDialog(title, true);
            }
        } else if (isChild) {
            if (total_child_selected == child_added) {
                AppUtils.showToast("You have picked maximum children", activity);
            } else {
                this.showPassengerDialog(title, false);
            }
        }
    }

    /**
     * Opens an empty add dialog; isAdult is kept in the field so dialogProceedAddPassenger knows
     * which list the new passenger joins.
     */
    public void showPassengerDialog(String title, boolean isAdult) {

        // read the selected passenger counts from preferences
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());
        total_adult_selected = Integer.parseInt(preferenceHelper.getAdult_Count());
        total_child_selected = Integer.parseInt(preferenceHelper.getChild_Count());

        this.isAdult = isAdult;

        if (dialog != null) {
            dialog.dismiss();
        }

        View dialogView = LayoutInflater.from(activity)
                .inflate(R.layout.lite_dialog_add_passenger_details, null);

        toolBarTextView = dialogView.findViewById(R.id.lite_add_dialog_toolbar_text);
        toolBarTextView.setText(title);

        okTextView = dialogView.findViewById(R.id.lite_dialog_ok_add_passenger_details);
        okTextView.setOnClickListener(this);

        cancelTextView = dialogView.findViewById(R.id.lite_dialog_cancel_add_passenger_details);
        cancelTextView.setOnClickListener(this);

        nameField = dialogView.findViewById(R.id.lite_namesField_dialog);
        etTravelDocEdits = dialogView.findViewById(R.id.lite_etTravelDocumentNumber_dialog);

        maleGender = dialogView.findViewById(R.id.lite_gender_checkbox_male_add);
        maleGender.setOnClickListener(this);

        femaleGender = dialogView.findViewById(R.id.lite_gender_checkbox_female_add);
        femaleGender.setOnClickListener(this);
        // Cleared so the previous dialog's choice cannot carry over; isValidate then requires a
        // tap.
        gender_ = null;

        travelDocSpinner = dialogView.findViewById(R.id.lite_spinner_document_types_dialog);
        travelDocSpinner.setOnItemSelectedListener(this);

        etLinearLayout = dialogView.findViewById(R.id.lite_LL_TravelDocumentNumber_dialog);

        AlertDialog.Builder builder = AppUtils.showDialoger(activity, dialogView);

        this.dialog = builder.create();
        isInternational = false;
        dialog.show();

    }

    /**
     * Copies the dialog fields into the edited child, replaces it at editPosition, rebinds a fresh
     * adapter and resizes the list, then persists and closes the dialog. Nothing happens if the
     * model is null or not a child.
     */
    private void editChildPassenger(PassengerInfoModel updatePassenger) {
        if (updatePassenger != null) {
            if (updatePassenger.isChild()) {
                // update details of the edit
                updatePassenger.setFullName(nameField.getText().toString());
                updatePassenger.setAdult(false);
                updatePassenger.setChild(true);
                updatePassenger.setGender(gender_);
                updatePassenger.setIntegerGender(prepareGenderInteger(gender_));
                // Passenger type is 1 for children and 0 for adults, matching the values set when
                // passengers are added.
                updatePassenger.setPassengerType(1);

                if (isInternational && !isMainBooker) {
                    updatePassenger.setTravelDocumentType(selectedTravelDocumentType);
                    updatePassenger.setIdentificationNumber(etTravelDocEdits.getText().toString());
                }

                // Remove then add at the same index keeps the list order and size; editPosition
                // must still be a valid index in childPassengerInfo.
                childPassengerInfo.remove(editPosition);
                childPassengerInfo.add(editPosition, updatePassenger);

                LitePassengerAdapter adapter = new LitePassengerAdapter(childPassengerInfo,
                        activity,
                        isHasTransit,
                        isInternational, passengersView);
                adapter.notifyDataSetChanged();

                // The child ListView is looked up again from passengersView, so
                // editPassengersDialog must have received the screen view holding
                // lite_list_view_child.
                test_list_view_child = passengersView.findViewById(R.id.lite_list_view_child);
                test_list_view_child.setAdapter(adapter);
                // Resizes the ListView to fit all rows, so the list keeps its full height as rows
                // are added or edited.
                PassengerLoaders.setDynamicHeight(test_list_view_child);

                insertPassenger(updatePassenger);

                dialog.dismiss();
            }
        }
    }

    /**
     * Same flow as editChildPassenger for adults: copy fields, replace at editPosition in the
     * adult list, rebind, resize, persist and dismiss.
     */
    private void editAdultPassenger(PassengerInfoModel updatePassenger) {
        if (updatePassenger != null) {
            if (updatePassenger.isAdult()) {
                // update details of the edit
                updatePassenger.setFullName(nameField.getText().toString());
                updatePassenger.setAdult(true);
                updatePassenger.setChild(false);
                updatePassenger.setGender(gender_);
                updatePassenger.setIntegerGender(prepareGenderInteger(gender_));
                updatePassenger.setPassengerType(0);

                if (isInternational && !isMainBooker) {
                    updatePassenger.setTravelDocumentType(selectedTravelDocumentType);
                    updatePassenger.setIdentificationNumber(etTravelDocEdits.getText().toString());
                }

                System.out.println(TAG + "THE EDIT POSITION: " + editPosition);
                adultPassengerInfoModelList.remove(editPosition);
                adultPassengerInfoModelList.add(editPosition, updatePassenger);

                LitePassengerAdapter adapter = new LitePassengerAdapter(adultPassengerInfoModelList,
                        activity,
                        isHasTransit,
                        isInternational, passengersView);
                adapter.notifyDataSetChanged();

                test_list_view_adult = passengersView.findViewById(R.id.lite_list_view_adult);
                test_list_view_adult.setAdapter(adapter);

                PassengerLoaders.setDynamicHeight(test_list_view_adult);

                // update to db
                insertPassenger(updatePassenger);

                dialog.dismiss();
            }
        }
    }

    /**
     * Appends an adult, rebinds the adult ListView and persists it; the adult added while
     * adult_added is 0 is flagged as main booker, which also turns off travel document checks for
     * later passengers.
     */
    private void addAdultPassengers(PassengerInfoModel addPassenger) {
        System.out.println(TAG + " previous adult_added: " + adult_added);
        if (addPassenger != null) {

            LitePassengerAdapter adapter;
            // When called from prepareMainBookerPassenger before any count has been read, both
            // values are still 0 and 0 <= 0 accepts the booker; dialog adds are limited beforehand
            // by determineValidation's equality check.
            if (addPassenger.isAdult() && adult_added <= total_adult_selected) {
                System.out.println(TAG + "tis added here");
                adultPassengerInfoModelList.add(addPassenger);
                adapter = new LitePassengerAdapter(adultPassengerInfoModelList, activity,
                        isHasTransit, isInternational, passengersView);
                adapter.notifyDataSetChanged();

                // test_list_view_adult is the view given through passengersListView, so that
                // setter must run before any adult is added.
                test_list_view_adult.setAdapter(adapter);
                PassengerLoaders.setDynamicHeight(test_list_view_adult);

                if (adult_added == 0) {
                    System.out.println(TAG + "MAIN BOOKER PLS");
                    isMainBooker = true;
                    addPassenger.setMainBooker(true);
                    // store in the database
                    insertPassenger(addPassenger);
                }


                // Incremented only after an add is accepted, so the count is the number of adults
                // now in the list through this path.
                adult_added ++;
                System.out.println(TAG + " adult_added: " + adult_added);
                // store in the database
                insertPassenger(addPassenger);
            } else {
                Toast.makeText(activity, "You have filled details for " + total_adult_selected + " adults", Toast.LENGTH_LONG).show();
                System.out.println(TAG + " PassengerInfoModel: " + addPassenger.getFullName() + " " + addPassenger.getGender() + " " + addPassenger.isAdult() + " " + addPassenger.isChild());
            }
        } else {
            System.out.println(TAG + "ADULT ADDED: " + adult_added + " TOTAL ADULTS SELECTED: " + total_adult_selected);
            System.out.println(TAG + " NULL O, NULL O, NULL O");
        }
    }

    /**
     * Appends a child while child_added differs from the selected total, rebinds the child
     * ListView, counts it and persists it; otherwise it shows how many children are already filled
     * in.
     */
    private void addChildPassengers(PassengerInfoModel addChild) {
        if (addChild != null) {

            LitePassengerAdapter adapter;
            // Example: with 1 child selected, the first add passes (0 != 1) and makes child_added
            // 1, and the next add is refused (1 == 1).
            if (addChild.isChild() && child_added != total_child_selected) {
                childPassengerInfo.add(addChild);
                adapter = new LitePassengerAdapter(childPassengerInfo, activity,
                        isHasTransit, isInternational, passengersView);
                adapter.notifyDataSetChanged();

                test_list_view_child.setAdapter(adapter);
                PassengerLoaders.setDynamicHeight(test_list_view_child);

                child_added ++;
                // store in the database
                insertPassenger(addChild);
            } else {
                Toast.makeText(activity, "You have filled details for " + total_child_selected + " children", Toast.LENGTH_LONG).show();
                System.out.println(TAG + " PassengerInfoModel: " + addChild.getFullName() + " " +
                        addChild.getGender() + " " + addChild.isAdult() + " " + addChild.isChild());
            }
        } else {
            System.out.println(TAG + "CHILD ADDED: " + child_added + " TOTAL CHILDREN SELECTED: " + total_child_selected);
            System.out.println(TAG + " NULL O, NULL O, NULL O");
        }
    }

    /**
     * Handles OK on the add dialog: after field validation it builds a new model from the dialog,
     * routes it to the adult or child add method by isAdult, persists it and closes the dialog; on
     * failure the dialog stays open with a toast.
     */
    private void dialogProceedAddPassenger() {
        PassengerInfoModel passengerInfoModel = new PassengerInfoModel();
        if (isValidate()) {
            if (isAdult) {
                passengerInfoModel.setFullName(nameField.getText().toString());
                passengerInfoModel.setAdult(true);
                passengerInfoModel.setChild(false);
                passengerInfoModel.setGender(gender_);
                passengerInfoModel.setIntegerGender(prepareGenderInteger(gender_));
                passengerInfoModel.setPassengerType(0);
                Log.e(TAG, " IS ADULT: " + isAdult);

                if (isInternational && !isMainBooker) {
                    passengerInfoModel.setTravelDocumentType(selectedTravelDocumentType);
                    passengerInfoModel.setIdentificationNumber(etTravelDocEdits.getText().toString());
                }

                // addAdultPassengers may refuse the passenger with a toast; the model is still
                // written to the database below and the dialog still closes.
                this.addAdultPassengers(passengerInfoModel);
            } else {
                // add to child data model
                passengerInfoModel.setFullName(nameField.getText().toString());
                passengerInfoModel.setAdult(false);
                passengerInfoModel.setChild(true);
                passengerInfoModel.setGender(gender_);
                passengerInfoModel.setIntegerGender(prepareGenderInteger(gender_));
                passengerInfoModel.setPassengerType(1);

                if (isInternational && !isMainBooker) {
                    passengerInfoModel.setTravelDocumentType(selectedTravelDocumentType);
                    passengerInfoModel.setIdentificationNumber(etTravelDocEdits.getText().toString());
                }

                this.addChildPassengers(passengerInfoModel);
            }

            // store in the database
            insertPassenger(passengerInfoModel);

            dialog.dismiss();

        }
    }

    /**
     * Validates the whole booking form before payment and returns true only when no check set a
     * message. Checks run in sequence and later failures overwrite earlier messages, so only the
     * last problem found is shown, with focus on the field that failed last.
     */
    public boolean isTotalValidate() {
        String message = null;

        // The bundle from button_proceed or prepareMainBookerPassenger must hold the trip model
        // under "liteTripModel"; its adult and child totals replace the preference-based counts
        // here.
        this.liteTripModel = (LiteTripModel) bundle.getSerializable("liteTripModel");
        total_child_selected = liteTripModel.getTotalChildren();
        total_adult_selected = liteTripModel.getTotalAdults();

        int finalTotalNo = liteTripModel.getTotalPassengers();
        int finalAdultNo = adultPassengerInfoModelList.size();
        int finalChildNo = childPassengerInfo.size();

        // Check if the number of details match the actual total passengers
        if(finalTotalNo < total_seats_selected) {
            message = "Please enter details for all passengers";
        }

        // Check if number of adult details match actual number of adults selected
        if(finalAdultNo < total_adult_selected) {
            message = "Please enter details for " + total_adult_selected + " adults";
        }

        // Check if number of child details match actual number of children selected
        if(finalChildNo < total_child_selected) {
            message = "Please enter details for " + total_child_selected + " children";
        }

        // This chain reports only the first empty contact field or the unticked terms box; the
        // email format is checked only when all of them pass.
        if (TextUtils.isEmpty(etEmail.getText().toString())) {
            etEmail.requestFocus();
            message = "Please enter your Email address ";
        }else if (TextUtils.isEmpty(etNumber.getText().toString())) {
            etNumber.requestFocus();
            message = "Please enter your Number";
        } else if (TextUtils.isEmpty(etNextKinName.getText().toString())) {
            etNextKinName.requestFocus();
            message = "Please enter your Next of Kin Name";
        } else if (TextUtils.isEmpty(etNextKinNumber.getText().toString())) {
            etNextKinNumber.requestFocus();
            message = "Please enter your Next of Kin Number";
        } else if (activity.getString(R.string.material_icon_check_empty).contentEquals(checkbox_terms_agreement.getText())) {
            message = "Please agree to our Terms & Condition";
        } else {
            if (!TextUtils.isEmpty(etEmail.getText().toString())) {
                if (!AppUtils.eMailValidation(etEmail.getText().toString())) {
                    etEmail.requestFocus();
                    message = "Please enter a valid Email address ";
                }
            }
        }

        if (TextUtils.isEmpty(etNumber.getText().toString())) {
            etNumber.requestFocus();
            message = "Please enter your mobile number";
        }

        if (TextUtils.isEmpty(etNextKinNumber.getText().toString())) {
            etNextKinNumber.requestFocus();
            message = "Please enter your Next of Kin mobile number";
        } else if (etNumber.getText().toString().equals(etNextKinNumber.getText().toString())) {
            message = "Mobile number shouldn't match Next of Kin mobile number";
        } else if (checkbox_pickup.getText() != activity.getString(R.string.material_icon_checked_full)) {
            checkbox_pickup_Return.getText();
            activity.getString(R.string.material_icon_checked_full);
        }

        // Travel document checks apply here only while isInternational is true; the placeholder
        // text counts as no document type selected.
        if (isInternational) {
            if (TextUtils.isEmpty(etTravelDocumentNumber.getText().toString())) {
                etTravelDocumentNumber.requestFocus();
                message = "Please enter your travel document ID";
            } else if (selectedTravelDocumentType == null || TextUtils.isEmpty(selectedTravelDocumentType) || selectedTravelDocumentType.equalsIgnoreCase("Select document type")) {
                message = "Please select document type";
            }
        }

        // Length rules depend on the picked country code: "+234" needs exactly 11 characters and
        // "+233" exactly 10, for example 10 characters under "+234" fails. Other codes get no
        // length check.
        if (ccpNumber.getSelectedCountryCodeWithPlus().equalsIgnoreCase("+234")) {
            if (etNumber.getText().toString().length() < 11 || etNumber.getText().toString().length() > 11) {
                etNumber.requestFocus();
                message = "Please enter a valid mobile number";
            }
        } else if (ccpNumber.getSelectedCountryCodeWithPlus().equalsIgnoreCase("+233")) {
            if (etNumber.getText().toString().length() < 10 || etNumber.getText().toString().length() > 10) {
                etNumber.requestFocus();
                message = "Please enter a valid mobile number";
            }
        }

        // The same per-code length rule is applied to the next-of-kin number with its own picker.
        if (ccpNextKinNumber.getSelectedCountryCodeWithPlus().equalsIgnoreCase("+234")) {
            if (etNextKinNumber.getText().toString().length() < 11 || etNextKinNumber.getText().toString().length() > 11) {
                etNextKinNumber.requestFocus();
                message = "Please enter a valid Next of Kin mobile number";
            }
        } else if (ccpNextKinNumber.getSelectedCountryCodeWithPlus().equalsIgnoreCase("+233")) {
            if (etNextKinNumber.getText().toString().length() < 10 || etNextKinNumber.getText().toString().length() > 10) {
                etNextKinNumber.requestFocus();
                message = "Please enter a valid Next of Kin mobile number";
            }
        }

        // A null message means every check passed; otherwise the last message set is shown as a
        // toast and false is returned.
        if (message == null) {
            //no problems here man
            return true;
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Checks the open dialog: name first, then gender, and the travel document fields only for an
     * international booking whose main booker is not yet set; a later failure replaces an earlier
     * message.
     */
    private boolean isValidate() {
        String message = null;
        if (TextUtils.isEmpty(nameField.getText().toString())) {
            message = "Please enter your full name";
        } else if (TextUtils.isEmpty(gender_)) {
            message = "Please select gender";
        }

        if (isInternational && !isMainBooker) {
            if (TextUtils.isEmpty(etTravelDocEdits.getText().toString())) {
                etTravelDocEdits.requestFocus();
                message = "Please enter your travel document ID";
            } else if (selectedTravelDocumentType == null || TextUtils.isEmpty(selectedTravelDocumentType) || selectedTravelDocumentType.equalsIgnoreCase("Select document type")) {
                message = "Please select document type";
            }
        }

        if (message == null) {
            //no problems here man
            return true;
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
        return false;
    }

    @Override
    public void onClick(View v) {

        // Add and edit dialogs use different view ids for the same actions, so both ids of each
        // pair map to one handler.
        switch (v.getId()) {

            case R.id.lite_button_continue: {
                this.proceedToPayment();
                break;
            }
            case R.id.lite_gender_checkbox_male_add: {
                this.prepareMaleGender();
                break;
            }

            case R.id.lite_gender_checkbox_female_add: {
                this.prepareFemaleGender();
                break;
            }
            case R.id.lite_gender_checkbox_male_edit: {
                this.prepareMaleGender();
                break;
            }

            case R.id.lite_gender_checkbox_female_edit: {
                this.prepareFemaleGender();
                break;
            }

            case R.id.lite_dialog_cancel_add_passenger_details:
            case R.id.lite_dialog_cancel_edit_passenger_details:
                // Cancel only closes the dialog; nothing typed is kept, and the counters do not
                // change.
                dialog.dismiss();
                break;
            case R.id.lite_dialog_ok_edit_passenger_details:
                // get passenger result from dialog
                this.proceedToEdit();
                break;
            case R.id.lite_dialog_ok_add_passenger_details:
                // get passenger result from dialog
                this.dialogProceedAddPassenger();
                break;
        }
    }

    /**
     * Builds the combined passenger list, and only if isTotalValidate passes, saves the contact
     * details as last-booking preferences, fills the trip model and opens the payment-option
     * fragment with both in a new bundle.
     */
    private void proceedToPayment() {
        allPassengers = new ArrayList<>();
        // Adults come first, so the main booker added first sits at index 0 of the combined list.
        allPassengers.addAll(adultPassengerInfoModelList);
        allPassengers.addAll(childPassengerInfo);
        System.out.println(TAG + " allPassengers: " + allPassengers.size());

        // take to payment options
        if (isTotalValidate()) {

            // get country code for etNumber, etNextOfKinNumber
            String countryCodeEtNumber_ = ccpNumber.getSelectedCountryCode();
            String countryCodeEtNextOfKinNumber_ = ccpNextKinNumber.getSelectedCountryCode();

            String etEmail_ = etEmail.getText().toString().trim();
            String etNumber_ = etNumber.getText().toString().trim();
            String etNextKinName_ = etNextKinName.getText().toString().trim();
            String etNextKinNumber_ = etNextKinNumber.getText().toString().trim();

            // Index 0 of the adult list is treated as main booker, so the list must not be empty
            // here; prepareMainBookerPassenger puts the logged-in user there.
            String main_booker_name_ = adultPassengerInfoModelList.get(0).getFullName();
            String main_booker_gender = adultPassengerInfoModelList.get(0).getGender();

            int adultCount = adultPassengerInfoModelList.size();
            int childCount = childPassengerInfo.size();
            int totalPassengers = allPassengers.size();

            System.out.println(TAG + " etEmail_: " + etEmail_ + " etNumber_: " + etNumber_);
            System.out.println(TAG + " etNextKinName_: " + etNextKinName_ + " etNextKinNumber_: " + etNextKinNumber_);
            System.out.println(TAG + " main_booker_name_: " + main_booker_name_ + " main_booker_gender: " + main_booker_gender);
            System.out.println(TAG + " adultCount: " + adultCount + " childCount: " + childCount);
            System.out.println(TAG + " totalCount: " + totalPassengers);

            // prepare all to send to next activity
            preferenceHelper.putLastBookingEmail(etEmail_);
            preferenceHelper.putLastBookingNumber(etNumber_);
            preferenceHelper.putLastBookingNextKinName(etNextKinName_);
            preferenceHelper.putLastBookingNextKinNumber(etNextKinNumber_);
            preferenceHelper.putLastBookingMainBookerName(main_booker_name_);
            preferenceHelper.putLastBookingMainBookerGender(main_booker_gender);

            liteTripModel.setNextOfKinName(etNextKinName_);
            liteTripModel.setNextOfKinPhone(etNextKinNumber_);
            liteTripModel.setFullName(main_booker_name_);
            // The booker's gender is stored as 0 for "Male", 1 for "Female" and -1 for anything
            // else.
            liteTripModel.setGender(prepareGenderInteger(main_booker_gender));
            liteTripModel.setTotalAdults(adultCount);
            liteTripModel.setTotalChildren(childCount);
            liteTripModel.setTotalPassengers(totalPassengers);
            liteTripModel.setEmail(etEmail_);
            liteTripModel.setPhoneNumber(etNumber_);
            liteTripModel.setTravelDocumentNumber(etTravelDocumentNumber.getText().toString().trim());

            // Pickup is requested only when the pickup box shows the checked icon; the choice is
            // saved both in preferences and on the trip model.
            if (activity.getString(R.string.material_icon_checked_full).contentEquals(checkbox_pickup.getText())) {
                // user wants a pick up
                preferenceHelper.putLastBookingPickup(true);
                liteTripModel.setHasPickUp(true);
            } else {
                preferenceHelper.putLastBookingPickup(false);
                liteTripModel.setHasPickUp(false);

            }

            // A fresh bundle carries the updated trip model and passenger list, leaving the bundle
            // given to this class unchanged.
            Bundle bundle = new Bundle();
            bundle.putSerializable("liteTripModel", liteTripModel);
            bundle.putParcelableArrayList("allPassengers", allPassengers);


            baseFragment = new LiteSelectPaymentOptionFragment();
            baseFragment.setArguments(bundle);

            utilityLoaders.toFragment(activity, baseFragment, LiteSelectPaymentOptionFragment.class);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Records the picked text by position in the shared travelDocuments list; position 0 gives
        // the placeholder, which the validators reject.
        selectedTravelDocumentType = travelDocuments.get(position);

        switch (parent.getId()) {
            case R.id.lite_spinner_document_types:
                travelDocSpinner.setSelection(position);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Converts the stored login sex code to text: "0" gives "Male", "1" gives "Female" and any
     * other value gives an empty string.
     */
    private String prepareGender(String gender_int) {
        switch (gender_int) {
            case "0":
                return "Male";
            case "1":
                return "Female";
            default:
                return "";
        }
    }

    /**
     * Inverse of prepareGender: "Male" gives 0, "Female" gives 1, and anything else, including an
     * empty string, gives -1. Callers in the dialog path pass gender_ only after isValidate has
     * required it to be non-empty.
     */
    public static int prepareGenderInteger(String gender_string) {
        switch (gender_string) {
            case "Male":
                return 0;
            case "Female":
                return 1;
            default:
                return -1;
        }
    }

    // Gender => Male(0); Female(1);

    public void prepareMainBookerPassenger(View passengersView, Bundle bundle) {

        // Empties both passenger lists before re-adding the main booker, but only when both are
        // non-null; then stores the screen view and bundle used by later edits and validation.
        if (adultPassengerInfoModelList != null && childPassengerInfo != null) {
            adultPassengerInfoModelList.clear();
            childPassengerInfo.clear();
        }

        this.passengersView = passengersView;
        this.bundle = bundle;

        // main booker is always adults
        if (!TextUtils.isEmpty(preferenceHelper.getLoginMobile())) {

            PassengerInfoModel passengerInfoModel = new PassengerInfoModel();

            String fullname = preferenceHelper.getLoginName();
            // The stored sex code goes through both converters, so "1" becomes "Female" and then
            // 1, while an unknown code becomes an empty string and -1.
            String gender_string = prepareGender(preferenceHelper.getLoginSex());
            int gender_int = prepareGenderInteger(gender_string);

            isAdult = true;
            passengerInfoModel.setMainBooker(true);
            passengerInfoModel.setAdult(true);
            passengerInfoModel.setGender(gender_string);
            passengerInfoModel.setIntegerGender(gender_int);

            passengerInfoModel.setFullName(fullname);

            System.out.println(TAG + " ADD TO LIST: " + passengerInfoModel.isMainBooker() + " "
                    + passengerInfoModel.getIntegerGender() + " " + passengerInfoModel.getFullName());
            // Goes through addAdultPassengers so the booker is counted in adult_added, marked main
            // booker and written to the database like any other adult.
            this.addAdultPassengers(passengerInfoModel);

            // contact booker details
            String etNumber_ = preferenceHelper.getLoginMobile();
            etNumber.setText(etNumber_);

            String etEmail_ = preferenceHelper.getLoginEmail();
            etEmail.setText(etEmail_);

            String etNextKinName_ = preferenceHelper.getLoginNextOfKin();
            etNextKinName.setText(etNextKinName_);
            // A next-of-kin name saved by a previous proceedToPayment takes priority over the one
            // in the login profile.
            if (!TextUtils.isEmpty(preferenceHelper.getLastBookingNextKinName())) {
                etNextKinName_ = preferenceHelper.getLastBookingNextKinName();
                etNextKinName.setText(etNextKinName_);
            }

            String etNextKinNumber_ = preferenceHelper.getLoginNextOfKinMobile();
            etNextKinNumber.setText(etNextKinNumber_);
            // Likewise the last booking's next-of-kin number replaces the profile number when one
            // was saved.
            if (!TextUtils.isEmpty(preferenceHelper.getLastBookingNextKinNumber())) {
                etNextKinNumber_ = preferenceHelper.getLastBookingNextKinNumber();
                etNextKinNumber.setText(etNextKinNumber_);
            }

        }

    }

}
