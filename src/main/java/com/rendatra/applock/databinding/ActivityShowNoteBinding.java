/*
 * Inflates activity_show_note and binds thirteen of its children, including two EditText fields
 * and a nested LayoutLoadingViewBinding for the loading view. Each inflate overload hands the
 * inflated root to bind. bind looks up the views one after another and builds the object only when
 * none is missing. The first absent view ends the search with a NullPointerException naming its
 * resource, so no partly filled binding is ever returned. bind also requires the root to be a
 * ConstraintLayout.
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

public final class ActivityShowNoteBinding implements ViewBinding {
  /**
   * The View that bind received, cast to ConstraintLayout. It is private and reached through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etNoteContent;

  @NonNull
  public final EditText etNoteTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopyContent;

  @NonNull
  public final ImageView ivCopyTitle;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivRecycleBin;

  /**
   * Holds the nested binding produced inside bind rather than the loading view itself.
   */
  @NonNull
  public final LayoutLoadingViewBinding layoutLoadingView;

  @NonNull
  public final TextView tvNoteContent;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only once every lookup has returned a view. Arguments are stored
   * unchanged.
   */
  private ActivityShowNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clTitle,
      @NonNull EditText etNoteContent, @NonNull EditText etNoteTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivCopyContent, @NonNull ImageView ivCopyTitle, @NonNull ImageView ivDone,
      @NonNull ImageView ivRecycleBin, @NonNull LayoutLoadingViewBinding layoutLoadingView,
      @NonNull TextView tvNoteContent, @NonNull TextView tvNoteTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.clTitle = clTitle;
    this.etNoteContent = etNoteContent;
    this.etNoteTitle = etNoteTitle;
    this.ivBack = ivBack;
    this.ivCopyContent = ivCopyContent;
    this.ivCopyTitle = ivCopyTitle;
    this.ivDone = ivDone;
    this.ivRecycleBin = ivRecycleBin;
    this.layoutLoadingView = layoutLoadingView;
    this.tvNoteContent = tvNoteContent;
    this.tvNoteTitle = tvNoteTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree detached; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives correct layout parameters without attaching.
    // Attaching, if requested, is done explicitly below.
    View root = inflater.inflate(R.layout.activity_show_note, parent, false);
    if (attachToParent) {
      // The caller must give a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowNoteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported below.
    int id;
    // If only tv_title is missing, all twelve earlier views are found and the nested loading
    // binding is built before the break at the last check.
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

      id = R.id.et_note_content;
      // The assignment casts to EditText, so a mismatched view class throws ClassCastException
      // instead of counting as missing.
      EditText etNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (etNoteContent == null) {
        break missingId;
      }

      id = R.id.et_note_title;
      EditText etNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (etNoteTitle == null) {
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
      // Runs before tv_note_content is searched. An exception from the nested bind propagates as
      // is and does not produce the missing-id message.
      LayoutLoadingViewBinding binding_layoutLoadingView = LayoutLoadingViewBinding.bind(layoutLoadingView);

      id = R.id.tv_note_content;
      TextView tvNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteContent == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root given to bind is not a ConstraintLayout.
      return new ActivityShowNoteBinding((ConstraintLayout) rootView, clMain, clTitle,
          etNoteContent, etNoteTitle, ivBack, ivCopyContent, ivCopyTitle, ivDone, ivRecycleBin,
          binding_layoutLoadingView, tvNoteContent, tvNoteTitle, tvTitle);
    }
    // The message uses the full resource name. For example, a missing et_note_title yields
    // "com.rendatra.applock:id/et_note_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names the first view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
