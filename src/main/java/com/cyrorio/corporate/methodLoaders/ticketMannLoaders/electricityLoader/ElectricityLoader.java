/*
 * Drives an electricity bill-payment form. It fills a service-provider spinner with category "1"
 * billers from the network, and fills a meter-type spinner with the chosen biller's payment items
 * from the local database or the network. It then checks the form, validates the customer against
 * the bills API and opens the BillsTransactionReview fragment with the collected values. The
 * Builder holds the views, the activity, the database observable, the disposables and every value
 * gathered along the way, and the loader reads and writes those fields throughout. The usual order
 * is prepareElectricBiller, then the provider spinner's listener calling
 * prepareElectricBillersPaymentItems, then validateTheCustomer leading to toTransactionReview.
 * Each subscription goes into one CompositeDisposable that clearDisposables ends.
 */
package com.cyrorio.corporate.methodLoaders.ticketMannLoaders.electricityLoader;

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
import com.cyrorio.corporate.fragment.billsPaymentFragment.transactionReview.BillsTransactionReview;
import com.cyrorio.corporate.methodLoaders.dateTimeLoaders.DateTimeLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.ticketMannModels.TransactionHistoryModel;
import com.cyrorio.corporate.models.ticketMannModels.baseTicketMannModel.BaseTicketMannModel;
import com.cyrorio.corporate.models.ticketMannModels.billsPaymentBillersModel.BillsPaymentBillersModel;
import com.cyrorio.corporate.models.ticketMannModels.billsPaymentItemsModel.BillsPaymentItemsModel;
import com.cyrorio.corporate.models.walletModel.customerValidationResponseModel.CustomerValidationResponseModel;
import com.cyrorio.corporate.models.walletModel.customerValidationResponseModel.customerValidationModel.CustomerValidationModel;
import com.cyrorio.corporate.retrofit.billsPaymentClient.BillsPaymentsClient;
import com.cyrorio.corporate.roomImpl.billsPaymentDB.BillsPaymentDatabase;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.QTransactionType;
import com.cyrorio.corporate.utils.TransactionType;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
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
 * Instances come from Builder.build, and each one uses its builder's single CompositeDisposable,
 * so a loader is finished once clearDisposables has run.
 */
public class ElectricityLoader {

    private static final String TAG = ElectricityLoader.class.getSimpleName();
    /**
     * Shared mutable state: values written here by one method (customer name, biller ID, payment
     * code, bundle) are what later calls read.
     */
    private Builder builder;


    public ElectricityLoader( Builder builder ) {
        this.builder = builder;
    }

    /**
     * The local count picks the source. With cached rows, the database copy is shown at once and
     * the network is queried afterwards. With none, only the network is queried. The count blocks,
     * so this call waits for the database before returning.
     */
    public void prepareElectricBillersPaymentItems( String billerID, String categoryID ){
        startAnimLoading();
        if( countEBillersPaymentItems(billerID,categoryID) > 0 ){
            loadEBillerPaymentItems( billerID, categoryID );
        }else{
            getTheEBillerPaymentItems( "", billerID, categoryID );
        }
    }

