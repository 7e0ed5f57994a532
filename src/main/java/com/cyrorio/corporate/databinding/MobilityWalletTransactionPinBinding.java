/*
 * Declares the typed binding for the mobility_wallet_transaction_pin layout: ten public final view
 * fields plus static factories that inflate or bind it. A concrete subclass looks up the views by
 * slot and passes them to the protected constructor, which stores each one once. After inflate or
 * bind returns, callers reach the views through these fields. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and delegate to a deprecated overload that
 * passes the layout id.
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

public abstract class MobilityWalletTransactionPinBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call shows
   * or hides them all together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group biometricGroup;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView biometricInfoText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView description;

  /**
   * Typed as a plain ImageButton, unlike the AppCompat image button held in
   * mobilityTransactionPinClose.
   */
  @NonNull
  public final android.widget.ImageButton fingerprint;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView infoText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mobilityTransactPinTextView;

  @NonNull
  public final com.wang.avi.AVLoadingIndicatorView mobilityTransactionPinAVLoader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton mobilityTransactionPinClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView setupBiometricsText;

  @NonNull
  public final com.cyrorio.ui_design.pinFieldEditText.SquarePinField squarePinField;

  /**
   * Parameters come in field-name order. Each argument is cast from a bindings slot to the type
   * declared here, so a view of another type in the layout fails with ClassCastException when the
   * binding is built.
   */
  protected MobilityWalletTransactionPinBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.constraintlayout.widget.Group biometricGroup,
      androidx.appcompat.widget.AppCompatTextView biometricInfoText,
      androidx.appcompat.widget.AppCompatTextView description,
      android.widget.ImageButton fingerprint,
      androidx.appcompat.widget.AppCompatTextView infoText,
      androidx.appcompat.widget.AppCompatTextView mobilityTransactPinTextView,
      com.wang.avi.AVLoadingIndicatorView mobilityTransactionPinAVLoader,
      androidx.appcompat.widget.AppCompatImageButton mobilityTransactionPinClose,
      androidx.appcompat.widget.AppCompatTextView setupBiometricsText,
      com.cyrorio.ui_design.pinFieldEditText.SquarePinField squarePinField) {
    // Only the root and the local field count go to the base class; the views are kept in this
    // class.
    super(_bindingComponent, _root, _localFieldCount);
    this.biometricGroup = biometricGroup;
    this.biometricInfoText = biometricInfoText;
    this.description = description;
    this.fingerprint = fingerprint;
    this.infoText = infoText;
    this.mobilityTransactPinTextView = mobilityTransactPinTextView;
    this.mobilityTransactionPinAVLoader = mobilityTransactionPinAVLoader;
    this.mobilityTransactionPinClose = mobilityTransactionPinClose;
    this.setupBiometricsText = setupBiometricsText;
    this.squarePinField = squarePinField;
  }

  @NonNull
  public static MobilityWalletTransactionPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityWalletTransactionPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MobilityWalletTransactionPinBinding>inflateInternal(inflater, R.layout.mobility_wallet_transaction_pin, null, false, component);
  }

  @NonNull
  public static MobilityWalletTransactionPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the root takes its layout params from that parent; attachToRoot true also
    // adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityWalletTransactionPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobilityWalletTransactionPinBinding>inflateInternal(inflater, R.layout.mobility_wallet_transaction_pin, root, attachToRoot, component);
  }

  @NonNull
  public static MobilityWalletTransactionPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityWalletTransactionPinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout for the cast to hold.
    return (MobilityWalletTransactionPinBinding)bind(component, view, R.layout.mobility_wallet_transaction_pin);
  }
}
