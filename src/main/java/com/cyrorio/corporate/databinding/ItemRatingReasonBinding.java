/*
 * Exposes the single CheckBox of the item_rating_reason layout, along with static factories that
 * create the binding. The inflate overloads lead to ViewDataBinding.inflateInternal with
 * R.layout.item_rating_reason and the bind overloads to ViewDataBinding.bind. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import android.widget.CheckBox;

/**
 * Binding for the item_rating_reason layout.
 */
public abstract class ItemRatingReasonBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox commentTv;

  /**
   * ItemRatingReasonBindingImpl calls this with a field count of 0 and the CheckBox from slot 1 of
   * its mapped views.
   */
  protected ItemRatingReasonBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox commentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTv = commentTv;
  }

  @NonNull
  public static ItemRatingReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatingReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRatingReasonBinding>inflateInternal(inflater, R.layout.item_rating_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRatingReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatingReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is not attached to any
    // view group and no parent layout parameters are applied.
    return ViewDataBinding.<ItemRatingReasonBinding>inflateInternal(inflater, R.layout.item_rating_reason, null, false, component);
  }

  public static ItemRatingReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRatingReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_rating_reason for the cast to this type to hold.
    return (ItemRatingReasonBinding)bind(component, view, R.layout.item_rating_reason);
  }
}
