/*
 * Shows the signed-in user's history in one RecyclerView that switches between bookings, bill
 * payments and wallet transactions, with an indicator that slides under the selected tab. On each
 * resume, setUp reads the login mobile number from PreferenceHelper and starts three RxJava
 * requests. Their results land in allHistory, allBillsHistory and allWalletHistory, and each
 * result clears its loading flag on the main thread and calls loadView. loadView picks the row
 * binder for currentTab, and showOrHide swaps the list for the spinner while that tab's flag is
 * set. Bookings sit in a static list, so they are fetched again only when that list is empty or
 * the refresh menu forces it. A separate OkHttp call looks up a booking reference for rescheduling
 * and opens one of two screens depending on how many seats come back.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.tripHistory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.RescheduleBookingDateFragment;
import com.cyrorio.corporate.RescheduleBookingMultipleRefcodeFragment;
import com.cyrorio.corporate.adapter.AdapterItemModel;
import com.cyrorio.corporate.adapter.GenericRecyclerViewAdapter;
import com.cyrorio.corporate.adapter.bookingHistoryAdapter.BookingHistoryAdapter;
import com.cyrorio.corporate.databinding.ActivityTripHistoryBinding;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.rescheduleLoaders.RescheduleLoaders;
import com.cyrorio.corporate.methodLoaders.ticketMannLoaders.electricityLoader.ElectricityLoader;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.methodLoaders.walletLoaders.WalletLoader;
import com.cyrorio.corporate.models.IServiceResponseListSeatManagementDto;
import com.cyrorio.corporate.models.SeatManagementDto;
import com.cyrorio.corporate.models.ticketMannModels.TransactionHistoryModel;
import com.cyrorio.corporate.models.walletModel.walletTransactionHistoryModel.WalletTransactionHistoryModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.DateTimeUtils;
import com.cyrorio.corporate.utils.MoneyUtils;
import com.cyrorio.corporate.utils.MyItemDecoration;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends BaseFragment, which supplies setUpToolBar and the stopAnimLoading that stopAnimLoading2
 * delegates to.
 */
public class TripHistoryFragment extends BaseFragment {
    /**
     * Rebuilt on every setUp with the spinner layout and the list view.
     */
    private RescheduleLoaders rescheduleLoaders;
    /**
     * Static, so booking results outlive this fragment and are shared by every instance.
     * getBookingHistory replaces it with a fixed-size Arrays.asList view, so code must replace it
     * rather than add to it or clear it.
     */
    public static List<SeatManagementDto> allHistory = new ArrayList<>();
    private String userNumber;
    private String token;
    private String email;
    /**
     * Each Rx subscription from the three history requests is added here in onSubscribe. onDestroy
     * clears it, which disposes them so no callback redraws a view that is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Loading flags start true, so the spinner shows before the first response arrives (the
     * bookings' only while the cache is empty). showOrHide reads them to choose between the spinner
     * and the list.
     */
    private boolean loadingWalletHistory = true;

    /**
     * Evaluated when the instance is built, so a new fragment whose static cache is already filled
     * starts with the list showing. getBookingHistory returns early in that case without resetting
     * the flag, so a true value here would leave the spinner up.
     */
    private boolean isLoadingBookingHistory = allHistory.isEmpty();
    private boolean isLoadingBillsHistory = true;

    /**
     * Refilled in place by getBillsHistoryNow and getWalletHistoryNow (clear, then add), and each
     * item is wrapped with -1 and "" alongside the model.
     */
    public List<AdapterItemModel<TransactionHistoryModel>> allBillsHistory = new ArrayList<>();
    public List<AdapterItemModel<WalletTransactionHistoryModel>> allWalletHistory = new ArrayList<>();
    /**
     * Kept across view recreation, so onCreateView hands back the same root instead of inflating a
     * second layout.
     */
    private ActivityTripHistoryBinding binding;
    private BookingHistoryAdapter bookingHistoryAdapter;
    private PreferenceHelper preferenceHelper;
    /**
     * Built once in onCreateView with the hosting activity; the history requests need them, so
     * they must exist before setUp runs.
     */
    WalletLoader walletLoader;
    ElectricityLoader electricityLoader;

