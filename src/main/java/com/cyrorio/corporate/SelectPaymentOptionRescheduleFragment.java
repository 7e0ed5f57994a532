/*
 * Offers Paystack as the payment option inside a fragment built over a view binding. onCreateView
 * inflates the binding, keeps the host activity and calls setUp, which sets the toolbar, hides the
 * booking details and wires the Paystack row. The row's visibility is set at once from the stored
 * Paystack flag and set again when the gateway status check returns. Tapping the row pushes
 * PayStackPaymentRescheduleFragment without checking or sending a request body here.
 */
package com.cyrorio.corporate;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.databinding.ActivityPaymentModeRescheduleBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.utils.AppDbManager;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class SelectPaymentOptionRescheduleFragment extends BaseFragment {

	private Toolbar toolbar;

	private Dialog mDialog;
	AVLoadingIndicatorView avloadingIndicatorView;

	private String pick_up_terminal = "", destination_terminal = "";
	private String destination_terminal_id = "" ;
	AppCompatActivity activity;

	private PreferenceHelper preferenceHelper;

	private AppDbManager dataManager;

	public ArrayList<HashMap<String, String>> allTerminals = new ArrayList<>();
	public ArrayList<HashMap<String, String>> allTerminals_destination = new ArrayList<>();

	private boolean isRecieverRegistered = false;

	private AlertDialog internetDialog;

	private boolean isNetDialogShowing = false;
	private String state_pick_up = "", terminal_pick_up = "", state_destination = "", terminal_destination = "";
	private boolean isDetailsOpened = false;
	private boolean isInterSwitch = false, isUnifiedPayment = false, isBankTransfer = false, isPayStack = false,isGTB = false;

	public static JSONObject obj_api;
	public static ArrayList<HashMap<String, String>> selectedSeats;
	public static ArrayList<HashMap<String, String>> allVechileDetails;
	public static String main_booker_name, main_booker_number;


	private ActivityPaymentModeRescheduleBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container, Bundle savedInstanceState) {

		// attachToParent is false because the fragment manager adds the returned root to the
		// container itself.
		binding = ActivityPaymentModeRescheduleBinding.inflate(inflater, container, false);

		// The cast assumes an AppCompatActivity host; setUpToolBar, pushFragment and the overlay
		// dialog all receive this reference.
		activity = (AppCompatActivity) getActivity();

		setUp();
		return binding.getRoot();
	}

	private void setUp(){
		toolbar = binding.getRoot().findViewById(R.id.toolbar);
		setUpToolBar(toolbar, activity, getResources().getString(R.string.select_payment_option));


		preferenceHelper = PreferenceHelper.getInstance(activity);

		dataManager = new AppDbManager(activity);


		//booking details

		binding.bookingDetailsLl.setVisibility(View.GONE);
		// INVISIBLE, unlike GONE, keeps the line's space in the layout.
		binding.bookingDetailsViewLineTop.setVisibility(View.INVISIBLE);


		binding.paystackLl.setOnClickListener(v -> {

			isUnifiedPayment = false;
			isInterSwitch = false;
			isBankTransfer = false;
			isPayStack = true;
			isGTB = false;
			try {
				UtilityLoaders.pushFragment(activity, new PayStackPaymentRescheduleFragment());
			} catch (Exception e) {
				e.printStackTrace();

			}
		});

		binding.bookingDetailsLlDrawer.setVisibility(View.GONE);

		setActivePayment();
	}

	// initiallize active payment
	private void setActivePayment()
	{
		showActivePayment();
		// The flags are fetched again through the dashboard's gateway check: only the booking and
		// hire screens store them, so after a fresh log-in they may not be set yet.
		new UtilityLoaders(activity).checkPaymentGatewayStatus(activity, this::showActivePayment);
	}

	/**
	 * Runs once from the stored flag and again as the gateway check's callback, so it only sets
	 * visibility and is harmless to repeat.
	 */
	private void showActivePayment()
	{
		if(preferenceHelper.getAppSettingsPaystack())
			binding.paystackLl.setVisibility(View.VISIBLE);
		else
			binding.paystackLl.setVisibility(View.GONE);
	}


	void startAnimLoading() {
		MobilityDialog.Companion.showOverlay(activity);
	}

	/**
	 * Overrides the base fragment's loader hook and clears the MobilityDialog overlay that
	 * startAnimLoading shows.
	 */
	@Override
	public void stopAnimLoading() {
		MobilityDialog.Companion.clearIfOpen();
	}

	/**
	 * Same rule as the hire screen: departure is checked first and only one message is toasted
	 * through ToastUtils.
	 */
	protected boolean isValidate(){
		String error_to_be_shown = null;

		if (TextUtils.isEmpty(pick_up_terminal))
			error_to_be_shown = "Please select Departure Terminal";
		else if (TextUtils.isEmpty(destination_terminal) || TextUtils.isEmpty(destination_terminal_id))
			error_to_be_shown = "Please select Arrival Terminal";


		if (error_to_be_shown == null){
			return true;
		}else {
			// show toast
			ToastUtils.showToast(error_to_be_shown, activity);
			return false;
		}
	}

	private void removeInternetDialog() {
		if (internetDialog != null && internetDialog.isShowing()) {
			internetDialog.dismiss();
			isNetDialogShowing = false;
			internetDialog = null;
		}
	}


	public String formatNumbers(String data) {

		// The lookbehind skips digit runs that follow a dot or another digit, so fraction digits
		// stay as written: "1234.5678" becomes "1,234.5678" under an English locale.
		Pattern p = Pattern.compile("(?<![.\\d])\\d+");
		Matcher m = p.matcher(data);
		NumberFormat nf = NumberFormat.getInstance();
		StringBuffer result = new StringBuffer();
		while (m.find()) {
			String floatStr = m.group();
			m.appendReplacement(result, nf.format(Double.parseDouble(floatStr)));
		}
		m.appendTail(result);
		return result.toString();
	}

	/**
	 * Fixed title text returned for the base fragment.
	 */
	@Override
	protected String getTitle() {
		return "Select Payment Option";
	}
}
