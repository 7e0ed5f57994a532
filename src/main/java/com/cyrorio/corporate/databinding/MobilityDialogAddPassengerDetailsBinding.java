/*
 * Declares the typed view handles of the add-passenger dialog layout and the factories that
 * produce a binding for it. The inflate overloads that take no component fill in the default from
 * DataBindingUtil and delegate to their deprecated counterparts, which pass the layout id to
 * inflateInternal. bind does the same for a view that is already inflated. Every field is final
 * and set once in the constructor, so the view references stay fixed for the life of the binding,
 * and a concrete subclass supplies the views in the constructor's parameter order.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.MyFontEdittextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

/**
 * Abstract: callers get instances from the static inflate and bind methods, which return a
 * concrete subclass.
 */
public abstract class MobilityDialogAddPassengerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RobotoTextView addDialogToolbarText;

  @NonNull
  public final RadioButton addGuestAdultGuest;

  @NonNull
  public final RadioButton addGuestChildGuest;

  @NonNull
  public final RadioGroup addGuestRadioGroup;

  @NonNull
  public final RelativeLayout dialogAddPassengerToolbar;

  @NonNull
  public final RobotoTextView dialogCancelAddPassengerDetails;

  @NonNull
  public final RobotoTextView dialogOkAddPassengerDetails;

  @NonNull
  public final MyFontEdittextView etTravelDocumentNumberDialog;

  @NonNull
  public final CountryCodePicker fullNameCountryPicker;

  @NonNull
  public final MaterialDesignIconsTextView genderCheckboxFemaleAdd;

  @NonNull
  public final MaterialDesignIconsTextView genderCheckboxMaleAdd;

  @NonNull
  public final LinearLayout llTravelDocumentNumberDialog;

  @NonNull
  public final MyFontEdittextView mobilityBeneficiaryFullName;

  @NonNull
  public final MyFontEdittextView mobilityBeneficiaryPhoneNumber;

  @NonNull
  public final AppCompatSpinner spinnerTravelDocumentTypesDialog;

  @NonNull
  public final RobotoTextView travelDocumentMarkUpTextView;

  /**
   * Parameters follow the alphabetical order of the field names. Several share a type, such as the
   * two RadioButtons and the three MyFontEdittextViews, so a subclass that passes them in the
   * wrong order still compiles but wires the wrong views.
   */
  protected MobilityDialogAddPassengerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoTextView addDialogToolbarText, RadioButton addGuestAdultGuest,
      RadioButton addGuestChildGuest, RadioGroup addGuestRadioGroup,
      RelativeLayout dialogAddPassengerToolbar, RobotoTextView dialogCancelAddPassengerDetails,
      RobotoTextView dialogOkAddPassengerDetails, MyFontEdittextView etTravelDocumentNumberDialog,
      CountryCodePicker fullNameCountryPicker, MaterialDesignIconsTextView genderCheckboxFemaleAdd,
      MaterialDesignIconsTextView genderCheckboxMaleAdd, LinearLayout llTravelDocumentNumberDialog,
      MyFontEdittextView mobilityBeneficiaryFullName,
      MyFontEdittextView mobilityBeneficiaryPhoneNumber,
      AppCompatSpinner spinnerTravelDocumentTypesDialog,
      RobotoTextView travelDocumentMarkUpTextView) {
    // The superclass keeps the component, the root and the count of observed fields before any
    // field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addDialogToolbarText = addDialogToolbarText;
    this.addGuestAdultGuest = addGuestAdultGuest;
    this.addGuestChildGuest = addGuestChildGuest;
    this.addGuestRadioGroup = addGuestRadioGroup;
    this.dialogAddPassengerToolbar = dialogAddPassengerToolbar;
    this.dialogCancelAddPassengerDetails = dialogCancelAddPassengerDetails;
    this.dialogOkAddPassengerDetails = dialogOkAddPassengerDetails;
    this.etTravelDocumentNumberDialog = etTravelDocumentNumberDialog;
    this.fullNameCountryPicker = fullNameCountryPicker;
    this.genderCheckboxFemaleAdd = genderCheckboxFemaleAdd;
    this.genderCheckboxMaleAdd = genderCheckboxMaleAdd;
    this.llTravelDocumentNumberDialog = llTravelDocumentNumberDialog;
    this.mobilityBeneficiaryFullName = mobilityBeneficiaryFullName;
    this.mobilityBeneficiaryPhoneNumber = mobilityBeneficiaryPhoneNumber;
    this.spinnerTravelDocumentTypesDialog = spinnerTravelDocumentTypesDialog;
    this.travelDocumentMarkUpTextView = travelDocumentMarkUpTextView;
  }

  @NonNull
  public static MobilityDialogAddPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityDialogAddPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding to build. As with LayoutInflater, root
    // supplies layout params even when attachToRoot is false, and true adds the inflated tree to
    // root.
    return ViewDataBinding.<MobilityDialogAddPassengerDetailsBinding>inflateInternal(inflater, R.layout.mobility_dialog_add_passenger_details, root, attachToRoot, component);
  }

  @NonNull
  public static MobilityDialogAddPassengerDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityDialogAddPassengerDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no layout params from a
    // container, so the caller must add it to one.
    return ViewDataBinding.<MobilityDialogAddPassengerDetailsBinding>inflateInternal(inflater, R.layout.mobility_dialog_add_passenger_details, null, false, component);
  }

  public static MobilityDialogAddPassengerDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilityDialogAddPassengerDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view came from mobility_dialog_add_passenger_details, because the
    // layout id decides which binding is built.
    return (MobilityDialogAddPassengerDetailsBinding)bind(component, view, R.layout.mobility_dialog_add_passenger_details);
  }
}
