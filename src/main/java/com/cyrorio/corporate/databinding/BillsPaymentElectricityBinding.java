/*
 * Exposes the views of the bills_payment_electricity layout as typed final fields: three spinners,
 * three edit texts, six text views, a proceed button and a toolbar. A caller gets an instance
 * either by inflating the layout through one of the inflate overloads or by wrapping an existing
 * view with bind. Both routes pass R.layout.bills_payment_electricity to the base class, which
 * picks the concrete subclass. The component-less overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The binding sets no
 * text, adapters or listeners, so callers read input and wire behaviour through these fields.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

@SuppressWarnings("unchecked")
public abstract class BillsPaymentElectricityBinding extends ViewDataBinding {
  /**
   * The binding neither reads nor writes this text. Code that needs the amount reads it from the
   * view.
   */
  @NonNull
  public final AppCompatEditText billsElectricityAmountEditText;

  @NonNull
  public final AppCompatTextView billsElectricityAmountText;

  @NonNull
  public final AppCompatTextView billsElectricityCustomerNameText;

  @NonNull
  public final AppCompatEditText billsElectricityMeterEditCustomerName;

  /**
   * Like the other edit texts, it has no binding expression, so typed input stays only in the
   * view.
   */
  @NonNull
  public final AppCompatEditText billsElectricityMeterEditNumber;

  @NonNull
  public final AppCompatTextView billsElectricityMeterNumberText;

  /**
   * The binding sets no adapter on this or the other two spinners, so they show no items until a
   * caller supplies one.
   */
  @NonNull
  public final AppCompatSpinner billsElectricityMeterTypeSpinner;

  @NonNull
  public final AppCompatTextView billsElectricityMeterTypeText;

  @NonNull
  public final AppCompatTextView billsElectricityPaymentPlanText;

  /**
   * No click listener is attached here, so pressing it does nothing until a caller sets one.
   */
  @NonNull
  public final AppCompatButton billsElectricityProceedButton;

  @NonNull
  public final AppCompatSpinner billsPaymentServiceProviderSpinner;

  @NonNull
  public final AppCompatTextView billsPaymentServiceProviderText;

  /**
   * Spinner held under the id bills_payment_tv_sub_smart_card_number_spinner, occupying slot 5
   * between the payment plan text and the meter type text.
   */
  @NonNull
  public final AppCompatSpinner billsPaymentTvSubSmartCardNumberSpinner;

  /**
   * Typed only as View, so callers that need a toolbar API must cast it.
   */
  @NonNull
  public final View toolbar;

  /**
   * Views arrive in the parameter order the subclass passes from its bindings array.
   * _localFieldCount is 0 here, because no observable fields are tracked.
   */
  protected BillsPaymentElectricityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText billsElectricityAmountEditText,
      AppCompatTextView billsElectricityAmountText,
      AppCompatTextView billsElectricityCustomerNameText,
      AppCompatEditText billsElectricityMeterEditCustomerName,
      AppCompatEditText billsElectricityMeterEditNumber,
      AppCompatTextView billsElectricityMeterNumberText,
      AppCompatSpinner billsElectricityMeterTypeSpinner,
      AppCompatTextView billsElectricityMeterTypeText,
      AppCompatTextView billsElectricityPaymentPlanText,
      AppCompatButton billsElectricityProceedButton,
      AppCompatSpinner billsPaymentServiceProviderSpinner,
      AppCompatTextView billsPaymentServiceProviderText,
      AppCompatSpinner billsPaymentTvSubSmartCardNumberSpinner, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billsElectricityAmountEditText = billsElectricityAmountEditText;
    this.billsElectricityAmountText = billsElectricityAmountText;
    this.billsElectricityCustomerNameText = billsElectricityCustomerNameText;
    this.billsElectricityMeterEditCustomerName = billsElectricityMeterEditCustomerName;
    this.billsElectricityMeterEditNumber = billsElectricityMeterEditNumber;
    this.billsElectricityMeterNumberText = billsElectricityMeterNumberText;
    this.billsElectricityMeterTypeSpinner = billsElectricityMeterTypeSpinner;
    this.billsElectricityMeterTypeText = billsElectricityMeterTypeText;
    this.billsElectricityPaymentPlanText = billsElectricityPaymentPlanText;
    this.billsElectricityProceedButton = billsElectricityProceedButton;
    this.billsPaymentServiceProviderSpinner = billsPaymentServiceProviderSpinner;
    this.billsPaymentServiceProviderText = billsPaymentServiceProviderText;
    this.billsPaymentTvSubSmartCardNumberSpinner = billsPaymentTvSubSmartCardNumberSpinner;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default component. With attachToRoot true, the new tree is added to root as well as
   * being returned.
   */
  @NonNull
  public static BillsPaymentElectricityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillsPaymentElectricityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout under root and returns the binding instance created for
    // it.
    return ViewDataBinding.<BillsPaymentElectricityBinding>inflateInternal(inflater, R.layout.bills_payment_electricity, root, attachToRoot, bindingComponent);
  }

  /**
   * Parentless inflation: the tree is returned detached, for the caller to place.
   */
  @NonNull
  public static BillsPaymentElectricityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillsPaymentElectricityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means no view group receives the inflated root.
    return ViewDataBinding.<BillsPaymentElectricityBinding>inflateInternal(inflater, R.layout.bills_payment_electricity, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree that was already inflated from bills_payment_electricity, using the default
   * component.
   */
  public static BillsPaymentElectricityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillsPaymentElectricityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind call selects the binding type from the layout id; the cast narrows it to this
    // class.
    return (BillsPaymentElectricityBinding)bind(bindingComponent, view, R.layout.bills_payment_electricity);
  }
}
