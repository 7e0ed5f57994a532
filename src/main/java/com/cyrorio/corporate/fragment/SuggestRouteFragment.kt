/*
 * Collects an email, a phone number and two terminal names, then posts them as a route suggestion
 * through a Retrofit RxJava call. Tapping either terminal field opens a
 * MobilityTerminalRoutesFragment bottom sheet under a request code, and onActivityResult uses that
 * code to pick which field gets the returned terminalName. Submitting runs validateField first,
 * then shows an overlay, sends a SuggestRouteModel and ends in a success or error modal. The
 * subscription's Disposable is kept so onDestroy can cancel a request still in flight.
 */
package com.cyrorio.corporate.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.cyrorio.corporate.R
import com.cyrorio.corporate.commons.MobilityDialog
import com.cyrorio.corporate.databinding.FragmentSuggestRouteBinding
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment
import com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.selectTerminalRoutesFragment.MobilityTerminalRoutesFragment
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders
import com.cyrorio.corporate.models.liteModels.BaseResponseModel
import com.cyrorio.corporate.models.suggestRoute.SuggestRouteModel
import com.cyrorio.corporate.retrofit.ApiClient
import com.cyrorio.corporate.retrofit.ApiInterface
import com.cyrorio.corporate.utils.PreferenceHelper
import com.cyrorio.corporate.utils.Validator
import com.cyrorio.corporate.utils.system.EnvProps
import com.cyrorio.corporate.utils.toastUtils.ToastUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SuggestRouteFragment : BaseFragment() {

    /**
     * Kept across view recreation: onCreateView inflates only when this is null, so a rebuilt view
     * reuses the same binding and the text already typed.
     */
    var binding: FragmentSuggestRouteBinding? = null
    lateinit var mActivity: AppCompatActivity
    lateinit var utilityLoaders: UtilityLoaders
    /**
     * Both values serve as request codes for the bottom sheet, and onActivityResult switches on
     * them to choose the from or to field.
     */
    val MOBILITY_TERMINAL_FRAGMENT = 1
    val MOBILITY_ROUTES_FRAGMENT = 2
    private var suggestDisposable: Disposable? = null

    companion object {
        fun newInstance(): SuggestRouteFragment {
            return SuggestRouteFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = FragmentSuggestRouteBinding.inflate(inflater)
        }
        // Set here rather than in onViewCreated because onViewCreated's toolbar setup and every
        // later handler read these lateinit fields.
        mActivity = requireActivity() as AppCompatActivity
        utilityLoaders = UtilityLoaders(mActivity)
        return binding!!.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // title comes from getTitle below.
        val toolbar = binding!!.root.findViewById<Toolbar>(R.id.toolbar)
        setUpToolBar(toolbar, mActivity, title)

        initView()

    }

    private fun initView() {
        binding!!.submit.setOnClickListener {
            postData()
        }

        binding!!.terminalFromInputEtv.setOnClickListener {
            showTerminalBottomSheet(MOBILITY_TERMINAL_FRAGMENT)
        }

        binding!!.terminalToInputEtv.setOnClickListener {
            showTerminalBottomSheet(MOBILITY_ROUTES_FRAGMENT)
        }

        // Runs after the listeners are attached, so a logged-in user's stored email and phone
        // replace whatever the fields held.
        prePopulate()
    }

    /**
     * Clears old errors, then marks every failing field at once instead of stopping at the first.
     * The same-terminal check runs only when all four basic checks pass.
     */
    private fun validateField(): Boolean {
        binding!!.emailInputLayout.error = null
        binding!!.phoneInputLayout.error = null
        binding!!.terminalFromInputLayout.error = null
        binding!!.terminalToInputLayout.error = null


        // Only this local copy is rewritten and validated; postData still sends the field text as
        // typed.
        var transformPhone = binding!!.phoneInputEtv.text.toString()


        // Swap the leading digit for the country dialling code before validating
        run {
            // For NG, a number without "+234" has its first character replaced, so "08012345678"
            // becomes "+2348012345678". return@run then skips the GH branch. An empty field is
            // left empty, and Validator.validatePhone decides on it.
            if (PreferenceHelper.getInstance().selectedCountryCode.equals ("NG")) {

                if (!binding!!.phoneInputEtv.text.toString().contains("+234")) {
                    if (binding!!.phoneInputEtv.text.toString().isNotEmpty()) {
                        transformPhone = binding!!.phoneInputEtv.text.toString().replaceRange(0, 1, "+234")
                    }
                    return@run
                }
            }
            // Same rewrite with "+233". Any other country code leaves the number unchanged.
            if (PreferenceHelper.getInstance().selectedCountryCode.equals ("GH")) {
                if (!binding!!.phoneInputEtv.text.toString().contains("+233")
                    && binding!!.phoneInputEtv.text.toString().isNotEmpty()) {
                    transformPhone = binding!!.phoneInputEtv.text.toString().replaceRange(0, 1, "+233")
                }
            }
        }

        var isValid = true

        if (!Validator.validateEmail(binding!!.emailInputEtv.text.toString())) {
            binding!!.emailInputLayout.error = "Enter valid email"
            isValid = false
        }
        if (!Validator.validatePhone(transformPhone)) {
            binding!!.phoneInputLayout.error = "Enter valid phone number"
            isValid = false
        }
        if (!Validator.validateNoEmpty(binding!!.terminalFromInputEtv.text.toString())) {
            binding!!.terminalFromInputLayout.error = "Select departure terminal"
            isValid = false
        }
        if (!Validator.validateNoEmpty(binding!!.terminalToInputEtv.text.toString())) {
            binding!!.terminalToInputLayout.error = "Select destination terminal"
            isValid = false

        }

        if (!isValid) {
            return isValid

        }

        val terminalFrom = binding!!.terminalFromInputEtv.text.toString()
        val terminalTo = binding!!.terminalToInputEtv.text.toString()

        // Compared ignoring case, so "Lagos" and "lagos" count as the same terminal, and both
        // fields get an error.
        if (terminalFrom.equals(terminalTo, true)) {

            ToastUtils.showToast("Please select different terminals", mActivity, false)
            binding!!.terminalToInputLayout.error = "Destination terminal cannot be same as departure"
            binding!!.terminalFromInputLayout.error = "Departure terminal cannot be same as destination"

            isValid = false

        }

        return isValid
    }

    /**
     * Returns before the overlay when validation fails, so no request is sent and no overlay is
     * left open.
     */
    private fun postData() {
        if (!validateField()) return

        val terminalFrom = binding!!.terminalFromInputEtv.text.toString()
        val terminalTo = binding!!.terminalToInputEtv.text.toString()
        val email = binding!!.emailInputEtv.text.toString()
        val phone = binding!!.phoneInputEtv.text.toString()

        val routeSuggestionModel = SuggestRouteModel(terminalFrom, terminalTo, email, phone)

        // Shown before subscribing; onNext, onError, onComplete and onDestroy each clear it.
        MobilityDialog.showOverlay(mActivity)

        val apiService = ApiClient.determineClient(EnvProps.resource.baseURL, mActivity).create(
            ApiInterface::class.java)

        // takeWhile ends the stream at the first non-"200" response. That response never reaches
        // onNext; the user sees only the toast, and onComplete clears the overlay.
        apiService.suggestRoute(routeSuggestionModel)
            .takeWhile { baseResponseModel ->
                if (!baseResponseModel.code.equals("200", ignoreCase = true)) {
                    // takeWhile runs upstream of observeOn, on the io scheduler, so the toast is
                    // posted to the UI thread.
                    mActivity.runOnUiThread {
                        ToastUtils.showToast(
                            baseResponseModel.shortDescription, mActivity, R.color.material_red_700
                        )
                    }
                }

                baseResponseModel.code.equals("200", ignoreCase = true)
            }
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : Observer<BaseResponseModel<String>> {
                // Stored so onDestroy can dispose the request if the fragment goes away first.
                override fun onSubscribe(d: Disposable) {
                    suggestDisposable = d
                }

                override fun onNext(t: BaseResponseModel<String>) {
                    MobilityDialog.clearIfOpen()

                    if (t.code=="200"){
                        // A null object falls back to "Request sent successfully".
                        val tempMessage = t.`object` .run {
                            t.`object`
                        } ?: "Request sent successfully"

                        showConfirmationMessage(tempMessage)
                    } else {
                        val tempMessage = t.shortDescription

                        showErrorMessage(tempMessage)

                    }
                }


                // Network or parsing failures land here and are reported to Crashlytics, and the
                // user sees a generic modal.
                override fun onError(e: Throwable) {
                    MobilityDialog.clearIfOpen()
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)

                    showErrorMessage("Something went wrong")

                }

                override fun onComplete() {
                    MobilityDialog.clearIfOpen()
                }
            })
    }

    /**
     * Closing the modal clears it and then calls onBackPressed after a further doAt(200L), so a
     * successful suggestion leaves this screen.
     */
    private fun showConfirmationMessage(message: String) {
        UtilityLoaders.doAt(500L) {
            MobilityDialog.showModal(
                mActivity,
                "Success",
                message,
                null,
                "Close",
                null,
                false
            ) { _, _ ->
                MobilityDialog.clearIfOpen()
                UtilityLoaders.doAt(200L) {
                    mActivity.onBackPressed()
                }
            }
        }
    }

    /**
     * The callback's second argument picks the action: 2 calls postData again, which re-validates
     * and resubmits, and 3 goes back after doAt(200L). Other values only clear the modal.
     */
    private fun showErrorMessage(message: String) {

        UtilityLoaders.doAt(500L) {
            MobilityDialog.showModal(
                mActivity,
                "Error",
                message,
                null,
                "Try again",
                "Cancel",
                false
            ) { _, i ->
                MobilityDialog.clearIfOpen()
            if (i == 2){
                postData()
            }
                if (i == 3){
                    UtilityLoaders.doAt(200L) {
                        mActivity.onBackPressed()
                    }
                }
            }


        }
    }

    /**
     * Both fields open the same sheet with the same bundle; only type differs, and it returns as
     * requestCode in onActivityResult.
     */
    private fun showTerminalBottomSheet(type: Int) {

        val bundle = Bundle()
        bundle.putBoolean("isTerminalsLoaded", true)
        bundle.putBoolean("isRoutesPage", false)
        bundle.putString("title", "Select Terminal")
        utilityLoaders.showTargetBottomSheetFragment(
            MobilityTerminalRoutesFragment(),
            this,
            MobilityTerminalRoutesFragment::class.java.simpleName,
            bundle, type
        )
    }

    /**
     * Results other than RESULT_OK leave the fields unchanged. The request code alone decides
     * whether the departure or destination field is filled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            MOBILITY_TERMINAL_FRAGMENT -> {
                if (resultCode == Activity.RESULT_OK) {

                    val terminalName = data?.getStringExtra("terminalName")

                    binding!!.terminalFromInputEtv.setText(terminalName)

                }
            }
            MOBILITY_ROUTES_FRAGMENT -> {
                if (resultCode == Activity.RESULT_OK) {

                    val terminalName = data?.getStringExtra("terminalName")

                    binding!!.terminalToInputEtv.setText(terminalName)
                }
            }
        }
    }

    /**
     * Applied only when the user is logged in, using the login email and mobile stored in
     * PreferenceHelper.
     */
    private fun prePopulate() {

        val preferenceHelper = PreferenceHelper.getInstance()

        if (preferenceHelper.isUserLoggedIn) {
            val email = preferenceHelper.loginEmail
            val phone = preferenceHelper.loginMobile

            binding!!.emailInputEtv.setText(email)
            binding!!.phoneInputEtv.setText(phone)
        }
    }

    /**
     * Read by onViewCreated as title for the toolbar.
     */
    override fun getTitle(): String {
        return "Suggest a Route"
    }

    /**
     * Disposes and clears the overlay only when a request is still live. Otherwise a cancelled
     * call would never reach a callback that removes the overlay.
     */
    override fun onDestroy() {
        val d = suggestDisposable
        if (d != null && !d.isDisposed) {
            d.dispose()
            MobilityDialog.clearIfOpen()
        }
        suggestDisposable = null
        super.onDestroy()
    }
}
