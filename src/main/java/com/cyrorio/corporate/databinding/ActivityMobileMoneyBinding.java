/*
 * Declares the typed view fields of the activity_mobile_money layout, namely the loading
 * indicator, pay button, number field, provider spinner and toolbar, plus static factories that
 * build a binding by inflating the layout or by binding an existing view of it. Every factory ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.activity_mobile_money, which looks up
 * the binding class for that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binding for the activity_mobile_money layout.
 */
public abstract class ActivityMobileMoneyBinding extends ViewDataBinding {
  /**
   * The fields are final and set once by the constructor; their parameter order there is
   * alphabetical, and the Impl's casts follow it.
   */
  @NonNull
  public final AVLoadingIndicatorView avloadingIndicatorView;

  @NonNull
  public final AppCompatButton buttonPay;

  @NonNull
  public final EditText etMobileMoneyNumber;

  @NonNull
  public final AppCompatSpinner spinnerProvideTypes;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is how many observable fields the binding watches; the Impl passes 0.
   */
  protected ActivityMobileMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, AVLoadingIndicatorView avloadingIndicatorView, AppCompatButton buttonPay, EditText etMobileMoneyNumber, AppCompatSpinner spinnerProvideTypes, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avloadingIndicatorView = avloadingIndicatorView;
    this.buttonPay = buttonPay;
    this.etMobileMoneyNumber = etMobileMoneyNumber;
    this.spinnerProvideTypes = spinnerProvideTypes;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMobileMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileMoneyBinding>inflateInternal(inflater, R.layout.activity_mobile_money, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobileMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileMoneyBinding>inflateInternal(inflater, R.layout.activity_mobile_money, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityMobileMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_mobile_money, the layout id the lookup
    // uses.
    return (ActivityMobileMoneyBinding)bind(component, view, R.layout.activity_mobile_money);
  }
}
