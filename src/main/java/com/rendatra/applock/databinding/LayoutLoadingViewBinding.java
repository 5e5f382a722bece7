/*
 * Binds the loading layout, whose RelativeLayout root holds a ProgressBar. inflate creates the
 * tree and passes its root to bind, which finds the progress bar and casts the root to complete
 * the holder.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class LayoutLoadingViewBinding implements ViewBinding {
  /**
   * Returned by getRoot and also exposed as rlLoadingView; both are the same cast root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingView;

  @NonNull
  public final RelativeLayout rlLoadingView;

  private LayoutLoadingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoadingView, @NonNull RelativeLayout rlLoadingView) {
    this.rootView = rootView;
    this.pbLoadingView = pbLoadingView;
    this.rlLoadingView = rlLoadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. addView attaches it only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the code after the labelled block can name it if the lookup
    // breaks out.
    int id;
    missingId: {
      id = R.id.pb_loading_view;
      ProgressBar pbLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingView == null) {
        break missingId;
      }

      // Done after the progress-bar lookup, so a missing progress bar is reported before a root of
      // the wrong type causes ClassCastException.
      RelativeLayout rlLoadingView = (RelativeLayout) rootView;

      return new LayoutLoadingViewBinding((RelativeLayout) rootView, pbLoadingView, rlLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
