/*
 * Exposes eighteen views of the activity_pick_me_up layout as final fields. These are the current
 * and another text views with an indicator view, the alternate-address text, four LinearLayout
 * rows for from, to, date and travellers with their text views, a search button, the toolbar and
 * the root ConstraintLayout. The inflate overloads lead into ViewDataBinding.inflateInternal with
 * R.layout.activity_pick_me_up, and the bind overloads lead into ViewDataBinding.bind. Each
 * returns an instance whose fields were filled once by the constructor.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;

public abstract class ActivityPickMeUpBinding extends ViewDataBinding {
  @NonNull
  public final RobotoTextView alternateAddress;

  @NonNull
  public final RobotoTextView another;

  @NonNull
  public final AppCompatButton buttonSearch;

  @NonNull
  public final RobotoTextView current;

  /**
   * Declared as a plain View, so any view class placed at this id in the layout satisfies the
   * cast.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTravellers;

  @NonNull
  public final LinearLayout llTravellingFrom;

  @NonNull
  public final LinearLayout llTravellingTo;

  /**
   * Despite the name this is a ConstraintLayout; the Impl fills it from slot 0, the layout's root.
   */
  @NonNull
  public final ConstraintLayout relativeLayoutFull;

  @NonNull
  public final ConstraintLayout tabView;

  @NonNull
  public final RobotoTextView textViewTravellingFrom;

  @NonNull
  public final RobotoTextView textViewTravellingTo;

  @NonNull
  public final View toolbar;

  @NonNull
  public final RobotoTextView tvDateMonthDay;

  @NonNull
  public final RobotoTextView tvDateNumber;

  @NonNull
  public final RobotoTextView tvTravelNumber;

  @NonNull
  public final RobotoTextView tvTravelText;

  /**
   * Takes eighteen views after the base arguments, in alphabetical field order rather than layout
   * order, and copies each into the field of the same name.
   */
  protected ActivityPickMeUpBinding(Object _bindingComponent, View _root, int _localFieldCount, RobotoTextView alternateAddress, RobotoTextView another, AppCompatButton buttonSearch, RobotoTextView current, View indicator, LinearLayout llDate, LinearLayout llTravellers, LinearLayout llTravellingFrom, LinearLayout llTravellingTo, ConstraintLayout relativeLayoutFull, ConstraintLayout tabView, RobotoTextView textViewTravellingFrom, RobotoTextView textViewTravellingTo, View toolbar, RobotoTextView tvDateMonthDay, RobotoTextView tvDateNumber, RobotoTextView tvTravelNumber, RobotoTextView tvTravelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alternateAddress = alternateAddress;
    this.another = another;
    this.buttonSearch = buttonSearch;
    this.current = current;
    this.indicator = indicator;
    this.llDate = llDate;
    this.llTravellers = llTravellers;
    this.llTravellingFrom = llTravellingFrom;
    this.llTravellingTo = llTravellingTo;
    this.relativeLayoutFull = relativeLayoutFull;
    this.tabView = tabView;
    this.textViewTravellingFrom = textViewTravellingFrom;
    this.textViewTravellingTo = textViewTravellingTo;
    this.toolbar = toolbar;
    this.tvDateMonthDay = tvDateMonthDay;
    this.tvDateNumber = tvDateNumber;
    this.tvTravelNumber = tvTravelNumber;
    this.tvTravelText = tvTravelText;
  }

  /**
   * Passes the default component on; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityPickMeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickMeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPickMeUpBinding>inflateInternal(inflater, R.layout.activity_pick_me_up, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout parameters on the root's XML are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityPickMeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickMeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPickMeUpBinding>inflateInternal(inflater, R.layout.activity_pick_me_up, null, false, component);
  }

  /**
   * Binds to an already inflated tree of this layout instead of inflating.
   */
  public static ActivityPickMeUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPickMeUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPickMeUpBinding)bind(component, view, R.layout.activity_pick_me_up);
  }
}
