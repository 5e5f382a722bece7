/*
 * Wraps a layout whose root is a single ImageView, so the holder's only view reference is that
 * root, kept both as rootView and as ivMain.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendatra.applock.R;

public final class LayoutLockScreenBackgroundBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView: bind casts the root and passes it for both.
   */
  @NonNull
  public final ImageView ivMain;

  private LayoutLockScreenBackgroundBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivMain) {
    this.rootView = rootView;
    this.ivMain = ivMain;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockScreenBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockScreenBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lock_screen_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockScreenBackgroundBinding bind(@NonNull View rootView) {
    // With no child lookups and no missing-ID path, this is the only check. A non-null root that
    // is not an ImageView fails instead with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView iv_main = (ImageView) rootView;

    return new LayoutLockScreenBackgroundBinding((ImageView) rootView, iv_main);
  }
}
