/*
 * Drives a cable TV bill payment form. It fetches billers from the bills API into the provider
 * spinner and caches them in BillsPaymentDatabase. Picking a provider fetches and caches that
 * biller's plans into the plan spinner. validateTheCustomer then checks the form and sends the
 * smart card number to the customer validation endpoint; on a named match it packs the form into a
 * Bundle and opens BillsTransactionReview. The views, activity, chosen values and
 * CompositeDisposable all live in the Builder, which the methods reach through the builder field.
 * Expected call order is build(), prepareTheCableTV(), validateTheCustomer() after a provider and
 * plan are chosen, and clearDisposable() when the screen goes away.
 */
package com.cyrorio.corporate.methodLoaders.ticketMannLoaders.tvSubscriptionLoader;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.adapter.billsPaymentAdapter.billsPaymentSpinnerAdapter.billsPaymentBillersAdapter.BillersAdapter;
import com.cyrorio.corporate.adapter.billsPaymentAdapter.billsPaymentSpinnerAdapter.billsPaymentItemsAdapter.BillsPaymentItemAdapter;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.databinding.BillsPaymentTvSubscriptionBinding;
import com.cyrorio.corporate.fragment.billsPaymentFragment.transactionReview.BillsTransactionReview;
import com.cyrorio.corporate.methodLoaders.dateTimeLoaders.DateTimeLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.ticketMannModels.baseTicketMannModel.BaseTicketMannModel;
import com.cyrorio.corporate.models.ticketMannModels.billsPaymentBillersModel.BillsPaymentBillersModel;
import com.cyrorio.corporate.models.ticketMannModels.billsPaymentItemsModel.BillsPaymentItemsModel;
import com.cyrorio.corporate.models.walletModel.customerValidationResponseModel.CustomerValidationResponseModel;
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
import io.reactivex.functions.Function;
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
 * Holds no state of its own beyond the Builder, so values set by one step (payment code, customer
 * name, biller ID) are read by later steps through the same Builder instance.
 */
public class TVSubscriptionLoader {
    private static final String TAG = TVSubscriptionLoader.class.getSimpleName();
    /**
     * Shared by every subscription below; replacing it mid-flow would split the disposables and
     * chosen values across two objects.
     */
    private Builder builder;

    public TVSubscriptionLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Entry point for the screen: the overlay shown here is cleared by getBillsCategory's onNext,
     * onError or onComplete, so exactly one of those must run for the overlay to go away.
     */
    public void prepareTheCableTV() {
        startAnimLoading();
        // The empty argument does not choose the category; getBillsCategory always requests the
        // one returned by chooseCategoryID().
        getBillsCategory("");
    }

    /**
     * Synchronous count of cached billers for a category; blockingLast blocks the calling thread
     * until the database observable finishes, so calling it on the main thread stalls the UI for
     * the query's length.
     */
    private int countTheCategory(final String categoryID) {
        Observable<Integer> observable = BillsPaymentDatabase.withRx(builder.appCompatActivity)
                .map(new Function<BillsPaymentDatabase, Integer>() {
                    @Override
                    public Integer apply(BillsPaymentDatabase billsPaymentDatabase) throws Exception {
                        return billsPaymentDatabase.billersDao().countBillersByCategory(categoryID);
                    }
                });

        // Returns 0 when the observable completes without emitting, so "no rows" and "no emission"
        // both read as 0.
        return observable.blockingLast(0);
    }


    /**
     * The overlay is global through MobilityDialog.Companion, so the stop call below clears
     * whatever overlay is open, not only one started here.
     */
    private void startAnimLoading() {
        MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
    }

    private void stopAnimLoading() {
        MobilityDialog.Companion.clearIfOpen();
    }

