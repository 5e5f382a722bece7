/*
 * Wraps the unlock-history screen layout in a holder whose public final fields point at its title
 * bar, back and delete icons, list, title text and an included empty-list layout. Callers either
 * use inflate, which builds the view tree from the layout resource and hands it to bind, or call
 * bind on a tree they already have. bind resolves every field once, so later code reads fields
 * instead of repeating lookups. If any view is absent, bind throws rather than returning a holder
 * with a gap.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class ActivityUnlockHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LayoutEmptyUnlockHistoryBinding layoutEmptyList;

  @NonNull
  public final RecyclerView rvUnlockHistory;

  @NonNull
  public final TextView tvTitle;

  private ActivityUnlockHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull LayoutEmptyUnlockHistoryBinding layoutEmptyList,
      @NonNull RecyclerView rvUnlockHistory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.layoutEmptyList = layoutEmptyList;
    this.rvUnlockHistory = rvUnlockHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnlockHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnlockHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build the root's layout
    // params from the parent without adding it to the parent; the addView below does any
    // attaching. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_unlock_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnlockHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_empty_list;
      View layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding type, so layoutEmptyList exposes that
      // holder rather than a bare View.
      LayoutEmptyUnlockHistoryBinding binding_layoutEmptyList = LayoutEmptyUnlockHistoryBinding.bind(layoutEmptyList);

      id = R.id.rv_unlock_history;
      RecyclerView rvUnlockHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvUnlockHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a tree with another root type
      // fails here with ClassCastException.
      return new ActivityUnlockHistoryBinding((ConstraintLayout) rootView, clTitle, ivBack,
          ivDelete, binding_layoutEmptyList, rvUnlockHistory, tvTitle);
    }
    // The message gives the full resource name, for example "Missing required view with ID:
    // com.rendatra.applock:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