    AppCompatActivity activity;
    /**
     * 0 selects bookings, 1 bills and 2 wallet in loadView and the refresh menu.
     * initTabSelectionView wires click listeners only for the booking and bills tabs.
     */
    private int currentTab = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the refresh item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // Clearing first drops items added by the host activity or earlier fragments, so only the
        // refresh menu shows.
        menu.clear();
        inflater.inflate(R.menu.refresh, menu);
        super.onCreateOptionsMenu(menu,inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Refreshes whichever tab is showing, whatever item was picked, since the item id is not
        // checked. Each branch skips the request while one is still running, so repeated taps
        // don't stack duplicate calls.
        switch (currentTab) {
            case 0:
                if (!isLoadingBookingHistory && userNumber != null){
                    try {
                        // forceRefresh true bypasses the early return that would otherwise keep a
                        // non-empty cache.
                        getBookingHistory(userNumber.trim(), true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                if (!isLoadingBillsHistory){
                    getBillsHistoryNow(userNumber.trim());
                }
                break;
            case 2:
                if (!loadingWalletHistory){
                    getWalletHistoryNow();
                }
                break;
        }

        // Starting a request has just set that tab's flag to true, so this redraw shows the
        // spinner right away.
        loadView();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On repeat calls the existing root is returned before the loaders are rebuilt, so they
        // stay bound to the first activity.
        if (binding != null) return binding.getRoot();
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.activity_trip_history,
                container,
                false
        );
        // The cast requires the host to be an AppCompatActivity; any other activity throws
        // ClassCastException here.
        activity = (AppCompatActivity) requireActivity();
        walletLoader = new WalletLoader.Builder(activity).build();
        electricityLoader = new ElectricityLoader.Builder(activity).build();
        return binding.getRoot();
    }


    /**
     * Runs on every onResume, so preferences are re-read, listeners re-attached and the bills and
     * wallet requests restarted each time. Bookings are requested again only if the static cache
     * is empty.
     */
    private void setUp() {
        setUpToolBar((Toolbar) binding.getRoot().findViewById(R.id.toolbar),activity,getString(R.string.activity_trip_history));
        preferenceHelper = PreferenceHelper.getInstance(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setItemViewCacheSize(20);
        // Without this guard each resume would add another decoration and the row spacing would
        // grow.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new MyItemDecoration(activity, 19));
        }

        rescheduleLoaders = new RescheduleLoaders.Builder(activity)
                .avLoader((ConstraintLayout) binding.getRoot().findViewById(R.id.avloadingIndicatorView))
                .recyclerView(binding.recyclerView)
                .build();
        // This draws the current tab before any request starts, showing cached booking rows or the
        // spinner from the flags' initial values.
        initTabSelectionView();
        // Rejects a null, empty or literal "null" stored number. Without a number no request
        // starts, and the loading flags keep their initial values.
        if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")){
            userNumber = preferenceHelper.getLoginMobile();
            email = preferenceHelper.getLoginEmail();
            try {
                getBookingHistory(userNumber.trim(),false);
                getBillsHistoryNow(userNumber.trim());
                getWalletHistoryNow();
            } catch (IOException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling setUp here rather than in onCreateView means every return to this screen
        // refreshes the data.
        setUp();
    }

    @Override
    public void onDestroy() {
        // clear disposes every pending request, so their callbacks no longer touch the binding or
        // the activity.
        disposables.clear();
        super.onDestroy();
    }

    private void initTabSelectionView() {
        binding.bookingTab.setOnClickListener(v -> handleSelection(0));
        binding.BillsTab.setOnClickListener(view -> handleSelection(1));
        loadView();
    }

    /**
     * Selecting the tab already shown returns at once, so the transition and adapter rebuild don't
     * replay.
     */
    private void handleSelection(int newSelection) {
        if (currentTab == newSelection) return;
        currentTab = newSelection;
        Transition transition = new AutoTransition();
        transition.setInterpolator(new DecelerateInterpolator());

        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning the live constraints means only the indicator's edges change when the set is
        // applied.
        constraintSet.clone(binding.tabView);
        // Both tabs are reset to the plain style first, so the tab selected before loses its
        // selected look before the new one gains it.
        binding.bookingTab.setTextAppearance(requireContext(),R.style.HistoryTabTextStyle);
        binding.BillsTab.setTextAppearance(requireContext(),R.style.HistoryTabTextStyle);


        ConstraintLayout.LayoutParams indicatorLayoutParams = (ConstraintLayout.LayoutParams) binding.indicator.getLayoutParams();
        switch (newSelection) {
            case 0:
                // Both horizontal edges are cleared before reconnecting, so the indicator is
                // pinned only to the new tab and takes its position and width from it.
                constraintSet.clear(R.id.indicator, ConstraintSet.START);
                constraintSet.clear(R.id.indicator, ConstraintSet.END);

                constraintSet.connect(R.id.indicator, ConstraintSet.END, R.id.bookingTab, ConstraintSet.END);
                constraintSet.connect(R.id.indicator, ConstraintSet.START, R.id.bookingTab, ConstraintSet.START);

                binding.bookingTab.setTextAppearance(requireContext(),R.style.HistoryTabTextStyle_Selected);

                break;

            case 1:
                constraintSet.clear(R.id.indicator, ConstraintSet.START);
                constraintSet.clear(R.id.indicator, ConstraintSet.END);

                constraintSet.connect(R.id.indicator, ConstraintSet.END, R.id.BillsTab, ConstraintSet.END);
                constraintSet.connect(R.id.indicator, ConstraintSet.START, R.id.BillsTab, ConstraintSet.START);

                binding.BillsTab.setTextAppearance(activity,R.style.HistoryTabTextStyle_Selected);
                break;

        }
        // The delayed transition has to begin before applyTo, so the indicator's move animates
        // instead of jumping.
        TransitionManager.beginDelayedTransition(binding.tabView, transition);
        constraintSet.applyTo(binding.tabView);
        // Also writes the indicator's new constraints into the layout params object read above.
        constraintSet.applyToLayoutParams(R.id.indicator, indicatorLayoutParams);

        // Shows the newly selected tab's rows, or the spinner if its request is still running.
        loadView();
    }


    /**
     * Fetches the user's bookings through Retrofit as an Rx stream. With a non-empty cache and no
     * force flag it returns before touching the loading flag, so whatever loadView already shows
     * stays.
     */
    private void getBookingHistory(String userNumber, boolean forceRefresh) throws IOException {
        if (!allHistory.isEmpty() && !forceRefresh) return;
        isLoadingBookingHistory = true;
        // The network check only shows a toast; the request is still sent, and a failure reaches
        // onError.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                }
            }
        });

        // A new Retrofit service is built on each call from the environment's base URL.
        ApiInterface apiInterface = ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(),requireActivity()).create(ApiInterface.class);

