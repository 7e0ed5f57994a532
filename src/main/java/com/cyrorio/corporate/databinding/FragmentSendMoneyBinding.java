/*
 * Exposes one final, typed field for each id-bearing view of the fragment_send_money layout, plus
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_send_money. The library then builds the concrete subclass, which collects the
 * views from the tree and passes them to the protected constructor. Callers read the fields once a
 * factory returns; the class keeps no state beyond those view references.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract because the id-to-view lookup happens in the subclass; this type only fixes the set of
 * fields that fragment code uses.
 */
public abstract class FragmentSendMoneyBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText accountNameInputEtv;

  @NonNull
  public final TextView accountNameLabel;

  @NonNull
  public final TextInputLayout accountNumber;

  @NonNull
  public final TextInputEditText accountNumberInputEtv;

  @NonNull
  public final TextView accountNumberLabel;

  @NonNull
  public final TextInputLayout amount;

  @NonNull
  public final TextInputEditText amountEtv;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextInputLayout bank;

  @NonNull
  public final TextInputEditText bankInputEtv;

  @NonNull
  public final TextView bankLabel;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextView recipientS;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final View toolbar;

  /**
   * Parameters come in alphabetical field order, not layout order, so the subclass must match
   * every argument by position. Swapping two views of the same type, such as accountNumberLabel
   * and amountLabel, still compiles but wires the wrong view.
   */
  protected FragmentSendMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText accountNameInputEtv, TextView accountNameLabel,
      TextInputLayout accountNumber, TextInputEditText accountNumberInputEtv,
      TextView accountNumberLabel, TextInputLayout amount, TextInputEditText amountEtv,
      TextView amountLabel, TextInputLayout bank, TextInputEditText bankInputEtv,
      TextView bankLabel, TextInputLayout phoneInputLayout, TextView recipientS,
      AppCompatButton submit, View toolbar) {
    // _localFieldCount is the number of observable fields the base class tracks for change
    // callbacks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNameInputEtv = accountNameInputEtv;
    this.accountNameLabel = accountNameLabel;
    this.accountNumber = accountNumber;
    this.accountNumberInputEtv = accountNumberInputEtv;
    this.accountNumberLabel = accountNumberLabel;
    this.amount = amount;
    this.amountEtv = amountEtv;
    this.amountLabel = amountLabel;
    this.bank = bank;
    this.bankInputEtv = bankInputEtv;
    this.bankLabel = bankLabel;
    this.phoneInputLayout = phoneInputLayout;
    this.recipientS = recipientS;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent(), which is null unless one was registered.
   */
  @NonNull
  @Deprecated
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentSendMoneyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_money, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with a null parent and no attaching, so the returned root carries no parent layout
   * parameters until the caller adds it to a container.
   */
  @NonNull
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentSendMoneyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_money, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view instead of inflating again; the view must be the root of a
   * fragment_send_money inflation for the cast to hold.
   */
  public static FragmentSendMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendMoneyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentSendMoneyBinding)bind(bindingComponent, view, R.layout.fragment_send_money);
  }
}
