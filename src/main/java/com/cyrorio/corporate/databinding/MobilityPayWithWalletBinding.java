/*
 * Exposes the wallet-payment layout's views as typed final fields. Its static factories either
 * inflate R.layout.mobility_pay_with_wallet or attach to an existing view of that layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal, and the overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(). bind follows the same pattern through the
 * library's lookup by layout id and casts the result to this type.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract because a concrete subclass must locate the views and pass them in through the
 * protected constructor.
 */
public abstract class MobilityPayWithWalletBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton mobilityFundWalletDismissShowTerminalsBottomSheet;

  @NonNull
  public final AppCompatTextView mobilityPayWithWalletBalanceText;

  @NonNull
  public final AppCompatImageView mobilityPayWithWalletCloseImage;

  @NonNull
  public final AppCompatTextView mobilityPayWithWalletText;

  /**
   * Edit text in which the user types the amount to pay.
   */
  @NonNull
  public final TextInputEditText mobilityWalletAmountEditText;

  @NonNull
  public final AppCompatImageView mobilityWalletConfirmTickImage;

  @NonNull
  public final AppCompatTextView mobilityWalletEnterAmountToPay;

  @NonNull
  public final AppCompatTextView mobilityWalletMinimumAmountText;

  /**
   * A subclass calls this with views it has already found in the inflated tree. _localFieldCount
   * tells ViewDataBinding how many observable fields to track; MobilityPayWithWalletBindingImpl
   * passes 0.
   */
  protected MobilityPayWithWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton mobilityFundWalletDismissShowTerminalsBottomSheet,
      AppCompatTextView mobilityPayWithWalletBalanceText,
      AppCompatImageView mobilityPayWithWalletCloseImage,
      AppCompatTextView mobilityPayWithWalletText, TextInputEditText mobilityWalletAmountEditText,
      AppCompatImageView mobilityWalletConfirmTickImage,
      AppCompatTextView mobilityWalletEnterAmountToPay,
      AppCompatTextView mobilityWalletMinimumAmountText) {
    // The superclass must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.mobilityFundWalletDismissShowTerminalsBottomSheet = mobilityFundWalletDismissShowTerminalsBottomSheet;
    this.mobilityPayWithWalletBalanceText = mobilityPayWithWalletBalanceText;
    this.mobilityPayWithWalletCloseImage = mobilityPayWithWalletCloseImage;
    this.mobilityPayWithWalletText = mobilityPayWithWalletText;
    this.mobilityWalletAmountEditText = mobilityWalletAmountEditText;
    this.mobilityWalletConfirmTickImage = mobilityWalletConfirmTickImage;
    this.mobilityWalletEnterAmountToPay = mobilityWalletEnterAmountToPay;
    this.mobilityWalletMinimumAmountText = mobilityWalletMinimumAmountText;
  }

  @NonNull
  public static MobilityPayWithWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. The root view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityPayWithWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this one layout resource; the component, which may be null, is handed to the
    // created binding.
    return ViewDataBinding.<MobilityPayWithWalletBinding>inflateInternal(inflater, R.layout.mobility_pay_with_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static MobilityPayWithWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add the returned root view to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityPayWithWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no layout parameters come from a parent.
    return ViewDataBinding.<MobilityPayWithWalletBinding>inflateInternal(inflater, R.layout.mobility_pay_with_wallet, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from mobility_pay_with_wallet, instead of inflating
   * a new one.
   */
  public static MobilityPayWithWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilityPayWithWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by layout id, and the result is cast to this type.
    return (MobilityPayWithWalletBinding)bind(component, view, R.layout.mobility_pay_with_wallet);
  }
}
