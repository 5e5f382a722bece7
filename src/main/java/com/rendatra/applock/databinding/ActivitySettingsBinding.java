/*
 * Binds the views of the settings screen layout to typed fields, so calling code can reach each
 * control without its own id lookups. A caller gets an instance from one of the two inflate
 * methods, which inflate R.layout.activity_settings and pass the root to bind, or by calling bind
 * directly on a root it already has. bind resolves forty-five child views in a fixed order and
 * hands them, with the root, to the private constructor, which stores each one in a final field.
 * If any lookup fails, no instance is created and a NullPointerException names the first missing
 * id.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

/**
 * Every field is final and only the private constructor assigns them, so an instance never changes
 * after creation and can only come from bind or inflate.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; its type
   * is ConstraintLayout because bind casts the root to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of the ConstraintLayout fields; like every view field here it is never null once the
   * object exists, because bind refuses to construct if any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout clManageSubscription;

  @NonNull
  public final ConstraintLayout clNewAppNotification;

  @NonNull
  public final ConstraintLayout clOnlineSupport;

  @NonNull
  public final ConstraintLayout clRelock;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clUpgradeToProVersion;

  @NonNull
  public final ConstraintLayout clUseFingerprint;

  /**
   * ImageView fields come from the matching iv_ ids; a view with one of those ids that is not an
   * ImageView makes bind fail with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView ivArrowChangeLanguage;

  @NonNull
  public final ImageView ivArrowChangeSecurityQuestion;

  @NonNull
  public final ImageView ivArrowChangeTheme;

  @NonNull
  public final ImageView ivArrowChangeUnlockPass;

  @NonNull
  public final ImageView ivArrowFeedback;

  @NonNull
  public final ImageView ivArrowManageSubscription;

  @NonNull
  public final ImageView ivArrowPrivacyPolicy;

  @NonNull
  public final ImageView ivArrowRate;

  @NonNull
  public final ImageView ivArrowShare;

  @NonNull
  public final ImageView ivArrowTroubleshooting;

  @NonNull
  public final ImageView ivBack;

  /**
   * The two SwitchCompat fields hold the live widgets from the inflated hierarchy, so reading or
   * changing their state through these fields acts on what is shown.
   */
  @NonNull
  public final SwitchCompat scFingerprint;

  @NonNull
  public final SwitchCompat scNewAppNotification;

  /**
   * TextView fields, including tvUseFingerprintDivider, which is declared as a TextView, so the
   * view under tv_use_fingerprint_divider must be a TextView or a subclass of it for bind to
   * succeed.
   */
  @NonNull
  public final TextView tvChangeLanguage;

  @NonNull
  public final TextView tvChangeTheme;

  @NonNull
  public final TextView tvChangeUnlockPass;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvLockSettings;

  @NonNull
  public final TextView tvManageSubscription;

  @NonNull
  public final TextView tvNewAppNotification;

  @NonNull
  public final TextView tvOnlineSupport;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvProVersion;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRelock;

  @NonNull
  public final TextView tvRelockMode;

  @NonNull
  public final TextView tvSecurityQuestion;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TextView tvTextFeedback;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTroubleshooting;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvUpgradeToProVersion;

  @NonNull
  public final TextView tvUseFingerprint;

  @NonNull
  public final TextView tvUseFingerprintDivider;

  /**
   * Private so that the only caller is bind, which has already checked every argument for null;
   * the parameter order must stay in step with the constructor call at the end of bind when a view
   * is added or removed.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clManageSubscription, @NonNull ConstraintLayout clNewAppNotification,
      @NonNull ConstraintLayout clOnlineSupport, @NonNull ConstraintLayout clRelock,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clUpgradeToProVersion,
      @NonNull ConstraintLayout clUseFingerprint, @NonNull ImageView ivArrowChangeLanguage,
      @NonNull ImageView ivArrowChangeSecurityQuestion, @NonNull ImageView ivArrowChangeTheme,
      @NonNull ImageView ivArrowChangeUnlockPass, @NonNull ImageView ivArrowFeedback,
      @NonNull ImageView ivArrowManageSubscription, @NonNull ImageView ivArrowPrivacyPolicy,
      @NonNull ImageView ivArrowRate, @NonNull ImageView ivArrowShare,
      @NonNull ImageView ivArrowTroubleshooting, @NonNull ImageView ivBack,
      @NonNull SwitchCompat scFingerprint, @NonNull SwitchCompat scNewAppNotification,
      @NonNull TextView tvChangeLanguage, @NonNull TextView tvChangeTheme,
      @NonNull TextView tvChangeUnlockPass, @NonNull TextView tvFeedback,
      @NonNull TextView tvGeneral, @NonNull TextView tvLockSettings,
      @NonNull TextView tvManageSubscription, @NonNull TextView tvNewAppNotification,
      @NonNull TextView tvOnlineSupport, @NonNull TextView tvPackageName,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvProVersion, @NonNull TextView tvRate,
      @NonNull TextView tvRelock, @NonNull TextView tvRelockMode,
      @NonNull TextView tvSecurityQuestion, @NonNull TextView tvShare,
      @NonNull TextView tvSubscription, @NonNull TextView tvTextFeedback,
      @NonNull TextView tvTitle, @NonNull TextView tvTroubleshooting,
      @NonNull TextView tvUpgrade, @NonNull TextView tvUpgradeToProVersion,
      @NonNull TextView tvUseFingerprint, @NonNull TextView tvUseFingerprintDivider) {
    // Each assignment stores a reference, not a copy, so a field and the view inside the root
    // hierarchy are the same object.
    this.rootView = rootView;
    this.clManageSubscription = clManageSubscription;
    this.clNewAppNotification = clNewAppNotification;
    this.clOnlineSupport = clOnlineSupport;
    this.clRelock = clRelock;
    this.clTitle = clTitle;
    this.clUpgradeToProVersion = clUpgradeToProVersion;
    this.clUseFingerprint = clUseFingerprint;
    this.ivArrowChangeLanguage = ivArrowChangeLanguage;
    this.ivArrowChangeSecurityQuestion = ivArrowChangeSecurityQuestion;
    this.ivArrowChangeTheme = ivArrowChangeTheme;
    this.ivArrowChangeUnlockPass = ivArrowChangeUnlockPass;
    this.ivArrowFeedback = ivArrowFeedback;
    this.ivArrowManageSubscription = ivArrowManageSubscription;
    this.ivArrowPrivacyPolicy = ivArrowPrivacyPolicy;
    this.ivArrowRate = ivArrowRate;
    this.ivArrowShare = ivArrowShare;
    this.ivArrowTroubleshooting = ivArrowTroubleshooting;
    this.ivBack = ivBack;
    this.scFingerprint = scFingerprint;
    this.scNewAppNotification = scNewAppNotification;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvChangeTheme = tvChangeTheme;
    this.tvChangeUnlockPass = tvChangeUnlockPass;
    this.tvFeedback = tvFeedback;
    this.tvGeneral = tvGeneral;
    this.tvLockSettings = tvLockSettings;
    this.tvManageSubscription = tvManageSubscription;
    this.tvNewAppNotification = tvNewAppNotification;
    this.tvOnlineSupport = tvOnlineSupport;
    this.tvPackageName = tvPackageName;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvProVersion = tvProVersion;
    this.tvRate = tvRate;
    this.tvRelock = tvRelock;
    this.tvRelockMode = tvRelockMode;
    this.tvSecurityQuestion = tvSecurityQuestion;
    this.tvShare = tvShare;
    this.tvSubscription = tvSubscription;
    this.tvTextFeedback = tvTextFeedback;
    this.tvTitle = tvTitle;
    this.tvTroubleshooting = tvTroubleshooting;
    this.tvUpgrade = tvUpgrade;
    this.tvUpgradeToProVersion = tvUpgradeToProVersion;
    this.tvUseFingerprint = tvUseFingerprint;
    this.tvUseFingerprintDivider = tvUseFingerprintDivider;
  }

  /**
   * Returns the root given to bind; every other view field is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so the root gets no layout params from a parent
   * and is left unattached for the caller to place.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent as true must also pass a non-null parent, since addView is
   * then called on it directly.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching, so inflate returns the layout's own
    // root instead of the parent; the parent, when given, only supplies layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Resolves the views in declaration order and stops at the first failure, so an error names only
   * the first missing id even when several are absent.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block is the only route to the error code: each null check breaks out of it,
    // while the success path returns from inside, so the statements after the block run only on
    // failure, with id holding the id that failed.
    missingId: {
      id = R.id.cl_manage_subscription;
      // findChildViewById takes its return type from the variable it is assigned to, so the result
      // is cast to ConstraintLayout here; null means no view with this id was found under
      // rootView.
      ConstraintLayout clManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (clManageSubscription == null) {
        break missingId;
      }

      id = R.id.cl_new_app_notification;
      ConstraintLayout clNewAppNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNewAppNotification == null) {
        break missingId;
      }

      id = R.id.cl_online_support;
      ConstraintLayout clOnlineSupport = ViewBindings.findChildViewById(rootView, id);
      if (clOnlineSupport == null) {
        break missingId;
      }

      id = R.id.cl_relock;
      ConstraintLayout clRelock = ViewBindings.findChildViewById(rootView, id);
      if (clRelock == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_upgrade_to_pro_version;
      ConstraintLayout clUpgradeToProVersion = ViewBindings.findChildViewById(rootView, id);
      if (clUpgradeToProVersion == null) {
        break missingId;
      }

      id = R.id.cl_use_fingerprint;
      ConstraintLayout clUseFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (clUseFingerprint == null) {
        break missingId;
      }

      // ImageView lookups begin here; a view of the wrong type fails at this assignment with a
      // ClassCastException instead of reaching the null check.
      id = R.id.iv_arrow_change_language;
      ImageView ivArrowChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowChangeLanguage == null) {
        break missingId;
      }

      id = R.id.iv_arrow_change_security_question;
      ImageView ivArrowChangeSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowChangeSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.iv_arrow_change_theme;
      ImageView ivArrowChangeTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowChangeTheme == null) {
        break missingId;
      }

      id = R.id.iv_arrow_change_unlock_pass;
      ImageView ivArrowChangeUnlockPass = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowChangeUnlockPass == null) {
        break missingId;
      }

      id = R.id.iv_arrow_feedback;
      ImageView ivArrowFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFeedback == null) {
        break missingId;
      }

      id = R.id.iv_arrow_manage_subscription;
      ImageView ivArrowManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowManageSubscription == null) {
        break missingId;
      }

      id = R.id.iv_arrow_privacy_policy;
      ImageView ivArrowPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_arrow_rate;
      ImageView ivArrowRate = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRate == null) {
        break missingId;
      }

      id = R.id.iv_arrow_share;
      ImageView ivArrowShare = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowShare == null) {
        break missingId;
      }

      id = R.id.iv_arrow_troubleshooting;
      ImageView ivArrowTroubleshooting = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTroubleshooting == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The switches are looked up between the image views and the text views, matching the order
      // of the constructor parameters.
      id = R.id.sc_fingerprint;
      SwitchCompat scFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (scFingerprint == null) {
        break missingId;
      }

      id = R.id.sc_new_app_notification;
      SwitchCompat scNewAppNotification = ViewBindings.findChildViewById(rootView, id);
      if (scNewAppNotification == null) {
        break missingId;
      }

      // TextView lookups run last, so a missing text view is only reported once all the
      // containers, images and switches have been found.
      id = R.id.tv_change_language;
      TextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_change_theme;
      TextView tvChangeTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTheme == null) {
        break missingId;
      }

      id = R.id.tv_change_unlock_pass;
      TextView tvChangeUnlockPass = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeUnlockPass == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_general;
      TextView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tv_lock_settings;
      TextView tvLockSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvLockSettings == null) {
        break missingId;
      }

      id = R.id.tv_manage_subscription;
      TextView tvManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvManageSubscription == null) {
        break missingId;
      }

      id = R.id.tv_new_app_notification;
      TextView tvNewAppNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAppNotification == null) {
        break missingId;
      }

      id = R.id.tv_online_support;
      TextView tvOnlineSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineSupport == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_pro_version;
      TextView tvProVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvProVersion == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_relock;
      TextView tvRelock = ViewBindings.findChildViewById(rootView, id);
      if (tvRelock == null) {
        break missingId;
      }

      id = R.id.tv_relock_mode;
      TextView tvRelockMode = ViewBindings.findChildViewById(rootView, id);
      if (tvRelockMode == null) {
        break missingId;
      }

      id = R.id.tv_security_question;
      TextView tvSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_text_feedback;
      TextView tvTextFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFeedback == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_troubleshooting;
      TextView tvTroubleshooting = ViewBindings.findChildViewById(rootView, id);
      if (tvTroubleshooting == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_to_pro_version;
      TextView tvUpgradeToProVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeToProVersion == null) {
        break missingId;
      }

      id = R.id.tv_use_fingerprint;
      TextView tvUseFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (tvUseFingerprint == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all forty-five views were found.
      id = R.id.tv_use_fingerprint_divider;
      TextView tvUseFingerprintDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvUseFingerprintDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all the child lookups succeed, so a layout
      // whose top element is another type throws ClassCastException here, not the missing-view
      // error.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, clManageSubscription,
          clNewAppNotification, clOnlineSupport, clRelock, clTitle, clUpgradeToProVersion,
          clUseFingerprint, ivArrowChangeLanguage, ivArrowChangeSecurityQuestion, ivArrowChangeTheme,
          ivArrowChangeUnlockPass, ivArrowFeedback, ivArrowManageSubscription, ivArrowPrivacyPolicy,
          ivArrowRate, ivArrowShare, ivArrowTroubleshooting, ivBack, scFingerprint,
          scNewAppNotification, tvChangeLanguage, tvChangeTheme, tvChangeUnlockPass, tvFeedback,
          tvGeneral, tvLockSettings, tvManageSubscription, tvNewAppNotification, tvOnlineSupport,
          tvPackageName, tvPrivacyPolicy, tvProVersion, tvRate, tvRelock, tvRelockMode,
          tvSecurityQuestion, tvShare, tvSubscription, tvTextFeedback, tvTitle, tvTroubleshooting,
          tvUpgrade, tvUpgradeToProVersion, tvUseFingerprint, tvUseFingerprintDivider);
    }
    // Example: if the layout had no cl_relock, the first three lookups succeed, id is set to
    // R.id.cl_relock, the lookup returns null, control leaves the block and getResourceName turns
    // the int into its package:id/cl_relock name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that resource name, for example "Missing required
    // view with ID: " followed by package:id/cl_relock.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
