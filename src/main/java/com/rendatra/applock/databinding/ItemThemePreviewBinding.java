/*
 * Wraps the item_theme_preview layout: a ConstraintLayout root plus seven children, namely two
 * ConstraintLayout containers, an IndicatorDots, a PinLockView, a PatternLockView, an ImageView
 * and a TextView. inflate creates the tree and passes it to bind, which finds every child by id
 * and builds the binding through the private constructor. Each field is final and non-null once
 * bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.rendatra.applock.R;

public final class ItemThemePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPass;

  @NonNull
  public final ConstraintLayout clPin;

  /**
   * IndicatorDots and PinLockView are separate fields that bind only finds; any connection between
   * them has to be made by code that uses this binding.
   */
  @NonNull
  public final IndicatorDots idPin;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final PinLockView plvPin;

  @NonNull
  public final TextView tvAnchorView;

  private ItemThemePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPass, @NonNull ConstraintLayout clPin,
      @NonNull IndicatorDots idPin, @NonNull ImageView ivPreview,
      @NonNull PatternLockView patternLockView, @NonNull PinLockView plvPin,
      @NonNull TextView tvAnchorView) {
    this.rootView = rootView;
    this.clPass = clPass;
    this.clPin = clPin;
    this.idPin = idPin;
    this.ivPreview = ivPreview;
    this.patternLockView = patternLockView;
    this.plvPin = plvPin;
    this.tvAnchorView = tvAnchorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true the view is added to parent
    // afterward, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_theme_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Seven lookups run in field order, each storing its id first; if cl_pass is present but
    // cl_pin is absent, id still holds cl_pin at the break and the message names it. Only after
    // all seven are found is the root cast to ConstraintLayout, so a wrong root type surfaces as
    // ClassCastException at the return.
    missingId: {
      id = R.id.cl_pass;
      ConstraintLayout clPass = ViewBindings.findChildViewById(rootView, id);
      if (clPass == null) {
        break missingId;
      }

      id = R.id.cl_pin;
      ConstraintLayout clPin = ViewBindings.findChildViewById(rootView, id);
      if (clPin == null) {
        break missingId;
      }

      id = R.id.id_pin;
      IndicatorDots idPin = ViewBindings.findChildViewById(rootView, id);
      if (idPin == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.pattern_lock_view;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.id.plv_pin;
      PinLockView plvPin = ViewBindings.findChildViewById(rootView, id);
      if (plvPin == null) {
        break missingId;
      }

      id = R.id.tv_anchor_view;
      TextView tvAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorView == null) {
        break missingId;
      }

      return new ItemThemePreviewBinding((ConstraintLayout) rootView, clPass, clPin, idPin,
          ivPreview, patternLockView, plvPin, tvAnchorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
