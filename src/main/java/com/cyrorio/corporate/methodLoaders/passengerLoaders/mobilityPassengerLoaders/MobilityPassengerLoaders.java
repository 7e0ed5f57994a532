/*
 * Drives the passenger-information step of a trip booking. It fills the bound layout from a trip
 * model and stored preferences, checks the booker's and beneficiaries' entries, and passes the
 * completed trip model to the payment options screen. A nested Builder holds all shared state: the
 * activity, view binding, trip model, beneficiary list, host fragment and the luggage-terms flag.
 * The loader reads and writes those Builder fields directly. Callers build the loader and then
 * call toShowLuggageAllowance or prepareData to wire the screen, and taps arrive through onClick.
 * Pick-up sheets open only after the user agrees to the luggage terms in a delayed bottom sheet,
 * and the two set...PickUpDetails methods write a chosen point back into the model and the screen.
 */
package com.cyrorio.corporate.methodLoaders.passengerLoaders.mobilityPassengerLoaders;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.adapter.GenericRecyclerViewAdapter;
import com.cyrorio.corporate.databinding.BottomSheetLuggageAllowanceBinding;
import com.cyrorio.corporate.databinding.MobilityPassengerInformationBinding;
import com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.beneficiaryBottomSheet.BeneficiaryBottomSheetFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.pickUpPointsFragment.MobilityPickUpPointsFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.passengerInformation.PassengerInformationFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.paymentOptions.SelectPaymentOptionsFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.MyItemDecoration;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so every view it wires is given this instance, and
 * onClick tells the taps apart by view id.
 */
public class MobilityPassengerLoaders implements View.OnClickListener {

    /**
     * Used both as the log tag and as the fragment tag for the beneficiary sheet.
     */
    private static final String TAG = MobilityPassengerLoaders.class.getSimpleName();
    /**
     * The Builder is kept by reference, not copied: every method reads and writes its fields
     * directly, so changes made through the Builder after build() are seen here.
     */
    private Builder builder;
    /**
     * A separate instance from the Builder's own UtilityLoaders; this one shows the bottom sheets
     * and performs the fragment navigation.
     */
    private UtilityLoaders utilityLoaders;
    /**
     * The last pick-up sheet shown by this loader, if any. It is dismissed before a new one
     * replaces it, and also when the terms are accepted in toShowLuggageAllowance.
     */
    private MobilityPickUpPointsFragment pickUpPointsFragment;
    private boolean hasAcceptedAllowance = false;


    public MobilityPassengerLoaders(Builder builder) {
        this.builder = builder;
        this.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
    }

