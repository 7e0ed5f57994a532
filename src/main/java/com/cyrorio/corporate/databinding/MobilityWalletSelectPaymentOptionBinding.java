/*
 * Gives typed access to nine views of the payment-option layout, among them a RecyclerView, a
 * loading indicator and an overlay. It also provides static factories that inflate that layout or
 * wrap an existing view. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to deprecated overloads, which pass
 * R.layout.mobility_wallet_select_payment_option to ViewDataBinding. The protected constructor
 * stores each view it receives in a final field.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.google.android.material.textfield.TextInputEditText;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * This is the declared return type of every factory, and each factory resolves the instance
 * through ViewDataBinding for this layout.
 */
public abstract class MobilityWalletSelectPaymentOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bottomSheetSelectDepartureTerminal;

  /**
   * The declared type is RecyclerView, while a field of the same name in
   * MobilityWalletFundWalletBinding is an AppCompatButton, so code shared between the two bindings
   * cannot treat this field alike.
   */
  @NonNull
  public final RecyclerView mobilityFundWalletDismissShowTerminalsBottomSheet;

  @NonNull
  public final TextInputEditText mobilityWalletAmountEditText;

  /**
   * The loading indicator is only exposed here, because nothing in this class shows or hides it.
   */
  @NonNull
  public final AVLoadingIndicatorView mobilityWalletAvLoadingIndicator;

  @NonNull
  public final AppCompatImageView mobilityWalletCloseFundWallet;

  @NonNull
  public final AppCompatTextView mobilityWalletEnterAmountToPay;

  @NonNull
  public final AppCompatImageView mobilityWalletImage;

  /**
   * The overlay is a RelativeLayout, and like the other fields its visibility is left to callers.
   */
  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final RelativeLayout showTerminalsBottomSheetConstraintLayout;

  /**
   * Parameters follow alphabetical field order. The two RelativeLayout parameters come last and
   * next to each other, so swapping overlay and showTerminalsBottomSheetConstraintLayout would
   * compile but cross the two fields. The same risk applies to the two AppCompatTextView and the
   * two AppCompatImageView parameters.
   */
  protected MobilityWalletSelectPaymentOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView bottomSheetSelectDepartureTerminal,
      RecyclerView mobilityFundWalletDismissShowTerminalsBottomSheet,
      TextInputEditText mobilityWalletAmountEditText,
      AVLoadingIndicatorView mobilityWalletAvLoadingIndicator,
      AppCompatImageView mobilityWalletCloseFundWallet,
      AppCompatTextView mobilityWalletEnterAmountToPay, AppCompatImageView mobilityWalletImage,
      RelativeLayout overlay, RelativeLayout showTerminalsBottomSheetConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetSelectDepartureTerminal = bottomSheetSelectDepartureTerminal;
    this.mobilityFundWalletDismissShowTerminalsBottomSheet = mobilityFundWalletDismissShowTerminalsBottomSheet;
    this.mobilityWalletAmountEditText = mobilityWalletAmountEditText;
    this.mobilityWalletAvLoadingIndicator = mobilityWalletAvLoadingIndicator;
    this.mobilityWalletCloseFundWallet = mobilityWalletCloseFundWallet;
    this.mobilityWalletEnterAmountToPay = mobilityWalletEnterAmountToPay;
    this.mobilityWalletImage = mobilityWalletImage;
    this.overlay = overlay;
    this.showTerminalsBottomSheetConstraintLayout = showTerminalsBottomSheetConstraintLayout;
  }

  /**
   * A non-null root supplies layout parameters, and attachToRoot decides whether the inflated view
   * is also added to root.
   */
  @NonNull
  public static MobilityWalletSelectPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MobilityWalletSelectPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixing the layout resource here ties this class to mobility_wallet_select_payment_option.
    return ViewDataBinding.<MobilityWalletSelectPaymentOptionBinding>inflateInternal(inflater, R.layout.mobility_wallet_select_payment_option, root, attachToRoot, component);
  }

  /**
   * Inflates detached with a null parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static MobilityWalletSelectPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MobilityWalletSelectPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MobilityWalletSelectPaymentOptionBinding>inflateInternal(inflater, R.layout.mobility_wallet_select_payment_option, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from the payment-option layout instead of inflating a
   * new one.
   */
  public static MobilityWalletSelectPaymentOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilityWalletSelectPaymentOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding, and the layout ID
    // selects which binding the library builds.
    return (MobilityWalletSelectPaymentOptionBinding)bind(component, view, R.layout.mobility_wallet_select_payment_option);
  }
}
