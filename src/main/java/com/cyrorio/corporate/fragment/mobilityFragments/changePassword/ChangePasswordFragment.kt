/*
 * Lets a user change the login password, change the four-character PIN, or reset the PIN, with the
 * layout and the flow chosen by the ViewType given at construction. Submit runs validate and then
 * process. A password change posts JSON straight to the account API. The PIN flows first request
 * an OTP, collect it in a bottom sheet, and then call the wallet API. After a PIN succeeds with
 * PIN biometrics enabled on Android N or later, a biometric prompt encrypts the new PIN into
 * preferences; the mutable otp field is shared by requestOTP, the sheet and the callbacks that
 * send it.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.changePassword

import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import com.cyrorio.corporate.R
import com.cyrorio.corporate.commons.MobilityDialog
import com.cyrorio.corporate.core.Cryptography
import com.cyrorio.corporate.databinding.BottomsheetWalletOtpBinding
import com.cyrorio.corporate.databinding.FragmentChangePasswordBinding
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders
import com.cyrorio.corporate.models.liteModels.BaseResponseModel
import com.cyrorio.corporate.models.loginModel.LoginModel
import com.cyrorio.corporate.models.walletModel.BaseWalletModel
import com.cyrorio.corporate.models.walletModel.WalletErrorResponse
import com.cyrorio.corporate.retrofit.ApiClient
import com.cyrorio.corporate.retrofit.ApiInterface
import com.cyrorio.corporate.retrofit.exceptions.RetrofitException
import com.cyrorio.corporate.retrofit.walletClient.WalletClient
import com.cyrorio.corporate.utils.PreferenceHelper
import com.cyrorio.corporate.utils.system.EnvProps
import com.cyrorio.corporate.utils.toastUtils.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import javax.crypto.Cipher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * viewType is fixed for the fragment's life and decides the title, which fields are shown and
 * capped, which validation rules apply and which request process sends.
 */
class ChangePasswordFragment(private val viewType: ViewType) : BaseFragment() {
    /** Android re-creates the screen through this constructor (rotation, process restore); its host, the dashboard, then starts again at its home and pops it. */
    constructor() : this(ViewType.Password)

    /**
     * Cast in onCreateView; every toast, overlay and back navigation below goes through it, so
     * onCreateView must run before any other method.
     */
    private lateinit var appCompatActivity: AppCompatActivity
    private lateinit var binding: FragmentChangePasswordBinding
    private lateinit var preferenceHelper: PreferenceHelper
    /**
     * executor, biometricPrompt and promptInfo are lateinit and only assigned in
     * updateBiometricKey and doBiometricAuth, so reading them before then throws.
     */
    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    /**
     * requestOTP sets this to null, and the proceed button sets it to a six-character value just
     * before running the callback that reads it with !!.
     */
    var otp: String? = null

    /**
     * Password goes through ApiClient; Pin and Reset both go through the wallet API after an OTP,
     * and Reset has no old-value field.
     */
    enum class ViewType {
        Password, Pin, Reset
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)

        // The cast throws if the host is not an AppCompatActivity.
        appCompatActivity = activity as AppCompatActivity
        preferenceHelper = PreferenceHelper.getInstance(appCompatActivity)


        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        appCompatActivity.apply {
            setUpToolBar(toolbar, this, this@ChangePasswordFragment.getTitle())
        }

        setUpView()

