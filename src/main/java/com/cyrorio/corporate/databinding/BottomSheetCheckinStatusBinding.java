/*
 * Holds typed references to the views of the check-in status sheet: a parent constraint layout, a
 * cancel image, a status image, a title, a description and a proceed button. It also provides
 * static factories for instances. The inflate overloads create the tree from
 * R.layout.bottom_sheet_checkin_status through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. Overloads that take no component pass
 * DataBindingUtil's default.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public abstract class BottomSheetCheckinStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView desciption;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final AppCompatButton proceed;

  @NonNull
  public final TextView title;

  /**
   * Subclasses supply the resolved views in this parameter order. The fields are final, so they
   * are set only here.
   */
  protected BottomSheetCheckinStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancel, TextView desciption, ImageView image,
      ConstraintLayout parent, AppCompatButton proceed, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.desciption = desciption;
    this.image = image;
    this.parent = parent;
    this.proceed = proceed;
    this.title = title;
  }

  @NonNull
  public static BottomSheetCheckinStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCheckinStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent's layout parameters are applied to the new root. The root is added to the parent
    // only when attachToRoot is true.
    return ViewDataBinding.<BottomSheetCheckinStatusBinding>inflateInternal(inflater, R.layout.bottom_sheet_checkin_status, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCheckinStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCheckinStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place the returned root into a hierarchy itself.
    return ViewDataBinding.<BottomSheetCheckinStatusBinding>inflateInternal(inflater, R.layout.bottom_sheet_checkin_status, null, false, component);
  }

  public static BottomSheetCheckinStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCheckinStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of bottom_sheet_checkin_status.
    return (BottomSheetCheckinStatusBinding)bind(component, view, R.layout.bottom_sheet_checkin_status);
  }
}
