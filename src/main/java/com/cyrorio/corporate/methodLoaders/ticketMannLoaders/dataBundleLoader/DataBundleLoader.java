/*
 * Drives a mobile data bundle purchase screen: it picks a phone number from contacts, looks up the
 * number's network, loads that biller's bundle items into a spinner, validates the form, checks
 * the customer with the bills API and opens the review screen with a filled Bundle. All state is
 * held in one Builder, which keeps the views, the chosen biller ID, payment code, category name
 * and contact name, and one CompositeDisposable that owns every subscription. The usual order is
 * setUpLookUPhoneNumber, which leads to lookUpPhoneNumber, prepareTheImagesListed and
 * getBillersForData, and then validateTheCustomer, which leads to proceedToTransactionReview.
 * Network calls run on the io scheduler, Room writes on the single scheduler, and UI updates on
 * the main thread.
 */
package com.cyrorio.corporate.methodLoaders.ticketMannLoaders.dataBundleLoader;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.adapter.billsPaymentAdapter.billsPaymentSpinnerAdapter.billsPaymentItemsAdapter.BillsPaymentItemAdapter;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.databinding.BillsDataLayoutBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.billsPaymentFragment.transactionReview.BillsTransactionReview;
import com.cyrorio.corporate.methodLoaders.dateTimeLoaders.DateTimeLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.ticketMannModels.baseTicketMannModel.BaseTicketMannModel;
import com.cyrorio.corporate.models.ticketMannModels.billsPaymentBillersModel.BillsPaymentBillersModel;
import com.cyrorio.corporate.models.ticketMannModels.billsPaymentItemsModel.BillsPaymentItemsModel;
import com.cyrorio.corporate.models.ticketMannModels.phoneNumberModel.PhoneNumberModel;
import com.cyrorio.corporate.models.ticketMannModels.ticketMannPayloadModel.TicketMannPayLoadModel;
import com.cyrorio.corporate.models.walletModel.customerValidationResponseModel.CustomerValidationResponseModel;
import com.cyrorio.corporate.models.walletModel.customerValidationResponseModel.customerValidationModel.CustomerValidationModel;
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Holds no state of its own; each method reads and writes the Builder it was built from, so values
 * set by one call (billerID, paymentCode, categoryName, contactName) are what later calls send.
 */
public class DataBundleLoader {
        /**
         * Shared mutable state for the whole flow, written by lookup, contact and validation
         * callbacks and read when the review Bundle is built.
         */
        private Builder builder;

    private static final String TAG = "DataBundleLoader";

    public DataBundleLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Launches the system picker from the fragment, so the result goes to that fragment with
     * CONTACT_REQUEST_CODE. Intent.setType clears the data URI given to the constructor, so the
     * picker is chosen by the phone-item MIME type alone.
     */
    public void selectContacts() {
        Uri contactUri = Uri.parse("content://contacts");
        Intent pickContactIntent = new Intent(Intent.ACTION_PICK, contactUri);
        pickContactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        builder.baseFragment.startActivityForResult(pickContactIntent, Builder.CONTACT_REQUEST_CODE);
    }