    /**
     * Fetches items for billerID, caches a copy, and replaces the meter-type adapter with the
     * items preceded by a placeholder row.
     */
    private void getTheEBillerPaymentItems( String paymentCode, String billerID, String categoryID ){

        // takeWhile ends the stream at a response with no payload or no items. Then onNext never
        // runs, the adapter is not touched, and onComplete only hides the overlay, leaving the
        // spinner as it was (empty if the provider listener just cleared it).
        BillsPaymentsClient.getBillsApi().getBillerPaymentItems( billerID )
                .takeWhile( ticketMannPayLoadModelBaseTicketMannModel -> ticketMannPayLoadModelBaseTicketMannModel.getPayLoad() != null
                        && ticketMannPayLoadModelBaseTicketMannModel.getPayLoad().getPaymentItems() != null &&
                                ticketMannPayLoadModelBaseTicketMannModel.getPayLoad().getPaymentItems().size() > 0 )
                .map(BaseTicketMannModel::getPayLoad)
                .map( ticketMannPayLoadModel -> {
                    // A copy is stored because onNext later inserts the placeholder at index 0 of
                    // the emitted list. Handing the emitted list itself to the database write
                    // could let that row be saved, depending on when the write runs.
                    storeBillerPaymentItems( new ArrayList<>( ticketMannPayLoadModel.getPaymentItems() ) );
                    return ticketMannPayLoadModel.getPaymentItems();
                } )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new Observer<List<BillsPaymentItemsModel>>() {
                    @Override
                    public void onSubscribe( Disposable d) {
                        // Tracked so clearDisposables can cancel the request while it is still
                        // running.
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext( List<BillsPaymentItemsModel> billsPaymentItemsModels) {
                        stopAnimLoading();
                        BillsPaymentItemsModel billsPaymentItemsModel = new BillsPaymentItemsModel();
                        billsPaymentItemsModel.setPaymentitemname( "Select Meter Type" );
                        // The placeholder is position 0, which the spinner shows first.
                        // validateElectricity rejects it by this exact text (ignoring case), so
                        // the two strings must stay equal.
                        billsPaymentItemsModels.add( 0, billsPaymentItemsModel );
                        Log.e( TAG, "paymentItemsModels: "+billsPaymentItemsModels.size() );
                        BillsPaymentItemAdapter billsPaymentItemAdapter =
                                new BillsPaymentItemAdapter( builder.appCompatActivity, android.R.layout.simple_spinner_dropdown_item, billsPaymentItemsModels );
                        /*This is the meter-type spinner*/
                        builder.meterTypeSpinner.setAdapter( billsPaymentItemAdapter );
                    }

                    @Override
                    public void onError( Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException( e );
                        stopAnimLoading();
                        ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color );
                    }

                    @Override
                    public void onComplete() {
                        // Also reached right after onNext, so the overlay is cleared twice on
                        // success; clearIfOpen is called whether or not the overlay is showing.
                        stopAnimLoading();
                    }
                });
    }

    /**
     * Runs updatePaymentItem on Schedulers.single(), the same one-thread scheduler the count and
     * lookup use. The map returns 0 only because map must produce a value, and nothing reads it.
     */
    private void storeBillerPaymentItems( List<BillsPaymentItemsModel> paymentItemsModels ){
        Disposable disposable = builder.billsPaymentDatabaseObservable
                .subscribeOn( Schedulers.single() )
                .observeOn( Schedulers.single())
                .map(billsPaymentDatabase -> {
                    billsPaymentDatabase.billersPaymentItemDao().updatePaymentItem( paymentItemsModels );
                    return 0;
                } )
                .subscribe();

        builder.compositeDisposable.add( disposable );
    }

    /**
     * Shows cached items for the pair, then asks the network from onComplete. When both succeed
     * the spinner is filled twice, and the second setAdapter replaces the list and resets the
     * selection to the placeholder.
     */
    private void loadEBillerPaymentItems( String billerID, String categoryID ){
        builder.billsPaymentDatabaseObservable
                .map(billsPaymentDatabase -> billsPaymentDatabase.billersPaymentItemDao().getPaymentItemsByCategoryIDBillerID( categoryID, billerID ) )
                .subscribeOn( Schedulers.single() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new Observer<List<BillsPaymentItemsModel>>() {
                    @Override
                    public void onSubscribe( Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext( List<BillsPaymentItemsModel> billsPaymentItemsModels) {
                        BillsPaymentItemsModel billsPaymentItemsModel = new BillsPaymentItemsModel();
                        billsPaymentItemsModel.setPaymentitemname( "Select Meter Type" );
                        billsPaymentItemsModels.add( 0, billsPaymentItemsModel );
                        stopAnimLoading();
                        Log.e( TAG, "paymentItemsModels: "+billsPaymentItemsModels.size() );
                        BillsPaymentItemAdapter billsPaymentItemAdapter =
                                new BillsPaymentItemAdapter( builder.appCompatActivity, android.R.layout.simple_spinner_dropdown_item, billsPaymentItemsModels );
                        builder.meterTypeSpinner.setAdapter( billsPaymentItemAdapter );
                        stopAnimLoading();
                    }

                    @Override
                    public void onError( Throwable e) {
                        // A database error skips the network refresh, since that refresh only
                        // starts from onComplete.
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException( e );
                        ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color );
                        stopAnimLoading();
                    }

                    @Override
                    public void onComplete() {
                        stopAnimLoading();
                        // after loading from the database, refresh the items from the network
                        getTheEBillerPaymentItems( "", billerID, categoryID );
                    }
                });
    }

    /**
     * The arguments follow the DAO method's name, billerID first, while the lookup in
     * loadEBillerPaymentItems takes categoryID first. blockingLast waits on the calling thread for
     * the database observable to finish and returns its last count, or 0 if it emits nothing,
     * which sends the caller to the network path.
     */
    private int countEBillersPaymentItems( String billerID, String categoryID ){
        return builder.billsPaymentDatabaseObservable
                .map(billsPaymentDatabase -> billsPaymentDatabase.billersPaymentItemDao().countPaymentItemsWithBillersIDCategoryID( billerID, categoryID ) )
                .subscribeOn( Schedulers.single() )
                .observeOn( Schedulers.single() )
                .blockingLast( 0 );
    }

    /**
     * Shows the overlay, which getTheElectricBiller hides on success or on error.
     */
    public void prepareElectricBiller(){
        startAnimLoading();
        getTheElectricBiller("");
    }

    private void startAnimLoading() {
        MobilityDialog.Companion.showOverlay(builder.appCompatActivity );
    }

    private void stopAnimLoading() {
        MobilityDialog.Companion.clearIfOpen();
    }

    /**
     * Always requests category "1", fetching, storing and filtering the billers, then installs a
     * placeholder-led adapter and a selection listener on the provider spinner. If the response
     * has no billers, takeWhile ends the stream, toList still succeeds with an empty list, and the
     * spinner shows only the placeholder.
     */
    private void getTheElectricBiller( String categoryID ) {
        /*This is our Electricity Categoryid*/
        BillsPaymentsClient.getBillsApi().getBillersByCategory("1")
                .takeWhile( billsPaymentListModelBaseTicketMannModel -> billsPaymentListModelBaseTicketMannModel.getPayLoad().getBillers() != null &&
                        billsPaymentListModelBaseTicketMannModel.getPayLoad().getBillers().size() > 0 )
                .map(BaseTicketMannModel::getPayLoad)
                .map( billsPaymentListModel -> {
                    // storeBillers receives the full list before prepareToFilter runs, so the
                    // database also keeps the names that are hidden here.
                    storeBillers( billsPaymentListModel.getBillers() );
                    return billsPaymentListModel.getBillers();
                } )
                .flatMapIterable( billsPaymentBillersModels -> billsPaymentBillersModels )
                .filter( billsPaymentBillersModel -> prepareToFilter( billsPaymentBillersModel ))
                .toList()
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new SingleObserver<List<BillsPaymentBillersModel>>() {
                    @Override
                    public void onSubscribe( Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess( List<BillsPaymentBillersModel> billsPaymentBillersModels) {

                        BillsPaymentBillersModel billsPaymentBillersModel = new BillsPaymentBillersModel();
                        billsPaymentBillersModel.setBillername( "Select Service Provider" );
                        // This row is position 0 and carries only a biller name;
                        // validateElectricity rejects it by that name.
                        billsPaymentBillersModels.add( 0, billsPaymentBillersModel );

                        BillersAdapter billersAdapter = new BillersAdapter( builder.appCompatActivity,
                                android.R.layout.simple_spinner_dropdown_item, billsPaymentBillersModels );
                        builder.serviceProviderSpinner.setAdapter( billersAdapter );

                        // Spinners usually report the initial position-0 selection once laid out.
                        // The category check below decides whether that first call loads anything.
                        builder.serviceProviderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected( AdapterView<?> adapterView, View view, int i, long l) {
                                BillsPaymentBillersModel paymentBillersModel = (BillsPaymentBillersModel) builder.serviceProviderSpinner.getSelectedItem();
                                Log.e( TAG, "The billers categoryName: "+paymentBillersModel.getCategoryname() );
                                // Only rows with a non-empty category name start a load; a
                                // selection without one changes nothing.
                                if( paymentBillersModel.getCategoryname() != null &&
                                    !paymentBillersModel.getCategoryname().isEmpty() ){
                                    // With no adapter, getSelectedItem returns null, which
                                    // validateElectricity treats as no meter type. This stops a
                                    // type chosen for the previous provider from being submitted
                                    // while the new items load.
                                    builder.meterTypeSpinner.setAdapter( null );
                                    // now that the item has been selected, show the user available meter types
                                    prepareElectricBillersPaymentItems( paymentBillersModel.getBillerid(), paymentBillersModel.getCategoryid() );
                                }
                            }

                            @Override
                            public void onNothingSelected( AdapterView<?> adapterView) {

                            }
                        });
                        stopAnimLoading();
                    }

                    @Override
                    public void onError( Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException( e );
                        stopAnimLoading();
                        ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.material_red_700);
                    }
                });
    }

    /**
     * Fills the meter-type spinner with two fixed rows built here through BillersAdapter, instead
     * of server payment items.
     */
    private void setUpPrepaidPostPaidSpinner(){
        builder.prepaidPostPaidList = new ArrayList<>();
        BillsPaymentBillersModel paymentBillersModel = new BillsPaymentBillersModel();
        paymentBillersModel.setBillername( "Prepaid" );
        paymentBillersModel.setBillerid( "12" );
        paymentBillersModel.setCategoryid( "1" );
        builder.prepaidPostPaidList.add( paymentBillersModel );
        BillsPaymentBillersModel paymentBillersModel1 = new BillsPaymentBillersModel();
        paymentBillersModel1.setBillername( "Postpaid" );
        paymentBillersModel1.setBillerid( "120" );
        paymentBillersModel1.setCategoryid( "" );
        builder.prepaidPostPaidList.add( paymentBillersModel1 );

        BillersAdapter billersAdapter = new BillersAdapter( builder.appCompatActivity,
                android.R.layout.simple_spinner_dropdown_item, builder.prepaidPostPaidList );
        builder.meterTypeSpinner.setAdapter( billersAdapter );
    }

    /**
     * Checks run in a fixed order: amount, meter number, meter type, provider. Only the first
     * failure shows a toast, and for the two text fields it also moves focus, so a form missing
     * both amount and meter number reports only the amount. Only emptiness is tested, not format.
     * A null spinner selection leaves its name empty and fails like the placeholder.
     */
    private boolean validateElectricity(){
        boolean isOkay = true;

        String customerAmount = builder.amountEditText.getEditableText().toString();
        String customerMeterNumber = builder.meterNumberEditText.getEditableText().toString();

        BillsPaymentItemsModel itemsModel = (BillsPaymentItemsModel) builder.meterTypeSpinner.getSelectedItem();
        BillsPaymentBillersModel billersModel = (BillsPaymentBillersModel) builder.serviceProviderSpinner.getSelectedItem();
        String paymentItemsName = "";
        String paymentBillersName = "";
        if( itemsModel  != null ) {
            paymentItemsName = itemsModel.getPaymentitemname();
        }
        if( billersModel != null ) {
            paymentBillersName = billersModel.getBillername();
        }
        if( customerAmount == null || customerAmount.isEmpty() ){
            isOkay = false;
            ToastUtils.showToast( "Enter the amount", builder.appCompatActivity, R.color.mobility_red_color );
            builder.amountEditText.requestFocus();
        }else if( customerMeterNumber == null || customerMeterNumber.isEmpty() ){
            isOkay = false;
            ToastUtils.showToast( "Enter the meter number", builder.appCompatActivity, R.color.mobility_red_color );
            builder.meterNumberEditText.requestFocus();
        }else if( paymentItemsName == null
                || paymentItemsName.isEmpty()
                || paymentItemsName.equalsIgnoreCase( "Select Meter Type" ) ){
            isOkay = false;
            ToastUtils.showToast( "Choose a meter type", builder.appCompatActivity, R.color.mobility_red_color );
        }else if( paymentBillersName == null
                || paymentBillersName.isEmpty()
                || paymentBillersName.equalsIgnoreCase( "Select Service Provider" ) ){
            isOkay = false;
            ToastUtils.showToast( "Choose a service type", builder.appCompatActivity, R.color.mobility_red_color );
        }
        return isOkay;
    }

    /**
     * Builds the body
     * {"customers":[{"customerId":<customerID>,"paymentCode":<selected meter type's code>}]}. For
     * example, customer "123" sends one entry in the customers array with that ID and the current
     * payment code. If the selected meter type has no code, builder.paymentCode is sent.
     */
    private Observable<BaseTicketMannModel<CustomerValidationResponseModel>> rxValidateTheCustomer(
            String customerID){

        // HashMap keeps no insertion order, so the key order in the JSON text may differ between
        // calls; JSON readers match by key.
        Map<String, String> customerValidationModelMap = new HashMap<String, String>();
        customerValidationModelMap.put( "customerId", customerID );
        BillsPaymentItemsModel selectedItemsModel = (BillsPaymentItemsModel) builder.meterTypeSpinner.getSelectedItem();
        String selectedPaymentCode = selectedItemsModel != null && selectedItemsModel.getPaymentCode() != null
                ? selectedItemsModel.getPaymentCode() : builder.paymentCode;
        customerValidationModelMap.put( "paymentCode", selectedPaymentCode );

        List<Map<String, String>> stringList = new ArrayList<>();
        stringList.add( customerValidationModelMap );

        Map<String, List<Map<String, String>>> mapMap = new HashMap<>();
        mapMap.put( "customers", stringList );

        // Building a JSONObject from a Map wraps the nested List as a JSON array and the inner Map
        // as a JSON object.
        JSONObject jsonInput = new JSONObject( mapMap );
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonInput.toString());

        // observeOn(io) leaves the thread for results to the subscriber; validateTheCustomer
        // switches delivery to the main thread.
        return  BillsPaymentsClient.getBillsApi().validateTheCustomer( requestBody )
                .subscribeOn( Schedulers.io() )
                .observeOn( Schedulers.io() );
    }

    /**
     * Runs only when the form passes validateElectricity. On a response it saves the customer
     * name, copies the selected provider and item into the builder, and calls toTransactionReview.
     * That method validates again, because the form can change while the request is in flight.
     */
    public void validateTheCustomer(String customerID) {
        if( validateElectricity() ) {
            MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
            // The subscribeOn inside rxValidateTheCustomer is nearer the source and decides the
            // subscription thread. This observeOn brings the callbacks to the main thread for
            // spinner and fragment work.
            rxValidateTheCustomer( customerID )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribe(new Observer<BaseTicketMannModel<CustomerValidationResponseModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            builder.compositeDisposable.add( d );
                        }

                        @Override
                        public void onNext(BaseTicketMannModel<CustomerValidationResponseModel> customerValidationResponseModelBaseTicketMannModel) {
                            MobilityDialog.Companion.clearIfOpen();
                            // With two validation entries, the name comes from the first. A null
                            // payload or an empty list gives an empty name, and the flow still
                            // continues to toTransactionReview.
                            if( customerValidationResponseModelBaseTicketMannModel.getPayLoad() != null
                                    && !customerValidationResponseModelBaseTicketMannModel.getPayLoad()
                                    .getCustomerValidationModels().isEmpty() ) {
                                builder.stringCustomerName = customerValidationResponseModelBaseTicketMannModel.getPayLoad()
                                        .getCustomerValidationModels().get( 0 ).getFullName();
                            }else builder.stringCustomerName = "";
                            BillsPaymentBillersModel paymentBillersModel = (BillsPaymentBillersModel) builder.serviceProviderSpinner.getSelectedItem();
                            builder.categoryName = paymentBillersModel.getBillername();
                            BillsPaymentItemsModel paymentItemsModel = (BillsPaymentItemsModel) builder.meterTypeSpinner.getSelectedItem();
                            builder.paymentItemName = paymentItemsModel.getPaymentitemname();
                            builder.billerID = paymentItemsModel.getBillerid();
                            // From here on, builder.paymentCode holds the selected item's code,
                            // and the next validation request uses it only if the selected item
                            // has no code.
                            builder.paymentCode = paymentItemsModel.getPaymentCode();
                            toTransactionReview();
                        }

                        @Override
                        public void onError(Throwable e) {
                            MobilityDialog.Companion.clearIfOpen();
                            e.printStackTrace();
                            ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color );
                        }

                        @Override
                        public void onComplete() {
                            MobilityDialog.Companion.clearIfOpen();
                        }
                    });
        }
    }

    /**
     * Builds the bundle from the form, the spinners and the stored login details, then shows
     * BillsTransactionReview. The meter type name is sent as meterType, paymentPlan and
     * paymentItemName, the provider name as electricityCompany and categoryName, and the meter
     * number under customerID.
     */
    private void toTransactionReview(){
        if( validateElectricity() ) {
            builder.bundle = new Bundle();
            builder.bundle = new Bundle();
            // Calendar.MONTH is zero-based and goes unchanged to DateTimeLoaders.theMonths. The
            // day is not zero-padded, so the fifth of a month gives a date string starting with "5
            // ".
            Calendar calendar = Calendar.getInstance( TimeZone.getDefault() );
            int year = calendar.get( Calendar.YEAR );
            int month = calendar.get( Calendar.MONTH );
            int days = calendar.get( Calendar.DAY_OF_MONTH );
            String customerAmount = builder.amountEditText.getEditableText().toString();
            String customerMeterNumber = builder.meterNumberEditText.getEditableText().toString();

            String email = builder.preferenceHelper.getLoginEmail();
            builder.preferenceHelper.getLoginMobile();
            // The time key carries this value from UtilityLoaders, not a clock time taken from the
            // calendar above.
            String remainingTime = UtilityLoaders.getRemainingTime();
            String customerTransactionDate = "" + days + " " + DateTimeLoaders.theMonths(month) + " " + year;
            BillsPaymentItemsModel billsPaymentItemsModel = (BillsPaymentItemsModel) builder.meterTypeSpinner.getSelectedItem();
            // Taken straight from the selected item, so the bundle's paymentCode has no fallback
            // to builder.paymentCode, unlike the code sent in rxValidateTheCustomer.
            String paymentCode = billsPaymentItemsModel.getPaymentCode();
            Log.e( TAG, "paymentCode: "+paymentCode );
            String meterType = billsPaymentItemsModel.getPaymentitemname();
            String phoneNumber = builder.preferenceHelper.getLoginMobile();
            BillsPaymentBillersModel billersModel = (BillsPaymentBillersModel) builder.serviceProviderSpinner.getSelectedItem();
            String electricityCompany = billersModel.getBillername();
            builder.categoryName = billersModel.getBillername();
            builder.paymentItemName = billsPaymentItemsModel.getPaymentitemname();
            builder.billerID = billsPaymentItemsModel.getBillerid();
            builder.paymentCode = billsPaymentItemsModel.getPaymentCode();
            /*The kind of transaction type it is*/
            TransactionType transactionType = new TransactionType( QTransactionType.Electricity.name(), QTransactionType.Electricity.getValue() );
            builder.bundle.putParcelable( "transactionType", transactionType );

            builder.bundle.putString( "contactName", builder.stringCustomerName );
            builder.bundle.putString( "meterType", meterType );
            builder.bundle.putString( "electricityCompany", electricityCompany );
            builder.bundle.putString( "paymentPlan", meterType );
            builder.bundle.putString( "amount", customerAmount );
            builder.bundle.putString( "date", customerTransactionDate );
            builder.bundle.putString( "time", remainingTime );
            builder.bundle.putString( "customerID", customerMeterNumber );
            builder.bundle.putString( "paymentCode", paymentCode );
            builder.bundle.putString( "email", email );
            builder.bundle.putString( "phoneNumber", phoneNumber );
            builder.bundle.putString( "categoryName", builder.categoryName );
            builder.bundle.putString( "paymentItemName", builder.paymentItemName );
            builder.bundle.putString( "billerID", builder.billerID );
            /*to the transaction review*/
            builder.utilityLoaders = new UtilityLoaders( builder.appCompatActivity );
            // The review fragment is placed in R.id.frame and gets the bundle built above.
            builder.utilityLoaders.toFragment( builder.appCompatActivity, new BillsTransactionReview(),
                    BillsTransactionReview.class, builder.bundle, R.id.frame );
        }
    }

    /**
     * Queries by phone number with the fixed arguments 1 and 100. A null or empty payload makes
     * takeWhile end the stream without emitting, so the subscriber gets only onComplete. The
     * caller subscribes and owns that subscription; it is not added to the builder's disposables.
     */
    public Observable<List<TransactionHistoryModel>> getBillsTransactionHistory(String customerID,
                                                                                String phoneNumber){
        return BillsPaymentsClient.getBillsApi().getHistoryByPhone( phoneNumber, 1, 100 )
                .takeWhile( transactionHistoryModels -> transactionHistoryModels.getPayLoad() != null &&
                        transactionHistoryModels.getPayLoad().size() > 0 )
                .map(BaseTicketMannModel::getPayLoad)
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() );
    }

    /**
     * Unlike storeBillerPaymentItems, no scheduler is set here. The update runs on whatever thread
     * the database observable emits on, which for a source that emits synchronously is the
     * caller's thread.
     */
    private void storeBillers( List<BillsPaymentBillersModel> billersModels ){
        Disposable disposable = builder.billsPaymentDatabaseObservable
                .map( billsPaymentDatabase -> {
                    System.out.print( "Are you updating them?" );
                    billsPaymentDatabase.billersDao().updateBillers( billersModels );
                    return 0;
                } )
                .subscribe();

        builder.compositeDisposable.add( disposable );
    }

    /**
     * Matching is case-sensitive substring search. A biller name containing any listed text
     * anywhere is dropped, while a name differing only in letter case passes. The network path and
     * the database path share this filter.
     */
    private boolean prepareToFilter( BillsPaymentBillersModel billersModel){
        Log.e( TAG, "The biller name is: "+billersModel.getBillername() );
        // hide billers that are not offered to the user
        return !billersModel.getBillername().contains( "Edo Waste Management" )
                && !billersModel.getBillername().contains( "Etisalat Dealer Payments" )
                && !billersModel.getBillername().contains( "Etisalat Postpaid" )
                && !billersModel.getBillername().contains( "My Merchant" )
                && !billersModel.getBillername().contains( "Ope419" )
                && !billersModel.getBillername().contains( "taxman" );
    }

    /**
     * Database counterpart of getTheElectricBiller: reads cached category "1" billers, filters
     * them and installs a placeholder-led adapter, but attaches no selection listener.
     */
    private void loadElectricBiller(){
        builder.billsPaymentDatabaseObservable
                .map( billsPaymentDatabase -> billsPaymentDatabase.billersDao().getBillersByCategory( "1" ) )
                .flatMapIterable( billsPaymentBillersModels -> billsPaymentBillersModels )
                .filter( billsPaymentBillersModel -> prepareToFilter(billsPaymentBillersModel))
                .toList()
                .subscribeOn( Schedulers.single() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new SingleObserver<List<BillsPaymentBillersModel>>() {

                    @Override
                    public void onSubscribe( Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess( List<BillsPaymentBillersModel> billsPaymentBillersModels) {
                        BillsPaymentBillersModel billersModel = new BillsPaymentBillersModel();
                        billersModel.setBillername( "Select Service Provider" );
                        billsPaymentBillersModels.add( 0, billersModel );
                        stopAnimLoading();
                        BillersAdapter billersAdapter = new BillersAdapter( builder.appCompatActivity,
                                android.R.layout.simple_spinner_dropdown_item, billsPaymentBillersModels );
                        builder.serviceProviderSpinner.setAdapter( billersAdapter );
                        // Right after setAdapter the spinner's selection is position 0, the
                        // placeholder, so the check below is made against that row.
                        BillsPaymentBillersModel paymentBillersModel = (BillsPaymentBillersModel) builder.serviceProviderSpinner.getSelectedItem();
                        Log.e( TAG, "The billers categoryName: "+paymentBillersModel.getCategoryname() );
                        // When that row has a category name, the provider adapter is removed and
                        // payment items load for it, the same path the listener in
                        // getTheElectricBiller takes.
                        if( paymentBillersModel.getCategoryname() != null &&
                                !paymentBillersModel.getCategoryname().isEmpty() ){
                            builder.serviceProviderSpinner.setAdapter( null );
                            // now that the item has been selected, show the user available meter types
                            prepareElectricBillersPaymentItems( paymentBillersModel.getBillerid(), paymentBillersModel.getCategoryid() );
                        }
                    }

                    @Override
                    public void onError( Throwable e) {
                        stopAnimLoading();
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException( e );
                        ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.material_red_700);
                    }
                });
    }

    /**
     * Counts cached category "1" billers in the same blocking way as countEBillersPaymentItems,
     * giving 0 when the database observable emits nothing.
     */
    private int countElectricBiller(){
        return builder.billsPaymentDatabaseObservable
                .map( billsPaymentDatabase -> billsPaymentDatabase.billersDao().countBillersByCategory( "1" ) )
                .subscribeOn( Schedulers.single() )
                .observeOn( Schedulers.single() )
                .blockingLast( 0 );
    }

    /**
     * clear disposes every tracked subscription. dispose then makes the composite dispose anything
     * added later at once, so after this call the loader's new requests are cancelled as soon as
     * they subscribe.
     */
    public void clearDisposables() {
        builder.compositeDisposable.clear();
        builder.compositeDisposable.dispose();
    }

    /**
     * This code is sent by rxValidateTheCustomer when the selected item has no code, until a
     * successful validation replaces it with the selected item's code.
     */
    public void setPaymentCode( String paymentCode ){
        Log.e( TAG, "our payment code for electricity: "+paymentCode );
        builder.paymentCode = paymentCode;
    }

    /**
     * Collects the views and context the loader needs. The constructor takes the activity and
     * opens the database observable and preference helper from it, and each with method returns
     * the same builder for chaining. build passes this object itself to the loader, which keeps
     * writing to its fields, so one builder backs one loader.
     */
    public static class Builder{
        private AppCompatEditText meterNumberEditText, amountEditText, customerName;
        private AppCompatSpinner serviceProviderSpinner;
        private AppCompatSpinner paymentPlanSpinner;
        private PreferenceHelper preferenceHelper;
        private AppCompatActivity appCompatActivity;
        /**
         * Each database read or write in the loader subscribes to this observable anew.
         */
        private Observable<BillsPaymentDatabase> billsPaymentDatabaseObservable;
        /**
         * Created once per builder. Every subscription the loader starts is added here, and
         * clearDisposables ends it for good.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private List<BillsPaymentBillersModel> prepaidPostPaidList;
        private UtilityLoaders utilityLoaders;
        private Bundle bundle;
        private String stringCustomerName;
        /**
         * Filled from the selected spinner rows in validateTheCustomer and toTransactionReview.
         * paymentCode can also come from setPaymentCode and is the fallback code in
         * rxValidateTheCustomer.
         */
        private String categoryName, paymentItemName, billerID, paymentCode;
        /**
         * In the main flow this spinner holds BillsPaymentItemsModel rows, and
         * validateElectricity, rxValidateTheCustomer and toTransactionReview cast its selection to
         * that type.
         */
        private AppCompatSpinner meterTypeSpinner;

        public Builder( AppCompatActivity appCompatActivity ){
            this.appCompatActivity = appCompatActivity;
            billsPaymentDatabaseObservable = BillsPaymentDatabase.withRx( appCompatActivity );
            preferenceHelper = PreferenceHelper.getInstance( appCompatActivity );
        }

        public Builder withMeterNumber( AppCompatEditText meterNumberEditText ){
            this.meterNumberEditText =  meterNumberEditText;
            return this;
        }

        public Builder withAmount( AppCompatEditText amountEditText ){
            this.amountEditText = amountEditText;
            return this;
        }

        public Builder withServiceProviderSpinner( AppCompatSpinner serviceProviderSpinner ){
            this.serviceProviderSpinner = serviceProviderSpinner;
            return this;
        }

        public Builder withPaymentPlanSpinner( AppCompatSpinner paymentPlanSpinner ){
            this.paymentPlanSpinner = paymentPlanSpinner;
            return this;
        }

        public Builder withCustomerName( AppCompatEditText customerName ){
            this.customerName = customerName;
            return this;
        }

        public Builder withMeterTypeSpinner( AppCompatSpinner meterTypeSpinner ){
            this.meterTypeSpinner = meterTypeSpinner;
            return this;
        }

        public ElectricityLoader build(){
            return new ElectricityLoader( this );
        }
    }


}
