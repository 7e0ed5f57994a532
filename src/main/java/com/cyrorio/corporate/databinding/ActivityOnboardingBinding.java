/*
 * Holds typed references to the onboarding views, two TextSwitchers for title and description, a
 * ViewPager2, sign-in and register buttons and three indicator images, and offers static factories
 * that inflate activity_onboarding or bind an existing view of it. All factories end in
 * ViewDataBinding's inflateInternal or bind with that layout id, which selects the binding class
 * for the layout. The overloads without a component use DataBindingUtil.getDefaultComponent(),
 * while the deprecated ones take it from the caller.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor, in alphabetical order, which puts indThree
   * before indTwo.
   */
  @NonNull
  public final TextSwitcher description;

  @NonNull
  public final ImageView indOne;

  @NonNull
  public final ImageView indThree;

  @NonNull
  public final ImageView indTwo;

  @NonNull
  public final AppCompatButton register;

  @NonNull
  public final AppCompatButton signIn;

  @NonNull
  public final TextSwitcher title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The Impl passes slots in this parameter order: description is slot 2, indOne 6, indThree 8,
   * indTwo 7.
   */
  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextSwitcher description, ImageView indOne, ImageView indThree, ImageView indTwo, AppCompatButton register, AppCompatButton signIn, TextSwitcher title, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.indOne = indOne;
    this.indThree = indThree;
    this.indTwo = indTwo;
    this.register = register;
    this.signIn = signIn;
    this.title = title;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root view to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot true also adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_onboarding rather than inflating anew.
   */
  public static ActivityOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is activity_onboarding.
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
  }
}
