/*
 * Binds the dialog_new_app_installed layout, whose root is a ConstraintLayout, to eighteen fields:
 * the root itself under two names plus sixteen descendant views. inflate creates the layout and
 * passes the root to bind. bind first takes clBottomSheet directly from the root, then looks up
 * the other sixteen views by ID in a fixed order. Only when every lookup succeeds does it call the
 * private constructor, so all fields are non-null. The first absent ID ends the search and raises
 * a NullPointerException naming that resource.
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

import com.rendatra.applock.R;

public final class DialogNewAppInstalledBinding implements ViewBinding {
  /**
   * Same object as clBottomSheet; this private field backs getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not a descendant, because bind assigns it from the cast root
   * instead of searching by ID.
   */
  @NonNull
  public final ConstraintLayout clBottomSheet;

  @NonNull
  public final ConstraintLayout clDoNotAskNextTime;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final ConstraintLayout clVirus;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final ImageView ivDoNotAskNextTime;

  @NonNull
  public final ImageView ivLauncherIcon;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivNewApp;

  @NonNull
  public final ImageView ivVirus;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvDoNotAskNextTime;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvNewAppName;

  @NonNull
  public final TextView tvVirus;

  /**
   * Private; receives the root twice, as rootView and as clBottomSheet, and only bind calls it.
   */
  private DialogNewAppInstalledBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomSheet, @NonNull ConstraintLayout clDoNotAskNextTime,
      @NonNull ConstraintLayout clLock, @NonNull ConstraintLayout clVirus,
      @NonNull ImageView ivCloseBottomSheet, @NonNull ImageView ivDoNotAskNextTime,
      @NonNull ImageView ivLauncherIcon, @NonNull ImageView ivLock, @NonNull ImageView ivNewApp,
      @NonNull ImageView ivVirus, @NonNull TextView tvAd, @NonNull TextView tvDoNotAskNextTime,
      @NonNull TextView tvLock, @NonNull TextView tvMessage, @NonNull TextView tvMessage1,
      @NonNull TextView tvNewAppName, @NonNull TextView tvVirus) {
    this.rootView = rootView;
    this.clBottomSheet = clBottomSheet;
    this.clDoNotAskNextTime = clDoNotAskNextTime;
    this.clLock = clLock;
    this.clVirus = clVirus;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.ivDoNotAskNextTime = ivDoNotAskNextTime;
    this.ivLauncherIcon = ivLauncherIcon;
    this.ivLock = ivLock;
    this.ivNewApp = ivNewApp;
    this.ivVirus = ivVirus;
    this.tvAd = tvAd;
    this.tvDoNotAskNextTime = tvDoNotAskNextTime;
    this.tvLock = tvLock;
    this.tvMessage = tvMessage;
    this.tvMessage1 = tvMessage1;
    this.tvNewAppName = tvNewAppName;
    this.tvVirus = tvVirus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewAppInstalledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewAppInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the step below so that bind always gets the layout root; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_new_app_installed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewAppInstalledBinding bind(@NonNull View rootView) {
    // The root is cast before the labeled block, so a root that is not a ConstraintLayout throws
    // ClassCastException before any lookup. A findChildViewById search would not find the root,
    // because that search covers only descendants.
    ConstraintLayout clBottomSheet = (ConstraintLayout) rootView;
    int id;
    // Each failed lookup breaks here with id set to the ID just tried; the sixteen lookups run in
    // order, so the earliest absent view is the one reported.
    missingId: {
      id = R.id.cl_do_not_ask_next_time;
      ConstraintLayout clDoNotAskNextTime = ViewBindings.findChildViewById(rootView, id);
      if (clDoNotAskNextTime == null) {
        break missingId;
      }

      id = R.id.cl_lock;
      ConstraintLayout clLock = ViewBindings.findChildViewById(rootView, id);
      if (clLock == null) {
        break missingId;
      }

      id = R.id.cl_virus;
      ConstraintLayout clVirus = ViewBindings.findChildViewById(rootView, id);
      if (clVirus == null) {
        break missingId;
      }

      id = R.id.iv_close_bottom_sheet;
      ImageView ivCloseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomSheet == null) {
        break missingId;
      }

      id = R.id.iv_do_not_ask_next_time;
      ImageView ivDoNotAskNextTime = ViewBindings.findChildViewById(rootView, id);
      if (ivDoNotAskNextTime == null) {
        break missingId;
      }

      id = R.id.iv_launcher_icon;
      ImageView ivLauncherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLauncherIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_new_app;
      ImageView ivNewApp = ViewBindings.findChildViewById(rootView, id);
      if (ivNewApp == null) {
        break missingId;
      }

      id = R.id.iv_virus;
      ImageView ivVirus = ViewBindings.findChildViewById(rootView, id);
      if (ivVirus == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_do_not_ask_next_time;
      TextView tvDoNotAskNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotAskNextTime == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // tv_message1 is a separate ID from tv_message above, and both must exist for bind to
      // succeed.
      id = R.id.tv_message1;
      TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tv_new_app_name;
      TextView tvNewAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAppName == null) {
        break missingId;
      }

      id = R.id.tv_virus;
      TextView tvVirus = ViewBindings.findChildViewById(rootView, id);
      if (tvVirus == null) {
        break missingId;
      }

      // This cast repeats the one used for clBottomSheet, so rootView and clBottomSheet end up as
      // the same object.
      return new DialogNewAppInstalledBinding((ConstraintLayout) rootView, clBottomSheet,
          clDoNotAskNextTime, clLock, clVirus, ivCloseBottomSheet, ivDoNotAskNextTime,
          ivLauncherIcon, ivLock, ivNewApp, ivVirus, tvAd, tvDoNotAskNextTime, tvLock, tvMessage,
          tvMessage1, tvNewAppName, tvVirus);
    }
    // For example, with only iv_lock absent, id is R.id.iv_lock and the message ends with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
