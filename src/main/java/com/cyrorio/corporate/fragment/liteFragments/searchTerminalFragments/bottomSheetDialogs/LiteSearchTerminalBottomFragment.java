/*
 * Shows a full-height bottom sheet where the user picks either a route leaving the stored pick-up
 * terminal or a terminal from the full list, and sends the choice back to the fragment that opened
 * it. onCreateView wires the views and the sheet behaviour. Each onResume calls determineTerminal,
 * which builds a fresh list and adapter and hands them to one of two loaders that fill them.
 * Typing filters the current adapter, and emptying the box reloads. A selection is saved in
 * PreferenceHelper, the sheet is dismissed, and an Intent goes to the target fragment's
 * onActivityResult.
 */
package com.cyrorio.corporate.fragment.liteFragments.searchTerminalFragments.bottomSheetDialogs;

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
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.lite.BookLiteGIGMActivity;
import com.cyrorio.corporate.adapter.lite.searchTerminalsAdapter.LiteSearchTerminalAdapter;
import com.cyrorio.corporate.databinding.LiteBottomSheetSearchTerminalBinding;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.interfaces.lite.TerminalRouteSelectedListener;
import com.cyrorio.corporate.methodLoaders.lite.routes.LiteRouteLoaders;
import com.cyrorio.corporate.methodLoaders.terminalRouteLoaders.TerminalRouteLoaders;
import com.cyrorio.corporate.models.TerminalsModel;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class LiteSearchTerminalBottomFragment extends BottomSheetDialogFragment implements
        View.OnClickListener, TerminalRouteSelectedListener, TextWatcher

