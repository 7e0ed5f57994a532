/*
 * Declares the typed view fields for the payment-successful layout and the static entry points
 * that produce a binding for it. Each final field is set once, in the constructor, from arguments
 * that a concrete subclass passes in the declared order. inflate creates the view tree from
 * R.layout.activity_payment_successful and binds it, while bind wraps a tree that already exists.
 * The forms without a component use DataBindingUtil's default component and then delegate to the
 * deprecated forms.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityPaymentSuccessfulBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView avloadingIndicatorView;

  @NonNull
  public final AppCompatButton btnBookingDeails;

  @NonNull
  public final AppCompatButton btnLogIn;

  @NonNull
  public final AppCompatButton btnSignOut;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RelativeLayout header;

  /**
   * Kept as CircleImageView rather than ImageView, so its own methods are reachable without a
   * cast.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final ImageView imageQrCode;

  @NonNull
  public final ImageView imgBookBus;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgLogo2;

  @NonNull
  public final LinearLayout llOtpRespone;

  @NonNull
  public final ScrollView scrollableContents;

  /**
   * Typed as the AppCompat Toolbar, unlike the plain View toolbar field of the reschedule binding,
   * so toolbar methods need no cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoTextView tvBookingRefoce;

  @NonNull
  public final RobotoTextView tvBookingSuccessful;

  @NonNull
  public final RobotoTextView tvBookingThankyou;

  @NonNull
  public final RobotoTextView tvPickup;

  /**
   * Argument order must match the field order. btnBookingDeails, btnLogIn and btnSignOut share a
   * type, so swapping any two of them would still compile but would bind the wrong buttons.
   */
  protected ActivityPaymentSuccessfulBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView avloadingIndicatorView,
      AppCompatButton btnBookingDeails, AppCompatButton btnLogIn, AppCompatButton btnSignOut,
      RelativeLayout footer, RelativeLayout header, CircleImageView image, ImageView imageQrCode,
      ImageView imgBookBus, ImageView imgLogo, ImageView imgLogo2, LinearLayout llOtpRespone,
      ScrollView scrollableContents, Toolbar toolbar, RobotoTextView tvBookingRefoce,
      RobotoTextView tvBookingSuccessful, RobotoTextView tvBookingThankyou,
      RobotoTextView tvPickup) {
    // The local field count sizes the superclass's observed-field tracking; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avloadingIndicatorView = avloadingIndicatorView;
    this.btnBookingDeails = btnBookingDeails;
    this.btnLogIn = btnLogIn;
    this.btnSignOut = btnSignOut;
    this.footer = footer;
    this.header = header;
    this.image = image;
    this.imageQrCode = imageQrCode;
    this.imgBookBus = imgBookBus;
    this.imgLogo = imgLogo;
    this.imgLogo2 = imgLogo2;
    this.llOtpRespone = llOtpRespone;
    this.scrollableContents = scrollableContents;
    this.toolbar = toolbar;
    this.tvBookingRefoce = tvBookingRefoce;
    this.tvBookingSuccessful = tvBookingSuccessful;
    this.tvBookingThankyou = tvBookingThankyou;
    this.tvPickup = tvPickup;
  }

  @NonNull
  public static ActivityPaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout under root, attaching it only when attachToRoot is
    // true, and returns the binding cast to this type.
    return ViewDataBinding.<ActivityPaymentSuccessfulBinding>inflateInternal(inflater, R.layout.activity_payment_successful, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityPaymentSuccessfulBinding>inflateInternal(inflater, R.layout.activity_payment_successful, null, false, component);
  }

  public static ActivityPaymentSuccessfulBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentSuccessfulBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_payment_successful.
    return (ActivityPaymentSuccessfulBinding)bind(component, view, R.layout.activity_payment_successful);
  }
}
