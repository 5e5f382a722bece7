/*
 * Binds the new lock-screen layout to final fields: ConstraintLayout panels, an ad placeholder,
 * app, fingerprint, launcher and theme images, a PatternLockView, a PinLockView with
 * IndicatorDots, and text views. Both inflate methods end in bind. bind casts the root, then looks
 * up each remaining view in a fixed order and builds the binding only if all are found; otherwise
 * it throws naming the first missing id.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityLockNewBinding implements ViewBinding {
  /**
   * Holds the same object as clMain; bind hands the root view in for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not searched for: findChildViewById only looks below the root, so bind uses the root itself.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clPass;

  @NonNull
  public final ConstraintLayout clPin;

  @NonNull
  public final FrameLayout flAdPlaceholder;

  @NonNull
  public final IndicatorDots idPin;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final ImageView ivFingerprint;

  @NonNull
  public final ImageView ivLauncherIcon;

  /**
   * Must be present like every other field; a layout without iv_theme fails in bind before
   * construction.
   */
  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final PinLockView plvPin;

  @NonNull
  public final TextView tvFingerprintInstruction;

  @NonNull
  public final TextView tvProtected;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; reached only from bind once every lookup returned non-null, so no field is ever null.
   */
  private ActivityLockNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clPass,
      @NonNull ConstraintLayout clPin, @NonNull FrameLayout flAdPlaceholder,
      @NonNull IndicatorDots idPin, @NonNull ImageView ivApp, @NonNull ImageView ivFingerprint,
      @NonNull ImageView ivLauncherIcon, @NonNull ImageView ivTheme,
      @NonNull PatternLockView patternLockView, @NonNull PinLockView plvPin,
      @NonNull TextView tvFingerprintInstruction, @NonNull TextView tvProtected,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.clPass = clPass;
    this.clPin = clPin;
    this.flAdPlaceholder = flAdPlaceholder;
    this.idPin = idPin;
    this.ivApp = ivApp;
    this.ivFingerprint = ivFingerprint;
    this.ivLauncherIcon = ivLauncherIcon;
    this.ivTheme = ivTheme;
    this.patternLockView = patternLockView;
    this.plvPin = plvPin;
    this.tvFingerprintInstruction = tvFingerprintInstruction;
    this.tvProtected = tvProtected;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a detached root that the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachToRoot stays false so the
    // inflated view, not the parent, is bound.
    View root = inflater.inflate(R.layout.activity_lock_new, parent, false);
    // When this is true, parent must not be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root of the wrong type throws ClassCastException
      // rather than the missing-view exception.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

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

      id = R.id.fl_ad_placeholder;
      FrameLayout flAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.id_pin;
      IndicatorDots idPin = ViewBindings.findChildViewById(rootView, id);
      if (idPin == null) {
        break missingId;
      }

      id = R.id.iv_app;
      ImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.iv_fingerprint;
      ImageView ivFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprint == null) {
        break missingId;
      }

      id = R.id.iv_launcher_icon;
      ImageView ivLauncherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLauncherIcon == null) {
        break missingId;
      }

      // If iv_theme is absent while every earlier view is found, the break leaves id equal to
      // R.id.iv_theme and the message names that view.
      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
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

      id = R.id.tv_fingerprint_instruction;
      TextView tvFingerprintInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprintInstruction == null) {
        break missingId;
      }

      id = R.id.tv_protected;
      TextView tvProtected = ViewBindings.findChildViewById(rootView, id);
      if (tvProtected == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clMain.
      return new ActivityLockNewBinding((ConstraintLayout) rootView, clMain, clPass, clPin,
          flAdPlaceholder, idPin, ivApp, ivFingerprint, ivLauncherIcon, ivTheme, patternLockView,
          plvPin, tvFingerprintInstruction, tvProtected, tvStatus);
    }
    // The message uses the full resource name, e.g. "com.rendatra.applock:id/iv_theme", for the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
