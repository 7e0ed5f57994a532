/*
 * Lets a guest enter a booking reference code and look up where the bus for it is. A click
 * validates the code, checks the stored track-bus switch and sends one of two GET requests, chosen
 * by the pickup checkbox. OkHttp runs the request off the main thread, and its callbacks switch
 * back to the UI thread to close the progress dialog and read the reply. A reply with usable
 * vehicle coordinates is copied field by field into PreferenceHelper, and the map screen then
 * replaces this form and reads those stored values. Other replies end in the server's message, an
 * invalid-code toast or a failure toast.
 */
package com.cyrorio.corporate;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.databinding.ActivityTrackBusCheckBinding;
import com.cyrorio.corporate.fragment.TrackBusMapFragment;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Screen that takes a booking reference code and fetches the live tracking data for it. It stores
 * the returned trip details in PreferenceHelper and opens TrackBusMapFragment, which shows them.
 */
public class TrackBusCheckFragment extends BaseFragment{

    /**
     * Captured in onCreateView and used by the network callbacks for runOnUiThread, resources and
     * toasts. Unlike requireActivity(), this field does not throw after the fragment is detached,
     * which is why the failure paths go through it.
     */
    private AppCompatActivity appCompatActivity;

    /**
     * Inflated once and then kept. When the view is created again, as on Back from the map, the
     * same views are returned with the entered code and the checkbox icon as they were.
     */
    private ActivityTrackBusCheckBinding binding;
    private boolean isDataRecieved = false;
    private boolean isRecieverRegistered = false;
    private PreferenceHelper preferenceHelper;
    private LocationManager manager;
    private  Dialog mDialog;

    private AlertDialog locationAlertDialog;
    private AlertDialog gpsAlertDialog;
    private AlertDialog internetDialog;
    private boolean isNetDialogShowing = false;
    private boolean isGpsDialogShowing = false;


