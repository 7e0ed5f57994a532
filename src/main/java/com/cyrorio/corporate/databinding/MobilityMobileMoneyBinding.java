/*
 * Holds the four views of the mobility_mobile_money layout as final fields: an AppCompatButton, an
 * EditText, an AppCompatSpinner and a Toolbar. Instances come from inflating that layout or
 * binding an already inflated root. Calls without a component take
 * DataBindingUtil.getDefaultComponent() and go through the deprecated overloads to ViewDataBinding
 * with R.layout.mobility_mobile_money.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import android.widget.EditText;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

/**
 * Binding for the mobility_mobile_money layout.
 */
public abstract class MobilityMobileMoneyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonPay;

  @NonNull
  public final EditText etMobileMoneyNumber;

  @NonNull
  public final AppCompatSpinner spinnerProvideTypes;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each view is assigned once here. The four parameters all differ in type, so the casting
   * subclass cannot pass them in the wrong order without a compile error.
   */
  protected MobilityMobileMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonPay, EditText etMobileMoneyNumber, AppCompatSpinner spinnerProvideTypes, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPay = buttonPay;
    this.etMobileMoneyNumber = etMobileMoneyNumber;
    this.spinnerProvideTypes = spinnerProvideTypes;
    this.toolbar = toolbar;
  }

  /**
   * attachToRoot true adds the result to root; false keeps it detached and uses root only for
   * layout parameters.
   */
  @NonNull
  public static MobilityMobileMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityMobileMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobilityMobileMoneyBinding>inflateInternal(inflater, R.layout.mobility_mobile_money, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent.
   */
  @NonNull
  public static MobilityMobileMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityMobileMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MobilityMobileMoneyBinding>inflateInternal(inflater, R.layout.mobility_mobile_money, null, false, component);
  }

  public static MobilityMobileMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilityMobileMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of mobility_mobile_money, since the binding class is chosen from
    // that layout id.
    return (MobilityMobileMoneyBinding)bind(component, view, R.layout.mobility_mobile_money);
  }
}
