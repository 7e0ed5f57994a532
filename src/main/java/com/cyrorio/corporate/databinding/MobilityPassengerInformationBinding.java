/*
 * Gives typed access to the views of the passenger information screen, described by the layout
 * resource mobility_passenger_information, and creates or finds instances of itself through static
 * factory methods. Every view reference is a public final field, assigned once in the protected
 * constructor and never reassigned, so callers read views through the binding rather than looking
 * them up by id. The inflate overloads produce a new view tree plus its binding; the bind
 * overloads attach a binding to a view tree that already exists. Calls that take no component fall
 * back to the default DataBindingComponent and then reach the same ViewDataBinding entry points as
 * the component-taking overloads.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.view.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public abstract class MobilityPassengerInformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardDetailsConstraintLayout;

  @NonNull
  public final ConstraintLayout contactDetailsConstraintLayout;

  @NonNull
  public final AppCompatTextView contactDetailsInformationTextView;

  @NonNull
  public final AppCompatTextView dateOfDepartureText;

  @NonNull
  public final AppCompatTextView departureTerminalText;

  @NonNull
  public final AppCompatTextView destinationTerminalText;

  /**
   * Typed only as a plain View, so it exposes nothing beyond the View API, and any widget-specific
   * call needs a cast.
   */
  @NonNull
  public final View divider;

  /**
   * This button and maleRadioGender are separate fields. Which one is checked has to be read from
   * each button or from passengerDetailsGenderRadioGroup.
   */
  @NonNull
  public final RadioButton femaleRadioGender;

  @NonNull
  public final AppCompatTextView mainBookerDetailsTextView;

  @NonNull
  public final RadioButton maleRadioGender;

  @NonNull
  public final AppCompatImageView mobilityAddBeneficiariesDetailsButton;

  @NonNull
  public final AppCompatTextView mobilityAdultAvailableText;

  /**
   * The terms area is built from an icon-font text view, RobotoTextView labels and two nested
   * LinearLayouts rather than a CheckBox, so any checked state is not kept by these widgets and
   * must be tracked by the code that uses them.
   */
  @NonNull
  public final RobotoTextView mobilityCheckboxTerms;

  @NonNull
  public final MaterialDesignIconsTextView mobilityCheckboxTermsAgreement;

  @NonNull
  public final LinearLayout mobilityCheckboxTermsAgreementLl;

  @NonNull
  public final LinearLayout mobilityCheckboxTermsAgreementLlOuter;

  @NonNull
  public final RobotoTextView mobilityCheckboxTermsAgreementTv;

  /**
   * Each TextInputEditText below has a matching TextInputLayout field. Text is read from the edit
   * text, while hints and error messages are normally set on the layout that wraps it.
   */
  @NonNull
  public final TextInputEditText mobilityInternationalNumberEditText;

  @NonNull
  public final TextInputLayout mobilityInternationalNumberEditTextLayout;

  /**
   * Two separate country code pickers exist, this one and mobilityNokCountryCode. Code that builds
   * a phone number must read the picker that matches the edit text it combines it with.
   */
  @NonNull
  public final CountryCodePicker mobilityMainBookerCountryCode;

  @NonNull
  public final CountryCodePicker mobilityNokCountryCode;

  @NonNull
  public final TextInputEditText mobilityNokPhoneNumberEditText;

  @NonNull
  public final TextInputLayout mobilityNokPhoneNumberEditTextLayout;

  @NonNull
  public final ConstraintLayout mobilityPassengerBeneficiaryConstraintLayout;

  /**
   * Nothing here sets an adapter or a selection listener, so the spinner shows no entries until
   * calling code gives it an adapter.
   */
  @NonNull
  public final AppCompatSpinner mobilityPassengerInternationalInfoSpinner;

  /**
   * Declared only as View, like divider, so it offers just the base View API.
   */
  @NonNull
  public final View mobilityPassengerInternationalInfoView;

  /**
   * A ConstraintLayout Guideline only positions other views and is never drawn. Changing its
   * percent or offset at runtime moves every view constrained to it.
   */
  @NonNull
  public final Guideline mobilityPassengerInternationalVerticalGuideline;

  @NonNull
  public final Guideline mobilityPassengerMainBookerVerticalGuideline;

  @NonNull
  public final AppCompatTextView mobilityPassengerMarkUpFeeTextView;

  @NonNull
  public final AppCompatTextView mobilityPassengerNokInternationalInformation;

  @NonNull
  public final AppCompatTextView mobilityPassengerNokPhoneNumber;

  @NonNull
  public final Guideline mobilityPassengerNokVerticalGuideline;

  /**
   * No adapter or layout manager is set in this class, and a RecyclerView shows no items until the
   * caller provides both.
   */
  @NonNull
  public final RecyclerView mobilityPassengersBeneficiaryRecyclerView;

  @NonNull
  public final AppCompatTextView mobilityPassengersBeneficiaryTextView;

  @NonNull
  public final TextInputEditText mobilityPassengersFullNumberText;

  @NonNull
  public final TextInputLayout mobilityPassengersFullNumberTextLayout;

  @NonNull
  public final TextInputEditText mobilityPassengersInfoEmailAddressEditText;

  @NonNull
  public final TextInputLayout mobilityPassengersInfoEmailAddressEditTextLayout;

  @NonNull
  public final TextInputEditText mobilityPassengersInfoPhoneNumberEditText;

  @NonNull
  public final TextInputLayout mobilityPassengersInfoPhoneNumberEditTextLayout;

  /**
   * Content taller than the screen scrolls inside this view, so scrolling to a field, for example
   * to show an error, must go through this NestedScrollView.
   */
  @NonNull
  public final NestedScrollView mobilityPassengersNestedScrollView;

  @NonNull
  public final TextInputEditText mobilityPassengersNokFullNameTextView;

  @NonNull
  public final TextInputLayout mobilityPassengersNokFullNameTextViewLayout;

  @NonNull
  public final AppCompatTextView mobilityPassengersPickUpText;

  @NonNull
  public final AppCompatButton mobilityPassengersProceedButton;

  @NonNull
  public final AppCompatTextView mobilityPassengersReturnPickUpText;

  @NonNull
  public final AppCompatTextView mobilityPassengersSeatSelectedText;

  @NonNull
  public final ConstraintLayout passengerDetailsConstraintLayout;

  /**
   * A RadioGroup keeps only one of its direct RadioButton children checked, and
   * getCheckedRadioButtonId returns -1 when none is checked.
   */
  @NonNull
  public final RadioGroup passengerDetailsGenderRadioGroup;

  @NonNull
  public final AppCompatTextView passengerDetailsInformationTextView;

  @NonNull
  public final ConstraintLayout passengerDetailsMainConstraintLayout;

  @NonNull
  public final ConstraintLayout passengersDetailsContactCardConstraintLayout;

  /**
   * The outbound pickup option repeats the terms pattern: an icon-font view, a label and a
   * LinearLayout, wrapped in passengersInfoMaterialRipple for touch feedback. The return option
   * mirrors it with the passengersInfoReturn and passengersReturnInfo fields.
   */
  @NonNull
  public final MaterialDesignIconsTextView passengersInfoCheckboxPickup;

  @NonNull
  public final LinearLayout passengersInfoCheckboxPickupLl;

  @NonNull
  public final RobotoTextView passengersInfoCheckboxPickupTv;

  @NonNull
  public final MaterialRippleLayout passengersInfoMaterialRipple;

  @NonNull
  public final LinearLayout passengersInfoReturnCheckboxPickupLl;

  @NonNull
  public final RobotoTextView passengersInfoReturnCheckboxPickupTv;

  @NonNull
  public final MaterialRippleLayout passengersInfoReturnMaterialRipple;

  @NonNull
  public final ConstraintLayout passengersInformationConstraintLayout;

  @NonNull
  public final MaterialDesignIconsTextView passengersReturnInfoCheckboxPickup;

  @NonNull
  public final AppCompatTextView timeOfDepartureText;

  /**
   * The toolbar is typed as a plain View, so toolbar-specific methods need a cast to the real
   * widget class.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final AppCompatTextView userContactDetailsChildDetailsText;

  /**
   * The parameters follow the same order as the fields, and every view reference is passed in
   * already resolved; the constructor does no view lookup itself. _localFieldCount tells
   * ViewDataBinding how many observable local fields to track for this layout.
   */
  protected MobilityPassengerInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cardDetailsConstraintLayout,
      ConstraintLayout contactDetailsConstraintLayout,
      AppCompatTextView contactDetailsInformationTextView,
      AppCompatTextView dateOfDepartureText, AppCompatTextView departureTerminalText,
      AppCompatTextView destinationTerminalText, View divider, RadioButton femaleRadioGender,
      AppCompatTextView mainBookerDetailsTextView, RadioButton maleRadioGender,
      AppCompatImageView mobilityAddBeneficiariesDetailsButton,
      AppCompatTextView mobilityAdultAvailableText, RobotoTextView mobilityCheckboxTerms,
      MaterialDesignIconsTextView mobilityCheckboxTermsAgreement,
      LinearLayout mobilityCheckboxTermsAgreementLl,
      LinearLayout mobilityCheckboxTermsAgreementLlOuter,
      RobotoTextView mobilityCheckboxTermsAgreementTv,
      TextInputEditText mobilityInternationalNumberEditText,
      TextInputLayout mobilityInternationalNumberEditTextLayout,
      CountryCodePicker mobilityMainBookerCountryCode, CountryCodePicker mobilityNokCountryCode,
      TextInputEditText mobilityNokPhoneNumberEditText,
      TextInputLayout mobilityNokPhoneNumberEditTextLayout,
      ConstraintLayout mobilityPassengerBeneficiaryConstraintLayout,
      AppCompatSpinner mobilityPassengerInternationalInfoSpinner,
      View mobilityPassengerInternationalInfoView,
      Guideline mobilityPassengerInternationalVerticalGuideline,
      Guideline mobilityPassengerMainBookerVerticalGuideline,
      AppCompatTextView mobilityPassengerMarkUpFeeTextView,
      AppCompatTextView mobilityPassengerNokInternationalInformation,
      AppCompatTextView mobilityPassengerNokPhoneNumber,
      Guideline mobilityPassengerNokVerticalGuideline,
      RecyclerView mobilityPassengersBeneficiaryRecyclerView,
      AppCompatTextView mobilityPassengersBeneficiaryTextView,
      TextInputEditText mobilityPassengersFullNumberText,
      TextInputLayout mobilityPassengersFullNumberTextLayout,
      TextInputEditText mobilityPassengersInfoEmailAddressEditText,
      TextInputLayout mobilityPassengersInfoEmailAddressEditTextLayout,
      TextInputEditText mobilityPassengersInfoPhoneNumberEditText,
      TextInputLayout mobilityPassengersInfoPhoneNumberEditTextLayout,
      NestedScrollView mobilityPassengersNestedScrollView,
      TextInputEditText mobilityPassengersNokFullNameTextView,
      TextInputLayout mobilityPassengersNokFullNameTextViewLayout,
      AppCompatTextView mobilityPassengersPickUpText, AppCompatButton mobilityPassengersProceedButton,
      AppCompatTextView mobilityPassengersReturnPickUpText,
      AppCompatTextView mobilityPassengersSeatSelectedText,
      ConstraintLayout passengerDetailsConstraintLayout, RadioGroup passengerDetailsGenderRadioGroup,
      AppCompatTextView passengerDetailsInformationTextView,
      ConstraintLayout passengerDetailsMainConstraintLayout,
      ConstraintLayout passengersDetailsContactCardConstraintLayout,
      MaterialDesignIconsTextView passengersInfoCheckboxPickup,
      LinearLayout passengersInfoCheckboxPickupLl, RobotoTextView passengersInfoCheckboxPickupTv,
      MaterialRippleLayout passengersInfoMaterialRipple,
      LinearLayout passengersInfoReturnCheckboxPickupLl,
      RobotoTextView passengersInfoReturnCheckboxPickupTv,
      MaterialRippleLayout passengersInfoReturnMaterialRipple,
      ConstraintLayout passengersInformationConstraintLayout,
      MaterialDesignIconsTextView passengersReturnInfoCheckboxPickup,
      AppCompatTextView timeOfDepartureText, View toolbar,
      AppCompatTextView userContactDetailsChildDetailsText) {
    // The superclass must run first because Java requires it. It stores the root view and the
    // binding component that later data binding calls rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDetailsConstraintLayout = cardDetailsConstraintLayout;
    this.contactDetailsConstraintLayout = contactDetailsConstraintLayout;
    this.contactDetailsInformationTextView = contactDetailsInformationTextView;
    this.dateOfDepartureText = dateOfDepartureText;
    this.departureTerminalText = departureTerminalText;
    this.destinationTerminalText = destinationTerminalText;
    this.divider = divider;
    this.femaleRadioGender = femaleRadioGender;
    this.mainBookerDetailsTextView = mainBookerDetailsTextView;
    this.maleRadioGender = maleRadioGender;
    this.mobilityAddBeneficiariesDetailsButton = mobilityAddBeneficiariesDetailsButton;
    this.mobilityAdultAvailableText = mobilityAdultAvailableText;
    this.mobilityCheckboxTerms = mobilityCheckboxTerms;
    this.mobilityCheckboxTermsAgreement = mobilityCheckboxTermsAgreement;
    this.mobilityCheckboxTermsAgreementLl = mobilityCheckboxTermsAgreementLl;
    this.mobilityCheckboxTermsAgreementLlOuter = mobilityCheckboxTermsAgreementLlOuter;
    this.mobilityCheckboxTermsAgreementTv = mobilityCheckboxTermsAgreementTv;
    this.mobilityInternationalNumberEditText = mobilityInternationalNumberEditText;
    this.mobilityInternationalNumberEditTextLayout = mobilityInternationalNumberEditTextLayout;
    this.mobilityMainBookerCountryCode = mobilityMainBookerCountryCode;
    this.mobilityNokCountryCode = mobilityNokCountryCode;
    this.mobilityNokPhoneNumberEditText = mobilityNokPhoneNumberEditText;
    this.mobilityNokPhoneNumberEditTextLayout = mobilityNokPhoneNumberEditTextLayout;
    this.mobilityPassengerBeneficiaryConstraintLayout = mobilityPassengerBeneficiaryConstraintLayout;
    this.mobilityPassengerInternationalInfoSpinner = mobilityPassengerInternationalInfoSpinner;
    this.mobilityPassengerInternationalInfoView = mobilityPassengerInternationalInfoView;
    this.mobilityPassengerInternationalVerticalGuideline = mobilityPassengerInternationalVerticalGuideline;
    this.mobilityPassengerMainBookerVerticalGuideline = mobilityPassengerMainBookerVerticalGuideline;
    this.mobilityPassengerMarkUpFeeTextView = mobilityPassengerMarkUpFeeTextView;
    this.mobilityPassengerNokInternationalInformation = mobilityPassengerNokInternationalInformation;
    this.mobilityPassengerNokPhoneNumber = mobilityPassengerNokPhoneNumber;
    this.mobilityPassengerNokVerticalGuideline = mobilityPassengerNokVerticalGuideline;
    this.mobilityPassengersBeneficiaryRecyclerView = mobilityPassengersBeneficiaryRecyclerView;
    this.mobilityPassengersBeneficiaryTextView = mobilityPassengersBeneficiaryTextView;
    this.mobilityPassengersFullNumberText = mobilityPassengersFullNumberText;
    this.mobilityPassengersFullNumberTextLayout = mobilityPassengersFullNumberTextLayout;
    this.mobilityPassengersInfoEmailAddressEditText = mobilityPassengersInfoEmailAddressEditText;
    this.mobilityPassengersInfoEmailAddressEditTextLayout = mobilityPassengersInfoEmailAddressEditTextLayout;
    this.mobilityPassengersInfoPhoneNumberEditText = mobilityPassengersInfoPhoneNumberEditText;
    this.mobilityPassengersInfoPhoneNumberEditTextLayout = mobilityPassengersInfoPhoneNumberEditTextLayout;
    this.mobilityPassengersNestedScrollView = mobilityPassengersNestedScrollView;
    this.mobilityPassengersNokFullNameTextView = mobilityPassengersNokFullNameTextView;
    this.mobilityPassengersNokFullNameTextViewLayout = mobilityPassengersNokFullNameTextViewLayout;
    this.mobilityPassengersPickUpText = mobilityPassengersPickUpText;
    this.mobilityPassengersProceedButton = mobilityPassengersProceedButton;
    this.mobilityPassengersReturnPickUpText = mobilityPassengersReturnPickUpText;
    this.mobilityPassengersSeatSelectedText = mobilityPassengersSeatSelectedText;
    this.passengerDetailsConstraintLayout = passengerDetailsConstraintLayout;
    this.passengerDetailsGenderRadioGroup = passengerDetailsGenderRadioGroup;
    this.passengerDetailsInformationTextView = passengerDetailsInformationTextView;
    this.passengerDetailsMainConstraintLayout = passengerDetailsMainConstraintLayout;
    this.passengersDetailsContactCardConstraintLayout = passengersDetailsContactCardConstraintLayout;
    this.passengersInfoCheckboxPickup = passengersInfoCheckboxPickup;
    this.passengersInfoCheckboxPickupLl = passengersInfoCheckboxPickupLl;
    this.passengersInfoCheckboxPickupTv = passengersInfoCheckboxPickupTv;
    this.passengersInfoMaterialRipple = passengersInfoMaterialRipple;
    this.passengersInfoReturnCheckboxPickupLl = passengersInfoReturnCheckboxPickupLl;
    this.passengersInfoReturnCheckboxPickupTv = passengersInfoReturnCheckboxPickupTv;
    this.passengersInfoReturnMaterialRipple = passengersInfoReturnMaterialRipple;
    this.passengersInformationConstraintLayout = passengersInformationConstraintLayout;
    this.passengersReturnInfoCheckboxPickup = passengersReturnInfoCheckboxPickup;
    this.timeOfDepartureText = timeOfDepartureText;
    this.toolbar = toolbar;
    this.userContactDetailsChildDetailsText = userContactDetailsChildDetailsText;
  }

  /**
   * Convenience overload that uses the process-wide default DataBindingComponent. It returns a
   * new, separate view tree and binding on each call.
   */
  @NonNull
  public static MobilityPassengerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set through DataBindingUtil.setDefaultComponent,
    // which may be null. The deprecated overload accepts a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MobilityPassengerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mobility_passenger_information and binds its views in one
    // step. When attachToRoot is true the new tree is added to root; when it is false, root only
    // supplies layout params and the caller must add the returned root view itself.
    return ViewDataBinding.<MobilityPassengerInformationBinding>inflateInternal(inflater, R.layout.mobility_passenger_information, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, for cases where the caller places the view later, such as an
   * Activity passing the binding root to setContentView.
   */
  @NonNull
  public static MobilityPassengerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument deprecated overload with the default component, so both paths
    // end in the same inflateInternal call with a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MobilityPassengerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout root gets no parent LayoutParams during
    // inflation, so its layout_ attributes have no effect until it is added to a parent.
    return ViewDataBinding.<MobilityPassengerInformationBinding>inflateInternal(inflater, R.layout.mobility_passenger_information, null, false, component);
  }

  /**
   * Binds a view that was already inflated from mobility_passenger_information, for example one
   * inflated by a Fragment or an adapter, instead of inflating a new one.
   */
  public static MobilityPassengerInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MobilityPassengerInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind goes through DataBindingUtil, which returns the binding already
    // attached to this root if there is one and otherwise creates a new one for the given layout
    // id. The cast relies on that layout id selecting this binding type.
    return (MobilityPassengerInformationBinding)bind(component, view, R.layout.mobility_passenger_information);
  }
}
