/*
 * Builds the settings screen by inflating its layout, setting up the toolbar and wiring each card
 * either to push another fragment through UtilityLoaders.pushFragment, to open a dialog, or to log
 * out. Dark mode is picked in a single-choice dialog whose three rows map by position to
 * MODE_NIGHT_NO, MODE_NIGHT_YES and AUTO_SWITCH. The choice is saved under NIGHT_DAY_MODE in
 * PreferenceHelper, and the nightModeValue label is refreshed from the same string array. A switch
 * mirrors the pin_authentication_enabled preference, and logout asks for confirmation in a custom
 * dialog. onCreateView must run first because it sets mView, appCompatActivity and
 * preferenceHelper, which the dialog methods read.
 */
package com.cyrorio.corporate.fragment.settings

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.cyrorio.corporate.R
import com.cyrorio.corporate.StartActivity
import com.cyrorio.corporate.font.RobotoTextView
import com.cyrorio.corporate.fragment.ProfileFragment
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment
import com.cyrorio.corporate.fragment.mobilityFragments.HelpSupportFragment
import com.cyrorio.corporate.fragment.mobilityFragments.changePassword.ChangePasswordFragment
import com.cyrorio.corporate.methodLoaders.animations.bounceAnimation.BounceView
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders
import com.cyrorio.corporate.utils.AppUtils
import com.cyrorio.corporate.utils.PreferenceHelper
import com.google.android.material.card.MaterialCardView

class SettingsFragment : BaseFragment() {
    private lateinit var mView: View
    private var TAG = SettingsFragment::class.java.simpleName
    private lateinit var appCompatActivity: AppCompatActivity
    private lateinit var toolbar: Toolbar
    lateinit var preferenceHelper: PreferenceHelper
    var mode = 1
    /**
     * Holds the logout dialog so the No button's listener can dismiss it; it is assigned before
     * show, so it is set by the time any button can be clicked.
     */
    lateinit var materialDialog: AlertDialog
    /**
     * Reassigned each time the dark-mode dialog opens; being lateinit, reading it before the first
     * showNightModePrefDialog call throws.
     */
    lateinit var alertDialog: AlertDialog


    override fun getTitle(): String {
        return "Settings"
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        mView = inflater.inflate(R.layout.fragment_settings, container, false)
        // Throws if the host activity is not an AppCompatActivity; it must be set before
        // setUpToolBar and the click listeners that push fragments.
        appCompatActivity = activity as AppCompatActivity
        toolbar = mView.findViewById(R.id.toolbar)
        setUpToolBar(toolbar, appCompatActivity, "Settings")
        // Must be initialised before the preference reads below and before any dialog can open.
        preferenceHelper = PreferenceHelper.getInstance(requireContext())


        //#region ClickListeners

        mView.findViewById<MaterialCardView>(R.id.edit_profile).setOnClickListener {
            UtilityLoaders.pushFragment(appCompatActivity,
                ProfileFragment(
                    ProfileFragment.Mode.Presentation
                )
            )
        }
        mView.findViewById<MaterialCardView>(R.id.change_password).setOnClickListener {
            UtilityLoaders.pushFragment(
                appCompatActivity, ChangePasswordFragment(
                    ChangePasswordFragment.ViewType.Password))
        }

        mView.findViewById<MaterialCardView>(R.id.change_pin).setOnClickListener {
            UtilityLoaders.pushFragment(
                appCompatActivity, ChangePasswordFragment(
                    ChangePasswordFragment.ViewType.Pin))
        }

        mView.findViewById<MaterialCardView>(R.id.reset_pin).setOnClickListener {
            UtilityLoaders.pushFragment(
                appCompatActivity, ChangePasswordFragment(
                    ChangePasswordFragment.ViewType.Reset))
        }

        mView.findViewById<MaterialCardView>(R.id.help_support).setOnClickListener {
            UtilityLoaders.pushFragment(appCompatActivity, HelpSupportFragment())
        }

        mView.findViewById<MaterialCardView>(R.id.rate_app).setOnClickListener { }

        mView.findViewById<MaterialCardView>(R.id.logout).setOnClickListener {
            logout()
        }

        mView.findViewById<MaterialCardView>(R.id.dark_mode_preference).setOnClickListener {
            showNightModePrefDialog()
        }

        // On Android 10 and later the dark-mode card is hidden and its label is never filled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mView.findViewById<MaterialCardView>(R.id.dark_mode_preference).visibility = View.GONE
        } else{
            // With nothing stored this defaults to AUTO_SWITCH, so the label shows array entry 2;
            // any stored value other than the three handled leaves the label unchanged.
            val modeVal = preferenceHelper.getIntValue(NIGHT_DAY_MODE, AUTO_SWITCH)
            if (modeVal == AppCompatDelegate.MODE_NIGHT_YES) {
                mView.findViewById<TextView>(R.id.nightModeValue).text = resources.getStringArray(R.array.dark_mode_pref_options)[1]
            } else if (modeVal == AppCompatDelegate.MODE_NIGHT_NO) {
                mView.findViewById<TextView>(R.id.nightModeValue).text = resources.getStringArray(R.array.dark_mode_pref_options)[0]
            } else if (modeVal == AUTO_SWITCH) {
                mView.findViewById<TextView>(R.id.nightModeValue).text = resources.getStringArray(R.array.dark_mode_pref_options)[2]
            }
        }

        //#endregion

