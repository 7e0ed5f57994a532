/*
 * Collects a reason and a free-text comment for a rating handed over in the arguments, then
 * submits it. The dto arrives as a parcelable through start, is completed in rateTrip and sent
 * through TripRatingFragment.postRatings, which drives the loader and the error toasts. A "200"
 * response moves the user on to the dashboard, and the pending request is cancelled when the view
 * is destroyed.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.tripRating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.databinding.FragmentTripRatingCommentBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.dashboardFragment.DashBoard;
import com.cyrorio.corporate.fragment.mobilityFragments.tripRating.adapter.ReasonAdapter;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.tripRatingModel.TripRatingDto;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.disposables.Disposable;

public class TripRatingCommentFragment extends BaseFragment {

    private static final String RATINGS_KEY = "RATINGS_KEY";
    private TripRatingDto ratingDto;
    private RecyclerView commentRecycler;
    private TextInputEditText commentBox;
    private ReasonAdapter adapter;
    private FragmentTripRatingCommentBinding binding;
    private Disposable disposable;

    /**
     * The dto is passed as a parcelable argument, so it can be read back in onViewCreated.
     */
    public static void start(FragmentActivity activity, TripRatingDto ratingDto) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(RATINGS_KEY, ratingDto);
        TripRatingCommentFragment fragment = new TripRatingCommentFragment();
        fragment.setArguments(bundle);
        UtilityLoaders.pushFragment(activity, fragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTripRatingCommentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the screen is popped, but the setup below still runs and ratingDto
        // stays null.
        if (getArguments() != null) {
            ratingDto = getArguments().getParcelable(RATINGS_KEY);
        } else {
            requireActivity().onBackPressed();
        }
        commentBox = binding.commentBox;
        RecyclerView recyclerView = binding.commentRecycler;
        adapter = new ReasonAdapter();
        recyclerView.setAdapter(adapter);
        // Submission runs only from the done button, and only after both checks in isValidate
        // pass.
        binding.doneBtn.setOnClickListener(v -> rateTrip());
    }

    private void rateTrip() {
        if (!isValidate())
            return;
        startAnimLoadingEmpty();

        // The selected reasons are sent as the collection's single toString form, not as separate
        // values.
        String reason = adapter.getSelectedReasons().toString();
        String ratingString = ratingDto.getRatingInEnglish();
        String commentString = commentBox.getText().toString().trim();

        // The rating text is put in front of the user's comment, so a rating text "X" and a
        // comment "  late " are stored as "X | late".
        ratingDto.setComment(ratingString + " | " + commentString);
        ratingDto.setReason(reason);
        // Kept so onDestroyView can cancel the request. Only a "200" code leads on to the
        // dashboard; any other response leaves the user on this screen.
        disposable = TripRatingFragment.postRatings(this, ratingDto, model -> {
            if (model.getCode().equals("200"))
                UtilityLoaders.pushFragment(requireActivity(), new DashBoard());
        });
    }

    private void showToast(String string) {
        ToastUtils.showToast(string, requireActivity(), false);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.activity_trip_rating);
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast appears. A reason must
     * be chosen before the comment is looked at.
     */
    protected boolean isValidate() {
        if (adapter.getSelectedReasons().isEmpty()) {
            showToast("Please select a reason");
            return false;
        }

        if (!hasValidContent(commentBox)) {
            showToast("Please leave us a comment so that we can improve");
            return false;
        }

        return true;
    }

    private boolean hasValidContent(TextView textView) {
        String textViewContent = textView.getText().toString().trim();
        // Text that is only whitespace, or the word "null" in any case such as " NULL ", counts as
        // empty.
        return textViewContent != null && !textViewContent.isEmpty() && !textViewContent.equalsIgnoreCase("null");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels an in-flight rating request so its callback cannot reach the activity after the
        // view is gone.
        if (disposable != null) disposable.dispose();
    }
}
