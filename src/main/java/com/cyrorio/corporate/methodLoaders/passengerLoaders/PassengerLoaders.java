/*
 * One object serves two passenger screens and is configured through chained setters. The
 * travel-document helpers need only the activity, the spinner and the lists, while the pick-up,
 * child and booking methods read the many views, lists and flags the older passenger screen hands
 * over. determineTravelDocuments fills travelDocumentType and, when it is given,
 * allTravelDocumentType position for position, and checkTerminalInfo later indexes the second list
 * by the spinner's position. Room reads block the caller until the database answers, and pick-up
 * points arrive from an OkHttp call whose result is posted to the UI thread. The finished booking
 * leaves through a static field of the payment screen.
 */
package com.cyrorio.corporate.methodLoaders.passengerLoaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.models.travelDocumentModels.travelDocumentFeeModel.TravelDocumentFeeModel;
import com.cyrorio.corporate.models.travelDocumentModels.travelDocumentModel.TravelDocumentModel;
import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.AppUtils;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.util.List;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyrorio.corporate.AddChildPassengerDetailsActivity;
import com.cyrorio.corporate.MapPickUpServiceActivity;
import com.cyrorio.corporate.MapPickUpServiceReturnActivity;
import com.cyrorio.corporate.PassengersDetailsActivity;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.PayStackPaymentActivity;
import com.cyrorio.corporate.StartActivity;
import com.cyrorio.corporate.adapter.passengerAdapter.childPassenger.ListAdapterChild;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.MyFontEdittextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Travel-document helpers of the passenger screens: fills a spinner with the document types the
 * app has stored (Room traveldocument) and reads a document's fee (Room traveldocumentfee).
 */
public class PassengerLoaders {

    private final AppCompatActivity activity;
    private Spinner spinnerDocumentTypes;
    private CountryCodePicker countryCodePicker;
    private List<String> travelDocumentType;
    private TextView travelDocumentFeeText;

    public PassengerLoaders(AppCompatActivity activity) {
        this.activity = activity;
    }

    public PassengerLoaders spinnerDocumentTypes(Spinner spinnerDocumentTypes) {
        this.spinnerDocumentTypes = spinnerDocumentTypes;
        return this;
    }

    public PassengerLoaders bottomSheetCountryPicker(CountryCodePicker countryCodePicker) {
        this.countryCodePicker = countryCodePicker;
        return this;
    }

    public PassengerLoaders travelDocumentType(List<String> travelDocumentType) {
        this.travelDocumentType = travelDocumentType;
        return this;
    }

    public PassengerLoaders travelDocumentFeeText(TextView travelDocumentFeeText) {
        this.travelDocumentFeeText = travelDocumentFeeText;
        return this;
    }

    /**
     * Puts the stored document types into the list and the spinner (in the same order, since the
     * spinner's position indexes the list). The older passenger screen also passes
     * allTravelDocumentType: it gets a "Select document type" prompt first and each document's
     * id and name, position for position (as AddPassengerDetailsActivity fills them).
     */
    public void determineTravelDocuments() {
        // Cleared first so that calling this again replaces the rows instead of duplicating them.
        travelDocumentType.clear();
        if (allTravelDocumentType != null) {
            allTravelDocumentType.clear();
            // An empty map at position 0 pairs with the prompt row, so spinner position i always
            // matches map i. With two stored documents, both lists end up with three entries.
            allTravelDocumentType.add(new HashMap<>());
            travelDocumentType.add(DOCUMENT_PROMPT);
        }
        // Room refuses the main thread: read on its executor and wait, like SeatLoaders.returnBusDetails
        for (TravelDocumentModel travelDocumentModel : GIGMCustomerDatabase.withRx(activity).map(db -> db.travelDocumentDao().loadTravelDocs()).blockingFirst()) {
            travelDocumentType.add(travelDocumentModel.getDocumentType());
            if (allTravelDocumentType != null) {
                HashMap<String, String> map = new HashMap<>();
                // The id is stored as text because the maps hold strings, and checkTerminalInfo
                // sends this text as travelDocumentId.
                map.put("TravelDocumentId", String.valueOf(travelDocumentModel.getTravelDocumentId()));
                map.put("DocumentType", travelDocumentModel.getDocumentType());
                allTravelDocumentType.add(map);
            }
        }
        // The adapter is built over the list itself, so the spinner shows exactly the rows just
        // added.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, travelDocumentType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDocumentTypes.setAdapter(adapter);
    }

