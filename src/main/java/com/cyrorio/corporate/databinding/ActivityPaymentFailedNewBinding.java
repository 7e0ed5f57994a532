/*
 * Holds final references to eight views of the activity_payment_failed_new layout: a continue
 * button, a status image, two LinearLayouts, the full-screen RelativeLayout, a toolbar view, and
 * two RobotoTextViews for the failure reason and the response. Instances are obtained through the
 * static inflate and bind methods, which pass this layout's id to ViewDataBinding. A subclass
 * constructor receives the views in declaration order and stores them.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;

/**
 * Typed holder for the failed-payment layout (activity_payment_failed_new).
 */
public abstract class ActivityPaymentFailedNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinueApp;

  @NonNull
  public final ImageView imgBookingStatus;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOtpRespone;

  @NonNull
  public final RelativeLayout relativeLayoutFull;

  /**
   * Typed as a plain View, so callers needing the toolbar's own methods must cast it.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final RobotoTextView tvBookingFailedReason;

  @NonNull
  public final RobotoTextView tvBookingRespone;

  /**
   * Arguments after _localFieldCount must follow the field order, since each is copied into the
   * field of the same name.
   */
  protected ActivityPaymentFailedNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnContinueApp, ImageView imgBookingStatus,
      LinearLayout llBottom, LinearLayout llOtpRespone, RelativeLayout relativeLayoutFull,
      View toolbar, RobotoTextView tvBookingFailedReason, RobotoTextView tvBookingRespone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueApp = btnContinueApp;
    this.imgBookingStatus = imgBookingStatus;
    this.llBottom = llBottom;
    this.llOtpRespone = llOtpRespone;
    this.relativeLayoutFull = relativeLayoutFull;
    this.toolbar = toolbar;
    this.tvBookingFailedReason = tvBookingFailedReason;
    this.tvBookingRespone = tvBookingRespone;
  }

  /**
   * Shorthand that supplies DataBindingUtil's default component and leaves the result unattached.
   */
  @NonNull
  public static ActivityPaymentFailedNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaymentFailedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given parent for layout parameters; when attachToRoot is true, the inflated tree is
   * also added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentFailedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentFailedNewBinding>inflateInternal(inflater, R.layout.activity_payment_failed_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentFailedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentFailedNewBinding>inflateInternal(inflater, R.layout.activity_payment_failed_new, null, false, component);
  }

  /**
   * Wraps a view tree that already exists rather than inflating a new one; view must be the root
   * of this layout.
   */
  public static ActivityPaymentFailedNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentFailedNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPaymentFailedNewBinding)bind(component, view, R.layout.activity_payment_failed_new);
  }
}
