/*
 * Gives typed access to the views of the bills_data_layout screen. Static inflate and bind
 * factories create a binding for that layout through ViewDataBinding, and the protected
 * constructor keeps each view a subclass hands it in a public final field. Overloads without a
 * component look up DataBindingUtil's default component and delegate to the deprecated overloads,
 * the only place R.layout.bills_data_layout is named. Compared with the airtime screen, this
 * layout adds a bundle spinner and a SwipeRefreshLayout that callers reach through the same
 * fields.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrorio.corporate.R;

public abstract class BillsDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText billsDataAmountEditText;

  @NonNull
  public final AppCompatTextView billsDataAmountText;

  /**
   * The spinner arrives with whatever the layout gives it; nothing in this class sets its adapter
   * or selection.
   */
  @NonNull
  public final AppCompatSpinner billsDataBundleSpinner;

  @NonNull
  public final AppCompatTextView billsDataBundleText;

  @NonNull
  public final AppCompatTextView billsDataDataText;

  /**
   * Typed as a ConstraintLayout, so it is a container for the provider images and radio buttons
   * rather than a list.
   */
  @NonNull
  public final ConstraintLayout billsDataNetworkProviderConstraintLayout;

  @NonNull
  public final AppCompatEditText billsDataPhoneNumberEditText;

  @NonNull
  public final AppCompatTextView billsDataPhoneNumberText;

  @NonNull
  public final AppCompatButton billsDataProceedButton;

  @NonNull
  public final AppCompatTextView billsDataSelectContactsText;

  @NonNull
  public final RadioButton dataBillsNetworkProviderAirtelRadioButton;

  @NonNull
  public final RadioButton dataBillsNetworkProviderGloRadioButton;

  @NonNull
  public final RadioButton dataBillsNetworkProviderMtnRadioButton;

  @NonNull
  public final RadioButton dataBillsNetworkProviderNineMobileRadioButton;

  /**
   * BillsDataLayoutBindingImpl fills this field from slot 0 of its bindings array, which no view
   * id maps to; refresh listeners and the refreshing state are left to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout dataBundleSwipeRefresh;

  @NonNull
  public final AppCompatImageView dataNetworkProviderAirtelImage;

  @NonNull
  public final AppCompatImageView dataNetworkProviderGloImage;

  @NonNull
  public final AppCompatImageView dataNetworkProviderMtnImage;

  @NonNull
  public final AppCompatImageView dataNetworkProviderNineMobileImage;

  /**
   * The guideline fields, and the matching constructor parameters, run in One, Three, Two order,
   * so positional arguments must follow that order, not the numeric one.
   */
  @NonNull
  public final Guideline dataNetworkProviderOneLogoGuideline;

  @NonNull
  public final Guideline dataNetworkProviderThreeLogoGuideline;

  @NonNull
  public final Guideline dataNetworkProviderTwoLogoGuideline;

  /**
   * Declared only as View, so any toolbar-specific method needs a cast to the class the layout
   * actually uses.
   */
  @NonNull
  public final View toolbar;

  /**
   * Stores views already located by a subclass; _localFieldCount goes to ViewDataBinding as the
   * number of observable fields tracked. Parameters are positional and many share a type (four
   * RadioButtons, four image views, several text views), so a misordered argument still compiles
   * but binds the wrong view.
   */
  protected BillsDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText billsDataAmountEditText, AppCompatTextView billsDataAmountText,
      AppCompatSpinner billsDataBundleSpinner, AppCompatTextView billsDataBundleText,
      AppCompatTextView billsDataDataText,
      ConstraintLayout billsDataNetworkProviderConstraintLayout,
      AppCompatEditText billsDataPhoneNumberEditText,
      AppCompatTextView billsDataPhoneNumberText, AppCompatButton billsDataProceedButton,
      AppCompatTextView billsDataSelectContactsText,
      RadioButton dataBillsNetworkProviderAirtelRadioButton,
      RadioButton dataBillsNetworkProviderGloRadioButton,
      RadioButton dataBillsNetworkProviderMtnRadioButton,
      RadioButton dataBillsNetworkProviderNineMobileRadioButton,
      SwipeRefreshLayout dataBundleSwipeRefresh,
      AppCompatImageView dataNetworkProviderAirtelImage,
      AppCompatImageView dataNetworkProviderGloImage,
      AppCompatImageView dataNetworkProviderMtnImage,
      AppCompatImageView dataNetworkProviderNineMobileImage,
      Guideline dataNetworkProviderOneLogoGuideline,
      Guideline dataNetworkProviderThreeLogoGuideline,
      Guideline dataNetworkProviderTwoLogoGuideline, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billsDataAmountEditText = billsDataAmountEditText;
    this.billsDataAmountText = billsDataAmountText;
    this.billsDataBundleSpinner = billsDataBundleSpinner;
    this.billsDataBundleText = billsDataBundleText;
    this.billsDataDataText = billsDataDataText;
    this.billsDataNetworkProviderConstraintLayout = billsDataNetworkProviderConstraintLayout;
    this.billsDataPhoneNumberEditText = billsDataPhoneNumberEditText;
    this.billsDataPhoneNumberText = billsDataPhoneNumberText;
    this.billsDataProceedButton = billsDataProceedButton;
    this.billsDataSelectContactsText = billsDataSelectContactsText;
    this.dataBillsNetworkProviderAirtelRadioButton = dataBillsNetworkProviderAirtelRadioButton;
    this.dataBillsNetworkProviderGloRadioButton = dataBillsNetworkProviderGloRadioButton;
    this.dataBillsNetworkProviderMtnRadioButton = dataBillsNetworkProviderMtnRadioButton;
    this.dataBillsNetworkProviderNineMobileRadioButton = dataBillsNetworkProviderNineMobileRadioButton;
    this.dataBundleSwipeRefresh = dataBundleSwipeRefresh;
    this.dataNetworkProviderAirtelImage = dataNetworkProviderAirtelImage;
    this.dataNetworkProviderGloImage = dataNetworkProviderGloImage;
    this.dataNetworkProviderMtnImage = dataNetworkProviderMtnImage;
    this.dataNetworkProviderNineMobileImage = dataNetworkProviderNineMobileImage;
    this.dataNetworkProviderOneLogoGuideline = dataNetworkProviderOneLogoGuideline;
    this.dataNetworkProviderThreeLogoGuideline = dataNetworkProviderThreeLogoGuideline;
    this.dataNetworkProviderTwoLogoGuideline = dataNetworkProviderTwoLogoGuideline;
    this.toolbar = toolbar;
  }

  @NonNull
  public static BillsDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was set, and inflates
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillsDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached and drops the root's layout_
    // params, so the caller must add the view to a parent itself.
    return ViewDataBinding.<BillsDataLayoutBinding>inflateInternal(inflater, R.layout.bills_data_layout, null, false, component);
  }

  @NonNull
  public static BillsDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent supplied, the root's layout params are resolved against it; attachToRoot true
    // also adds the view to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillsDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only inflation path that names the layout id; every inflate overload ends here.
    return ViewDataBinding.<BillsDataLayoutBinding>inflateInternal(inflater, R.layout.bills_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BillsDataLayoutBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from bills_data_layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillsDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the binding from the layout id, and the cast assumes it is this type,
    // so the view must come from bills_data_layout.
    return (BillsDataLayoutBinding)bind(component, view, R.layout.bills_data_layout);
  }
}
