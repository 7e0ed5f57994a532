/*
 * Builds the booking request body, applies promo codes and shows payment options for a booking
 * screen. An instance is made with the activity, then set up by chained setters (trip model,
 * loading indicator, cost view, gateway and promo layouts) before applyPromoCode or
 * determineActivePaymentGateway touch those views. Static helpers build the JSON request from the
 * trip model and passenger list, map gateway keys to integer codes, supply card-number patterns
 * and format strings. returnPostRequestBodyParams reads the static preference helper that the
 * constructor assigns, so an instance must exist first. Promo-code requests are tracked in a
 * disposable container that is cleared when the activity is destroyed.
 */
package com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.lite.booking.LiteBookingLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.couponModel.LiteCouponModel;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.liteEndpoints.LiteAPIInterface;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LitePaymentModeLoaders {

    private static final String TAG = "LitePaymentModeLoaders";
    private LinearLayout paystack_ll, flutterwave_ll, gt_Bank_ll, firstbank_ll, theteller_ll,
            zenithbank_ll, promo_code_ll, interswitc_ll, bankTransfer_ll, unionbank_ll;
    private AlertDialog promoCodeDialog;
    private LiteTripModel liteTripModel;
    private RobotoTextView total_trip_cost;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private  LinearLayout the_teller_ll_view_drawer;
    /**
     * Static and shared by every instance; each construction replaces it, and the static request
     * builder reads it too.
     */
    private static PreferenceHelper  preferenceHelper;
    private AppCompatActivity activity;
    private Bitmap bitmap;
    private QRGEncoder qrgEncoder;

    private String isFlutterwave, isPayStack, isBankTransfer, isGTB, isFirstBank, isZenithBank,
            isTheteller, isInterSwitch,isPayStackMobileMoney,isUnifiedPayment;
    /**
     * Holds the subscription of each promo-code request so it can be dropped when the activity is
     * destroyed.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    public LitePaymentModeLoaders(AppCompatActivity activity){
        listOfPatternNew = new ArrayList<>();
        this.activity = activity;
        preferenceHelper = PreferenceHelper.getInstance(activity);
        // Clearing on ON_DESTROY disposes any pending promo-code request, so its callbacks never
        // touch views of a destroyed activity; clear() also leaves the container usable.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if(event==Lifecycle.Event.ON_DESTROY){
                    compositeDisposable.clear();
                }
            }
        });

    }
    private String isUnionBank = "";

    /**
     * The setters return this so calls can be chained; applyPromoCode needs the trip model,
     * indicator, cost view and promo layout set first, or it throws NullPointerException.
     */
    public LitePaymentModeLoaders liteTripModel(LiteTripModel liteTripModel){
        this.liteTripModel = liteTripModel;
        return this;
    }

    public LitePaymentModeLoaders avLoadingIndicatorView(AVLoadingIndicatorView avLoadingIndicatorView){
        this.avLoadingIndicatorView = avLoadingIndicatorView;
        return this;
    }

    /**
     * Needs avLoadingIndicatorView set through its setter beforehand; the same holds for
     * stopAnimLoading.
     */
    private void startAnimLoading() {
        avLoadingIndicatorView.setVisibility(View.VISIBLE);
        avLoadingIndicatorView.show();
    }

    private void stopAnimLoading() {
        avLoadingIndicatorView.setVisibility(View.GONE);
        avLoadingIndicatorView.hide();
    }

    public LitePaymentModeLoaders total_trip_cost(RobotoTextView total_trip_cost){
        this.total_trip_cost = total_trip_cost;
        return this;
    }

    /**
     * determineActivePaymentGateway changes the visibility of these layouts, so this must run
     * before it.
     */
    public LitePaymentModeLoaders paymentGatewayLayouts(LinearLayout interswitc_ll,
                                                        LinearLayout bankTransfer_ll,
                                                        LinearLayout paystack_ll,
                                                        LinearLayout theteller_ll,
                                                        LinearLayout gt_Bank_ll,
                                                        LinearLayout flutterwave_ll,
                                                        LinearLayout firstbank_ll,
                                                        LinearLayout unionbank_ll,
                                                        LinearLayout zenithbank_ll){
        this.interswitc_ll = interswitc_ll;
        this.bankTransfer_ll = bankTransfer_ll;
        this.paystack_ll= paystack_ll;
        this.theteller_ll = theteller_ll;
        this.gt_Bank_ll = gt_Bank_ll;
        this.flutterwave_ll = flutterwave_ll;
        this.firstbank_ll = firstbank_ll;
        this.unionbank_ll = unionbank_ll;
        this.zenithbank_ll = zenithbank_ll;
        return this;
    }

    public LitePaymentModeLoaders promoLayout(LinearLayout promo_code_ll){
        this.promo_code_ll = promo_code_ll;
        return this;
    }

    /**
     * Builds the booking payload: the lead passenger's details sit at the top level, extra
     * passengers go under "beneficiaries", and tripTypes adds the seat and trip-type keys. It
     * throws if preferenceHelper is still null (no instance built yet) or if a JSON put fails.
     */
    public static JSONObject returnPostRequestBodyParams(LiteTripModel liteTripModel, List<PassengerInfoModel> passengerInfoModelList) throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("nextOfKinName", liteTripModel.getNextOfKinName());
        jsonObject.put("nextOfKinPhone", liteTripModel.getNextOfKinPhone());
        jsonObject.put("passengerType", 0);
        jsonObject.put("isLoggedIn", liteTripModel.isLoggedIn());
        // Reads the stored login value; the phone number actually sent on the next lines comes
        // from the trip model.
        String loginEmailPhoneNumber = preferenceHelper.getLoginMobile();
        String phoneNumberToFill = TextUtils.isEmpty(loginEmailPhoneNumber)?
                liteTripModel.getPhoneNumber() : liteTripModel.getPhoneNumber();
        jsonObject.put("phoneNumber", liteTripModel.getPhoneNumber());
        jsonObject.put("bookingType", 2);
        jsonObject.put("email", liteTripModel.getEmail());
        jsonObject.put("firstName", liteTripModel.getFullName());
        jsonObject.put("gender", liteTripModel.getGender());
        jsonObject.put("lastName", " ");
        jsonObject.put("amount", liteTripModel.getAmount());
        jsonObject.put("hasTransit", liteTripModel.isHasTransit());
        jsonObject.put("routeId", liteTripModel.getRouteID());
        jsonObject.put("isSub", liteTripModel.isSub());
        jsonObject.put("dateCreated", UtilityLoaders.toDaysDate());

        // With a coupon the model's discount is sent; without one, discount is the string "0" and
        // couponCode is left out.
        if(liteTripModel.hasCouponCode()){
            jsonObject.put("hasCoupon", true);
            jsonObject.put("couponCode", liteTripModel.getCouponCode());
            jsonObject.put("discount", liteTripModel.getDiscount());
        }else{
            jsonObject.put("hasCoupon", false);
            jsonObject.put("discount", "0");

        }
        jsonObject.put("ticketNumber", "");
        jsonObject.put("address", "");
        // Travel document fields are added only for international trips; the same rule holds for
        // each beneficiary.
        if(liteTripModel.isInternational()){
            jsonObject.put("travelDocumentId", liteTripModel.getSelectedTravelDocumentType());
            jsonObject.put("identificationNumber", liteTripModel.getTravelDocumentNumber());
        }
        int tripType = liteTripModel.getTripType();
        // tripTypes may overwrite "hasTransit" put above, since JSONObject.put replaces an
        // existing key, and it also changes tripType, hasTransit and seatRegistrationID on the
        // model itself.
        tripTypes(jsonObject, tripType, liteTripModel.isHasTransit(), liteTripModel, passengerInfoModelList);

        // Index 0 is the lead passenger described by the top-level fields, so the array is added
        // only when there are two or more passengers.
        if(passengerInfoModelList.size() > 1){
            JSONArray jsonArray = prepareAllPassengerDetails(passengerInfoModelList, liteTripModel);
            jsonObject.put("beneficiaries", jsonArray);
        }

        return jsonObject;
    }

    /**
     * Starts at index 1 to skip the lead passenger and takes seat i for passenger i, so the
     * selected-seats list must be at least as long as the passenger list or get(i) throws
     * IndexOutOfBoundsException. Each beneficiary gets the lead's email and phone number.
     */
    private static JSONArray prepareAllPassengerDetails(List<PassengerInfoModel> passengerInfoModelList,
                                                        LiteTripModel liteTripModel) throws Exception {
        JSONArray jsonArray = new JSONArray();
        List<Integer> selectedSeatsList = liteTripModel.getSelectedSeats();
        List<Integer> selectedReturnSeatsList = liteTripModel.getReturnSelectedSeats();
        for(int i = 1; i < passengerInfoModelList.size(); i++){
            PassengerInfoModel passengerInfoModel = passengerInfoModelList.get(i);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("seatNumber", selectedSeatsList.get(i));
            jsonObject.put("gender", passengerInfoModel.getIntegerGender());
            jsonObject.put("fullName", passengerInfoModel.getFullName());
            jsonObject.put("passengerType", passengerInfoModel.getPassengerType());
            jsonObject.put("email", liteTripModel.getEmail());
            jsonObject.put("phoneNumber", liteTripModel.getPhoneNumber());
            if(liteTripModel.isInternational()){
                jsonObject.put("travelDocumentId", liteTripModel.getSelectedTravelDocumentType());
                jsonObject.put("identificationNumber", liteTripModel.getTravelDocumentNumber());
            }
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    /**
     * Only tripType 1 and 0 are handled; any other value adds no keys and leaves the model
     * unchanged.
     */
    private static void tripTypes(JSONObject jsonObject, int tripType, boolean hasTransit, LiteTripModel liteTripModel,
                                  List<PassengerInfoModel> passengerInfoModelList) throws Exception {

        switch (tripType) {
            case 1:
                if (hasTransit) {

                    // Gives "tripId:seats;returnTripId:returnSeats"; with trip T1, seats S1,
                    // return trip T2 and seats S2 the value is "T1:S1;T2:S2". The two branches of
                    // this case differ only in the hasTransit value.
                    String seatRegistrations = liteTripModel.getTripID() + ":" + liteTripModel.getSelectedSeatsString()
                            + ";" + liteTripModel.getReturnTripID() + ":" + liteTripModel.getReturnSelectedSeatsString();
                    jsonObject.put("seatRegistrations", seatRegistrations);

                    jsonObject.put("tripType", 1);
                    jsonObject.put("hasTransit", true);
                    jsonObject.put("routeIdReturn", liteTripModel.getReturnRouteID());
                    liteTripModel.setTripType(1);
                    liteTripModel.setHasTransit(true);
                    // Sets the model's seat registration ID to an empty string for tripType 1,
                    // while tripType 0 stores the outbound "tripId:seats" string there.
                    liteTripModel.setSeatRegistrationID("");
                } else {
                    String seatRegistrations = liteTripModel.getTripID() + ":" + liteTripModel.getSelectedSeatsString()
                            + ";" + liteTripModel.getReturnTripID() + ":" + liteTripModel.getReturnSelectedSeatsString();
                    jsonObject.put("seatRegistrations", seatRegistrations);

                    jsonObject.put("tripType", 1);
                    jsonObject.put("hasTransit", false);
                    jsonObject.put("routeIdReturn", liteTripModel.getReturnRouteID());
                    liteTripModel.setTripType(1);
                    liteTripModel.setHasTransit(false);
                    liteTripModel.setSeatRegistrationID("");
                }

                break;
            case 0:
                if (hasTransit) {

                    jsonObject.put("tripType", 0);
                    jsonObject.put("hasTransit", true);
                    liteTripModel.setTripType(0);
                    liteTripModel.setHasTransit(true);
                    // For tripType 0 the sent value and the stored ID are the same outbound
                    // "tripId:seats" string, with no return segment.
                    String seatRegistrationsID = liteTripModel.getTripID() + ":" + liteTripModel.getSelectedSeatsString();
                    String seatRegistrations = liteTripModel.getTripID() + ":" + liteTripModel.getSelectedSeatsString();
                    jsonObject.put("seatRegistrations", seatRegistrations);
                    jsonObject.put("tripType", 0);
                    liteTripModel.setSeatRegistrationID(seatRegistrationsID);
                } else {
                    String seatRegistrationsID = liteTripModel.getTripID() + ":" + liteTripModel.getSelectedSeatsString();
                    String seatRegistrations = liteTripModel.getTripID() + ":" + liteTripModel.getSelectedSeatsString();
                    jsonObject.put("seatRegistrations", seatRegistrations);
                    jsonObject.put("tripType", 0);
                    jsonObject.put("hasTransit", false);
                    // Unlike the transit branch, this one leaves the model's hasTransit flag as it
                    // was.
                    liteTripModel.setTripType(0);
                    liteTripModel.setSeatRegistrationID(seatRegistrationsID);
                }
                break;
        }
    }

    /**
     * Maps a gateway key to an integer code; both isPayStack keys give 5, and an unknown key gives
     * 0. A null key throws NullPointerException, since switch on a String calls hashCode.
     */
    public static int determinePaymentType(String paymentType){
        switch (paymentType){
            case "isPayStack":
            case "isPayStackMobileMoney":
                return 5;
            case "isFlutterwave":
                return 8;
            case "isGTB":
                return 7;
            case "isUnionBank":
                return 10;
            case "isFirstBank":
                return 12;
            case "isTheteller":
                return 21;
            case "isZenithBank":
                return 14;
            case "isInterSwitch":
                return 16;
        }
        return 0;
    }

    /**
     * Each brand pattern needs a fixed prefix plus a minimum number of further digits; every one
     * of them needs at least seven digits in all, so "4123456" matches the first pattern but
     * "412345" does not.
     */
    private static String ptVisa = "^4[0-9]{6,}$";
    //Regular Expression For Visa Card
    private static String ptMasterCard = "^5[1-5][0-9]{5,}$";
    //Regular Expression For MasterCard
    private static String ptAmeExp = "^3[47][0-9]{5,}$";
    //Regular Expression For American Express
    private static String ptDinClb = "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$";
    //Regular Expression For DINERS Card
    private static String ptJcb = "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$";
    //Regular Expression For JCB
    private static String ptDiscover = "^6(?:011|5[0-9]{2})[0-9]{3,}$";
    //Regular Expression For Discover

    private static ArrayList<HashMap<String, String>> listOfPatternNew = new ArrayList<>();

    /**
     * Rebuilds the static list on each call and returns it as maps with keys "query" (the regex)
     * and "card_type_name", in the order added. A list held from an earlier call is not changed,
     * since a new list is assigned.
     */
    public static ArrayList<HashMap<String, String>> cardTypeRegEx() {
        List listOfPattern = new ArrayList();
        listOfPatternNew = new ArrayList<>();
        ptVisa = "^4[0-9]{6,}$";
        listOfPattern.add(ptVisa);

        ptMasterCard = "^5[1-5][0-9]{5,}$";
        listOfPattern.add(ptMasterCard);

        ptAmeExp = "^3[47][0-9]{5,}$";
        listOfPattern.add(ptAmeExp);

        ptDinClb = "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$";
        listOfPattern.add(ptDinClb);

        ptDiscover = "^6(?:011|5[0-9]{2})[0-9]{3,}$";
        listOfPattern.add(ptDiscover);

        ptJcb = "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$";
        listOfPattern.add(ptJcb);

        HashMap<String, String> visaPattern = new HashMap<>();
        visaPattern.put("query", ptVisa);
        visaPattern.put("card_type_name", "VisaCard");
        listOfPatternNew.add(visaPattern);

        HashMap<String, String> mcmasterCardPattern = new HashMap<>();
        mcmasterCardPattern.put("query", ptMasterCard);
        mcmasterCardPattern.put("card_type_name", "MasterCard");
        listOfPatternNew.add(mcmasterCardPattern);

        HashMap<String, String> amnericanExpressPattern = new HashMap<>();
        amnericanExpressPattern.put("query", ptAmeExp);
        amnericanExpressPattern.put("card_type_name", "AmericaExpress");
        listOfPatternNew.add(amnericanExpressPattern);

        HashMap<String, String> dinersPattern = new HashMap<>();
        dinersPattern.put("query", ptDinClb);
        dinersPattern.put("card_type_name", "DinersClub");
        listOfPatternNew.add(dinersPattern);

        HashMap<String, String> DiscoverPattern = new HashMap<>();
        DiscoverPattern.put("query", ptDiscover);
        DiscoverPattern.put("card_type_name", "Discover");
        listOfPatternNew.add(DiscoverPattern);

        HashMap<String, String> jcbPattern = new HashMap<>();
        jcbPattern.put("query", ptJcb);
        jcbPattern.put("card_type_name", "JCB");
        listOfPatternNew.add(jcbPattern);

        return listOfPatternNew;
    }

    /**
     * Puts the character before every index that is a nonzero multiple of space, never at the end;
     * with space 4, "12345678" and '-' the result is "1234-5678". A space of 0 throws
     * ArithmeticException once the source has two or more characters, and a null source throws
     * NullPointerException.
     */
    public static String insertCharacterForEveryNDistance(int space, String source, char character) {
        StringBuilder stringBuilder = new StringBuilder();
        char[] sourceCharacter = source.toCharArray();
        for (int i = 0; i < sourceCharacter.length; i++) {
            if (i > 0 && i % space == 0) {
                stringBuilder.append(character).append(sourceCharacter[i]);
            } else {
                stringBuilder.append(sourceCharacter[i]);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Only null and "" count as empty; a string of spaces returns false.
     */
    public static boolean isEmpty(String input) {
        if (input == null || input.length() < 1) {
            return true;
        }
        return false;
    }


    /**
     * Draws the trimmed reference as a square QR bitmap into the view; any exception, including a
     * null refCode, is logged to Crashlytics rather than thrown.
     */
    public void setQRCode(String refCode, ImageView imageView){
        try {
            String inputValue = refCode.trim();
            if(inputValue.length() > 0){
                WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

                Display display = manager.getDefaultDisplay();

                Point point = new Point();
                display.getSize(point);
                int width = point.x;
                int height = point.y;
                int smallerDimension = width < height ? width : height;
                // Multiplies before dividing in int arithmetic; on a 1080 by 1920 display the side
                // is 1080 * 3 / 4 = 810 pixels.
                smallerDimension = smallerDimension * 3/4;

                //Encode with a QR Code image
                qrgEncoder = new QRGEncoder(inputValue, null,
                        QRGContents.Type.TEXT,
                        smallerDimension);
                try {
                    // The last bitmap and encoder stay in fields after the image is set.
                    bitmap = qrgEncoder.encodeAsBitmap();
                    imageView.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else{
                // An empty or all-space reference only logs and leaves the image view unchanged.
                FirebaseCrashlytics.getInstance().log("No input Value to prepare QR Code Image");
            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            FirebaseCrashlytics.getInstance().log(TAG+" An error occurred in getting the refcode to translate to QR Code");
        }
    }


    /**
     * Fetches the coupon off the main thread and applies it on the main thread; the loading
     * indicator is stopped in each of onNext, onError and onComplete.
     */
    public void applyPromoCode(String couponCode){
        startAnimLoading();
        // takeWhile ends the stream at the first coupon whose validity is false, so an invalid
        // coupon reaches onComplete without onNext.
        ApiClient.determineClient("http://203.0.113.10:8077/", activity).create(LiteAPIInterface.class).getPromoCodeInfo(couponCode)
                .takeWhile(LiteCouponModel::isValidity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiteCouponModel>() {
                    // Marks whether onNext ran, so onComplete can tell a valid coupon from one cut
                    // off by takeWhile.
                    private boolean couponApplied = false;

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiteCouponModel liteCouponModel) {
                        couponApplied = true;

                        double totalCost = liteTripModel.getAmount();
                        double couponDiscountValue = liteCouponModel.getCouponValue();
                        String currencyLabel = liteTripModel.getCurrency();
                        int couponType = liteCouponModel.getCouponType();

                        // Type 0 is a percentage and type 1 a fixed amount; with amount 5000 and
                        // value 10, type 0 gives discount 500 and total 4500, while type 1 gives
                        // 4990. Any other type keeps the total and stores the raw coupon value as
                        // the discount.
                        if(couponType == 0){
                            couponDiscountValue = couponDiscountValue * totalCost / 100.0;
                            totalCost = totalCost - couponDiscountValue;
                        }else if(couponType == 1){
                            totalCost = totalCost - couponDiscountValue;
                        }
                        // Rounds the total to two decimals, for example 4499.999 becomes
                        // Math.round(449999.9) / 100.0 = 4500.0; the stored discount is not
                        // rounded.
                        totalCost = Math.round(totalCost * 100)/100.0;
                        liteTripModel.setDiscount(couponDiscountValue);
                        // The discounted amount replaces the model's amount, so a later call
                        // starts from the already reduced total.
                        liteTripModel.setAmount(totalCost);
                        total_trip_cost.setText(currencyLabel+ " " + LiteBookingLoaders.formatNumbers(totalCost+""));
                        preferenceHelper.putLastBookingCostPaystack(totalCost+"");
                        promo_code_ll.setVisibility(View.GONE);
                        if(promoCodeDialog != null){
                            promoCodeDialog.dismiss();
                        }
                        stopAnimLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        stopAnimLoading();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppUtils.showToast(e.getMessage(), activity);
                    }

                    @Override
                    public void onComplete() {
                        stopAnimLoading();
                        // Reached without a coupon applied when takeWhile dropped an invalid one
                        // or the response was empty.
                        if(!couponApplied){
                            AppUtils.showToast("Invalid or expired promo code", activity);
                        }
                    }
                });
    }

    /**
     * Reads eight gateway settings from preferences; because of the else-if chain at most one
     * extra layout is shown, picked in the order checked, so with isGTB and isZenithBank both true
     * only gt_Bank_ll appears. Needs paymentGatewayLayouts called first.
     */
    public void determineActivePaymentGateway(){

        boolean isInterSwitch = preferenceHelper.getAppSettingsInterswitch();
        boolean isPayStack = preferenceHelper.getAppSettingsPaystack();
        boolean isGTB = preferenceHelper.getAppSettingsGtb();
        boolean isUnionBank = preferenceHelper.getAppSettingsUnionBank();
        boolean isFirstBank = preferenceHelper.getAppSettingsFirstBank();
        boolean isTheteller = preferenceHelper.getAppSettingsTheteller();
        boolean isZenithBank = preferenceHelper.getAppSettingsZenithBank();
        boolean isFlutterWave = preferenceHelper.getAppSettingsFlutterWave();


        // Paystack is always shown
        paystack_ll.setVisibility(View.VISIBLE);

        if(isInterSwitch){
            interswitc_ll.setVisibility(View.VISIBLE);

        }else if(isPayStack) {
            // paystack_ll is already visible from the line above, so an enabled isPayStack only
            // stops later flags from being checked.
            paystack_ll.setVisibility(View.VISIBLE);

        } else if(isGTB) {
            gt_Bank_ll.setVisibility(View.VISIBLE);

        } else if(isUnionBank) {
            unionbank_ll.setVisibility(View.VISIBLE);

        } else if(isFirstBank) {
            firstbank_ll.setVisibility(View.VISIBLE);

        } else if(isTheteller) {
            theteller_ll.setVisibility(View.VISIBLE);

        } else if(isZenithBank) {
            zenithbank_ll.setVisibility(View.VISIBLE);

        } else if(isFlutterWave) {
            flutterwave_ll.setVisibility(View.VISIBLE);


        }else{
            // Layouts are hidden only when no flag is set; when one flag wins, the others keep
            // whatever visibility they already had.
            interswitc_ll.setVisibility(View.GONE);
            gt_Bank_ll.setVisibility(View.GONE);
            unionbank_ll.setVisibility(View.GONE);
            firstbank_ll.setVisibility(View.GONE);
            theteller_ll.setVisibility(View.GONE);
            zenithbank_ll.setVisibility(View.GONE);
            flutterwave_ll.setVisibility(View.GONE);

        }
    }

}