    /**
     * Set by showTrackBusMap to the map fragment being shown and to its class, whose simple name
     * tags both the transaction and its back-stack entry.
     */
    Fragment fragment = null;
    Class fragmentClass = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The cast requires an AppCompatActivity host; any other host throws ClassCastException
        // here.
        appCompatActivity = ((AppCompatActivity) requireActivity());
        // Inflation is skipped when a binding already exists, so the reused root is handed back
        // rather than a blank form.
        if (binding == null)
            binding = ActivityTrackBusCheckBinding.inflate(inflater);
        // The toolbar is looked up inside this layout's root, and its title comes from getTitle().
        setUpToolBar((Toolbar) binding.getRoot().findViewById(R.id.toolbar), appCompatActivity, getTitle());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after every view creation, so the click listeners are set again on the reused views
        // and the push check below is evaluated again.
        setUpView();
    }

    private void setUpView() {
        // The helper is shared by both lookups, which store the trip fields in it, and by the push
        // path, which reads the stored reference code from it.
        preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        manager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        binding.buttonCheckStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValidate shows its own toast when it fails, so nothing more is done here in
                // that case.
                if (isValidate()) {
                    // Tracking runs only when the stored switch equals "yes", ignoring case. For
                    // example, "YES" passes, while null, an empty value or "no" shows the
                    // track_bus_off toast instead.
                    if (preferenceHelper.getTrackBusShowSwitch() != null && !TextUtils.isEmpty(preferenceHelper.getTrackBusShowSwitch()) && preferenceHelper.getTrackBusShowSwitch().equalsIgnoreCase("yes")) {

                        try {
                            // An empty checkbox means a regular tracking lookup, a checked one means pickup tracking
                            if (TextUtils.equals(binding.checkboxPickup.getText(), getString(R.string.material_icon_check_empty))) {
                                // The code is trimmed first, so "  AB12 " is sent as "AB12" at the
                                // end of the request path.
                                getBookingStatus(binding.bookingNumber.getText().toString().trim());
                            } else {
                                getBookingStatusPickUp(binding.bookingNumber.getText().toString().trim());
                            }
                        } catch (IOException e) {
                            // The lookups report network and server errors through their own
                            // callbacks. This catch only covers what their declarations allow, and
                            // it just logs.
                            e.printStackTrace();
                        }
                    } else {
                        AppUtils.showToast(getResources().getString(R.string.track_bus_off), appCompatActivity);
                    }
                }

            }
        });

        binding.checkboxPickupLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox state lives only in the icon text. Any text other than the
                // empty-box icon counts as checked, both here and in the button handler.
                if (TextUtils.equals(binding.checkboxPickup.getText(), getString(R.string.material_icon_check_empty))) {
                    binding.checkboxPickup.setText(getString(R.string.material_icon_checked_full));
                } else {
                    binding.checkboxPickup.setText(getString(R.string.material_icon_check_empty));
                }
            }
        });

        // Opened from a track-bus push (TrackBusActivity): the pushed reference, stored by the
        // messaging service, is looked up at once (once only: Back from the map returns to the
        // form), as a pick-up tracking when the push says so.
        if (getArguments() != null && "true".equals(getArguments().getString("isFromNotification"))) {
            getArguments().remove("isFromNotification");
            binding.bookingNumber.setText(preferenceHelper.getTrackBusRefCode());
            if ("true".equals(getArguments().getString("isPickUpTracking")))
                binding.checkboxPickup.setText(getString(R.string.material_icon_checked_full));
            // performClick runs the same listener as a tap, so validation and the switch check
            // still apply. If no code is stored, the validation toast appears instead of a lookup.
            binding.buttonCheckStatus.performClick();
        }
    }

    private void getBookingStatusPickUp(String refcode) throws IOException {
        // Checked before the progress dialog opens, so an offline device gets only the no-internet
        // toast and no request is built.
        if (!AppUtils.isNetworkAvailable(appCompatActivity)) {
            AppUtils.showToast(getResources().getString(R.string.no_internet), appCompatActivity);
            return;
        }
        // When this is called from the click handler it is already on the UI thread, so
        // runOnUiThread runs the loader at once rather than posting it.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startAnimLoading();
            }
        });
        // A new client is built for each lookup, each with 60-second connect, write and read
        // timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).build();
        MediaType mediaType = MediaType.parse("application/json");

        // The trimmed code becomes the last path segment of the pickup endpoint under the
        // environment's base URL. The bearer token comes from AppUtils.getToken_2.
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/vehicles/vehicleTrackingDataForPickupGuest/" + refcode)
                .get()
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(appCompatActivity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();

        // enqueue returns at once, and OkHttp calls back on a background thread. Every callback
        // therefore moves to the UI thread before it touches views, the loader or toasts.
        client.newCall(request).enqueue(new Callback() {


            @Override
            public void onFailure(Call call, final IOException e) {
                // Error
                call.cancel();
                // OkHttp calls onFailure for transport problems such as timeouts or refused
                // connections. A reply with an HTTP error status arrives in onResponse instead.
                FirebaseCrashlytics.getInstance().recordException(e);
                appCompatActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopAnimLoading();
                        AppUtils.showToast(appCompatActivity.getResources().getString(R.string.network_connection_failure), appCompatActivity);
                    }

                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // If the fragment was detached before the reply, requireActivity() throws and this
                // catch absorbs it, reporting the failure through the stored activity.
                try {
                    // The body is read once, on the background thread, whatever the HTTP status.
                    // An error page that is not JSON therefore fails later in the parse and ends
                    // in the inner catch.
                    final String myResponse = response.body().string();
                    AppLog.Log("TAG", "getBookingStatus Response : " + myResponse);
                    if (myResponse != null) {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The loader is closed first, so it is gone on every branch below,
                                // including the exception branch.
                                stopAnimLoading();
                                try {
                                    // The code is stored before the reply is inspected, so it is
                                    // kept even when the reply turns out to name no trip.
                                    preferenceHelper.putTrackBusRefCode(refcode);
                                    JSONObject responseData = new JSONObject(myResponse);
                                    // When the reply has no "Object" key, or that value is not a
                                    // JSON object, objData is null and the invalid-refcode toast
                                    // is shown.
                                    JSONObject objData = responseData.optJSONObject("Object");
                                    if (objData != null) {
                                        // Android's optString gives an empty string for a missing
                                        // key and the text "null" for a JSON null. That is why
                                        // each check below rejects both.
                                        String strResponse = objData.optString("Response");
                                        String strVehicleSpeed = objData.optString("VehicleSpeed");
                                        String strVehicleLatitude = objData.optString("VehicleLatitude");
                                        String strVehicleLongitude = objData.optString("VehicleLongitude");
                                        String strPickUpLatitude = objData.optString("GuestPickupLatitude");
                                        String strPickUpLongitude = objData.optString("GuestPickupLongitude");
                                        String strRouteName = objData.optString("RouteName");
                                        String strVehicleId = objData.optString("VehiceNumber");
                                        String strCaptainName = objData.optString("CaptainName");
                                        String strCaptainNumber = objData.optString("CaptainNumber");
                                        String strCaptainImage = objData.optString("CaptainImage");
                                        String strSeatNumber = objData.optString("SeatNumber");
                                        String strTripTime = objData.optString("TripTime");
                                        String strDepartTime = objData.optString("PickupTime");

                                        // All three vehicle values must be present. For example,
                                        // {"VehicleSpeed":"40","VehicleLatitude":"12.9","VehicleLongitude":"77.6"}
                                        // passes, while a missing VehicleLongitude skips to the
                                        // server-message branch.
                                        if (strVehicleSpeed != null && !TextUtils.isEmpty(strVehicleSpeed) && !strVehicleSpeed.equalsIgnoreCase("null")
                                                && strVehicleLatitude != null && !TextUtils.isEmpty(strVehicleLatitude) && !strVehicleLatitude.equalsIgnoreCase("null")
                                                && strVehicleLongitude != null && !TextUtils.isEmpty(strVehicleLongitude) && !strVehicleLongitude.equalsIgnoreCase("null")) {
                                            // This lookup also needs the guest pickup point.
                                            // Without both of its coordinates, the map is not
                                            // opened even when the vehicle position is known.
                                            if (strPickUpLatitude != null && !TextUtils.isEmpty(strPickUpLatitude) && !strPickUpLatitude.equalsIgnoreCase("null")
                                                    && strPickUpLongitude != null && !TextUtils.isEmpty(strPickUpLongitude) && !strPickUpLongitude.equalsIgnoreCase("null")) {
                                                // Each field below overwrites its stored value, and
                                                // an absent field clears it, so nothing an earlier
                                                // lookup stored remains.
                                                if (strRouteName != null && !TextUtils.isEmpty(strRouteName) && !strRouteName.equalsIgnoreCase("null")) {
                                                    preferenceHelper.putTrackBusRouteName(strRouteName);
                                                } else {
                                                    preferenceHelper.putTrackBusRouteName("");
                                                }
                                                if (strVehicleId != null && !TextUtils.isEmpty(strVehicleId) && !strVehicleId.equalsIgnoreCase("null")) {
                                                    preferenceHelper.putTrackBusVehicleId(strVehicleId);
                                                } else {
                                                    preferenceHelper.putTrackBusVehicleId("");
                                                }
                                                if (strCaptainName != null && !TextUtils.isEmpty(strCaptainName) && !strCaptainName.equalsIgnoreCase("null")) {
                                                    preferenceHelper.putTrackBusCaptainName(strCaptainName);
                                                } else {
                                                    preferenceHelper.putTrackBusCaptainName("");
                                                }
                                                if (strCaptainNumber != null && !TextUtils.isEmpty(strCaptainNumber) && !strCaptainNumber.equalsIgnoreCase("null")) {
                                                    preferenceHelper.putTrackBusCaptainNumber(strCaptainNumber);
                                                } else {
                                                    preferenceHelper.putTrackBusCaptainNumber("");
                                                }
                                                if (strCaptainImage != null && !TextUtils.isEmpty(strCaptainImage) && !strCaptainImage.equalsIgnoreCase("null")) {
                                                    preferenceHelper.putTrackBusCaptainImage(strCaptainImage);
                                                } else {
                                                    preferenceHelper.putTrackBusCaptainImage("");
                                                }
                                                if (strSeatNumber != null && !TextUtils.isEmpty(strSeatNumber) && !strSeatNumber.equalsIgnoreCase("null")) {
                                                    preferenceHelper.putTrackBusSeatNumber(strSeatNumber);
                                                } else {
                                                    preferenceHelper.putTrackBusSeatNumber("");
                                                }
                                                if (strDepartTime != null && !TextUtils.isEmpty(strDepartTime) && !strDepartTime.equalsIgnoreCase("null")) {
                                                    preferenceHelper.putTrackBusDepartureTime(strDepartTime);
                                                } else {
                                                    preferenceHelper.putTrackBusDepartureTime("");
                                                }
                                                // Opened only after every field is written, because
                                                // the map screen reads them from preferences rather
                                                // than receiving them.
                                                showTrackBusMap();

                                            } else if (strResponse != null && !TextUtils.isEmpty(strResponse) && !strResponse.equalsIgnoreCase("null")) {
                                                showDialogError(strResponse);
                                                AppUtils.showToast(strResponse, appCompatActivity);
                                            }
                                        } else if (strResponse != null && !TextUtils.isEmpty(strResponse) && !strResponse.equalsIgnoreCase("null")) {
                                            showDialogError(strResponse);
                                            AppUtils.showToast(strResponse, appCompatActivity);
                                        }
                                    } else {
                                        // An unknown code comes back without the "Object" payload,
                                        // so the user is told the reference code is invalid rather
                                        // than shown a network error.
                                        AppUtils.showToast(getResources().getString(R.string.booking_status_invalid_refcode), appCompatActivity);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Parse and storage errors here go to Crashlytics as well as
                                    // the log, and the failure toast is shown.
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    AppUtils.showToast(appCompatActivity.getResources().getString(R.string.network_connection_failure), appCompatActivity);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached when reading the body or requireActivity() throws, for example once
                    // the fragment has left its activity. The report therefore goes through the
                    // stored activity.
                    showLookupFailure();
                }
            }
        });
    }

    /**
     * Same flow as the pickup lookup, against the regular guest endpoint. It has no
     * pickup-coordinate requirement and clears any stored departure time.
     */
    private void getBookingStatus(String refcode) throws IOException {
        if (!AppUtils.isNetworkAvailable(appCompatActivity)) {
            AppUtils.showToast(getResources().getString(R.string.no_internet), appCompatActivity);
            return;
        }
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startAnimLoading();
            }
        });
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).build();
        MediaType mediaType = MediaType.parse("application/json");

        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/vehicles/vehicleTrackingDataForGuest/" + refcode)
                .get()
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(appCompatActivity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();

        client.newCall(request).enqueue(new Callback() {


            @Override
            public void onFailure(Call call, final IOException e) {
                // Error
                call.cancel();
                FirebaseCrashlytics.getInstance().recordException(e);
                appCompatActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopAnimLoading();
                        AppUtils.showToast(appCompatActivity.getResources().getString(R.string.network_connection_failure), appCompatActivity);
                    }

                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final String myResponse = response.body().string();
                    AppLog.Log("TAG", "getBookingStatus Response : " + myResponse);
                    if (myResponse != null) {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopAnimLoading();
                                try {
                                    preferenceHelper.putTrackBusRefCode(refcode);
                                    JSONObject responseData = new JSONObject(myResponse);
                                    JSONObject objData = responseData.optJSONObject("Object");
                                    if (objData != null) {
                                        String strResponse = objData.optString("Response");
                                        String strVehicleSpeed = objData.optString("VehicleSpeed");
                                        String strVehicleLatitude = objData.optString("VehicleLatitude");
                                        String strVehicleLongitude = objData.optString("VehicleLongitude");
                                        String strRouteName = objData.optString("RouteName");
                                        String strVehicleId = objData.optString("VehiceNumber");
                                        String strCaptainName = objData.optString("CaptainName");
                                        String strCaptainNumber = objData.optString("CaptainNumber");
                                        String strCaptainImage = objData.optString("CaptainImage");
                                        String strSeatNumber = objData.optString("SeatNumber");
                                        String strTripTime = objData.optString("TripTime");

                                        // Here only the vehicle position decides: with speed,
                                        // latitude and longitude present the map opens, otherwise
                                        // the server's Response text is shown, if any.
                                        if (strVehicleSpeed != null && !TextUtils.isEmpty(strVehicleSpeed) && !strVehicleSpeed.equalsIgnoreCase("null")
                                                && strVehicleLatitude != null && !TextUtils.isEmpty(strVehicleLatitude) && !strVehicleLatitude.equalsIgnoreCase("null")
                                                && strVehicleLongitude != null && !TextUtils.isEmpty(strVehicleLongitude) && !strVehicleLongitude.equalsIgnoreCase("null")) {
                                            // Fields this reply omits are cleared, so no value left
                                            // by an earlier lookup remains; the departure time,
                                            // which this lookup lacks, is cleared as well.
                                            if (strRouteName != null && !TextUtils.isEmpty(strRouteName) && !strRouteName.equalsIgnoreCase("null")) {
                                                preferenceHelper.putTrackBusRouteName(strRouteName);
                                            } else {
                                                preferenceHelper.putTrackBusRouteName("");
                                            }
                                            if (strVehicleId != null && !TextUtils.isEmpty(strVehicleId) && !strVehicleId.equalsIgnoreCase("null")) {
                                                preferenceHelper.putTrackBusVehicleId(strVehicleId);
                                            } else {
                                                preferenceHelper.putTrackBusVehicleId("");
                                            }
                                            if (strCaptainName != null && !TextUtils.isEmpty(strCaptainName) && !strCaptainName.equalsIgnoreCase("null")) {
                                                preferenceHelper.putTrackBusCaptainName(strCaptainName);
                                            } else {
                                                preferenceHelper.putTrackBusCaptainName("");
                                            }
                                            if (strCaptainNumber != null && !TextUtils.isEmpty(strCaptainNumber) && !strCaptainNumber.equalsIgnoreCase("null")) {
                                                preferenceHelper.putTrackBusCaptainNumber(strCaptainNumber);
                                            } else {
                                                preferenceHelper.putTrackBusCaptainNumber("");
                                            }
                                            if (strCaptainImage != null && !TextUtils.isEmpty(strCaptainImage) && !strCaptainImage.equalsIgnoreCase("null")) {
                                                preferenceHelper.putTrackBusCaptainImage(strCaptainImage);
                                            } else {
                                                preferenceHelper.putTrackBusCaptainImage("");
                                            }
                                            if (strSeatNumber != null && !TextUtils.isEmpty(strSeatNumber) && !strSeatNumber.equalsIgnoreCase("null")) {
                                                preferenceHelper.putTrackBusSeatNumber(strSeatNumber);
                                            } else {
                                                preferenceHelper.putTrackBusSeatNumber("");
                                            }
                                            preferenceHelper.putTrackBusDepartureTime("");
                                            showTrackBusMap();

                                        } else if (strResponse != null && !TextUtils.isEmpty(strResponse) && !strResponse.equalsIgnoreCase("null")) {
                                            showDialogError(strResponse);
                                            AppUtils.showToast(strResponse, appCompatActivity);
                                        }
                                    } else {
                                        AppUtils.showToast(getResources().getString(R.string.booking_status_invalid_refcode), appCompatActivity);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // In this lookup a parse error inside the UI block is only
                                    // printed and toasted; it is not sent to Crashlytics.
                                    AppUtils.showToast(appCompatActivity.getResources().getString(R.string.network_connection_failure), appCompatActivity);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The outer failures of this lookup are also recorded in Crashlytics before
                    // the failure toast.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    showLookupFailure();
                }
            }
        });
    }


    /**
     * A found bus is shown on the map screen, which reads the TrackBus* preferences stored by the
     * lookups. It takes this form's place in the same container; Back returns to the form.
     */
    private void showTrackBusMap() {
        // A new map fragment is created for every successful lookup, and it takes its data from
        // the values stored just before.
        fragment = TrackBusMapFragment.newInstance();
        fragmentClass = TrackBusMapFragment.class;
        // The container is the parent of this fragment's view, so the map replaces the form in
        // place. requireView() throws if the view has already been destroyed.
        appCompatActivity.getSupportFragmentManager().beginTransaction()
                .replace(((View) requireView().getParent()).getId(), fragment, fragmentClass.getSimpleName())
                .addToBackStack(fragmentClass.getSimpleName())
                .commit();
    }

    /**
     * Returns false and shows a long toast when the code field is empty. The check uses the
     * trimmed text, so input of only spaces is refused like an empty field.
     */
    protected boolean isValidate() {
        String errorMessage = null;

        // Trimming before the emptiness test makes "   " count as empty.
        if (TextUtils.isEmpty(binding.bookingNumber.getText().toString().trim())) {
            errorMessage = "Please enter the reference code from your confirmation";
        }
        if (errorMessage == null) return true;
        // The toast uses the fixed English text, not a string resource.
        Toast.makeText(appCompatActivity, errorMessage, Toast.LENGTH_LONG).show();
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // No menu item is handled here; every selection is passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    void startAnimLoading() {
        // Opens AppUtils' shared progress dialog with an empty title and message. The lookups
        // close it through stopAnimLoading on every reply and failure.
        AppUtils.showCustomProgressDialogNew(appCompatActivity, "","",false);
    }

    void stopLoading() {
        // Closes the same shared dialog through AppUtils.removeCustomProgressDialog.
        AppUtils.removeCustomProgressDialog();
    }

    private void showLookupFailure() {
        // Can be called from OkHttp's background thread, because it moves to the UI thread through
        // the stored activity before closing the loader and toasting.
        appCompatActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopAnimLoading();
                AppUtils.showToast(appCompatActivity.getResources().getString(R.string.network_connection_failure), appCompatActivity);
            }
        });
    }

    public void showDialogError(final String errorMsg) {
        // Shows the server's message under a fixed title with a single Close button, and that
        // button's listener clears the open dialog.
        MobilityDialog.Companion.showModal(
                appCompatActivity,
                "Track Your Bus Unavailable",
                errorMsg,
                "Close",
                null,
                null,
                true,
                (dialog, which) -> MobilityDialog.Companion.clearIfOpen()
        );
    }

    @Override
    protected String getTitle(){
        // Used by onCreateView as the toolbar title.
        return "Track Your Bus";
    }

}