    /**
     * Fills the provider spinner from the local cache instead of the network; selection here calls
     * authorizePaymentItems directly, without the overlay that prepareTVPaymentItems shows.
     */
    @Deprecated
    private void loadBillsCategory() {
        Observable<List<BillsPaymentBillersModel>> billsCategoryObservable = BillsPaymentDatabase.withRx(builder.appCompatActivity)
                .map(new Function<BillsPaymentDatabase, List<BillsPaymentBillersModel>>() {
                    @Override
                    public List<BillsPaymentBillersModel> apply(BillsPaymentDatabase billsPaymentDatabase) throws Exception {
                        return billsPaymentDatabase.billersDao().getBillersByCategory("2");
                    }
                });
        // Database read runs on the single-thread scheduler; results are delivered on the main
        // thread because they touch the spinner.
        billsCategoryObservable
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BillsPaymentBillersModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<BillsPaymentBillersModel> billsPaymentBillersModels) {
                        // Detaching the old adapter first makes sure the spinner never shows a mix
                        // of the previous list and the new one while the adapter is swapped.
                        builder.tvProviderSpinner.setAdapter(null);
                        // Inserts a placeholder row at index 0 so the spinner opens on a prompt;
                        // the listener below recognises it by this exact text, case-insensitively,
                        // and skips it.
                        billsPaymentBillersModels.add(0, new BillsPaymentBillersModel("Select a Cable TV Subscription"));
                        BillersAdapter billersAdapter = new BillersAdapter(builder.appCompatActivity,
                                android.R.layout.simple_spinner_dropdown_item, billsPaymentBillersModels);
                        billersAdapter.notifyDataSetChanged();
                        builder.tvProviderSpinner.setAdapter(billersAdapter);

                        builder.tvProviderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                BillsPaymentBillersModel billsPaymentBillersModel =
                                        (BillsPaymentBillersModel) builder.tvProviderSpinner.getSelectedItem();
                                Log.i(TAG, "onItemSelected: " + billsPaymentBillersModel.getBillername());
                                // The spinner reports a selection as soon as an adapter is set, so
                                // without this text check the placeholder at position 0 would
                                // trigger a plan fetch for a biller that does not exist.
                                if (!billsPaymentBillersModel.getBillername().equalsIgnoreCase("Select a Cable TV Subscription")) {
                                    authorizePaymentItems(billsPaymentBillersModel.getBillerid(),
                                            billsPaymentBillersModel.getCategoryid());
                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        stopAnimLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        stopAnimLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Network path for the provider list: response, takeWhile guard, payload extraction, cache
     * write, then the spinner refresh in onNext.
     */
    private void getBillsCategory(String categoryID) {
        // The categoryID parameter is not what gets sent; the request uses this value from the
        // Builder constants.
        String catID = chooseCategoryID();
        Observable<List<BillsPaymentBillersModel>> observable =
                BillsPaymentsClient.getBillsApi().getBillersByCategory(catID)
                        .takeWhile(baseTicketMannModel ->
                                baseTicketMannModel.getPayLoad().getBillers() != null
                                        && baseTicketMannModel.getPayLoad().getBillers().size() > 0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(baseTicketMannModel -> baseTicketMannModel.getPayLoad())
                        .map(ticketMannPayLoadModel -> {
                            // The cache write gets its own copy, so the placeholder row that
                            // onNext later inserts into the returned list is never written to the
                            // database and the two threads never share one list.
                            storeTheCategoryPayLoad(new ArrayList<>(ticketMannPayLoadModel.getBillers()));
                            return ticketMannPayLoadModel.getBillers();
                        });

        // The earlier subscribeOn already fixes the subscription thread; observeOn here moves the
        // results to the main thread for the spinner work.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BillsPaymentBillersModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<BillsPaymentBillersModel> billsPaymentBillersModels) {
                        builder.tvProviderSpinner.setAdapter(null);
                        // Same placeholder convention as the cached path: index 0 holds the prompt
                        // text that the selection listener filters out.
                        billsPaymentBillersModels.add(0, new BillsPaymentBillersModel("Select a Cable TV Subscription"));
                        BillersAdapter billersAdapter = new BillersAdapter(builder.appCompatActivity,
                                android.R.layout.simple_spinner_dropdown_item, billsPaymentBillersModels);
                        builder.tvProviderSpinner.setAdapter(billersAdapter);

                        builder.tvProviderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                BillsPaymentBillersModel billsPaymentBillersModel =
                                        (BillsPaymentBillersModel) builder.tvProviderSpinner.getItemAtPosition(position);
                                Log.i(TAG, "onItemSelected: " + billsPaymentBillersModel.getBillername());
                                if (!billsPaymentBillersModel.getBillername().equalsIgnoreCase("Select a Cable TV Subscription")) {
                                    // Goes through prepareTVPaymentItems so the overlay is shown
                                    // before the plan request; that overlay is cleared by
                                    // authorizePaymentItems or by the takeWhile guard in
                                    // getPaymentItems.
                                    prepareTVPaymentItems(billsPaymentBillersModel.getBillerid(),
                                            billsPaymentBillersModel.getCategoryid());
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        stopAnimLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        stopAnimLoading();
                        // The toast shows the throwable's own message, so a failure with no
                        // message displays whatever ToastUtils does with a null text.
                        ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.material_red_700);
                    }

                    @Override
                    public void onComplete() {
                        // Clears the overlay on normal completion too, which covers the case where
                        // takeWhile rejected the first response and onNext never ran.
                        stopAnimLoading();
                    }
                });
    }

