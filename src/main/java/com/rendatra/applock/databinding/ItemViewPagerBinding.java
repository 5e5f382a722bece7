/*
 * Wraps the item_view_pager layout, holding its ConstraintLayout root and one RecyclerView child.
 * inflate builds the tree and bind resolves the RecyclerView by id before the private constructor
 * stores both.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class ItemViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id in bind, so it is non-null whenever a binding exists; this class sets neither an
   * adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSelectedApp;

  private ItemViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSelectedApp) {
    this.rootView = rootView;
    this.rvSelectedApp = rvSelectedApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With a single lookup the error, if any, always names rv_selected_app; the ConstraintLayout
    // cast runs only after the RecyclerView is found.
    missingId: {
      id = R.id.rv_selected_app;
      RecyclerView rvSelectedApp = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedApp == null) {
        break missingId;
      }

      return new ItemViewPagerBinding((ConstraintLayout) rootView, rvSelectedApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
