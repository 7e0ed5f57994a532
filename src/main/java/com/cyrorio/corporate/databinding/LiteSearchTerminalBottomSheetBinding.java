/*
 * Holds typed references to the eight views with ids in the lite_search_terminal_bottom_sheet
 * layout, with static factories to inflate or bind it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload in
 * ViewDataBinding.bind. The shorter overloads supply DataBindingUtil.getDefaultComponent(). The
 * constructor stores every view once in a final field. Its fields match those of
 * LiteBottomSheetSearchTerminalBinding, but the two classes inflate different layouts and neither
 * extends the other, so one type cannot stand in for the other.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

/**
 * Typed holder for the terminal-search bottom sheet layout. Each field is a view with an id in that layout.
 */
public abstract class LiteSearchTerminalBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView liteBottomSheetAvLoader;

  @NonNull
  public final ConstraintLayout liteBottomSheetRelativeLayout;

  @NonNull
  public final RobotoTextView liteCloseImage;

  @NonNull
  public final RobotoTextView liteErrorText;

  /**
   * A plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View liteExtraSpace;

  @NonNull
  public final RobotoTextView liteRecyclerViewNoResultTerminalSearchTextView;

  @NonNull
  public final EditText liteSearchTerminalEdit;

  @NonNull
  public final RecyclerView liteSearchTerminalRecyclerView;

  /**
   * The arguments arrive in the same order as the fields are declared, so a subclass must pass
   * each view at its matching position. _localFieldCount gives the number of observable fields
   * that subclass tracks.
   */
  protected LiteSearchTerminalBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView liteBottomSheetAvLoader, ConstraintLayout liteBottomSheetRelativeLayout, RobotoTextView liteCloseImage, RobotoTextView liteErrorText, View liteExtraSpace, RobotoTextView liteRecyclerViewNoResultTerminalSearchTextView, EditText liteSearchTerminalEdit, RecyclerView liteSearchTerminalRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liteBottomSheetAvLoader = liteBottomSheetAvLoader;
    this.liteBottomSheetRelativeLayout = liteBottomSheetRelativeLayout;
    this.liteCloseImage = liteCloseImage;
    this.liteErrorText = liteErrorText;
    this.liteExtraSpace = liteExtraSpace;
    this.liteRecyclerViewNoResultTerminalSearchTextView = liteRecyclerViewNoResultTerminalSearchTextView;
    this.liteSearchTerminalEdit = liteSearchTerminalEdit;
    this.liteSearchTerminalRecyclerView = liteSearchTerminalRecyclerView;
  }

  @NonNull
  public static LiteSearchTerminalBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiteSearchTerminalBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component for callers that do not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiteSearchTerminalBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiteSearchTerminalBottomSheetBinding>inflateInternal(inflater, R.layout.lite_search_terminal_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiteSearchTerminalBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and no parent layout
    // parameters are applied.
    return ViewDataBinding.<LiteSearchTerminalBottomSheetBinding>inflateInternal(inflater, R.layout.lite_search_terminal_bottom_sheet, null, false, component);
  }

  public static LiteSearchTerminalBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiteSearchTerminalBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of lite_search_terminal_bottom_sheet.
    return (LiteSearchTerminalBottomSheetBinding)bind(component, view, R.layout.lite_search_terminal_bottom_sheet);
  }
}