    /**
     * Public hook used by the provider listener; shows the overlay, then starts the plan fetch for
     * the chosen biller.
     */
    public void prepareTVPaymentItems(final String billerID, final String categoryID) {
        MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
        authorizePaymentItems(billerID, categoryID);
    }

    /**
     * Stores the payment code in the Builder; rxValidateTheCustomer reads it from there when it
     * builds the validation request, and validateTheCustomer overwrites it with the chosen plan's
     * code after a successful validation.
     */
    public void setPaymentCode(String paymentCode) {
        Log.e(TAG, "Our payment code: "+ paymentCode);
        builder.paymentCode = paymentCode;
    }

    /**
     * Builds the JSON body {"customers":[{"customerId":…, "paymentCode":…}]} with one customer
     * entry and returns the validation call without subscribing to it.
     */
    private Observable<BaseTicketMannModel<CustomerValidationResponseModel>> rxValidateTheCustomer(
            String paymentCode, String customerID) {

        Map<String, String> customerMap = new HashMap<>();
        customerMap.put("customerId", customerID);
        // The payment code comes from builder.paymentCode, not from the paymentCode parameter, so
        // whatever setPaymentCode or an earlier validation stored is what the server sees.
        customerMap.put("paymentCode", builder.paymentCode);

        List<Map<String, String>> mapList = new ArrayList<>();
        mapList.add(customerMap);
        Map<String, List<Map<String, String>>> payload = new HashMap<>();
        payload.put("customers", mapList);


        // JSONObject converts the nested Map and List into JSON objects and arrays, so the shape
        // of payload is exactly the body that is sent.
        JSONObject dataObject = new JSONObject(payload);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataObject.toString());

        return BillsPaymentsClient.getBillsApi().validateTheCustomer(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

    }

