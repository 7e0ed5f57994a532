/*
 * Shows the details of one booked trip held in the companion's tripDetails, and offers three
 * actions: rescheduling, location-based self check-in, and viewing or sharing the printed ticket.
 * The rescheduling action posts the booking reference over OkHttp and routes to a single-booking
 * or multiple-booking reschedule fragment depending on how many bookings come back. The check-in
 * action runs in order through permission checks, a location-service check, the last known device
 * location, a terminal lookup and a radius test, and only then calls the Retrofit/Rx check-in
 * endpoint. A successful check-in flips ticketPrinted, so the same button then opens a full-screen
 * ticket dialog instead. Callers must set tripDetails, and index into
 * TripHistoryFragment.allHistory, before the view is created.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.tripHistory

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidmads.library.qrgenearator.QRGEncoder

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.FragmentActivity

import com.cyrorio.corporate.R
import com.cyrorio.corporate.RescheduleBookingDateFragment
import com.cyrorio.corporate.RescheduleBookingMultipleRefcodeFragment
import com.cyrorio.corporate.SelectBusActivity
import com.cyrorio.corporate.commons.MobilityDialog
import com.cyrorio.corporate.databinding.ActivityTripHistoryDetailsBinding
import com.cyrorio.corporate.databinding.BottomSheetCheckinStatusBinding
import com.cyrorio.corporate.databinding.TicketLayoutBinding
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders
import com.cyrorio.corporate.models.SeatManagementDto
import com.cyrorio.corporate.models.SeatManagementDto.GenderEnum
import com.cyrorio.corporate.models.SeatManagementDto.TravelStatusEnum
import com.cyrorio.corporate.models.TerminalsModel
import com.cyrorio.corporate.models.liteModels.BaseResponseModel
import com.cyrorio.corporate.models.terminalModel.TerminalItemModel
import com.cyrorio.corporate.models.tripRatingModel.Trip
import com.cyrorio.corporate.retrofit.ApiClient
import com.cyrorio.corporate.retrofit.ApiInterface
import com.cyrorio.corporate.utils.AppLog
import com.cyrorio.corporate.utils.AppUtils
import com.cyrorio.corporate.utils.DateTimeUtils
import com.cyrorio.corporate.utils.MoneyUtils
import com.cyrorio.corporate.utils.PreferenceHelper
import com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog
import com.cyrorio.corporate.utils.system.EnvProps
import com.cyrorio.corporate.utils.toastUtils.ToastUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.WriterException

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.NumberFormat
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlin.math.roundToInt

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONObject

/**
 * Also acts as the date-set listener for the material date picker, so a picker shown with this
 * fragment as listener reports its selection to onDateSet.
 */
