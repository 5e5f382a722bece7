/*
 * Maps the activity_billing layout, whose root is a ScrollView, to typed view references. inflate
 * builds the tree and passes its root to bind. bind finds each required child by id in a fixed
 * order and constructs the binding only when none is missing; otherwise it throws, naming the
 * first missing id. Unlike the backup-file binding, this layout has no included sub-layouts, so
 * every field is a plain view, and the instance holds nothing beyond these references.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

/**
 * All fields are final and assigned once by the private constructor, so a binding always refers to
 * the single view tree that was passed to bind.
 */
public final class ActivityBillingBinding implements ViewBinding {
  /**
   * Declared as ScrollView because bind casts the root to that class; getRoot returns it with that
   * static type, so callers can use ScrollView methods without a cast of their own.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btUpgrade;

  @NonNull
  public final ConstraintLayout clBackupFile;

  @NonNull
  public final ConstraintLayout clNoAds;

  @NonNull
  public final ConstraintLayout clPolicy;

  @NonNull
  public final ConstraintLayout clSupport;

  @NonNull
  public final ConstraintLayout clUnlimitedLockApps;

  @NonNull
  public final ConstraintLayout clUpgrade;

  @NonNull
  public final ImageView ivBackupFile;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNoAds;

  @NonNull
  public final ImageView ivProVersion;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final ImageView ivUnlimitedLockApps;

  /**
   * Like every typed lookup in bind, ll_price is cast to its declared class when assigned, so a
   * view of another class throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvBackupData;

  @NonNull
  public final TextView tvBackupFile;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNoAds;

  @NonNull
  public final TextView tvProVersion;

  @NonNull
  public final TextView tvSubscriptionTerms;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTerm;

  /**
   * Private, so only bind creates instances; the arguments are stored unchecked because bind has
   * already rejected a null for each one.
   */
  private ActivityBillingBinding(@NonNull ScrollView rootView, @NonNull Button btUpgrade,
      @NonNull ConstraintLayout clBackupFile, @NonNull ConstraintLayout clNoAds,
      @NonNull ConstraintLayout clPolicy, @NonNull ConstraintLayout clSupport,
      @NonNull ConstraintLayout clUnlimitedLockApps, @NonNull ConstraintLayout clUpgrade,
      @NonNull ImageView ivBackupFile, @NonNull ImageView ivClose, @NonNull ImageView ivNoAds,
      @NonNull ImageView ivProVersion, @NonNull ImageView ivSupport,
      @NonNull ImageView ivUnlimitedLockApps, @NonNull LinearLayout llPrice,
      @NonNull TextView tvBackupData, @NonNull TextView tvBackupFile, @NonNull TextView tvContent,
      @NonNull TextView tvNoAds, @NonNull TextView tvProVersion,
      @NonNull TextView tvSubscriptionTerms, @NonNull TextView tvSupport, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.btUpgrade = btUpgrade;
    this.clBackupFile = clBackupFile;
    this.clNoAds = clNoAds;
    this.clPolicy = clPolicy;
    this.clSupport = clSupport;
    this.clUnlimitedLockApps = clUnlimitedLockApps;
    this.clUpgrade = clUpgrade;
    this.ivBackupFile = ivBackupFile;
    this.ivClose = ivClose;
    this.ivNoAds = ivNoAds;
    this.ivProVersion = ivProVersion;
    this.ivSupport = ivSupport;
    this.ivUnlimitedLockApps = ivUnlimitedLockApps;
    this.llPrice = llPrice;
    this.tvBackupData = tvBackupData;
    this.tvBackupFile = tvBackupFile;
    this.tvContent = tvContent;
    this.tvNoAds = tvNoAds;
    this.tvProVersion = tvProVersion;
    this.tvSubscriptionTerms = tvSubscriptionTerms;
    this.tvSupport = tvSupport;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Always the same instance that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the ScrollView itself, which bind needs in
    // order to cast it; attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_billing, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a bind failure leaves it attached.
    return bind(root);
  }

  @NonNull
  public static ActivityBillingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Each check reassigns id before its lookup, so after a break id names the view that was not
    // found. Views are checked from bt_upgrade through tv_term, and only the first absent one is
    // reported.
    missingId: {
      id = R.id.bt_upgrade;
      Button btUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btUpgrade == null) {
        break missingId;
      }

      id = R.id.cl_backup_file;
      ConstraintLayout clBackupFile = ViewBindings.findChildViewById(rootView, id);
      if (clBackupFile == null) {
        break missingId;
      }

      id = R.id.cl_no_ads;
      ConstraintLayout clNoAds = ViewBindings.findChildViewById(rootView, id);
      if (clNoAds == null) {
        break missingId;
      }

      id = R.id.cl_policy;
      ConstraintLayout clPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPolicy == null) {
        break missingId;
      }

      id = R.id.cl_support;
      ConstraintLayout clSupport = ViewBindings.findChildViewById(rootView, id);
      if (clSupport == null) {
        break missingId;
      }

      id = R.id.cl_unlimited_lock_apps;
      ConstraintLayout clUnlimitedLockApps = ViewBindings.findChildViewById(rootView, id);
      if (clUnlimitedLockApps == null) {
        break missingId;
      }

      id = R.id.cl_upgrade;
      ConstraintLayout clUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (clUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_backup_file;
      ImageView ivBackupFile = ViewBindings.findChildViewById(rootView, id);
      if (ivBackupFile == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_no_ads;
      ImageView ivNoAds = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAds == null) {
        break missingId;
      }

      id = R.id.iv_pro_version;
      ImageView ivProVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivProVersion == null) {
        break missingId;
      }

      id = R.id.iv_support;
      ImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.iv_unlimited_lock_apps;
      ImageView ivUnlimitedLockApps = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlimitedLockApps == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_backup_data;
      TextView tvBackupData = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupData == null) {
        break missingId;
      }

      id = R.id.tv_backup_file;
      TextView tvBackupFile = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupFile == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no_ads;
      TextView tvNoAds = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAds == null) {
        break missingId;
      }

      id = R.id.tv_pro_version;
      TextView tvProVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvProVersion == null) {
        break missingId;
      }

      id = R.id.tv_subscription_terms;
      TextView tvSubscriptionTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionTerms == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; the ScrollView cast fails with
      // ClassCastException if the root is of another class.
      return new ActivityBillingBinding((ScrollView) rootView, btUpgrade, clBackupFile, clNoAds,
          clPolicy, clSupport, clUnlimitedLockApps, clUpgrade, ivBackupFile, ivClose, ivNoAds,
          ivProVersion, ivSupport, ivUnlimitedLockApps, llPrice, tvBackupData, tvBackupFile,
          tvContent, tvNoAds, tvProVersion, tvSubscriptionTerms, tvSupport, tvTerm);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the layout element rather than just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees that no caller sees a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