    /**
     * Subscribes to getPaymentItems and fills the plan spinner; it adds no selection listener, so
     * plan choice is read later from getSelectedItem during validation.
     */
    private void authorizePaymentItems(String billerID, String categoryID) {
        getPaymentItems("", billerID, categoryID)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BillsPaymentItemsModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<BillsPaymentItemsModel> billsPaymentItemsModels) {
                        builder.binding.billsPaymentTvPlanSubscriptionSpinner.setAdapter(null);

                        // Placeholder plan row with blank amount and currency symbol so the
                        // adapter has text to show; validateToProceed rejects it by the "Select
                        // Plan" name.
                        BillsPaymentItemsModel billsPaymentItemsModel = new BillsPaymentItemsModel();
                        billsPaymentItemsModel.setPaymentitemname("Select Plan");
                        billsPaymentItemsModel.setAmount("");
                        billsPaymentItemsModel.setCurrencySymbol("");
                        billsPaymentItemsModels.add(0, billsPaymentItemsModel);

                        BillsPaymentItemAdapter billsPaymentItemAdapter = new BillsPaymentItemAdapter(builder.appCompatActivity,
                                android.R.layout.simple_spinner_dropdown_item, billsPaymentItemsModels);
                        billsPaymentItemAdapter.notifyDataSetChanged();
                        builder.binding.billsPaymentTvPlanSubscriptionSpinner.setAdapter(billsPaymentItemAdapter);
                        // The plan spinner and its label become visible only after plans arrive,
                        // so the user cannot pick a plan before a provider's list has loaded.
                        builder.binding.billsPaymentTvPlanSubscriptionSpinner.setVisibility(View.VISIBLE);
                        builder.binding.billsPaymentTvSubPlanText.setVisibility(View.VISIBLE);

                        MobilityDialog.Companion.clearIfOpen();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        MobilityDialog.Companion.clearIfOpen();
                        // On failure the spinner is shown but its label is not, leaving whatever
                        // list it already held.
                        builder.binding.billsPaymentTvPlanSubscriptionSpinner.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Converts an amount in minor units to major units by dividing by 100. Example: "15000" gives
     * 150.0. Any input that Integer.parseInt rejects, such as "150.50", null, or a value beyond
     * the int range like "3000000000", is caught and gives 0.0.
     */
    public double setUpFormattedAmount(String amount) {
        double formattedAmount = 0.0;
        try {
            formattedAmount = Integer.parseInt(amount) / 100.0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedAmount;
    }

    /**
     * Requests the plans for one biller; only billerID is sent. The returned observable is cold,
     * so each call to authorizePaymentItems makes a new request.
     */
    private Observable<List<BillsPaymentItemsModel>> getPaymentItems(String paymentCode, String billerID, String categoryID) {
        Observable<List<BillsPaymentItemsModel>> observable = BillsPaymentsClient.getBillsApi()
                .getBillerPaymentItems(billerID)
                .takeWhile(baseTicketMannModel -> {
                    // A response counts as usable only when the payload exists and holds at least
                    // one payment item; otherwise the stream ends without items.
                    boolean result = baseTicketMannModel.getPayLoad() != null &&
                            baseTicketMannModel.getPayLoad().getPaymentItems() != null &&
                            baseTicketMannModel.getPayLoad().getPaymentItems().size() > 0;
                    if (!result) {
                        // The predicate may run off the main thread, so clearing the overlay and
                        // showing the toast are posted to the UI thread.
                        builder.appCompatActivity.runOnUiThread(() -> {
                            MobilityDialog.Companion.clearIfOpen();
                            ToastUtils.showToast("The selected biller is not available, try again", builder.appCompatActivity,
                                    R.color.mobility_red_color);
                        });

                    }
                    return result;
                })
                .map(baseTicketMannModel -> baseTicketMannModel.getPayLoad())
                .map(ticketMannPayLoadModel -> {
                    // As with billers, the cache gets a separate copy so the "Select Plan"
                    // placeholder added in onNext is not stored.
                    storePaymentItems(new ArrayList<>(ticketMannPayLoadModel.getPaymentItems()));
                    return ticketMannPayLoadModel.getPaymentItems();
                });
        return observable;
    }

    /**
     * Fire-and-forget cache write on the single-thread scheduler; the emitted 0 is only a marker,
     * and failures are logged and reported to Crashlytics without reaching the UI.
     */
    private void storePaymentItems(final List<BillsPaymentItemsModel> billsPaymentItemsModels) {

        BillsPaymentDatabase.withRx(builder.appCompatActivity).map(new Function<BillsPaymentDatabase, Integer>() {
            @Override
            public Integer apply(BillsPaymentDatabase billsPaymentDatabase) throws Exception {

                billsPaymentDatabase.billersPaymentItemDao().updatePaymentItem(billsPaymentItemsModels);
                return 0;
            }
        }).subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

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

    /**
     * Shows cached plans for a biller and category first, then on completion calls
     * authorizePaymentItems to replace them with a fresh network list.
     */
    private void loadPaymentItems(final String billerID, final String categoryID) {
        Observable<List<BillsPaymentItemsModel>> observable = BillsPaymentDatabase.withRx(builder.appCompatActivity)
                .map(new Function<BillsPaymentDatabase, List<BillsPaymentItemsModel>>() {
                    @Override
                    public List<BillsPaymentItemsModel> apply(BillsPaymentDatabase billsPaymentDatabase)
                            throws Exception {
                        return billsPaymentDatabase.billersPaymentItemDao().getPaymentItemsByCategoryIDBillerID(categoryID, billerID);
                    }
                });

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BillsPaymentItemsModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<BillsPaymentItemsModel> billsPaymentItemsModels) {

                        BillsPaymentItemsModel billsPaymentItemsModel = new BillsPaymentItemsModel();
                        billsPaymentItemsModel.setPaymentitemname("Select Plan");
                        // Only the name is set on this placeholder, unlike the network path, so
                        // its amount is whatever BillsPaymentItemsModel holds by default.
                        billsPaymentItemsModels.add(0, billsPaymentItemsModel);

                        BillsPaymentItemAdapter billsPaymentItemAdapter = new BillsPaymentItemAdapter(builder.appCompatActivity,
                                android.R.layout.simple_spinner_dropdown_item, billsPaymentItemsModels);
                        billsPaymentItemAdapter.notifyDataSetChanged();
                        builder.binding.billsPaymentTvPlanSubscriptionSpinner.setAdapter(billsPaymentItemAdapter);
                        builder.binding.billsPaymentTvPlanSubscriptionSpinner.setVisibility(View.VISIBLE);
                        builder.binding.billsPaymentTvSubPlanText.setVisibility(View.VISIBLE);

                        MobilityDialog.Companion.clearIfOpen();

                        // The listener only logs the selected plan's amount; the chosen plan is
                        // read again in validateToProceed and validateTheCustomer.
                        builder.binding.billsPaymentTvPlanSubscriptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                BillsPaymentItemsModel billsPaymentItemsModel =
                                        (BillsPaymentItemsModel) builder.binding.billsPaymentTvPlanSubscriptionSpinner.getSelectedItem();
                                Log.i(TAG, "billsPaymentTvPlanSubscriptionSpinner: " + billsPaymentItemsModel.getAmount());
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        builder.binding.billsPaymentTvPlanSubscriptionSpinner.setVisibility(View.VISIBLE);
                        MobilityDialog.Companion.clearIfOpen();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the cached list has been shown, so the user sees stored plans
                        // while the network list loads; onError skips this refresh.
                        authorizePaymentItems(billerID, categoryID);
                    }
                });
    }

