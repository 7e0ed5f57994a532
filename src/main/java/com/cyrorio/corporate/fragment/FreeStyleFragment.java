/*
 * A fragment with no title that inflates the book-a-seat layout. A tap on the date row opens the
 * pick-up points bottom sheet. The sheet is added through the activity's fragment manager, so it
 * is not a child of this fragment.
 */
package com.cyrorio.corporate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.pickUpPointsFragment.MobilityPickUpPointsFragment;

public class FreeStyleFragment extends BaseFragment {

    private static final String TAG = "FreeStyleFragment";

    @Override
    protected String getTitle() {
        // Returns an empty string, which is what BaseFragment receives from this fragment as its
        // title.
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.mobility_book_a_seat, container, false);
        inflate.findViewById(R.id.llDate).setOnClickListener(v -> {
            MobilityPickUpPointsFragment mobilityPickUpPointsFragment = new MobilityPickUpPointsFragment();
            // showNow commits the sheet's transaction at once rather than scheduling it; the
            // fragment's TAG string is used as its tag.
            mobilityPickUpPointsFragment.showNow(getActivity().getSupportFragmentManager(), TAG);
        });
        return inflate;
    }


}
