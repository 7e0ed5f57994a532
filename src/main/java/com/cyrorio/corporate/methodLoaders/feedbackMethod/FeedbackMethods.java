/*
 * Collects customer feedback and posts it to the backend, and offers a three-button prompt that
 * leads to registration or sign-in. giveFeedback reads the stored login name, phone, email and
 * last trip date from PreferenceHelper. It sends them as JSON with the chosen category, subject
 * and body. On an accepted response it shows a blocking dialog whose button opens
 * DashboardActivity and finishes the host activity. feedbackDialogPage must run before any button
 * click, because onClick dismisses the dialog it stored. Once clearDisposables has disposed the
 * shared CompositeDisposable, any later giveFeedback subscription is disposed as soon as it is
 * added, so that call belongs at the end.
 */
package com.cyrorio.corporate.methodLoaders.feedbackMethod;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.mobilityFragments.login.LoginFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.register.RegisterFragment;
import com.cyrorio.corporate.methodLoaders.animations.bounceAnimation.BounceView;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.feedbackModel.FeedbackResponseModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Serves as the click listener for all three prompt buttons, so one onClick tells them apart by
 * view id.
 */
public class FeedbackMethods implements View.OnClickListener {

    private static final String TAG = "FeedbackMethods";
    private AppCompatActivity appCompatActivity;
    private PreferenceHelper preferenceHelper;
    /**
     * Set by feedbackDialogPage and dismissed by every onClick branch; it stays null until that
     * method has run.
     */
    private AlertDialog materialDialog;
    private UtilityLoaders utilityLoaders;
    /**
     * Holds the feedback request subscription so clearDisposables can cancel it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public FeedbackMethods(AppCompatActivity activity){
        appCompatActivity = activity;
        preferenceHelper = PreferenceHelper.getInstance(activity);
    }


    /**
     * Inflates the three-button layout, relabels the buttons Sign Up, Sign In and Dismiss, and
     * routes their clicks to this object's onClick.
     */
    public void feedbackDialogPage(){
        View dialogLayout = appCompatActivity.getLayoutInflater().inflate(R.layout.three_button_dialog_layout,null);
        AppCompatButton yesButton = dialogLayout.findViewById(R.id.three_button_dialog_first_button);
        yesButton.setOnClickListener(this);
        yesButton.setText("Sign Up");
        AppCompatButton noButton = dialogLayout.findViewById(R.id.three_button_dialog_second_button);
        noButton.setOnClickListener(this);
        noButton.setText("Sign In");
        AppCompatButton noThanks = dialogLayout.findViewById(R.id.three_button_dialog_third_button);
        noThanks.setOnClickListener(this);
        noThanks.setText("Dismiss");

        // The ContextThemeWrapper gives the dialog the Theme_BlurBackground style without changing
        // the activity's own theme.
        materialDialog = new AlertDialog.Builder(new ContextThemeWrapper(appCompatActivity,R.style.Theme_BlurBackground))
                .setView(dialogLayout)
                .create();

        BounceView.addAnimTo(materialDialog);
        materialDialog.show();
    }

    /**
     * True only when a non-empty login mobile is stored: null fails the first check, and an empty
     * string fails the equalsIgnoreCase("") check.
     */
    public boolean isPartnerLoggedIn(){
      return preferenceHelper.getLoginMobile() != null && !preferenceHelper.getLoginMobile().equalsIgnoreCase("");
    }

    /**
     * clear() cancels current subscriptions, then dispose() closes the container so later
     * additions are disposed at once; call it only when no more feedback will be sent from this
     * instance.
     */
    public void clearDisposables(){
        compositeDisposable.clear();
        compositeDisposable.dispose();
    }

