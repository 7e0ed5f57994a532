/*
 * Holds typed references to the views of the bills_payment_dashboard layout: four ConstraintLayout
 * cards, four images, eight text views and a toolbar. The static inflate overloads build a new
 * view tree from that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a tree that was already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. As a result, every creation
 * path ends in one of two calls keyed by R.layout.bills_payment_dashboard. The constructor sets
 * each field once and nothing reassigns them.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

@SuppressWarnings("unchecked")
public abstract class BillsPaymentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView billsDataBundle;

  @NonNull
  public final AppCompatTextView billsDataBundleDescText;

  @NonNull
  public final AppCompatTextView billsDataBundleText;

  @NonNull
  public final AppCompatImageView billsElectricity;

  @NonNull
  public final AppCompatTextView billsElectricityDescText;

  @NonNull
  public final AppCompatTextView billsElectricityText;

  @NonNull
  public final ConstraintLayout billsPaymentDataBundleAirtimeCard;

  @NonNull
  public final ConstraintLayout billsPaymentElectricityAirtimeCard;

  @NonNull
  public final ConstraintLayout billsPaymentTopUpAirtimeCard;

  @NonNull
  public final ConstraintLayout billsPaymentTvSubscriptionAirtimeCard;

  @NonNull
  public final AppCompatImageView billsTopAirtime;

  @NonNull
  public final AppCompatTextView billsTopAirtimeDescText;

  @NonNull
  public final AppCompatTextView billsTopAirtimeText;

  @NonNull
  public final AppCompatImageView billsTvSubscription;

  @NonNull
  public final AppCompatTextView billsTvSubscriptionDescText;

  @NonNull
  public final AppCompatTextView billsTvSubscriptionText;

  /**
   * Exposed only as View, so callers that need toolbar-specific methods must cast it themselves.
   */
  @NonNull
  public final View toolbar;

  /**
   * Receives the views in the argument order the subclass uses when it unpacks its bindings array,
   * not in layout order. _localFieldCount is the number of observable slots the base class tracks,
   * and the subclass passes 0.
   */
  protected BillsPaymentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView billsDataBundle, AppCompatTextView billsDataBundleDescText,
      AppCompatTextView billsDataBundleText, AppCompatImageView billsElectricity,
      AppCompatTextView billsElectricityDescText, AppCompatTextView billsElectricityText,
      ConstraintLayout billsPaymentDataBundleAirtimeCard,
      ConstraintLayout billsPaymentElectricityAirtimeCard,
      ConstraintLayout billsPaymentTopUpAirtimeCard,
      ConstraintLayout billsPaymentTvSubscriptionAirtimeCard, AppCompatImageView billsTopAirtime,
      AppCompatTextView billsTopAirtimeDescText, AppCompatTextView billsTopAirtimeText,
      AppCompatImageView billsTvSubscription, AppCompatTextView billsTvSubscriptionDescText,
      AppCompatTextView billsTvSubscriptionText, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billsDataBundle = billsDataBundle;
    this.billsDataBundleDescText = billsDataBundleDescText;
    this.billsDataBundleText = billsDataBundleText;
    this.billsElectricity = billsElectricity;
    this.billsElectricityDescText = billsElectricityDescText;
    this.billsElectricityText = billsElectricityText;
    this.billsPaymentDataBundleAirtimeCard = billsPaymentDataBundleAirtimeCard;
    this.billsPaymentElectricityAirtimeCard = billsPaymentElectricityAirtimeCard;
    this.billsPaymentTopUpAirtimeCard = billsPaymentTopUpAirtimeCard;
    this.billsPaymentTvSubscriptionAirtimeCard = billsPaymentTvSubscriptionAirtimeCard;
    this.billsTopAirtime = billsTopAirtime;
    this.billsTopAirtimeDescText = billsTopAirtimeDescText;
    this.billsTopAirtimeText = billsTopAirtimeText;
    this.billsTvSubscription = billsTvSubscription;
    this.billsTvSubscriptionDescText = billsTvSubscriptionDescText;
    this.billsTvSubscriptionText = billsTvSubscriptionText;
    this.toolbar = toolbar;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is true, the inflated view is
   * also added to root; otherwise root is used only as the parent context.
   */
  @NonNull
  public static BillsPaymentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every parent-aware inflate path ends here. inflateInternal inflates
   * R.layout.bills_payment_dashboard and returns the binding created for it, typed as this class.
   */
  @NonNull
  @Deprecated
  public static BillsPaymentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<BillsPaymentDashboardBinding>inflateInternal(inflater, R.layout.bills_payment_dashboard, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached to any view group.
   */
  @NonNull
  public static BillsPaymentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillsPaymentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false gives a detached tree that the caller must add to a
    // container itself.
    return ViewDataBinding.<BillsPaymentDashboardBinding>inflateInternal(inflater, R.layout.bills_payment_dashboard, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from this layout, such as one obtained from a fragment or a list
   * row, using the default component.
   */
  public static BillsPaymentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillsPaymentDashboardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base class which binding type to build for the view. The result is
    // cast to this abstract type.
    return (BillsPaymentDashboardBinding)bind(bindingComponent, view, R.layout.bills_payment_dashboard);
  }
}
