/*
 * Exposes the views of the bills_payment_tv_subscription layout as public final fields, and offers
 * static factories that build an instance either by inflating that layout or by binding a view
 * already inflated from it. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin passes the
 * layout id to ViewDataBinding, which builds the concrete subclass, and the subclass hands the
 * views it found to the protected constructor.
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

public abstract class BillsPaymentTvSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView billsPaymentAmountName;

  @NonNull
  public final AppCompatEditText billsPaymentCableTvAmountNameEditText;

  @NonNull
  public final AppCompatEditText billsPaymentCableTvCustomerNameEditText;

  @NonNull
  public final AppCompatTextView billsPaymentCustomerName;

  @NonNull
  public final AppCompatSpinner billsPaymentTvPlanSubscriptionSpinner;

  @NonNull
  public final AppCompatTextView billsPaymentTvSubPlanText;

  /**
   * Despite its name this is an AppCompatEditText, so callers read typed text from it rather than
   * a spinner selection.
   */
  @NonNull
  public final AppCompatEditText billsPaymentTvSubSmartCardNumberSpinner;

  @NonNull
  public final AppCompatTextView billsPaymentTvSubText;

  @NonNull
  public final AppCompatButton billsPaymentTvSubscriptionProceedButton;

  @NonNull
  public final AppCompatSpinner billsPaymentTvSubscriptionSpinner;

  @NonNull
  public final AppCompatTextView billsTvSubscriptionSmartCardNumberText;

  /**
   * Held as a plain View, so reaching any toolbar-specific API needs a cast.
   */
  @NonNull
  public final View toolbar;

  /**
   * Parameters follow the field names in case-sensitive alphabetical order, not their order on
   * screen, so a caller must pass views in exactly this order or a field gets the wrong widget.
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected BillsPaymentTvSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView billsPaymentAmountName,
      AppCompatEditText billsPaymentCableTvAmountNameEditText,
      AppCompatEditText billsPaymentCableTvCustomerNameEditText,
      AppCompatTextView billsPaymentCustomerName,
      AppCompatSpinner billsPaymentTvPlanSubscriptionSpinner,
      AppCompatTextView billsPaymentTvSubPlanText,
      AppCompatEditText billsPaymentTvSubSmartCardNumberSpinner,
      AppCompatTextView billsPaymentTvSubText,
      AppCompatButton billsPaymentTvSubscriptionProceedButton,
      AppCompatSpinner billsPaymentTvSubscriptionSpinner,
      AppCompatTextView billsTvSubscriptionSmartCardNumberText, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billsPaymentAmountName = billsPaymentAmountName;
    this.billsPaymentCableTvAmountNameEditText = billsPaymentCableTvAmountNameEditText;
    this.billsPaymentCableTvCustomerNameEditText = billsPaymentCableTvCustomerNameEditText;
    this.billsPaymentCustomerName = billsPaymentCustomerName;
    this.billsPaymentTvPlanSubscriptionSpinner = billsPaymentTvPlanSubscriptionSpinner;
    this.billsPaymentTvSubPlanText = billsPaymentTvSubPlanText;
    this.billsPaymentTvSubSmartCardNumberSpinner = billsPaymentTvSubSmartCardNumberSpinner;
    this.billsPaymentTvSubText = billsPaymentTvSubText;
    this.billsPaymentTvSubscriptionProceedButton = billsPaymentTvSubscriptionProceedButton;
    this.billsPaymentTvSubscriptionSpinner = billsPaymentTvSubscriptionSpinner;
    this.billsTvSubscriptionSmartCardNumberText = billsTvSubscriptionSmartCardNumberText;
    this.toolbar = toolbar;
  }

  /**
   * root may be null; as with LayoutInflater, a non-null root with attachToRoot false only
   * supplies layout parameters, while true also adds the new view to root.
   */
  @NonNull
  public static BillsPaymentTvSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillsPaymentTvSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root view, typed through
    // the explicit generic argument.
    return ViewDataBinding.<BillsPaymentTvSubscriptionBinding>inflateInternal(inflater, R.layout.bills_payment_tv_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static BillsPaymentTvSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillsPaymentTvSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the returned root has no parent layout params until the
    // caller adds it to a hierarchy.
    return ViewDataBinding.<BillsPaymentTvSubscriptionBinding>inflateInternal(inflater, R.layout.bills_payment_tv_subscription, null, false, component);
  }

  /**
   * view must be the root of a bills_payment_tv_subscription layout; the default component may be
   * null when none has been set.
   */
  public static BillsPaymentTvSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillsPaymentTvSubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BillsPaymentTvSubscriptionBinding)bind(component, view, R.layout.bills_payment_tv_subscription);
  }
}
