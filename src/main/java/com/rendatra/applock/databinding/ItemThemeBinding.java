/*
 * Wraps the item_theme layout, exposing its ConstraintLayout root twice, as rootView and clTheme,
 * plus two ImageView children. inflate creates the tree and delegates to bind, which alone builds
 * instances through the private constructor.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clTheme is rootView under another name; bind assigns the same cast root to both.
   */
  @NonNull
  public final ConstraintLayout clTheme;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivTheme;

  private ItemThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTheme, @NonNull ImageView ivSelected,
      @NonNull ImageView ivTheme) {
    this.rootView = rootView;
    this.clTheme = clTheme;
    this.ivSelected = ivSelected;
    this.ivTheme = ivTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the result stands alone
    // with its root's XML layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run iv_selected then iv_theme, each storing its id first, so a missing view is
    // reported by its resource name, for instance iv_selected when neither is present. The root is
    // cast before any lookup, so a wrong root type throws ClassCastException instead.
    missingId: {
      ConstraintLayout clTheme = (ConstraintLayout) rootView;

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      return new ItemThemeBinding((ConstraintLayout) rootView, clTheme, ivSelected, ivTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
