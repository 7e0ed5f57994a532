/*
 * Exposes the text view of the list_item_bullet_text layout, along with the factories that inflate
 * or bind it. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.list_item_bullet_text and the bind overloads in ViewDataBinding.bind. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

/**
 * Binding for the list_item_bullet_text layout.
 */
public abstract class ListItemBulletTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * ListItemBulletTextBindingImpl calls this with 0 local fields and the TextView it finds at slot
   * 1.
   */
  protected ListItemBulletTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ListItemBulletTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBulletTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemBulletTextBinding>inflateInternal(inflater, R.layout.list_item_bullet_text, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBulletTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBulletTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ListItemBulletTextBinding>inflateInternal(inflater, R.layout.list_item_bullet_text, null, false, component);
  }

  public static ListItemBulletTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBulletTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of list_item_bullet_text.
    return (ListItemBulletTextBinding)bind(component, view, R.layout.list_item_bullet_text);
  }
}