    public TravelDocumentModel loadATravelDocument(String name) {
        // An RxJava stream cannot carry null, so the DAO result is wrapped in an Optional and
        // unwrapped back to null when no document has that type.
        return GIGMCustomerDatabase.withRx(activity).map(db -> java.util.Optional.ofNullable(db.travelDocumentDao().getByDocumentType(name))).blockingFirst().orElse(null);
    }

    /**
     * The markup of a travel document for the selected country, 0 when none is stored.
     */
    public static double getTravelDocumentFee(int travelDocumentId) {
        return getTravelDocumentFee(travelDocumentId, AppUtils.countryIds());
    }

    public static double getTravelDocumentFee(int travelDocumentId, int countryId) {
        return GIGMCustomerDatabase.withRx(AppUtils.getContexts()).map(db -> {
            TravelDocumentFeeModel fee = db.travelDocumentDao().loadTravelDocumentFee(travelDocumentId, countryId);
            // A missing fee row counts as 0, so a document with no markup for that country adds
            // nothing.
            return fee == null ? 0 : fee.getMarkupAmount();
        }).blockingFirst();
    }

    /**
     * Makes a ListView inside a scroll view as tall as all its rows.
     */
    public static void setDynamicHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, and the height is left unchanged.
        if (adapter == null) return;
        int height = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // Measured with no height limit, so each row reports its full natural height.
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows. Three rows 40, 50 and 60 high with a 2 px divider give
        // 150 + 2 × 2 = 154.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    // ---- the older passenger screen (PassengersDetailsActivity): its views, lists and flags

    private ArrayList<HashMap<String, String>> allTravelDocumentType;
    private CountryCodePicker ccpNextKinNumber, ccpNumber;
    private RobotoTextView termsText, selectedPickupMap, pickupText, pickupTextReturn, selectedPickupMapReturn;
    private LinearLayout llPickupOverAll, llPickupOverAllReturn, checkboxPickupLlReturn, llPickupDrpReturn, llTravelDocumentNumber;
    private MyFontEdittextView etEmail, etNumber, etNextKinName, etNextKinNumber, etTravelDocumentNumber;
    private MaterialDesignIconsTextView checkboxTerms, checkboxPickup, checkboxPickupReturn;
    private ListView busListView, testListView, adultListView, childListView;
    private ArrayList<HashMap<String, String>> allAddedAdult, allAddedChild, allTravellers, allSeats, allSeatsReturn, allSeatsTransit, allSeatsTransitReturn;
    private JSONArray terminalsTransitDepartures, terminalsTransitReturn;
    /**
     * hasTransit adds the transit legs to the booking, international adds the travel-document
     * fields, and fromPickMeUp decides which stored pick-up id is sent.
     */
    private boolean hasTransit, international, fromPickMeUp, pickUpAvailable;
    /**
     * passengerType is sent as the booker's passengerType in the booking.
     */
    private int gender, passengerType;
    private Intent bundle;
    private AlertDialog internetDialog;
    /**
     * Calls started by getPickUpPoints, kept so clearDisposables can cancel them. Finished calls
     * stay in the list until then.
     */
    private final List<Call> calls = new ArrayList<>();
    /** The first row of the older passenger screen's document spinner: no document chosen. */
    private static final String DOCUMENT_PROMPT = "Select document type";

    public PassengerLoaders allTravelDocumentType(ArrayList<HashMap<String, String>> allTravelDocumentType) {
        this.allTravelDocumentType = allTravelDocumentType;
        return this;
    }

    public PassengerLoaders countryPickers(CountryCodePicker ccpNextKinNumber, CountryCodePicker ccpNumber) {
        this.ccpNextKinNumber = ccpNextKinNumber;
        this.ccpNumber = ccpNumber;
        return this;
    }

    public PassengerLoaders robotoTextViews(RobotoTextView termsText, RobotoTextView selectedPickupMap, RobotoTextView pickupText,
                                            RobotoTextView pickupTextReturn, RobotoTextView selectedPickupMapReturn) {
        this.termsText = termsText;
        this.selectedPickupMap = selectedPickupMap;
        this.pickupText = pickupText;
        this.pickupTextReturn = pickupTextReturn;
        this.selectedPickupMapReturn = selectedPickupMapReturn;
        return this;
    }

