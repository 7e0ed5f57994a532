/*
 * Provides typed references to the views of the fragment_transfer_confirmation layout: TextView
 * label and value pairs for amount, recipient, account number and bank name, a card view, a
 * ConstraintLayout Guideline, a proceed button and a toolbar view. Every static factory passes
 * R.layout.fragment_transfer_confirmation to ViewDataBinding, which inflates or wraps the tree and
 * returns the concrete subclass. The fields are final, so they point at one view tree for the
 * binding's lifetime.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

/**
 * Every value shown on this screen is a plain TextView, so callers fill in the text themselves;
 * the layout binds no expressions.
 */
public abstract class FragmentTransferConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView accountNumberLabel;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNameLabel;

  @NonNull
  public final View card;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final AppCompatButton proceed;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final View toolbar;

  /**
   * Parameters are in alphabetical field order. All of the first six are TextView, so the
   * positional call in the subclass decides which view becomes amount and which becomes
   * amountLabel.
   */
  protected FragmentTransferConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountNumber, TextView accountNumberLabel, TextView amount,
      TextView amountLabel, TextView bankName, TextView bankNameLabel, View card, Guideline guide,
      AppCompatButton proceed, TextView to, TextView toLabel, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumber = accountNumber;
    this.accountNumberLabel = accountNumberLabel;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.bankName = bankName;
    this.bankNameLabel = bankNameLabel;
    this.card = card;
    this.guide = guide;
    this.proceed = proceed;
    this.to = to;
    this.toLabel = toLabel;
    this.toolbar = toolbar;
  }

  /**
   * Default-component overload. attachToRoot true inserts the view into root; false only borrows
   * root's layout parameters.
   */
  @NonNull
  public static FragmentTransferConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths name the same layout id, so the cast always targets this type.
   */
  @NonNull
  @Deprecated
  public static FragmentTransferConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentTransferConfirmationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transfer_confirmation, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with a null parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static FragmentTransferConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentTransferConfirmationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transfer_confirmation, null, false, bindingComponent);
  }

  /**
   * Builds the binding over views already inflated from this layout, without inflating again.
   */
  public static FragmentTransferConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferConfirmationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentTransferConfirmationBinding)bind(bindingComponent, view, R.layout.fragment_transfer_confirmation);
  }
}