    /**
     * Reads the first row of the picked contact's URI and writes the normalised number into the
     * phone field and the display name into builder.contactName. A null intent, a null cursor or
     * an empty cursor makes a call throw; the catch logs it, reports it to Crashlytics and shows
     * the message as a red toast, and the fields are left unchanged.
     */
    public void retrieveContacts(Intent data) {
        Cursor cursor = null;
        try {
            Uri uri = data.getData();
            String[] projection = {
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            };

            // Only the number and display name columns are requested; getColumnIndex below depends
            // on both being in this projection.
            cursor = builder.appCompatActivity.getContentResolver().query(uri, projection, null, null, null);
            cursor.moveToFirst();
            int numberColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            // Spaces are removed first so the prefix replaces can match. For example "+234 800 000
            // 0000" becomes "+2348000000000" and then "08000000000". replace acts on every
            // occurrence, not only a leading one.
            String number = cursor.getString(numberColumnIndex)
                    .replace(" ", "")
                    .replace("+234", "0")
                    .replace("+233", "0");
            int displayNameColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            String thecontactName = cursor.getString(displayNameColumnIndex);
            Log.d(TAG, "ZZZ number : " + number + " , name : " + thecontactName);
            builder.phoneNumberEditText.setText(number);
            // This name goes into the review Bundle unless customer validation later replaces it
            // with the validated full name.
            builder.contactName = thecontactName;
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
            ToastUtils.showToast(ex.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /***
     *
     * @implNote this determines the length of the inputted value into phoneNumber Edit Text
         */
    public void setTheLimitForPhoneNumber() {
            // The country code comes from the saved preferences; a null value would make the
            // String switch below throw NullPointerException.
            String networkCode = builder.preferenceHelper.getSelectedCountryCode(); //ng
            InputFilter[] currentFilters = builder.phoneNumberEditText.getFilters();

            // The length filter is appended after any filters the field already has, so they stay
            // active. With one existing filter, newFilters has length 2 and index 1 gets the
            // LengthFilter. Each call appends one more filter.
            int filterLength = currentFilters.length;
            InputFilter[] newFilters = new InputFilter[filterLength + 1];
            System.arraycopy(currentFilters,
                    0,
                    newFilters,
                    0,
                    currentFilters.length);
        // Only GH and NG in either case apply a limit: 10 characters for GH and 11 for NG. For any
        // other code the new array is built but not set, so the field keeps its existing filters.
        switch (networkCode) {
                case "GH":
                case "gh":
                    newFilters[currentFilters.length] = new InputFilter.LengthFilter(10);
                    builder.phoneNumberEditText.setFilters(newFilters);
                    builder.phoneNumberEditText.setFilters(newFilters);
                    break;
                case "NG":
                case "ng":
                    newFilters[currentFilters.length] = new InputFilter.LengthFilter(11);
                    builder.phoneNumberEditText.setFilters(newFilters);
                    builder.phoneNumberEditText.setFilters(newFilters);
                break;
        }
    }

        /***
         * @implNote this fetches the payment items of the biller from the API, stores them in the BillsPaymentDB
         * and loads them into the spinner
            */
    private void getBillersForData() {
                MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
            // Fetches the biller's payment items from the API. The first map unwraps the payload;
            // the second stores a copy of the items in Room and passes the original list on to the
            // spinner.
            Observable<List<BillsPaymentItemsModel>> ticketMannObservable = BillsPaymentsClient.getBillsApi().getBillerPaymentItems(
                            builder.billerID)
                    .map(BaseTicketMannModel::getPayLoad)
                    .map(ticketMannPayLoadModel -> {
                        // The copy is made before onNext adds the "Select Data Bundle" row at
                        // index 0, so the stored rows never include it. The write itself runs
                        // asynchronously on the single scheduler.
                        storeBillPaymentItems(new ArrayList<>(ticketMannPayLoadModel.getPaymentItems()));
                        return ticketMannPayLoadModel.getPaymentItems();
                    });

        ticketMannObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<List<BillsPaymentItemsModel>>() {
                @Override
                public void onSubscribe(Disposable d) {
                        // Every subscription goes into the shared CompositeDisposable, so
                        // clearDisposables stops them all together.
                        builder.compositeDisposable.add(d);
                }

                @Override
                public void onNext(List<BillsPaymentItemsModel> billsModels) {
                        MobilityDialog.Companion.clearIfOpen();
                    Log.e(TAG, "billersModels: " + billsModels.size());
                        stopAnimLoading();
                    // This header row has an empty amount and currency symbol and becomes the
                    // spinner's default selection. validateDataInfo rejects it by matching the
                    // same "Select Data Bundle" text, so both strings must stay equal.
                    BillsPaymentItemsModel billsPaymentItemsModel = new BillsPaymentItemsModel();
                    billsPaymentItemsModel.setPaymentitemname("Select Data Bundle");
                    billsPaymentItemsModel.setAmount("");
                    billsPaymentItemsModel.setCurrencySymbol("");
                    billsModels.add(0, billsPaymentItemsModel);

                    stopAnimLoading();
                    Log.e(TAG, "paymentItemsModels: " + billsModels.size());

                    BillsPaymentItemAdapter billsPaymentItemAdapter = new BillsPaymentItemAdapter(
                            builder.appCompatActivity,
                            android.R.layout.simple_spinner_dropdown_item,
                            billsModels);
                        // The list now has the API items plus one header, for example 4 items from
                        // the API give 5 spinner entries.
                        builder.dataBundleSpinner.setAdapter(billsPaymentItemAdapter);
                }

                @Override
                public void onError(Throwable e) {
                        // Failures here clear the overlay, report to Crashlytics and show the
                        // error text; the spinner keeps whatever adapter it had before.
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        stopAnimLoading();
                        ToastUtils.showToast(
                                e.getMessage(),
                                builder.appCompatActivity,
                                R.color.mobility_red_color);
                }

                @Override
                public void onComplete() {

                }
            });
    }

        /**
         * Both helpers go through MobilityDialog; the AV loader passed to the Builder is not kept.
         */
        private void startAnimLoading() {
                MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
        }

        private void stopAnimLoading() {
                MobilityDialog.Companion.clearIfOpen();
        }

        /**
         * Replaces the stored billers through billersDao on the single scheduler and keeps the
         * disposable in the shared composite. RxJava's map may not emit null, so -1 is returned;
         * the empty subscribe ignores it.
         */
        private void storeBillers(List<BillsPaymentBillersModel> billsModels) {
        Disposable disposable = BillsPaymentDatabase.withRx(builder.appCompatActivity)
                .map(database -> {
                    database.billersDao().updateBillers(billsModels);
                    return -1;
                })
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .subscribe();

        builder.compositeDisposable.add(disposable);
    }

    /***
     *@implNote this obligates the method to store the payment items into the locale database
         * @Param paymentItemsModels obligates the calling entity to supply the values for the RxRoom database storage
         */
    private void storeBillPaymentItems(List<BillsPaymentItemsModel> paymentItemsModels) {
            Observable<Integer> objectRxPaymentItem = BillsPaymentDatabase.withRx(builder.appCompatActivity)
                    .map(database -> {
                                database.billersPaymentItemDao().updatePaymentItem(paymentItemsModels);
                                // map needs a non-null value to emit; the subscriber's onNext
                                // ignores it.
                                return -1;
                            }
                    );

        objectRxPaymentItem.subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .doOnError(Throwable::printStackTrace)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                            builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    // A failed write is only printed and reported to Crashlytics; the spinner has
                    // already been filled from the API response, so the user sees nothing.
                    @Override
                    public void onError(Throwable e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

        /***
         * @implNote this starts the process for fetching the data internet subscriptions
            */
    public void prepareDataBundle() {
                // The overlay opened here is cleared on each branch: in the else branch before
                // getBillersForData opens its own, in loadDataBundle's callbacks, or in the error
                // handler.
                MobilityDialog.Companion.showOverlay(builder.appCompatActivity);

        // Cached items are loaded only when this category and biller already have rows. With a
        // count of 0 the items are fetched from the API.
        Disposable disposable = Observable.fromCallable(() -> countDataBundle(builder.categoryID, builder.billerID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countPaymentItems -> {
                    if (countPaymentItems > 0) {
                        loadDataBundle();
                    } else {
                        MobilityDialog.Companion.clearIfOpen();
                        getBillersForData();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                    MobilityDialog.Companion.clearIfOpen();
                });
        builder.compositeDisposable.add(disposable);
    }

    /**
     * Blocks the calling thread until the Room observable finishes and returns its last count. If
     * it emits nothing, blockingLast returns the default 0, which sends prepareDataBundle to the
     * API path.
     */
    private int countDataBundle(String categoryID, String billerID) {
        Observable<Integer> integerObservable = BillsPaymentDatabase.withRx(builder.appCompatActivity)
                .map(database -> database.billersPaymentItemDao().countPaymentItemsWithBillersIDCategoryID(
                        categoryID,
                        billerID));

        return integerObservable.blockingLast(0);
    }

    /***
     * @implNote this loads values items from the database in the absence of the network service
     */
    private void loadDataBundle() {
        // Queries Room for the rows matching the Builder's current category ID and biller ID. The
        // read runs on the single scheduler, which is the same thread the item writes use.
        Observable<List<BillsPaymentItemsModel>> listObject = BillsPaymentDatabase.withRx(builder.appCompatActivity)
                .map(billsPaymentDatabase -> billsPaymentDatabase.billersPaymentItemDao().getPaymentItemsByCategoryIDBillerID(
                        builder.categoryID,
                        builder.billerID));

        // The result is delivered on the main thread; these callbacks only clear the overlay,
        // whether the read succeeds, fails or completes.
        listObject.subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BillsPaymentItemsModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                            builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<BillsPaymentItemsModel> billsPaymentItemsModels) {
                            MobilityDialog.Companion.clearIfOpen();
                    }

                    @Override
                    public void onError(Throwable e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                            MobilityDialog.Companion.clearIfOpen();
                    }

                    @Override
                    public void onComplete() {
                            MobilityDialog.Companion.clearIfOpen();
                    }
                });
    }

    /**
     * Returns the raw payment-items call, subscribed and observed on io, without unwrapping or
     * storing the result.
     */
    private Observable<BaseTicketMannModel<TicketMannPayLoadModel>> getBillerPaymentItems(String billerID) {
            Observable<BaseTicketMannModel<TicketMannPayLoadModel>> observable = BillsPaymentsClient.getBillsApi().getBillerPaymentItems(
                            builder.billerID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io());

        return observable;
    }

    /***
     * @implNote this looks up the network of the phone number and selects the matching network provider
     * @Param phoneNumber the phone number to look up
         */
    private void lookUpPhoneNumber(String phoneNumber) {
                // The overlay is cleared in the takeWhile branch when no network is found, in
                // onNext or in onError.
                MobilityDialog.Companion.showOverlay(builder.appCompatActivity);

            Observable<PhoneNumberModel> observable = BillsPaymentsClient.lookUpPhoneNumber(phoneNumber)
                .takeWhile(phoneNumberModel -> {
                    boolean isNetworkFetched;
                        // isNetworkFetched is true exactly when no product ID came back, which
                        // means the lookup found no network.
                        if (phoneNumberModel.getProduct_id() == null) {
                            isNetworkFetched = true;
                        }else {
                            isNetworkFetched = false;
                        }
                        if (isNetworkFetched) {
                                builder.appCompatActivity.runOnUiThread(() -> {
                                    MobilityDialog.Companion.clearIfOpen();
                                    ToastUtils.showToast(
                                    "The network could not be found for " + phoneNumber,
                                            builder.appCompatActivity,
                                    R.color.mobility_red_color);
                                });
                        }
                        return !isNetworkFetched;
                });

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhoneNumberModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                            builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(PhoneNumberModel phoneNumberModel) {
                            MobilityDialog.Companion.clearIfOpen();
                        System.out.println(TAG + " model.getNetwork(): " + phoneNumberModel.getNetwork());
                        // The network name returned by the lookup is stored as categoryName. It
                        // then serves as the "network" field that validateDataInfo requires and as
                        // the value put in the review Bundle.
                        setNetworkCategory(phoneNumberModel.getNetwork());
                        // The same network name, not a phone number, is passed here, and it
                        // selects the biller and payment code.
                        prepareTheImagesListed(phoneNumberModel.getNetwork());
                    }

                    @Override
                    public void onError(Throwable e) {
                            MobilityDialog.Companion.clearIfOpen();

                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        ToastUtils.showToast(
                                e.getMessage(),
                                builder.appCompatActivity,
                                R.color.mobility_red_color);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /***
     *@implNote this section selects the network provider and sets the biller and payment code for the network in Nigeria
     **/
    private void prepareTheImagesListed(String phoneNumber) {
        // Matches the exact network name from the lookup. On a match it checks that provider's
        // radio button, unchecks the other three, sets billerID and paymentCode, and fetches that
        // biller's items. Any other name, including a different case, unchecks all four, empties
        // both IDs and fetches nothing.
        switch (phoneNumber) {
            case "Airtel Nigeria":
                builder.binding.dataBillsNetworkProviderAirtelRadioButton.setChecked(true);
                builder.binding.dataBillsNetworkProviderNineMobileRadioButton.setChecked(false);
                builder.binding.dataBillsNetworkProviderGloRadioButton.setChecked(false);
                builder.binding.dataBillsNetworkProviderMtnRadioButton.setChecked(false);
                builder.billerID = chooseAirtelBiller();
                builder.paymentCode = chooseAirtelPaymentCodes();

                getBillersForData();
                break;
            case "MTN Nigeria":
                builder.binding.dataBillsNetworkProviderMtnRadioButton.setChecked(true);
                builder.binding.dataBillsNetworkProviderAirtelRadioButton.setChecked(false);
                builder.binding.dataBillsNetworkProviderGloRadioButton.setChecked(false);
                builder.binding.dataBillsNetworkProviderNineMobileRadioButton.setChecked(false);
                builder.billerID = chooseMtnBiller();
                builder.paymentCode = chooseMTNPaymentCodes();

                getBillersForData();
                break;
            case "Globacom Nigeria":
                builder.binding.dataBillsNetworkProviderGloRadioButton.setChecked(true);
                builder.binding.dataBillsNetworkProviderAirtelRadioButton.setChecked(false);
                builder.binding.dataBillsNetworkProviderMtnRadioButton.setChecked(false);
                builder.binding.dataBillsNetworkProviderNineMobileRadioButton.setChecked(false);
                builder.billerID = chooseGloBiller();
                builder.paymentCode = chooseGloPaymentCodes();

                getBillersForData();
                break;
            case "9mobile Nigeria":
                builder.binding.dataBillsNetworkProviderNineMobileRadioButton.setChecked(true);
                builder.binding.dataBillsNetworkProviderAirtelRadioButton.setChecked(false);
                builder.binding.dataBillsNetworkProviderGloRadioButton.setChecked(false);
                builder.binding.dataBillsNetworkProviderMtnRadioButton.setChecked(false);
                builder.billerID = chooseNineMobileBiller();
                builder.paymentCode = chooseNineMobilePaymentCodes();

                getBillersForData();
                break;
            default:
                builder.binding.dataBillsNetworkProviderAirtelRadioButton.setChecked(false);
                builder.binding.dataBillsNetworkProviderNineMobileRadioButton.setChecked(false);
                builder.binding.dataBillsNetworkProviderGloRadioButton.setChecked(false);
                builder.binding.dataBillsNetworkProviderMtnRadioButton.setChecked(false);

                // With an empty paymentCode, any later customer validation sends an empty code.
                builder.billerID = "";
                builder.paymentCode = "";
                break;
        }
    }

    /**
     * Starts a lookup only when the entered text has exactly the country's length: with NG, 11
     * characters trigger it and 10 or 12 do not. Calling this on each text change therefore makes
     * one lookup as the last digit is typed.
     */
    public void setUpLookUPhoneNumber(String phoneNumber) {
        int maxLength = toLookUpPhoneNumber();
        if (phoneNumber.length() == maxLength) {
            lookUpPhoneNumber(phoneNumber);
        }
    }

        /***
         * @return the phone number length for the selected country
         */
    int toLookUpPhoneNumber() {
                // GH in either case gives 10. NG and every other code, through the shared default,
                // give 11. A null code makes the String switch throw NullPointerException.
                String networkCode = builder.preferenceHelper.getSelectedCountryCode(); //ng
                switch (networkCode) {
                    case "GH":
                    case "gh":
                        return 10;
                    case "NG":
                    case "ng":
                    default:
                        return 11;
                }
    }

    /**
     * Sets the category name that validateDataInfo checks as the network and that
     * proceedToTransactionReview sends. lookUpPhoneNumber also sets it, so a later lookup
     * overwrites a value set here.
     */
    public void setNetworkCategory(String networkCategory) {
        builder.categoryName = networkCategory;
    }

    /**
     * Sets the code used by rxValidateTheCustomer; a later network match or the default branch of
     * prepareTheImagesListed overwrites it.
     */
    public void setPaymentCode(String paymentCode) {
        builder.paymentCode = paymentCode;
    }

    /***
     * @implNote this validates the information in the fields
     * @param network
     * @param phoneNumber
     * @param amount
     * @return
     */
    private boolean validateDataInfo(String network,
                                     String phoneNumber,
                                     String amount) {
        // A null selection means the spinner has no adapter or no items yet, so no bundle list has
        // been loaded.
        BillsPaymentItemsModel billsPaymentItemsModel = (BillsPaymentItemsModel) builder.dataBundleSpinner.getSelectedItem();
        if (billsPaymentItemsModel == null) {
            ToastUtils.showToast(
                    "Select a data bundle or refresh the options",
                    builder.appCompatActivity,
                    R.color.mobility_red_color);
            return false;
        }

        String plan = billsPaymentItemsModel.getPaymentitemname();
        // The amount is unformatted and parsed before the null and empty checks, then cut to a
        // whole number: "150.75" gives 150 and "99.99" gives 99, which fails the 100 minimum. Text
        // that does not parse makes parseDouble throw; the exception leaves this method and is
        // caught in validateTheCustomer, which shows no toast.
        int theAmount = amount != null && !amount.isEmpty() ? (int) Double.parseDouble(UtilityLoaders.unformatAmount(amount)) : 0;
        // Checks run in a fixed order: phone, network, plan, amount presence, then the minimum.
        // Only the first failure is shown, and it returns false at once.
        if (phoneNumber == null) {
            ToastUtils.showToast(
                    "Enter the phone number",
                    builder.appCompatActivity,
                    R.color.mobility_red_color);
                builder.phoneNumberEditText.requestFocus();
            return false;
        }

        if (phoneNumber.isEmpty()) {
            ToastUtils.showToast(
                    "Enter the phone number",
                    builder.appCompatActivity,
                    R.color.mobility_red_color);
                builder.phoneNumberEditText.requestFocus();
            return false;
        }

        // valid net work
        if (network == null) {
            ToastUtils.showToast(
                    "Choose the network",
                    builder.appCompatActivity,
                    R.color.mobility_red_color);
            return false;
        }

        if (network.isEmpty()) {
            ToastUtils.showToast(
                    "Choose your preferred network",
                    builder.appCompatActivity,
                    R.color.mobility_red_color);
            return false;
        }

        if (plan == null || plan.isEmpty()) {
            ToastUtils.showToast(
                    "Choose your preferred data plan",
                    builder.appCompatActivity,
                    R.color.mobility_red_color);
            return false;
        }

        // Rejects the header row that getBillersForData inserts at index 0.
        if (plan.equalsIgnoreCase("Select Data Bundle")) {
            ToastUtils.showToast("Choose your preferred data plan", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }

        if (amount == null) {
            ToastUtils.showToast(
                    "Enter the amount",
                    builder.appCompatActivity,
                    R.color.mobility_red_color);
                builder.amountEditText.requestFocus();
            return false;
        }

        if (amount.isEmpty()) {
            ToastUtils.showToast(
                    "Enter the amount",
                    builder.appCompatActivity,
                    R.color.mobility_red_color);
                builder.amountEditText.requestFocus();
            return false;
        }

        // Uses the truncated integer, so exactly 100 passes and anything under 100 after
        // truncation fails.
        if (theAmount < 100) {
            ToastUtils.showToast(
                    "Amount cannot be less than \u20a6100",
                    builder.appCompatActivity,
                    R.color.mobility_red_color);
                builder.amountEditText.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * The four payment-code helpers return the same values as the non-TEST payment-code constants
     * in Builder, for example the AIRTEL_PAYMENT_CODE value here.
     */
    private static String chooseAirtelPaymentCodes() {
        return "90102";
    }

    private static String chooseMTNPaymentCodes() {
        return "10901";
    }

    private static String chooseGloPaymentCodes() {
        return "91302";
    }

    private static String chooseNineMobilePaymentCodes() {
        return "90801";
    }

    /**
     * The four biller helpers return the same values as the non-TEST biller ID constants in
     * Builder, for example AIRTEL_BILLER_ID here.
     */
    private static String chooseAirtelBiller() {
        return "2775";
    }

    private static String chooseMtnBiller() {
        return "348";
    }

    private static String chooseGloBiller() {
        return "3070";
    }

    private static String chooseNineMobileBiller() {
        return "205";
    }

        /***
         * @param customerID the customer to validate with the current payment code
         * @return the validation response
         */
        private Observable<BaseTicketMannModel<CustomerValidationResponseModel>> rxValidateTheCustomer(String customerID) {
        // Builds the body {"customers":[{"customerId":..., "paymentCode":...}]} with one customer.
        // The payment code is read from the Builder when this is called, so it must already be set
        // by a lookup match or setPaymentCode.
        Map<String, Object> customer = new HashMap<>();
        customer.put("customerId", customerID);
        customer.put("paymentCode", builder.paymentCode);
        List<Object> customers = new ArrayList<>();
        customers.add(customer);
        Map<String, Object> payload = new HashMap<>();
        payload.put("customers", customers);

        JSONObject jsonObject = new JSONObject(payload);
        // The JSON text is sent as a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        return BillsPaymentsClient.getBillsApi()
                .validateTheCustomer(body)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

        /**
         * Runs validateDataInfo first and calls the API only when it passes. The try/catch covers
         * only exceptions thrown while validating and building the request, such as an amount that
         * fails to parse; failures of the call itself arrive in onError.
         */
        public void validateTheCustomer(String phoneNumber, String amount) {
                try {
                    boolean isValid = validateDataInfo(
                            builder.categoryName,
                            phoneNumber,
                            amount);
                    if (isValid) {
                            MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
                        Observable<BaseTicketMannModel<CustomerValidationResponseModel>> responseModelObservable = rxValidateTheCustomer(phoneNumber);
                        responseModelObservable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseTicketMannModel<CustomerValidationResponseModel>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                            builder.compositeDisposable.add(d);
                                    }

                                    @Override
                                    public void onNext(BaseTicketMannModel<CustomerValidationResponseModel> customerValidationResponseModelBaseTicketMannModel) {
                                            MobilityDialog.Companion.clearIfOpen();

                                            // Only the first validation entry is read; with none,
                                            // the name is left as it was.
                                            if (!customerValidationResponseModelBaseTicketMannModel.getPayLoad()
                                                    .getCustomerValidationModels().isEmpty()) {
                                            String fullName = customerValidationResponseModelBaseTicketMannModel.getPayLoad()
                                                    .getCustomerValidationModels()
                                                    .get(0)
                                                    .getFullName();

                                            builder.contactName = fullName;
                                            }
                                            // Moves to review after every successful response,
                                            // even when no validation entry came back, with the
                                            // contact name set earlier.
                                            proceedToTransactionReview(phoneNumber, amount);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                            // On failure the overlay is cleared and the error text
                                            // is shown; the flow stays on this screen and no
                                            // Bundle is built.
                                            e.printStackTrace();
                                            MobilityDialog.Companion.clearIfOpen();
                                            ToastUtils.showToast(
                                                    e.getMessage(),
                                                    builder.appCompatActivity,
                                                    R.color.mobility_red_color);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }

    private void proceedToTransactionReview(String customerID, String amount) {
            // A new Bundle is created on each call, so values from an earlier attempt do not carry
            // over.
            builder.bundle = new Bundle();
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based (January is 0), and this value is passed as is to
        // DateTimeLoaders.theMonths.
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        String email = builder.preferenceHelper.getLoginEmail();
        String timeNow = UtilityLoaders.getRemainingTime();

        String billsCategoryName = builder.categoryName;
        Log.e(TAG, "billsCategoryName: " + billsCategoryName);
        Log.e(TAG, "billerID: " + builder.billerID);
        Log.e(TAG, "paymentCode: " + builder.paymentCode);

        // Builds the date as day, month text and year separated by single spaces.
        String theDate = dayOfMonth
                + " "
                + DateTimeLoaders.theMonths(month)
                + " "
                + year;

        TransactionType billsDefaultType = new TransactionType(
                QTransactionType.Data.name(),
                QTransactionType.Data.getValue());
        builder.bundle.putParcelable("transactionType", billsDefaultType);
        // The same number is stored under both "phoneNumber" and "customerID"; the review screen
        // can read either key.
        builder.bundle.putString("phoneNumber", customerID);
        builder.bundle.putString("contactName", builder.contactName);
        // The amount is stored unformatted, in the form validateDataInfo parsed.
        builder.bundle.putString("amount", UtilityLoaders.unformatAmount(amount));
        builder.bundle.putString("network", billsCategoryName);
        builder.bundle.putString("date", theDate);
        builder.bundle.putString("time", timeNow);
        builder.bundle.putString("billerID", builder.billerID);
        builder.bundle.putString("customerID", customerID);
        builder.bundle.putString("paymentCode", builder.paymentCode);
        builder.bundle.putString("email", email);

            // A new UtilityLoaders is made for each navigation and replaces the fragment in the
            // R.id.frame container with the review screen and this Bundle.
            builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
            builder.utilityLoaders.toFragment(builder.appCompatActivity,
                    new BillsTransactionReview(), BillsTransactionReview.class, builder.bundle, R.id.frame);
    }

        /**
         * After dispose, a CompositeDisposable disposes anything added to it at once. Any request
         * started on this loader afterwards is cancelled as soon as it subscribes, so this is
         * meant for the end of the screen's life.
         */
        public void clearDisposables() {
                builder.compositeDisposable.clear();
                builder.compositeDisposable.dispose();
        }

    /**
     * Treats the text as a count of hundredths: "12345" gives 123.45. Null, non-integer text such
     * as "12.5", or values beyond the int range throw inside the try and return 0.0.
     */
    public double setUpFormattedAmount(String s) {
        double amount = 0.00;
        try {
            amount = Integer.parseInt(s) / 100.0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amount;
    }

    /**
     * Collects the views, arguments and starting state for one loader. Fields without a setter,
     * such as categoryName and contactName, are filled later by the loader's own calls.
     */
    public static class Builder {

        private UtilityLoaders utilityLoaders;

        private BaseFragment baseFragment;
        private AppCompatActivity appCompatActivity;
        private PreferenceHelper preferenceHelper;
        private Bundle arguments;

        private String billerID;
        private String paymentCode;

        private Bundle bundle;

        /**
         * These biller ID and payment-code constants are paired as TEST and non-TEST values; the
         * loader's helper methods return the non-TEST ones.
         */
        public static final String AIRTEL_BILLER_ID_TEST = "901";
        public static final String AIRTEL_BILLER_ID = "2775";

        public static final String MTN_BILLER_ID_TEST = "109";
        public static final String MTN_BILLER_ID = "348";

        public static final String GLO_BILLER_ID_TEST = "402";
        public static final String GLO_BILLER_ID = "3070";

        public static final String NINE_MOBILE_BILLER_ID_TEST = "120";
        public static final String NINE_MOBILE_BILLER_ID = "205";

        public final static String AIRTEL_PAYMENT_CODE_TEST = "90101";
        public final static String AIRTEL_PAYMENT_CODE = "90102";

        public final static String MTN_PAYMENT_CODE_TEST = "90101";
        public final static String MTN_PAYMENT_CODE = "10901";

        public final static String GLO_PAYMENT_CODE_TEST = "90101";
        public final static String GLO_PAYMENT_CODE = "91302";

        public final static String NINE_MOBILE_PAYMENT_CODE_TEST = "90101";
        public final static String NINE_MOBILE_PAYMENT_CODE = "90801";

        private String categoryID;
        /**
         * Starts empty so validateDataInfo shows the network toast until a lookup or
         * setNetworkCategory sets it.
         */
        public String categoryName = "";
        public String contactName;

        private AppCompatEditText amountEditText;
        private AppCompatEditText phoneNumberEditText;
        private BillsDataLayoutBinding binding;
        private AppCompatSpinner dataBundleSpinner;
        /**
         * Created once per Builder and shared by every subscription the loader makes;
         * clearDisposables ends it for good.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();

        /**
         * Request code that selectContacts passes with the contact-pick intent.
         */
        public static final int CONTACT_REQUEST_CODE = 10;

        /**
         * The PreferenceHelper from this activity supplies the country code and the login email.
         */
        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
            this.preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        }

        public Builder fromFragment(BaseFragment baseFragment) {
            this.baseFragment = baseFragment;
            return this;
        }

        /**
         * The arguments must be non-null, or the getString calls throw. categoryID is null when
         * missing. billerID falls back to "4" when the key is missing or maps to null, and a later
         * network match replaces it.
         */
        public Builder withArguments(Bundle arguments) {
            this.arguments = arguments;
            this.categoryID = this.arguments.getString("categoryID");
            this.billerID = this.arguments.getString("billerID", "4");
            return this;
        }

        /**
         * Returns the builder without keeping the view; loading is shown through MobilityDialog
         * instead.
         */
        public Builder withAVLoader(AVLoadingIndicatorView avLoadingIndicatorView) {
            return this;
        }

        public Builder withAmountEditText(AppCompatEditText amountEditText) {
            this.amountEditText = amountEditText;
            return this;
        }

        public Builder withPhoneNumberEditText(AppCompatEditText phoneNumberEditText) {
            this.phoneNumberEditText = phoneNumberEditText;
            return this;
        }

        public Builder withDataBundleSpinner(AppCompatSpinner dataBundleSpinner) {
            this.dataBundleSpinner = dataBundleSpinner;
            return this;
        }

        public Builder withBinding(BillsDataLayoutBinding binding) {
            this.binding = binding;
            return this;
        }

        /**
         * Call the needed with* methods before build: the loader reads the fragment, edit texts,
         * spinner and binding directly, and any that are left unset stay null.
         */
        public DataBundleLoader build() {
            return new DataBundleLoader(this);
        }
    }
}