        mView.findViewById<Switch>(R.id.biometricTransactionSwitch).isChecked = preferenceHelper.getBooleanValue("pin_authentication_enabled")
        // The initial state is set before this listener is attached, so loading the stored value
        // does not write it back.
        mView.findViewById<Switch>(R.id.biometricTransactionSwitch).setOnCheckedChangeListener { _, isChecked ->
            preferenceHelper.setValue("pin_authentication_enabled", isChecked)}

        return mView
    }

    private fun showNightModePrefDialog() {
        // Position in alertDialogItem is the row index, so R.array.dark_mode_pref_options must
        // list No, Yes and Auto in that order; an unknown stored value gives indexOf -1, so no row
        // is preselected.
        val checkedItem = preferenceHelper.getIntValue(NIGHT_DAY_MODE, AUTO_SWITCH)
        val alertDialogItem = arrayListOf(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES, AUTO_SWITCH)
        val builder = AlertDialog.Builder(requireContext())
        var selectedMode = checkedItem
        // Row clicks only record the choice in selectedMode; nothing is applied or saved until
        // Okay, and cancelling discards it.
        builder.setSingleChoiceItems(R.array.dark_mode_pref_options, alertDialogItem.indexOf(checkedItem)) { dialog, which ->
            when (which) {
                0 -> {
                    selectedMode = AppCompatDelegate.MODE_NIGHT_NO
                }
                1 -> {
                    selectedMode = AppCompatDelegate.MODE_NIGHT_YES
                }
                2 -> {
                    selectedMode = AUTO_SWITCH
                }
            }
        }
        builder.setTitle("Dark Mode Preference")
        builder.setCancelable(true)
        builder.setPositiveButton("Okay") { dialog, _ ->
            val willSet = arrayOf(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES)
            // An explicit mode is applied, saved and shown at once, for example MODE_NIGHT_YES is
            // at alertDialogItem index 1, so the label gets array entry 1.
            if (willSet.contains(selectedMode)) {
                AppCompatDelegate.setDefaultNightMode(selectedMode)
                preferenceHelper.setValue(NIGHT_DAY_MODE, selectedMode)
                mView.findViewById<TextView>(R.id.nightModeValue).text = resources.getStringArray(R.array.dark_mode_pref_options)[alertDialogItem.indexOf(selectedMode)]
            } else {
                // Auto Switch

                preferenceHelper.setValue(NIGHT_DAY_MODE, AUTO_SWITCH)
                // Saving AUTO_SWITCH before setMode matters, because setMode re-reads the
                // preference to pick the label, here entry 2.
                setMode()
            }
            dialog.dismiss()
        }
        alertDialog = builder.show()
    }

    private fun setMode() {
        // The sentinel is never passed to AppCompatDelegate; the result of AppUtils.checkNightMode
        // picks between the two fixed modes.
        if (AppUtils.checkNightMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // Re-reads the stored value rather than taking a parameter, so the label reflects whatever
        // was saved just before the call.
        val modeVal = preferenceHelper.getIntValue(NIGHT_DAY_MODE, AUTO_SWITCH)
        if (modeVal == AppCompatDelegate.MODE_NIGHT_YES) {
            mView.findViewById<TextView>(R.id.nightModeValue).text =
                resources.getStringArray(R.array.dark_mode_pref_options)[1]
        } else if (modeVal == AppCompatDelegate.MODE_NIGHT_NO) {
            mView.findViewById<TextView>(R.id.nightModeValue).text =
                resources.getStringArray(R.array.dark_mode_pref_options)[0]
        } else if (modeVal == AUTO_SWITCH) {
            mView.findViewById<TextView>(R.id.nightModeValue).text =
                resources.getStringArray(R.array.dark_mode_pref_options)[2]
        }
    }

    private fun logout() {
        val confirmDialogView: LayoutInflater = appCompatActivity.layoutInflater
        val dialogLayout: View = confirmDialogView.inflate(R.layout.three_button_dialog_layout, null)

        dialogLayout.findViewById<AppCompatTextView>(R.id.three_button_dialog_title).visibility = View.GONE
        val textView = dialogLayout.findViewById<RobotoTextView>(R.id.three_button_dialog_text_view)
        textView.text = "Are you sure you want to logout?"
        textView.gravity = Gravity.CENTER
        // On Yes, the login flag is cleared and PreferenceHelper.Logout is called before
        // StartActivity opens with the welcome type.
        val btnYes = dialogLayout.findViewById<AppCompatButton>(R.id.three_button_dialog_first_button)
        btnYes.setOnClickListener {
            preferenceHelper.putIsUserLoggedIn(false)
            preferenceHelper.Logout()
            StartActivity.launch(requireContext(), StartActivity.Type.welcome)
        }
        btnYes.text = "Yes"

        // Hiding the middle button and the title turns the three-button layout into a plain Yes/No
        // prompt.
        dialogLayout.findViewById<AppCompatButton>(R.id.three_button_dialog_second_button).visibility = View.GONE
        val noButton = dialogLayout.findViewById<AppCompatButton>(R.id.three_button_dialog_third_button)
        noButton.setOnClickListener {
            materialDialog.dismiss()
        }
        noButton.text = "No"
        val builder = AlertDialog.Builder(appCompatActivity).setView(dialogLayout).create()
        materialDialog = builder
        // The !! throws if the dialog has no window; the transparent background is set before
        // show.
        materialDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        BounceView.addAnimTo(materialDialog)
        materialDialog.show()
    }

    companion object{
        /**
         * Stored under NIGHT_DAY_MODE next to AppCompatDelegate mode values, so it must differ
         * from MODE_NIGHT_NO and MODE_NIGHT_YES for the branches above to tell them apart.
         */
        val AUTO_SWITCH = -101
        val NIGHT_DAY_MODE = "night_day_mode"
    }
}
