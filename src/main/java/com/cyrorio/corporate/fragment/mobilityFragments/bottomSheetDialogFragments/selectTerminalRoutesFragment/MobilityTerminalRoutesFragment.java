/*
 * Shows a bottom sheet that lists terminals, narrows the list as the user types, and returns the
 * chosen terminal to the fragment that opened it. onCreateView inflates the views and builds the
 * adapter over allTerminals, a list that starts empty. onResume reads the arguments and, in the
 * terminal case, hands the recycler view, error text, that same list, the adapter and the loading
 * indicator to TerminalRouteLoaders, so onCreateView must already have run. Search text goes to
 * the adapter's filter. A pick reaches onTerminalSelected, which saves it as the pick-up terminal
 * in preferences and sends it to the target fragment as a RESULT_OK Intent before the sheet
 * closes.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.selectTerminalRoutesFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.adapter.mobility.searchTerminalAdapter.SearchTerminalAdapter;
import com.cyrorio.corporate.commons.CustomBottomSheetDialog;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.interfaces.mobility.TerminalSelectedListener;
import com.cyrorio.corporate.methodLoaders.terminalRouteLoaders.TerminalRouteLoaders;
import com.cyrorio.corporate.models.TerminalsModel;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class MobilityTerminalRoutesFragment extends CustomBottomSheetDialog
        implements
        View.OnClickListener,
        TextWatcher,
        TerminalSelectedListener {

    private static final String TAG = MobilityTerminalRoutesFragment.class.getSimpleName();
    private AppCompatActivity appCompatActivity;
    private AppCompatTextView headerTextView;
    private ImageButton closeButton;
    private RecyclerView recyclerView;
    private TextInputEditText searchTerminalsEdit;
    private SearchTerminalAdapter searchTerminalAdapter;
    /**
     * The adapter and the loader are both given this one list instance, which starts empty.
     */
    private ArrayList<TerminalsModel> allTerminals;
    private RobotoTextView errorTextView;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    /**
     * Both flags are read from the arguments on every onResume, and only isRoutesPage picks a
     * branch there.
     */
    private boolean isRoutesPage, isTerminalsLoaded;
    private AppCompatButton dismissButton;
    private TerminalRouteLoaders terminalRouteLoaders;
    private PreferenceHelper preferenceHelper;
    private BottomSheetBehavior<ConstraintLayout> sheetBehavior;
    private String title;
    /**
     * Built in onTerminalSelected and handed to the target fragment as its result data.
     */
    private Intent intent;

    public MobilityTerminalRoutesFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The behavior is configured when the dialog is shown. The sheet opens expanded, and its
        // peek height is the full system display height in pixels, so on a 1920-pixel-tall screen
        // the collapsed height is also 1920.
        dialog.setOnShowListener(dialogInterface -> {
            // The cast needs super.onCreateDialog to return a BottomSheetDialog; any other Dialog
            // type throws ClassCastException here.
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
            behavior.setFitToContents(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            int deviceHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            behavior.setPeekHeight(deviceHeight);
        });
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host activity must be an AppCompatActivity, or this cast throws.
        appCompatActivity = (AppCompatActivity) getActivity();
        preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        View mobilityRoutesView = inflater.inflate(R.layout.mobility_show_terminals_routes_bottom_sheet, container, false);
        dismissButton = mobilityRoutesView.findViewById(R.id.dismiss_show_terminals_bottom_sheet);
        dismissButton.setOnClickListener(this);
        searchTerminalsEdit = mobilityRoutesView.findViewById(R.id.show_terminals_bottom_sheet_edit_text);
        searchTerminalsEdit.addTextChangedListener(this);
        recyclerView = mobilityRoutesView.findViewById(R.id.mobility_terminals_recycler_view);
        headerTextView = mobilityRoutesView.findViewById(R.id.bottom_sheet_select_departure_terminal);
        errorTextView = mobilityRoutesView.findViewById(R.id.mobility_terminals_error_text_view);
        avLoadingIndicatorView = mobilityRoutesView.findViewById(R.id.mobility_terminals_av_loading_indicator);
        closeButton = mobilityRoutesView.findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        terminalRouteLoaders = new TerminalRouteLoaders(appCompatActivity);
        allTerminals = new ArrayList<>();
        allTerminals.clear();
        // The adapter is given this fragment, the shared list and the error view. It is created
        // before any data exists, so the first pass shows an empty list.
        searchTerminalAdapter = new SearchTerminalAdapter(this, allTerminals, appCompatActivity, errorTextView);
        searchTerminalAdapter.notifyDataSetChanged();
        ConstraintLayout constraintLayout = mobilityRoutesView.findViewById(R.id.show_terminals_bottom_sheet_constraint_layout);
        // BottomSheetBehavior.from throws IllegalArgumentException unless this layout's parent is
        // a CoordinatorLayout and its behavior is a BottomSheetBehavior, so the layout file has to
        // provide that.
        BottomSheetBehavior<ConstraintLayout> behavior = BottomSheetBehavior.from(constraintLayout);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setFitToContents(false);
        return mobilityRoutesView;
    }

    private void setupFullHeight(View bottomSheet) {
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomSheet.setLayoutParams(layoutParams);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A back press or a tap outside the sheet dismisses it.
        setCancelable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // getArguments() must not be null, so the fragment has to be created with an arguments
        // Bundle. The title falls back to "Departure Terminal" when that key is absent.
        isRoutesPage = getArguments().getBoolean("isRoutesPage", false);
        isTerminalsLoaded = getArguments().getBoolean("isTerminalsLoaded", false);
        title = getArguments().getString("title", "Departure Terminal");

        // This branch runs again on every resume, so the terminal load is started again each time
        // the sheet comes back to the foreground.
        if (isRoutesPage) {
            headerTextView.setText("Select Routes");
            prepareRoutesPage();
        } else {
            headerTextView.setText(title);
            prepareTerminals();
        }
    }

    private void prepareTerminals() {
        // Each builder call gives the loader one shared object, and prepareAllTerminals starts the
        // load with everything already in place.
        this.terminalRouteLoaders.recyclerView(recyclerView)
                .errorText(errorTextView)
                .allTerminals(allTerminals)
                .searchAdapter(searchTerminalAdapter)
                .avLoadingIndicatorView(avLoadingIndicatorView)
                .prepareAllTerminals();
    }

    private void prepareRoutesPage() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loader holds this fragment's views, so its clearDisposables is called once those
        // views are destroyed.
        this.terminalRouteLoaders.clearDisposables();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.terminalRouteLoaders.clearDisposables();
    }

    @Override
    public int getTheme() {
        return super.getTheme();
    }

    @Override
    public void onClick(View v) {
        // Both the dismiss button and the close icon just close the sheet without sending a
        // result.
        switch (v.getId()) {
            case R.id.dismiss_show_terminals_bottom_sheet:
                this.dismiss();
                break;
            case R.id.close:
                this.dismiss();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        Log.e(TAG, "afterTextChanged: " + editable.toString().toLowerCase());
        // Filter.filter works asynchronously: matching runs on a worker thread and results are
        // published back on the main thread. Fast typing can therefore start a new request before
        // the earlier one finishes.
        searchTerminalAdapter.getFilter().filter(editable);
    }

    private void filter(String text) {

        //new array list that will hold the filtered data
        List<TerminalsModel> filteredTerminals = new ArrayList<>();

        Log.e(TAG, "allTerminals size: " + allTerminals.size());
        for (TerminalsModel terminal : allTerminals) {
            //if the existing elements contains the search input
            if (terminal.getTerminalName().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filteredTerminals.add(terminal);
            }
        }

        recyclerView.scrollToPosition(0);


    }

    @Override
    public void onTerminalSelected(int terminalID, String terminalName, String startDate, boolean isNewTerminal) {
        intent = new Intent();
        intent.putExtra("terminalID",terminalID);
        intent.putExtra("terminalName",terminalName);
        intent.putExtra("terminalStartDate",startDate );
        intent.putExtra("isNewTerminal",isNewTerminal);
        // The ID is stored as a string, so terminal 12 is saved as "12" next to its name.
        preferenceHelper.putPick_up_terminal(terminalName);
        preferenceHelper.putPick_up_terminal_id(String.valueOf(terminalID));
        // The result is passed by calling onActivityResult directly. This needs setTargetFragment
        // to have been called before showing the sheet, or getTargetFragment() returns null and
        // this line throws.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }
}
