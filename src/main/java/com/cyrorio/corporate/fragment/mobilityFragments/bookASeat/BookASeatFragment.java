/*
 * Collects the inputs for a bus seat search and then opens the list of available buses. Each
 * picker (departure terminal, destination route, departure date, return date) opens as a bottom
 * sheet with this fragment as its target and a request code, and its result comes back through
 * onActivityResult. Choices build up in one MobilityTripModel, and most of them are also written
 * to PreferenceHelper as strings. The order is enforced in the UI: the destination row stays
 * disabled until a departure terminal result arrives, and search stays disabled until a
 * destination result arrives. The search validates the model and hands it as a Parcelable to
 * AvailableBusesFragment.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.bookASeat;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.customCalendarFragment.CustomCalendarFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.availableBuses.AvailableBusesFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.selectTerminalRoutesFragment.MobilityTerminalRoutesFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.selectTerminalRoutesFragment.bottomSheetRoutesFragment.MobilityRoutesFragment;
import com.cyrorio.corporate.methodLoaders.animations.slidersAnimation.SlideInLeftAnimation;
import com.cyrorio.corporate.methodLoaders.animations.slidersAnimation.SlideInRightAnimation;
import com.cyrorio.corporate.methodLoaders.dateTimeLoaders.DateTimeLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.DialogUniversalInfoUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;

public class BookASeatFragment extends BaseFragment implements View.OnClickListener, DialogUniversalInfoUtils.OnTravellerSetListener {


    /**
     * Used as the log tag, and also returned by getTitle as the fragment title.
     */
    private static final String TAG = BookASeatFragment.class.getSimpleName();
    /*------- TextViews**/
    private AppCompatTextView travellersTextView;
    private AppCompatTextView travellersNumberTextView;
    private RobotoTextView dateOfTravelTextView;
    private RobotoTextView monthOfTravelTextView;

    private RobotoTextView returnDateOfTravelTextView;
    private RobotoTextView returnMonthOfTravelText;


    private AppCompatTextView fromTxt;
    private AppCompatTextView toTextView;

    /*************Data***********/
    private String travel_date;
    /**
     * travel_date holds the display form "day month" (for example "5 March"), while
     * travel_date_api holds the picker's fullDate string unchanged. The return-date pair below
     * follows the same pattern.
     */
    private String travel_date_api;
    private String travel_return_date;
    private String travel_return_date_api;
    /**
     * Reset to "" on create and whenever the departure row is tapped. It is read again from
     * preferences when the destination row is tapped.
     */
    private String departureTerminalID;
    private String departureTerminalName;
    private String terminalStartDate;
    private PreferenceHelper preferenceHelper;
    /**
     * These counts seed the traveller dialog each time it opens, and onTravellerSet overwrites
     * them. The defaults (1 passenger, 1 adult, 0 children) match the defaults written into the
     * trip model in onCreateView.
     */
    private int adult_child_count = 1;
    private int adult_count = 1;
    private int child_count;
    private boolean isNewTerminal = false;


    /*-------Views**/
    private LinearLayout llFrom;
    private LinearLayout llTo;
    private LinearLayout llDate;
    private LinearLayout returnTripLL;
    private LinearLayout oneWayLL;
    private LinearLayout llReturnDate;
    private LinearLayout llTravellers;
    private AppCompatButton buttonSearch;
    private View view;
    private AppCompatActivity appCompatActivity;

    /**------fragment codes**/
    public static final int MOBILITY_ROUTES_FRAGMENT = 10;
    /**
     * Request codes paired with each bottom sheet in onClick and matched again in
     * onActivityResult, so every value must stay distinct.
     */
    public static final int MOBILITY_TERMINAL_FRAGMENT = 20;
    public static final int MOBILITY_ONE_WAY_DATE_FRAGMENT = 30;
    public static final int MOBILITY_RETURN_TRIP_DATE_FRAGMENT = 40;


    /*-------Animations**/
    private SlideInRightAnimation slideInRightAnimation;
    private SlideInLeftAnimation slideInLeftAnimation;


    /*--------MobilityTripModel**/
    private MobilityTripModel mobilityTripModel;


    private UtilityLoaders utilityLoaders;
    private DateTimeLoaders dateTimeLoaders;
    private Toolbar toolbar;
    private TextView one_way, round_trip;
    /**
     * 0 is one way and 1 is round trip. It starts at 0 to match trip type 0, so a first tap on the
     * one-way tab is ignored by handleSelection.
     */
    private int currentTab = 0;

    /**
     * Inflates and wires the layout only once. On later calls the cached view is returned as is,
     * so the chosen terminals, dates and labels remain on screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        if (view != null) {
            return view;
        }
        appCompatActivity = (AppCompatActivity) getActivity();
        utilityLoaders = new UtilityLoaders(appCompatActivity);
        dateTimeLoaders = new DateTimeLoaders(appCompatActivity);
        preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        view = inflater.inflate(R.layout.mobility_book_a_seat, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Book a seat");
        toolbar.setTitleTextColor(appCompatActivity.getResources().getColor(R.color.mobility_text_color));
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        // Back pops the fragment when more than one back stack entry exists. With one entry or
        // none it opens DashboardActivity and finishes the host activity.
        toolbar.setNavigationOnClickListener(view1 -> {
            if (appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                System.out.println(TAG + " entry count is greater than zero");
                appCompatActivity.getSupportFragmentManager().popBackStack();
            } else if (appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
                startActivity(new Intent(appCompatActivity, DashboardActivity.class));
                appCompatActivity.finish();
            } else {
                startActivity(new Intent(appCompatActivity, DashboardActivity.class));
                appCompatActivity.finish();

            }
        });

        /*--------TextViews***/
        travellersNumberTextView = view.findViewById(R.id.book_a_seat_tvTravelNumber);
        travellersTextView = view.findViewById(R.id.book_a_seat_tvTravelText);
        fromTxt = view.findViewById(R.id.book_a_seat_tvFrom);
        toTextView = view.findViewById(R.id.book_a_seat_tvTo);
        dateOfTravelTextView = view.findViewById(R.id.book_a_seat_tvDateNumber);
        monthOfTravelTextView = view.findViewById(R.id.book_a_seat_tvDateMonthDay);

        returnDateOfTravelTextView = view.findViewById(R.id.book_a_seat_tvReturnDateNumber);
        returnMonthOfTravelText = view.findViewById(R.id.book_a_seat_tvReturnDateMonthDay);

        /*---------Views***/
        llFrom = view.findViewById(R.id.book_a_seat_llFrom);
        llFrom.setOnClickListener(this);

        llTo = view.findViewById(R.id.book_a_seat_llTo);
        // Disabled until a MOBILITY_TERMINAL_FRAGMENT result arrives, which re-enables it.
        llTo.setEnabled(false);
        llTo.setOnClickListener(this);

        llDate = view.findViewById(R.id.book_a_seat_llDate);
        llDate.setOnClickListener(this);

        llReturnDate = view.findViewById(R.id.book_a_seat_llReturnDate);
        // Hidden until the round-trip tab is chosen; returnTrip and oneWayTrip toggle it.
        llReturnDate.setVisibility(View.GONE);
        llReturnDate.setOnClickListener(this);

        llTravellers = view.findViewById(R.id.book_a_seat_llTravellers);
        llTravellers.setOnClickListener(this);

        buttonSearch = view.findViewById(R.id.book_a_seat_search_buses);
        buttonSearch.setOnClickListener(this);

        /*-----------Animations***/
        slideInRightAnimation = new SlideInRightAnimation();
        slideInLeftAnimation = new SlideInLeftAnimation();

        /*---------MobilityTripModel setup**/
        mobilityTripModel = new MobilityTripModel();
        // The model starts as a one-way trip with one adult, no children and one passenger, using
        // the currency and country from preferences. The three preference writes below store the
        // same defaults as strings.
        mobilityTripModel.setTripType(0);
        mobilityTripModel.setTotalAdults(1);
        mobilityTripModel.setTotalChildren(0);
        mobilityTripModel.setTotalPassengers(1);
        mobilityTripModel.setCurrency(preferenceHelper.getPaymentUnit());
        mobilityTripModel.setCountry(preferenceHelper.getSelectedCountryCode());

        preferenceHelper.putTripType("0");
        preferenceHelper.putAdult_Count("1");
        preferenceHelper.putChild_Count("0");

        /*------set defaults****/
        dateTimeLoaders
                .activity(appCompatActivity)
                .tvDateNumber(dateOfTravelTextView)
                .tvDateNumberReturnTrip(returnDateOfTravelTextView)
                .tvDateMonthDayReturnTrip(returnMonthOfTravelText)
                .mobilityTripModel(mobilityTripModel)
                .tvDateMonthDay(monthOfTravelTextView)
                .prepareDefaultDates();

        departureTerminalID = "";
        travellersNumberTextView.setText("1");
        travellersTextView.setText("TRAVELLER");

        // search stays disabled until a destination is chosen
        buttonSearch.setEnabled(false);

        initTabSelectionView();

        return view;
    }

    /**
     * Binds the two tab labels and routes taps to handleSelection with index 0 (one way) or 1
     * (round trip).
     */
    private void initTabSelectionView() {
        one_way = view.findViewById(R.id.oneWayTab);
        round_trip = view.findViewById(R.id.roundTripTap);

//        trigger onClick
        one_way.setOnClickListener(view -> handleSelection(0));
        round_trip.setOnClickListener(view -> handleSelection(1));
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void handleSelection(int currentTab) {
        if (this.currentTab == currentTab) {
            return; // ignore subsequent clicks on current tab
        }
        this.currentTab = currentTab;


        Transition transition = new AutoTransition();
        transition.setInterpolator(new DecelerateInterpolator());

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) view.findViewById(R.id.tabView));

