/*
 * Shows a mobile-money payment dialog with a provider spinner, a phone number field and pay and
 * cancel buttons, and checks that input when pay is tapped. The class is itself the click and
 * spinner listener: spinner events store the chosen provider in selectedMMoneyType, and the pay
 * button runs postSearch, which calls isValidate and, on success, createNewBookingViaPostSearch.
 * showMobileMoneyDialog must run before any pay click, because the views that isValidate reads are
 * assigned only when the dialog is inflated.
 */
package com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.payStackLoaders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;

import org.json.JSONObject;

public class LiteMobileMoneyLoaders implements View.OnClickListener, AdapterView.OnItemSelectedListener
{
    private static final String TAG = LiteMobileMoneyLoaders.class.getSimpleName();
    private AppCompatActivity appCompatActivity;
    private RobotoTextView payButton, cancelButton;
    private AlertDialog alertDialog;
    private PreferenceHelper preferenceHelper;
    /**
     * Text of the latest spinner selection; it stays null until the spinner reports one.
     */
    private String  selectedMMoneyType;
    private EditText etMobileMoneyPhoneNumber;
    private AppCompatSpinner appCompatSpinner;

    public LiteMobileMoneyLoaders(AppCompatActivity appCompatActivity)
    {
        this.appCompatActivity = appCompatActivity;
        this.preferenceHelper = PreferenceHelper.getInstance(this.appCompatActivity);
    }

    public void postSearch() throws Exception
    {
        if (isValidate())
        {
            createNewBookingViaPostSearch();
        }
    }

    private void createNewBookingViaPostSearch() throws Exception
    {
        JSONObject jsonObject = new JSONObject();
    }

    public void showMobileMoneyDialog()
    {
        // A dialog from an earlier call is dismissed first, so repeated calls do not stack
        // dialogs; the view fields are then reassigned to the new layout.
        if (alertDialog != null)
        {
            alertDialog.dismiss();
        }
        // The layout is inflated with a null root because the dialog supplies the parent.
        View view = LayoutInflater.from(appCompatActivity).inflate(R.layout.lite_dialog_paystack_mobile_money, null);
        appCompatSpinner = view.findViewById(R.id.lite_dialog_mobile_money_spinner_provide_types);
        appCompatSpinner.setOnItemSelectedListener(this);

        payButton = view.findViewById(R.id.lite_dialog_mobile_money_pay_button);
        payButton.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.lite_dialog_mobile_money_cancel_button);
        cancelButton.setOnClickListener(this);

        etMobileMoneyPhoneNumber = view.findViewById(R.id.lite_etMobileMoneyNumber);

        // AppUtils.showDialoger returns a builder already holding the view; the dialog is created
        // and shown here.
        AlertDialog.Builder alert = AppUtils.showDialoger(appCompatActivity, view);

        alertDialog = alert.create();
        // The user can close the dialog with back or by touching outside it, as well as with the
        // cancel button.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    private boolean isValidate()
    {
        String messageBody = null;
        // The checks run in order and only one message is shown: an empty phone field with no
        // provider chosen yields "Please enter your mobile number" alone.
        if (TextUtils.isEmpty(etMobileMoneyPhoneNumber.getText().toString()))
        {
            etMobileMoneyPhoneNumber.requestFocus();
            messageBody = "Please enter your mobile number";
        } else if (selectedMMoneyType == null || TextUtils.isEmpty(selectedMMoneyType)
                || selectedMMoneyType.equalsIgnoreCase("Select provider type"))
        {
            // A null or empty value, or the placeholder "Select provider type" matched ignoring
            // case, counts as no provider chosen.
            messageBody = "Please select provider type";
        }

        if (messageBody == null)
        {
            return true;
        }
        // A failed check shows a short toast and returns false, so postSearch does nothing
        // further.
        Toast.makeText(appCompatActivity, messageBody, Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.lite_dialog_mobile_money_pay_button:
                // Exceptions from postSearch are caught and printed here, and the dialog stays
                // open.
                try
                {
                    postSearch();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case R.id.lite_dialog_mobile_money_cancel_button:
                // Only the cancel button dismisses the dialog from this listener.
                alertDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        System.out.println(TAG + " MOBILE MONEY SELECTION: " + appCompatSpinner.getSelectedItem());
        // This runs for each selection the spinner reports, so the field holds the latest item's
        // text, which isValidate compares with the placeholder.
        selectedMMoneyType = String.valueOf(appCompatSpinner.getSelectedItem());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }

    private void chargeMobileMoney() { }
}
