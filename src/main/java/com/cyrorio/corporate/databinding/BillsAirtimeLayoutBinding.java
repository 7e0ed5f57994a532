/*
 * Gives typed access to the views of the bills_airtime_layout screen. The static inflate and bind
 * factories create a binding for that layout through ViewDataBinding, and a subclass passes each
 * located view to the protected constructor, which keeps it in a public final field. The overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which are the only ones that name R.layout.bills_airtime_layout. Callers then reach
 * the phone and amount inputs, the provider radio buttons and images, the proceed button and the
 * loader straight through the fields, without findViewById.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class BillsAirtimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView billsAirtimeAirtimeText;

  @NonNull
  public final AppCompatEditText billsAirtimeAmountEditText;

  @NonNull
  public final AppCompatTextView billsAirtimeAmountText;

  /**
   * Loading indicator from the com.wang.avi library; nothing in this class changes its visibility,
   * so showing or hiding it is up to whoever holds the binding.
   */
  @NonNull
  public final AVLoadingIndicatorView billsAirtimeAvLoader;

  /**
   * Despite its name this field is typed as a ConstraintLayout, so only ConstraintLayout and
   * ViewGroup methods apply to it without a cast.
   */
  @NonNull
  public final ConstraintLayout billsAirtimeNetworkProviderRecyclerView;

  @NonNull
  public final AppCompatEditText billsAirtimePhoneNumberEditText;

  @NonNull
  public final AppCompatTextView billsAirtimePhoneNumberText;

  @NonNull
  public final AppCompatButton billsAirtimeProceedButton;

  @NonNull
  public final AppCompatTextView billsAirtimeSelectContactsText;

  @NonNull
  public final RadioButton billsNetworkProviderAirtelRadioButton;

  @NonNull
  public final RadioButton billsNetworkProviderGloRadioButton;

  @NonNull
  public final RadioButton billsNetworkProviderMtnRadioButton;

  @NonNull
  public final RadioButton billsNetworkProviderNineMobileRadioButton;

  @NonNull
  public final AppCompatImageView networkProviderAirtelImage;

  @NonNull
  public final AppCompatImageView networkProviderGloImage;

  @NonNull
  public final AppCompatImageView networkProviderMtnImage;

  @NonNull
  public final AppCompatImageView networkProviderNineMobileImage;

  /**
   * The guideline fields, and the matching constructor parameters, run in One, Three, Two order,
   * so a subclass passing them positionally must follow that order rather than One, Two, Three.
   */
  @NonNull
  public final Guideline networkProviderOneLogoGuideline;

  @NonNull
  public final Guideline networkProviderThreeLogoGuideline;

  @NonNull
  public final Guideline networkProviderTwoLogoGuideline;

  /**
   * Declared only as View, so any toolbar-specific method needs a cast to the class the layout
   * actually uses.
   */
  @NonNull
  public final View toolbar;

  /**
   * Stores views already located by a subclass; _localFieldCount goes to ViewDataBinding as the
   * number of observable fields this binding tracks. Arguments are positional and several share a
   * type, so swapping two AppCompatTextView or RadioButton arguments still compiles but wires the
   * wrong view to a field.
   */
  protected BillsAirtimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView billsAirtimeAirtimeText, AppCompatEditText billsAirtimeAmountEditText,
      AppCompatTextView billsAirtimeAmountText, AVLoadingIndicatorView billsAirtimeAvLoader,
      ConstraintLayout billsAirtimeNetworkProviderRecyclerView,
      AppCompatEditText billsAirtimePhoneNumberEditText,
      AppCompatTextView billsAirtimePhoneNumberText, AppCompatButton billsAirtimeProceedButton,
      AppCompatTextView billsAirtimeSelectContactsText,
      RadioButton billsNetworkProviderAirtelRadioButton,
      RadioButton billsNetworkProviderGloRadioButton,
      RadioButton billsNetworkProviderMtnRadioButton,
      RadioButton billsNetworkProviderNineMobileRadioButton,
      AppCompatImageView networkProviderAirtelImage, AppCompatImageView networkProviderGloImage,
      AppCompatImageView networkProviderMtnImage,
      AppCompatImageView networkProviderNineMobileImage, Guideline networkProviderOneLogoGuideline,
      Guideline networkProviderThreeLogoGuideline, Guideline networkProviderTwoLogoGuideline,
      View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billsAirtimeAirtimeText = billsAirtimeAirtimeText;
    this.billsAirtimeAmountEditText = billsAirtimeAmountEditText;
    this.billsAirtimeAmountText = billsAirtimeAmountText;
    this.billsAirtimeAvLoader = billsAirtimeAvLoader;
    this.billsAirtimeNetworkProviderRecyclerView = billsAirtimeNetworkProviderRecyclerView;
    this.billsAirtimePhoneNumberEditText = billsAirtimePhoneNumberEditText;
    this.billsAirtimePhoneNumberText = billsAirtimePhoneNumberText;
    this.billsAirtimeProceedButton = billsAirtimeProceedButton;
    this.billsAirtimeSelectContactsText = billsAirtimeSelectContactsText;
    this.billsNetworkProviderAirtelRadioButton = billsNetworkProviderAirtelRadioButton;
    this.billsNetworkProviderGloRadioButton = billsNetworkProviderGloRadioButton;
    this.billsNetworkProviderMtnRadioButton = billsNetworkProviderMtnRadioButton;
    this.billsNetworkProviderNineMobileRadioButton = billsNetworkProviderNineMobileRadioButton;
    this.networkProviderAirtelImage = networkProviderAirtelImage;
    this.networkProviderGloImage = networkProviderGloImage;
    this.networkProviderMtnImage = networkProviderMtnImage;
    this.networkProviderNineMobileImage = networkProviderNineMobileImage;
    this.networkProviderOneLogoGuideline = networkProviderOneLogoGuideline;
    this.networkProviderThreeLogoGuideline = networkProviderThreeLogoGuideline;
    this.networkProviderTwoLogoGuideline = networkProviderTwoLogoGuideline;
    this.toolbar = toolbar;
  }

  @NonNull
  public static BillsAirtimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns null unless a default component was set; the
    // view is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillsAirtimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is left detached and
    // LayoutInflater ignores the root's layout_ params, so the caller must add the view to a
    // parent itself.
    return ViewDataBinding.<BillsAirtimeLayoutBinding>inflateInternal(inflater, R.layout.bills_airtime_layout, null, false, component);
  }

  @NonNull
  public static BillsAirtimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, the root's layout params are resolved against it; with attachToRoot true
    // the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillsAirtimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only inflation path that names the layout id, so every inflate overload produces whatever
    // layout this id points to.
    return ViewDataBinding.<BillsAirtimeLayoutBinding>inflateInternal(inflater, R.layout.bills_airtime_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BillsAirtimeLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from bills_airtime_layout by other means; uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillsAirtimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view, and the cast
    // assumes it is this type, so the view must come from bills_airtime_layout.
    return (BillsAirtimeLayoutBinding)bind(component, view, R.layout.bills_airtime_layout);
  }
}
