/*
 * Exposes two views of the bottom_sheet_stellas_redirect_notification layout as final fields: a
 * TextView named desciption and a proceed AppCompatButton. Callers get an instance in one of two
 * ways: one of the four inflate overloads builds a new hierarchy, or bind wraps an existing one.
 * Overloads without a component argument pass DataBindingUtil's default component to the overload
 * that takes one. The concrete subclass hands the views it finds to the protected constructor.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatButton;

import com.cyrorio.corporate.R;

/**
 * Typed view references for bottom_sheet_stellas_redirect_notification.
 */
public abstract class BottomSheetStellasRedirectNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView desciption;

  @NonNull
  public final AppCompatButton proceed;

  /**
   * Each view is stored once in a final field; the subclass must pass them in this order.
   */
  protected BottomSheetStellasRedirectNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desciption, AppCompatButton proceed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desciption = desciption;
    this.proceed = proceed;
  }

  @NonNull
  public static BottomSheetStellasRedirectNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetStellasRedirectNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the hierarchy to root; false uses root, which may be null, only for
    // layout parameters.
    return ViewDataBinding.<BottomSheetStellasRedirectNotificationBinding>inflateInternal(inflater, R.layout.bottom_sheet_stellas_redirect_notification, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetStellasRedirectNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetStellasRedirectNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view itself.
    return ViewDataBinding.<BottomSheetStellasRedirectNotificationBinding>inflateInternal(inflater, R.layout.bottom_sheet_stellas_redirect_notification, null, false, component);
  }

  public static BottomSheetStellasRedirectNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetStellasRedirectNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a bottom_sheet_stellas_redirect_notification
    // hierarchy.
    return (BottomSheetStellasRedirectNotificationBinding)bind(component, view, R.layout.bottom_sheet_stellas_redirect_notification);
  }
}
