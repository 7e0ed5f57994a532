/*
 * Exposes the views of the bills_transaction_review_layout layout as public final fields, with the
 * same inflate and bind factories as the TV-subscription binding, keyed to this layout's id. The
 * fields include several rows, each made of two text views and a plain View, along with wallet
 * texts and images, a payment container, gateway image and name views, and a loading indicator. A
 * subclass collects all the views and passes them in one call to the protected constructor.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class BillsTransactionReviewLayoutBinding extends ViewDataBinding {
  /**
   * An AVLoadingIndicatorView from the com.wang.avi library; nothing here shows or hides it, so
   * that is left to callers.
   */
  @NonNull
  public final AVLoadingIndicatorView billsPaymentTransactionReviewAvLoader;

  @NonNull
  public final ConstraintLayout billsPaymentTransactionReviewConstraintLayout;

  @NonNull
  public final AppCompatImageView billsPaymentTransactionReviewDottedLineLeft;

  @NonNull
  public final AppCompatTextView billsPaymentTransactionReviewDottedLineOrText;

  @NonNull
  public final AppCompatImageView billsPaymentTransactionReviewDottedLineRight;

  @NonNull
  public final AppCompatTextView billsPaymentTransactionReviewGetInstantCashBackText;

  /**
   * A ConstraintLayout Flow helper, which arranges the views it references rather than holding
   * children itself.
   */
  @NonNull
  public final Flow billsPaymentTransactionReviewOptionOrFlow;

  /**
   * Typed as CardView although its name ends in ConstraintLayout, so code must treat it as a
   * CardView.
   */
  @NonNull
  public final CardView billsPaymentTransactionReviewWalletConstraintLayout;

  @NonNull
  public final AppCompatTextView billsTransactionReviewAmountText;

  /**
   * CardNumber, CardNumberText and CardNumberView form one three-part row of two
   * AppCompatTextViews and a plain View; the Provider, TvPlan, FourthPlan, FifthPlan and SixthPlan
   * rows repeat the same shape.
   */
  @NonNull
  public final AppCompatTextView billsTransactionReviewCardNumber;

  @NonNull
  public final AppCompatTextView billsTransactionReviewCardNumberText;

  /**
   * A plain View with no widget type, so only View methods such as setVisibility apply without a
   * cast.
   */
  @NonNull
  public final View billsTransactionReviewCardNumberView;

  @NonNull
  public final AppCompatTextView billsTransactionReviewDateTimeText;

  @NonNull
  public final AppCompatTextView billsTransactionReviewFifthPlan;

  @NonNull
  public final AppCompatTextView billsTransactionReviewFifthPlanText;

  @NonNull
  public final View billsTransactionReviewFifthPlanView;

  @NonNull
  public final AppCompatTextView billsTransactionReviewFourthPlan;

  @NonNull
  public final AppCompatTextView billsTransactionReviewFourthPlanText;

  @NonNull
  public final View billsTransactionReviewFourthPlanView;

  /**
   * Typed as RelativeLayout although its name ends in ConstraintLayout.
   */
  @NonNull
  public final RelativeLayout billsTransactionReviewPaymentConstraintLayout;

  @NonNull
  public final LinearLayout billsTransactionReviewPaystack;

  @NonNull
  public final AppCompatTextView billsTransactionReviewProvider;

  @NonNull
  public final AppCompatTextView billsTransactionReviewProviderText;

  @NonNull
  public final View billsTransactionReviewProviderView;

  @NonNull
  public final AppCompatTextView billsTransactionReviewSixthPlan;

  @NonNull
  public final AppCompatTextView billsTransactionReviewSixthPlanText;

  @NonNull
  public final View billsTransactionReviewSixthPlanView;

  @NonNull
  public final AppCompatTextView billsTransactionReviewTvPlan;

  @NonNull
  public final AppCompatTextView billsTransactionReviewTvPlanText;

  @NonNull
  public final View billsTransactionReviewTvPlanView;

  @NonNull
  public final AppCompatTextView billsTransactionReviewWalletBalanceText;

  /**
   * RobotoTextView comes from this app's font package and is the only text view here that is not
   * an AppCompatTextView.
   */
  @NonNull
  public final RobotoTextView gateWayInformationTextView;

  /**
   * A framework ImageView, unlike the AppCompatImageView fields elsewhere in this binding.
   */
  @NonNull
  public final ImageView gatewayImage;

  @NonNull
  public final AppCompatTextView gatewayTextName;

  @NonNull
  public final AppCompatTextView mobilitySelectPaymentOptionPayWithWalletText;

  @NonNull
  public final AppCompatImageView mobilitySelectPaymentOptionWalletImage;

  @NonNull
  public final View paystackLlViewDrawer;

  /**
   * Like the toolbar in the TV-subscription binding, this is a plain View, so toolbar APIs need a
   * cast.
   */
  @NonNull
  public final View toolbar;

  /**
   * view1 and view2 keep the names as given; they are a ConstraintLayout and an
   * AppCompatImageView.
   */
  @NonNull
  public final ConstraintLayout view1;

  @NonNull
  public final AppCompatImageView view2;

  /**
   * Takes 40 views in case-sensitive alphabetical order of field names, so
   * gateWayInformationTextView comes before gatewayImage because W sorts before w. A caller that
   * swaps two arguments of the same type still compiles but wires the wrong views.
   */
  protected BillsTransactionReviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView billsPaymentTransactionReviewAvLoader,
      ConstraintLayout billsPaymentTransactionReviewConstraintLayout,
      AppCompatImageView billsPaymentTransactionReviewDottedLineLeft,
      AppCompatTextView billsPaymentTransactionReviewDottedLineOrText,
      AppCompatImageView billsPaymentTransactionReviewDottedLineRight,
      AppCompatTextView billsPaymentTransactionReviewGetInstantCashBackText,
      Flow billsPaymentTransactionReviewOptionOrFlow,
      CardView billsPaymentTransactionReviewWalletConstraintLayout,
      AppCompatTextView billsTransactionReviewAmountText,
      AppCompatTextView billsTransactionReviewCardNumber,
      AppCompatTextView billsTransactionReviewCardNumberText, View billsTransactionReviewCardNumberView,
      AppCompatTextView billsTransactionReviewDateTimeText,
      AppCompatTextView billsTransactionReviewFifthPlan,
      AppCompatTextView billsTransactionReviewFifthPlanText, View billsTransactionReviewFifthPlanView,
      AppCompatTextView billsTransactionReviewFourthPlan,
      AppCompatTextView billsTransactionReviewFourthPlanText,
      View billsTransactionReviewFourthPlanView,
      RelativeLayout billsTransactionReviewPaymentConstraintLayout,
      LinearLayout billsTransactionReviewPaystack,
      AppCompatTextView billsTransactionReviewProvider,
      AppCompatTextView billsTransactionReviewProviderText, View billsTransactionReviewProviderView,
      AppCompatTextView billsTransactionReviewSixthPlan,
      AppCompatTextView billsTransactionReviewSixthPlanText, View billsTransactionReviewSixthPlanView,
      AppCompatTextView billsTransactionReviewTvPlan,
      AppCompatTextView billsTransactionReviewTvPlanText, View billsTransactionReviewTvPlanView,
      AppCompatTextView billsTransactionReviewWalletBalanceText,
      RobotoTextView gateWayInformationTextView, ImageView gatewayImage,
      AppCompatTextView gatewayTextName,
      AppCompatTextView mobilitySelectPaymentOptionPayWithWalletText,
      AppCompatImageView mobilitySelectPaymentOptionWalletImage, View paystackLlViewDrawer, View toolbar,
      ConstraintLayout view1, AppCompatImageView view2) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its observer tracking from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.billsPaymentTransactionReviewAvLoader = billsPaymentTransactionReviewAvLoader;
    this.billsPaymentTransactionReviewConstraintLayout = billsPaymentTransactionReviewConstraintLayout;
    this.billsPaymentTransactionReviewDottedLineLeft = billsPaymentTransactionReviewDottedLineLeft;
    this.billsPaymentTransactionReviewDottedLineOrText = billsPaymentTransactionReviewDottedLineOrText;
    this.billsPaymentTransactionReviewDottedLineRight = billsPaymentTransactionReviewDottedLineRight;
    this.billsPaymentTransactionReviewGetInstantCashBackText = billsPaymentTransactionReviewGetInstantCashBackText;
    this.billsPaymentTransactionReviewOptionOrFlow = billsPaymentTransactionReviewOptionOrFlow;
    this.billsPaymentTransactionReviewWalletConstraintLayout = billsPaymentTransactionReviewWalletConstraintLayout;
    this.billsTransactionReviewAmountText = billsTransactionReviewAmountText;
    this.billsTransactionReviewCardNumber = billsTransactionReviewCardNumber;
    this.billsTransactionReviewCardNumberText = billsTransactionReviewCardNumberText;
    this.billsTransactionReviewCardNumberView = billsTransactionReviewCardNumberView;
    this.billsTransactionReviewDateTimeText = billsTransactionReviewDateTimeText;
    this.billsTransactionReviewFifthPlan = billsTransactionReviewFifthPlan;
    this.billsTransactionReviewFifthPlanText = billsTransactionReviewFifthPlanText;
    this.billsTransactionReviewFifthPlanView = billsTransactionReviewFifthPlanView;
    this.billsTransactionReviewFourthPlan = billsTransactionReviewFourthPlan;
    this.billsTransactionReviewFourthPlanText = billsTransactionReviewFourthPlanText;
    this.billsTransactionReviewFourthPlanView = billsTransactionReviewFourthPlanView;
    this.billsTransactionReviewPaymentConstraintLayout = billsTransactionReviewPaymentConstraintLayout;
    this.billsTransactionReviewPaystack = billsTransactionReviewPaystack;
    this.billsTransactionReviewProvider = billsTransactionReviewProvider;
    this.billsTransactionReviewProviderText = billsTransactionReviewProviderText;
    this.billsTransactionReviewProviderView = billsTransactionReviewProviderView;
    this.billsTransactionReviewSixthPlan = billsTransactionReviewSixthPlan;
    this.billsTransactionReviewSixthPlanText = billsTransactionReviewSixthPlanText;
    this.billsTransactionReviewSixthPlanView = billsTransactionReviewSixthPlanView;
    this.billsTransactionReviewTvPlan = billsTransactionReviewTvPlan;
    this.billsTransactionReviewTvPlanText = billsTransactionReviewTvPlanText;
    this.billsTransactionReviewTvPlanView = billsTransactionReviewTvPlanView;
    this.billsTransactionReviewWalletBalanceText = billsTransactionReviewWalletBalanceText;
    this.gateWayInformationTextView = gateWayInformationTextView;
    this.gatewayImage = gatewayImage;
    this.gatewayTextName = gatewayTextName;
    this.mobilitySelectPaymentOptionPayWithWalletText = mobilitySelectPaymentOptionPayWithWalletText;
    this.mobilitySelectPaymentOptionWalletImage = mobilitySelectPaymentOptionWalletImage;
    this.paystackLlViewDrawer = paystackLlViewDrawer;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Same contract as LayoutInflater.inflate: with attachToRoot true the new view is added to root,
   * and a null root means no layout params are taken from a parent.
   */
  @NonNull
  public static BillsTransactionReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillsTransactionReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.bills_transaction_review_layout lets ViewDataBinding create the binding
    // that matches this layout.
    return ViewDataBinding.<BillsTransactionReviewLayoutBinding>inflateInternal(inflater, R.layout.bills_transaction_review_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BillsTransactionReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillsTransactionReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BillsTransactionReviewLayoutBinding>inflateInternal(inflater, R.layout.bills_transaction_review_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating again;
   * DataBindingUtil.getDefaultComponent() returns null unless a default component has been set.
   */
  public static BillsTransactionReviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillsTransactionReviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast applies to the base binding returned by ViewDataBinding.bind, and the layout id
    // selects which binding class is built.
    return (BillsTransactionReviewLayoutBinding)bind(component, view, R.layout.bills_transaction_review_layout);
  }
}
