/*
 * Shows the captain, vehicle and route of a finished trip and lets the user rate it with stars.
 * Each star change updates the rating text and decides whether a comment is required. The done
 * button then either forwards a prepared dto to TripRatingCommentFragment or posts it straight
 * away. postRatings is the network step shared by both screens. A static flag stops start from
 * opening this screen again once it has been shown in the process.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.tripRating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.databinding.FragmentTripRatingBinding;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.ticketMannLoaders.payBillsWithWalletLoader.SuccessListener;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.tripRatingModel.Trip;
import com.cyrorio.corporate.models.tripRatingModel.TripRatingDto;
import com.cyrorio.corporate.models.tripRatingModel.TripRatingModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TripRatingFragment extends BaseFragment {

    /**
     * Static, so it outlives each fragment instance. It is set once a screen with arguments has
     * been built, and nothing here clears it.
     */
    private static boolean isVisited = false;
    private static final String Trip_DATA_KEY = "Trip_DATA_KEY";
    private RatingBar ratingBar;
    private CircleImageView captainImg;
    private Trip tripDetails;
    private FragmentTripRatingBinding binding;
    private RobotoTextView ratingTv;
    private Disposable disposable;
    /**
     * Whole-star value from the user's last change. It stays 0 until the user touches the bar.
     */
    private int rating = 0;
    private String ratingInEnglish;
    /**
     * True only for ratings of exactly 1 or 2, which send submission through the comment screen.
     */
    private boolean isCompulsoryComment = false;
    private boolean isForcedRating;

    public TripRatingFragment() {
    }

    public static void start(FragmentActivity activity, Trip Trip) {
        // Any call after a rating screen has been shown is ignored.
        if (isVisited) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable(Trip_DATA_KEY, Trip);
        TripRatingFragment fragment = new TripRatingFragment();
        fragment.setArguments(bundle);
        UtilityLoaders.pushFragment(activity, fragment);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTripRatingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ratingTv = binding.ratingTv;
        captainImg = binding.captainImg;


        ratingBar = binding.ratingBar;

        // Only changes made by the user are handled, so programmatic updates leave the stored
        // rating and text as they were.
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            if (fromUser)
                handleRatingDisplay(rating);
        });

        binding.doneBtn.setOnClickListener(view1 -> rateTrip());

        // Without arguments nothing is populated and isVisited stays false.
        if (getArguments() != null) {
            tripDetails = getArguments().getParcelable(Trip_DATA_KEY);
            populateData();
            isVisited = true;
        }
    }

    private void populateData() {
        TripRatingModel tripRating = tripDetails.getTripRating();
        String vehicleNumber = tripDetails.getVehicleRegistrationNumber();

        binding.captainName.setText(String.format("Your Captain: %s", tripRating.getCaptainName()));
        // A null vehicle number is shown as blank instead of the text "null".
        binding.vehicleNumber.setText(String.format("Vehicle Number: %s", vehicleNumber == null ? "" : vehicleNumber));
        binding.routeName.setText(tripRating.getRouteName());

        String captainImgUrl = tripRating.getCaptainPix();
        // The photo loads only for a non-empty URL that is not the text "null". Otherwise the
        // layout's own image stays.
        if (hasValidContent(captainImgUrl))
            displayPhoto(captainImgUrl);
    }

    private void handleRatingDisplay(float ratingValue) {
        if (ratingValue == 1 || ratingValue == 2)
            isCompulsoryComment = true;
        else
            isCompulsoryComment = false;

        // The float is truncated, so 3.0 gives 3. A value of 0 shows the rate-your-trip prompt
        // instead of a label.
        rating = (int) ratingValue;
        ratingTv.setTextSize(18);
        ratingInEnglish = (rating == 0) ? getString(R.string.text_rate_your_trip) : TripRatingDto.getRatingInEnglish(rating);
        ratingTv.setText(ratingInEnglish);
    }

    private boolean hasValidContent(String s) {
        return s != null && !s.isEmpty() && !s.equalsIgnoreCase("null");
    }

    private void displayPhoto(String imagePath) {
        Glide.with(requireActivity()).load(imagePath).centerCrop().placeholder(R.mipmap.captain_demo).into(captainImg);
    }

    private void rateTrip() {
        if (!isValidate())
            return;
        String refCode = tripDetails.getRefCode();
        String id = tripDetails.getTripId();
        // The same rating text fills both of the last two constructor arguments.
        TripRatingDto ratingDto = new TripRatingDto(id, refCode, rating, ratingInEnglish, ratingInEnglish);
        // Ratings of 1 or 2 go to the comment screen, which posts the dto itself after collecting
        // a reason and a comment. Higher ratings are posted here, and a "200" pops this screen.
        if (isCompulsoryComment) {
            TripRatingCommentFragment.start(requireActivity(), ratingDto);
        } else {
            disposable = postRatings(this, ratingDto, model -> {
                if (model.getCode().equals("200")) {
                    requireActivity().onBackPressed();
                }
            });
        }
    }

    /**
     * Shared by both rating screens. It shows the loader, posts the rating and hands each response
     * to the listener. Errors appear as a toast with the throwable's message, and the loader stops
     * when the request completes or fails. The caller owns the returned Disposable and must dispose it.
     */
    public static Disposable postRatings(BaseFragment fragment, TripRatingDto ratingDto, SuccessListener<BaseResponseModel<TripRatingModel>> successListener) {
        fragment.startAnimLoadingEmpty();
        FragmentActivity activity = fragment.requireActivity();
        // A new ApiInterface is built on every call against the fixed base URL.
        ApiInterface apiInterface = ApiClient.determineClient("https://api.rides.example/", activity).create(ApiInterface.class);
        // subscribeOn runs the request on the io scheduler, while observeOn delivers the response,
        // the error toast and the loader stop on the main thread. The empty error handler in
        // subscribe means a failure is handled only by the toast and does not reach RxJava's
        // global error handler.
        return apiInterface.rateTrip(ratingDto)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(successListener::success)
                .doOnError(throwable -> ToastUtils.showToast(throwable.getMessage(), activity, false))
                .doOnTerminate(fragment::stopAnimLoading).subscribe(model -> { }, throwable -> { });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // When forced rating is on, the home/up action is consumed with a toast so the screen
        // stays open. Otherwise the action falls through to the default handling.
        if (item.getItemId() == android.R.id.home && isForcedRating) {
            showToast("Please rate your trip");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showToast(String string) {
        ToastUtils.showToast(string, requireActivity(), false);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.activity_trip_rating);
    }

    protected boolean isValidate() {
        // Reads the bar itself rather than the rating field, so a zero-star bar blocks submission.
        if (ratingBar.getRating() == 0) {
            showToast("Please rate your Captain");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes only a direct post made from this screen; a post started by the comment screen
        // belongs to that screen.
        if (disposable != null) disposable.dispose();
    }
}
