/*
 * Provides typed access to five views of the activity_reschedule_booking_date layout: a search
 * button, the date row LinearLayout with its two RobotoTextViews, and the toolbar view. Inflation
 * goes through ViewDataBinding.inflateInternal with this layout id, and binding of an existing
 * tree goes through ViewDataBinding.bind. In both cases the subclass constructor assigns the final
 * fields once.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;

public abstract class ActivityRescheduleBookingDateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonSearch;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final View toolbar;

  @NonNull
  public final RobotoTextView tvDateMonthDay;

  @NonNull
  public final RobotoTextView tvDateNumber;

  /**
   * Receives the views in alphabetical field order: button, date row, toolbar, month-day text,
   * then number text.
   */
  protected ActivityRescheduleBookingDateBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonSearch, LinearLayout llDate, View toolbar, RobotoTextView tvDateMonthDay, RobotoTextView tvDateNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSearch = buttonSearch;
    this.llDate = llDate;
    this.toolbar = toolbar;
    this.tvDateMonthDay = tvDateMonthDay;
    this.tvDateNumber = tvDateNumber;
  }

  /**
   * Defaults the binding component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityRescheduleBookingDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload reaches this one, passing the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityRescheduleBookingDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRescheduleBookingDateBinding>inflateInternal(inflater, R.layout.activity_reschedule_booking_date, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and returns the unattached binding.
   */
  @NonNull
  public static ActivityRescheduleBookingDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRescheduleBookingDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRescheduleBookingDateBinding>inflateInternal(inflater, R.layout.activity_reschedule_booking_date, null, false, component);
  }

  /**
   * Binds an existing root of this layout using the default component.
   */
  public static ActivityRescheduleBookingDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRescheduleBookingDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRescheduleBookingDateBinding)bind(component, view, R.layout.activity_reschedule_booking_date);
  }
}
