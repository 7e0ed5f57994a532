/*
 * Gives typed access to the nine views of the bills_payment_history layout: three tab texts, a
 * loading indicator, two guidelines, a RecyclerView, a tab container and a toolbar. Instances come
 * either from inflating that layout with an inflate overload or from wrapping an existing tree
 * with bind. In both cases the layout id R.layout.bills_payment_history is what the base class
 * uses to pick the binding. The shorter overloads supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take a component.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.wang.avi.AVLoadingIndicatorView;

@SuppressWarnings("unchecked")
public abstract class BillsPaymentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView billPaymentHistoryAllText;

  @NonNull
  public final AppCompatTextView billPaymentHistoryBillsText;

  @NonNull
  public final AppCompatTextView billPaymentHistoryBookingsText;

  /**
   * The binding does not change this indicator's visibility or animation; callers show and hide
   * it.
   */
  @NonNull
  public final AVLoadingIndicatorView billsPaymentHistoryAvLoader;

  /**
   * Guidelines only position other views inside the ConstraintLayout and draw nothing.
   */
  @NonNull
  public final Guideline billsPaymentHistoryFirstGuideLine;

  /**
   * The binding sets no adapter or layout manager, so the list stays empty until a caller provides
   * them.
   */
  @NonNull
  public final RecyclerView billsPaymentHistoryRecyclerView;

  @NonNull
  public final Guideline billsPaymentHistorySecondGuideLine;

  @NonNull
  public final ConstraintLayout billsPaymentHistoryTab;

  /**
   * Exposed as View only, so callers must cast it to reach toolbar-specific methods.
   */
  @NonNull
  public final View toolbar;

  /**
   * Arguments arrive in the order the subclass casts them from its bindings array.
   * _localFieldCount is 0, because no observable fields are used.
   */
  protected BillsPaymentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView billPaymentHistoryAllText, AppCompatTextView billPaymentHistoryBillsText,
      AppCompatTextView billPaymentHistoryBookingsText,
      AVLoadingIndicatorView billsPaymentHistoryAvLoader, Guideline billsPaymentHistoryFirstGuideLine,
      RecyclerView billsPaymentHistoryRecyclerView, Guideline billsPaymentHistorySecondGuideLine,
      ConstraintLayout billsPaymentHistoryTab, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billPaymentHistoryAllText = billPaymentHistoryAllText;
    this.billPaymentHistoryBillsText = billPaymentHistoryBillsText;
    this.billPaymentHistoryBookingsText = billPaymentHistoryBookingsText;
    this.billsPaymentHistoryAvLoader = billsPaymentHistoryAvLoader;
    this.billsPaymentHistoryFirstGuideLine = billsPaymentHistoryFirstGuideLine;
    this.billsPaymentHistoryRecyclerView = billsPaymentHistoryRecyclerView;
    this.billsPaymentHistorySecondGuideLine = billsPaymentHistorySecondGuideLine;
    this.billsPaymentHistoryTab = billsPaymentHistoryTab;
    this.toolbar = toolbar;
  }

  @NonNull
  public static BillsPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component inflation under root; attachToRoot decides whether the tree is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillsPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the history layout and returns its binding typed as this class.
    return ViewDataBinding.<BillsPaymentHistoryBinding>inflateInternal(inflater, R.layout.bills_payment_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BillsPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillsPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the caller must add the root view to a container.
    return ViewDataBinding.<BillsPaymentHistoryBinding>inflateInternal(inflater, R.layout.bills_payment_history, null, false, bindingComponent);
  }

  public static BillsPaymentHistoryBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from bills_payment_history, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillsPaymentHistoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding type, and the cast narrows the result to this class.
    return (BillsPaymentHistoryBinding)bind(bindingComponent, view, R.layout.bills_payment_history);
  }
}
