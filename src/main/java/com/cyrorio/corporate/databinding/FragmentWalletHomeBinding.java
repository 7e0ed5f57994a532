/*
 * Holds typed references to eight views of the fragment_wallet_home layout and provides static
 * factories for the binding. inflate creates a new tree from the layout id, while bind wraps a
 * tree that already exists. The overloads without a component fill in DataBindingUtil's default
 * component and call the deprecated overloads, which call the ViewDataBinding helpers. Each field
 * is set once by the constructor.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;

/**
 * Typed view references for fragment_wallet_home (wallet balance, add/send money, recent history).
 */
public abstract class FragmentWalletHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addMoney;

  @NonNull
  public final TextView noHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton sendMoney;

  /**
   * The toolbar is typed as plain View, so any use beyond View methods needs a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView viewMoreText;

  /**
   * The balance is a TextSwitcher rather than a TextView, so new text is set through the
   * switcher's own methods.
   */
  @NonNull
  public final TextSwitcher walletBalance;

  @NonNull
  public final ImageView walletBalanceVisibility;

  /**
   * The parameters are in alphabetical order by field name, and the subclass must pass its views
   * in exactly this order.
   */
  protected FragmentWalletHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addMoney, TextView noHistory, RecyclerView recyclerView, AppCompatButton sendMoney, View toolbar, TextView viewMoreText, TextSwitcher walletBalance, ImageView walletBalanceVisibility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoney = addMoney;
    this.noHistory = noHistory;
    this.recyclerView = recyclerView;
    this.sendMoney = sendMoney;
    this.toolbar = toolbar;
    this.viewMoreText = viewMoreText;
    this.walletBalance = walletBalance;
    this.walletBalanceVisibility = walletBalanceVisibility;
  }

  @NonNull
  public static FragmentWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentWalletHomeBinding>inflateInternal(inflater, R.layout.fragment_wallet_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached.
    return ViewDataBinding.<FragmentWalletHomeBinding>inflateInternal(inflater, R.layout.fragment_wallet_home, null, false, component);
  }

  public static FragmentWalletHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of a fragment_wallet_home layout; otherwise the cast
    // fails.
    return (FragmentWalletHomeBinding)bind(component, view, R.layout.fragment_wallet_home);
  }
}
