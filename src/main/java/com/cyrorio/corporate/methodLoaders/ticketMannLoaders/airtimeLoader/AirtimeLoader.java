/*
 * Drives the airtime purchase screen: it checks a phone number and amount, asks the bills API
 * which network the number belongs to, and opens the transaction review fragment with a bundle
 * that describes the purchase. A nested Builder collects the activity, fragment, views,
 * preferences, a database observable and one CompositeDisposable, and most methods read or write
 * that shared Builder state, including categoryName and contactName. The lookup path runs
 * setUpLookUPhoneNumber, then lookUpPhoneNumber, then setNetworkCategory before
 * proceedToTransactionReview, because the review step validates against categoryName. Billers and
 * payment items are read from the local database when matching rows exist and are otherwise
 * fetched from the API and stored. clearDisposables disposes every subscription that was added to
 * the shared CompositeDisposable.
 */
package com.cyrorio.corporate.methodLoaders.ticketMannLoaders.airtimeLoader;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.adapter.billsPaymentAdapter.billsPaymentSpinnerAdapter.billsPaymentBillersAdapter.BillersAdapter;
import com.cyrorio.corporate.adapter.billsPaymentAdapter.recyclerViewAdapter.NetworkProviderAdapter;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.databinding.BillsAirtimeLayoutBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.billsPaymentFragment.transactionReview.BillsTransactionReview;
import com.cyrorio.corporate.interfaces.billsPayment.airtime.SelectAirtimeNetwork;
import com.cyrorio.corporate.methodLoaders.dateTimeLoaders.DateTimeLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.ticketMannModels.baseTicketMannModel.BaseTicketMannModel;
import com.cyrorio.corporate.models.ticketMannModels.billsPaymentBillersModel.BillsPaymentBillersModel;
import com.cyrorio.corporate.models.ticketMannModels.billsPaymentItemsModel.BillsPaymentItemsModel;
import com.cyrorio.corporate.models.ticketMannModels.phoneNumberModel.PhoneNumberModel;
import com.cyrorio.corporate.models.ticketMannModels.ticketMannPayloadModel.TicketMannPayLoadModel;
import com.cyrorio.corporate.retrofit.billsPaymentClient.BillsPaymentsClient;
import com.cyrorio.corporate.roomImpl.billsPaymentDB.BillsPaymentDatabase;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.QTransactionType;
import com.cyrorio.corporate.utils.TransactionType;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Implements SelectAirtimeNetwork so that a network provider list can report the user's choice
 * back through onNetWorkSelected.
 */