    /**
     * Checks that the beneficiary list holds one adult fewer than the trip's adult count, so 3
     * adults means 2 entries of type 0. With one adult, no adult beneficiary is due, and it
     * returns true without looking at the list. Otherwise the list must be non-null and its size
     * must equal the trip's beneficiary total; if not, a toast is shown here and false is
     * returned, and isValidated then shows its own adult toast as well.
     */
    private boolean validateAdultBeneficiaries() {
        //Check number of beneficiaries added:
        int totalBeneficiaries = builder.mobilityTripModel.getTotalBeneficiaries();
        int totalAdults = builder.mobilityTripModel.getTotalAdults();
        int adultBeneficiaries = totalAdults - 1;
        if (adultBeneficiaries == 0) return true;
        if (builder.passengerInfoModels == null || builder.passengerInfoModels.size() <= 0 || builder.passengerInfoModels.size() != totalBeneficiaries) {
            //Error, user has not added all the beneficiaries properly yet
            ToastUtils.showToast("Enter details for all " + totalBeneficiaries + " beneficiaries", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else {
            // Counts the entries of type 0. For example, entries typed [0, 0, 1] with 3 adults
            // give 2, which matches 3 - 1, so the check passes.
            int adultsSize = 0;
            for (PassengerInfoModel beneficiaries : builder.passengerInfoModels) {
                // Passenger type 0 is an adult
                if (beneficiaries.getPassengerType() == 0) adultsSize++;
            }
            Log.e(TAG,"Adults size: "+adultsSize);
            return adultsSize == adultBeneficiaries;
        }
    }

    /**
     * Same shape as the adult check, applied to children. With no children it returns true at
     * once. Otherwise the list size must equal the beneficiary total, and the number of type 1
     * entries must equal the child count. With 1 child and entries [0, 0, 1], the count is 1 and
     * the check passes. Entries of any other type are counted by neither check.
     */
    private boolean validateChildBeneficiaries() {
        //Check number of children added:
        int totalBeneficiaries = builder.mobilityTripModel.getTotalBeneficiaries();
        int totalChildren = builder.mobilityTripModel.getTotalChildren();
        if (totalChildren == 0) return true;
        if (builder.passengerInfoModels == null || builder.passengerInfoModels.size() <= 0 || builder.passengerInfoModels.size() != totalBeneficiaries) {
            //Error, user has not added all the beneficiaries properly yet
            ToastUtils.showToast("Enter details for " + totalChildren + " Children", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else {
            int childrenSize = 0;
            for (PassengerInfoModel beneficiaries : builder.passengerInfoModels) {
                // Passenger type 1 is a child
                if (beneficiaries.getPassengerType() == 1) childrenSize++;
            }
            Log.e(TAG,"Child beneficiary size: "+childrenSize);
            return childrenSize == totalChildren;
        }
    }

    /**
     * Prefills the five main-booker and next-of-kin fields. When nobody is logged in, the values
     * come from the last booking stored in preferences; when someone is logged in, they come from
     * the login profile. Whatever is already typed in those fields is overwritten, so calling this
     * again resets them.
     */
    private void setDefaultData() {
        if (!builder.preferenceHelper.getIsUserLoggedIn()) {
            //Set default data if he user last used their phone for booking.
            String lastBookingMainBookerName = builder.preferenceHelper.getLastBookingMainBookerName();
            builder.mobilityPassengerInformationBinding.mobilityPassengersFullNumberText.setText(lastBookingMainBookerName);

            String lastBookingEmail = builder.preferenceHelper.getLastBookingEmail();
            builder.mobilityPassengerInformationBinding.mobilityPassengersInfoEmailAddressEditText.setText(lastBookingEmail);

            String lastBookingNumber = builder.preferenceHelper.getLastBookingNumber();
            builder.mobilityPassengerInformationBinding.mobilityPassengersInfoPhoneNumberEditText.setText(lastBookingNumber);

            String lastBookingNextKinName = builder.preferenceHelper.getLastBookingNextKinName();
            builder.mobilityPassengerInformationBinding.mobilityPassengersNokFullNameTextView.setText(lastBookingNextKinName);

            String lastBookingNextKinNumber = builder.preferenceHelper.getLastBookingNextKinNumber();
            builder.mobilityPassengerInformationBinding.mobilityNokPhoneNumberEditText.setText(lastBookingNextKinNumber);
        } else {
            //Data prefilled for the user is logged in.
            String loginName = builder.preferenceHelper.getLoginName();
            builder.mobilityPassengerInformationBinding.mobilityPassengersFullNumberText.setText(loginName);

            String loginEmail = builder.preferenceHelper.getLoginEmail();
            builder.mobilityPassengerInformationBinding.mobilityPassengersInfoEmailAddressEditText.setText(loginEmail);

            String loginMobile = builder.preferenceHelper.getLoginMobile();
            builder.mobilityPassengerInformationBinding.mobilityPassengersInfoPhoneNumberEditText.setText(loginMobile);

            String loginNextOfKin = builder.preferenceHelper.getLoginNextOfKin();
            builder.mobilityPassengerInformationBinding.mobilityPassengersNokFullNameTextView.setText(loginNextOfKin);

            String loginNextOfKinMobile = builder.preferenceHelper.getLoginNextOfKinMobile();
            builder.mobilityPassengerInformationBinding.mobilityNokPhoneNumberEditText.setText(loginNextOfKinMobile);
        }
    }

    /**
     * The terms sheet opens after a 1500 ms delay. Accepting records the builder flag, closes any
     * open pick-up sheet, then builds the screen. Once the terms were accepted, the screen is
     * built straight away with no sheet.
     */
    public void toShowLuggageAllowance() {
        // The terms sheet is skipped once the flag on the shared Builder is set, and that flag is
        // also set by agreeing from either pick-up tap.
        if (!builder.hasAcceptedLuggageAllowanceTerms) {
            UtilityLoaders.doAt(1500L, ()-> {
                showLuggageAllowanceBottomSheet(builder.appCompatActivity, () -> {
                    builder.hasAcceptedLuggageAllowanceTerms = true;
                    if (pickUpPointsFragment != null) {
                        pickUpPointsFragment.dismiss();
                    }
                    prepareData();
                }, () -> {
                    ToastUtils.showToast("You have to accept the terms of luggage allowance to proceed.", builder.appCompatActivity, R.color.red);
                    builder.appCompatActivity.onBackPressed();
                });
            });
        } else {
            prepareData();
        }
    }

    /**
     * Wires the whole screen from the trip model. In order it sets the beneficiary controls, the
     * passenger and seat summary, the trip details, the prefilled contact fields, the phone
     * country pickers, the international document fields and the pick-up entries, and it ends with
     * the proceed button. The trip model and binding must already be set on the Builder, since
     * every step dereferences them.
     */
    public void prepareData() {
        int tripType = builder.mobilityTripModel.getTripType();
        // The add-beneficiaries button appears only with two or more passengers; for a single
        // passenger it is hidden and never gets a click listener.
        if (builder.mobilityTripModel.getTotalPassengers() > 1) {
            //More than one passenger, so beneficiaries can be added
            builder.mobilityPassengerInformationBinding.mobilityAddBeneficiariesDetailsButton.setVisibility(View.VISIBLE);
            builder.mobilityPassengerInformationBinding.mobilityAddBeneficiariesDetailsButton.setOnClickListener(this);
            builder.mobilityPassengerInformationBinding.mobilityPassengerBeneficiaryConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            builder.mobilityPassengerInformationBinding.mobilityAddBeneficiariesDetailsButton.setVisibility(View.GONE);
        }

        int totalAdults = builder.mobilityTripModel.getTotalAdults();
        builder.mobilityPassengerInformationBinding.mobilityAdultAvailableText.setText(String.valueOf(totalAdults));
        int totalChildren = builder.mobilityTripModel.getTotalChildren();

        // The label is "Seats: " for two or more selected seats and "Seat: " otherwise, including
        // when the selection is empty; the collection's own string form is appended as it is.
        if (builder.mobilityTripModel.getSelectedSeats().size() > 1) {
            builder.mobilityPassengerInformationBinding.mobilityPassengersSeatSelectedText.setText("Seats: " + builder.mobilityTripModel.getSelectedSeats());
        } else {
            builder.mobilityPassengerInformationBinding.mobilityPassengersSeatSelectedText.setText("Seat: " + builder.mobilityTripModel.getSelectedSeats());
        }

        String destinationTerminalName = builder.mobilityTripModel.getDestinationTerminalName();
        builder.mobilityPassengerInformationBinding.destinationTerminalText.setText(destinationTerminalName);

        String departureTerminalName = builder.mobilityTripModel.getDepartureTerminalName();
        builder.mobilityPassengerInformationBinding.departureTerminalText.setText(departureTerminalName);

        String departureTime = builder.mobilityTripModel.getDepartureTime();
        builder.mobilityPassengerInformationBinding.timeOfDepartureText.setText(departureTime);

        String departureDate = builder.mobilityTripModel.getDepartureDate();
        builder.mobilityPassengerInformationBinding.dateOfDepartureText.setText(departureDate);

        setDefaultData();

        prepareCountryPicker();

        // International trips show the document type spinner and number field, which isValidated
        // then requires; domestic trips hide them and skip that check.
        if (builder.mobilityTripModel.isInternational()) {
            builder.mobilityPassengerInformationBinding.mobilityPassengerNokInternationalInformation.setVisibility(View.VISIBLE);
            builder.mobilityPassengerInformationBinding.mobilityInternationalNumberEditText.setVisibility(View.VISIBLE);
            builder.mobilityPassengerInformationBinding.mobilityPassengerInternationalInfoSpinner.setVisibility(View.VISIBLE);
            builder.mobilityPassengerInformationBinding.mobilityPassengerInternationalInfoView.setVisibility(View.VISIBLE);

        } else {
            //Hide all the international information views
            builder.mobilityPassengerInformationBinding.mobilityPassengerNokInternationalInformation.setVisibility(View.GONE);
            builder.mobilityPassengerInformationBinding.mobilityInternationalNumberEditText.setVisibility(View.GONE);
            builder.mobilityPassengerInformationBinding.mobilityPassengerInternationalInfoSpinner.setVisibility(View.GONE);
            builder.mobilityPassengerInformationBinding.mobilityPassengerInternationalInfoView.setVisibility(View.GONE);
        }

        boolean hasPickUp = builder.mobilityTripModel.isHasPickUp();
        // The divider is hidden on every call, whatever the trip type.
        builder.mobilityPassengerInformationBinding.divider.setVisibility(View.GONE);
        boolean hasReturnPickUp = false;
        // Trip type 0 is one way, 1 is a return trip
        switch (tripType) {
            case 0:
                if (hasPickUp && !builder.mobilityTripModel.isTripPickUp()) {
                    builder.mobilityPassengerInformationBinding.passengersInfoMaterialRipple.setVisibility(View.VISIBLE);
                    builder.mobilityPassengerInformationBinding.passengersInfoMaterialRipple.setOnClickListener(this);
                }
                break;
            case 1:
                hasReturnPickUp = builder.mobilityTripModel.isHasReturnPickUp();
                if (hasPickUp && !builder.mobilityTripModel.isTripPickUp()) {
                    builder.mobilityPassengerInformationBinding.passengersInfoMaterialRipple.setVisibility(View.VISIBLE);
                    builder.mobilityPassengerInformationBinding.passengersInfoMaterialRipple.setOnClickListener(this);
                }
                // The return entry depends only on the return pick-up flag; isTripPickUp plays no
                // part in it.
                if (hasReturnPickUp) {
                    builder.mobilityPassengerInformationBinding.passengersInfoReturnMaterialRipple.setVisibility(View.VISIBLE);
                    builder.mobilityPassengerInformationBinding.passengersInfoReturnMaterialRipple.setOnClickListener(this);
                }
                break;
        }

        // The proceed button is wired on every path, and validation happens only when it is
        // tapped, in proceedToPayment.
        builder.mobilityPassengerInformationBinding.mobilityPassengersProceedButton.setOnClickListener(this);
    }

    /**
     * Points both phone fields' country pickers at the trip's country code and caps phone length
     * by country. The extra filter is appended to a copy of the main phone field's current
     * filters, and that same array is set on both fields, so the next-of-kin field ends up with
     * the main field's filters plus the cap. Codes "gh"/"GH" give 12 characters and "ng"/"NG" give
     * 13. Any other code leaves both fields' filters untouched.
     */
    private void prepareCountryPicker() {
        String country = builder.mobilityTripModel.getCountry();
        builder.mobilityPassengerInformationBinding.mobilityMainBookerCountryCode.setDefaultCountryUsingNameCodeAndApply(country);
        builder.mobilityPassengerInformationBinding.mobilityMainBookerCountryCode
                .registerPhoneNumberTextView(builder.mobilityPassengerInformationBinding.mobilityPassengersInfoPhoneNumberEditText);

        builder.mobilityPassengerInformationBinding.mobilityNokCountryCode.setDefaultCountryUsingNameCodeAndApply(country);
        builder.mobilityPassengerInformationBinding.mobilityNokCountryCode
                .registerPhoneNumberTextView(builder.mobilityPassengerInformationBinding.mobilityNokPhoneNumberEditText);

        InputFilter[] editFilters = builder.mobilityPassengerInformationBinding.mobilityPassengersInfoPhoneNumberEditText.getFilters();
        int maxLength = 13;
        // The new array is one slot larger than the existing filters so the LengthFilter can go in
        // the last index; the existing filters keep their order.
        InputFilter[] newFilters = new InputFilter[editFilters.length + 1];
        System.arraycopy(editFilters, 0, newFilters, 0, editFilters.length);
        switch (country) {
            case "gh":
            case "GH":
                maxLength = 12;
                newFilters[editFilters.length] = new InputFilter.LengthFilter(maxLength);
                builder.mobilityPassengerInformationBinding.mobilityPassengersInfoPhoneNumberEditText.setFilters(newFilters);
                builder.mobilityPassengerInformationBinding.mobilityNokPhoneNumberEditText.setFilters(newFilters);
                break;

            case "ng":
            case "NG":
                maxLength = 13;
                newFilters[editFilters.length] = new InputFilter.LengthFilter(maxLength);
                builder.mobilityPassengerInformationBinding.mobilityPassengersInfoPhoneNumberEditText.setFilters(newFilters);
                builder.mobilityPassengerInformationBinding.mobilityNokPhoneNumberEditText.setFilters(newFilters);
                break;
        }
    }

    /**
     * Checks the main booker's form in a fixed order and stops at the first failure, showing a red
     * toast and focusing the field where there is one. The order is: name, phone, email format,
     * next-of-kin name, next-of-kin phone, the two phones differing, gender, then beneficiaries,
     * document and terms. Returns true only when every check passes.
     */
    private boolean isValidated() {
        boolean international = builder.mobilityTripModel.isInternational();

        String fullName = builder.mobilityPassengerInformationBinding.mobilityPassengersFullNumberText.getEditableText().toString();
        String nextOfKinName = builder.mobilityPassengerInformationBinding.mobilityPassengersNokFullNameTextView.getEditableText().toString();
        String nextOfKinPhone = builder.mobilityPassengerInformationBinding.mobilityNokPhoneNumberEditText.getEditableText().toString();

        String phoneNumber = builder.mobilityPassengerInformationBinding.mobilityPassengersInfoPhoneNumberEditText.getEditableText().toString();
        String email = builder.mobilityPassengerInformationBinding.mobilityPassengersInfoEmailAddressEditText.getEditableText().toString();

        // RadioGroup returns -1 when no button is checked; the gender check below tests for that
        // value.
        int selectedId = builder.mobilityPassengerInformationBinding.passengerDetailsGenderRadioGroup.getCheckedRadioButtonId();

        //Check number of beneficiaries added:
        int totalBeneficiaries = builder.mobilityTripModel.getTotalBeneficiaries();
        Log.e(TAG, "There are beneficiaries: " + totalBeneficiaries);

        int totalChildren = builder.mobilityTripModel.getTotalChildren();

        int totalAdults = builder.mobilityTripModel.getTotalAdults();
        int adultBeneficiaries = totalAdults - 1;

        System.out.println(fullName);
        System.out.println(phoneNumber);
        System.out.println(email);
        System.out.println(international);


        if (fullName.isEmpty()) {
            builder.mobilityPassengerInformationBinding.mobilityPassengersFullNumberText.requestFocus();
            ToastUtils.showToast("Enter your full name", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else if (phoneNumber.isEmpty()) {
            builder.mobilityPassengerInformationBinding.mobilityPassengersInfoPhoneNumberEditText.requestFocus();
            ToastUtils.showToast("Enter your phone number", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else if (!(email.isEmpty()) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            builder.mobilityPassengerInformationBinding.mobilityPassengersInfoEmailAddressEditText.requestFocus();
            ToastUtils.showToast("Enter your email address", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else if (nextOfKinName.isEmpty()) {
            builder.mobilityPassengerInformationBinding.mobilityPassengersNokFullNameTextView.requestFocus();
            ToastUtils.showToast("Enter your next of kin full name", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else if (nextOfKinPhone.isEmpty()) {
            builder.mobilityPassengerInformationBinding.mobilityNokPhoneNumberEditText.requestFocus();
            ToastUtils.showToast("Enter your next of kin phone number", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else if (phoneNumber.equalsIgnoreCase(nextOfKinPhone)) {
            builder.mobilityPassengerInformationBinding.mobilityNokPhoneNumberEditText.requestFocus();
            ToastUtils.showToast("Ensure your next of kin phone number is not the same as your phone number", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else if (selectedId == -1) {
            //No gender has been selected
            ToastUtils.showToast("Select your gender", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else {
            // The beneficiary, document and terms checks run in turn. The beneficiary check runs
            // only when there are beneficiaries, the document check only for an international
            // trip, and the terms check always runs.
            if (totalBeneficiaries > 0) {
                // Both helpers run before either result is checked, so each may show its own toast
                // first; an adult failure is reported ahead of a child one.
                boolean adultBeneficiariesValid = validateAdultBeneficiaries();
                boolean childBeneficiaries = validateChildBeneficiaries();
                Log.e(TAG, "adultBeneficiaries: " + adultBeneficiariesValid);
                Log.e(TAG, "childBeneficiaries: " + childBeneficiaries);
                if (!adultBeneficiariesValid) {
                    ToastUtils.showToast("Enter " + adultBeneficiaries + " adult beneficiaries", builder.appCompatActivity, R.color.mobility_red_color);
                    return false;
                }
                if (!childBeneficiaries) {
                    ToastUtils.showToast("Enter " + totalChildren + " child beneficiaries", builder.appCompatActivity, R.color.mobility_red_color);
                    return false;
                }
                if (!adultBeneficiariesValid || !childBeneficiaries) {
                    return false;
                }
            }
            if (international) {
                // The spinner item is cast to String, and the placeholder entry, compared ignoring
                // case, counts as no selection.
                String selectedItem = (String) builder.mobilityPassengerInformationBinding.mobilityPassengerInternationalInfoSpinner.getSelectedItem();
                String documentNumber = builder.mobilityPassengerInformationBinding.mobilityInternationalNumberEditText.getEditableText().toString();
                if (selectedItem == null || selectedItem.equalsIgnoreCase("Select document type") || documentNumber.isEmpty()) {
                    ToastUtils.showToast("Select the document number and enter the number correctly", builder.appCompatActivity, R.color.mobility_red_color);
                    return false;
                }
            }
            // The terms checkbox is a TextView that holds an icon glyph, so its state is read from
            // its text: the empty-check icon string means the terms are not accepted.
            if (builder.mobilityPassengerInformationBinding.mobilityCheckboxTermsAgreement.getText().toString().equals(builder.appCompatActivity.getString(R.string.material_icon_check_empty))) {
                ToastUtils.showToast("Accept our terms and conditions, to proceed", builder.appCompatActivity, R.color.mobility_red_color);
                return false;
            }
        }
        return true;
    }

    /**
     * Runs isValidated, then copies the form into the shared trip model, with gender stored as 0
     * or 1. It then bundles the trip model and beneficiary list and swaps in
     * SelectPaymentOptionsFragment inside R.id.content_frame. On a failed check nothing is written
     * and the screen stays as it is.
     */
    private void proceedToPayment() {
        if (isValidated()) {
            //The data has been validated, we can now proceed to the payment options Fragment
            //For main bookers
            String fullName = builder.mobilityPassengerInformationBinding.mobilityPassengersFullNumberText.getEditableText().toString();
            String nextOfKinName = builder.mobilityPassengerInformationBinding.mobilityPassengersNokFullNameTextView.getEditableText().toString();
            String nextOfKinPhone = builder.mobilityPassengerInformationBinding.mobilityNokPhoneNumberEditText.getEditableText().toString();
            String phoneNumber = builder.mobilityPassengerInformationBinding.mobilityPassengersInfoPhoneNumberEditText.getEditableText().toString();
            int selectedId = builder.mobilityPassengerInformationBinding.passengerDetailsGenderRadioGroup.getCheckedRadioButtonId();
            // selectedId cannot be -1 here because isValidated has already rejected that case; the
            // button is looked up from the binding root so its label can be read.
            RadioButton radio = builder.mobilityPassengerInformationBinding.getRoot().findViewById(selectedId);
            String gender = radio.getText().toString();
            int intGender = convertGenderToInt(gender);
            String email = builder.mobilityPassengerInformationBinding.mobilityPassengersInfoEmailAddressEditText.getEditableText().toString();
            builder.mobilityTripModel.setFullName(fullName);
            builder.mobilityTripModel.setNextOfKinName(nextOfKinName);
            builder.mobilityTripModel.setNextOfKinPhone(nextOfKinPhone);
            builder.mobilityTripModel.setPhoneNumber(phoneNumber);
            builder.mobilityTripModel.setEmail(email);
            builder.mobilityTripModel.setGender(intGender);

            builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
            Bundle paymentBundle = new Bundle();
            // These two keys are what the payment fragment receives. The list goes in as the
            // Builder holds it, which for a single passenger can be the empty default.
            paymentBundle.putParcelable("mobilityTripModel", builder.mobilityTripModel);
            paymentBundle.putParcelableArrayList("allPassengers", builder.passengerInfoModels);
            utilityLoaders.toFragment(builder.appCompatActivity, new SelectPaymentOptionsFragment(),
                    SelectPaymentOptionsFragment.class, paymentBundle, R.id.content_frame);
        }
    }

    /**
     * Maps a gender label to the model's integer. The three listed spellings of female give 1, and
     * any other text, male or not, gives 0. Matching is case-sensitive beyond those spellings, so
     * "fEMALE" gives 0.
     */
    private int convertGenderToInt(String gender) {
        switch (gender) {
            case "FEMALE":
            case "female":
            case "Female":
                return 1;
            case "MALE":
            case "male":
            case "Male":
            default:
                return 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Each pick-up action has two ids, the checkbox row and its ripple, and both open the same
        // sheet; any id not listed is ignored.
        switch (v.getId()) {
            case R.id.passengers_info_checkbox_pickup_ll:
            case R.id.passengers_info_material_ripple:
                openOneWayPickUpBottomSheetFragment();
                break;

            case R.id.passengers_info_return_checkbox_pickup_ll:
            case R.id.passengers_info_return_material_ripple:
                roundTripPickUpBottomSheetFragment();
                break;

            case R.id.mobility_passengers_proceed_button:
                proceedToPayment();
                break;

            case R.id.mobility_add_beneficiaries_details_button:
                proceedToBeneficiariesDialog();
                break;
        }
    }

    /**
     * Opens the beneficiary entry sheet unless the list already holds as many entries as the
     * trip's beneficiary total. For example, with 2 beneficiaries due and 1 entered, the sheet
     * opens; with 2 entered, the toast is shown instead. A null list also takes the toast path.
     */
    private void proceedToBeneficiariesDialog() {
        int totalPassengers = builder.mobilityTripModel.getTotalPassengers();
        int totalAdults = builder.mobilityTripModel.getTotalAdults();
        int totalChildren = builder.mobilityTripModel.getTotalChildren();
        int totalBeneficiaries = builder.mobilityTripModel.getTotalBeneficiaries();
        Log.e(TAG, "totalBeneficiaries: " + totalBeneficiaries);
        if (builder.passengerInfoModels == null || builder.passengerInfoModels.size() == totalBeneficiaries) {
            //Show error to the user
            ToastUtils.showToast("You have filled for " + totalBeneficiaries + " Beneficiaries", builder.appCompatActivity, R.color.mobility_red_color);
        } else {
            BeneficiaryBottomSheetFragment beneficiaryBottomSheetFragment = new BeneficiaryBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("mobilityTripModel", builder.mobilityTripModel);
            bundle.putBoolean("isEdit", false);
            // The passenger information fragment is passed as the sheet's target, with 10 as the
            // request code that goes with it and isEdit false in the arguments.
            utilityLoaders.showTargetBottomSheetFragment(beneficiaryBottomSheetFragment,
                    builder.passengerInformationFragment,
                    TAG,
                    bundle,
                    10);
        }
    }

    /**
     * A variant of the form check: email must be non-empty, no field is focused, and neither the
     * terms checkbox nor the beneficiaries are checked. For an international trip the document
     * choice must not be the placeholder; when only the number is blank, it returns false without
     * a toast.
     */
    private boolean validateMainBookerDetails() {
        boolean international = builder.mobilityTripModel.isInternational();
        String fullName = builder.mobilityPassengerInformationBinding.mobilityPassengersFullNumberText.getEditableText().toString();

        String email = builder.mobilityPassengerInformationBinding.mobilityPassengersInfoEmailAddressEditText.getEditableText().toString();

        String phoneNumber = builder.mobilityPassengerInformationBinding.mobilityPassengersInfoPhoneNumberEditText.getEditableText().toString();
        String nextOfKinName = builder.mobilityPassengerInformationBinding.mobilityPassengersNokFullNameTextView.getEditableText().toString();
        String nextOfKinNumber = builder.mobilityPassengerInformationBinding.mobilityNokPhoneNumberEditText.getEditableText().toString();
        int selectedId = builder.mobilityPassengerInformationBinding.passengerDetailsGenderRadioGroup.getCheckedRadioButtonId();

        if (fullName.isEmpty()) {
            //Full name is empty
            ToastUtils.showToast("Please enter the full name of the beneficiary", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else if (phoneNumber.isEmpty()) {
            //Phone number is empty
            ToastUtils.showToast("Please enter your phone number", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else if (email.isEmpty()) {
            //Email is empty
            ToastUtils.showToast("Please enter your email address", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else if (nextOfKinName.isEmpty()) {
            ToastUtils.showToast("Please enter your next of kin full name", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else if (nextOfKinNumber.isEmpty()) {
            ToastUtils.showToast("Please enter your next of kin phone number", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else if (selectedId == -1) {
            ToastUtils.showToast("Please choose a gender", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else {
            if (international) {
                String documentNumber = builder.mobilityPassengerInformationBinding.mobilityInternationalNumberEditText.getEditableText().toString();
                // String.valueOf turns a null selection into the text "null", which is neither
                // empty nor the placeholder, so it passes the selection check.
                String selectedDocument = String.valueOf(builder.mobilityPassengerInformationBinding.mobilityPassengerInternationalInfoSpinner.getSelectedItem());
                if (selectedDocument.isEmpty() || selectedDocument.equalsIgnoreCase("Select document type")) {
                    ToastUtils.showToast("Please select a document type and enter the document number", builder.appCompatActivity, R.color.mobility_red_color);
                    return false;
                } else return !documentNumber.isEmpty();
            } else return true;
        }
    }

    /**
     * Runs the same validation as proceedToPayment, then reads the booker's fields into locals.
     * The document type and number are read only for an international trip; otherwise they stay
     * empty strings.
     */
    private void collectMainBookerDetails() {
        if (isValidated()) {
            //For main bookers
            boolean isLoggedIn = builder.preferenceHelper.getIsUserLoggedIn();
            boolean international = builder.mobilityTripModel.isInternational();
            String fullName = builder.mobilityPassengerInformationBinding.mobilityPassengersFullNumberText.getEditableText().toString();
            String email = builder.mobilityPassengerInformationBinding.mobilityPassengersInfoEmailAddressEditText.getEditableText().toString();
            String phoneNumber = builder.mobilityPassengerInformationBinding.mobilityPassengersInfoPhoneNumberEditText.getEditableText().toString();
            String nextOfKinName = builder.mobilityPassengerInformationBinding.mobilityPassengersNokFullNameTextView.getEditableText().toString();
            String nextOfKinNumber = builder.mobilityPassengerInformationBinding.mobilityNokPhoneNumberEditText.getEditableText().toString();
            String documentNumber = "";
            String selectedDocument = "";
            if (international) {
                documentNumber = builder.mobilityPassengerInformationBinding.mobilityInternationalNumberEditText.getEditableText().toString();
                selectedDocument = String.valueOf(builder.mobilityPassengerInformationBinding.mobilityPassengerInternationalInfoSpinner.getSelectedItem());
            }
        }
    }

    /**
     * Shows the luggage terms 1500 ms later on every tap, whatever the accepted flag, and opens
     * the return pick-up sheet only after the user agrees.
     */
    private void roundTripPickUpBottomSheetFragment() {
        UtilityLoaders.doAt(1500L, ()-> {
            showLuggageAllowanceBottomSheet(builder.appCompatActivity, () -> {
                builder.hasAcceptedLuggageAllowanceTerms = true;
                Log.e(TAG, "roundTripPickUpBottomSheetFragment");
                if (pickUpPointsFragment != null) {
                    pickUpPointsFragment.dismiss();
                }
                // A new sheet is created each time, and the earlier one is dismissed first, so the
                // previous sheet is not left open behind the new one.
                pickUpPointsFragment = new MobilityPickUpPointsFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("mobilityTripModel", builder.mobilityTripModel);
                bundle.putParcelable("mobilityTripModel", builder.mobilityTripModel);
                // The trip_type argument is the only bundle difference from the one-way sheet; the
                // sheet also uses request code 40 instead of 30.
                bundle.putBoolean("trip_type", true);
                utilityLoaders.showTargetBottomSheetFragment(pickUpPointsFragment,
                        builder.passengerInformationFragment,
                        MobilityPickUpPointsFragment.class.getSimpleName(),
                        bundle, Builder.ROUND_TRIP_PICK_UP_REQUEST_CODE);
            }, () -> {
                // As with the first terms prompt, cancelling here also calls onBackPressed after
                // the toast.
                ToastUtils.showToast("You have to accept the terms of luggage allowance to proceed.", builder.appCompatActivity, R.color.red);
                builder.appCompatActivity.onBackPressed();
            });
        });
    }

    /**
     * Proceed stays disabled until the checkbox is ticked, and unticking disables it again. The
     * dialog can be cancelled with back or an outside touch, which runs onCancel; Proceed runs onAgree.
     */
    public void showLuggageAllowanceBottomSheet(AppCompatActivity activity, UtilityLoaders.Task onAgree, UtilityLoaders.Task onCancel) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        BottomSheetLuggageAllowanceBinding binding = BottomSheetLuggageAllowanceBinding.inflate(activity.getLayoutInflater());
        binding.checkbox.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            binding.proceed.setEnabled(isChecked);
        }));
        binding.proceed.setEnabled(false);

        // The terms are shown as a vertical list of the strings from getTextList, one
        // list_item_bullet_text row each, with MyItemDecoration given 20.
        binding.rcv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rcv.addItemDecoration(new MyItemDecoration(activity, 20));
        binding.rcv.setAdapter(new GenericRecyclerViewAdapter<>(getTextList(), new GenericRecyclerViewAdapter.ViewHolderComposer<String>() {
            @Override
            public GenericRecyclerViewAdapter.ViewHolder<String> getViewHolder(ViewGroup parent, int itemLayoutId) {

                final LayoutInflater layoutInflater = activity.getLayoutInflater();

                // Each row binds its string into the row's R.id.text view; no other view in the
                // row is touched.
                return new GenericRecyclerViewAdapter.ViewHolder<String>(layoutInflater.inflate(R.layout.list_item_bullet_text, parent, false)) {

                    @Override
                    public void bind(String data) {
                        initView(itemView, data);
                    }

                    private void initView(View itemView, String text) {
                        TextView tv = itemView.findViewById(R.id.text);
                        tv.setText(text);
                    }
                };
            }
        }));

        binding.proceed.setOnClickListener(v -> {
            // dismiss() does not fire the cancel listener, so agreeing never runs onCancel as
            // well.
            bottomSheetDialog.dismiss();
            onAgree.perform();
        });

        bottomSheetDialog.setCancelable(true);
        // Cancelling by back press or an outside touch goes to onCancel; a plain dismiss does not.
        bottomSheetDialog.setOnCancelListener(dialog -> onCancel.perform());
        bottomSheetDialog.setContentView(binding.getRoot());
        // Once shown, the sheet is fully expanded and sized to its content, so the whole terms
        // list appears without a drag.
        bottomSheetDialog.setOnShowListener((DialogInterface dialog) -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;

            BottomSheetBehavior<FrameLayout> behavior = d.getBehavior();

            behavior.setFitToContents(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        Window bottomSheetDialogWindow = bottomSheetDialog.getWindow();

        // The window background is made transparent, so only the inflated layout's own background
        // is drawn.
        bottomSheetDialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        bottomSheetDialog.show();
    }

    /**
     * Builds a fresh list on each call. The order here is the order the rows appear in, with the
     * first string as the lead-in.
     */
    private List<String> getTextList() {
        List<String> list = new ArrayList<>();
        list.add("By opting for our Pick-up service, you agree to the under-listed terms:");
        list.add("The bus will have to continue without the guest if the guest isn’t at the Pick-up point at the designated time");
        list.add("Pick-up guests are only allowed one medium sized luggage with dimension 30x22x18. Guests travelling with more luggage are advised to travel from the nearest terminal.");
        list.add("For the safety of your luggage, we advise against travelling with bags made from plastic or other fragile materials as they are susceptible to breakages.");
        return list;
    }

    /**
     * Same flow as the return pick-up: the terms appear after 1500 ms on every tap, then a new
     * pick-up sheet opens on agreement, with request code 30 and no trip_type argument.
     */
    private void openOneWayPickUpBottomSheetFragment() {
        UtilityLoaders.doAt(1500L, ()-> {
            showLuggageAllowanceBottomSheet(builder.appCompatActivity, () -> {
                builder.hasAcceptedLuggageAllowanceTerms = true;
                Log.e(TAG, "openOneWayPickUpBottomSheetFragment");
                if (pickUpPointsFragment != null) {
                    pickUpPointsFragment.dismiss();
                }
                pickUpPointsFragment = new MobilityPickUpPointsFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("mobilityTripModel", builder.mobilityTripModel);
                bundle.putParcelable("mobilityTripModel", builder.mobilityTripModel);
                utilityLoaders.showTargetBottomSheetFragment(pickUpPointsFragment,
                        builder.passengerInformationFragment,
                        MobilityPickUpPointsFragment.class.getSimpleName(),
                        bundle, Builder.ONE_WAY_PICK_UP_REQUEST_CODE);
            }, () -> {
                ToastUtils.showToast("You have to accept the terms of luggage allowance to proceed.", builder.appCompatActivity, R.color.red);
                builder.appCompatActivity.onBackPressed();
            });
        });
    }

    /**
     * Clears and then disposes the Builder's CompositeDisposable. Once it is disposed, RxJava
     * disposes anything added to it afterwards straight away, so this belongs at the end of the
     * screen's life.
     */
    public void clearDisposables() {
        builder.compositeDisposable.clear();
        builder.compositeDisposable.dispose();
    }

    /**
     * Reads a chosen return pick-up point from an Intent's extras, using 0 or 0.0 where an extra
     * is missing and null for a missing name. It writes the point into the trip model and shows
     * the entry as ticked with the point's name. Unlike the one-way method, it sets no pick-up
     * status.
     */
    public void setReturnTripPickUpDetails(Intent data) {
        long pickUpPointId = data.getLongExtra("pickUpPointsID", 0L);
        int routeId = data.getIntExtra("routeID", 0);
        String pickUpPointName = data.getStringExtra("pickUpPointName");
        double longitude = data.getDoubleExtra("longitude", 0.0d);
        double latitude = data.getDoubleExtra("latitude", 0.0d);

        builder.mobilityTripModel.setReturnPickUpLongitude(longitude);
        builder.mobilityTripModel.setReturnPickUpLatitude(latitude);
        // The long id is narrowed to int, keeping only its low 32 bits, so an id above
        // Integer.MAX_VALUE comes out changed.
        builder.mobilityTripModel.setReturnPickUpID((int) pickUpPointId);
        builder.mobilityTripModel.setReturnPickUpPointName((pickUpPointName));

        // The checkbox is an icon TextView, so ticking it means setting the filled-check glyph
        // string.
        builder.mobilityPassengerInformationBinding.passengersReturnInfoCheckboxPickup.setText(builder.appCompatActivity.getString(R.string.material_icon_checked_full));

        builder.mobilityPassengerInformationBinding.passengersInfoReturnCheckboxPickupTv.setText(pickUpPointName);
    }

    /**
     * Reads a chosen outbound pick-up point the same way but keeps the id as a long. Besides
     * ticking the entry and showing the point's name, it sets pick-up status 1 in the trip model.
     */
    public void setOneWayPickUpDetails(Intent data) {
        long pickUpPointId = data.getLongExtra("pickUpPointsID", 0L);
        int routeId = data.getIntExtra("routeID", 0);
        String pickUpPointName = data.getStringExtra("pickUpPointName");
        double longitude = data.getDoubleExtra("longitude", 0.0d);
        double latitude = data.getDoubleExtra("latitude", 0.0d);

        Log.e(TAG, "pickUpPointsID: " + pickUpPointId);
        Log.e(TAG, "routeID: " + routeId);
        Log.e(TAG, "pickUpPointName: " + pickUpPointName);
        Log.e(TAG, "longitude: " + longitude);
        Log.e(TAG, "latitude: " + latitude);

        builder.mobilityTripModel.setPickUpLongitude(longitude);
        builder.mobilityTripModel.setPickUpLatitude(latitude);
        builder.mobilityTripModel.setPickupPointID(pickUpPointId);
        builder.mobilityTripModel.setPickUpPointName((pickUpPointName));
        builder.mobilityTripModel.setPickUpStatus(1);

        builder.mobilityPassengerInformationBinding.passengersInfoCheckboxPickup.setText(builder.appCompatActivity.getString(R.string.material_icon_checked_full));

        builder.mobilityPassengerInformationBinding.passengersInfoCheckboxPickupTv.setText(pickUpPointName);
    }

    private void determinePickUpForOneWay() {

    }

    /**
     * Returns the request code passed with the one-way pick-up sheet, 30; the method below returns
     * the return sheet's code, 40.
     */
    public int getOneWayPickUpRequestCode() {
        return Builder.ONE_WAY_PICK_UP_REQUEST_CODE;
    }

    public int getRoundTripPickUpRequestCode() {
        return Builder.ROUND_TRIP_PICK_UP_REQUEST_CODE;
    }

    /**
     * Holds the screen's shared state; the built loader keeps a reference to this object, not a
     * copy. The trip model, binding and host fragment have no defaults and must be set before
     * prepareData runs or any sheet opens. The beneficiary list starts empty and the terms flag
     * starts false.
     */
    public static class Builder {
        public final static int ONE_WAY_PICK_UP_REQUEST_CODE = 30;
        public final static int ROUND_TRIP_PICK_UP_REQUEST_CODE = 40;
        /**
         * Each Builder owns one CompositeDisposable, which is released through clearDisposables.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private MobilityTripModel mobilityTripModel;
        private AppCompatActivity appCompatActivity;
        private PassengerInformationFragment passengerInformationFragment;
        private UtilityLoaders utilityLoaders;
        private PreferenceHelper preferenceHelper;
        private MobilityPassengerInformationBinding mobilityPassengerInformationBinding;
        /**
         * Starts empty so the beneficiary checks see size 0 rather than null. withBeneficiaryList
         * replaces it, and the list passed in is used as it is.
         */
        private ArrayList<PassengerInfoModel> passengerInfoModels = new ArrayList<>();
        /**
         * Set to true when the user agrees to the luggage terms from any prompt; only
         * toShowLuggageAllowance reads it.
         */
        private boolean hasAcceptedLuggageAllowanceTerms = false;

        /**
         * Only the activity is needed up front; the utility loader and the preference helper are
         * derived from it.
         */
        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
            this.utilityLoaders = new UtilityLoaders(appCompatActivity);
            this.preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        }

        public Builder withMobilityTripModel(MobilityTripModel mobilityTripModel) {
            this.mobilityTripModel = mobilityTripModel;
            return this;
        }

        public Builder withMobilityPassengerInformationBinding(MobilityPassengerInformationBinding mobilityPassengerInformationBinding) {
            this.mobilityPassengerInformationBinding = mobilityPassengerInformationBinding;
            return this;
        }

        public MobilityPassengerLoaders build() {
            return new MobilityPassengerLoaders(this);
        }

        public Builder fromPassengerInformationFragment(PassengerInformationFragment fragment) {
            this.passengerInformationFragment = fragment;
            return this;
        }

        public Builder withBeneficiaryList(ArrayList<PassengerInfoModel> passengerInfoModelArrayList) {
            this.passengerInfoModels = passengerInfoModelArrayList;
            return this;
        }
    }
}
