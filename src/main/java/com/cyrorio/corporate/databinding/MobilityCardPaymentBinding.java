/*
 * Holds the five views of the mobility_card_payment layout as final fields: three
 * TextInputEditText inputs, an AppCompatButton and a Toolbar. It also offers static ways to get an
 * instance. The inflate and bind overloads without a component argument look up
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated twins. Those pass
 * R.layout.mobility_card_payment to ViewDataBinding, which picks the concrete subclass for that
 * layout id. The subclass then hands the views it located to the protected constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the mobility_card_payment layout.
 */
public abstract class MobilityCardPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText cardDetailsCvvFullNumberText;

  @NonNull
  public final TextInputEditText cardDetailsExpFullNumberText;

  @NonNull
  public final TextInputEditText cardDetailsFullNumberText;

  @NonNull
  public final AppCompatButton cardDetailsMakePaymentButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores views that the subclass has already found and cast. The three TextInputEditText
   * parameters share a type, so passing them in another order compiles but points each field at
   * the wrong input.
   */
  protected MobilityCardPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText cardDetailsCvvFullNumberText, TextInputEditText cardDetailsExpFullNumberText, TextInputEditText cardDetailsFullNumberText, AppCompatButton cardDetailsMakePaymentButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDetailsCvvFullNumberText = cardDetailsCvvFullNumberText;
    this.cardDetailsExpFullNumberText = cardDetailsExpFullNumberText;
    this.cardDetailsFullNumberText = cardDetailsFullNumberText;
    this.cardDetailsMakePaymentButton = cardDetailsMakePaymentButton;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and attaching is left to the caller.
   */
  @NonNull
  public static MobilityCardPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityCardPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobilityCardPaymentBinding>inflateInternal(inflater, R.layout.mobility_card_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static MobilityCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityCardPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MobilityCardPaymentBinding>inflateInternal(inflater, R.layout.mobility_card_payment, null, false, component);
  }

  public static MobilityCardPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilityCardPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of mobility_card_payment, since the binding class is
    // chosen from the layout id passed here.
    return (MobilityCardPaymentBinding)bind(component, view, R.layout.mobility_card_payment);
  }
}