        apiInterface.getTripHistory(userNumber)
                .takeWhile(model -> {
                    boolean hasError = !model.getCode().equalsIgnoreCase("200");
                    if (hasError) {
                        requireActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                ToastUtils.showToast(model.getShortDescription(), requireActivity(), R.color.material_red_700);
                            }
                        });
                    }
                    return !hasError;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IServiceResponseListSeatManagementDto>() {
                    @Override
                    public void onSubscribe(Disposable d) { disposables.add(d); }

                    @Override
                    public void onNext(IServiceResponseListSeatManagementDto responseListSeatManagementDto) {
                        isLoadingBookingHistory = false;
                        // The cache is replaced with a new list rather than mutated, which is why
                        // loadBookingHistoryItems builds a fresh adapter on each call.
                        allHistory = Arrays.asList(responseListSeatManagementDto.component3());
                        if (allHistory.size() > 0) {
                            loadView();
                        } else {
                            // The empty-history toast appears only while the fragment is visible;
                            // loadView runs in both branches so the spinner is removed either way.
                            if (isVisible()){
                                AppUtils.showToast(getResources().getString(R.string.booking_history_empty),activity);
                            }
                            loadView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        isLoadingBookingHistory = false;
                        loadView();
                    }

                    @Override
                    public void onComplete() {
                        // After a normal onNext the flag is already false and nothing happens.
                        // Only a stream cut short by takeWhile clears the flag and redraws here.
                        if (isLoadingBookingHistory) {
                            isLoadingBookingHistory = false;
                            loadView();
                        }
                    }
                });
    }


    /**
     * Each call sets a new adapter for the current tab over its current list, then replays the
     * list's layout animation.
     */
    private void loadView() {
        switch (currentTab) {
            case 0:
                loadBookingHistoryItems();
                break;
            case 1:
                loadBillsTransactionHistoryItems();
                break;
            case 2:
                loadWalletTransactionHistoryItem();
                break;
        }
        binding.recyclerView.startLayoutAnimation();
    }

    /**
     * Returns true when the spinner is shown, so the caller returns before setting an adapter.
     * With false the list is made visible and the spinner hidden.
     */
    private boolean showOrHide(boolean b) {
        if (b) {
            binding.recyclerView.setVisibility(View.GONE);
            startAvAnimLoading();
            return true;
        }
        binding.recyclerView.setVisibility(View.VISIBLE);
        stopAvAnimLoading();
        return false;
    }


    private void loadBookingHistoryItems(){
        if (showOrHide(isLoadingBookingHistory && currentTab == 0)) return;
        // The adapter wraps the list object allHistory refers to at this moment, so a later
        // replacement is seen only after loadView runs again.
        binding.recyclerView.setAdapter(new GenericRecyclerViewAdapter<>(allHistory, new GenericRecyclerViewAdapter.ViewHolderComposer<SeatManagementDto>() {
            @NonNull
            @Override
            public GenericRecyclerViewAdapter.ViewHolder<SeatManagementDto> getViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = getLayoutInflater();
                return new GenericRecyclerViewAdapter.ViewHolder<SeatManagementDto>(inflater.inflate(R.layout.single_view_trip_history_new,parent,false)){
                    @Override
                    public void bind(SeatManagementDto holder) {
                        initViewFroBooking(itemView,holder);
                    }
                    private void initViewFroBooking(View view, SeatManagementDto model) {
                        view.setOnClickListener(vv->{
                            // The details screen reads the selected booking and its index in
                            // allHistory from companion setters, so both must be set before the push.
                            TripHistoryDetailsFragment.Companion.setIndex(allHistory.indexOf(model));
                            TripHistoryDetailsFragment.Companion.setTripDetails(model);
                            UtilityLoaders.pushFragment(activity,new TripHistoryDetailsFragment());
                        });
                        RobotoTextView from = view.findViewById(R.id.trip_history_pickup);
                        RobotoTextView to = view.findViewById(R.id.trip_history_destination);
                        RobotoTextView date = view.findViewById(R.id.trip_history_date);
                        RobotoTextView tripReference = view.findViewById(R.id.trip_ref);


                        String bookingRef = model.getBookingReferenceCode();
                        String dateCreated = model.getDateCreated().toString();



                        tripReference.setText(bookingRef);

                        // Fall back to the online sub-route name when no route name is set
                        String routeName = model.getRouteName();
                        if (routeName == null) {
                            routeName = model.getOnlineSubRouteName();
                        }
                        // Route names are split at the first "=", and the destination starts three
                        // characters later. For "A => B", "=" is at index 2, so the departure is
                        // "A " trimmed to "A" and the destination is substring(5), "B". A name
                        // without "=" fills only the pickup, and the destination stays INVISIBLE,
                        // so it still takes up its space.
                        int indexOfAssign = routeName.indexOf("=");
                        if (indexOfAssign != -1) {
                            String departure = routeName.substring(0, indexOfAssign);
                            String destination = routeName.substring(indexOfAssign + 3);
                            from.setText("" + departure.trim());
                            to.setText("" + destination.trim());
                            to.setVisibility(View.VISIBLE);

                        } else {
                            from.setText("" + routeName.trim());
                            to.setVisibility(View.INVISIBLE);
                        }

                        String departureDate = model.getDepartureDate();
                        AppLog.Log("TAG", "departure Date: " + departureDate);

                        // The raw departure date is logged above and then shown in readable form.
                        date.setText("" + AppUtils.formatDateStringToReadableString(departureDate));


                    }

                };
            }
        }));
    }

    private void loadBillsTransactionHistoryItems() {
        // Binds bill rows from the wrapped model: the notification message as the description and
        // the transaction date, both trimmed.
        if (showOrHide(isLoadingBillsHistory && currentTab == 1)) return;
        binding.recyclerView.setAdapter(new GenericRecyclerViewAdapter<>(allBillsHistory, new GenericRecyclerViewAdapter.ViewHolderComposer<AdapterItemModel<TransactionHistoryModel>>() {
            @NonNull
            @Override
            public GenericRecyclerViewAdapter.ViewHolder<AdapterItemModel<TransactionHistoryModel>> getViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = getLayoutInflater();
                return new GenericRecyclerViewAdapter.ViewHolder<AdapterItemModel<TransactionHistoryModel>>(inflater.inflate(R.layout.single_view_bills_history_view,parent,false)){
                    @Override
                    public void bind(AdapterItemModel<TransactionHistoryModel> holder) {
                        initView(itemView,holder);
                    }

                    private void initView(View view, AdapterItemModel<TransactionHistoryModel> model) {
                        RobotoTextView description = view.findViewById(R.id.description);
                        RobotoTextView date = view.findViewById(R.id.date);

                        String newDescription = model.getExtra().getPushnotificationMSG().trim();


                        String dateOfTransaction = model.getExtra().getDateofTransaction().trim();


                        description.setText(newDescription);
                        // A date that getFlexibleDate cannot parse is shown as received, and the
                        // row is still bound.
                        try {
                            date.setText(DateTimeUtils.getFlexibleDate(dateOfTransaction));
                        } catch (Exception e) {
                            date.setText(dateOfTransaction);
                        }

                    }
                };
            }
        }));
    }


    /**
     * Binds wallet rows: the icon and label come from the transaction type, then the amount, and
     * the date and time taken from the same createdOn value.
     */
    private void loadWalletTransactionHistoryItem() {
        if (showOrHide(loadingWalletHistory && currentTab == 1)) return;
        binding.recyclerView.setAdapter(new GenericRecyclerViewAdapter<>(allWalletHistory, new GenericRecyclerViewAdapter.ViewHolderComposer<AdapterItemModel<WalletTransactionHistoryModel>>() {
            @NonNull
            @Override
            public GenericRecyclerViewAdapter.ViewHolder<AdapterItemModel<WalletTransactionHistoryModel>> getViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = getLayoutInflater();
                return new GenericRecyclerViewAdapter.ViewHolder<AdapterItemModel<WalletTransactionHistoryModel>>(inflater.inflate(R.layout.single_view_wallet_transaction_view,parent,false)){
                    @Override
                    public void bind(AdapterItemModel<WalletTransactionHistoryModel> holder) {
                        initViewFroBooking(itemView,holder);
                    }
                    private void initViewFroBooking(View view, AdapterItemModel<WalletTransactionHistoryModel> items) {
                        view.setOnClickListener(v->{

                        });
                        RobotoTextView time = view.findViewById(R.id.time);
                        RobotoTextView date = view.findViewById(R.id.date);
                        RobotoTextView amount = view.findViewById(R.id.amount);
                        RobotoTextView description = view.findViewById(R.id.description);
                        ImageView imageView = view.findViewById(com.cyrorio.ui_design.R.id.image);

                        String transType = items.getExtra().getTransType();
                        double transAmount = items.getExtra().getAmount();
                        String dateCreated = items.getExtra().getCreatedOn();


                        // Only "cr", in any case, counts as a credit; every other type is shown as
                        // a debit.
                        if (transType.equalsIgnoreCase("cr")) {
                            imageView.setImageResource(R.drawable.ic_credit);
                            description.setText("Wallet credit");

                        } else {
                            imageView.setImageResource(R.drawable.ic_debit);
                            description.setText("Wallet Debit");

                        }
                        String formedAmount = MoneyUtils.Companion.formatMoneyInput(transAmount,2);

                        amount.setText(formedAmount);
                        // The same createdOn string feeds both the date field and the time field
                        // through separate formatters.
                        date.setText(DateTimeUtils.formatForDateOnly(dateCreated));
                        time.setText(DateTimeUtils.formatForTimeOnly(dateCreated));

                    }

                };
            }
        }));
    }



    /**
     * Posts the reference code to the reschedule search endpoint with a bearer token. On success
     * it stores the code. With one seat it also stores that seat's id, number and route and opens
     * the date screen. With several seats it hands the raw JSON to the multiple-reference screen.
     */
    private void getReschedule(final String refcode) throws IOException {
        // With no network only a toast shows and the modal spinner is skipped, but the request
        // below is still sent.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                    if (activity.isFinishing()) { }
                } else {
                    startAnimLoading2();
                }
            }
        });

        // A new client is built per call, with 60-second connect, write and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        Map<String, String> params = new HashMap<>();
        params.put("Refcode", refcode);

        // The body is a single-field JSON object, {"Refcode": refcode}.
        final JSONObject jsonObject = new JSONObject(params);
        AppLog.Log("TAG", "getReschedule Params : " + jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "" + jsonObject);
        final Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/bookings/rescheduleticketsearch")
                .post(body)
                .addHeader("authorization", "Bearer "+AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();
        // OkHttp runs these callbacks on a background thread, so view and dialog work inside them
        // is posted to the UI thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        stopAnimLoading2();
                        AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                        if (activity.isFinishing()) { }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // string() consumes the body, so it is read only once. Any exception from here
                    // to the outer catch skips to the spinner-stopping post at the end.
                    final String myResponse = response.body().string();
                    AppLog.Log("TAG", "getReschedule Response " + myResponse);
                    if (myResponse != null) {
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    JSONObject jsonObject = new JSONObject(myResponse);
                                    String code = jsonObject.optString("Code");
                                    String shortDescription = jsonObject.optString("ShortDescription");
                                    // optString returns "" for a missing key, so an absent Code or
                                    // ShortDescription fails the isEmpty checks. Success needs
                                    // Code "200" and ShortDescription "SUCCESS", both
                                    // case-insensitive; any other reply only stops the spinner.
                                    if (code != null && !TextUtils.isEmpty(code) && !code.equalsIgnoreCase("null")
                                            && shortDescription != null && !TextUtils.isEmpty(shortDescription) && !shortDescription.equalsIgnoreCase("null")
                                            && code.equalsIgnoreCase("200") && shortDescription.equalsIgnoreCase("SUCCESS")) {
                                        JSONArray jsonArray = jsonObject.optJSONArray("Object");
                                        if (jsonArray != null && jsonArray.length() > 0) {
                                            // Stored before branching, so both next screens can
                                            // read the reference code from preferences.
                                            preferenceHelper.putRescheduleRefCode(refcode);

                                            // An empty array was ruled out above, so this chooses
                                            // between exactly one seat and several.
                                            if (jsonArray.length() == 1) {
                                                JSONObject json = jsonArray.getJSONObject(0);
                                                // optString gives "" for a missing field, so an
                                                // empty value is stored rather than null.
                                                preferenceHelper.putRescheduleSeatManagementId("" + json.optString("SeatManagementId"));

                                                preferenceHelper.putRescheduleOldSeat("" + json.optString("SeatNumber"));

                                                preferenceHelper.putRescheduleRouteId("" + json.optString("RouteId"));

                                                UtilityLoaders.pushFragment(activity, new RescheduleBookingDateFragment());
                                            } else if(jsonArray.length() > 1) {
                                                // The static field carries the whole response into
                                                // the next screen and must be set before the push.
                                                RescheduleBookingMultipleRefcodeFragment.jsonResponse = myResponse;
                                                UtilityLoaders.pushFragment(activity, new RescheduleBookingMultipleRefcodeFragment());
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        if (!AppUtils.isNetworkAvailable(activity)) {
                            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                            if (activity.isFinishing()) { }
                            return;
                        }
                        AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted after the parsing runnable, so on the main thread the spinner stops once
                // navigation has happened or been skipped.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        stopAnimLoading2();
                    }
                });
            }
        });
    }



    @Override
    protected String getTitle() {
        return "";
    }

    void startAvAnimLoading() { binding.avloadingIndicatorView.setVisibility(View.VISIBLE); };

    void stopAvAnimLoading() { binding.avloadingIndicatorView.setVisibility(View.GONE); };

    /**
     * Shows a modal "Loading..." dialog that only stopAnimLoading2, through BaseFragment,
     * dismisses.
     */
    void startAnimLoading2() { AppUtils.showCustomProgressDialog(activity, "", "Loading...", false); }

    void stopAnimLoading2() { super.stopAnimLoading(); }

    /**
     * Maps a zero-based month to a three-letter name: 0 gives "JAN" and 11 gives "DEC". Any value
     * outside 0 to 11 throws ArrayIndexOutOfBoundsException.
     */
    public static String theMonthX(int month){
        String[] monthNames = {"JAN","FEB", "MAR", "APR", "MAY", "JUN",
                "JUL", "AUG", "SEP", "OCT", "NOV","DEC"};

        return monthNames[month];
    }

    /**
     * Reformats each run of digits with the default locale's NumberFormat, leaving other text
     * alone. In an English locale "Seat 12000" becomes "Seat 12,000", and "1.5" is treated as two
     * runs, "1" and "5". Digits are parsed as double, so very long runs lose precision.
     */
    public String formatNumbers(String input){
        Pattern numPatt = Pattern.compile("\\d+");
        Matcher matcher = numPatt.matcher(input);
        NumberFormat format = NumberFormat.getInstance();
        StringBuffer output = new StringBuffer();
        while(matcher.find()) {
            matcher.appendReplacement(output, format.format(Double.parseDouble(matcher.group())));
        }
        // appendTail adds the text after the last number; without it, anything after the final
        // match would be lost.
        output = matcher.appendTail(output);
        return output.toString();
    }

    /**
     * There is no early return, so each call (every resume and wallet refresh) refetches and
     * replaces the wallet rows.
     */
    private void getWalletHistoryNow() {
        loadingWalletHistory = true;
        walletLoader.getWalletHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<WalletTransactionHistoryModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<WalletTransactionHistoryModel> walletTransactionHistoryModels) {
                        loadingWalletHistory = false;
                        // Clearing before adding keeps repeated fetches from duplicating rows, and
                        // the list object the adapter holds stays the same.
                        allWalletHistory.clear();
                        for (WalletTransactionHistoryModel items : walletTransactionHistoryModels) {
                            allWalletHistory.add(new AdapterItemModel<>(-1,"",items));
                        }
                        loadView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingWalletHistory = false;
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        activity.runOnUiThread(()->ToastUtils.showToast(e.getMessage(),activity,R.color.mobility_red_color));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Passes the token field and the user's number to the bills loader; results are wrapped the
     * same way as the wallet items.
     */
    private void getBillsHistoryNow(String userNumber) {
        isLoadingBillsHistory  = true;
        electricityLoader.getBillsTransactionHistory(token,userNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<TransactionHistoryModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<TransactionHistoryModel> posts) {
                        isLoadingBillsHistory = false;
                        stopAvAnimLoading();
                        // A null or empty result keeps the earlier rows and skips loadView; only
                        // the flag and the spinner are reset.
                        if (posts != null && !posts.isEmpty()) {
                            allBillsHistory.clear();
                            for (TransactionHistoryModel items : posts) {
                                allBillsHistory.add(new AdapterItemModel<>(-1,"",items));
                            }
                            loadView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoadingBillsHistory = false;
                        stopAvAnimLoading();
                        loadView();
                    }

                    @Override
                    public void onComplete() {
                        // Clears the flag without redrawing, so a stream that completes without
                        // onNext leaves the view as it was until the next loadView.
                        isLoadingBillsHistory  = false;
                    }
                });
    }

}
