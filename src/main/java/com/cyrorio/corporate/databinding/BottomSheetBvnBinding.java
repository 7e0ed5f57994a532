/*
 * Holds typed references to the views of the BVN entry sheet: a close button, a title, a
 * description, a SquarePinField and a share button. It also provides the static ways to obtain an
 * instance. The inflate overloads build the view tree from R.layout.bottom_sheet_bvn through
 * ViewDataBinding.inflateInternal, while bind attaches to a view that already exists. Every
 * overload without a component argument supplies DataBindingUtil's default.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.cyrorio.ui_design.pinFieldEditText.SquarePinField;

public abstract class BottomSheetBvnBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final SquarePinField bvnField;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageButton mobilityTransactionPinClose;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The superclass receives the root and the local field count. Each view is then stored in a
   * final field, so the references never change afterwards.
   */
  protected BottomSheetBvnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnShare, SquarePinField bvnField, TextView description,
      AppCompatImageButton mobilityTransactionPinClose, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.bvnField = bvnField;
    this.description = description;
    this.mobilityTransactionPinClose = mobilityTransactionPinClose;
    this.title = title;
  }

  @NonNull
  public static BottomSheetBvnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBvnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters. attachToRoot decides whether the new root is added to
    // that parent.
    return ViewDataBinding.<BottomSheetBvnBinding>inflateInternal(inflater, R.layout.bottom_sheet_bvn, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetBvnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBvnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent. The returned root is not yet in any hierarchy.
    return ViewDataBinding.<BottomSheetBvnBinding>inflateInternal(inflater, R.layout.bottom_sheet_bvn, null, false, component);
  }

  public static BottomSheetBvnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBvnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of bottom_sheet_bvn.
    return (BottomSheetBvnBinding)bind(component, view, R.layout.bottom_sheet_bvn);
  }
}
