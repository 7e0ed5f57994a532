/*
 * Holds typed references to the eight views with ids in the lite_bottom_sheet_search_terminal
 * layout, plus the static factories that create the holder. Each inflate overload resolves to
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload to
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor stores the views once in final fields,
 * and LiteBottomSheetSearchTerminalBindingImpl supplies them from the slots that mapBindings
 * fills. LiteSearchTerminalBottomSheetBinding declares the same fields but works with the
 * lite_search_terminal_bottom_sheet layout.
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
public abstract class LiteBottomSheetSearchTerminalBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView liteBottomSheetAvLoader;

  /**
   * In LiteBottomSheetSearchTerminalBindingImpl this field is the layout root, taken from slot 0
   * of the mapped views rather than found by an id.
   */
  @NonNull
  public final ConstraintLayout liteBottomSheetRelativeLayout;

  @NonNull
  public final RobotoTextView liteCloseImage;

  @NonNull
  public final RobotoTextView liteErrorText;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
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
   * The parameters follow the field names in alphabetical order.
   * LiteBottomSheetSearchTerminalBindingImpl passes 0 for _localFieldCount and fills the views
   * from slots 5, 0, 1, 6, 7, 3, 2 and 4 in that order.
   */
  protected LiteBottomSheetSearchTerminalBinding(Object _bindingComponent, View _root,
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
  public static LiteBottomSheetSearchTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiteBottomSheetSearchTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers never have to choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiteBottomSheetSearchTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiteBottomSheetSearchTerminalBinding>inflateInternal(inflater, R.layout.lite_bottom_sheet_search_terminal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiteBottomSheetSearchTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and no layout
    // parameters from a parent are applied.
    return ViewDataBinding.<LiteBottomSheetSearchTerminalBinding>inflateInternal(inflater, R.layout.lite_bottom_sheet_search_terminal, null, false, component);
  }

  public static LiteBottomSheetSearchTerminalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiteBottomSheetSearchTerminalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for the root of lite_bottom_sheet_search_terminal.
    return (LiteBottomSheetSearchTerminalBinding)bind(component, view, R.layout.lite_bottom_sheet_search_terminal);
  }
}
