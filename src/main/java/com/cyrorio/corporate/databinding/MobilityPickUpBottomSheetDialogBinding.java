/*
 * Declares the typed handle for the pick-up bottom sheet dialog layout: one final field per
 * identified view, filled once by a subclass constructor, plus static inflate and bind entry
 * points. The inflate overloads route through ViewDataBinding.inflateInternal with
 * R.layout.mobility_pick_up_bottom_sheet_dialog. bind returns the binding for a view already
 * inflated from that layout. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. Callers use the
 * returned instance's fields instead of finding views by id.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;

/**
 * Abstract so that only a subclass such as MobilityPickUpBottomSheetDialogBindingImpl, which maps
 * the views from the inflated tree, can supply the constructor arguments.
 */
public abstract class MobilityPickUpBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView availablePickUpPointsText;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Declared as a RelativeLayout, not as a loading-indicator widget, so only RelativeLayout and
   * View methods apply to it without a cast.
   */
  @NonNull
  public final RelativeLayout mobilityPickMeUpAvLoadingIndicatorView;

  @NonNull
  public final Guideline mobilityPickUpFirstHorizontalGuideline;

  @NonNull
  public final Guideline mobilityPickUpSecondHorizontalGuideline;

  @NonNull
  public final Guideline mobilityPickUpThirdHorizontalGuideline;

  @NonNull
  public final ConstraintLayout pickUpPointConstraintLayout;

  @NonNull
  public final AppCompatButton pickUpPointDoneButton;

  @NonNull
  public final AppCompatImageView pickUpPointsCloseImage;

  /**
   * This class sets no adapter, so the code holding the binding must attach one before any pick-up
   * points appear.
   */
  @NonNull
  public final RecyclerView pickUpPointsRecyclerView;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the Impl passes
   * 0. Each view argument is stored as given, so a caller must pass them in exactly this order;
   * swapping the three Guideline arguments would compile but bind the wrong views.
   */
  protected MobilityPickUpBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView availablePickUpPointsText, FrameLayout mapContainer,
      RelativeLayout mobilityPickMeUpAvLoadingIndicatorView, Guideline mobilityPickUpFirstHorizontalGuideline,
      Guideline mobilityPickUpSecondHorizontalGuideline, Guideline mobilityPickUpThirdHorizontalGuideline,
      ConstraintLayout pickUpPointConstraintLayout, AppCompatButton pickUpPointDoneButton,
      AppCompatImageView pickUpPointsCloseImage, RecyclerView pickUpPointsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availablePickUpPointsText = availablePickUpPointsText;
    this.mapContainer = mapContainer;
    this.mobilityPickMeUpAvLoadingIndicatorView = mobilityPickMeUpAvLoadingIndicatorView;
    this.mobilityPickUpFirstHorizontalGuideline = mobilityPickUpFirstHorizontalGuideline;
    this.mobilityPickUpSecondHorizontalGuideline = mobilityPickUpSecondHorizontalGuideline;
    this.mobilityPickUpThirdHorizontalGuideline = mobilityPickUpThirdHorizontalGuideline;
    this.pickUpPointConstraintLayout = pickUpPointConstraintLayout;
    this.pickUpPointDoneButton = pickUpPointDoneButton;
    this.pickUpPointsCloseImage = pickUpPointsCloseImage;
    this.pickUpPointsRecyclerView = pickUpPointsRecyclerView;
  }

  @NonNull
  public static MobilityPickUpBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with it false, root still
    // supplies layout params for the inflated root, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityPickUpBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast at
    // the call site.
    return ViewDataBinding.<MobilityPickUpBottomSheetDialogBinding>inflateInternal(inflater, R.layout.mobility_pick_up_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MobilityPickUpBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false, so the returned root carries
    // no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobilityPickUpBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what makes the parentless overload differ from the
    // three-argument one.
    return ViewDataBinding.<MobilityPickUpBottomSheetDialogBinding>inflateInternal(inflater, R.layout.mobility_pick_up_bottom_sheet_dialog, null, false, component);
  }

  public static MobilityPickUpBottomSheetDialogBinding bind(@NonNull View view) {
    // For a view that was inflated from this layout without going through inflate, such as one set
    // as content elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobilityPickUpBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind takes the layout id so it can pick the binding class for that layout, and the
    // result is cast because the base returns a general ViewDataBinding.
    return (MobilityPickUpBottomSheetDialogBinding)bind(component, view, R.layout.mobility_pick_up_bottom_sheet_dialog);
  }
}
