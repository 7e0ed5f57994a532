/*
 * Declares the typed binding for the mobility_woven_wallet_fragment layout: seventeen public final
 * view fields plus static factories that inflate or bind that layout. A subclass finds the views
 * and passes them to the protected constructor, which stores each one once. After inflate or bind
 * returns, a caller reads and updates the views directly through the fields. Thirteen fields are
 * AppCompatTextView; the others are one image view, one button, one loading indicator and one
 * ConstraintLayout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to a deprecated overload that passes the
 * layout id.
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

public abstract class MobilityWovenWalletFragmentBinding extends ViewDataBinding {
  /**
   * Set only in the constructor. Being final, the reference cannot be swapped later, though the
   * view it points to stays mutable.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bottomSheetAccountDetailsTextView;

  /**
   * Shares its name with the id mobility_wallet_close_fund_wallet mapped in the
   * select-payment-option binding, yet refers only to a view in this layout.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mobilityWalletCloseFundWallet;

  /**
   * The same AVLoadingIndicatorView type is also held by the transaction PIN and
   * select-payment-option bindings.
   */
  @NonNull
  public final com.wang.avi.AVLoadingIndicatorView mobilityWovenTransactionAVLoader;

  /**
   * The only button field. This class sets no listeners, so any click handling must be attached by
   * callers.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton wovenWalletMadePaymentBottomSheet;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirection;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionAccountName;

  /**
   * Label and value are separate text views, so text set on one leaves the other untouched. The
   * AccountNumber, AmountToPay, BankName and ReferenceDescription pairs below follow the same
   * pattern.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionAccountNameLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionAccountNumber;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionAccountNumberLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionAmountToPay;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionAmountToPayLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionBankName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionBankNameLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionNotice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionReferenceDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionReferenceDescriptionLabel;

  /**
   * Typed as a ConstraintLayout, so a caller can reach its children or constraint APIs without a
   * cast.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout wovenWalletPaymentLayout;

  /**
   * Parameters arrive in field-name order, and a subclass must pass its views in that order.
   * Because most parameters share the AppCompatTextView type, swapping two of them still compiles
   * but binds the wrong views.
   */
  protected MobilityWovenWalletFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView bottomSheetAccountDetailsTextView,
      androidx.appcompat.widget.AppCompatImageView mobilityWalletCloseFundWallet,
      com.wang.avi.AVLoadingIndicatorView mobilityWovenTransactionAVLoader,
      androidx.appcompat.widget.AppCompatButton wovenWalletMadePaymentBottomSheet,
      androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirection,
      androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionAccountName,
      androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionAccountNameLabel,
      androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionAccountNumber,
      androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionAccountNumberLabel,
      androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionAmountToPay,
      androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionAmountToPayLabel,
      androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionBankName,
      androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionBankNameLabel,
      androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionNotice,
      androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionReferenceDescription,
      androidx.appcompat.widget.AppCompatTextView wovenWalletPaymentDirectionReferenceDescriptionLabel,
      androidx.constraintlayout.widget.ConstraintLayout wovenWalletPaymentLayout) {
    // Only the root and the local field count go to the base class; every view below is stored in
    // this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetAccountDetailsTextView = bottomSheetAccountDetailsTextView;
    this.mobilityWalletCloseFundWallet = mobilityWalletCloseFundWallet;
    this.mobilityWovenTransactionAVLoader = mobilityWovenTransactionAVLoader;
    this.wovenWalletMadePaymentBottomSheet = wovenWalletMadePaymentBottomSheet;
    this.wovenWalletPaymentDirection = wovenWalletPaymentDirection;
    this.wovenWalletPaymentDirectionAccountName = wovenWalletPaymentDirectionAccountName;
    this.wovenWalletPaymentDirectionAccountNameLabel = wovenWalletPaymentDirectionAccountNameLabel;
    this.wovenWalletPaymentDirectionAccountNumber = wovenWalletPaymentDirectionAccountNumber;
    this.wovenWalletPaymentDirectionAccountNumberLabel = wovenWalletPaymentDirectionAccountNumberLabel;
    this.wovenWalletPaymentDirectionAmountToPay = wovenWalletPaymentDirectionAmountToPay;
    this.wovenWalletPaymentDirectionAmountToPayLabel = wovenWalletPaymentDirectionAmountToPayLabel;
    this.wovenWalletPaymentDirectionBankName = wovenWalletPaymentDirectionBankName;
    this.wovenWalletPaymentDirectionBankNameLabel = wovenWalletPaymentDirectionBankNameLabel;
    this.wovenWalletPaymentDirectionNotice = wovenWalletPaymentDirectionNotice;
    this.wovenWalletPaymentDirectionReferenceDescription = wovenWalletPaymentDirectionReferenceDescription;
    this.wovenWalletPaymentDirectionReferenceDescriptionLabel = wovenWalletPaymentDirectionReferenceDescriptionLabel;
    this.wovenWalletPaymentLayout = wovenWalletPaymentLayout;
  }

  @NonNull
  public static MobilityWovenWalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null unless one has been set for the whole
    // app.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityWovenWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, and the root's XML layout_
    // attributes are dropped because there is no parent to build layout params from.
    return ViewDataBinding.<MobilityWovenWalletFragmentBinding>inflateInternal(inflater, R.layout.mobility_woven_wallet_fragment, null, false, component);
  }

  @NonNull
  public static MobilityWovenWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the root takes its layout params from that parent; attachToRoot true also
    // adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityWovenWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the binding class registered for this layout id, so the object returned is
    // that subclass.
    return ViewDataBinding.<MobilityWovenWalletFragmentBinding>inflateInternal(inflater, R.layout.mobility_woven_wallet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MobilityWovenWalletFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityWovenWalletFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already be inflated from this layout, since the binding is built from the
    // layout id and then cast to this type.
    return (MobilityWovenWalletFragmentBinding)bind(component, view, R.layout.mobility_woven_wallet_fragment);
  }
}
