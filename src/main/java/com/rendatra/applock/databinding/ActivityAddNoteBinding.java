/*
 * Binds the activity_add_note layout to typed fields: two text inputs with their labels, a copy
 * icon for each, back and done icons, and a nested loading-view binding. Both inflate overloads
 * inflate the layout unattached, attach it on request, and pass the root to bind. bind resolves
 * all twelve required children by id in a fixed order. It throws naming the first one missing, so
 * a returned binding never holds a null reference.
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

public final class ActivityAddNoteBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the root handed to bind, cast to ConstraintLayout.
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

  /**
   * Nested binding over the included loading layout, so its children are reached through that
   * binding rather than through a plain View.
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
   * Private so construction happens only in bind, after every view has been found.
   */
  private ActivityAddNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clTitle, @NonNull EditText etNoteContent,
      @NonNull EditText etNoteTitle, @NonNull ImageView ivBack, @NonNull ImageView ivCopyContent,
      @NonNull ImageView ivCopyTitle, @NonNull ImageView ivDone,
      @NonNull LayoutLoadingViewBinding layoutLoadingView, @NonNull TextView tvNoteContent,
      @NonNull TextView tvNoteTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.clTitle = clTitle;
    this.etNoteContent = etNoteContent;
    this.etNoteTitle = etNoteTitle;
    this.ivBack = ivBack;
    this.ivCopyContent = ivCopyContent;
    this.ivCopyTitle = ivCopyTitle;
    this.ivDone = ivDone;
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
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, while attaching is deferred to the
    // explicit addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_add_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNoteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, reported below.
    int id;
    // A missing view breaks out of this block to the error path; the block exits normally only
    // through the return.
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

      id = R.id.layout_loading_view;
      View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind call always receives the found view.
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

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAddNoteBinding((ConstraintLayout) rootView, clMain, clTitle, etNoteContent,
          etNoteTitle, ivBack, ivCopyContent, ivCopyTitle, ivDone, binding_layoutLoadingView,
          tvNoteContent, tvNoteTitle, tvTitle);
    }
    // The reported view is the first missing one in lookup order. For example, if et_note_content
    // and et_note_title are both absent, id holds R.id.et_note_content when the lookup breaks out,
    // so only that view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
