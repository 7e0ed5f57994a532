/*
 * Shows a customer's stored profile and lets the user edit it and change the picture. setupView
 * applies the current Mode to the fields, reloads them through useLoginDetails and wires the
 * buttons. updateProfile posts the fields as JSON with OkHttp and, on a 200/SUCCESS reply, saves
 * them to preferences and returns to Presentation mode. Gallery or camera results land in the
 * shared image field, and uploadProfile sends them as multipart; deletePhoto removes the picture.
 * Both use Retrofit with RxJava and store the returned picture value under PROFILE_IMAGE.
 * Permission prompts go through showInfoDialog, and a grant re-enters the gallery or camera
 * method.
 */
package com.cyrorio.corporate.fragment

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cyrorio.corporate.R
import com.cyrorio.corporate.commons.MobilityDialog
import com.cyrorio.corporate.commons.toBase64
import com.cyrorio.corporate.databinding.FragmentProfileBinding
import com.cyrorio.corporate.databinding.ProfileBottomsheetOptionsBinding
import com.cyrorio.corporate.font.RobotoTextView
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment
import com.cyrorio.corporate.methodLoaders.animations.bounceAnimation.BounceView
import com.cyrorio.corporate.models.liteModels.BaseResponseModel
import com.cyrorio.corporate.models.loginModel.LoginModel
import com.cyrorio.corporate.retrofit.ApiClient
import com.cyrorio.corporate.retrofit.ApiInterface
import com.cyrorio.corporate.utils.AppLog
import com.cyrorio.corporate.utils.AppUtils
import com.cyrorio.corporate.utils.PreferenceHelper
import com.cyrorio.corporate.utils.system.EnvProps
import com.cyrorio.corporate.utils.toastUtils.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject

/**
 * mode is a var because the update button, a successful save and the snackbar callbacks all switch
 * it at run time, and the click listeners read it at click time rather than capturing it.
 */
class ProfileFragment(private var mode: Mode) : BaseFragment() {
    /** Android re-creates the screen through this constructor (rotation, process restore); its host, the dashboard, then starts again at its home and pops it. */
    constructor() : this(Mode.Presentation)

    /**
     * Edit makes the name, gender, nationality and next-of-kin fields editable; phone, email and
     * RC are passed false in both modes.
     */
    enum class Mode {
        Edit, Presentation
    }

    companion object {
        /**
         * Preference key for the profile picture. useLoginDetails reads it as a Uri for Glide.
         * uploadProfile and deletePhoto write the server's image value, and a successful
         * updateProfile writes the Base64 of the picked bitmap.
         */
        val PROFILE_IMAGE = "Profile-image"
    }

    private lateinit var preferenceHelper: PreferenceHelper
    private lateinit var binding: FragmentProfileBinding
    private lateinit var appCompatActivity: AppCompatActivity
    private var profileChanged = false
    private var profileImageChanged = false
    private val CAMERA_REQUEST = 1888
    private val FILE_REQUEST = 1889
    /**
     * Request code passed to requestPermissions by launchCamera and matched again in
     * onRequestPermissionsResult.
     */
    private val MY_CAMERA_PERMISSION_CODE = 100
    /**
     * Request code for the storage permission, matched in onRequestPermissionsResult to resume
     * selectFromGallery.
     */
    val READ_EXTERNAL_STORAGE_REQUEST_CODE: Int = 1001