        return binding.root
    }


    /**
     * Also used as the submit button label in setUpView.
     */
    override fun getTitle(): String? {
        return when (viewType) {
            ViewType.Password -> "Change Password"
            ViewType.Pin -> "Change Pin"
            ViewType.Reset -> "Reset Pin"
        }
    }

    private fun setUpView() {
        // Pin masks and caps all three fields at four characters; Password leaves the fields as
        // inflated, with no length cap set here.
        if (viewType == ViewType.Pin) {
            binding.apply {
                confirmPassInputEtv.hint = "Confirm Pin"
                confirmPassInputLayout.hint = "Confirm Pin"
                confirmPassLabel.text = "Confirm Pin"
                confirmPassInputEtv.transformationMethod = PasswordTransformationMethod.getInstance()
                // With this cap, the exact-length check of four in validate only rejects entries
                // that are too short.
                confirmPassInputEtv.filters = arrayOf(InputFilter.LengthFilter(4))
                confirmPassInputEtv.inputType = 18


                newPassInputEtv.hint = "New Pin"
                newPassInputLayout.hint = "New Pin"
                newPassLabel.text = "New Pin"
                newPassInputEtv.transformationMethod = PasswordTransformationMethod.getInstance()
                newPassInputEtv.filters = arrayOf(InputFilter.LengthFilter(4))
                newPassInputEtv.inputType = 18


                oldPassInputEtv.hint = "Old Pin"
                oldPassInputLayout.hint = "Old Pin"
                oldPassLabel.text = "Old Pin"
                oldPassInputEtv.transformationMethod = PasswordTransformationMethod.getInstance()
                oldPassInputEtv.filters = arrayOf(InputFilter.LengthFilter(4))
                oldPassInputEtv.inputType = 18

            }
        } else if (viewType == ViewType.Reset) {
            // Reset has no old PIN, so its field and label are hidden and validate never checks
            // them.
            binding.apply {
                oldPassInputLayout.visibility = View.GONE
                oldPassLabel.visibility = View.GONE

                confirmPassInputEtv.hint = "Confirm Pin"
                confirmPassInputLayout.hint = "Confirm Pin"
                confirmPassLabel.text = "Confirm Pin"
                confirmPassInputEtv.transformationMethod = PasswordTransformationMethod.getInstance()
                confirmPassInputEtv.filters = arrayOf(InputFilter.LengthFilter(4))
                confirmPassInputEtv.inputType = 18


                newPassInputEtv.hint = "New Pin"
                newPassInputLayout.hint = "New Pin"
                newPassLabel.text = "New Pin"
                newPassInputEtv.transformationMethod = PasswordTransformationMethod.getInstance()
                // Capping at four turns the at-least-four check that validate uses for Reset into
                // an exact-four check.
                newPassInputEtv.filters = arrayOf(InputFilter.LengthFilter(4))
                newPassInputEtv.inputType = 18


            }
        }


        binding.submit.apply {
            text = getTitle()
            // Every submit goes through process, which does nothing when validate fails.
            setOnClickListener {
                process()
            }
        }
    }

    /**
     * All fields are checked before returning, so each failing field shows its own error at once;
     * new and confirm are only compared when every length check passed.
     */
    private fun validate(): Boolean {
        var fine = true
        when (viewType) {
            ViewType.Password -> {
                // checkLengthUpTo is true for four or more characters, so "abc" fails and
                // "abcdefg" passes, because Password has no cap.
                if (!checkLengthUpTo(binding.oldPassInputEtv, 4)) {
                    binding.oldPassInputEtv.error = "At least 4 characters are required"
                    fine = false
                }
                if (!checkLengthUpTo(binding.newPassInputEtv, 4)) {
                    binding.newPassInputEtv.error = "At least 4 characters are required"
                    fine = false
                }
                if (!checkLengthUpTo(binding.confirmPassInputEtv, 4)) {
                    binding.confirmPassInputEtv.error = "At least 4 characters are required"
                    fine = false
                }

                if (fine) {
                    val confirmPass = binding.confirmPassInputEtv.text.toString()
                    val newPass = binding.newPassInputEtv.text.toString()
                    // Case-sensitive comparison: "Secret1" and "secret1" count as a mismatch.
                    if (confirmPass.equals(newPass, false).not()) {
                        binding.confirmPassInputEtv.error = "Password mismatch!"
                        fine = false
                    }
                }
            }
            ViewType.Pin -> {
                // Exactly four characters are needed; "123" sets the error, and the length filter
                // stops a fifth.
                if (!checkLength(binding.oldPassInputEtv, 4)) {
                    binding.oldPassInputEtv.error = "4 digits required!"
                    fine = false
                }
                if (!checkLength(binding.newPassInputEtv, 4)) {
                    binding.newPassInputEtv.error = "4 digits required!"
                    fine = false
                }
                if (!checkLength(binding.confirmPassInputEtv, 4)) {
                    binding.confirmPassInputEtv.error = "4 digits required!"
                    fine = false
                }

                if (fine) {
                    val confirmPass = binding.confirmPassInputEtv.text.toString()
                    val newPass = binding.newPassInputEtv.text.toString()
                    if (confirmPass.equals(newPass, true).not()) {
                        binding.confirmPassInputEtv.error = "Pin mismatch!"
                        fine = false
                    }
                }
            }
            ViewType.Reset -> {
                if (!checkLengthUpTo(binding.newPassInputEtv, 4)) {
                    binding.newPassInputEtv.error = "4 digit required"
                    fine = false
                }
                if (!checkLengthUpTo(binding.confirmPassInputEtv, 4)) {
                    binding.confirmPassInputEtv.error = "4 digit required"
                    fine = false
                }

                if (fine) {
                    val confirmPass = binding.confirmPassInputEtv.text.toString()
                    val newPass = binding.newPassInputEtv.text.toString()
                    if (confirmPass.equals(newPass, true).not()) {
                        binding.confirmPassInputEtv.error = "Pin mismatch!"
                        fine = false
                    }
                }
            }
        }

        return fine
    }

    /**
     * True only when the text length equals length.
     */
    private fun checkLength(et: EditText, length: Int): Boolean {
        return et.text != null && et.text.toString().length == length
    }

    /**
     * Despite the name, true when the text is at least length characters long.
     */
    private fun checkLengthUpTo(et: EditText, length: Int): Boolean {
        return et.text != null && et.text.toString().length >= length
    }

    /**
     * Password sends at once with the field values; the PIN flows hold back the request until an
     * OTP has been issued and entered.
     */
    private fun process() {
        if (validate()) {
            when (viewType) {
                ViewType.Password -> {
                    val oldPass = binding.oldPassInputEtv.text.toString()
                    val newPass = binding.newPassInputEtv.text.toString()
                    changePassword(oldPass, newPass)
                }
                ViewType.Pin -> {
                    prepareForPinChange()
                }
                ViewType.Reset -> {
                    prepareForResetPin()
                }
            }
        }
    }

    /**
     * The callback only runs from requestOTP's onNext or onError, so this toast covers thrown
     * errors, while a rejected OTP response is reported inside requestOTP and never reaches here.
     */
    private fun prepareForResetPin() {
        MobilityDialog.showOverlay(appCompatActivity)
        requestOTP("ResetPin") { success ->
            MobilityDialog.clearIfOpen()
            if (success) {
                showBottomSheetDialog("ResetPin") {
                    // Fields are read when proceed is tapped, not when submit was, so any edit
                    // made after validation is what gets sent.
                    val email = preferenceHelper.loginEmail
                    // showBottomSheetDialog assigns otp before calling this block, so it is
                    // non-null here.
                    val otp = otp!!
                    val newPin = binding.newPassInputEtv.text.toString()
                    resetPin(email, otp, newPin)
                }
            } else {
                ToastUtils.showToast("Unable to generate OTP", appCompatActivity)
            }
        }
    }

    /**
     * Same flow as prepareForResetPin, but with the ChangePin OTP type and the old PIN included.
     */
    private fun prepareForPinChange() {
        MobilityDialog.showOverlay(appCompatActivity)
        requestOTP("ChangePin") { success ->
            MobilityDialog.clearIfOpen()
            if (success) {
                showBottomSheetDialog("ChangePin") {
                    val email = preferenceHelper.loginEmail
                    val otp = otp!!
                    val oldPin = binding.oldPassInputEtv.text.toString()
                    val newPin = binding.newPassInputEtv.text.toString()
                    changePin(email, otp, oldPin, newPin)
                }
            } else {
                ToastUtils.showToast("Unable to generate OTP", appCompatActivity)
            }
        }
    }


    private fun changePin(email: String, otp: String, oldPin: String, newPin: String) {
        MobilityDialog.showOverlay(appCompatActivity)

        // A non-200 status stops the stream in takeWhile with the server description shown, so
        // onNext only sees accepted responses.
        WalletClient.getWalletApi()
                .changePIN(email, otp, oldPin, newPin)
                .takeWhile {
                    if (it.status != 200) {
                        MobilityDialog.clearIfOpen()
                        // takeWhile sits before observeOn and runs on the io thread, so the toast
                        // is posted to the UI thread.
                        appCompatActivity.runOnUiThread {

                            ToastUtils.showToast(it.description, appCompatActivity, R.color.mobility_red_color)
                        }
                        return@takeWhile false
                    }
                    return@takeWhile true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseWalletModel<String>> {
                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {}

                    // The overlay stays up on this path until notifyAndClear clears it; with PIN
                    // biometrics on, the stored key is replaced with one for the new PIN before
                    // the flow ends.
                    override fun onNext(t: BaseWalletModel<String>) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && PreferenceHelper.getInstance().getBooleanValue("pin_authentication_enabled")) {
                            updateBiometricKey(newPin)
                        } else {
                            notifyAndClear()
                        }
                    }

                    override fun onError(e: Throwable) {
                        MobilityDialog.clearIfOpen()
                        e.printStackTrace()
                        // An HTTP error body is parsed as WalletErrorResponse for its description;
                        // with no such body, the exception message is shown instead.
                        val errors = (e as? RetrofitException)?.response?.errorBody()?.charStream()
                        val body = errors?.let { Gson().getAdapter(WalletErrorResponse::class.java).fromJson(it) }
                        ToastUtils.showToast(body?.description ?: e.message, appCompatActivity, R.color.mobility_red_color)

                    }

                })
    }

    /**
     * Same shape as changePin without the old PIN; here onNext clears the overlay itself before
     * the biometric step.
     */
    private fun resetPin(email: String, otp: String, newPin: String) {
        MobilityDialog.showOverlay(appCompatActivity)
        WalletClient.getWalletApi()
                .resetPIN(email, otp, newPin)
                .takeWhile {
                    if (it.status != 200) {
                        MobilityDialog.clearIfOpen()

                        appCompatActivity.runOnUiThread {
                            ToastUtils.showToast(it.description, appCompatActivity, R.color.mobility_red_color)
                        }
                        return@takeWhile false
                    }
                    return@takeWhile true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseWalletModel<String>> {
                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(t: BaseWalletModel<String>) {

                        MobilityDialog.clearIfOpen()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && PreferenceHelper.getInstance().getBooleanValue("pin_authentication_enabled")) {
                            updateBiometricKey(newPin)
                        } else {
                            notifyAndClear()
                        }
                    }

                    override fun onError(e: Throwable) {
                        MobilityDialog.clearIfOpen()
                        e.printStackTrace()
                        val errors = (e as? RetrofitException)?.response?.errorBody()?.charStream()
                        val body = errors?.let { Gson().getAdapter(WalletErrorResponse::class.java).fromJson(it) }
                        ToastUtils.showToast(body?.description ?: e.message, appCompatActivity, R.color.mobility_red_color)
                    }

                })
    }

    /**
     * Builds a body from the stored loginEmail and both passwords, e.g.
     * {"Username":…,"OldPassword":"abcd","NewPassword":"abcde"}, and posts it to the base URL from
     * EnvProps.
     */
    private fun changePassword(oldPass: String, newPass: String) {
        MobilityDialog.showOverlay(appCompatActivity)
        val userName = preferenceHelper.loginEmail
        val json = mapOf(
                "Username" to userName,
                "OldPassword" to oldPass,
                "NewPassword" to newPass
        )


        val jsonObject = JSONObject(json)

        val jsonRequestBody =
                jsonObject.toString().toRequestBody("application/json".toMediaType())
        val url = EnvProps.resource.baseURL
        ApiClient.determineClient(url, appCompatActivity)
                .create(ApiInterface::class.java)
                .changePassword(jsonRequestBody)
                .takeWhile {
                    // A code other than "200" (any case) shows shortDescription and ends the
                    // stream, so onComplete, not onNext, then clears the overlay.
                    if (!it.code.equals("200", true)) {
                        appCompatActivity.runOnUiThread {
                            ToastUtils.showToast(it.shortDescription, appCompatActivity, R.color.material_red_700)
                        }
                    }
                    return@takeWhile it.code.equals("200", true)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseResponseModel<LoginModel>> {
                    override fun onComplete() {
                        // Reached after a rejected response ends the stream in takeWhile, and also
                        // after an accepted one.
                        MobilityDialog.clearIfOpen()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseResponseModel<LoginModel>) {
                        MobilityDialog.clearIfOpen()
                        // The saved login password is updated only after the server accepts the
                        // change.
                        preferenceHelper.putLoginPassword(newPass)
                        ToastUtils.showToast("Password Changed Successfully!", appCompatActivity, R.color.material_green_700)
                        appCompatActivity.onBackPressed()

                    }

                    override fun onError(e: Throwable) {
                        MobilityDialog.clearIfOpen()
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        ToastUtils.showToast(e.message, appCompatActivity, R.color.mobility_red_color)

                    }

                })
    }

    /**
     * The sheet cannot be cancelled, so it closes only through close or a valid proceed; otpType
     * is kept for resend.
     */
    private fun showBottomSheetDialog(otpType: String, callback: () -> Unit) {

        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val innerBinding = BottomsheetWalletOtpBinding.inflate(layoutInflater)

        innerBinding.proceed.setOnClickListener {
            // The OTP must be exactly six characters; anything else keeps the sheet open.
            if (innerBinding.mobilityTransactOTPEditPinText.text == null || innerBinding.mobilityTransactOTPEditPinText.text.toString().length != 6) {
                ToastUtils.showToast("Invalid OTP", appCompatActivity)
                return@setOnClickListener
            } else {
                // otp is set before the callback runs because the callback reads the field.
                otp = innerBinding.mobilityTransactOTPEditPinText.text.toString()
                bottomSheetDialog.dismiss()
                callback()
            }
        }
        // Resend swaps the button for a progress indicator and swaps back when requestOTP calls
        // back; requestOTP also clears otp and shows the overlay.
        innerBinding.resendOTP.setOnClickListener {
            // The transition runs on the sheet's parent view; if no view with that id is found,
            // resend does nothing.
            val root = innerBinding.root.findViewById<ViewGroup>(R.id.parent)
            root?.apply {
                TransitionManager.beginDelayedTransition(this)
                innerBinding.resendOTP.visibility = View.GONE
                innerBinding.indicator.visibility = View.VISIBLE
                requestOTP(otpType) { success ->
                    TransitionManager.beginDelayedTransition(this)
                    innerBinding.resendOTP.visibility = View.VISIBLE
                    innerBinding.indicator.visibility = View.GONE
                    if (success) ToastUtils.showToast("OTP sent!", appCompatActivity)
                }
            }
        }


        innerBinding.close.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        // Completing entry stores otp and hides the keyboard; the sheet still waits for proceed,
        // which checks the length again.
        innerBinding.mobilityTransactOTPEditPinText.setOnTextCompleteListener { text ->
            otp = innerBinding.mobilityTransactOTPEditPinText.text.toString()
            UtilityLoaders.hideKeyboard(appCompatActivity)
            true
        }
        bottomSheetDialog.setContentView(innerBinding.root)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()
    }

    /**
     * Clears otp so no earlier code remains in the field, then asks the wallet API to send a code
     * of otpType to the stored loginEmail.
     */
    private fun requestOTP(otpType: String, callback: (success: Boolean) -> Unit) {
        otp = null
        MobilityDialog.showOverlay(appCompatActivity)
        WalletClient.getWalletApi()
                .generateOTP(preferenceHelper.loginEmail, otpType)
                .takeWhile {
                    // abort is true only for status 200 with a non-null, empty errors list; status
                    // 200 with one error fails and shows that error, or else the description. A
                    // failed check ends the stream without calling callback.
                    val abort = it.status == 200 && it.errors != null && it.errors.size == 0
                    if (abort.not()) {
                        appCompatActivity.runOnUiThread {
                            MobilityDialog.clearIfOpen()
                            ToastUtils.showToast(
                                    it.errors?.firstOrNull()?.toString() ?: it.description,
                                    appCompatActivity,
                                    R.color.mobility_red_color
                            )
                        }
                        return@takeWhile false
                    }
                    return@takeWhile abort
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseWalletModel<String>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onComplete() {}
                    override fun onNext(t: BaseWalletModel<String>) {
                        callback(true)
                        MobilityDialog.clearIfOpen()
                        ToastUtils.showToast("OTP sent!", appCompatActivity, R.color.material_green_700)
                    }

                    // callback(false) lets callers show their own failure message after this
                    // toast.
                    override fun onError(e: Throwable) {
                        callback(false)
                        e.printStackTrace()
                        MobilityDialog.clearIfOpen()
                        ToastUtils.showToast(e.message, appCompatActivity, R.color.mobility_red_color)
                    }

                })
    }

    /**
     * Closes a PIN flow: clears the overlay, shows the success toast and goes back after the delay
     * given to doAt. It is called when biometrics are off, and after the prompt succeeds or
     * reports an error.
     */
    private fun notifyAndClear() {
        MobilityDialog.clearIfOpen()
        ToastUtils.showToast("PIN has been updated successfully!", appCompatActivity, R.color.material_green_700)

        UtilityLoaders.doAt(500) {
            appCompatActivity.onBackPressed()
        }
    }

    /**
     * The prompt runs its callbacks on the main executor and must exist before doBiometricAuth
     * calls authenticate on it.
     */
    private fun updateBiometricKey(pin: String) {
        executor = ContextCompat.getMainExecutor(appCompatActivity)
        biometricPrompt = BiometricPrompt(appCompatActivity, executor, object : BiometricPrompt.AuthenticationCallback() {
            // Errors, including cancel, clear the key and disable PIN biometrics, since the stored
            // key was built from the old PIN; the flow still finishes because the PIN change
            // already succeeded.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)

                ToastUtils.showToast(errString.toString(), appCompatActivity, false)

                PreferenceHelper.getInstance().apply {
                    setValue("pin_authentication_key", "")
                    setValue("pin_authentication_enabled", false)
                }
                notifyAndClear()

            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // The cipher comes back from the CryptoObject built in doBiometricAuth;
                // Cryptography.process runs the new PIN through it, and the result replaces the
                // stored key.
                result.cryptoObject!!.cipher!!.run {
                    PreferenceHelper.getInstance().setValue("pin_authentication_key", Cryptography.process(pin, this))
                    PreferenceHelper.getInstance().setValue("pin_authentication_enabled", true)

                    notifyAndClear()
                }
            }

            // BiometricPrompt calls this for each unrecognized attempt while the prompt stays
            // open, so biometrics are switched off here but the screen is not closed.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                PreferenceHelper.getInstance().apply {
                    setValue("pin_authentication_key", "")
                    setValue("pin_authentication_enabled", false)
                }
                ToastUtils.showToast("Pin updated but biometric update failed", appCompatActivity, false)

            }

        })
        doBiometricAuth()

    }

    /**
     * Does nothing below Android N, so no callback fires there. The cipher is set up in encrypt
     * mode, and onAuthenticationSucceeded gets it back through result.cryptoObject.
     */
    private fun doBiometricAuth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Update Pin Details")
                    .setSubtitle("scan to complete pin update.")
                    .setNegativeButtonText("Cancel")
                    .build()


            biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(Cryptography.initCipher(Cipher.ENCRYPT_MODE, appCompatActivity)))

        }
    }

}
