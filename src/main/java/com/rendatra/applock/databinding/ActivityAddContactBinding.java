/*
 * Binds the activity_add_contact layout to typed fields so callers reach its child views without
 * their own id lookups. Both inflate overloads inflate the layout unattached, attach it only on
 * request, and pass the root to bind. bind resolves each required child by id and builds the
 * instance through the private constructor. If any child is missing, construction stops with an
 * exception that names it, so an instance exists only when all ten child references resolved.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class ActivityAddContactBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etContactNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDone;

  /**
   * Holds a nested binding for the included loading layout rather than a plain View, so that
   * layout's children are reached through it.
   */
  @NonNull
  public final LayoutLoadingViewBinding layoutLoadingView;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityAddContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clTitle,
      @NonNull EditText etContactName, @NonNull EditText etContactNumber, @NonNull ImageView ivBack,
      @NonNull ImageView ivDone, @NonNull LayoutLoadingViewBinding layoutLoadingView,
      @NonNull TextView tvContactName, @NonNull TextView tvContactNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.clTitle = clTitle;
    this.etContactName = etContactName;
    this.etContactNumber = etContactNumber;
    this.ivBack = ivBack;
    this.ivDone = ivDone;
    this.layoutLoadingView = layoutLoadingView;
    this.tvContactName = tvContactName;
    this.tvContactNumber = tvContactNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params derived from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false defers attaching
    // to the check below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_add_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddContactBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, reported below.
    int id;
    // Any failed lookup breaks out of this block straight to the error path below; a successful
    // pass always returns from inside it.
    missingId: {
      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_contact_name;
      EditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.et_contact_number;
      EditText etContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.layout_loading_view;
      View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind call never receives null.
      LayoutLoadingViewBinding binding_layoutLoadingView = LayoutLoadingViewBinding.bind(layoutLoadingView);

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of another type fails
      // here with a ClassCastException.
      return new ActivityAddContactBinding((ConstraintLayout) rootView, clMain, clTitle,
          etContactName, etContactNumber, ivBack, ivDone, binding_layoutLoadingView, tvContactName,
          tvContactNumber, tvTitle);
    }
    // For example, if cl_main is found but cl_title is not, id still holds R.id.cl_title at the
    // break, and getResourceName turns it into a package:type/entry string naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