    /**
     * Last dialog built by showInfoDialog; its button handlers dismiss it through this field, so
     * each new call replaces the reference.
     */
    private var materialDialog: AlertDialog? = null
    /**
     * Bitmap picked from the gallery or camera in this fragment instance; null until a pick and
     * set back to null by deletePhoto. It outlives setupView re-runs, which show it again.
     */
    private var image: Bitmap? = null
    /**
     * The open gender picker, kept so showGenderDialog can dismiss it before opening another.
     */
    var dialog: AlertDialog? = null
    private lateinit var toolbar: Toolbar


    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created. GetContent hands back null when the user leaves the picker without
     * choosing.
     */
    val getImageFromStorage: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            try {
                if (uri != null) {
                    // uriToBitmap can throw IOException here; the catch below logs it and reports
                    // it to Crashlytics, and the flag stays unchanged.
                    image = uriToBitmap(uri)
                    binding.profileImageCache.setImageBitmap(image)
                    binding.profileImageCache.visibility = View.VISIBLE
                    profileImageChanged = true
                }
                // The flag is never reset in this class, so after one successful pick a later
                // cancelled pick still uploads the image chosen before, unless it was deleted.
                if (profileImageChanged && image != null) {
                    uploadProfile()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

    /**
     * Decodes the full image behind the content Uri through the activity's content resolver.
     */
    @Throws(IOException::class)
    private fun uriToBitmap(selectedFileUri: Uri): Bitmap {
        val image =
            MediaStore.Images.Media.getBitmap(appCompatActivity.contentResolver, selectedFileUri)
        return image
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast fails with an exception when the host is not an AppCompatActivity; every later
        // dialog, toast and runOnUiThread call depends on this field.
        appCompatActivity = activity as AppCompatActivity
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        toolbar = binding.root.findViewById(R.id.toolbar)
        setUpToolBar(toolbar, appCompatActivity, "Profile Details")
        // Must be set before setupView, because useLoginDetails reads every field value from it.
        preferenceHelper = PreferenceHelper.getInstance(requireContext())
        setupView()
        return binding.root
    }


    /**
     * Runs from onCreateView and again after each mode change. Each run re-applies editability,
     * reloads every field from preferences (so unsaved edits are overwritten) and sets the click
     * listeners again, which replaces the previous ones rather than adding to them.
     */
    private fun setupView() {
        setHasOptionsMenu(true)

        // In Presentation mode the root view takes focus so no read-only field starts focused.
        if (mode != Mode.Edit) {
            binding.root.requestFocus()
        }

        binding.customerPhoneEtvLayout.editingMode(false)
        binding.customerEmailEtvLayout.editingMode(false)
        binding.customerGenderEtvLayout.editingMode(mode == Mode.Edit)
        binding.customerNameEtvLayout.editingMode(mode == Mode.Edit)
        binding.customerNationalityEtvLayout.editingMode(mode == Mode.Edit)
        binding.nokGenderEtvLayout.editingMode(mode == Mode.Edit)
        binding.nokNameEtvLayout.editingMode(mode == Mode.Edit)
        binding.nokNamePhoneLayout.editingMode(mode == Mode.Edit)
        binding.customerRcEtvLayout.editingMode(false)
        // Fields are filled only after editability is applied, so the loaded values show in the
        // current mode.
        useLoginDetails()

        if (mode == Mode.Edit) {
            binding.updateBtn.text = "Update Profile"
        } else {
            binding.updateBtn.text = "Edit Details"
        }
        // One button serves both modes. In Presentation it switches to Edit and re-runs setupView;
        // in Edit it sends the update.
        binding.updateBtn.setOnClickListener {
            if (mode == Mode.Edit) {
                updateProfile()
            } else {
                mode = Mode.Edit
                setupView()
            }
        }
        binding.customerGender.setOnClickListener {
            showGenderDialog(binding.customerGender)
        }
        binding.nokGender.setOnClickListener {
            showGenderDialog(binding.nokGender)
        }

        // Set after useLoginDetails has started its Glide load, whose result can still replace
        // this bitmap when it arrives.
        if (image != null) binding.profileImage.setImageBitmap(image)


        binding.profileImage.setOnClickListener {
            showBottomSheetDialog()
        }
    }

    /**
     * Copies stored login details into the fields. A field is set only when its stored value is
     * non-empty and not the text "null" in any case; otherwise it keeps its current text. RC is
     * the exception and falls back to " ---- " when the preference is null.
     */
    private fun useLoginDetails() {
        binding.customerRc.setText(preferenceHelper.getStringValue("RC") ?: " ---- ")
        if (!TextUtils.isEmpty(preferenceHelper.loginName) && !preferenceHelper.loginName.equals("null", true)) {
            binding.customerName.setText(preferenceHelper.loginName)
        }
        if (!TextUtils.isEmpty(preferenceHelper.loginSex) && !preferenceHelper.loginSex.equals("null", true)) {
            // Only "0" and "1" are mapped, so a stored "-1" from getGenderIndex leaves the field
            // as it was.
            when (preferenceHelper.loginSex) {
                "0" -> {
                    binding.customerGender.setText("Male")
                }
                "1" -> {
                    binding.customerGender.setText("Female")
                }
            }
        }
        if (!TextUtils.isEmpty(preferenceHelper.loginMobile) && !preferenceHelper.loginMobile.equals("null", true)) {
            binding.customerPhone.setText(preferenceHelper.loginMobile)
        }
        if (!TextUtils.isEmpty(preferenceHelper.loginEmail) && !preferenceHelper.loginEmail.equals("null", true)) {
            binding.customerEmail.setText(preferenceHelper.loginEmail)
        }
        if (!TextUtils.isEmpty(preferenceHelper.loginNextOfKin) && !preferenceHelper.loginNextOfKin.equals(
                "null", true
            )
        ) {
            binding.nokName.setText(preferenceHelper.loginNextOfKin)
        }
        if (preferenceHelper.loginNextOfKinMobile != null && !TextUtils.isEmpty(preferenceHelper.loginNextOfKinMobile) && !preferenceHelper.loginNextOfKinMobile.equals(
                "null", true
            )
        ) {
            binding.nokPhone.setText(preferenceHelper.loginNextOfKinMobile)
        }
        if (preferenceHelper.loginNextOfKinGender != null && !TextUtils.isEmpty(preferenceHelper.loginNextOfKinGender) && !preferenceHelper.loginNextOfKinGender.equals(
                "null", true
            )
        ) {
            // Next-of-kin gender uses getGenderText, which yields lower-case "male"/"female";
            // getGenderIndex ignores case, so both spellings map back to the same index.
            binding.nokGender.setText(getGenderText(preferenceHelper.loginNextOfKinGender))
        }
        if (image == null) {
            binding.profileImageCache.visibility = View.GONE
        }
        // The launcher icon is a placeholder until Glide finishes, and onLoadFailed puts it back
        // if the stored value cannot be loaded.
        binding.profileImage.setImageDrawable(
            ContextCompat.getDrawable(
                appCompatActivity,
                R.mipmap.ic_launcher
            )
        )
        Glide.with(appCompatActivity)
            .asBitmap()
            .load(Uri.parse(preferenceHelper.getStringValue(PROFILE_IMAGE)))
            .into(object : SimpleTarget<Bitmap>(300, 300) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.profileImage.setImageBitmap(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    binding.profileImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            appCompatActivity,
                            R.mipmap.ic_launcher
                        )
                    )
                }
            })
    }

    /**
     * Sends the edited profile to UpdatePassenger. It returns early with a toast when there is no
     * network. Otherwise it shows the overlay and enqueues an OkHttp call whose callbacks run on a
     * background thread, so the toasts and setupView calls are posted with runOnUiThread.
     */
    private fun updateProfile() {

        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showToast(
                getString(R.string.no_internet),
                activity
            )
            return
        }
        MobilityDialog.showOverlay(appCompatActivity)
        // A new client with 60-second connect, write and read timeouts is built for each update.
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        // Gender fields go out as indices: "Female" gives sex 1, and empty or unknown text gives
        // -1. mobile comes from preferences, not from the read-only phone field.
        val params = mapOf(
            "name" to binding.customerName.text.toString(),
            "email" to binding.customerEmail.text.toString(),
            "nextOfKinName" to binding.nokName.text.toString(),
            "nextOfKinMobile" to binding.nokPhone.text.toString(),
            "nextOfKinSex" to getGenderIndex(binding.nokGender.text.toString()),
            "sex" to getGenderIndex(binding.customerGender.text.toString()),
            "mobile" to preferenceHelper.loginMobile
        )
        val jsonObject = JSONObject(params)
        AppLog.Log("TAG", "Get UpdateProfile Params : $jsonObject")
        val JSON = "application/json"
        val requestBody = (jsonObject.toString() + "").toRequestBody(JSON.toMediaType())
        // Target is the environment base URL plus api/customers/UpdatePassenger, authorised with
        // the bearer token from AppUtils.getToken_2.
        val request: Request = Request.Builder()
            .url(EnvProps.resource.baseURL + "api/customers/UpdatePassenger").post(
                requestBody
            )
            .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
            .addHeader("content-type", "application/json")
            .addHeader("cache-control", "no-cache")
            .addHeader("AcceptLanguage", "en-gb")
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                call.cancel()
                MobilityDialog.clearIfOpen()
                appCompatActivity.runOnUiThread {
                    ToastUtils.showToast("Profile update failed!", appCompatActivity, R.color.red)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // A missing body makes !! throw; the outer catch then clears the overlay and
                    // shows the failure toast.
                    val string = response.body!!.string()
                    AppLog.Log("TAG", "getUpdateProfile Response : $string")
                    if (string != null) {
                        appCompatActivity.runOnUiThread {
                            MobilityDialog.clearIfOpen()
                        }
                        try {
                            val jsonResponse = JSONObject(string)
                            val consoCode = jsonResponse.optString("Code")
                            val response = jsonResponse.optString("ShortDescription")
                            // Success needs Code "200" and ShortDescription "SUCCESS", both
                            // compared without case. For example,
                            // {"Code":"200","ShortDescription":"Success"} saves, while
                            // {"Code":"200","ShortDescription":"Updated"} or a missing Code shows
                            // the failure toast.
                            if (!TextUtils.isEmpty(consoCode) && !TextUtils.isEmpty(response) && !consoCode.equals(
                                    "null", true
                                ) && !response.equals("null", true)
                            ) {
                                if (consoCode.equals("200", true) && response.equals(
                                        "SUCCESS",
                                        true
                                    )
                                ) {
                                    // Saved values are what the setupView call below reloads, so
                                    // the screen shows exactly what was sent.
                                    preferenceHelper.putLoginName(binding.customerName.text.toString())
                                    preferenceHelper.putLoginEmail(binding.customerEmail.text.toString())
                                    preferenceHelper.putLoginNextOfKin(binding.nokName.text.toString())
                                    preferenceHelper.putLoginNextOfKinMobile(binding.nokPhone.text.toString())
                                    // Sex is stored as the index string, "0", "1" or "-1", which
                                    // matches the "0"/"1" mapping in useLoginDetails.
                                    preferenceHelper.putLoginSex(
                                        getGenderIndex(binding.customerGender.text.toString()).toString()
                                    )
                                    preferenceHelper.putLoginNextOfKinGender(
                                        getGenderIndex(binding.nokGender.text.toString()).toString()
                                    )
                                    // Stores the Base64 of the image picked in this session, if
                                    // any, under the key the picture is loaded from.
                                    image?.let {
                                        preferenceHelper.setValue(PROFILE_IMAGE, it.toBase64())
                                    }

                                    appCompatActivity.runOnUiThread {
                                        ToastUtils.showToast(
                                            "Profile update successfully!",
                                            appCompatActivity,
                                            R.color.material_green_700
                                        )
                                        // Returning to Presentation also lets shouldPop allow
                                        // leaving the screen again.
                                        mode = Mode.Presentation
                                        setupView()
                                    }

                                } else {
                                    appCompatActivity.runOnUiThread {
                                        ToastUtils.showToast(
                                            "Profile update failed!",
                                            appCompatActivity,
                                            R.color.red
                                        )
                                    }
                                }
                            } else {
                                appCompatActivity.runOnUiThread {
                                    ToastUtils.showToast(
                                        "Profile update failed!",
                                        appCompatActivity,
                                        R.color.red
                                    )
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            // Reached when the body is not valid JSON.
                            e.printStackTrace()
                            appCompatActivity.runOnUiThread {
                                ToastUtils.showToast(
                                    "Profile update failed!",
                                    appCompatActivity,
                                    R.color.red
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    appCompatActivity.runOnUiThread {
                        MobilityDialog.clearIfOpen()
                        ToastUtils.showToast(
                            "Profile update failed!",
                            appCompatActivity,
                            R.color.red
                        )
                    }
                }
            }
        })
    }

    /**
     * Parses the stored index; text that is not a whole number, such as "abc", returns "" through
     * the elvis return, and "1" gives "female".
     */
    private fun getGenderText(value: String): String {
        return getGenderText(value.toIntOrNull() ?: return "")
    }

    /**
     * Any index other than 0 or 1, including -1, gives an empty string.
     */
    private fun getGenderText(value: Int): String {
        return when (value) {
            0 -> "male"
            1 -> "female"
            else -> ""
        }
    }

    /**
     * Trims and ignores case, so " Male " gives 0 and "female" gives 1; empty or other text gives
     * -1. Labels from R.array.gender map to 0 or 1 only if they read male or female.
     */
    private fun getGenderIndex(value: String): Int {
        return when {
            value.trim().equals("male", true) -> 0
            value.trim().equals("female", true) -> 1
            else -> -1
        }
    }

    /**
     * Returns the fully qualified class name rather than a display title.
     */
    override fun getTitle(): String {
        return ProfileFragment::class.java.name
    }

    override fun onResume() {
        super.onResume()
        // Added on every resume and tied to viewLifecycleOwner, so the callbacks are removed with
        // the view.
        registerBackPressDispatcher()
    }

    /**
     * In Edit mode it shows the discard snackbar and refuses to pop. The snackbar flips mode to
     * Presentation while it is visible, so a pop during that time is allowed.
     */
    override fun shouldPop(): Boolean {
        if (mode == Mode.Edit) {
            showSnackBar()
            return false
        }
        return true
    }


    /**
     * A single-choice list with no item checked (-1). Choosing an item writes its label into the
     * given field, and the dialog stays open until the user dismisses it.
     */
    private fun showGenderDialog(view: TextInputEditText) {
        dialog?.let { if (it.isShowing) it.dismiss() }
        val builder = AlertDialog.Builder(appCompatActivity)
        builder.setSingleChoiceItems(R.array.gender, -1) { dialog, index ->
            view.setText(resources.getStringArray(R.array.gender)[index])
        }
        dialog = builder.show()
    }


    private fun registerBackPressDispatcher() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // An enabled callback with an empty body consumes back presses that reach the
                // dispatcher while the view exists.
                override fun handleOnBackPressed() {}
            })
    }


    /**
     * TakePicturePreview returns a small preview bitmap, not a full-size photo, and is launched
     * with null input.
     */
    val getImageFromCamera: ActivityResultLauncher<Void?> = registerForActivityResult(
        ActivityResultContracts.TakePicturePreview()
    ) { bitmap: Bitmap? ->
        // Null when the capture was cancelled
        if (bitmap != null) {
            image = bitmap
            binding.profileImageCache.setImageBitmap(bitmap)
            binding.profileImageCache.visibility = View.VISIBLE
            profileImageChanged = true
        }
        if (profileImageChanged && image != null) {
            uploadProfile()
        }
    }

    /**
     * Warns that edits will be lost. The mode flips let the Discard action's back press get past
     * shouldPop, and Edit mode is restored once the snackbar goes away.
     */
    private fun showSnackBar() {
        val snackbar = Snackbar.make(
            binding.root.findViewById(R.id.parent),
            "Changes will be lost",
            Snackbar.LENGTH_SHORT
        )
        snackbar.setAction("Discard Changes") {
            // This runs while onShown has set Presentation, so a shouldPop check made during this
            // back press passes.
            requireActivity().onBackPressed()
        }.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onShown(transientBottomBar: Snackbar?) {
                super.onShown(transientBottomBar)
                mode = Mode.Presentation
            }

            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                mode = Mode.Edit
            }
        })
        snackbar.show()
    }

    /**
     * Without camera permission it shows a rationale dialog first; only the Grant button (which ==
     * 1) requests the permission, and Dismiss (0) does nothing. A grant comes back through
     * onRequestPermissionsResult, which calls this method again to launch the camera.
     */
    private fun launchCamera() {
        try {
            if (ActivityCompat.checkSelfPermission(
                    appCompatActivity,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                showInfoDialog(
                    "Camera Usage Permission",
                    "App requires access to device Camera to take profile picture"
                ) { dialog, which ->
                    if (which == 1)
                        requestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            MY_CAMERA_PERMISSION_CODE
                        )
                }
            } else {
                getImageFromCamera.launch(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun selectFromGallery() {
        try {
            if (ActivityCompat.checkSelfPermission(
                    appCompatActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                getImageFromStorage.launch("image/*")
            } else {
                showInfoDialog(
                    "Storage Access Permission",
                    "App requires access to device storage to select profile picture"
                ) { dialog, which ->
                    if (which == 1)
                        requestPermissions(
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            READ_EXTERNAL_STORAGE_REQUEST_CODE
                        )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    /**
     * Builds the rationale dialog from the three-button layout with the middle button hidden. The
     * first button reports which = 1 and the third reports 0, each after dismissing the dialog, so
     * the callback always gets an already dismissed dialog.
     */
    fun showInfoDialog(
        title: String,
        message: String,
        callback: DialogInterface.OnClickListener
    ) {
        val view =
            appCompatActivity.layoutInflater.inflate(R.layout.three_button_dialog_layout, null)
        val titleTv =
            view.findViewById<AppCompatTextView>(R.id.three_button_dialog_title)
        titleTv.text = title
        val messageTv =
            view.findViewById<RobotoTextView>(R.id.three_button_dialog_text_view)
        messageTv.text = message
        val action1 =
            view.findViewById<AppCompatButton>(R.id.three_button_dialog_first_button)
        action1.setOnClickListener {
            try {
                materialDialog?.dismiss()
                // Any exception thrown by the callback, such as one from requestPermissions, is
                // logged, reported and shown as a toast with its message.
                callback.onClick(materialDialog, 1)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                ToastUtils.showToast(
                    e.message, appCompatActivity,
                    R.color.material_red_700
                )
            }
        }
        action1.text = "Grant"
        val action2 =
            view.findViewById<AppCompatButton>(R.id.three_button_dialog_second_button)
        action2.visibility = View.GONE
        val action3 =
            view.findViewById<AppCompatButton>(R.id.three_button_dialog_third_button)
        action3.setOnClickListener {
            materialDialog?.dismiss()
            callback.onClick(materialDialog, 0)
        }
        action3.text = "Dismiss"
        materialDialog = AlertDialog.Builder(appCompatActivity)
            .setView(view)
            .create()
        // A transparent window background leaves only the inflated layout visible.
        materialDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        BounceView.addAnimTo(materialDialog as Dialog)
        materialDialog?.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            // An empty grantResults, as after an interrupted request, counts as a denial. A grant
            // re-runs the selector, whose permission check now passes.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectFromGallery()
            } else {
                ToastUtils.showToast("Storage permission denied", appCompatActivity)
            }
        } else if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera()
            } else {
                ToastUtils.showToast("Camera permission denied", appCompatActivity)
            }
        }
    }

    /**
     * A new sheet is built on each tap of the profile image. Each option dismisses it before
     * acting, so the permission dialog or picker that follows opens without the sheet behind it.
     */
    private fun showBottomSheetDialog() {
        val dialog = BottomSheetDialog(requireContext())
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val sheetBinding = ProfileBottomsheetOptionsBinding.inflate(layoutInflater)
        sheetBinding.delete.setOnClickListener {
            dialog.dismiss()
            deletePhoto()
        }
        sheetBinding.fromgallery.setOnClickListener {
            dialog.dismiss()
            selectFromGallery()

        }
        sheetBinding.takePhoto.setOnClickListener {
            dialog.dismiss()
            launchCamera()
        }
        dialog.setContentView(sheetBinding.root)
        dialog.show()
    }

    /**
     * Precondition: image is non-null, which both result callbacks check. The bitmap is written as
     * PNG to the cache and sent as the multipart part "image" with the login mobile. takeWhile
     * runs on the io thread, hence runOnUiThread. A reply whose code is not "200" shows its
     * shortDescription and ends the stream before onNext, and onComplete then clears the overlay.
     */
    private fun uploadProfile() {
        MobilityDialog.showOverlay(appCompatActivity)
        // bitmapToFile returns null only if it fails before the File is built; !! turns that into
        // an exception here.
        val imageFile = bitmapToFile(image!!, "Image.png")!!

        val mediaType: MediaType = "multipart/form-data".toMediaType()
        // The body reads the file when the request is written, so it must still exist at send
        // time.
        val requestFile: RequestBody = RequestBody.create(mediaType, imageFile)
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("image", imageFile.name, requestFile)
        val apiInterface =
            ApiClient.determineClient(
                EnvProps.resource.baseURL,
                appCompatActivity
            ).create(ApiInterface::class.java)
        apiInterface.uploadProfilePhoto(body, preferenceHelper.loginMobile)
            .takeWhile { _baseResponse ->
                if (_baseResponse.code != null && _baseResponse.code.equals(
                        "200",
                        true
                    )
                ) true else {
                    appCompatActivity.runOnUiThread {
                        MobilityDialog.clearIfOpen()
                        ToastUtils.showToast(
                            _baseResponse.shortDescription,
                            appCompatActivity,
                            R.color.mobility_red_color
                        )
                    }
                    false
                }
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<BaseResponseModel<LoginModel>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: BaseResponseModel<LoginModel>) {
                    // Saves the server's image value under PROFILE_IMAGE, which useLoginDetails
                    // loads on the next setupView.
                    preferenceHelper.setValue(PROFILE_IMAGE, response.`object`.image)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    appCompatActivity.runOnUiThread {
                        ToastUtils.showToast(
                            e.message,
                            appCompatActivity,
                            R.color.mobility_red_color
                        )
                        MobilityDialog.clearIfOpen()
                    }
                }

                override fun onComplete() {
                    MobilityDialog.clearIfOpen()
                }
            })
    }

    /**
     * Writes the bitmap as PNG to images/<name> under the cache directory. If an exception happens
     * after the File is built, it still returns that File, which may be empty or incomplete.
     */
    fun bitmapToFile(bitmap: Bitmap, fileNameToSave: String): File? { // File name like "image.png"
        //create a file to write bitmap data
        var file: File? = null
        return try {
            file = File(
                requireContext().cacheDir.toString() + File.separator + "images"
            )
            // mkdirs returning false because the folder already exists is ignored.
            file.mkdirs()
            file = File(file, fileNameToSave)
            // createNewFile returns false when the file exists, and FileOutputStream truncates it
            // anyway, so each upload overwrites the previous Image.png.
            file.createNewFile()


//Convert bitmap to byte array
            val bos = ByteArrayOutputStream()
            // The whole PNG is built in memory first and then written in one call.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos)
            val bitmapdata = bos.toByteArray()

//write the bytes in file
            val fos = FileOutputStream(file)
            try {
                fos.write(bitmapdata)
                fos.flush()
            } finally {
                fos.close()
            }
            file
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            file
        }
    }

    /**
     * Clears the local bitmap before the request, so later pick callbacks no longer upload it even
     * if removal fails. The request is keyed by userId, not by mobile, and shows no overlay. A
     * non-"200" reply shows its shortDescription and ends the stream before onNext, whose success
     * path resets both image views.
     */
    private fun deletePhoto() {
        image = null
        val apiInterface =
            ApiClient.determineClient(
                EnvProps.resource.baseURL,
                appCompatActivity
            ).create(ApiInterface::class.java)
        apiInterface.removeProfilePhoto(preferenceHelper.userId)
            .takeWhile { _baseResponse ->
                if (_baseResponse.code != null && _baseResponse.code.equals(
                        "200",
                        true
                    )
                ) true else {
                    appCompatActivity.runOnUiThread {
                        ToastUtils.showToast(
                            _baseResponse.shortDescription,
                            appCompatActivity,
                            R.color.mobility_red_color
                        )
                    }
                    false
                }
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponseModel<LoginModel>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: BaseResponseModel<LoginModel>) {
                    val loginModel = response.`object`
                    // Stores whatever picture value the server returns after removal, so
                    // useLoginDetails loads that value next time or falls back to the launcher
                    // icon.
                    preferenceHelper.setValue(PROFILE_IMAGE, response.`object`.image)
                    binding.profileImageCache.visibility = View.GONE
                    binding.profileImage.setImageResource(R.mipmap.ic_launcher)
                    updateCachedInfo(loginModel)
                    ToastUtils.showToast(
                        "Profile Image Removed",
                        appCompatActivity,
                        R.color.mobility_red_color
                    )
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    appCompatActivity.runOnUiThread {
                        ToastUtils.showToast(
                            e.message,
                            appCompatActivity,
                            R.color.mobility_red_color
                        )
                        MobilityDialog.clearIfOpen()
                    }
                }

                override fun onComplete() {
                }
            })
    }

    private fun updateCachedInfo(loginModel: LoginModel) {
    }


}
