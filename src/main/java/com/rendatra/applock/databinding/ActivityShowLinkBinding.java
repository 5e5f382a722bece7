/*
 * Inflates activity_show_link and binds fourteen of its children. These are two ConstraintLayouts,
 * two EditText fields, five ImageViews, three TextViews and a nested LayoutLoadingViewBinding for
 * the loading view. Both inflate overloads end in bind, which searches each id in a fixed order
 * and calls the private constructor only after the last one is found. The first absent id stops
 * the search and is reported in a NullPointerException, so a caller either gets every field set or
 * no object at all. The root passed to bind must be a ConstraintLayout.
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

public final class ActivityShowLinkBinding implements ViewBinding {
  /**
   * The View given to bind, narrowed to ConstraintLayout and exposed only through getRoot.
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
  public final ImageView ivBrowser;

  @NonNull
  public final ImageView ivCopyContent;

  @NonNull
  public final ImageView ivCopyTitle;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivRecycleBin;

  /**
   * A binding object rather than a view. Its own fields give access to the loading layout's
   * children.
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
   * Private, so instances come only from bind after all fourteen lookups succeed. Arguments are
   * stored as given.
   */
  private ActivityShowLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clTitle,
      @NonNull EditText etLinkContent, @NonNull EditText etLinkTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivBrowser, @NonNull ImageView ivCopyContent,
      @NonNull ImageView ivCopyTitle, @NonNull ImageView ivDone, @NonNull ImageView ivRecycleBin,
      @NonNull LayoutLoadingViewBinding layoutLoadingView, @NonNull TextView tvLinkContent,
      @NonNull TextView tvLinkTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.clTitle = clTitle;
    this.etLinkContent = etLinkContent;
    this.etLinkTitle = etLinkTitle;
    this.ivBack = ivBack;
    this.ivBrowser = ivBrowser;
    this.ivCopyContent = ivCopyContent;
    this.ivCopyTitle = ivCopyTitle;
    this.ivDone = ivDone;
    this.ivRecycleBin = ivRecycleBin;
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
  public static ActivityShowLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout parameters because attachToRoot is false. The
    // optional attach happens in the next step.
    View root = inflater.inflate(R.layout.activity_show_link, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowLinkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported below.
    int id;
    // Checks follow field order. If et_link_title and iv_done are both absent, et_link_title is
    // reported, since it is the fourth lookup and iv_done the ninth.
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
      // The assignment casts to EditText, so a view with this id of another class throws
      // ClassCastException rather than breaking out.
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

      id = R.id.iv_browser;
      ImageView ivBrowser = ViewBindings.findChildViewById(rootView, id);
      if (ivBrowser == null) {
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

      id = R.id.iv_recycle_bin;
      ImageView ivRecycleBin = ViewBindings.findChildViewById(rootView, id);
      if (ivRecycleBin == null) {
        break missingId;
      }

      id = R.id.layout_loading_view;
      View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      // The nested bind runs before tv_link_content is searched, so any exception it throws leaves
      // this method directly instead of through the missing-id path.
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

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after all
      // children were found.
      return new ActivityShowLinkBinding((ConstraintLayout) rootView, clMain, clTitle,
          etLinkContent, etLinkTitle, ivBack, ivBrowser, ivCopyContent, ivCopyTitle, ivDone,
          ivRecycleBin, binding_layoutLoadingView, tvLinkContent, tvLinkTitle, tvTitle);
    }
    // getResourceName gives "package:type/entry". For example, a missing iv_browser is reported as
    // "com.rendatra.applock:id/iv_browser".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only via break, so id holds the first id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
