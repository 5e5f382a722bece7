/*
 * Inflates the activity_show_contact layout and holds direct references to eleven of its child
 * views, so callers can reach them without repeated lookups. Both inflate overloads end in bind.
 * bind finds each view by id in a fixed order and calls the private constructor only after the
 * last lookup succeeds, so every instance has all fields set. When a view is missing, bind stops
 * at the first absent id and throws instead of returning a partial object. The root must be a
 * ConstraintLayout, and the fields are final, so one instance stays tied to one inflated tree.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class ActivityShowContactBinding implements ViewBinding {
  /**
   * This is the same View that was passed to bind, narrowed to ConstraintLayout, and getRoot is
   * the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivRecycleBin;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvTextContactNumber;

  /**
   * Private, so bind is the only place instances are created, and only after every lookup has
   * succeeded. The arguments are stored without further checks.
   */
  private ActivityShowContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull ImageView ivCall,
      @NonNull ImageView ivContact, @NonNull ImageView ivCopy, @NonNull ImageView ivEdit,
      @NonNull ImageView ivMessage, @NonNull ImageView ivRecycleBin,
      @NonNull TextView tvContactName, @NonNull TextView tvContactNumber,
      @NonNull TextView tvTextContactNumber) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.ivContact = ivContact;
    this.ivCopy = ivCopy;
    this.ivEdit = ivEdit;
    this.ivMessage = ivMessage;
    this.ivRecycleBin = ivRecycleBin;
    this.tvContactName = tvContactName;
    this.tvContactNumber = tvContactNumber;
    this.tvTextContactNumber = tvTextContactNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated tree is left detached, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout parameters from
    // parent without adding the view. Adding happens below, and only when asked.
    View root = inflater.inflate(R.layout.activity_show_contact, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException before any binding is built.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowContactBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported below.
    int id;
    // Lookups run in declaration order. If both iv_call and iv_copy are absent, the error names
    // iv_call, and views after the first gap are never searched.
    missingId: {
      id = R.id.cl_title;
      // The result is cast to the declared type on assignment. A view with the right id but
      // another class fails here with ClassCastException and never reaches the null check.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_recycle_bin;
      ImageView ivRecycleBin = ViewBindings.findChildViewById(rootView, id);
      if (ivRecycleBin == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_text_contact_number;
      TextView tvTextContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTextContactNumber == null) {
        break missingId;
      }

      // If the root given to bind is not a ConstraintLayout, this cast throws ClassCastException
      // even when all eleven children were found.
      return new ActivityShowContactBinding((ConstraintLayout) rootView, clTitle, ivBack, ivCall,
          ivContact, ivCopy, ivEdit, ivMessage, ivRecycleBin, tvContactName, tvContactNumber,
          tvTextContactNumber);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a missing iv_call
    // gives "com.rendatra.applock:id/iv_call".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id still holds the last value assigned, which is the first
    // view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
