/*
 * Holds typed references to the comment box, comment list, done button and toolbar of the
 * fragment_trip_rating_comment layout, and provides static factories for it. inflate creates a new
 * view tree from the layout id, while bind wraps a tree that already exists. The overloads without
 * a component fill in DataBindingUtil's default component and then call the deprecated overloads.
 * Each field is set once, by the constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the fragment_trip_rating_comment layout.
 */
public abstract class FragmentTripRatingCommentBinding extends ViewDataBinding {
  /**
   * The comment input is typed as a TextInputEditText, so its text is read and written through the
   * EditText API.
   */
  @NonNull
  public final TextInputEditText commentBox;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final AppCompatButton doneBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes the views in this parameter order, which is not the order of their slots
   * in the mapped array.
   */
  protected FragmentTripRatingCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText commentBox, RecyclerView commentRecycler, AppCompatButton doneBtn, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentBox = commentBox;
    this.commentRecycler = commentRecycler;
    this.doneBtn = doneBtn;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentTripRatingCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTripRatingCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentTripRatingCommentBinding>inflateInternal(inflater, R.layout.fragment_trip_rating_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTripRatingCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTripRatingCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the new view is detached and gets no layout parameters from a container.
    return ViewDataBinding.<FragmentTripRatingCommentBinding>inflateInternal(inflater, R.layout.fragment_trip_rating_comment, null, false, component);
  }

  public static FragmentTripRatingCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripRatingCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of a fragment_trip_rating_comment layout; otherwise the
    // cast fails.
    return (FragmentTripRatingCommentBinding)bind(component, view, R.layout.fragment_trip_rating_comment);
  }
}
