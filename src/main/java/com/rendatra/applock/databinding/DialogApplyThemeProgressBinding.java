/*
 * Holds the two views of a progress dialog layout, a progress bar and its loading text, behind a
 * root ConstraintLayout. inflate builds the tree from the layout resource and passes it to bind,
 * which looks up both views and throws if either is absent, so a returned holder always has both
 * fields set.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class DialogApplyThemeProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingView;

  @NonNull
  public final TextView tvLoading;

  private DialogApplyThemeProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoadingView, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.pbLoadingView = pbLoadingView;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyThemeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyThemeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind always gets the layout's own root;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_apply_theme_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyThemeProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first records its id in id, and the failure path after the block reports that
      // value. If pb_loading_view is missing, the break leaves id equal to R.id.pb_loading_view
      // and tv_loading is never searched.
      id = R.id.pb_loading_view;
      ProgressBar pbLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingView == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new DialogApplyThemeProgressBinding((ConstraintLayout) rootView, pbLoadingView,
          tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
