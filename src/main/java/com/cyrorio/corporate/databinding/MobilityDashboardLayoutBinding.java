/*
 * Exposes the sixteen views of the mobility_dashboard_layout layout as final fields and offers
 * static inflate and bind methods for it. All views arrive from the subclass through the protected
 * constructor. They include a toolbar, an app bar, a country spinner, a RecyclerView, three
 * Guidelines and the wallet and account views. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and defer to deprecated ones, which pass
 * R.layout.mobility_dashboard_layout to ViewDataBinding.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public abstract class MobilityDashboardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final AppCompatButton addMoney;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageButton copyAccountNumber;

  /**
   * Guideline views draw nothing; they only give positions that other ConstraintLayout children
   * can be constrained to.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final AppBarLayout mobilityAppBar;

  @NonNull
  public final AppCompatSpinner mobilityDashboardCountrySpinner;

  @NonNull
  public final Guideline mobilityDashboardImageGuideline;

  @NonNull
  public final ConstraintLayout mobilityDashboardImageLayout;

  /**
   * This class sets neither an adapter nor a layout manager on it; that is left to the code using
   * the binding.
   */
  @NonNull
  public final RecyclerView mobilityDashboardRecyclerView;

  @NonNull
  public final AppCompatTextView mobilityDashboardWelcomeTimeText;

  /**
   * TextSwitcher holds two child views and, on setText, puts the text into the hidden one and
   * shows it. walletBalanceText is a separate plain TextView.
   */
  @NonNull
  public final TextSwitcher walletBalance;

  @NonNull
  public final TextView walletBalanceText;

  @NonNull
  public final ImageButton walletBalanceVisibility;

  /**
   * Sixteen views arrive in parameter order, and several share a type: three Guidelines, two
   * TextViews and two ImageButtons. Swapping two same-typed arguments compiles yet binds the wrong
   * view to a field.
   */
  protected MobilityDashboardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accountNumber, AppCompatButton addMoney, CardView card, ImageButton copyAccountNumber, Guideline guideline, Guideline guideline1, Toolbar mainToolbar, AppBarLayout mobilityAppBar, AppCompatSpinner mobilityDashboardCountrySpinner, Guideline mobilityDashboardImageGuideline, ConstraintLayout mobilityDashboardImageLayout, RecyclerView mobilityDashboardRecyclerView, AppCompatTextView mobilityDashboardWelcomeTimeText, TextSwitcher walletBalance, TextView walletBalanceText, ImageButton walletBalanceVisibility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumber = accountNumber;
    this.addMoney = addMoney;
    this.card = card;
    this.copyAccountNumber = copyAccountNumber;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.mainToolbar = mainToolbar;
    this.mobilityAppBar = mobilityAppBar;
    this.mobilityDashboardCountrySpinner = mobilityDashboardCountrySpinner;
    this.mobilityDashboardImageGuideline = mobilityDashboardImageGuideline;
    this.mobilityDashboardImageLayout = mobilityDashboardImageLayout;
    this.mobilityDashboardRecyclerView = mobilityDashboardRecyclerView;
    this.mobilityDashboardWelcomeTimeText = mobilityDashboardWelcomeTimeText;
    this.walletBalance = walletBalance;
    this.walletBalanceText = walletBalanceText;
    this.walletBalanceVisibility = walletBalanceVisibility;
  }

  /**
   * Inflates with no parent container.
   */
  @NonNull
  public static MobilityDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the tree to root; false returns it detached, with root used only for
   * layout parameters.
   */
  @NonNull
  public static MobilityDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobilityDashboardLayoutBinding>inflateInternal(inflater, R.layout.mobility_dashboard_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MobilityDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MobilityDashboardLayoutBinding>inflateInternal(inflater, R.layout.mobility_dashboard_layout, null, false, component);
  }

  public static MobilityDashboardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilityDashboardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of mobility_dashboard_layout for this cast to hold.
    return (MobilityDashboardLayoutBinding)bind(component, view, R.layout.mobility_dashboard_layout);
  }
}
