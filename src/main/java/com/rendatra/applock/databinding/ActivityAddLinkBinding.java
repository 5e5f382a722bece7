/*
 * Binds the activity_add_link layout to typed fields: two text inputs with their labels, copy
 * icons for each, back and done icons, and a nested loading-view binding. Both inflate overloads
 * inflate the layout unattached, attach it when asked, and pass the root to bind. bind looks up
 * all twelve required children in a fixed order and stops at the first one missing. It then
 * reports that child's resource name, so a binding is returned only when every reference is
 * non-null.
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

public final class ActivityAddLinkBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the bound root view, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etLinkContent;

  @NonNull
  public final EditText etLinkTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopyContent;

  @NonNull
  public final ImageView ivCopyTitle;

  @NonNull
  public final ImageView ivDone;

  /**
   * A nested binding over the included loading layout, so its own children are reached through
   * this object rather than through a plain View.
   */
  @NonNull
  public final LayoutLoadingViewBinding layoutLoadingView;

  @NonNull
  public final TextView tvLinkContent;

  @NonNull
  public final TextView tvLinkTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so callers must go through bind or inflate, both of which null-check every argument
   * first.
   */
  private ActivityAddLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clTitle,
      @NonNull EditText etLinkContent, @NonNull EditText etLinkTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivCopyContent, @NonNull ImageView ivCopyTitle, @NonNull ImageView ivDone,
      @NonNull LayoutLoadingViewBinding layoutLoadingView, @NonNull TextView tvLinkContent,
      @NonNull TextView tvLinkTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.clTitle = clTitle;
    this.etLinkContent = etLinkContent;
    this.etLinkTitle = etLinkTitle;
    this.ivBack = ivBack;
    this.ivCopyContent = ivCopyContent;
    this.ivCopyTitle = ivCopyTitle;
    this.ivDone = ivDone;
    this.layoutLoadingView = layoutLoadingView;
    this.tvLinkContent = tvLinkContent;
    this.tvLinkTitle = tvLinkTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root without parent-derived layout params; it is
    // not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, while the false flag leaves attaching
    // to the explicit addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_add_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLinkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, reported below.
    int id;
    // Each failed lookup jumps out of this labeled block past the return; falling out of the block
    // therefore always means a view was missing.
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

      id = R.id.et_link_content;
      EditText etLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (etLinkContent == null) {
        break missingId;
      }

      id = R.id.et_link_title;
      EditText etLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (etLinkTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy_content;
      ImageView ivCopyContent = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyContent == null) {
        break missingId;
      }

      id = R.id.iv_copy_title;
      ImageView ivCopyTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyTitle == null) {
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
      // Created only after the null check, so the nested bind never receives null.
      LayoutLoadingViewBinding binding_layoutLoadingView = LayoutLoadingViewBinding.bind(layoutLoadingView);

      id = R.id.tv_link_content;
      TextView tvLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkContent == null) {
        break missingId;
      }

      id = R.id.tv_link_title;
      TextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new ActivityAddLinkBinding((ConstraintLayout) rootView, clMain, clTitle, etLinkContent,
          etLinkTitle, ivBack, ivCopyContent, ivCopyTitle, ivDone, binding_layoutLoadingView,
          tvLinkContent, tvLinkTitle, tvTitle);
    }
    // The lookups run in the order listed, so the message names only the first missing view. For
    // example, with both iv_copy_content and iv_copy_title absent, id holds R.id.iv_copy_content
    // when the loop breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