    public PassengerLoaders linearLayouts(LinearLayout llPickupOverAll, LinearLayout llPickupOverAllReturn, LinearLayout checkboxPickupLlReturn,
                                          LinearLayout llPickupDrpReturn, LinearLayout llTravelDocumentNumber) {
        this.llPickupOverAll = llPickupOverAll;
        this.llPickupOverAllReturn = llPickupOverAllReturn;
        this.checkboxPickupLlReturn = checkboxPickupLlReturn;
        this.llPickupDrpReturn = llPickupDrpReturn;
        this.llTravelDocumentNumber = llTravelDocumentNumber;
        return this;
    }

    public PassengerLoaders myFontEdittextView(MyFontEdittextView etEmail, MyFontEdittextView etNumber, MyFontEdittextView etNextKinName,
                                               MyFontEdittextView etNextKinNumber, MyFontEdittextView etTravelDocumentNumber) {
        this.etEmail = etEmail;
        this.etNumber = etNumber;
        this.etNextKinName = etNextKinName;
        this.etNextKinNumber = etNextKinNumber;
        this.etTravelDocumentNumber = etTravelDocumentNumber;
        return this;
    }

    public PassengerLoaders materialDesignIconTextViews(MaterialDesignIconsTextView checkboxTerms, MaterialDesignIconsTextView checkboxPickup,
                                                        MaterialDesignIconsTextView checkboxPickupReturn) {
        this.checkboxTerms = checkboxTerms;
        this.checkboxPickup = checkboxPickup;
        this.checkboxPickupReturn = checkboxPickupReturn;
        return this;
    }

    public PassengerLoaders listViews(ListView busListView, ListView testListView, ListView adultListView, ListView childListView) {
        this.busListView = busListView;
        this.testListView = testListView;
        this.adultListView = adultListView;
        this.childListView = childListView;
        return this;
    }

    public PassengerLoaders arrayLists(ArrayList<HashMap<String, String>> allAddedAdult, ArrayList<HashMap<String, String>> allAddedChild,
                                       ArrayList<HashMap<String, String>> allTravellers, ArrayList<HashMap<String, String>> allSeats,
                                       ArrayList<HashMap<String, String>> allSeatsReturn, ArrayList<HashMap<String, String>> allSeatsTransit,
                                       ArrayList<HashMap<String, String>> allSeatsTransitReturn) {
        this.allAddedAdult = allAddedAdult;
        this.allAddedChild = allAddedChild;
        this.allTravellers = allTravellers;
        this.allSeats = allSeats;
        this.allSeatsReturn = allSeatsReturn;
        this.allSeatsTransit = allSeatsTransit;
        this.allSeatsTransitReturn = allSeatsTransitReturn;
        return this;
    }

    public PassengerLoaders terminalsArrays(JSONArray terminalsTransitDepartures, JSONArray terminalsTransitReturn) {
        this.terminalsTransitDepartures = terminalsTransitDepartures;
        this.terminalsTransitReturn = terminalsTransitReturn;
        return this;
    }

    public PassengerLoaders transitInternational(boolean hasTransit, boolean international, boolean fromPickMeUp, boolean pickUpAvailable,
                                                 int childAdded, String selectedTravelDocumentType, int seatAssigner, int gender, int passengerType) {
        this.hasTransit = hasTransit;
        this.international = international;
        this.fromPickMeUp = fromPickMeUp;
        this.pickUpAvailable = pickUpAvailable;
        this.gender = gender;
        this.passengerType = passengerType;
        return this;
    }

    public PassengerLoaders passengersDetailsActivityBundle(Intent bundle) {
        this.bundle = bundle;
        return this;
    }

    private boolean loggedIn() {
        String mobile = PreferenceHelper.getInstance(activity).getLoginMobile();
        // A stored mobile counts only when it is non-empty and is not the literal text null, in
        // any letter case.
        return !TextUtils.isEmpty(mobile) && !mobile.equalsIgnoreCase("null");
    }

