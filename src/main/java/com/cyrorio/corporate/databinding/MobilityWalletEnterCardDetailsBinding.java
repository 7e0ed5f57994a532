/*
 * Holds typed references to the eighteen views that the subclass finds by ID in the card-details
 * layout, and offers static factories that either inflate that layout or wrap a view that is
 * already inflated. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to a deprecated overload, which passes the
 * layout resource to ViewDataBinding. The subclass hands the views to the protected constructor,
 * which stores each one once in a final field, so callers read views through these fields instead
 * of searching the hierarchy.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.google.android.material.textfield.TextInputEditText;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * This is the declared return type of every factory below, while view lookup and the rebind logic
 * live in MobilityWalletEnterCardDetailsBindingImpl.
 */
public abstract class MobilityWalletEnterCardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton mobilityFundWalletCancelButton;

  @NonNull
  public final TextInputEditText mobilityFundWalletCardDetailsEditText;

  @NonNull
  public final AppCompatTextView mobilityFundWalletCardNumberText1;

  @NonNull
  public final TextInputEditText mobilityFundWalletCvvEditText;

  /**
   * Guideline fields are invisible ConstraintLayout anchors rather than widgets the user sees.
   */
  @NonNull
  public final Guideline mobilityFundWalletCvvGuideline;

  @NonNull
  public final AppCompatTextView mobilityFundWalletCvvText;

  @NonNull
  public final AppCompatTextView mobilityFundWalletEnterYourCardDetails;

  @NonNull
  public final TextInputEditText mobilityFundWalletMonthYearEditText;

  @NonNull
  public final Guideline mobilityFundWalletMonthYearGuideline;

  @NonNull
  public final AppCompatImageView mobilityFundWalletOfficialImage;

  @NonNull
  public final AppCompatImageView mobilityFundWalletPadlock;

  @NonNull
  public final AppCompatButton mobilityFundWalletPayButton;

  @NonNull
  public final AppCompatTextView mobilityFundWalletSecuredByPaystack;

  @NonNull
  public final Guideline mobilityFundWalletValidUntilGuideline;

  @NonNull
  public final AppCompatTextView mobilityFundWalletValidUntilText;

  @NonNull
  public final TextInputEditText mobilityFundWalletYearEditText;

  @NonNull
  public final AppCompatImageView mobilityWalletCloseCardDetailsWallet;

  /**
   * The loading indicator is only exposed here, because nothing in the binding shows or hides it.
   */
  @NonNull
  public final AVLoadingIndicatorView walletEnterCardDetailsAvLoader;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0. The arguments
   * must stay in the declared order because several parameters share a type: four are
   * TextInputEditText and three are Guideline. A swap would still compile but would wire the wrong
   * view into a field.
   */
  protected MobilityWalletEnterCardDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton mobilityFundWalletCancelButton,
      TextInputEditText mobilityFundWalletCardDetailsEditText,
      AppCompatTextView mobilityFundWalletCardNumberText1,
      TextInputEditText mobilityFundWalletCvvEditText, Guideline mobilityFundWalletCvvGuideline,
      AppCompatTextView mobilityFundWalletCvvText,
      AppCompatTextView mobilityFundWalletEnterYourCardDetails,
      TextInputEditText mobilityFundWalletMonthYearEditText,
      Guideline mobilityFundWalletMonthYearGuideline,
      AppCompatImageView mobilityFundWalletOfficialImage, AppCompatImageView mobilityFundWalletPadlock,
      AppCompatButton mobilityFundWalletPayButton,
      AppCompatTextView mobilityFundWalletSecuredByPaystack,
      Guideline mobilityFundWalletValidUntilGuideline,
      AppCompatTextView mobilityFundWalletValidUntilText,
      TextInputEditText mobilityFundWalletYearEditText,
      AppCompatImageView mobilityWalletCloseCardDetailsWallet,
      AVLoadingIndicatorView walletEnterCardDetailsAvLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mobilityFundWalletCancelButton = mobilityFundWalletCancelButton;
    this.mobilityFundWalletCardDetailsEditText = mobilityFundWalletCardDetailsEditText;
    this.mobilityFundWalletCardNumberText1 = mobilityFundWalletCardNumberText1;
    this.mobilityFundWalletCvvEditText = mobilityFundWalletCvvEditText;
    this.mobilityFundWalletCvvGuideline = mobilityFundWalletCvvGuideline;
    this.mobilityFundWalletCvvText = mobilityFundWalletCvvText;
    this.mobilityFundWalletEnterYourCardDetails = mobilityFundWalletEnterYourCardDetails;
    this.mobilityFundWalletMonthYearEditText = mobilityFundWalletMonthYearEditText;
    this.mobilityFundWalletMonthYearGuideline = mobilityFundWalletMonthYearGuideline;
    this.mobilityFundWalletOfficialImage = mobilityFundWalletOfficialImage;
    this.mobilityFundWalletPadlock = mobilityFundWalletPadlock;
    this.mobilityFundWalletPayButton = mobilityFundWalletPayButton;
    this.mobilityFundWalletSecuredByPaystack = mobilityFundWalletSecuredByPaystack;
    this.mobilityFundWalletValidUntilGuideline = mobilityFundWalletValidUntilGuideline;
    this.mobilityFundWalletValidUntilText = mobilityFundWalletValidUntilText;
    this.mobilityFundWalletYearEditText = mobilityFundWalletYearEditText;
    this.mobilityWalletCloseCardDetailsWallet = mobilityWalletCloseCardDetailsWallet;
    this.walletEnterCardDetailsAvLoader = walletEnterCardDetailsAvLoader;
  }

  /**
   * Uses the default binding component. A non-null root supplies layout parameters, and
   * attachToRoot decides whether the inflated view is also added to root.
   */
  @NonNull
  public static MobilityWalletEnterCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every three-argument inflate call ends up here. Fixing
   * R.layout.mobility_wallet_enter_card_details at this point ties this binding class to that one
   * layout.
   */
  @Deprecated
  @NonNull
  public static MobilityWalletEnterCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobilityWalletEnterCardDetailsBinding>inflateInternal(inflater, R.layout.mobility_wallet_enter_card_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, because root is null and attachToRoot is false, so the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static MobilityWalletEnterCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MobilityWalletEnterCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MobilityWalletEnterCardDetailsBinding>inflateInternal(inflater, R.layout.mobility_wallet_enter_card_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from the card-details layout instead of inflating a new one.
   */
  public static MobilityWalletEnterCardDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilityWalletEnterCardDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, hence the cast, and the layout ID tells the library
    // which binding to build for the view.
    return (MobilityWalletEnterCardDetailsBinding)bind(component, view, R.layout.mobility_wallet_enter_card_details);
  }
}