    /**
     * Synchronous count of cached plans for one biller and category, with the same main-thread
     * blocking and 0-on-empty behaviour as countTheCategory.
     */
    private int countThePaymentItems(final String billerID, final String categoryID) {
        Observable<Integer> observable = BillsPaymentDatabase.withRx(builder.appCompatActivity)
                .map(new Function<BillsPaymentDatabase, Integer>() {
                    @Override
                    public Integer apply(BillsPaymentDatabase billsPaymentDatabase) throws Exception {
                        return billsPaymentDatabase.billersPaymentItemDao()
                                .countPaymentItemsWithBillersIDCategoryID(billerID, categoryID);
                    }
                });
        return observable.blockingLast(0);
    }


    /**
     * Writes the fetched billers to the cache on the single-thread scheduler; being the same
     * scheduler as storePaymentItems, the two writes never run at the same time.
     */
    private void storeTheCategoryPayLoad(List<BillsPaymentBillersModel> billsPaymentBillersModels) {
        BillsPaymentDatabase.withRx(builder.appCompatActivity).subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .map(new Function<BillsPaymentDatabase, Integer>() {
                    @Override
                    public Integer apply(BillsPaymentDatabase billsPaymentDatabase) throws Exception {
                        billsPaymentDatabase.billersDao().updateBillers(billsPaymentBillersModels);
                        return 0;
                    }
                })
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast: plan chosen,
     * provider and plan not blank or placeholder, smart card number, then amount.
     */
    private boolean validateToProceed() {
        // Assumes a provider item is selected; the cast reads the provider name from the binding's
        // subscription spinner.
        String tvProviderName = ((BillsPaymentBillersModel) builder.binding.billsPaymentTvSubscriptionSpinner.getSelectedItem())
                .getBillername();

        BillsPaymentItemsModel billsPaymentItemsModel =
                (BillsPaymentItemsModel) builder.binding.billsPaymentTvPlanSubscriptionSpinner.getSelectedItem();

        // A null plan means the plan spinner has no adapter yet, which happens when no provider
        // has been chosen or the plan fetch has not returned.
        if (billsPaymentItemsModel == null) {
            ToastUtils.showToast("Select a plan", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }

        String tvPlan = billsPaymentItemsModel.getPaymentitemname();
        String smartCardNumber = builder.binding.billsPaymentTvSubSmartCardNumberSpinner.getEditableText().toString();

        // The amount field is read after UtilityLoaders.unformatAmount removes its display
        // formatting, so the emptiness check applies to the unformatted text.
        String tvSubscriptionAmount = UtilityLoaders.unformatAmount(builder.binding.billsPaymentCableTvAmountNameEditText.getEditableText()
                .toString());

        String cableTVCustomerName = builder.binding.billsPaymentCableTvCustomerNameEditText.getEditableText().toString();

        // The plan name is compared to the placeholder text, so the prompt row counts as "no plan
        // chosen".
        if (tvProviderName.equalsIgnoreCase("") || (tvPlan.isEmpty() || tvPlan.equalsIgnoreCase("Select Plan"))) {
            ToastUtils.showToast("Select a plan", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else {
            if (smartCardNumber.isEmpty()) {
                builder.binding.billsPaymentTvSubSmartCardNumberSpinner.requestFocus();
                ToastUtils.showToast("Enter the smart card number", builder.appCompatActivity, R.color.mobility_red_color);
                return false;
            } else {
                if (tvSubscriptionAmount.isEmpty()) {
                    builder.binding.billsPaymentCableTvAmountNameEditText.requestFocus();
                    ToastUtils.showToast("Enter the amount", builder.appCompatActivity, R.color.mobility_red_color);
                    return false;
                } else {
                    // The customer-name check takes no action, so an empty name still reaches
                    // return true; the name actually used later comes from the validation
                    // response.
                    if (cableTVCustomerName.isEmpty()) {

                    }
                }
            }
        }

        return true;
    }

    /**
     * Runs the form check, then validates the smart card number as the customer ID; the amount
     * argument is only carried into the retry call.
     */
    public void validateTheCustomer(String smartCardNumber, String amount) {
        if (validateToProceed()) {
            MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
            // The empty first argument is not sent; the payment code in the request is
            // builder.paymentCode.
            rxValidateTheCustomer("", smartCardNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseTicketMannModel<CustomerValidationResponseModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            builder.compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(BaseTicketMannModel<CustomerValidationResponseModel> validationResponse) {
                            MobilityDialog.Companion.clearIfOpen();
                            // Success means at least one validation record; only the first
                            // record's full name is used, so several matches still yield one
                            // customer name.
                            if (validationResponse.getPayLoad().getCustomerValidationModels() != null && !validationResponse.getPayLoad().getCustomerValidationModels().isEmpty()) {
                                builder.customerName = validationResponse.getPayLoad().getCustomerValidationModels().get(0).getFullName();
                                BillsPaymentBillersModel billsPaymentBillersModel =
                                        (BillsPaymentBillersModel) builder.binding.billsPaymentTvSubscriptionSpinner.getSelectedItem();
                                builder.categoryName = billsPaymentBillersModel.getBillername();

                                BillsPaymentItemsModel billsPaymentItemsModel =
                                        (BillsPaymentItemsModel) builder.binding.billsPaymentTvPlanSubscriptionSpinner.getSelectedItem();
                                builder.paymentItemName = billsPaymentItemsModel.getPaymentitemname();
                                // Biller ID and payment code are taken from the selected plan
                                // item, overwriting any earlier builder.paymentCode before the
                                // review screen reads it.
                                builder.billerID = billsPaymentItemsModel.getBillerid();

                                builder.paymentCode = billsPaymentItemsModel.getPaymentCode();

                                proceedToTransactionReview();
                            } else {
                                // The modal is delayed by 400 ms through UtilityLoaders.doAt,
                                // after the overlay has been cleared at the top of onNext.
                                UtilityLoaders.doAt(400L, () -> {
                                    MobilityDialog.Companion.showModal(builder.appCompatActivity, "Oops!!!",
                                            "An error occurred while processing your request",
                                            "Try Again", null, "Close", false,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    MobilityDialog.Companion.clearIfOpen();
                                                    // Only a click reported with which equal to 1 reruns
                                                    // the whole validation, including validateToProceed,
                                                    // with the same smart card number and amount.
                                                    if (which == 1) {
                                                        builder.appCompatActivity.runOnUiThread(() -> {
                                                            validateTheCustomer(smartCardNumber, amount);
                                                        });
                                                    }
                                                }
                                            });
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            MobilityDialog.Companion.clearIfOpen();
                            e.printStackTrace();
                            // Failures are only logged and shown as a toast; unlike the other
                            // error paths, they are not recorded to Crashlytics.
                            ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
                        }

                        @Override
                        public void onComplete() {
                            MobilityDialog.Companion.clearIfOpen();
                        }
                    });
        }
    }

    /**
     * Collects the validated values and the current date and time into a new Bundle, then replaces
     * the content of R.id.frame with BillsTransactionReview.
     */
    private void proceedToTransactionReview() {
        builder.bundle = new Bundle();
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so month is an index passed to DateTimeLoaders.theMonths;
        // with dayOfMonth 7 the date reads "7 " followed by the month text, a space and the year.
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        String loginEmail = builder.preferenceHelper.getLoginEmail();
        // The result of this call is not stored, so no mobile number goes into the bundle;
        // phoneNumber below is filled from the smart card number.
        builder.preferenceHelper.getLoginMobile();

        String remainingTime = UtilityLoaders.getRemainingTime();

        String billsCategoryName = builder.categoryName;
        Log.e(TAG, "billsCategoryName: " + billsCategoryName);
        Log.e(TAG, "billerID: " + builder.billerID);
        Log.e(TAG, "paymentCode: " + builder.paymentCode);

        // Built in the device's default time zone from the calendar above, so the date shown in
        // the review follows the phone's settings.
        String remainingDate = dayOfMonth + " " + DateTimeLoaders.theMonths(month) + " " + year;

        String smartCardNumber = builder.binding.billsPaymentTvSubSmartCardNumberSpinner.getEditableText().toString();

        String paymentAmount =
                UtilityLoaders.unformatAmount(builder.binding.billsPaymentCableTvAmountNameEditText.getEditableText().toString());

        // Passes the enum's name and its value together so the review screen gets both forms of
        // the transaction type.
        TransactionType transactionType = new TransactionType(QTransactionType.TvSubscription.name(),
                QTransactionType.TvSubscription.getValue());

        builder.bundle.putParcelable("transactionType", transactionType);
        builder.bundle.putString("smartCardNumber", smartCardNumber);
        builder.bundle.putString("customerName", builder.customerName);
        builder.bundle.putString("amount", paymentAmount);

        // The "network" key carries the selected provider's biller name, which validateTheCustomer
        // stored as categoryName.
        builder.bundle.putString("network", billsCategoryName);
        builder.bundle.putString("subscriptionPlan", builder.paymentItemName);
        builder.bundle.putString("date", remainingDate);
        builder.bundle.putString("time", remainingTime);
        builder.bundle.putString("billerID", builder.billerID);
        // The smart card number is written under three keys (smartCardNumber, customerID,
        // phoneNumber), so the review screen gets the same text under each.
        builder.bundle.putString("customerID", smartCardNumber);
        builder.bundle.putString("paymentCode",builder.paymentCode);

        builder.bundle.putString("email", loginEmail);
        builder.bundle.putString("phoneNumber", smartCardNumber);

        // A new UtilityLoaders is created for each navigation and stored in the Builder, replacing
        // any earlier one.
        builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
        builder.utilityLoaders.toFragment(builder.appCompatActivity, new BillsTransactionReview(),
                BillsTransactionReview.class, builder.bundle, R.id.frame);
    }

    /**
     * clear() disposes the current subscriptions and dispose() then marks the container disposed;
     * RxJava disposes anything added to a disposed CompositeDisposable at once, so this loader
     * cannot start new work afterwards and a new Builder is needed.
     */
    public void clearDisposable() {
        builder.compositeDisposable.clear();
        builder.compositeDisposable.dispose();
    }


    /**
     * Collects the activity, views and binding, and then carries the per-transaction state
     * (selected plan, biller, customer, payment code) that the loader's steps hand to one another.
     */
    public static class Builder {
        /**
         * chooseCategoryID returns only the LIVE constant, so changing the TEST value has no
         * effect on requests.
         */
        private static final String CABLE_TV_CATEGORY_ID_TEST = "2";
        private static final String CABLE_TV_CATEGORY_ID_LIVE = "2";

        private static final String CABLE_TV_PAYMENT_CODE_TEST = "";
        private static final String CABLE_TV_PAYMENT_CODE_LIVE = "";
        /**
         * The loader fills this spinner for providers, but validateToProceed and
         * validateTheCustomer read the provider from binding.billsPaymentTvSubscriptionSpinner.
         */
        private AppCompatSpinner tvProviderSpinner;
        /**
         * The loader works with the plan spinner through
         * binding.billsPaymentTvPlanSubscriptionSpinner rather than this field.
         */
        private AppCompatSpinner tvPlanSpinner;
        private AppCompatEditText smartCardNumberEditText;
        private BillsPaymentTvSubscriptionBinding binding;
        /**
         * Created with the Builder, so one Builder and its loader share a single container that
         * clearDisposable ends for good.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private AppCompatActivity appCompatActivity;
        private UtilityLoaders utilityLoaders;
        private Bundle bundle;

        /**
         * Starts empty and is set from the chosen plan once validation succeeds; the other string
         * fields start null until validation or setPaymentCode fills them.
         */
        private String paymentItemName = "";
        private String billerID;
        private String customerName;
        private String categoryName;
        private String categoryID;
        private String paymentCode;

        private PreferenceHelper preferenceHelper;

        /**
         * The activity is the context for the database, toasts, overlay and navigation, and
         * PreferenceHelper supplies the login email for the review bundle.
         */
        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
            this.preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        }

        public Builder withTVProviderSpinner(AppCompatSpinner tvProviderSpinner) {
            this.tvProviderSpinner = tvProviderSpinner;
            return this;
        }

        public Builder withTVPlanSpinner(AppCompatSpinner tvPlanSpinner) {
            this.tvPlanSpinner = tvPlanSpinner;
            return this;
        }

        public Builder withSmartCardEditText(AppCompatEditText smartCardNumberEditText) {
            this.smartCardNumberEditText = smartCardNumberEditText;
            return this;
        }

        /**
         * Accepts the indicator but keeps no reference to it; loading feedback comes from
         * MobilityDialog's overlay.
         */
        public Builder withAVLoader(AVLoadingIndicatorView avLoadingIndicatorView) {
            return this;

        }

        /**
         * Required before any spinner or validation step that goes through binding; the provider
         * list itself is set through tvProviderSpinner.
         */
        public Builder withBinding(BillsPaymentTvSubscriptionBinding binding) {
            this.binding = binding;
            return this;
        }


        public TVSubscriptionLoader build() {
            return new TVSubscriptionLoader(this);
        }
    }

    /**
     * Picks the category sent in the billers request; it always returns the LIVE constant.
     */
    private static String chooseCategoryID() {
        return Builder.CABLE_TV_CATEGORY_ID_LIVE;
    }
}
