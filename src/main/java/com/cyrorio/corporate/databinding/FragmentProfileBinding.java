/*
 * Exposes the profile layout's views as final typed fields. These are customer entries (name,
 * email, gender, phone, rc), next-of-kin entries prefixed nok, two image views and an update
 * button. Most entries appear as a TextInputEditText beside its TextInputLayout.
 * customerNationalityEtvLayout has no edit-text field here, and the nok phone pair is named
 * nokNamePhoneLayout and nokPhone. inflate and bind produce instances for
 * R.layout.fragment_profile, using DataBindingUtil's default component when none is passed.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

/**
 * Abstract; a concrete subclass resolves all twenty views and forwards them to the constructor.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Entry text is read from the TextInputEditText fields; the TextInputLayout fields are their
   * Material containers.
   */
  @NonNull
  public final TextInputEditText customerEmail;

  @NonNull
  public final TextInputLayout customerEmailEtvLayout;

  @NonNull
  public final TextInputEditText customerGender;

  @NonNull
  public final TextInputLayout customerGenderEtvLayout;

  @NonNull
  public final TextInputEditText customerName;

  @NonNull
  public final TextInputLayout customerNameEtvLayout;

  /**
   * Only the layout is exposed for nationality. Any edit text inside it must be reached through
   * this layout, for example with getEditText().
   */
  @NonNull
  public final TextInputLayout customerNationalityEtvLayout;

  @NonNull
  public final TextInputEditText customerPhone;

  @NonNull
  public final TextInputLayout customerPhoneEtvLayout;

  @NonNull
  public final TextInputEditText customerRc;

  @NonNull
  public final TextInputLayout customerRcEtvLayout;

  @NonNull
  public final TextInputEditText nokGender;

  @NonNull
  public final TextInputLayout nokGenderEtvLayout;

  @NonNull
  public final TextInputEditText nokName;

  @NonNull
  public final TextInputLayout nokNameEtvLayout;

  /**
   * Does not follow the ...EtvLayout naming of the other layouts; refer to it as it stands.
   */
  @NonNull
  public final TextInputLayout nokNamePhoneLayout;

  @NonNull
  public final TextInputEditText nokPhone;

  /**
   * profileImage and profileImageCache are separate ImageViews; nothing here links their contents.
   */
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView profileImageCache;

  @NonNull
  public final AppCompatButton updateBtn;

  /**
   * Twenty views arrive in alphabetical field order. Eight edit texts and nine input layouts share
   * types, so a misplaced argument among them still compiles and fills the wrong field.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText customerEmail, TextInputLayout customerEmailEtvLayout, TextInputEditText customerGender, TextInputLayout customerGenderEtvLayout, TextInputEditText customerName, TextInputLayout customerNameEtvLayout, TextInputLayout customerNationalityEtvLayout, TextInputEditText customerPhone, TextInputLayout customerPhoneEtvLayout, TextInputEditText customerRc, TextInputLayout customerRcEtvLayout, TextInputEditText nokGender, TextInputLayout nokGenderEtvLayout, TextInputEditText nokName, TextInputLayout nokNameEtvLayout, TextInputLayout nokNamePhoneLayout, TextInputEditText nokPhone, ImageView profileImage, ImageView profileImageCache, AppCompatButton updateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerEmail = customerEmail;
    this.customerEmailEtvLayout = customerEmailEtvLayout;
    this.customerGender = customerGender;
    this.customerGenderEtvLayout = customerGenderEtvLayout;
    this.customerName = customerName;
    this.customerNameEtvLayout = customerNameEtvLayout;
    this.customerNationalityEtvLayout = customerNationalityEtvLayout;
    this.customerPhone = customerPhone;
    this.customerPhoneEtvLayout = customerPhoneEtvLayout;
    this.customerRc = customerRc;
    this.customerRcEtvLayout = customerRcEtvLayout;
    this.nokGender = nokGender;
    this.nokGenderEtvLayout = nokGenderEtvLayout;
    this.nokName = nokName;
    this.nokNameEtvLayout = nokNameEtvLayout;
    this.nokNamePhoneLayout = nokNamePhoneLayout;
    this.nokPhone = nokPhone;
    this.profileImage = profileImage;
    this.profileImageCache = profileImageCache;
    this.updateBtn = updateBtn;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the tree joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the views stay
    // detached.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Wraps an already inflated root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding finds or creates for view under
    // R.layout.fragment_profile.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