    /**
     * Declares Exception because JSONObject.put throws the checked JSONException; the loader is
     * made visible before the body is built and is hidden only by the Observer callbacks below.
     */
    public void giveFeedback(String feedBackType,String subject, String body , AVLoadingIndicatorView avLoadingIndicatorView) throws Exception {
        avLoadingIndicatorView.setVisibility(View.VISIBLE);
        avLoadingIndicatorView.show();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerName",preferenceHelper.getLoginName());
        jsonObject.put("CustomerPhoneNumber",preferenceHelper.getLoginMobile());
        jsonObject.put("LastTrip",preferenceHelper.getTripRateTravelDate());
        jsonObject.put("CustomerEmail",preferenceHelper.getLoginEmail());
        // Category is sent as the numeric code from determineCategory, -1 for an unrecognised
        // type.
        jsonObject.put("Category",determineCategory(feedBackType));
        jsonObject.put("Subject",subject);
        jsonObject.put("Body",body);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        ApiInterface apiInterface = ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(),appCompatActivity).create(ApiInterface.class);
        // Only responses for the logged-in customer are passed on
        apiInterface.postFeedback(requestBody).takeWhile(feedbackResponseModel ->
                feedbackResponseModel.getObject().getCustomerName().equalsIgnoreCase(preferenceHelper.getLoginName()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<FeedbackResponseModel>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Registering the subscription lets clearDisposables cancel a request still in
                    // flight.
                    compositeDisposable.add(d);
                }

                @Override
                public void onNext(FeedbackResponseModel feedbackResponseModel) {
                    // Runs on the main thread because of observeOn, which the dialog and view
                    // updates need.
                    showFeedbackSuccessDialog();
                    avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                    avLoadingIndicatorView.hide();
                }

                // Also receives a NullPointerException thrown inside the takeWhile check when the
                // response object or its customer name is null; the loader is hidden here too.
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                    avLoadingIndicatorView.hide();
                }

                // Also reached when the takeWhile check fails: a response for another customer
                // name ends with no success dialog, but the loader is still hidden.
                @Override
                public void onComplete() {
                    avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                    avLoadingIndicatorView.hide();
                }
            });
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out; the button opens
     * DashboardActivity with a slide transition, finishes the host activity and then dismisses the
     * dialog.
     */
    private void showFeedbackSuccessDialog() {
        Dialog myDialog = new Dialog(appCompatActivity);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.dialog_child_discount_info);
        myDialog.setCancelable(false);
        myDialog.setCanceledOnTouchOutside(false);
        RobotoTextView informationtv = (RobotoTextView) myDialog.findViewById(R.id.tv_info);
        informationtv.setText("Feedback is successfully sent. Thank you for choosing Swiftline Travel");
        AppCompatButton okay = myDialog.findViewById(R.id.btnContinue);

        okay.setOnClickListener(view -> {
            Intent intent = new Intent(appCompatActivity, DashboardActivity.class);
            appCompatActivity.startActivity(intent);
            appCompatActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            appCompatActivity.finish();
            myDialog.dismiss();
        });
        // Skips showing when the activity is already finishing, since a dialog needs a live
        // activity window.
        if(!appCompatActivity.isFinishing()) {
            myDialog.show();
        }
    }

    /**
     * Maps exact, case-sensitive labels to codes 0 to 3; anything else, such as "enquiry", gives
     * -1, and a null label throws NullPointerException from the string switch.
     */
    private int determineCategory(String feedbackType) {

        switch(feedbackType){

            case "Enquiry": return 0;
            case "Emergency": return 1;
            case "Any other Feedback": return 2;
            case "Query" : return 3;

            default: return -1;
        }
    }

    /**
     * Creates a new UtilityLoaders each time and places a fresh RegisterFragment in content_frame
     * with no arguments.
     */
    private void toRegisterActivity(){
        utilityLoaders = new UtilityLoaders(appCompatActivity);
        RegisterFragment registerFragment = new RegisterFragment();
        utilityLoaders.toFragment(appCompatActivity,registerFragment,RegisterFragment.class,null,R.id.content_frame);
    }

    private void toSignInActivity(){
        utilityLoaders = new UtilityLoaders(appCompatActivity);
        LoginFragment startLoginFragment = new LoginFragment();
        utilityLoaders.toFragment(appCompatActivity,startLoginFragment,LoginFragment.class,null,R.id.content_frame);
    }

    @Override
    public void onClick(View view) {
        // Each branch dismisses the stored prompt first, and only the first two then navigate.
        switch(view.getId()){
            case R.id.three_button_dialog_first_button:
                materialDialog.dismiss();
                toRegisterActivity();
                break;
            case R.id.three_button_dialog_second_button:
                materialDialog.dismiss();
                toSignInActivity();
                break;
            case R.id.three_button_dialog_third_button:
                materialDialog.dismiss();
                break;
        }
    }

}