public class AirtimeLoader implements SelectAirtimeNetwork {
    private static final String TAG = "AirtimeLoader";
    /**
     * Compared with the amount after it is parsed as an int: "99" is rejected and "100" passes.
     */
    private final int minimumAirtimeRecharge = 100;
    /**
     * The loader keeps the Builder itself rather than copying its fields, so later changes to
     * builder.categoryName or builder.contactName are seen by every method.
     */
    private Builder builder;
    public AirtimeLoader(Builder builder){
        this.builder = builder;
    }
    /**
     * Shows the shared overlay over the activity; stopAnimLoading or a direct clearIfOpen call has
     * to dismiss it on every outcome.
     */
    private void startAnimLoading(){
        MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
    }
    private void stopAnimLoading(){
        MobilityDialog.Companion.clearIfOpen();
    }
    /**
     * Shows the overlay, then resolves the network for phoneNumber on the io scheduler and handles
     * the result on the main thread. A result without a product id ends the stream inside
     * takeWhile, so neither onNext nor the review screen is reached for it.
     */
    private void lookUpPhoneNumber(String phoneNumber, String amount){
        startAnimLoading();
        BillsPaymentsClient
                .lookUpPhoneNumber(phoneNumber)
                .takeWhile(model -> {
                    // A null product id is taken to mean no network matched the number.
                    boolean toPresent = model.getProduct_id() == null;
                    if(toPresent){
                        // takeWhile runs upstream of observeOn, so the overlay and toast calls are
                        // posted to the UI thread here instead of being made directly.
                        builder.appCompatActivity.runOnUiThread(() -> {
                            stopAnimLoading();
                            ToastUtils.showToast("The network could not be found for " + phoneNumber,
                                    builder.appCompatActivity, R.color.mobility_red_color);
                        });
                    }
                    // Returning false completes the stream; later emissions are dropped and
                    // onComplete runs with nothing left to do.
                    return !toPresent;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhoneNumberModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the subscription lets clearDisposables cancel a lookup that
                        // is still in flight.
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull PhoneNumberModel model) {
                        stopAnimLoading();
                        System.out.println(TAG+" model.getNetwork(): "+model.getNetwork());
                        // This has to run before proceedToTransactionReview, which validates and
                        // bundles builder.categoryName; without it the default "" fails with
                        // "Choose your preferred network".
                        setNetworkCategory(model.getNetwork());
                        // The full network name is passed as airtimeCode, which switchPaymentCodes
                        // turns into the payment code, for example "MTN Nigeria" maps to the MTN
                        // entry there.
                        proceedToTransactionReview(model.getNetwork(), phoneNumber, amount);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Dismisses the overlay before reporting, so a failed lookup leaves the
                        // screen usable.
                        stopAnimLoading();
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        // The exception message is shown to the user as it stands and may be null.
                        ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
                    }

                    // On a normal end the overlay was already cleared in onNext or in the
                    // takeWhile branch.
                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Checks the one radio button that matches the full network name and unchecks the other three;
     * any other name unchecks all four. The match is exact and case-sensitive, and a null name
     * makes the String switch throw NullPointerException.
     */
    private void prepareTheImagesListed(String phoneNetwork){
        switch (phoneNetwork){
            case "Globacom Nigeria":
                builder.binding.billsNetworkProviderGloRadioButton.setChecked(true);
                builder.binding.billsNetworkProviderAirtelRadioButton.setChecked(false);
                builder.binding.billsNetworkProviderMtnRadioButton.setChecked(false);
                builder.binding.billsNetworkProviderNineMobileRadioButton.setChecked(false);
                break;
            case "Airtel Nigeria":
                builder.binding.billsNetworkProviderAirtelRadioButton.setChecked(true);
                builder.binding.billsNetworkProviderNineMobileRadioButton.setChecked(false);
                builder.binding.billsNetworkProviderGloRadioButton.setChecked(false);
                builder.binding.billsNetworkProviderMtnRadioButton.setChecked(false);
                break;
            case "MTN Nigeria":
                builder.binding.billsNetworkProviderMtnRadioButton.setChecked(true);
                builder.binding.billsNetworkProviderAirtelRadioButton.setChecked(false);
                builder.binding.billsNetworkProviderGloRadioButton.setChecked(false);
                builder.binding.billsNetworkProviderNineMobileRadioButton.setChecked(false);
                break;
            case "9mobile Nigeria":
                builder.binding.billsNetworkProviderNineMobileRadioButton.setChecked(true);
                builder.binding.billsNetworkProviderAirtelRadioButton.setChecked(false);
                builder.binding.billsNetworkProviderGloRadioButton.setChecked(false);
                builder.binding.billsNetworkProviderMtnRadioButton.setChecked(false);
                break;
            default:
                builder.binding.billsNetworkProviderAirtelRadioButton.setChecked(false);
                builder.binding.billsNetworkProviderNineMobileRadioButton.setChecked(false);
                builder.binding.billsNetworkProviderGloRadioButton.setChecked(false);
                builder.binding.billsNetworkProviderMtnRadioButton.setChecked(false);
                break;
        }
    }
    /**
     * Entry point for the lookup. Validation runs first, so its toasts appear whenever the number
     * or amount is invalid, while a length that differs from the country limit returns with no
     * message. For example, with an NG country code a 10-digit number returns silently, and an
     * 11-digit number with amount "50" shows the minimum-amount toast. phoneNumber must be
     * non-null because its length is read.
     */
    public void setUpLookUPhoneNumber(String phoneNumber, String amount){
        int limitForLookUpPhone = toLookUpPhoneNumber();
        boolean isValidated = validateAirtimeInfo(phoneNumber, amount);
        if(!(phoneNumber.length() == limitForLookUpPhone) || !isValidated){
            return;
        }
        lookUpPhoneNumber(phoneNumber, amount);
    }
    /**
     * this is just to set a limit for the phone number being look up
     * */
    int toLookUpPhoneNumber(){
        // GH in either case gives 10 digits and every other code, NG included, gives 11; a null
        // country code makes the String switch throw NullPointerException.
        String countryCode = builder.preferenceHelper.getSelectedCountryCode();
        return switch (countryCode){
            case "GH", "gh"-> {
                yield 10;
            }
            default -> {
                yield 11;
            }
        };
    }
    /**
     * Runs the checks in order (phone null or empty, amount null or empty, amount below the
     * minimum), and the first one that fails shows its toast and returns false. Parsing happens
     * inside the try, so a non-numeric amount such as "1,000" throws NumberFormatException, which
     * the catch reports before returning false.
     */
    private boolean validateAirtimeInfo(String phoneNumber, String amount){
        try {
            // The amount is parsed before any check, so a bad format fails here ahead of the
            // phone-number checks; an empty amount becomes 0 but is still caught by the empty
            // branch first.
            int airtimeAmount = (amount != null && !amount.isEmpty() ? Integer.parseInt(amount) : 0);
            if (phoneNumber == null) {
                ToastUtils.showToast("Enter the phone number", builder.appCompatActivity, R.color.mobility_red_color);
                // Focus moves to the phone field only for phone errors, so the user lands on the
                // field that needs input.
                builder.phoneNumberEditText.requestFocus();
                return false;
            } else if (phoneNumber.isEmpty()) {
                ToastUtils.showToast("Enter the phone number", builder.appCompatActivity, R.color.mobility_red_color);
                builder.phoneNumberEditText.requestFocus();
                return false;
            }
            else if (amount == null) {
                ToastUtils.showToast("Enter the amount", builder.appCompatActivity, R.color.mobility_red_color);
                return false;
            } else if (amount.isEmpty()) {
                ToastUtils.showToast("Enter the amount", builder.appCompatActivity, R.color.mobility_red_color);
                return false;
            }else if (airtimeAmount < minimumAirtimeRecharge) {
                ToastUtils.showToast("Amount cannot be less than \u20A6"+minimumAirtimeRecharge, builder.appCompatActivity, R.color.mobility_red_color);
                return false;
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
        }
        return false;
    }
    /**
     * Maps the short names used by prepareTheNetworkProviders ("GLO", "Airtel", "9mobile", "MTN")
     * to drawable ids; any other name returns 0, which is not a valid resource id, so callers must
     * check for it.
     */
    public int getNetworkProvider(String name){
        return switch (name){
            case "GLO" -> R.drawable.glo_icon;
            case "Airtel" -> R.drawable.ic_airtel_icon;
            case "9mobile" -> R.drawable.etisalat_icon;
            case "MTN" -> R.drawable.mtn_icon;
            default -> 0;
        };
    }
    /**
     * Overload used by the review step. It adds a network check between the phone checks and the
     * amount checks, and a null network gets a different message from an empty one. It has no
     * try/catch, so a non-numeric amount throws NumberFormatException to the caller.
     */
    private boolean validateAirtimeInfo(String code, String phoneNumber, String amount){
        int airtimeAmount = (amount != null && !amount.isEmpty() ? Integer.parseInt(amount) : 0);
        if (phoneNumber == null) {
            ToastUtils.showToast("Enter the phone number", builder.appCompatActivity, R.color.mobility_red_color);
            builder.phoneNumberEditText.requestFocus();
            return false;
        } else if (phoneNumber.isEmpty()) {
            ToastUtils.showToast("Enter the phone number", builder.appCompatActivity, R.color.mobility_red_color);
            builder.phoneNumberEditText.requestFocus();
            return false;
        } else if (code == null) {
            ToastUtils.showToast("Choose the network", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else if (code.isEmpty()) {
            ToastUtils.showToast("Choose your preferred network", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }else if (amount == null) {
            ToastUtils.showToast("Enter the amount", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else if (amount.isEmpty()) {
            ToastUtils.showToast("Enter the amount", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }else if (airtimeAmount < minimumAirtimeRecharge) {
            ToastUtils.showToast("Amount cannot be less than \u20A6"+minimumAirtimeRecharge, builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }
        return true;
    }
    /**
     * Matches the full network names returned by the phone lookup exactly; short names such as
     * "MTN" and any unknown name give "", which is still put into the bundle as paymentCode.
     */
    private String switchPaymentCodes(String networkName){
        return switch (networkName){
            case "Globacom Nigeria" -> "91302";
            case "Airtel Nigeria" -> "90102";
            case "9mobile Nigeria" -> "90801";
            case "MTN Nigeria" -> "10901";
            default -> "";
        };
    }
    /**
     * Builds the review bundle and swaps in BillsTransactionReview in R.id.frame, but only when
     * builder.categoryName, phoneNumber and amount pass validation. The network shown comes from
     * builder.categoryName, while airtimeCode is used only to derive paymentCode.
     */
    public void proceedToTransactionReview(String airtimeCode, String phoneNumber, String amount){
        String networkName = builder.categoryName;
        Log.e(TAG, "builder.categoryName: "+builder.categoryName);
        if(validateAirtimeInfo(networkName, phoneNumber, amount)) {
            // A new Bundle on each call keeps keys such as contactName from an earlier attempt out
            // of this transaction.
            builder.bundle = new Bundle();
            // The date uses the device's default time zone, so it follows the phone's clock
            // settings rather than any server time.
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String customerEmail = builder.preferenceHelper.getLoginEmail();
            String time = UtilityLoaders.getRemainingTime();
            String network = builder.categoryName;
            Log.e(TAG, "billsCategoryName: "+network);
            // Built as day, month text and year separated by spaces; Calendar.MONTH is zero-based,
            // so theMonths gets 0 for January.
            String date = day + " " + DateTimeLoaders.theMonths(month) + " " + year;
            TransactionType transactionType = new TransactionType(QTransactionType.Airtime.name(), QTransactionType.Airtime.getValue());
            builder.bundle.putParcelable("transactionType", transactionType);
            builder.bundle.putString("phoneNumber", phoneNumber);
            // contactName is null unless retrieveContacts has stored a picked contact's name.
            builder.bundle.putString("contactName", builder.contactName);
            builder.bundle.putString("amount", amount);
            builder.bundle.putString("network", network);
            builder.bundle.putString("date", date);
            builder.bundle.putString("time", time);
            // For airtime the customer id sent on is the phone number itself.
            builder.bundle.putString("customerID", phoneNumber);
            builder.bundle.putString("paymentCode", switchPaymentCodes(airtimeCode));
            builder.bundle.putString("email", customerEmail);
            builder.utilityLoaders.toFragment(builder.appCompatActivity, new BillsTransactionReview(),
                    BillsTransactionReview.class, builder.bundle, R.id.frame);
        }
    }
    /**
     * Opens the system picker limited to phone-number entries. The result goes to
     * builder.baseFragment under CONTACT_REQUEST_CODE, so withBaseFragment must have been called,
     * and retrieveContacts reads the chosen row from the returned Intent.
     */
    public void selectContacts(){
        Uri uri = Uri.parse("content://contacts");
        Intent intent = new Intent(Intent.ACTION_PICK, uri);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        builder.baseFragment.startActivityForResult(intent, Builder.CONTACT_REQUEST_CODE);
    }
    /**
     * Reads the number and display name of the picked contact, puts the number into the phone
     * field and keeps the name in builder.contactName for the review bundle. A null Intent, a
     * missing column (getColumnIndex returns -1) or a failed query is caught, logged and sent to
     * Crashlytics without a toast, and the field stays unchanged.
     */
    public void retrieveContacts(Intent data){
        try {
            Uri uri = data.getData();
            String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
            ContentResolver cr = builder.appCompatActivity.getContentResolver();
            // try-with-resources closes the cursor once the row has been read, including when
            // reading throws.
            try (Cursor cursor = cr.query(uri, projection, null, null, null)) {
            if(cursor != null && cursor.getCount() > 0) {
                // Only the first row is used, and the picker result normally points to a single
                // entry.
                cursor.moveToFirst();
                String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                // Removes spaces and replaces either international prefix with a leading 0, so
                // "+233 20 123 4567" becomes "0201234567", 10 digits, which fits the local length
                // limits set elsewhere in this class.
                String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", "").replace("\u002B234", "0").replace("\u002B233", "0");
                Log.d(TAG, "ZZZ number : " + phoneNumber + " , name : " + contactName);
                builder.phoneNumberEditText.setText(phoneNumber);
                builder.contactName = contactName;
            }
            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    /**
     * Appends a LengthFilter to the phone field's existing filters by copying them into an array
     * one slot longer: 11 characters for NG and 10 for GH, the same limits toLookUpPhoneNumber
     * uses. For any other country code the new array is never applied, so the field keeps its old
     * filters. Each call adds one more filter.
     */
    public void setTheLimitForPhoneNumber(){
        String countryCOde = builder.preferenceHelper.getSelectedCountryCode();
        InputFilter[] filters = builder.phoneNumberEditText.getFilters();
        int filtersLen = filters.length;
        InputFilter[] newFilters1 = new InputFilter[filtersLen + 1];
        System.arraycopy(filters, 0, newFilters1, 0, filters.length);
        switch (countryCOde) {
            case "NG", "ng" -> {
                newFilters1[filters.length] = new InputFilter.LengthFilter(11);
                builder.phoneNumberEditText.setFilters(newFilters1);
                builder.phoneNumberEditText.setFilters(newFilters1);
            }
            case "gh", "GH" -> {
                newFilters1[filters.length] = new InputFilter.LengthFilter(10);
                builder.phoneNumberEditText.setFilters(newFilters1);
                builder.phoneNumberEditText.setFilters(newFilters1);
            }
        }
    }
    /**
     * Fills builder.networkProviderBillers with four fixed entries that have empty ids and only a
     * display name, which getNetworkProvider can map to an icon, then shows them in a horizontal
     * list. This loader is passed to the adapter so it can receive selections through
     * onNetWorkSelected.
     */
    @Deprecated
    public void prepareTheNetworkProviders(){
        builder.networkProviderBillers = new ArrayList<>();
        builder.networkProviderBillers.clear();
        BillsPaymentBillersModel airtel = new BillsPaymentBillersModel();
        airtel.setBillerid("");
        airtel.setCategoryid("");
        airtel.setCategoryname("Airtel");
        builder.networkProviderBillers.add(airtel);
        BillsPaymentBillersModel mtn = new BillsPaymentBillersModel();
        mtn.setBillerid("");
        mtn.setCategoryid("");
        mtn.setCategoryname("MTN");
        builder.networkProviderBillers.add(mtn);
        BillsPaymentBillersModel nineMobile = new BillsPaymentBillersModel();
        nineMobile.setBillerid("");
        nineMobile.setCategoryid("");
        nineMobile.setCategoryname("9mobile");
        builder.networkProviderBillers.add(nineMobile);
        BillsPaymentBillersModel glo = new BillsPaymentBillersModel();
        glo.setBillerid("");
        glo.setCategoryid("");
        glo.setCategoryname("GLO");
        builder.networkProviderBillers.add(glo);
        NetworkProviderAdapter networkProviderAdapter = new NetworkProviderAdapter(builder.networkProviderBillers,
                this,
                this);
        networkProviderAdapter.notifyDataSetChanged();
        builder.recyclerView.setAdapter(networkProviderAdapter);
        builder.recyclerView.setLayoutManager(new LinearLayoutManager(builder.appCompatActivity, RecyclerView.HORIZONTAL, false));
    }
    /**
     * Counts cached items synchronously first, so the calling thread waits for the database before
     * deciding between the cache and the API.
     */
    public void prepareAirtimePaymentItems(String airtimeBillerID){
        int availablePaymentItems = countAirtimePaymentItems(airtimeBillerID);
        if(availablePaymentItems > 0){
            /**
             * then load the payment items from the database
             * */
            loadAirtimePaymentItems(airtimeBillerID);
        }else{
            getAirtimePaymentItems(airtimeBillerID);
        }
    }
    /**
     * Fetches payment items for the biller. takeWhile ends the stream without storing anything
     * when the payload or its item list is null or empty. Storage happens inside map on the single
     * scheduler before results reach the main thread, and onNext only dismisses the overlay.
     */
    private void getAirtimePaymentItems(String airtimeBillerID){
        BillsPaymentsClient
                .getBillsApi()
                .getBillerPaymentItems(airtimeBillerID)
                .takeWhile(baseModel -> baseModel.getPayLoad() != null && baseModel.getPayLoad().getPaymentItems() != null && baseModel.getPayLoad().getPaymentItems().size() > 0)
                .map(BaseTicketMannModel::getPayLoad)
                .map(payLoadModel -> {
                    storeAirtimePaymentItems(payLoadModel.getPaymentItems());
                    return payLoadModel.getPaymentItems();
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BillsPaymentItemsModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull List<BillsPaymentItemsModel> paymentItemsModels) {
                        MobilityDialog.Companion.clearIfOpen();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MobilityDialog.Companion.clearIfOpen();
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Writes the items through updatePaymentItem. map must return a value, so it returns 0. No
     * subscribeOn is applied, so the write starts on the calling thread, which for
     * getAirtimePaymentItems is the single scheduler thread running its map.
     */
    private void storeAirtimePaymentItems(List<BillsPaymentItemsModel> paymentItemsModels){
        Disposable disposable = builder.billsPaymentDatabaseObservable
                .map(billsPaymentDatabase -> {
                    billsPaymentDatabase
                            .billersPaymentItemDao()
                            .updatePaymentItem(paymentItemsModels);
                    return 0;
                })
                .subscribe();
        builder.compositeDisposable.add(disposable);
    }

    /**
     * Reads cached items for the biller on the single scheduler. After the cached list is emitted,
     * onComplete still calls getAirtimePaymentItems, so the API is asked again and any returned
     * items are stored over the cache.
     */
    private void loadAirtimePaymentItems(String airtimeBillerID){
        builder.billsPaymentDatabaseObservable
                .map(billsPaymentDatabase -> billsPaymentDatabase.billersPaymentItemDao().getPaymentItemsByBillersID(airtimeBillerID))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BillsPaymentItemsModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull List<BillsPaymentItemsModel> paymentItemsModels) {
                        MobilityDialog.Companion.clearIfOpen();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MobilityDialog.Companion.clearIfOpen();
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onComplete() {
                        MobilityDialog.Companion.clearIfOpen();
                        getAirtimePaymentItems(airtimeBillerID);
                    }
                });
    }
    /**
     * blockingLast blocks the calling thread until the database observable completes and returns 0
     * if it completes without emitting.
     */
    private int countAirtimePaymentItems(String airtimeBillerID){
        return builder.billsPaymentDatabaseObservable
                .map(billsPaymentDatabase -> billsPaymentDatabase.billersPaymentItemDao().countPaymentItemsWithBillersID(airtimeBillerID))
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .blockingLast(0);
    }
    /**
     * Shows the overlay before the synchronous count; each load or fetch callback below clears it.
     */
    public void prepareAirtimeBillers(){
        MobilityDialog.Companion.showOverlay(builder.appCompatActivity, null);
        int availableAirtimeBillers = countAirtimeBillers();
        if(availableAirtimeBillers > 0){
            /**
             * then load the billers from the database
             * */
            loadAirtimeBillers();
        }else{
            getAirtimeBillers();
        }
    }
    /**
     * Same blocking count as countAirtimePaymentItems, filtered by the fixed category id "4" that
     * the other biller methods also use.
     */
    private int countAirtimeBillers(){
        String categoryId = "4";
        return builder.billsPaymentDatabaseObservable
                .map(billsPaymentDatabase -> billsPaymentDatabase.billersDao().countBillersByCategory(categoryId))
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .blockingLast(0);
    }
    /**
     * Loads cached billers for category "4". As with payment items, onComplete then calls
     * getAirtimeBillers, so a network fetch follows every cache load.
     */
    private void loadAirtimeBillers(){
        String categoryId = "4";
        builder.billsPaymentDatabaseObservable
                .map(billsPaymentDatabase -> billsPaymentDatabase.billersDao().getBillersByCategory(categoryId))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BillsPaymentBillersModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull List<BillsPaymentBillersModel> billsPaymentBillersModels) {
                        MobilityDialog.Companion.clearIfOpen();
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        MobilityDialog.Companion.clearIfOpen();
                    }

                    @Override
                    public void onComplete() {
                        MobilityDialog.Companion.clearIfOpen();
                        getAirtimeBillers();
                    }
                });
    }
    /**
     * Requests billers for category "4" on the io scheduler. An empty or missing biller list ends
     * the stream in takeWhile before anything is stored; otherwise the billers are saved inside
     * map before results reach the main thread.
     */
    private void getAirtimeBillers(){
        String categoryId = "4";
        BillsPaymentsClient
                .getBillsApi()
                .getBillersByCategory(categoryId)
                .takeWhile(baseModel -> baseModel.getPayLoad() != null && baseModel.getPayLoad().getBillers() != null && baseModel.getPayLoad().getBillers().size() > 0)
                .map(BaseTicketMannModel::getPayLoad)
                .map(payLoadModel -> {
                    storeAirtimeBillers(payLoadModel.getBillers());
                    return payLoadModel;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TicketMannPayLoadModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TicketMannPayLoadModel payLoadModel) {
                        new BillersAdapter(builder.appCompatActivity,
                                android.R.layout.simple_spinner_item,
                                payLoadModel.getBillers());
                        MobilityDialog.Companion.clearIfOpen();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        MobilityDialog.Companion.clearIfOpen();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Writes billers through updateBillers with the same synchronous pattern as
     * storeAirtimePaymentItems, so it runs on the io thread that is executing getAirtimeBillers'
     * map.
     */
    private void storeAirtimeBillers(List<BillsPaymentBillersModel> airtimeBillers){
        Disposable disposable = builder.billsPaymentDatabaseObservable
                .map(billsPaymentDatabase -> {
                    billsPaymentDatabase.billersDao().updateBillers(airtimeBillers);
                    return 0;
                })
                .subscribe();
        builder.compositeDisposable.add(disposable);
    }
    /**
     * clear cancels current subscriptions, and dispose then marks the composite as disposed, so
     * RxJava disposes anything added later at once. After this call the loader cannot start new
     * work, and a new Builder is needed.
     */
    public void clearDisposables(){
        builder.compositeDisposable.clear();
        builder.compositeDisposable.dispose();
    }

    /**
     * Only networkName is used. It is stored in memory for validation and the bundle, and also
     * saved in preferences so it persists beyond this loader.
     */
    @Override
    public void onNetWorkSelected(String phoneNetworkIcon, String networkName, String categoryID) {
        builder.categoryName = networkName;
        builder.preferenceHelper.putBillsCategoryName(networkName);
    }
    /**
     * Unlike onNetWorkSelected, this updates only the in-memory value and leaves preferences as
     * they were.
     */
    public void setNetworkCategory(String networkName){
        builder.categoryName = networkName;
    }
    /**
     * Collects dependencies for AirtimeLoader. The constructor creates the utility loader,
     * database observable, Bundle and preference helper from the activity; views and the fragment
     * are optional, but methods that use them dereference them: the phone field for validation,
     * limits and contacts, baseFragment for selectContacts, binding for prepareTheImagesListed and
     * recyclerView for prepareTheNetworkProviders.
     */
    public static class Builder{
        /**
         * Request code used by selectContacts; the fragment has to check for this value to know
         * the result is a contact pick.
         */
        public static final int CONTACT_REQUEST_CODE = 10;
        private AppCompatActivity appCompatActivity;
        private BaseFragment baseFragment;
        private UtilityLoaders utilityLoaders;
        private AVLoadingIndicatorView avLoadingIndicatorView;
        private RecyclerView recyclerView;
        private List<BillsPaymentBillersModel> networkProviderBillers;
        private AppCompatEditText phoneNumberEditText;
        private AppCompatEditText amountEditText;
        private Observable<BillsPaymentDatabase> billsPaymentDatabaseObservable;
        /**
         * Created once per Builder and shared by every subscription the loader makes;
         * clearDisposables disposes it for good.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private BillsAirtimeLayoutBinding binding;
        private Bundle bundle;
        private PreferenceHelper preferenceHelper;
        /**
         * Public so callers can read or preset it; retrieveContacts overwrites it with the picked
         * contact's name.
         */
        public String contactName;
        /**
         * Starts as "", which fails the network check in the review validation until
         * setNetworkCategory or onNetWorkSelected assigns a name.
         */
        public String categoryName = "";
        public Builder(AppCompatActivity appCompatActivity){
            this.appCompatActivity = appCompatActivity;
            this.utilityLoaders = new UtilityLoaders(appCompatActivity);
            this.billsPaymentDatabaseObservable = BillsPaymentDatabase.withRx(appCompatActivity);
            this.bundle = new Bundle();
            this.preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        }
        public Builder withBaseFragment(BaseFragment baseFragment){
            this.baseFragment = baseFragment;
            return this;
        }
        public Builder withAVLoader(AVLoadingIndicatorView avLoadingIndicatorView){
            this.avLoadingIndicatorView = avLoadingIndicatorView;
            return this;
        }
        public Builder withPhoneNumber(AppCompatEditText appCompatEditText){
            this.phoneNumberEditText = appCompatEditText;
            return this;
        }
        public Builder withAmount(AppCompatEditText appCompatEditText){
            this.amountEditText = appCompatEditText;
            return this;
        }
        public Builder withRecyclerView(RecyclerView recyclerView){
            this.recyclerView = recyclerView;
            return this;
        }
        public Builder withBinding(BillsAirtimeLayoutBinding binding){
            this.binding = binding;
            return this;
        }
        /**
         * The new loader holds this Builder by reference, so later with... calls on the same
         * Builder still change what the loader uses.
         */
        public AirtimeLoader build(){
            return new AirtimeLoader(this);
        }
    }
}