    /** Pick-up points need an account: offers the login screen. */
    public void loginToAccessDialog() {
        // Cancel only dismisses the dialog; Log in opens StartActivity without finishing the
        // current screen.
        new AlertDialog.Builder(activity).setTitle("Login required")
                .setMessage("Please log in to choose a pick-up point.")
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton("Log in", (d, w) -> activity.startActivity(new Intent(activity, StartActivity.class)))
                .show();
    }

    /** Offers a pick-up on the route before the booking goes on; "No" goes on without one. */
    public void showPickUpPopUp(String routeName, String state) {
        // Yes starts the pick-up map for a result under SELECT_PICK_UP_SERVICE_REQUEST_NEW and
        // passes the state trimmed. The booking is not built on that path here.
        new AlertDialog.Builder(activity).setTitle("Pick-up available")
                .setMessage("Pick-up points are available on " + routeName + ". Would you like to be picked up in " + state + "?")
                .setNegativeButton("No", (d, w) -> checkTerminalInfo())
                .setPositiveButton("Yes", (d, w) -> activity.startActivityForResult(new Intent(activity, MapPickUpServiceActivity.class)
                        .putExtra("state", state.trim()), PassengersDetailsActivity.SELECT_PICK_UP_SERVICE_REQUEST_NEW))
                .show();
    }

    /** The return trip's pick-up map (login first). */
    public void toMapsActivity(String state) {
        // Unlike showPickUpPopUp, the return trip's map checks for a login first.
        if (!loggedIn()) {
            loginToAccessDialog();
            return;
        }
        activity.startActivityForResult(new Intent(activity, MapPickUpServiceReturnActivity.class).putExtra("state", state.trim()),
                PassengersDetailsActivity.SELECT_PICK_UP_SERVICE_RETURN_REQUEST);
    }

    /** Adds a child passenger until the requested number of children is reached. */
    public void setTravellerChild() {
        // The child count is stored as text and parsed here, so a blank or non-numeric value
        // throws NumberFormatException.
        int total = Integer.parseInt(PreferenceHelper.getInstance(activity).getChild_Count().trim());
        // The test is inequality, so the add screen opens whenever the counts differ, for example
        // with 1 of 2 children added.
        if (allAddedChild.size() != total) {
            Intent intent = new Intent(activity, AddChildPassengerDetailsActivity.class);
            intent.putExtra("isHasTransit", hasTransit);
            intent.putExtra("isInternational", international);
            intent.putExtra("allTravelDocumentType", allTravelDocumentType);
            // A copy of the document names is sent, as an ArrayList the intent can carry.
            intent.putExtra("TravelDocumentType", new ArrayList<>(travelDocumentType));
            activity.startActivityForResult(intent, PassengersDetailsActivity.ADD_CHILD_DETAILS_REQUEST);
        } else {
            Toast.makeText(activity, "You have already added " + total + ": Child", Toast.LENGTH_LONG).show();
        }
    }

    /** Stores the child an AddChildPassengerDetailsActivity returned and lists it. */
    public void addChildInformation(Intent data) {
        HashMap<String, String> map = new HashMap<>();
        // full_name and gender must be in the result: getStringExtra returns null for a missing
        // key, and trim would then throw.
        map.put("full_name", data.getStringExtra("full_name").trim());
        map.put("gender", data.getStringExtra("gender").trim());
        if (international) {
            map.put("IdentificationType", data.getStringExtra("IdentificationType"));
            map.put("IdentificationNumber", data.getStringExtra("IdentificationNumber"));
            // The fee is kept as text, for example "1500.0", and becomes "0.0" when the extra is
            // missing.
            map.put("MarkUpAmount", String.valueOf(data.getDoubleExtra("MarkUpAmount", 0.00)));
        }
        allAddedChild.add(map);
        // A new adapter is made on each add, then the list is resized so every child shows inside
        // the scrolling form.
        childListView.setAdapter(new ListAdapterChild(activity, allAddedChild, hasTransit, international, new ArrayList<>(travelDocumentType), allTravelDocumentType));
        setDynamicHeight(childListView);
    }

    public boolean isTravelDocumentSelected() {
        // True only when a spinner exists and its current choice is a real document rather than
        // the prompt row.
        return spinnerDocumentTypes != null && spinnerDocumentTypes.getSelectedItem() != null && !DOCUMENT_PROMPT.equals(spinnerDocumentTypes.getSelectedItem());
    }

