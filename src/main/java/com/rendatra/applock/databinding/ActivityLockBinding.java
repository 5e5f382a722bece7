/*
 * Binds the lock-screen layout to final fields: ConstraintLayout panels, an ad placeholder frame,
 * images, a PatternLockView, a PinLockView with its IndicatorDots, and text views. Both inflate
 * methods end in bind. bind checks the required children in a fixed order and builds the binding
 * only if all exist; otherwise it throws with the first missing id. The root is exposed twice,
 * through getRoot and as clMain.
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

public final class ActivityLockBinding implements ViewBinding {
  /**
   * Same object as clMain, because bind passes the root view for both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken by casting the root rather than by lookup, since findChildViewById searches only the
   * root's children and their subtrees, never the root itself.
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

  @NonNull
  public final ImageView ivMain;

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
   * Private, so instances are built only by bind, after every required view was found.
   */
  private ActivityLockBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clPass, @NonNull ConstraintLayout clPin,
      @NonNull FrameLayout flAdPlaceholder, @NonNull IndicatorDots idPin, @NonNull ImageView ivApp,
      @NonNull ImageView ivFingerprint, @NonNull ImageView ivLauncherIcon,
      @NonNull ImageView ivMain, @NonNull PatternLockView patternLockView,
      @NonNull PinLockView plvPin, @NonNull TextView tvFingerprintInstruction,
      @NonNull TextView tvProtected, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.clPass = clPass;
    this.clPin = clPin;
    this.flAdPlaceholder = flAdPlaceholder;
    this.idPin = idPin;
    this.ivApp = ivApp;
    this.ivFingerprint = ivFingerprint;
    this.ivLauncherIcon = ivLauncherIcon;
    this.ivMain = ivMain;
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
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is always done by hand, so
    // the inflated root is what reaches bind.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing view is reported.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // Order decides which id is reported: if cl_pass is present but cl_pin and tv_status are
      // both missing, the break happens with id set to R.id.cl_pin.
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

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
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

      // The root appears twice here, once as rootView and once as clMain.
      return new ActivityLockBinding((ConstraintLayout) rootView, clMain, clPass, clPin,
          flAdPlaceholder, idPin, ivApp, ivFingerprint, ivLauncherIcon, ivMain, patternLockView,
          plvPin, tvFingerprintInstruction, tvProtected, tvStatus);
    }
    // Produces a readable name such as "com.rendatra.applock:id/tv_status" for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
