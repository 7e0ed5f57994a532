/*
 * Holds typed references to the views of the forgot-password layout and offers static ways to
 * create the binding. The overloads without a component take DataBindingUtil's default and forward
 * to deprecated versions that give the layout id to inflateInternal, or to bind for a view that
 * already exists. The constructor assigns every final field once, in its parameter order, and
 * concrete subclasses pass the views in that same order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Abstract: instances come from inflate or bind, which return a concrete subclass.
 */
public abstract class MobilityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final RobotoTextView forgotPasswordMessageTextView;

  @NonNull
  public final Guideline guidelineAboveForgotTextView;

  @NonNull
  public final Guideline guidelineAbovePhoneNumber;

  @NonNull
  public final Guideline guidelineBelowForgotTextView;

  @NonNull
  public final AVLoadingIndicatorView mobilityForgotPasswordAvLoadingIndicator;

  @NonNull
  public final AppCompatImageView mobilityForgotPasswordBackButton;

  @NonNull
  public final AppCompatButton mobilityForgotPasswordButton;

  @NonNull
  public final AppCompatTextView mobilityForgotPhoneNumber;

  @NonNull
  public final CountryCodePicker mobilityForgotPhoneNumberCcp;

  @NonNull
  public final TextInputEditText mobilityForgotPhoneNumberEditText;

  @NonNull
  public final Guideline mobilityForgotPhoneNumberGuideLine;

  @NonNull
  public final ConstraintLayout mobilityForgotPhoneNumberLayout;

  @NonNull
  public final AppCompatTextView verifyAccountTextView;

  /**
   * Parameters run in the alphabetical order of the field names. Four of them are Guideline and
   * two are AppCompatTextView, so swapped arguments from a subclass would compile and silently
   * attach the wrong views.
   */
  protected MobilityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoTextView forgotPasswordMessageTextView,
      Guideline guidelineAboveForgotTextView, Guideline guidelineAbovePhoneNumber,
      Guideline guidelineBelowForgotTextView,
      AVLoadingIndicatorView mobilityForgotPasswordAvLoadingIndicator,
      AppCompatImageView mobilityForgotPasswordBackButton,
      AppCompatButton mobilityForgotPasswordButton, AppCompatTextView mobilityForgotPhoneNumber,
      CountryCodePicker mobilityForgotPhoneNumberCcp,
      TextInputEditText mobilityForgotPhoneNumberEditText,
      Guideline mobilityForgotPhoneNumberGuideLine,
      ConstraintLayout mobilityForgotPhoneNumberLayout, AppCompatTextView verifyAccountTextView) {
    // The superclass stores the component, the root and the observed-field count before the fields
    // here are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPasswordMessageTextView = forgotPasswordMessageTextView;
    this.guidelineAboveForgotTextView = guidelineAboveForgotTextView;
    this.guidelineAbovePhoneNumber = guidelineAbovePhoneNumber;
    this.guidelineBelowForgotTextView = guidelineBelowForgotTextView;
    this.mobilityForgotPasswordAvLoadingIndicator = mobilityForgotPasswordAvLoadingIndicator;
    this.mobilityForgotPasswordBackButton = mobilityForgotPasswordBackButton;
    this.mobilityForgotPasswordButton = mobilityForgotPasswordButton;
    this.mobilityForgotPhoneNumber = mobilityForgotPhoneNumber;
    this.mobilityForgotPhoneNumberCcp = mobilityForgotPhoneNumberCcp;
    this.mobilityForgotPhoneNumberEditText = mobilityForgotPhoneNumberEditText;
    this.mobilityForgotPhoneNumberGuideLine = mobilityForgotPhoneNumberGuideLine;
    this.mobilityForgotPhoneNumberLayout = mobilityForgotPhoneNumberLayout;
    this.verifyAccountTextView = verifyAccountTextView;
  }

  @NonNull
  public static MobilityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the binding that inflateInternal builds. As with LayoutInflater, a
    // non-null root lends layout params, and attachToRoot decides whether the tree is added to it.
    return ViewDataBinding.<MobilityForgotPasswordBinding>inflateInternal(inflater, R.layout.mobility_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static MobilityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, forwarded with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the root without container layout params until the
    // caller adds it somewhere.
    return ViewDataBinding.<MobilityForgotPasswordBinding>inflateInternal(inflater, R.layout.mobility_forgot_password, null, false, component);
  }

  public static MobilityForgotPasswordBinding bind(@NonNull View view) {
    // For a view that already exists; forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from mobility_forgot_password, since that id
    // decides the binding type.
    return (MobilityForgotPasswordBinding)bind(component, view, R.layout.mobility_forgot_password);
  }
}
