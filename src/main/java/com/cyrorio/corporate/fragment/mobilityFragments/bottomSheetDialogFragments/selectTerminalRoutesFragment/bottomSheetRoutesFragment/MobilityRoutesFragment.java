/*
 * Shows a bottom sheet listing the destination routes for a terminal given in the arguments,
 * filters them by search text, and returns the chosen destination to the fragment that opened it.
 * It inflates the same layout and view IDs as the terminal sheet. onResume sets the header and
 * asks TerminalRouteLoaders for the routes of the "terminalID" string argument. The loader fills
 * routesModel, the list that SearchRoutesAdapter shares. A pick arrives through
 * onTerminalSelected, which stores it as the destination terminal in preferences, closes the
 * sheet, and sends it to the target fragment as a RESULT_OK Intent.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.selectTerminalRoutesFragment.bottomSheetRoutesFragment;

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
import com.cyrorio.corporate.adapter.mobility.searchRoutesAdapter.SearchRoutesAdapter;
import com.cyrorio.corporate.commons.CustomBottomSheetDialog;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.interfaces.mobility.RouteSelectedListener;
import com.cyrorio.corporate.interfaces.mobility.TerminalSelectedListener;
import com.cyrorio.corporate.methodLoaders.terminalRouteLoaders.TerminalRouteLoaders;
import com.cyrorio.corporate.models.TerminalsModel;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class MobilityRoutesFragment extends CustomBottomSheetDialog
        implements RouteSelectedListener,
        TerminalSelectedListener,
        View.OnClickListener,
        TextWatcher {

    private static final String TAG = MobilityRoutesFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    private RouteSelectedListener routeSelectedListener;
    private TextInputEditText searchRoutesEditText;
    private RobotoTextView errorTextView;
    /**
     * Route entries use TerminalsModel. The same instance goes to the adapter and, through
     * allTerminals, to the loader.
     */
    private ArrayList<TerminalsModel> routesModel;
    private TerminalRouteLoaders terminalRouteLoaders;
    private ImageButton closeButton;
    private AppCompatButton dismissButton;
    private AppCompatTextView headerTextView;
    private AppCompatActivity appCompatActivity;
    private SearchRoutesAdapter searchRoutesAdapter;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private PreferenceHelper preferenceHelper;
    Intent intent;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be an AppCompatActivity or this cast throws. The activity is also what the
        // preference helper and the loader are built from.
        appCompatActivity = (AppCompatActivity) getActivity();
        preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        View routesView = inflater.inflate(R.layout.mobility_show_terminals_routes_bottom_sheet, container, false);
        dismissButton = routesView.findViewById(R.id.dismiss_show_terminals_bottom_sheet);
        dismissButton.setOnClickListener(this);
        closeButton = routesView.findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        searchRoutesEditText = routesView.findViewById(R.id.show_terminals_bottom_sheet_edit_text);
        searchRoutesEditText.addTextChangedListener(this);
        recyclerView = routesView.findViewById(R.id.mobility_terminals_recycler_view);
        headerTextView = routesView.findViewById(R.id.bottom_sheet_select_departure_terminal);
        errorTextView = routesView.findViewById(R.id.mobility_terminals_error_text_view);
        avLoadingIndicatorView = routesView.findViewById(R.id.mobility_terminals_av_loading_indicator);
        terminalRouteLoaders = new TerminalRouteLoaders(appCompatActivity);
        routesModel = new ArrayList<>();
        routesModel.clear();
        // This fragment is passed as the adapter's last argument.
        searchRoutesAdapter = new SearchRoutesAdapter(routesModel, appCompatActivity, errorTextView, this);
        searchRoutesAdapter.notifyDataSetChanged();
        ConstraintLayout constraintLayout = routesView.findViewById(R.id.show_terminals_bottom_sheet_constraint_layout);
        // The constraint layout must sit directly in a CoordinatorLayout with a
        // BottomSheetBehavior, or from() throws IllegalArgumentException.
        BottomSheetBehavior<?> sheetBehavior = BottomSheetBehavior.from(constraintLayout);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        sheetBehavior.setFitToContents(false);
        return routesView;
    }

    private void setupFullHeight(View bottomSheet) {
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomSheet.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Once shown, the sheet expands, and its peek height is set to the full system display
        // height so it never rests shorter than the screen.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
            behavior.setFitToContents(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            int deviceHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            behavior.setPeekHeight(deviceHeight);
        });
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }


    @Override
    public void onResume() {
        // The routes are requested on every resume, not just once when the view is created.
        super.onResume();
        headerTextView.setText("Select Destination");
        prepareRoutesPage();
    }

    private void prepareRoutesPage() {
        // The ID is read as a String. If the key is missing, null is logged and passed to the
        // loader.
        String terminalID = getArguments().getString("terminalID");
        Log.e(TAG, "prepareRoutesPage: " + "terminalID: " + terminalID);
        // The loader gets every view, the adapter and the list before getDestinationRoutes starts
        // the request.
        this.terminalRouteLoaders.recyclerView(recyclerView)
                .errorText(errorTextView)
                .avLoadingIndicatorView(avLoadingIndicatorView)
                .searchRoutesAdapter(searchRoutesAdapter)
                .allTerminals(routesModel)
                .getDestinationRoutes(terminalID);
    }

    @Override
    public void onRouteSelected(int routeID, int maxSeats, String routeTitle) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
        // Only the text's String form goes to the filter, so later edits to the Editable do not
        // affect a filter pass already under way.
        searchRoutesAdapter.getFilter().filter(editable.toString());
    }

    @Override
    public void onTerminalSelected(int terminalID, String terminalName, String startDate, boolean isNewTerminal) {
        intent = new Intent();
        intent.putExtra("terminalID", terminalID);
        intent.putExtra("terminalName", terminalName);
        intent.putExtra("terminalStartDate", startDate);
        intent.putExtra("isNewTerminal", isNewTerminal);
        preferenceHelper.putDestination_Terminal(terminalName);
        preferenceHelper.putDestination_terminal_id(String.valueOf(terminalID));
        // The sheet is dismissed before the result is sent. The target fragment has to be set on
        // this fragment, or getTargetFragment() returns null and the next line throws.
        dismiss();
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }
}
