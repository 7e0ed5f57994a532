/*
 * Gives typed access to four views of the wallet payment confirmation screen. The inflate
 * overloads build the view tree from R.layout.mobility_fund_wallet_payment_confirmation_layout,
 * and the bind overloads wrap a tree that already exists. Each non-deprecated overload only
 * supplies DataBindingUtil's default component and delegates to its deprecated twin, which calls
 * into ViewDataBinding. The concrete subclass then locates the views and passes them to the
 * protected constructor.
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

public abstract class MobilityFundWalletPaymentConfirmationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton mobilityFundWalletDoneButton;

  @NonNull
  public final AppCompatImageView mobilityWalletConfirmCloseButton;

  @NonNull
  public final AppCompatTextView mobilityWalletConfirmText;

  @NonNull
  public final AppCompatImageView mobilityWalletConfirmTickImage;

  /**
   * Stores each view exactly as given; because the fields are final, a binding keeps pointing at
   * the same views for its whole life.
   */
  protected MobilityFundWalletPaymentConfirmationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton mobilityFundWalletDoneButton,
      AppCompatImageView mobilityWalletConfirmCloseButton, AppCompatTextView mobilityWalletConfirmText,
      AppCompatImageView mobilityWalletConfirmTickImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mobilityFundWalletDoneButton = mobilityFundWalletDoneButton;
    this.mobilityWalletConfirmCloseButton = mobilityWalletConfirmCloseButton;
    this.mobilityWalletConfirmText = mobilityWalletConfirmText;
    this.mobilityWalletConfirmTickImage = mobilityWalletConfirmTickImage;
  }

  @NonNull
  public static MobilityFundWalletPaymentConfirmationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go through unchanged: true adds the inflated tree to root, while false
    // uses root only to build the layout parameters of the new top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityFundWalletPaymentConfirmationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it; the type argument
    // fixes the result to this class.
    return ViewDataBinding.<MobilityFundWalletPaymentConfirmationLayoutBinding>inflateInternal(inflater, R.layout.mobility_fund_wallet_payment_confirmation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MobilityFundWalletPaymentConfirmationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityFundWalletPaymentConfirmationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the new tree stays detached, and layout attributes on
    // its top view that need a parent are not applied.
    return ViewDataBinding.<MobilityFundWalletPaymentConfirmationLayoutBinding>inflateInternal(inflater, R.layout.mobility_fund_wallet_payment_confirmation_layout, null, false, component);
  }

  public static MobilityFundWalletPaymentConfirmationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilityFundWalletPaymentConfirmationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind is given this layout id, and the cast narrows its result to
    // this class.
    return (MobilityFundWalletPaymentConfirmationLayoutBinding)bind(component, view, R.layout.mobility_fund_wallet_payment_confirmation_layout);
  }
}
