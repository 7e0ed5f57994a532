/*
 * Holds typed references to the views of the hire-service choice sheet: a linear-layout sheet
 * containing a radio group with two radio buttons. It also provides static factories that produce
 * an instance. The inflate overloads create the view tree from
 * R.layout.bottom_dialog_choose_hire_service through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.cyrorio.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.R;

public abstract class BottomDialogChooseHireServiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final RadioGroup chooseHireServiceSelectRadioGroup;

  @NonNull
  public final RadioButton hireACaptainRadioBtn;

  @NonNull
  public final RadioButton hireADriverRadioBtn;

  /**
   * Subclasses pass in the views they resolved. The fields are final, so each reference is fixed
   * once construction ends.
   */
  protected BottomDialogChooseHireServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheet, RadioGroup chooseHireServiceSelectRadioGroup,
      RadioButton hireACaptainRadioBtn, RadioButton hireADriverRadioBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.chooseHireServiceSelectRadioGroup = chooseHireServiceSelectRadioGroup;
    this.hireACaptainRadioBtn = hireACaptainRadioBtn;
    this.hireADriverRadioBtn = hireADriverRadioBtn;
  }

  @NonNull
  public static BottomDialogChooseHireServiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so every inflate path ends
    // in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDialogChooseHireServiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent's layout parameters apply to the inflated root. The root is added to the parent
    // only when attachToRoot is true.
    return ViewDataBinding.<BottomDialogChooseHireServiceBinding>inflateInternal(inflater, R.layout.bottom_dialog_choose_hire_service, root, attachToRoot, component);
  }

  @NonNull
  public static BottomDialogChooseHireServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDialogChooseHireServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is returned detached, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<BottomDialogChooseHireServiceBinding>inflateInternal(inflater, R.layout.bottom_dialog_choose_hire_service, null, false, component);
  }

  public static BottomDialogChooseHireServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomDialogChooseHireServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of bottom_dialog_choose_hire_service.
    return (BottomDialogChooseHireServiceBinding)bind(component, view, R.layout.bottom_dialog_choose_hire_service);
  }
}
