/*
 * Shows the card payment screen for a booked trip and hands the form to LitePayStackLoaders.
 * onCreateView reads the trip model and passenger list from the arguments, sets up the toolbar
 * back navigation, and passes the inflated view and data to the loader. The loader's subscriptions
 * are cleared when the view is destroyed and again on detach. When the permission request with
 * code 1 is granted, the booking is saved to the calendar through CalendarLoaders.
 */
package com.cyrorio.corporate.fragment.liteFragments.selectPaymentOption;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import co.paystack.android.Transaction;
import co.paystack.android.model.Charge;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.lite.BookLiteGIGMActivity;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.lite.calendarLoaders.CalendarLoaders;
import com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.payStackLoaders.LitePayStackLoaders;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LitePayStackCardFragment extends BaseFragment implements View.OnClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback
{

    private static final String TAG= LitePayStackCardFragment.class.getSimpleName();
    private BookLiteGIGMActivity liteGIGMActivity;
    private Toolbar toolbar;
    private String currentBookingRefCode, currentBookingAmount;  /* To hold booking Reference Code and Amount from getting
                                                                     all details of Booking */
    /* PayStack Variables*/
    private Button mButtonPerformTransaction;
    private AppCompatButton mButtonCreateToken;
    private EditText mEditAmountInKobo, mEditCardNum, mEditCVC, mEditExpiryMonth, mEditExpiryYear, mEditEmail;
    private TextView mTextReference;
    private Charge charge;
    private Transaction transaction;
    private LitePayStackLoaders litePayStackLoaders;

    // card form views
    private AppCompatButton button_pay;
    private ImageView cVVImageHelp;
    private ImageView cardTypeImage;
    private EditText edit_expiry_month, edit_expiry_year, et_ExpiryDate, et_card_number, et_cvc, et_name_on_card;
    private LinearLayout llCVVImage;
    private RelativeLayout relativeLayout_full;
    private RobotoRegularTextView tvCardNumberShow;
    private RobotoTextView tvExpiryDate, tvExpiryDateShow, tvNameOnCardShow;

    // the model containing all details for any trip booked
    private LiteTripModel liteTripModel;

    // holds details of all passengers
    private List<PassengerInfoModel> allPassengers;

    // todo:   --------------------AV LOADING VIEW-----------------
    private AVLoadingIndicatorView avLoadingIndicatorView;

    // todo    --------------------POPUP WINDOW FOR THE cvv information---------------------------
    private PopupWindow cVVInfoPopup;

    private ArrayList<HashMap<String, String>> listOfPatternNew = new ArrayList<>();

    // todo: preference helper --------------
    private PreferenceHelper preferenceHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lite_pay_with_card, container, false);
        // The host must be a BookLiteGIGMActivity, or this cast throws ClassCastException.
        liteGIGMActivity = (BookLiteGIGMActivity) getActivity();
        toolbar = view.findViewById(R.id.lite_toolbar);
        toolbar.setTitle(getTitle());
        toolbar.setTitleTextColor(getResources().getColor(R.color.lite_text_color));
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        // Back navigation depends on the back stack. With 2 or more entries it pops one. With 1 or
        // 0 entries it starts DashboardActivity and finishes the booking activity.
        toolbar.setNavigationOnClickListener((v) -> {
            if (liteGIGMActivity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                System.out.println(TAG + " entry count is greater than zero");
                liteGIGMActivity.getSupportFragmentManager().popBackStack();
            } else if (liteGIGMActivity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
                startActivity(new Intent(liteGIGMActivity, DashboardActivity.class));
                liteGIGMActivity.finish();
            }else{
                startActivity(new Intent(liteGIGMActivity, DashboardActivity.class));
                liteGIGMActivity.finish();
            }
        });
        preferenceHelper = PreferenceHelper.getInstance(liteGIGMActivity);
        litePayStackLoaders = new LitePayStackLoaders(liteGIGMActivity);
        // todo catching the data that was passed to this fragment
        liteTripModel = (LiteTripModel) getArguments().getSerializable("liteTripModel");
        allPassengers = getArguments().getParcelableArrayList("allPassengers");
        // getParcelableArrayList returns an ArrayList, so this cast holds. The loader sets up the
        // form inside the given view and handles the payment from there.
        litePayStackLoaders.preparePayStackView(view, liteTripModel, (ArrayList<PassengerInfoModel>) allPassengers);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loader's subscriptions are cleared here and again in onDetach, so pending payment
        // work stops once the view is gone.
        litePayStackLoaders.clearDisposables();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        litePayStackLoaders.clearDisposables();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected String getTitle() {
        // Used as the toolbar title in onCreateView.
        return "Pay with Card";
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is acted on; other codes reach only the super call.
        if (requestCode == 1) {
            Log.e(TAG, "onRequestPermissionsResult: " + TAG);
            // use the request code make sure they match with the one you set
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "onRequestPermissionsResult, Fragment: "+TAG);
                // permissions granted.
                CalendarLoaders calendarLoaders = new CalendarLoaders();
                calendarLoaders.saveToCalendar(liteGIGMActivity, preferenceHelper);
            } else {
                Log.e(TAG, "deny this pls: "+TAG);
            }
        }
    }

}