    /** GET api/pickup/points/tripPickupPoints/{tripId}: the pick-up row shows only when the trip has pick-up points. */
    public void getPickUpPoints(String tripId, String pickUpList, LinearLayout pickUpRow, boolean canBeSelected) {
        String token;
        try {
            token = AppUtils.getToken_2(activity);
        } catch (java.io.IOException e) {
            // Without a token no request is made, and the pick-up row keeps its current
            // visibility.
            return;
        }
        Request request = new Request.Builder().url(EnvProps.Companion.getResource().getBaseURL() + "api/pickup/points/tripPickupPoints/" + tripId)
                .get().addHeader("authorization", "Bearer " + token).build();
        Call call = new OkHttpClient().newCall(request);
        // Tracked so clearDisposables can cancel the call if the screen goes away first.
        calls.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp also delivers cancelled calls here, so cancelling a call hides the row as
                // well.
                activity.runOnUiThread(() -> pickUpRow.setVisibility(View.GONE));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's thread before switching threads. Any body without a
                // non-empty Object array hides the row, error responses included.
                String body = response.body().string();
                activity.runOnUiThread(() -> {
                    JSONArray points = null;
                    try {
                        points = new JSONObject(body).optJSONArray("Object");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // {"Object":[{...}]} shows the row, while {"Object":[]} or a body that is not
                    // JSON hides it.
                    pickUpRow.setVisibility(points != null && points.length() > 0 ? View.VISIBLE : View.GONE);
                });
            }
        });
    }

    /**
     * Builds the booking (api/bookings/postsearch body) from the form, the chosen seats and the
     * trip preferences, and hands it to the card payment screen.
     */
    public void checkTerminalInfo() {
        PreferenceHelper prefs = PreferenceHelper.getInstance(activity);
        try {
            // The first adult added is the booker. If no adult has been added, an empty map makes
            // the booker's name and gender null.
            HashMap<String, String> booker = allAddedAdult.isEmpty() ? new HashMap<>() : allAddedAdult.get(0);
            String phone = etNumber.getText().toString().trim();
            String nokPhone = etNextKinNumber.getText().toString().trim();
            JSONObject obj = new JSONObject();
            obj.put("firstName", booker.get("full_name"));
            obj.put("lastName", "");
            // Gender is sent as 1 for Female, in any letter case, and 0 for anything else,
            // including a missing value.
            obj.put("gender", "Female".equalsIgnoreCase(booker.get("gender")) ? 1 : 0);
            obj.put("email", etEmail.getText().toString().trim());
            obj.put("phoneNumber", phone);
            obj.put("nextOfKinName", etNextKinName.getText().toString().trim());
            obj.put("nextOfKinPhone", nokPhone);
            obj.put("passengerType", passengerType);
            obj.put("isLoggedIn", loggedIn());
            obj.put("paymentMethod", 5);
            obj.put("bookingType", 2);
            obj.put("tripType", prefs.getTripType());
            obj.put("hasTransit", hasTransit);
            obj.put("routeId", prefs.getRouteId());
            // Trip type "1" marks a return trip here: it adds the return route and, further down,
            // the return seat groups.
            if ("1".equals(prefs.getTripType())) obj.put("routeIdReturn", prefs.getRouteIdReturn());
            obj.put("pickUpId", fromPickMeUp ? prefs.getPick_up_terminal_id() : prefs.getLastBookingPickupPointAPI());   // pick-me-up keeps its chosen point as the search's pick-up
            obj.put("returnPickUpId", prefs.getLastBookingReturnPickupPointAPI());
            if (international && etTravelDocumentNumber != null) {
                obj.put("identificationNumber", etTravelDocumentNumber.getText().toString().trim());
                // The spinner position indexes allTravelDocumentType directly, which works only
                // because determineTravelDocuments filled both lists in the same order. If the
                // prompt is chosen the value is null, and putting null removes travelDocumentId
                // from the object.
                obj.put("travelDocumentId", allTravelDocumentType.get(spinnerDocumentTypes.getSelectedItemPosition()).get("TravelDocumentId"));   // the type chosen now
            }
            // seatRegistrations is one string of legs separated by ';'. Each leg is the leg's seat
            // id, ':', then its seats separated by commas. Ids 11 and 12 with seats 3,4 outbound
            // and 7,8 on return give "11:3,4;12:7,8". Legs are added in the order outbound,
            // transit, return, transit return.
            StringBuilder regs = new StringBuilder(prefs.getAvailableSeatID() + ":" + seats(allSeats));
            if (hasTransit && allSeatsTransit != null) regs.append(";").append(prefs.getAvailableSeatTransitID()).append(":").append(seats(allSeatsTransit));
            if ("1".equals(prefs.getTripType()) && allSeatsReturn != null) regs.append(";").append(prefs.getAvailableSeatReturnID()).append(":").append(seats(allSeatsReturn));
            if ("1".equals(prefs.getTripType()) && hasTransit && allSeatsTransitReturn != null) regs.append(";").append(prefs.getAvailableSeatTransitReturnID()).append(":").append(seats(allSeatsTransitReturn));
            obj.put("seatRegistrations", regs.toString());
            JSONArray beneficiaries = new JSONArray();
            // Starts at 1 because allSeats entry 0 goes with the booker, who is skipped. The nth
            // other passenger, adults before children, gets allSeats entry n.
            int seat = 1;
            for (ArrayList<HashMap<String, String>> list : java.util.Arrays.asList(allAddedAdult, allAddedChild)) {
                for (HashMap<String, String> passenger : list) {
                    // Compares identity, so only the booker's own map is skipped, not another
                    // adult whose fields happen to match.
                    if (passenger == booker) continue;
                    JSONObject beneficiary = new JSONObject();
                    beneficiary.put("fullName", passenger.get("full_name"));
                    beneficiary.put("gender", "Female".equalsIgnoreCase(passenger.get("gender")) ? 1 : 0);
                    // Children are sent as passengerType 1 and adults as 0.
                    beneficiary.put("passengerType", list == allAddedChild ? 1 : 0);
                    // When no matching seat entry exists, the beneficiary gets an empty seat
                    // number.
                    beneficiary.put("seatNumber", allSeats != null && seat < allSeats.size() ? allSeats.get(seat).get("selectedSeatsUX") : "");
                    if (passenger.get("IdentificationNumber") != null) beneficiary.put("identificationNumber", passenger.get("IdentificationNumber"));
                    // A child's IdentificationType is sent as that beneficiary's travelDocumentId.
                    if (passenger.get("IdentificationType") != null) beneficiary.put("travelDocumentId", passenger.get("IdentificationType"));
                    beneficiaries.put(beneficiary);
                    seat++;
                }
            }
            obj.put("beneficiaries", beneficiaries);
            prefs.putLastBookingEmail(etEmail.getText().toString().trim());
            // The payment screen reads the booking from this static field, so it must be set
            // before the activity starts.
            PayStackPaymentActivity.obj_api_paystack = obj;
            activity.startActivity(new Intent(activity, PayStackPaymentActivity.class));
        } catch (Exception e) {
            // Any error, such as a missing view or a JSON failure, is only printed, and the
            // payment screen is not opened.
            e.printStackTrace();
        }
    }

    /**
     * Joins the seats with commas and no leading comma: seats " 3" and "4 " give "3,4", and an
     * empty list gives an empty string.
     */
    private static String seats(ArrayList<HashMap<String, String>> list) {
        StringBuilder out = new StringBuilder();
        for (HashMap<String, String> seat : list) {
            out.append(out.length() == 0 ? "" : ",").append(seat.get("selectedSeatsUX").trim());
        }
        return out.toString();
    }

    public void showInternetDialog() {
        // At most one no-internet dialog shows at a time. The user cannot cancel it, so
        // removeInternetDialog has to dismiss it.
        if (internetDialog == null || !internetDialog.isShowing()) {
            internetDialog = new AlertDialog.Builder(activity).setTitle(R.string.dialog_no_internet)
                    .setMessage(R.string.dialog_no_inter_message).setCancelable(false).show();
        }
    }

    public void removeInternetDialog() {
        if (internetDialog != null && internetDialog.isShowing()) internetDialog.dismiss();
        // Reset even when the dialog is already hidden, so the next showInternetDialog builds a
        // new one.
        internetDialog = null;
    }

    public void clearDisposables() {
        // Cancels every pick-up request started so far. Requests still in flight then report
        // through onFailure and hide their row.
        for (Call call : calls) call.cancel();
        calls.clear();
    }
}