class TripHistoryDetailsFragment : BaseFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Maximum distance in meters between the device and the departure terminal for self check-in;
     * read once in setup from the "check_in_radius" preference.
     */
    private var checkin_radius_in_meters: Float? = null
    private lateinit var preferenceHelper: PreferenceHelper
    private var binding: ActivityTripHistoryDetailsBinding? = null
    private var mActivity: AppCompatActivity? = null
    private var btnCheckin: Button? = null
    private var reschedule: TextView? = null
    /**
     * Assigned at the end of onCreateView and used only from getLocation, which is reached through
     * a button click after the view exists.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Set to true just before the location settings screen is opened, so onResume knows to retry
     * checkLocation when the user comes back; getLocation clears it once location service is on.
     */
    var checkingPermission = false
    /**
     * Worker pool for both subscribeOn and observeOn in getTerminal, so the terminal callbacks run
     * off the main thread and must post UI work with runOnUiThread.
     */
    private val executorService: ExecutorService = Executors.newCachedThreadPool()
    val TAG = "TripHistoryDetails"
    /**
     * Mirrors whether the ticket is already printed (checked in); decides whether the check-in
     * button shows the ticket or starts check-in, and switches to true in handleResponse.
     */
    private var ticketPrinted: Boolean = false

    private var trip_history_folded_refCode: TextView? = null
    private var trip_history_folded_seat: TextView? = null
    private var trip_history_folded_price: TextView? = null
    private var departure: TextView? = null
    private var destination: TextView? = null
    private var content_avatar: ImageView? = null
    var tripTerminal: TerminalsModel? = null
    private var trip_history_folded_used: TextView? = null
    private var content_booking_date: TextView? = null
    private var content_departure_date: TextView? = null

    /**
     * Encoder and resulting bitmap of the last QR code made by setQRcode; the main screen's QR
     * image view is later copied into the ticket dialog.
     */
    private var qrgEncoder: QRGEncoder? = null
    private var bitmap: Bitmap? = null

    /**
     * Filled only by onDateSet: a display form such as "7 JAN" and an API form of year-month-day
     * built without zero padding.
     */
    private var travel_date = ""
    private var travel_date_api = ""
    /**
     * Set in setData to the readable departure date.
     */
    private var travel_date_rate_trip = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cast to AppCompatActivity because the toolbar setup, dialogs and bottom sheets all take
        // that type; a host activity of another type makes this throw.
        mActivity = requireActivity() as AppCompatActivity

        binding = ActivityTripHistoryDetailsBinding.inflate(inflater, container, false)
        // Must be read before setup, because setup ends with setButtonText and the click listener,
        // and both depend on this flag; a null tripDetails throws here.
        ticketPrinted = tripDetails!!.isIsPrinted
        setup()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mActivity!!)
        return binding!!.getRoot()
    }

    /**
     * Wires the toolbar, the view references and both button listeners, then fills the screen from
     * tripDetails.
     */
    private fun setup() {

        setUpToolBar(
            binding!!.root.findViewById(R.id.toolbar), mActivity,
            "Trip Details"
        )

        preferenceHelper = PreferenceHelper.getInstance(mActivity)
        // A stored long radius such as 150 becomes 150.0f and is compared with Location.distanceTo
        // results, which are in meters.
        checkin_radius_in_meters =
            preferenceHelper.getLongValue("check_in_radius").toFloat()

        trip_history_folded_refCode = binding!!.refCode
        trip_history_folded_seat = binding!!.bookedSeat
        trip_history_folded_price = binding!!.totalAmount
        departure = binding!!.departure
        destination = binding!!.destination
        content_booking_date = binding!!.bookingDate
        trip_history_folded_used = binding!!.ticketStatus
        content_departure_date = binding!!.departureDate
        btnCheckin = binding!!.btnCheckin
        reschedule = binding!!.btnReschedule
        content_avatar = binding!!.captainImage

        // Reschedule flow: redraw the QR code, store the booking's creation date for the
        // reschedule screens, then look up the booking on the server.
        reschedule!!.setOnClickListener { view: View? ->
            val dateCreated = tripDetails!!.dateCreated
            val refCode = tripDetails!!.bookingReferenceCode
            if (refCode != null) {
                setQRcode(refCode)
            }
            // The string template turns a null creation date into the text "null" rather than
            // skipping the write.
            preferenceHelper.putRescheduleDateCreated("$dateCreated")

            try {
                getReschedule(refCode!!)
            } catch (e1: IOException) {
                e1.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e1)
            }
        }
        // One button with two roles: after check-in it opens the ticket dialog, otherwise it
        // starts the permission, location and terminal chain through checkLocation.
        btnCheckin!!.setOnClickListener { v: View? ->
            if (ticketPrinted) {
                generate()
            } else {
                checkLocation()
            }
        }

        if (tripDetails != null) {
            setData()
        }
        setButtonText()
    }

    /**
     * Only ever switches the button to its "View Ticket" state; when the ticket is not printed it
     * leaves whatever text and visibility the layout gives.
     */
    private fun setButtonText() {
        if (ticketPrinted) {
            binding!!.btnCheckin.visibility = View.VISIBLE
            binding!!.btnCheckin.text = "View Ticket"
        }

    }

    /**
     * Copies tripDetails into the views and draws the QR code from the booking reference.
     */
    private fun setData() {
        val isExpired = tripDetails!!.isIsExpired
        val travelStatus = tripDetails!!.travelStatus
        // Rescheduling is offered only when the travel status is NUMBER_0, the trip is not expired
        // and no ticket is printed; every other combination hides the button.
        if (travelStatus === TravelStatusEnum.NUMBER_0 && !isExpired) {
            if (!tripDetails!!.isIsPrinted) {
                reschedule!!.visibility = View.VISIBLE
            } else {
                reschedule!!.visibility = View.GONE
            }
        } else {
            reschedule!!.visibility = View.GONE
        }
        val departureDate = tripDetails!!.departureDate
        AppLog.Log("TAG", "departure Date: $departureDate")
        // Prefixing with an empty string makes the text a non-null String even when the formatter
        // returns null, which then shows as "null".
        content_departure_date!!.text = "" + AppUtils.formatDateStringToReadableString(
            departureDate.toString()
        )

        travel_date_rate_trip = "" + AppUtils.formatDateStringToReadableString(
            departureDate.toString()
        )
        val dateCreated = tripDetails!!.dateCreated
        content_booking_date!!.text = "" + AppUtils.formatDateStringToReadableString(
            dateCreated.toString()
        )
        trip_history_folded_refCode!!.text = tripDetails!!.bookingReferenceCode

        val currency_byTripHistoryFragment = tripDetails!!.currency
        // A missing, empty or literal "null" currency is formatted explicitly with "NGN" and two
        // decimals; any other value uses the formatter's default overload, which does not receive
        // the stored currency.
        if (currency_byTripHistoryFragment == null || TextUtils.isEmpty(currency_byTripHistoryFragment) || currency_byTripHistoryFragment.equals(
                "null",
                ignoreCase = true
            )
        ) {
            trip_history_folded_price!!.text = MoneyUtils.formatMoneyInputNew(
                tripDetails!!.amount.toString(), "NGN", 2
            )
        } else {
            trip_history_folded_price!!.text = MoneyUtils.formatMoneyInputNew(
                tripDetails!!.amount.toString()
            )
        }
        // Seat number is shown as text through string concatenation.
        trip_history_folded_seat!!.text = "" + tripDetails!!.seatNumber
        // Only GenderEnum.NUMBER_0 gets the male icon; every other value, including null, gets the
        // female icon.
        if (tripDetails!!.gender === GenderEnum.NUMBER_0) {
            content_avatar!!.setImageResource(R.mipmap.male_icon)
        } else {
            content_avatar!!.setImageResource(R.mipmap.female_icon)
        }
        // Travel status NUMBER_1 counts as used; any other status shows "No".
        if (travelStatus === TravelStatusEnum.NUMBER_1) {
            trip_history_folded_used!!.text = "Yes"
        } else {
            trip_history_folded_used!!.text = "No"
        }
        tripDetails!!.isRated
        tripDetails!!.tripRating

        // A route name holding "=" is split into departure and destination, otherwise the whole
        // name becomes the departure and the destination view is hidden.
        val routeName = tripDetails!!.routeName
        val startIndex = routeName.indexOf("=")
        if (startIndex != -1) {
            val from = routeName.substring(0, startIndex)
            // Skips the "=" plus the two characters after it. For "A => B" the "=" is at index 2,
            // so from is "A " and to starts at index 5, giving "B" after trimming.
            val to = routeName.substring(startIndex + 3)
            departure!!.text = "" + from.trim { it <= ' ' }
            destination!!.text = "" + to.trim { it <= ' ' }
        } else {
            departure!!.text = "" + routeName.trim { it <= ' ' }
            destination!!.visibility = View.INVISIBLE
        }
        val ref = tripDetails!!.bookingReferenceCode
        // Draws the QR code at screen-fill time, which the ticket dialog depends on because it
        // copies this image view's drawable.
        setQRcode(ref)

        setButtonText()
    }

    /**
     * Rewrites every run of digits through the default locale's NumberFormat, leaving other text
     * as it is; with comma grouping "Seat 12345" becomes "Seat 12,345".
     */
    fun formatNumbers(input: String): String {
        val p = Pattern.compile("\\d+")
        val m = p.matcher(input)
        val nf = NumberFormat.getInstance()

        val sb = StringBuffer()
        while (m.find()) {
            val num = m.group()
            // The digit run is parsed as a Double, so a run longer than a double's exact range
            // loses precision in the formatted output.
            m.appendReplacement(sb, nf.format(num.toDouble()))
        }
        return m.appendTail(sb).toString()
    }

    /**
     * Receives a date picker selection; only the single-date case (selectedCalendar 0) is handled,
     * and the end-date parameters are ignored.
     */
    override fun onDateSet(
        view: DatePickerDialog,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
        yearEnd: Int,
        monthOfYearEnd: Int,
        dayOfMonthEnd: Int,
        selectedCalendar: Int
    ) {
        // The picker gives a zero-based month, so January arrives as 0 and becomes 1 here for
        // display and for the API string.
        val monthOfYear1 = monthOfYear + 1
        // Compares the text form of selectedCalendar with "0", which is the same as
        // selectedCalendar == 0.
        if (("" + selectedCalendar).equals("0", ignoreCase = true)) {
            travel_date = "" + dayOfMonth + " " + theMonth(monthOfYear1)
            // Month and day are not zero-padded: day 7 of month 1 gives "<year>-1-7".
            travel_date_api = "" + year + "-" + monthOfYear1 + "-" + dayOfMonth
            preferenceHelper.putLastBookingDateYear(year)
            // The stored month goes back to the zero-based form the picker uses, while the
            // travel-date strings use the one-based month.
            preferenceHelper.putLastBookingDateMonth(monthOfYear1 - 1)
            preferenceHelper.putLastBookingDateDay(dayOfMonth)
            preferenceHelper.putTravel_Date(this.travel_date)
            preferenceHelper.putTravel_Date_API(travel_date_api)
            val passengerIntent = Intent(mActivity, SelectBusActivity::class.java)
        }
    }

    /**
     * Encodes the trimmed reference code as a square QR bitmap sized to the screen; a blank code
     * leaves the image view untouched.
     */
    private fun setQRcode(refcode: String) {
        val input_value = refcode.trim { it <= ' ' }

        if (input_value.isNotEmpty()) {
            val manager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = manager.defaultDisplay
            val point = Point()
            display.getSize(point)
            val width = point.x
            val height = point.y
            // Uses the smaller screen dimension so the square fits either orientation, then takes
            // three quarters of it; a 1080 by 2340 display gives 1080 * 3 / 4 = 810 pixels.
            var smallerDimension = if (width < height) width else height
            smallerDimension = smallerDimension * 3 / 4

            qrgEncoder = QRGEncoder(input_value, null, "TEXT_TYPE", smallerDimension)
            try {
                // The image view is made visible only after encoding succeeds; on WriterException
                // it keeps its previous bitmap and visibility.
                bitmap = qrgEncoder!!.encodeAsBitmap()
                binding!!.qrcode.setImageBitmap(bitmap)
                binding!!.qrcode.visibility = View.VISIBLE
            } catch (e: WriterException) {

            }
        }
    }

    /**
     * Posts the reference code to the reschedule search endpoint and, on a success reply, stores
     * the booking fields the reschedule screens read and pushes the matching fragment.
     */
    private fun getReschedule(refcode: String) {
        val activity: AppCompatActivity = mActivity!!
        // With no network it shows a toast and returns before the loading overlay is shown, so
        // there is nothing to clear.
        if (!AppUtils.isNetworkAvailable(activity)) {
            activity.runOnUiThread(Runnable {
                AppUtils.showToast(resources.getString(R.string.no_internet), mActivity)
                if (!activity.isFinishing);
            })
            return
        }
        activity.runOnUiThread(Runnable {
            startAnimLoading2()
        })
        // A fresh client with 60-second connect, write and read timeouts is built for each call.
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        // Request body is the JSON object {"Refcode": refcode}; the "" + prefix keeps the map
        // value a String.
        val jsonRequestData = HashMap<String, String>()
        jsonRequestData["Refcode"] = "" + refcode
        val jsonObject = JSONObject(jsonRequestData)
        AppLog.Log("TAG", "getReschedule Params : $jsonObject")
        val mediaType = "application/json".toMediaType()
        val body = RequestBody.create(mediaType, "" + jsonObject)
        // Authenticated with a bearer token from AppUtils.getToken_2; the URL is the environment
        // base URL plus the reschedule search path.
        val request = Request.Builder()
            .url(EnvProps.resource.baseURL + "api/bookings/rescheduleticketsearch")
            .post(body)
            .addHeader("authorization", "Bearer " + AppUtils.getToken_2(mActivity))
            .addHeader("content-type", "application/json")
            .addHeader("cache-control", "no-cache")
            .build()
        // OkHttp calls these callbacks on a background thread, so every toast, overlay and
        // fragment change is posted to the activity's UI thread.
        client.newCall(request).enqueue(object : Callback {
            // On transport failure the error is reported to Crashlytics, the overlay is cleared
            // and a network failure message is shown.
            override fun onFailure(call: Call, e: IOException) {
                call.cancel()
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                mActivity!!.runOnUiThread {
                    stopAnimLoading2()
                    ToastUtils.showToast(
                        resources.getString(R.string.network_connection_failure),
                        mActivity, R.color.mobility_red_color
                    )
                    AppUtils.showToast(
                        resources.getString(R.string.network_connection_failure),
                        mActivity
                    )
                    if (!mActivity!!.isFinishing);
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                try {

                    // The body is read on the OkHttp thread; a missing body throws here and lands
                    // in the outer catch, after which the overlay is still cleared below.
                    val stringResult = response.body!!.string()
                    AppLog.Log("TAG", "getReschedule Response $stringResult")
                    if (stringResult == null) {
                        if (!AppUtils.isNetworkAvailable(mActivity)) {
                            AppUtils.showToast(
                                resources.getString(R.string.no_internet),
                                mActivity
                            )
                            if (!mActivity!!.isFinishing);
                            return
                        }
                        AppUtils.showToast(
                            resources.getString(R.string.network_connection_failure),
                            mActivity
                        )
                        return
                    }

                    // JSON parsing and navigation run on the UI thread because they push
                    // fragments; a parse failure is only printed and no message is shown.
                    mActivity!!.runOnUiThread(Runnable {
                        try {

                            val responseJson = JSONObject(stringResult)
                            // optString yields an empty string for a missing key, so the check
                            // below treats missing, empty and literal "null" values alike.
                            val code = responseJson.optString("Code")
                            val SHORT_DESCRI = responseJson.optString("ShortDescription")
                            if (code != null && !TextUtils.isEmpty(code) && !code.equals(
                                    "null",
                                    ignoreCase = true
                                ) &&
                                SHORT_DESCRI != null && !TextUtils.isEmpty(SHORT_DESCRI) && !SHORT_DESCRI.equals(
                                    "null",
                                    ignoreCase = true
                                )
                            ) {
                                // Both conditions are needed: Code "200" and ShortDescription
                                // "SUCCESS", compared case-insensitively. Any other reply ends
                                // silently apart from clearing the overlay.
                                if (code.equals("200", ignoreCase = true) && SHORT_DESCRI.equals(
                                        "SUCCESS",
                                        ignoreCase = true
                                    )
                                ) {
                                    val objectArray = responseJson.optJSONArray("Object")
                                    // A missing or empty "Object" array means no booking was
                                    // found, and nothing is navigated to.
                                    if (objectArray != null && objectArray.length() > 0) {
                                        // The reference code is stored before the branch, so both
                                        // reschedule fragments can read it.
                                        preferenceHelper.putRescheduleRefCode(refcode)
                                        // With exactly one booking its seat-management id, old
                                        // seat and route id are saved to preferences for
                                        // RescheduleBookingDateFragment; with several, the raw
                                        // response text is handed over through a static field
                                        // instead.
                                        if (objectArray.length() == 1) {
                                            val bookingJson = objectArray.getJSONObject(0)
                                            preferenceHelper.putRescheduleSeatManagementId(
                                                "" + bookingJson.optString("SeatManagementId")
                                            )
                                            preferenceHelper.putRescheduleOldSeat(
                                                "" + bookingJson.optString("SeatNumber")
                                            )
                                            preferenceHelper.putRescheduleRouteId(
                                                "" + bookingJson.optString("RouteId")
                                            )
                                            UtilityLoaders.pushFragment(
                                                mActivity as FragmentActivity,
                                                RescheduleBookingDateFragment()
                                            )
                                        } else if (objectArray.length() > 1) {
                                            RescheduleBookingMultipleRefcodeFragment.jsonResponse =
                                                stringResult
                                            UtilityLoaders.pushFragment(
                                                mActivity as FragmentActivity,
                                                RescheduleBookingMultipleRefcodeFragment()
                                            )
                                        }
                                    }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    })
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Posted after the parsing runnable, so on the same UI queue the overlay clears
                // after any navigation has been pushed.
                mActivity!!.runOnUiThread {
                    stopAnimLoading2()
                }
            }
        })
    }

    /**
     * Shows the shared MobilityDialog overlay over the activity; stopAnimLoading2 clears it if
     * open.
     */
    fun startAnimLoading2() {
        MobilityDialog.showOverlay(mActivity!!)
    }

    fun stopAnimLoading2() {
        MobilityDialog.clearIfOpen()
    }

    /**
     * Checks the system location switch (GPS or network provider), not the app's permission.
     */
    private fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /**
     * Reached only through checkLocation after at least one location permission is granted.
     */
    @SuppressLint("MissingPermission")
    private fun getLocation() {
        val c = requireContext()
        // With location service on, the last known location starts the terminal check; a null last
        // location ends the flow with no message.
        if (isLocationEnabled(c)) {
            checkingPermission = false
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        getTerminal(location)
                    }
                }
        } else {
            // With location service off, a modal offers Close or a jump to the system location
            // settings.
            MobilityDialog.showModal(
                mActivity!!,
                "Location Service Required",
                "Please enable location service to allow use of this feature",
                "",
                "Close",
                "Go to Settings",
                false
            ) { dialog: DialogInterface?, option: Int ->
                // 2 and 3 are MobilityDialog's own codes for the first and second action buttons
                when (option) {

                    2 -> MobilityDialog.clearIfOpen()

                    // Flags the round trip so onResume repeats checkLocation when the user comes
                    // back from settings.
                    3 -> {
                        checkingPermission = true
                        mActivity!!.startActivity(
                            Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS
                            )
                        )
                    }

                }
            }
        }
    }

    /**
     * Resumes the check-in chain after a visit to the location settings screen, but only while
     * checkingPermission is set.
     */
    override fun onResume() {
        super.onResume()
        if (checkingPermission) {
            checkLocation()
        }
    }

    /**
     * The permission request runs only when neither fine nor coarse location is granted; holding
     * either one goes straight to getLocation.
     */
    private fun checkLocation() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermission()
        } else {
            getLocation()
        }
    }

    private fun requestPermission() {
        AppLog.Log(TAG, "requesting permission")
        locationPermissionRequest.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        )
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    val locationPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val fineLocationGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
        val coarseLocationGranted = permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false

        // checkLocation is retried only when both permissions are granted; a denial, or a
        // coarse-only grant, ends the flow with no message.
        if (fineLocationGranted && coarseLocationGranted) {
            checkLocation()
        }
    }

    /**
     * Calls the check-in API for the booking at the given terminal and routes the reply to the
     * success or failure bottom sheet.
     */
    private fun doCheckIn(refCode: String, terminalId: String) {
        MobilityDialog.showOverlay(mActivity!!)
        try {
            // A failure while building the client or the call is caught here; errors from the
            // request itself come through doOnError instead.
            ApiClient.determineClient(EnvProps.resource.baseURL, mActivity as FragmentActivity)
                .create(ApiInterface::class.java)
                .checkIn(refCode, terminalId)
                .takeWhile { trip ->
                    if (!trip.code.equals("200", true)) {
                        // A non-200 reply shows the server's short description in a failure sheet,
                        // and takeWhile then completes the stream so doOnNext never sees it.
                        AppLog.Log(TAG, "check in error")
                        MobilityDialog.showBottomSheetStatusMessage(
                            mActivity!!,
                            false,
                            "Check-in Failed",
                            trip.shortDescription
                        ) {}
                    }
                    // Only 200 replies pass on to handleResponse; the first other reply ends the
                    // stream, and doOnComplete clears the overlay.
                    trip.code.equals("200", true)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { t: BaseResponseModel<Trip> ->
                    handleResponse(
                        t
                    )
                }
                .doOnError { e: Throwable ->
                    MobilityDialog.clearIfOpen()
                    // Network or parse errors show the generic failure sheet; the error consumer
                    // in subscribe prints the trace so it is not rethrown.
                    handleError(e)
                }
                .doOnComplete {
                    // Clears the overlay for both a finished success and a stream ended early by
                    // takeWhile.
                    MobilityDialog.clearIfOpen()
                }
                .subscribe({ }, { e: Throwable -> e.printStackTrace() })
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Records the check-in locally: the shared history list entry at index is marked printed, so
     * the list matches this screen without a reload.
     */
    private fun handleResponse(responseModel: BaseResponseModel<Trip>) {
        MobilityDialog.clearIfOpen()
        AppLog.Log(TAG, "Check in successful")
        // index must point at this trip's entry in TripHistoryFragment.allHistory; a stale index
        // marks the wrong trip or throws.
        TripHistoryFragment.allHistory[index].isPrinted(true)
        // Once true, the check-in button opens the ticket instead of starting check-in again.
        ticketPrinted = true
        mActivity!!.runOnUiThread {
            setButtonText();
        }
        // Closing the success sheet runs generate, so the ticket dialog opens right after the
        // message.
        mShowBottomSheet(
            mActivity!!,
            R.drawable.ic_tick_circle,
            "Check-in Successful",
            "Enjoy your trip and thanks for choosing us.\nA copy of the ticket for this trip has been sent to your email."
        ) { generate() }
    }

    /**
     * The throwable is not shown; the user sees a fixed failure message.
     */
    private fun handleError(error: Throwable) {
        mShowBottomSheet(
            mActivity!!,
            R.drawable.ic_x_circle,
            "Check-in Failed",
            "Something Went Wrong!"
        ) { }
        AppLog.Log(TAG, "check in error")
    }

    /**
     * Loads the country's terminals, finds the trip's departure terminal and checks whether the
     * device is within checkin_radius_in_meters of it before calling doCheckIn.
     */
    @SuppressLint("CheckResult")
    private fun getTerminal(deviceLocation: Location) {
        MobilityDialog.showOverlay(mActivity!!)
        // Both subscribe and observe use the fragment's worker pool, so onNext, onError and
        // onComplete run off the main thread.
        ApiClient.determineClient(EnvProps.resource.baseURL, activity)
            .create(ApiInterface::class.java)
            .getTerminalsForMobility(AppUtils.getSelectedCountryCode(activity))
            .subscribeOn(Schedulers.from(executorService))
            .observeOn(Schedulers.from(executorService))
            .takeWhile { response -> response.code.equals("200", ignoreCase = true) }
            .map { response ->
                val item = response.getObject() as TerminalItemModel
                // A non-200 response ends the stream through takeWhile before this map, so
                // onComplete clears the overlay and no message is shown.
                item.items
            }
            .subscribeOn(Schedulers.from(executorService))
            .observeOn(Schedulers.from(executorService))
            .subscribe(object : Observer<List<TerminalsModel?>> {
                // The subscription is not kept, so the request is not cancelled if the fragment
                // goes away.
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: List<TerminalsModel?>) {
                    // Matches terminalId against the departure terminal id parsed to Int; a
                    // non-numeric id throws inside onNext.
                    tripTerminal = t.firstOrNull { it != null && it.terminalId == tripDetails!!.departureTerminald.toString().toInt() }

                    // A found terminal leads to the distance test; no match leads to the "proceed
                    // to the counter" modal.
                    tripTerminal?.let {
                        val terminalLocation = Location("gps")
                        terminalLocation.latitude = tripTerminal!!.latitude
                        terminalLocation.longitude = tripTerminal!!.longitude
                        val departureTime = tripDetails!!.departureTime
                        // Straight-line distance in meters between terminal and device. With a
                        // radius of 200, a distance of 150.3 passes and 250 fails.
                        val distance = terminalLocation.distanceTo(deviceLocation)
                        AppLog.Log("Distance", distance.toString())
                        // The radius comes from preferences as a Float and is non-null once setup
                        // has run.
                        if (distance <= checkin_radius_in_meters!!) {
                            MobilityDialog.clearIfOpen()
                            mActivity?.runOnUiThread {
                                // The check-in is handed to UtilityLoaders.doAt2 with 300L from
                                // the UI thread, after the overlay has been cleared.
                                UtilityLoaders.doAt2(300L) {
                                    doCheckIn(
                                        tripDetails!!.bookingReferenceCode!!.toString(),
                                        tripDetails!!.departureTerminald!!.toString()
                                    )
                                }
                            }
                        } else {
                            // Outside the radius, the modal states the required radius rounded to
                            // whole meters, for example 199.6 shows as 200.
                            MobilityDialog.clearIfOpen()
                            mActivity?.runOnUiThread {
                                MobilityDialog.showModal(
                                    mActivity!!,
                                    "Oops!",
                                    "You have to be in ${checkin_radius_in_meters!!.roundToInt()} Meters radius of your departure terminal to self check-in.",
                                    "close",
                                    null,
                                    null,
                                    false
                                ) { dialog, option ->
                                    MobilityDialog.clearIfOpen()
                                }
                            }
                        }
                    } ?: run {
                        // No terminal in the list matched the trip's departure terminal, so self
                        // check-in is refused.
                        mActivity?.runOnUiThread {
                            MobilityDialog.showModal(
                                mActivity!!,
                                "Oops!",
                                "Self Check-in failed, Please proceed to the counter to manually check in.",
                                "close",
                                null,
                                null,
                                false
                            ) { dialog, option ->
                                MobilityDialog.clearIfOpen()
                            }
                        }
                    }
                }

                // Errors from the terminal request or from the map step are reported to
                // Crashlytics and only clear the overlay.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    MobilityDialog.clearIfOpen()
                }

                override fun onComplete() {
                    MobilityDialog.clearIfOpen()
                }
            })
    }

    /**
     * The toolbar title is set through setUpToolBar in setup, so this returns an empty title.
     */
    override fun getTitle(): String {
        return ""
    }

    /**
     * Shows a check-in result bottom sheet with an icon, title and text; onClose runs after the
     * proceed button dismisses it.
     */
    private fun mShowBottomSheet(
        activity: AppCompatActivity,
        res: Int,
        title: String,
        description: String,
        onClose: UtilityLoaders.Task
    ) {
        // Posted to the UI thread because callers include Rx callbacks that may not be on it.
        mActivity!!.runOnUiThread {
            val dialog = BottomSheetDialog(activity)
            val binding = BottomSheetCheckinStatusBinding.inflate(activity.layoutInflater)
            binding.image.setImageResource(res)
            binding.proceed.setOnClickListener {
                dialog.dismiss()
                onClose.perform()
            }
            binding.title.text = title
            binding.desciption.text = description
            dialog.setContentView(binding.root)
            // Expanding on show with fit-to-contents makes the whole sheet appear at once instead
            // of at the peek height.
            dialog.setOnShowListener { bs: DialogInterface? ->
                val bottomSheetDialog = bs as BottomSheetDialog
                val b = bottomSheetDialog.behavior
                b.isFitToContents = true
                b.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            // A transparent window background lets the layout's own background and shape show; a
            // dialog with no window throws here.
            Objects.requireNonNull(dialog.window)!!
                .setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
        }
    }

    /**
     * Static state shared with other screens: tripDetails and index must be set by the caller
     * before this fragment creates its view.
     */
    companion object {
        /**
         * The trip shown by this fragment; onCreateView dereferences it, so it must be non-null by
         * then.
         */
        var tripDetails: SeatManagementDto? = null
        var bookingData: HashMap<*, *>? = null
        var allBeneficiaries = ArrayList<HashMap<String, String>>()
        /**
         * Position of tripDetails in TripHistoryFragment.allHistory, used when a check-in
         * succeeds.
         */
        var index: Int = 0
        /**
         * Maps a one-based month to its three-letter name, for example 3 gives "MAR"; values
         * outside 1 to 12 throw ArrayIndexOutOfBoundsException.
         */
        fun theMonth(month: Int): String {
            val monthNames = arrayOf(
                "JAN",
                "FEB",
                "MAR",
                "APR",
                "MAY",
                "JUN",
                "JUL",
                "AUG",
                "SEP",
                "OCT",
                "NOV",
                "DEC"
            )
            return monthNames[month - 1]
        }

        var jsonResponse: String? = null
        var refcode: String? = null
    }

    /**
     * Opens the ticket view; used by the check-in button once printed and by the success sheet's
     * close action.
     */
    private fun generate() {
        showFullScreenDialog()
    }

    /**
     * Draws an already measured view into a new ARGB bitmap of its measured size; a view measured
     * at zero width or height makes createBitmap throw.
     */
    fun layoutToImage(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth, view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas: Canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Shows the ticket as a full-screen translucent dialog filled from tripDetails, with terms and
     * share actions.
     */
    private fun showFullScreenDialog() {
        // This local binding shadows the fragment's binding field, so this.binding is needed below
        // to reach the main screen.
        val binding = TicketLayoutBinding.inflate(layoutInflater)
        tripDetails?.let {
            binding.bookedSeat.text = it.seatNumber.toString()
            binding.bookingDate.text = DateTimeUtils.formatForDateOnly(it.dateCreated)
            binding.busType.text = it.vehicleName
            binding.departure.text = it.departureTerminalName
            binding.destination.text = it.destinationTerminalName
            // The ticket always formats the amount with "NGN" and two decimals, whatever the
            // trip's currency field holds.
            binding.totalAmount.text =
                MoneyUtils.formatMoneyInputNew(
                    tripDetails!!.amount.toString(), "NGN", 2
                )
            binding.departureDate.text = DateTimeUtils.formatForDateOnly(it.departureDate)
            binding.departureTime.text = it.departureTime
            binding.refCode.text = it.refCode

            binding.tsAndCs.setOnClickListener {
                launchTermsAndConditions()
            }
            // Reuses the QR drawable already drawn by setQRcode on the main screen instead of
            // encoding again.
            binding.qrcode.setImageDrawable(this.binding!!.qrcode.drawable)
            Log.e(TAG, it.toString())

            // Share renders the ticket layout to a PNG in the cache, wraps it in a FileProvider
            // content URI and opens a share chooser.
            binding.share.setOnClickListener {
                try {
                    // By click time the dialog is shown and laid out, so ticketParent has the
                    // measured size layoutToImage needs.
                    val dialog_view_bitmap = layoutToImage(binding.ticketParent)
                    val cachePath = File(mActivity!!.cacheDir, "images")
                    cachePath.mkdirs() // don't forget to make the directory
                    // The stream is not closed if compress throws; an IOException is caught and
                    // printed below.
                    val stream = FileOutputStream("$cachePath/image.png") // overwrites this image every time
                    dialog_view_bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.close()

                    val imagePath = File(File(mActivity!!.cacheDir, "images"), "image.png")
                    // The authority must match a FileProvider declared in the manifest with a path
                    // covering cache/images, otherwise getUriForFile throws
                    // IllegalArgumentException, which the IOException catch does not handle.
                    val contentUri = FileProvider.getUriForFile(
                        mActivity!!,
                        "com.cyrorio",
                        imagePath
                    )

                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    // Without this grant the receiving app cannot read the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // temp permission for receiving app to read this file
                    shareIntent.setDataAndType(
                        contentUri,
                        mActivity!!.contentResolver.getType(contentUri)
                    )
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                    mActivity!!.startActivity(Intent.createChooser(shareIntent, "Share with"))
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        // A translucent, untitled theme lets the ticket layout float over the screen.
        val dialog = Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        val layoutParams = dialog.window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        // Clears the blur-behind flag with a bitwise AND of its inverse, keeping every other
        // window flag.
        layoutParams.flags = layoutParams.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
        dialog.window!!.attributes = layoutParams
        // Sized after setContentView so the window fills the screen in both directions.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.show()
    }
    /**
     * Opens the terms and conditions URL from the environment settings in an external viewer.
     */
    private fun launchTermsAndConditions() {
        val browserIntent = Intent(
            Intent.ACTION_VIEW, Uri.parse(EnvProps.resource.termsOnConditionsUrl)
        )
        mActivity!!.startActivity(browserIntent)
    }
}
