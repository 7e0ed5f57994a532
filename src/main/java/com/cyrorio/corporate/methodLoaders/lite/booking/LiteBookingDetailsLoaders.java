/*
 * Loads one booking from the lite booking service by its reference code and fills a details screen
 * with it. The host activity passes the inflated view and the code to prepareBookingDetailsView,
 * which binds the text views and the back button and then calls getBookingDetails. That order
 * matters because the loading overlay shown at the start of the request is looked up during
 * binding. The request runs on the IO scheduler and delivers its result on the main thread, and
 * its subscription is kept in a CompositeDisposable that the constructor's lifecycle observer
 * clears when the activity is destroyed. Helper methods turn the raw date strings and the numeric
 * status and gender codes into display text.
 */
package com.cyrorio.corporate.methodLoaders.lite.booking;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.methodLoaders.dateTimeLoaders.DateTimeLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.bookingDetailsModel.LiteBookingDetailsModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.liteEndpoints.LiteAPIInterface;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LiteBookingDetailsLoaders {
    private static final String TAG=LiteBookingDetailsLoaders.class.getSimpleName();


    private UtilityLoaders utilityLoaders;
    private PreferenceHelper preferenceHelper;
    private AppCompatActivity appCompatActivity;


    private String bookingReferenceCode;
    private View loadingView;
    private AVLoadingIndicatorView avloadingIndicatorView;
    private RobotoRegularTextView tvDateOfBooking;
    private RobotoRegularTextView tvBookingStatus;
    private RobotoRegularTextView tvRoute;
    private RobotoRegularTextView tvAmount;
    private RobotoRegularTextView tvDepartureDate;
    private RobotoRegularTextView tvName;
    private RobotoRegularTextView tvPhone;
    private RobotoRegularTextView tvSeatNumber;
    private RobotoRegularTextView tvSex;
    private RobotoRegularTextView tvRefCode;
    private RobotoRegularTextView tvNumberTicket;
    private RobotoRegularTextView tvTicketUsed,tvSeatStatus;
    private RobotoRegularTextView tvBookingType;
    private Toolbar toolbar;
    private AppCompatButton button_back;
    private RelativeLayout relativeLayout_full;
    /**
     * Holds the booking request's subscription so it can be disposed when the activity is
     * destroyed, which keeps a late response from writing into a dead view hierarchy.
     */
    private CompositeDisposable compositeDisposable=new CompositeDisposable();

    /**
     * The activity is kept to start the dashboard, to read preferences, to build the API client
     * and to watch its lifecycle. Registering the observer here ties cleanup to the activity
     * without the caller having to do anything.
     */
    public LiteBookingDetailsLoaders(AppCompatActivity appCompatActivity) {
        this.appCompatActivity=appCompatActivity;
        preferenceHelper=PreferenceHelper.getInstance(appCompatActivity);
        utilityLoaders=new UtilityLoaders(appCompatActivity);
        appCompatActivity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if(event==Lifecycle.Event.ON_DESTROY){
                    // clear() disposes every held subscription but leaves the container usable,
                    // unlike dispose().
                    compositeDisposable.clear();
                }
            }
        });
    }

    /**
     * The view must contain every lite_ id looked up below, because the loading helpers and the
     * result handler use these fields without null checks. The request starts only after binding,
     * since startAnimLoading needs loadingView and avloadingIndicatorView.
     */
    public void prepareBookingDetailsView(View view, final String bookingReferenceCode){
        avloadingIndicatorView=view.findViewById(R.id.lite_avloadingIndicatorView);
        loadingView =view.findViewById(R.id.lite_loading_view);
        tvDateOfBooking=view.findViewById(R.id.lite_tvDateOfBooking);
        tvBookingStatus=view.findViewById(R.id.lite_tvBookingStatus);
        tvRoute=view.findViewById(R.id.lite_tvRoute);
        tvAmount=view.findViewById(R.id.lite_tvAmount);
        tvDepartureDate=view.findViewById(R.id.lite_tvDepartureDate);
        tvName=view.findViewById(R.id.lite_tvName);
        tvPhone=view.findViewById(R.id.lite_tvPhone);
        tvSeatNumber=view.findViewById(R.id.lite_tvSeatNumber);
        tvSex=view.findViewById(R.id.lite_tvSex);
        tvRefCode=view.findViewById(R.id.lite_tvRefCode);
        tvNumberTicket=view.findViewById(R.id.lite_tvNumberTicket);
        tvTicketUsed=view.findViewById(R.id.lite_tvTicketUsed);
        relativeLayout_full=view.findViewById(R.id.lite_relativeLayout_full);
        button_back=view.findViewById(R.id.lite_button_back);
        // Back opens the dashboard and finishes this activity, so the user goes to the dashboard
        // instead of returning to whatever screen opened the details.
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appCompatActivity.startActivity(new Intent(appCompatActivity, DashboardActivity.class));
                appCompatActivity.finish();
            }
        });
        getBookingDetails(bookingReferenceCode);
    }

    private void getBookingDetails(final String bookingReferenceCode){
        // The base URL is passed together with the activity to ApiClient.determineClient, which
        // yields the Retrofit instance that creates LiteAPIInterface.
        final String liteBaseUrl= "http://203.0.113.10:8077/";
        // The overlay is shown before subscribing and is hidden again in onNext or onError.
        // onComplete does nothing with it.
        startAnimLoading();
        ApiClient.determineClient(liteBaseUrl,appCompatActivity)
                .create(LiteAPIInterface.class)
                .getBookingDetails(bookingReferenceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiteBookingDetailsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the disposable here, rather than after subscribe returns,
                        // registers it before any result can arrive.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiteBookingDetailsModel liteBookingDetailsModel) {
                        // The overlay is hidden before the checks below, so a null model or a
                        // mismatched code still ends the loading state, and the fields then keep
                        // whatever the layout shows.
                        stopAnimLoading();
                        if(liteBookingDetailsModel!=null){
                            // The fields are filled only when the returned reference matches the
                            // requested one, ignoring case. A response for a different booking is
                            // dropped silently.
                            if(liteBookingDetailsModel.getBookingReferenceCode().equalsIgnoreCase(bookingReferenceCode)){
                                tvDateOfBooking.setText(parseDate(liteBookingDetailsModel.getBookingDate()));
                                // The payment unit from preferences is put directly in front of
                                // the amount with no space; for example, unit "N" and amount 500
                                // give "N500".
                                tvAmount.setText(String.format("%s%s", preferenceHelper.getPaymentUnit(),liteBookingDetailsModel.getAmount()));
                                tvBookingStatus.setText(getBookingStatus(liteBookingDetailsModel.getBookingStatus()));
                                tvRefCode.setText(liteBookingDetailsModel.getBookingReferenceCode());
                                tvDepartureDate.setText(parseDate(liteBookingDetailsModel.getDepartureDate()));
                                tvRoute.setText(liteBookingDetailsModel.getRouteName());
                                tvPhone.setText(liteBookingDetailsModel.getPhoneNumber());
                                // String.format("%s") turns the value into its text form before it
                                // reaches setText.
                                tvSeatNumber.setText(String.format("%s",liteBookingDetailsModel.getSeatNumber()));
                                tvName.setText(liteBookingDetailsModel.getFullName());
                                // The gender code is narrowed to int for the switch in getGender;
                                // codes other than 0 or 1 show the empty gender_ string.
                                tvSex.setText(getGender((int)liteBookingDetailsModel.getGender()));
                                tvTicketUsed.setText("NO");
                                tvNumberTicket.setText(String.format("%s",liteBookingDetailsModel.getNoOfTicket()));
                                stopAnimLoading();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        stopAnimLoading();
                        // The throwable and a fallback message go to errorToastParsing; the stack
                        // trace is only printed here.
                        utilityLoaders.errorToastParsing(e,appCompatActivity,"Unable to view the booking details");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Expects text like yyyy-MM-ddTHH:mm:ss and returns day-month-year. The day is not
     * zero-padded, the month is whatever DateTimeLoaders.theMonth gives for the 1-based month
     * number, and the year has four digits.
     */
    private String parseDate(String myDate){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date=new Date();
        try{
            date =sdf.parse(myDate);
            Calendar calender=Calendar.getInstance();
            calender.setTime(date);
            // Calendar.MONTH counts from 0, so the +1 below gives DateTimeLoaders.theMonth a month
            // from 1 to 12.
            int monthNum=calender.get(Calendar.MONTH);
            int day=calender.get(Calendar.DAY_OF_MONTH);
            int year=calender.get(Calendar.YEAR);

            return  day+"-"+ DateTimeLoaders.theMonth(monthNum + 1)+"-"+year;

        }catch (Exception e){
            // When parsing throws, the exception is logged and sent to Crashlytics, and the method
            // falls through to return the input string unchanged.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return myDate;
    }


    private void startAnimLoading(){
        loadingView.setVisibility(View.VISIBLE);
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    private void stopAnimLoading(){
        loadingView.setVisibility(View.GONE);
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    /**
     * Maps status code 0 to Pending and 1 to Approved, and any other value to an empty string. The
     * long is narrowed to int before the switch.
     */
    private String getBookingStatus(long inputGender){
        switch ((int)inputGender){
            case 0:{
                return "Pending";
            }

            case 1:{
                return "Approved";
            }

            default: return "";
        }
    }

    /**
     * The fallback text getGender returns for codes other than 0 and 1.
     */
    private String gender_="";

    private String getGender(int inputGender){
        switch (inputGender){
            case 0:{
                return "Male";
            }

            case 1:{
                return "Female";
            }

            default: return gender_;
        }
    }
}
