/*
 * Holds typed references to every view with an id in the trip rating layout, including the rating
 * bar, comment field, submit button and loading indicator. Each reference is assigned once through
 * a protected constructor. The static inflate and bind factories resolve
 * R.layout.activity_trip_rating_new through ViewDataBinding and cast the result to this type. The
 * shorter overloads fill in DataBindingUtil's default component and then delegate to the longer
 * ones. Callers work with this abstract type, and the actual view instances come from the subclass
 * that maps the inflated tree.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityTripRatingNewBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView avloadingIndicatorView;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final CircleImageView capatinImgView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout llCaptainDetails;

  @NonNull
  public final LinearLayout llCaptainRateStar;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llPoorTripRating;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Plain View, so the caller must cast before using toolbar-specific methods.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final RobotoTextView tvCaptainName;

  @NonNull
  public final RobotoTextView tvCaptainRateStar;

  @NonNull
  public final RobotoTextView tvDate;

  /**
   * Declared as RobotoRegularTextView, unlike the other text fields, so the view in the layout
   * must be that class for the subclass's cast to succeed.
   */
  @NonNull
  public final RobotoRegularTextView tvRating;

  @NonNull
  public final RobotoTextView tvRefCode;

  @NonNull
  public final RobotoTextView tvRouteName;

  /**
   * The parameters are in alphabetical field order, and the subclass supplies views by that
   * position. Any change to the set of views must be made here and in the subclass's cast list
   * together.
   */
  protected ActivityTripRatingNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView avloadingIndicatorView,
      AppCompatButton buttonSubmit, CircleImageView capatinImgView, EditText etComment,
      LinearLayout llCaptainDetails, LinearLayout llCaptainRateStar, LinearLayout llFeedback,
      LinearLayout llPoorTripRating, LinearLayout llTitle, RatingBar ratingBar, View toolbar,
      RobotoTextView tvCaptainName, RobotoTextView tvCaptainRateStar, RobotoTextView tvDate,
      RobotoRegularTextView tvRating, RobotoTextView tvRefCode, RobotoTextView tvRouteName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avloadingIndicatorView = avloadingIndicatorView;
    this.buttonSubmit = buttonSubmit;
    this.capatinImgView = capatinImgView;
    this.etComment = etComment;
    this.llCaptainDetails = llCaptainDetails;
    this.llCaptainRateStar = llCaptainRateStar;
    this.llFeedback = llFeedback;
    this.llPoorTripRating = llPoorTripRating;
    this.llTitle = llTitle;
    this.ratingBar = ratingBar;
    this.toolbar = toolbar;
    this.tvCaptainName = tvCaptainName;
    this.tvCaptainRateStar = tvCaptainRateStar;
    this.tvDate = tvDate;
    this.tvRating = tvRating;
    this.tvRefCode = tvRefCode;
    this.tvRouteName = tvRouteName;
  }

  /**
   * Delegates with the default component. attachToRoot decides whether the inflated tree is added
   * to root or only takes layout parameters from it.
   */
  @NonNull
  public static ActivityTripRatingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTripRatingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTripRatingNewBinding>inflateInternal(inflater, R.layout.activity_trip_rating_new, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view has no layout parameters until it is attached.
   */
  @NonNull
  public static ActivityTripRatingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTripRatingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTripRatingNewBinding>inflateInternal(inflater, R.layout.activity_trip_rating_new, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new tree.
   */
  public static ActivityTripRatingNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTripRatingNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when view is the root of activity_trip_rating_new, the layout id passed
    // here.
    return (ActivityTripRatingNewBinding)bind(component, view, R.layout.activity_trip_rating_new);
  }
}
