/*
 * Lets the user pick a replacement seat on a fixed 14-seat grid while rescheduling. setup parses
 * the static jsonResponse into allSeats and, when a response is present, setupUI wires the toolbar
 * and proceed button. prepareLayout then attaches MobilitySeatLayoutAdapter to the grid in every
 * case. Its click listener keeps selectedSeats at no more than total_seats_selected entries and
 * locks or unlocks the adapter as that count changes. Proceed stores the chosen seat label in
 * PreferenceHelper and pushes SelectPaymentOptionRescheduleFragment.
 */
package com.cyrorio.corporate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cyrorio.corporate.adapter.others.MobilitySeatLayoutAdapter;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.databinding.ActivityRescheduleBookingSeatBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.seatModel.Seat;
import com.cyrorio.corporate.utils.AppDbManager;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.SeatConfiguration;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class RescheduleBookingSeatsFragment extends BaseFragment {

    private MobilitySeatLayoutAdapter adapter;
    private PreferenceHelper preferenceHelper;
    private ActivityRescheduleBookingSeatBinding binding;

    public static HashMap<String, String> vechileDetails;
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();
    public static JSONArray obj_array_return;
    private boolean isHideToolbarView = false;
    private JSONArray array;
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<HashMap<String, String>>();
    /**
     * Seat label mapped to itself, so a seat can be removed by its label and the map size is the
     * number of chosen seats.
     */
    private HashMap<Integer, Integer> selectedSeats = new HashMap<>();
    private AppDbManager dataManager;
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();
    private int seat_selected = 0;
    /**
     * Read only in setup, so it must hold the seat JSON before this fragment's view is created.
     */
    public static String jsonResponse;
    /**
     * Number of seats that must be chosen before proceeding. Only 1 is set in this class, which
     * turns on the single-seat swap branch in prepareLayout.
     */
    private int total_seats_selected=1;

    Toolbar toolbar;
    AppCompatActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (AppCompatActivity) getActivity();
        preferenceHelper = PreferenceHelper.getInstance(activity);
        binding = ActivityRescheduleBookingSeatBinding.inflate(inflater, container, false);
        setup();
        return binding.getRoot();
    }

    private void setup(){
        dataManager = new AppDbManager(activity);

        selectedSeatsUX.clear();
        if (jsonResponse != null && !TextUtils.isEmpty(jsonResponse)) {
            setResponse();
        }
        // Runs whether or not a response was parsed, so the grid is always built.
        prepareLayout();
    }

    private void setResponse() {
        try {
            JSONObject parentObject = new JSONObject(jsonResponse);
            String code = parentObject.optString("Code");
            String ShortDescription = parentObject.optString("ShortDescription");
            if (code != null && !TextUtils.isEmpty(code)
                    && !code.equalsIgnoreCase("null")) {
                if (ShortDescription != null && !TextUtils.isEmpty(ShortDescription)
                        && !ShortDescription.equalsIgnoreCase("null")) {
                    if (code.equalsIgnoreCase("200") && ShortDescription.equalsIgnoreCase("SUCCESS")) {
                        // Cleared only on a 200/SUCCESS response. Any other result leaves allSeats
                        // as it was.
                        allSeats.clear();
                        JSONObject object = parentObject.optJSONObject("Object");
                        if (object != null) {
                            JSONArray remainingArray = object.optJSONArray("remainingSeat");
                            if (remainingArray != null && remainingArray.length() > 0) {
                                for (int i = 0; i < remainingArray.length(); i++) {
                                    HashMap<String, String> map = new HashMap<>();
                                    // Each remainingSeat element becomes text by concatenation, so
                                    // the number 7 is stored as "7".
                                    map.put("availableSeatNumber", remainingArray.get(i) + "");
                                    allSeats.add(map);
                                }
                            }
                        }
                    }
                }
            }
            // Runs after any parse that does not throw, successful or not. A JSON exception jumps
            // to the catch and leaves the toolbar and button unset.
            setupUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupUI(){
        toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        setUpToolBar(toolbar, activity, getTitle());
        binding.buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires exactly total_seats_selected seats. Fewer shows a toast naming the
                // required count.
                if (selectedSeats.size() == total_seats_selected) {
                    // Takes the first stored label. With one seat chosen, {5=5} stores "5".
                    preferenceHelper.putRescheduleSeat(selectedSeats.values().toArray()[0]+"");

                    UtilityLoaders.pushFragment(activity, new SelectPaymentOptionRescheduleFragment());

                } else {
                    Toast.makeText(activity, "Please select "+total_seats_selected+" seats", Toast.LENGTH_LONG).show();
                }
            }
        });
        setData();
    }

    private void setData() {
        // Only logs the parsed seat count; nothing in the grid uses allSeats.
        AppLog.Log("TAG", "AllSeats Count " + allSeats.size());
    }

    void startAnimLoading() {
        MobilityDialog.Companion.showOverlay(activity);
    }

    @Override
    public void stopAnimLoading() {
        MobilityDialog.Companion.clearIfOpen();
    }

    /**
     * Replaces each run of digits with its default-locale formatted form. In a locale that groups
     * thousands with commas, "Fare 12500" becomes "Fare 12,500". Each run is parsed as a double,
     * so "007" becomes "7".
     */
    public String formatNumbers(String number) {
        Matcher m = Pattern.compile("\\d+").matcher(number);
        NumberFormat nf = NumberFormat.getInstance();
        StringBuffer sb = new StringBuffer();
        while (m.find())
            m.appendReplacement(sb, nf.format(Double.parseDouble(m.group())));
        return m.appendTail(sb).toString();
    }

    private void prepareLayout() {
        // The grid layout comes from the fixed 14-seater configuration, not from the remainingSeat
        // values in allSeats.
        adapter = new MobilitySeatLayoutAdapter(binding.gridView, activity, SeatConfiguration.get14SeaterConfiguration().seats(), new MobilitySeatLayoutAdapter.OnItemClickListener() {
            @Override
            public void itemClicked(boolean isSeatRemoved, Seat seat, CompoundButton buttonView) {
                // Single-seat mode: when a seat arrives with isSeatRemoved true while one is
                // already held, the held seat is dropped. The bus is then unlocked, every seat
                // deselected and the new seat selected, so a tap replaces the seat rather than
                // adding one. For example, {5=5} plus a tap on 7 ends as {7=7}.
                if (total_seats_selected == 1) {
                    if (isSeatRemoved && !selectedSeats.isEmpty()) {
                        selectedSeats.clear();
                        adapter.lockBus(false);
                        adapter.deselectAll();
                        adapter.select(seat);
                    }
                }
                // isSeatRemoved true adds the seat only while the size is below
                // total_seats_selected; false removes it by label. With a limit of 1, an empty map
                // accepts one seat.
                if (isSeatRemoved) {
                    if (selectedSeats.size() <= total_seats_selected - 1) {
                        selectedSeats.put(seat.getLabel(), seat.getLabel());
                    } else {
                        Toast.makeText(activity, "You can't select more than "+total_seats_selected+"  seats", Toast.LENGTH_LONG).show();
                    }
                } else {
                    selectedSeats.remove(seat.getLabel());
                }
                // Locking applies only when more than one seat is required. For example, with 3
                // required the bus locks at 3 seats and unlocks again below 3.
                if (selectedSeats.size() < total_seats_selected && total_seats_selected != 1) {
                    if (adapter.isBusLocked()) {
                        adapter.lockBus(false);
                    }
                } else {
                    if (selectedSeats.size() == total_seats_selected && total_seats_selected != 1) {
                        if (!adapter.isBusLocked()) {
                            adapter.lockBus(true);
                        }
                    }
                }
            }

            @Override
            public void onViewLockedError() {
                Toast.makeText(activity, "You can't select more than "+total_seats_selected+"  seats", Toast.LENGTH_LONG).show();

            }
        });


        binding.gridView.setAdapter(adapter);
    }

    @Override
    protected String getTitle() {
        return "Select Seat";
    }
}
