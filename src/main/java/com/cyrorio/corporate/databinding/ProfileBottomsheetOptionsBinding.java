/*
 * Exposes the three text views of the profile_bottomsheet_options layout as public final fields,
 * along with static factories that produce a binding for that layout. Every inflate overload ends
 * in inflateInternal with R.layout.profile_bottomsheet_options. Every bind overload asks the
 * library for the binding of an existing view. Either way the caller receives a concrete subclass
 * whose constructor fills these fields.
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

import com.cyrorio.corporate.R;

public abstract class ProfileBottomsheetOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView fromgallery;

  @NonNull
  public final TextView takePhoto;

  /**
   * The parameters come in alphabetical field order: delete, fromgallery, takePhoto. Any subclass
   * must pass its views in this same order.
   */
  protected ProfileBottomsheetOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView delete, TextView fromgallery, TextView takePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.fromgallery = fromgallery;
    this.takePhoto = takePhoto;
  }

  @NonNull
  public static ProfileBottomsheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, then takes the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileBottomsheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileBottomsheetOptionsBinding>inflateInternal(inflater, R.layout.profile_bottomsheet_options, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileBottomsheetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileBottomsheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached, and attachToRoot is forced to false.
    return ViewDataBinding.<ProfileBottomsheetOptionsBinding>inflateInternal(inflater, R.layout.profile_bottomsheet_options, null, false, component);
  }

  public static ProfileBottomsheetOptionsBinding bind(@NonNull View view) {
    // Wraps the deprecated overload and supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileBottomsheetOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for this layout, and the result is
    // cast to this abstract type.
    return (ProfileBottomsheetOptionsBinding)bind(component, view, R.layout.profile_bottomsheet_options);
  }
}
