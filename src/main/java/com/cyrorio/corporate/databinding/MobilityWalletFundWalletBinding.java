/*
 * Gives typed access to the eight views the subclass finds by ID in the fund-wallet layout, and
 * provides factories that inflate that layout or attach to an existing view. The inflate and bind
 * overloads without a component fetch DataBindingUtil's default component and forward to
 * deprecated overloads, which pass R.layout.mobility_wallet_fund_wallet to ViewDataBinding. The
 * protected constructor stores each view it receives in a final field.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
 * This is the declared return type of every factory, while lookup and rebind logic live in
 * MobilityWalletFundWalletBindingImpl.
 */
public abstract class MobilityWalletFundWalletBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bottomSheetSelectDepartureTerminal;

  @NonNull
  public final AppCompatButton mobilityFundWalletDismissShowTerminalsBottomSheet;

  @NonNull
  public final TextInputEditText mobilityWalletAmountEditText;

  @NonNull
  public final AppCompatImageView mobilityWalletCloseFundWallet;

  @NonNull
  public final AppCompatTextView mobilityWalletEnterAmountToPay;

  @NonNull
  public final AppCompatImageView mobilityWalletImage;

  @NonNull
  public final AppCompatTextView mobilityWalletMinimumAmountText;

  /**
   * The declared type is RelativeLayout, so callers get RelativeLayout methods without a cast,
   * whatever the name suggests.
   */
  @NonNull
  public final RelativeLayout showTerminalsBottomSheetConstraintLayout;

  /**
   * Parameters follow alphabetical field order and must match the subclass call. Three are
   * AppCompatTextView and two are AppCompatImageView, so a swap among them would compile but bind
   * the wrong view.
   */
  protected MobilityWalletFundWalletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView bottomSheetSelectDepartureTerminal,
      AppCompatButton mobilityFundWalletDismissShowTerminalsBottomSheet,
      TextInputEditText mobilityWalletAmountEditText,
      AppCompatImageView mobilityWalletCloseFundWallet,
      AppCompatTextView mobilityWalletEnterAmountToPay, AppCompatImageView mobilityWalletImage,
      AppCompatTextView mobilityWalletMinimumAmountText,
      RelativeLayout showTerminalsBottomSheetConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetSelectDepartureTerminal = bottomSheetSelectDepartureTerminal;
    this.mobilityFundWalletDismissShowTerminalsBottomSheet = mobilityFundWalletDismissShowTerminalsBottomSheet;
    this.mobilityWalletAmountEditText = mobilityWalletAmountEditText;
    this.mobilityWalletCloseFundWallet = mobilityWalletCloseFundWallet;
    this.mobilityWalletEnterAmountToPay = mobilityWalletEnterAmountToPay;
    this.mobilityWalletImage = mobilityWalletImage;
    this.mobilityWalletMinimumAmountText = mobilityWalletMinimumAmountText;
    this.showTerminalsBottomSheetConstraintLayout = showTerminalsBottomSheetConstraintLayout;
  }

  /**
   * A non-null root supplies layout parameters, and attachToRoot decides whether the inflated view
   * is also added to root.
   */
  @NonNull
  public static MobilityWalletFundWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MobilityWalletFundWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixing the layout resource here ties this class to mobility_wallet_fund_wallet.
    return ViewDataBinding.<MobilityWalletFundWalletBinding>inflateInternal(inflater, R.layout.mobility_wallet_fund_wallet, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static MobilityWalletFundWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MobilityWalletFundWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MobilityWalletFundWalletBinding>inflateInternal(inflater, R.layout.mobility_wallet_fund_wallet, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from the fund-wallet layout.
   */
  public static MobilityWalletFundWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilityWalletFundWalletBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding.
    return (MobilityWalletFundWalletBinding)bind(component, view, R.layout.mobility_wallet_fund_wallet);
  }
}