//        remove previous style
        one_way.setTextAppearance(requireContext(), R.style.HistoryTabTextStyle);
        round_trip.setTextAppearance(requireContext(), R.style.HistoryTabTextStyle);

        // These layout params are written by applyToLayoutParams at the end, so the indicator's
        // new constraints reach its own params too.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.findViewById(R.id.indicator).getLayoutParams();

        switch (currentTab) {
            case 0:
//                one way trip
                constraintSet.clear(R.id.indicator, ConstraintSet.START);
                constraintSet.clear(R.id.indicator, ConstraintSet.END);
                constraintSet.connect(R.id.indicator, ConstraintSet.END, R.id.oneWayTab, ConstraintSet.END);
                constraintSet.connect(R.id.indicator, ConstraintSet.START, R.id.oneWayTab, ConstraintSet.START);
                one_way.setTextAppearance(requireContext(), R.style.HistoryTabTextStyle_Selected);
//                            hide return trip date selection
                oneWayTrip();
                break;
            case 1:
//                round trip
                constraintSet.clear(R.id.indicator, ConstraintSet.START);
                constraintSet.clear(R.id.indicator, ConstraintSet.END);
                constraintSet.connect(R.id.indicator, ConstraintSet.END, R.id.roundTripTap, ConstraintSet.END);
                constraintSet.connect(R.id.indicator, ConstraintSet.START, R.id.roundTripTap, ConstraintSet.START);

                round_trip.setTextAppearance(requireContext(), R.style.HistoryTabTextStyle_Selected);

//                            show return date selection
                returnTrip();

                break;
        }
        // The transition must begin before the constraints are applied so that the indicator's
        // move is animated rather than a jump.
        TransitionManager.beginDelayedTransition((ViewGroup) view.findViewById(R.id.parent), transition);
        constraintSet.applyTo((ConstraintLayout) view.findViewById(R.id.tabView));
        constraintSet.applyToLayoutParams(R.id.indicator, params);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        preferenceHelper.setValue("returnDateLong", (long) -1);
        preferenceHelper.setValue("departureDateLong", (long) -1);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    protected String getTitle() {
        return TAG;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.book_a_seat_llDate:
                Bundle dateBundle = new Bundle();
                // The same calendar sheet serves both dates; the "isReturnTrip" flag and the
                // request code tell the two apart.
                dateBundle.putBoolean("isReturnTrip", false);
                utilityLoaders.showTargetBottomSheetFragment(new CustomCalendarFragment(), this,
                        CustomCalendarFragment.class.getSimpleName(), dateBundle, MOBILITY_ONE_WAY_DATE_FRAGMENT);
                break;
            case R.id.book_a_seat_llFrom:
                Bundle terminalsBundle = new Bundle();
                terminalsBundle.putBoolean("isTerminalsLoaded", true);
                terminalsBundle.putBoolean("isRoutesPage", false);
                // Choosing a departure again clears the stored ID and disables the destination row
                // until the terminal picker returns a result.
                departureTerminalID = "";
                llTo.setEnabled(false);
                utilityLoaders.showTargetBottomSheetFragment(new MobilityTerminalRoutesFragment(), this,
                        MobilityTerminalRoutesFragment.class.getSimpleName(), terminalsBundle,
                        MOBILITY_TERMINAL_FRAGMENT);
                break;
            case R.id.book_a_seat_llReturnDate:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isReturnTrip", true);
                utilityLoaders.showTargetBottomSheetFragment(new CustomCalendarFragment(), this,
                        CustomCalendarFragment.class.getSimpleName(), bundle, MOBILITY_RETURN_TRIP_DATE_FRAGMENT);
                break;
            case R.id.book_a_seat_llTo:
                // The ID comes from preferences, not from the trip model. If it is empty, only a
                // toast is shown and the routes sheet is not opened.
                departureTerminalID = preferenceHelper.getPick_up_terminal_id();
                if (departureTerminalID.isEmpty()) {
                    ToastUtils.showToast("Choose a departure terminal", appCompatActivity, R.color.material_red_700);
                } else {
                    Bundle latestBundle = new Bundle();
                    latestBundle.putString("terminalID", departureTerminalID);
                    latestBundle.putBoolean("isRoutesPage", true);
                    utilityLoaders.showTargetBottomSheetFragment(new MobilityRoutesFragment(), this,
                            MobilityRoutesFragment.class.getSimpleName(), latestBundle, MOBILITY_ROUTES_FRAGMENT);
                }
                break;

            case R.id.book_a_seat_llTravellers:
                // The dialog is seeded with the current counts, and the chosen numbers come back
                // through onTravellerSet.
                new DialogUniversalInfoUtils(getActivity(), this, adult_child_count, adult_count, child_count).showDialog();
                break;

            case R.id.book_a_seat_search_buses:
                // When any child is booked, the identification notice is shown first, and its
                // button goes on to prepareToSearchBuses; otherwise the search starts directly.
                if (mobilityTripModel.getTotalChildren() > 0) {
                    showChildIdentificationDialog();
                } else {
                    prepareToSearchBuses();
                }
                break;
        }
    }


    /**
     * Passes when departure terminal, destination terminal and departure date are all non-empty,
     * or else when the return date is non-empty and the passenger total is not zero. For example,
     * an empty departure date with a set return date and 2 passengers still passes through the
     * second branch.
     */
    private boolean validateBeforeSearch() {
        return ((!mobilityTripModel.getDepartureTerminalID().isEmpty() &&
                !mobilityTripModel.getDestinationTerminalID().isEmpty() &&
                !mobilityTripModel.getDepartureDate().isEmpty()) ||
                ((!mobilityTripModel.getReturnDate().isEmpty() && mobilityTripModel.getTotalPassengers() != 0)));
    }


    /**
     * For a round trip it first asks the date loader to check the return date. A non-null string
     * is treated as the error message, shown as a toast, and the search stops. After that, a
     * passing validateBeforeSearch replaces content_frame with AvailableBusesFragment and passes
     * the model under "mobilityTripModel". A failing check only logs.
     */
    private void prepareToSearchBuses() {

        // A round trip's return date must come after its departure date.
        String returnDateError = mobilityTripModel.getTripType() == 1 ? dateTimeLoaders.validateReturnTripDate() : null;
        if (returnDateError != null) {
            ToastUtils.showToast(returnDateError, appCompatActivity, R.color.material_red_700);
            return;
        }

        if (validateBeforeSearch()) {

            Log.e(TAG, "Was validated");
            utilityLoaders = new UtilityLoaders(appCompatActivity);
            Bundle availableBusesArgumentBundle = new Bundle();
            availableBusesArgumentBundle.putParcelable("mobilityTripModel", mobilityTripModel);
            utilityLoaders.toFragment(appCompatActivity, new AvailableBusesFragment(),
                    AvailableBusesFragment.class, availableBusesArgumentBundle, R.id.content_frame);

        } else {
            Log.e(TAG, "Was not validated");
        }
    }

    /**
     * The trip type changes in the model and in preferences straight away. The return-date row is
     * shown 500 ms later inside its own transition on the parent.
     */
    private void returnTrip() {
        mobilityTripModel.setTripType(1);
        preferenceHelper.putTripType("1");
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            TransitionManager.beginDelayedTransition((ViewGroup) view.findViewById(R.id.parent));
            llReturnDate.setVisibility(View.VISIBLE);
        }, 500);
    }

    /**
     * Mirrors returnTrip, hiding the return-date row after 500 ms. The model's return date and the
     * return-date views are left as they were.
     */
    private void oneWayTrip() {
        mobilityTripModel.setTripType(0);
        preferenceHelper.putTripType("0");
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            TransitionManager.beginDelayedTransition((ViewGroup) view.findViewById(R.id.parent));
            llReturnDate.setVisibility(View.GONE);
        }, 500);
    }


    /**
     * Receives the selected terminals and dates from the bottom sheet pickers.
     * **/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            case MOBILITY_ROUTES_FRAGMENT:
                if (resultCode != RESULT_OK) {
                    return;
                } else {

                    String terminalName = data.getStringExtra("terminalName");
                    String terminalID = String.valueOf(data.getIntExtra("terminalID", 0));
                    toTextView.setText(terminalName);

                    mobilityTripModel.setDestinationTerminalID(terminalID);
                    mobilityTripModel.setDestinationTerminalName(terminalName);

                    // A destination is now set, so search becomes available.
                    buttonSearch.setEnabled(true);

                }
                break;

            case MOBILITY_TERMINAL_FRAGMENT:
                if (resultCode != RESULT_OK) {
                    return;
                } else {

                    String terminalName = data.getStringExtra("terminalName");
                    String terminalID = String.valueOf(data.getIntExtra("terminalID", 0));
                    fromTxt.setText(terminalName);

                    // a new departure clears the chosen destination
                    toTextView.setText("");
                    llTo.setEnabled(true);

                    buttonSearch.setEnabled(false);

                    mobilityTripModel.setDepartureTerminalID(terminalID);
                    mobilityTripModel.setDepartureTerminalName(terminalName);

                }
                break;
            case MOBILITY_ONE_WAY_DATE_FRAGMENT:
                if (resultCode != RESULT_OK) {
                    return;
                } else {

                    // Missing int extras default to -1. The date is shown as a day number plus
                    // "month year". The last-booking month is stored one lower than intMonth, so
                    // intMonth 3 is stored as 2.
                    int pickedDay = data.getIntExtra("day", -1);
                    String pickedMonth = data.getStringExtra("month");
                    int pickedIntMonth = data.getIntExtra("intMonth", -1);
                    int pickedYear = data.getIntExtra("year", -1);
                    String fullDate = data.getStringExtra("fullDate");

                    travel_date = pickedDay + " " + pickedMonth;
                    travel_date_api = fullDate;

                    dateOfTravelTextView.setText(pickedDay + "");

                    monthOfTravelTextView.setText(pickedMonth + " " + pickedYear);

                    preferenceHelper.putLastBookingDateYear(pickedYear);
                    preferenceHelper.putLastBookingDateMonth(pickedIntMonth - 1);
                    preferenceHelper.putLastBookingDateDay(pickedDay);
                    preferenceHelper.putTravel_Date(travel_date);
                    preferenceHelper.putTravel_Date_API(travel_date_api);

                    Log.e(TAG, "fullDate one way: " + fullDate);
                    // The picker's fullDate becomes the model's departure date, which
                    // validateBeforeSearch checks.
                    mobilityTripModel.setDepartureDate(fullDate);

                }
                break;
            case MOBILITY_RETURN_TRIP_DATE_FRAGMENT:
                if (resultCode != RESULT_OK) {
                    return;
                } else {
                    // Like the one-way case, but it writes only the return date strings to
                    // preferences, not the last-booking day, month and year.
                    int pickedDay = data.getIntExtra("day", -1);
                    String pickedMonth = data.getStringExtra("month");
                    int pickedIntMonth = data.getIntExtra("intMonth", -1);
                    int pickedYear = data.getIntExtra("year", -1);
                    String fullDate = data.getStringExtra("fullDate");
                    travel_return_date = pickedDay + " " + pickedMonth;
                    travel_return_date_api = fullDate;
                    returnDateOfTravelTextView.setText(String.valueOf(pickedDay));
                    returnMonthOfTravelText.setText(pickedMonth + " " + pickedYear);
                    preferenceHelper.putTravel_Return_Date_API(travel_return_date_api);
                    Log.e(TAG, "travel_return_date_api RETURN: " + travel_return_date_api + " && " + travel_return_date + " && " + preferenceHelper.getTravel_Return_Date_API());
                    preferenceHelper.putTravel_Return_Date(travel_return_date);
                    mobilityTripModel.setReturnDate(fullDate);
                }
                break;
            default:
                break;

        }

    }

    @Override
    public void onTravellerSet(DialogUniversalInfoUtils dialogUniversalInfoUtils, int passengers, int adults, int children) {
        this.adult_child_count = passengers;
        this.adult_count = adults;
        this.child_count = children;

        travellersNumberTextView.setText("" + passengers);
        mobilityTripModel.setTotalPassengers(passengers);
        mobilityTripModel.setTotalAdults(adults);
        mobilityTripModel.setTotalChildren(children);
        mobilityTripModel.setTotalBeneficiaries(passengers - 1);
        preferenceHelper.putAdult_Count(String.valueOf(adults));
        preferenceHelper.putChild_Count(String.valueOf(children));
        preferenceHelper.putAdult_Child_Count(String.valueOf(passengers));

        if (children <= 0) {
            //children are equal to zero
            //either adults or nothing
            if (adults <= 1) {
                travellersTextView.setText("ADULT");
            } else {
                travellersTextView.setText("ADULTS");
            }
        } else {
            if (adults <= 0) {
                //just children
                if (children <= 1){
                    travellersTextView.setText("CHILD");
                }else{
                    travellersTextView.setText("CHILDREN");
                }
            } else {
                //mix of both adults and children
                travellersTextView.setText("TRAVELLERS");
            }
        }
    }

    /**
     * Shows the child identification notice with a single "Continue" label. Its callback closes
     * any open dialog and then runs prepareToSearchBuses, so the search goes ahead after the
     * notice is acknowledged.
     */
    private void showChildIdentificationDialog() {
        MobilityDialog.Companion.showModal2(appCompatActivity, R.layout.three_button_dialog_layout_2,
                "Child Identification",
                "Dear Customer, \n\nPlease be advised that you are required to come along for your child(ren) in order to enjoy child discounts on our platform.\n\nThank you!",
                "Continue",
                "",
                "",
                false,
                (dialog, which) -> {
                    MobilityDialog.Companion.clearIfOpen();
                    prepareToSearchBuses();
                }
        );
    }
}