{
    private static final String TAG= LiteSearchTerminalBottomFragment.class.getSimpleName();

    private BookLiteGIGMActivity liteGIGMActivity;
    // todo:  -----search adapter and array containing all the terminal that has been searched
    private LiteSearchTerminalAdapter adapter;

    // todo:  ------ the actual model array containing all the terminals
    private ArrayList<TerminalsModel> searchedTerminals;
    private RecyclerView recyclerView;
    private RobotoTextView noResultsFound;
    private AVLoadingIndicatorView avloadingIndicatorView;
    private EditText searchText;
    private BottomSheetBehavior<FrameLayout> sheetBehavior;
    private LiteBottomSheetSearchTerminalBinding binding;
    private View extraSpace;
    private RobotoTextView closeDialogImage;
    private RobotoTextView lite_error_text;
    private TerminalRouteLoaders terminalRouteLoaders;
    private LiteRouteLoaders liteRouteLoaders;
    private Intent intent;
     /**
      * Read from the arguments but then replaced by the stored pick-up terminal ID, which is the
      * value parsed and used to load routes.
      */
     private String departureTerminalID;
    /**
     * True loads routes from the stored pick-up terminal through LiteRouteLoaders; false loads
     * every terminal through TerminalRouteLoaders.
     */
    private boolean isDepartureTerminal;
     private PreferenceHelper preferenceHelper;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a BookLiteGIGMActivity, or this cast throws ClassCastException.
        liteGIGMActivity = (BookLiteGIGMActivity) getActivity();
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.lite_bottom_sheet_search_terminal, container, false);
        extraSpace = binding.getRoot().findViewById(R.id.lite_extraSpace); // extra space under the constraint layout
        // Lets the recycler list scroll inside the sheet instead of the drag being taken by the
        // sheet.
        ViewCompat.setNestedScrollingEnabled(binding.getRoot(), true);
        liteGIGMActivity.setTitle("Search Terminal");
        ConstraintLayout relativeLayout = binding.getRoot().findViewById(R.id.lite_bottom_sheet_relative_layout);
        recyclerView = binding.getRoot().findViewById(R.id.lite_searchTerminalRecyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(liteGIGMActivity, DividerItemDecoration.VERTICAL));
        noResultsFound = binding.getRoot().findViewById(R.id.lite_recycler_view_no_result_terminal_search_text_view);
        avloadingIndicatorView = binding.getRoot().findViewById(R.id.lite_bottom_sheet_av_loader);
        searchText = binding.getRoot().findViewById(R.id.lite_search_terminal_edit);
        searchText.addTextChangedListener(this);
        closeDialogImage = binding.getRoot().findViewById(R.id.lite_close_image);
        closeDialogImage.setOnClickListener(this);
        lite_error_text = binding.getRoot().findViewById(R.id.lite_error_text);
        // The behaviour belongs to the dialog's sheet container, which holds this layout.
        sheetBehavior = ((BottomSheetDialog) getDialog()).getBehavior();
        // The peek height is the whole screen height in pixels, and fit-to-contents is off, so the
        // sheet opens fully expanded rather than at a partial height.
        sheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        sheetBehavior.setFitToContents(false);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Only STATE_COLLAPSED acts, by dismissing the dialog; the other states are only logged.
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        Log.e(TAG, "SHEET DRAGGING: ");
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        Log.e(TAG, "SHEET EXPANDED: ");
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        Log.e(TAG, "SHEET SETTLING: ");
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        dismiss();
                        Log.e(TAG, "SHEET CLOSED: ");
                        break;
                    case BottomSheetBehavior.STATE_HALF_EXPANDED:
                        Log.e(TAG, "SHEET HALF_EXPANDED: ");
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Log.e(TAG, "SLIDING!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                float newPosition;
                // Keeps the layout pinned to the sheet's visible bottom. For example, with offset
                // -0.2, sheet Y 400, peek 2000 and layout height 1800, the layout moves to 400 +
                // 2000 - 1800 = 600. With a positive offset, sheet height 2000 and layout height
                // 1800, it moves to 200.
                if (slideOffset <= 0) {
                    newPosition = bottomSheet.getY() + sheetBehavior.getPeekHeight() - binding.getRoot().getHeight();
                } else {
                    newPosition = bottomSheet.getHeight() - binding.getRoot().getHeight();
                }
                // A zero duration moves the layout at once, so it follows every slide callback
                // without lag.
                binding.getRoot().animate().y(newPosition).setDuration(0).start();
            }
        });
        // The spacer below the content is half the screen height, e.g. 960 px on a 1920 px
        // display.
        extraSpace.setMinimumHeight((Resources.getSystem().getDisplayMetrics().heightPixels) / 2);
        // determineTerminal and both selection callbacks use this helper, so they rely on
        // onCreateView having run first.
        preferenceHelper = PreferenceHelper.getInstance(liteGIGMActivity);
        return binding.getRoot();
    }

    /**
     * Called from onResume and whenever the search box is emptied. Each call rebuilds the list,
     * the adapter and both loaders, so the list shows fresh data and not earlier filter results.
     */
    private void determineTerminal(){
        Bundle bundle = getArguments();
        // Clears the subscriptions of the previous loaders before they are replaced, so an earlier
        // load cannot keep writing into the list.
        if (terminalRouteLoaders != null) terminalRouteLoaders.clearDisposables();
        if (liteRouteLoaders != null) liteRouteLoaders.clearDisposables();
        terminalRouteLoaders= new TerminalRouteLoaders(liteGIGMActivity);
        liteRouteLoaders = new LiteRouteLoaders(liteGIGMActivity);
        // getArguments must not be null here, or this line throws NullPointerException.
        isDepartureTerminal = bundle.getBoolean("isDepartureTerminal");
        departureTerminalID = bundle.getString("departureTerminalID");
        bundle.getString("type");
        departureTerminalID=preferenceHelper.getPick_up_terminal_id();
        //-----------------------getting all the terminals ready-------------------------------------
        searchedTerminals = new ArrayList<>();
        searchedTerminals.clear();
        adapter = new LiteSearchTerminalAdapter(searchedTerminals, isDepartureTerminal, liteGIGMActivity, this, noResultsFound); // this is needed for the search adapter
        adapter.notifyDataSetChanged();
        // load routes from the picked terminal, or all terminals otherwise
        if (isDepartureTerminal) {
            closeDialogImage.setText("Select LITE Route");
            adapter = new LiteSearchTerminalAdapter(searchedTerminals, true, liteGIGMActivity, this, noResultsFound);
            adapter.notifyDataSetChanged();
            // Integer.parseInt throws NumberFormatException if the stored pick-up ID is null or
            // not a number, so a pick-up terminal must have been saved first, as
            // onTerminalSelected does.
            liteRouteLoaders.recyclerView(recyclerView).allTerminals(searchedTerminals).errorText(lite_error_text).
                    allTerminalsAdapter(adapter).avLoadingIndicatorView(avloadingIndicatorView).dialogListener(this)
                    .determineLiteOnlineRoutes(Integer.parseInt(departureTerminalID));
        }else{
            // In the non-departure case the whole terminal list is loaded, and noResultsFound is
            // handed to the adapter for empty results.
            terminalRouteLoaders.recyclerView(recyclerView).errorText(lite_error_text).allTerminals(searchedTerminals).
                    liteSearchAdapter(adapter).dialogListener(this).
                    avLoadingIndicatorView(avloadingIndicatorView).prepareAllTerminals();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, so returning to the sheet reloads the list.
        determineTerminal();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both loaders exist only after onResume has run determineTerminal at least once.
        liteRouteLoaders.clearDisposables();
        terminalRouteLoaders.clearDisposables();
    }

    @Override
    public void onClick(View v) {
        // The close view is the only view registered with this listener.
        if (v.getId() == R.id.lite_close_image){
            dismiss();
        }
    }

    @Override
    public void onTerminalSelected(int terminalID, String terminalName) {
        Log.e(TAG, " Terminal ID selected" +terminalID  + " " +terminalName);
        // todo: putting in preference to be used later to know the terminal id of the option that has been selected
        preferenceHelper.putPick_up_terminal(terminalName);
        preferenceHelper.putPick_up_terminal_id(String.valueOf(terminalID));
        intent = new Intent();
        intent.putExtra("terminalID",terminalID);
        intent.putExtra("terminalName",terminalName);
        dismiss();
        // The opener must have set a target fragment; it receives RESULT_OK with terminalID and
        // terminalName.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }

    @Override
    public void onRouteSelected(int terminalID, int routeID, String terminalName) {
        Log.e(TAG, " Route ID selected " +routeID + " " +terminalName);
        // todo: putting in preference to be used later to know the id of the option that has been selected
        preferenceHelper.putDestination_Terminal(terminalName);
        preferenceHelper.putDestination_terminal_id(String.valueOf(terminalID));
        preferenceHelper.putRouteId(String.valueOf(routeID));
        intent = new Intent();
        intent.putExtra("routeID",routeID);
        intent.putExtra("routeName",terminalName);
        dismiss();
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty box reloads through determineTerminal, which replaces the adapter; any other
        // text filters whichever adapter is current.
        if (s.length() == 0){
            determineTerminal();
        }else{
            adapter.getFilter().filter(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {

    }

    @Override
    public int getTheme() {
        // Applies the custom bottom sheet style to the dialog this fragment creates.
        return R.style.LiteBottomSheetDialogTheme;
    }
}
