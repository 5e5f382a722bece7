/*
 * Binds the activity_main layout to typed, final fields so callers reach its views without
 * repeating lookups. Either inflate method expands the layout and hands its root to bind. bind
 * looks up forty-one required child ids in a fixed order; for the five included layouts it wraps
 * the found view in that layout's own binding class. The private constructor runs only after every
 * lookup succeeds, so a returned instance never holds a null field. The first absent id aborts
 * binding with a NullPointerException that names it, and the root is reachable only through
 * getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rendatra.applock.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Instances are immutable holders: every field is final and set once by the constructor, so a
 * binding reflects the view tree as it was when bind ran.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to ConstraintLayout,
   * so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field points at the live view found in the inflated tree, not a copy, so
   * changes made through a field show up on screen.
   */
  @NonNull
  public final ConstraintLayout clChangePassword;

  @NonNull
  public final ConstraintLayout clEmptyList;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clRelock;

  @NonNull
  public final ConstraintLayout clSelectedApp;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clTheme;

  @NonNull
  public final ConstraintLayout clUnlockHistory;

  @NonNull
  public final ConstraintLayout clUpgrade;

  @NonNull
  public final ConstraintLayout clVault;

  @NonNull
  public final FrameLayout flAdPlaceholder;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivChangePassword;

  @NonNull
  public final ImageView ivEmptyList;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final ImageView ivRelock;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final ImageView ivUnlockHistory;

  @NonNull
  public final ImageView ivVault;

  /**
   * The five layout fields hold binding objects rather than raw views; their children are reached
   * one level deeper, through the fields of each nested binding.
   */
  @NonNull
  public final LayoutEmptyUnlockHistoryBinding layoutEmptyList;

  @NonNull
  public final LayoutInviteRateAppBinding layoutInviteRateApp;

  @NonNull
  public final LayoutLoadingViewBinding layoutLoadingView;

  @NonNull
  public final LayoutOtherAppAdBinding layoutOtherAppAd;

  @NonNull
  public final LayoutVaultBinding layoutVault;

  @NonNull
  public final RecyclerView rvUnlockHistory;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final TextView tvProVersion;

  @NonNull
  public final TextView tvRelock;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlockHistory;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvVault;

  @NonNull
  public final ViewPager2 vpSelectedApp;

  /**
   * Private, so instances come only from bind. Many neighbouring parameters share a type, so the
   * argument order here and in bind's call must match exactly: a swap would still compile but bind
   * the wrong views to the fields.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChangePassword, @NonNull ConstraintLayout clEmptyList,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clMenu,
      @NonNull ConstraintLayout clRelock, @NonNull ConstraintLayout clSelectedApp,
      @NonNull ConstraintLayout clSetting, @NonNull ConstraintLayout clTheme,
      @NonNull ConstraintLayout clUnlockHistory, @NonNull ConstraintLayout clUpgrade,
      @NonNull ConstraintLayout clVault, @NonNull FrameLayout flAdPlaceholder,
      @NonNull CircleIndicator3 indicator, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivChangePassword, @NonNull ImageView ivEmptyList, @NonNull ImageView ivPro,
      @NonNull ImageView ivRelock, @NonNull ImageView ivSetting, @NonNull ImageView ivTheme,
      @NonNull ImageView ivUnlockHistory, @NonNull ImageView ivVault,
      @NonNull LayoutEmptyUnlockHistoryBinding layoutEmptyList,
      @NonNull LayoutInviteRateAppBinding layoutInviteRateApp,
      @NonNull LayoutLoadingViewBinding layoutLoadingView,
      @NonNull LayoutOtherAppAdBinding layoutOtherAppAd, @NonNull LayoutVaultBinding layoutVault,
      @NonNull RecyclerView rvUnlockHistory, @NonNull TextView tvAd,
      @NonNull TextView tvChangePassword, @NonNull TextView tvEmptyList,
      @NonNull TextView tvProVersion, @NonNull TextView tvRelock, @NonNull TextView tvSetting,
      @NonNull TextView tvShowAll, @NonNull TextView tvTheme, @NonNull TextView tvTitle,
      @NonNull TextView tvUnlockHistory, @NonNull TextView tvUpgrade, @NonNull TextView tvVault,
      @NonNull ViewPager2 vpSelectedApp) {
    this.rootView = rootView;
    this.clChangePassword = clChangePassword;
    this.clEmptyList = clEmptyList;
    this.clHeader = clHeader;
    this.clMenu = clMenu;
    this.clRelock = clRelock;
    this.clSelectedApp = clSelectedApp;
    this.clSetting = clSetting;
    this.clTheme = clTheme;
    this.clUnlockHistory = clUnlockHistory;
    this.clUpgrade = clUpgrade;
    this.clVault = clVault;
    this.flAdPlaceholder = flAdPlaceholder;
    this.indicator = indicator;
    this.ivAppIcon = ivAppIcon;
    this.ivChangePassword = ivChangePassword;
    this.ivEmptyList = ivEmptyList;
    this.ivPro = ivPro;
    this.ivRelock = ivRelock;
    this.ivSetting = ivSetting;
    this.ivTheme = ivTheme;
    this.ivUnlockHistory = ivUnlockHistory;
    this.ivVault = ivVault;
    this.layoutEmptyList = layoutEmptyList;
    this.layoutInviteRateApp = layoutInviteRateApp;
    this.layoutLoadingView = layoutLoadingView;
    this.layoutOtherAppAd = layoutOtherAppAd;
    this.layoutVault = layoutVault;
    this.rvUnlockHistory = rvUnlockHistory;
    this.tvAd = tvAd;
    this.tvChangePassword = tvChangePassword;
    this.tvEmptyList = tvEmptyList;
    this.tvProVersion = tvProVersion;
    this.tvRelock = tvRelock;
    this.tvSetting = tvSetting;
    this.tvShowAll = tvShowAll;
    this.tvTheme = tvTheme;
    this.tvTitle = tvTitle;
    this.tvUnlockHistory = tvUnlockHistory;
    this.tvUpgrade = tvUpgrade;
    this.tvVault = tvVault;
    this.vpSelectedApp = vpSelectedApp;
  }

  /**
   * Returns the top-level view that bind received, as the ViewBinding contract requires; when the
   * binding was inflated without a parent, this is the view the caller must place into a
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets no parent-derived layout params and is left
   * detached for the caller to add.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added through
   * parent.addView; a null parent in that case throws NullPointerException.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root while still letting a non-null
    // parent supply layout params. Attaching by hand below means bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // addView places the root after the parent's existing children.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing the exception is thrown with
    // the root already inside the parent.
    return bind(root);
  }

  /**
   * Inflates nothing and only reads an existing tree, so it also works on a root inflated
   * elsewhere; it neither attaches nor detaches views.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // The block is the only success path: the return inside it is reached only when no check broke
    // out, and every failed check leaves through the same exit to the throw below.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the message names the
      // earliest one. For example, if cl_change_password is found but cl_empty_list is not, id
      // still holds cl_empty_list when control leaves the block.
      id = R.id.cl_change_password;
      // findChildViewById is generic over its return type, so this assignment casts the found view
      // to ConstraintLayout; a view of another class under this id would fail with
      // ClassCastException instead of a null.
      ConstraintLayout clChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (clChangePassword == null) {
        break missingId;
      }

      id = R.id.cl_empty_list;
      ConstraintLayout clEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyList == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_menu;
      ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.cl_relock;
      ConstraintLayout clRelock = ViewBindings.findChildViewById(rootView, id);
      if (clRelock == null) {
        break missingId;
      }

      id = R.id.cl_selected_app;
      ConstraintLayout clSelectedApp = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedApp == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.cl_theme;
      ConstraintLayout clTheme = ViewBindings.findChildViewById(rootView, id);
      if (clTheme == null) {
        break missingId;
      }

      id = R.id.cl_unlock_history;
      ConstraintLayout clUnlockHistory = ViewBindings.findChildViewById(rootView, id);
      if (clUnlockHistory == null) {
        break missingId;
      }

      id = R.id.cl_upgrade;
      ConstraintLayout clUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (clUpgrade == null) {
        break missingId;
      }

      id = R.id.cl_vault;
      ConstraintLayout clVault = ViewBindings.findChildViewById(rootView, id);
      if (clVault == null) {
        break missingId;
      }

      id = R.id.fl_ad_placeholder;
      FrameLayout flAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_change_password;
      ImageView ivChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePassword == null) {
        break missingId;
      }

      id = R.id.iv_empty_list;
      ImageView ivEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyList == null) {
        break missingId;
      }

      id = R.id.iv_pro;
      ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.iv_relock;
      ImageView ivRelock = ViewBindings.findChildViewById(rootView, id);
      if (ivRelock == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.iv_unlock_history;
      ImageView ivUnlockHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockHistory == null) {
        break missingId;
      }

      id = R.id.iv_vault;
      ImageView ivVault = ViewBindings.findChildViewById(rootView, id);
      if (ivVault == null) {
        break missingId;
      }

      id = R.id.layout_empty_list;
      // Fetched as a plain View because the field stores a binding, not a view. The null check
      // must come first, because the nested bind on the next line needs a non-null root.
      View layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later lookup in this method, so any failure it
      // raises for its own children surfaces ahead of views further down this list.
      LayoutEmptyUnlockHistoryBinding binding_layoutEmptyList = LayoutEmptyUnlockHistoryBinding.bind(layoutEmptyList);

      id = R.id.layout_invite_rate_app;
      View layoutInviteRateApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteRateApp == null) {
        break missingId;
      }
      // This follows the same look-up-then-wrap pattern as the other includes; only the wrapper,
      // not the found View, is passed to the constructor.
      LayoutInviteRateAppBinding binding_layoutInviteRateApp = LayoutInviteRateAppBinding.bind(layoutInviteRateApp);

      id = R.id.layout_loading_view;
      View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      LayoutLoadingViewBinding binding_layoutLoadingView = LayoutLoadingViewBinding.bind(layoutLoadingView);

      id = R.id.layout_other_app_ad;
      View layoutOtherAppAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherAppAd == null) {
        break missingId;
      }
      LayoutOtherAppAdBinding binding_layoutOtherAppAd = LayoutOtherAppAdBinding.bind(layoutOtherAppAd);

      id = R.id.layout_vault;
      View layoutVault = ViewBindings.findChildViewById(rootView, id);
      if (layoutVault == null) {
        break missingId;
      }
      LayoutVaultBinding binding_layoutVault = LayoutVaultBinding.bind(layoutVault);

      // Only the RecyclerView itself is bound; bind sets no adapter or layout manager on it.
      id = R.id.rv_unlock_history;
      RecyclerView rvUnlockHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvUnlockHistory == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.tv_pro_version;
      TextView tvProVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvProVersion == null) {
        break missingId;
      }

      id = R.id.tv_relock;
      TextView tvRelock = ViewBindings.findChildViewById(rootView, id);
      if (tvRelock == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlock_history;
      TextView tvUnlockHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockHistory == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_vault;
      TextView tvVault = ViewBindings.findChildViewById(rootView, id);
      if (tvVault == null) {
        break missingId;
      }

      id = R.id.vp_selected_app;
      // Last lookup: reaching the return below shows that all forty-one ids resolved to non-null
      // views.
      ViewPager2 vpSelectedApp = ViewBindings.findChildViewById(rootView, id);
      if (vpSelectedApp == null) {
        break missingId;
      }

      // The cast is not checked by bind's parameter type, so a rootView that is not a
      // ConstraintLayout fails here with ClassCastException even after every child lookup
      // succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, clChangePassword, clEmptyList,
          clHeader, clMenu, clRelock, clSelectedApp, clSetting, clTheme, clUnlockHistory,
          clUpgrade, clVault, flAdPlaceholder, indicator, ivAppIcon, ivChangePassword, ivEmptyList,
          ivPro, ivRelock, ivSetting, ivTheme, ivUnlockHistory, ivVault, binding_layoutEmptyList,
          binding_layoutInviteRateApp, binding_layoutLoadingView, binding_layoutOtherAppAd,
          binding_layoutVault, rvUnlockHistory, tvAd, tvChangePassword, tvEmptyList, tvProVersion,
          tvRelock, tvSetting, tvShowAll, tvTheme, tvTitle, tvUnlockHistory, tvUpgrade, tvVault,
          vpSelectedApp);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/entry
    // name, and would itself throw Resources.NotFoundException for an id these resources don't
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; for
    // example, a missing tv_title yields a message ending in id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
