/*
 * Maps the activity_backup_file layout to typed view references. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up each required child by id, wraps three
 * included sub-layouts in their own binding objects, and only then calls the private constructor.
 * Because that constructor is reached only from bind, and only after every lookup has succeeded,
 * each public field of a returned instance refers to a view that was in the tree at bind time. The
 * binding holds no other state; callers read the fields directly and use getRoot for the top-level
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was created from; inflating again yields a new tree and a new binding.
 */
public final class ActivityBackupFileBinding implements ViewBinding {
  /**
   * Top-level view of the layout, typed as ConstraintLayout because bind casts the given root to
   * that class; it is private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomSheet;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final ImageView ivDownloadCloud;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivUploadCloud;

  /**
   * The included sub-layouts are held as their own binding objects rather than plain views, so
   * their children are reached one level deeper, through this field's own members.
   */
  @NonNull
  public final LayoutEmptyListFileBinding layoutEmptyList;

  @NonNull
  public final LayoutLoadingViewBinding layoutLoadingView;

  @NonNull
  public final LayoutNoResultsFoundBinding layoutNoResultsFound;

  @NonNull
  public final RecyclerView rvListFile;

  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvDividerMenu;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryAgain;

  /**
   * Private, so bind is the only way to create a binding; it stores its arguments without checking
   * them, because bind has already rejected a null for each one.
   */
  private ActivityBackupFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomSheet, @NonNull ConstraintLayout clButton,
      @NonNull ConstraintLayout clLogin, @NonNull ConstraintLayout clLogout,
      @NonNull ConstraintLayout clMenu, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCloseBottomSheet, @NonNull ImageView ivDownloadCloud,
      @NonNull ImageView ivLogin, @NonNull ImageView ivLogout, @NonNull ImageView ivMenu,
      @NonNull ImageView ivProfile, @NonNull ImageView ivUploadCloud,
      @NonNull LayoutEmptyListFileBinding layoutEmptyList,
      @NonNull LayoutLoadingViewBinding layoutLoadingView,
      @NonNull LayoutNoResultsFoundBinding layoutNoResultsFound, @NonNull RecyclerView rvListFile,
      @NonNull RecyclerView rvProgress, @NonNull TextView tvCancel, @NonNull TextView tvDivider,
      @NonNull TextView tvDividerMenu, @NonNull TextView tvEmail, @NonNull TextView tvLogin,
      @NonNull TextView tvLogout, @NonNull TextView tvName, @NonNull TextView tvProgressTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.clBottomSheet = clBottomSheet;
    this.clButton = clButton;
    this.clLogin = clLogin;
    this.clLogout = clLogout;
    this.clMenu = clMenu;
    this.clTitle = clTitle;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.ivDownloadCloud = ivDownloadCloud;
    this.ivLogin = ivLogin;
    this.ivLogout = ivLogout;
    this.ivMenu = ivMenu;
    this.ivProfile = ivProfile;
    this.ivUploadCloud = ivUploadCloud;
    this.layoutEmptyList = layoutEmptyList;
    this.layoutLoadingView = layoutLoadingView;
    this.layoutNoResultsFound = layoutNoResultsFound;
    this.rvListFile = rvListFile;
    this.rvProgress = rvProgress;
    this.tvCancel = tvCancel;
    this.tvDivider = tvDivider;
    this.tvDividerMenu = tvDividerMenu;
    this.tvEmail = tvEmail;
    this.tvLogin = tvLogin;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvProgressTitle = tvProgressTitle;
    this.tvTitle = tvTitle;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that inflate produced or that was given to bind, unchanged, on every call.
    return rootView;
  }

  @NonNull
  public static ActivityBackupFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, so inflate returns the layout
    // root itself rather than the parent; if a parent is given, it only supplies layout
    // parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_backup_file, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here throws
    // NullPointerException at addView before any binding is attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so if a view is missing, the exception is thrown
    // while the root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBackupFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Lookups run in field order and stop at the first null, so when several views are missing
    // only the first one checked is reported; for example, if both cl_button and tv_title are
    // absent, the message names cl_button.
    missingId: {
      id = R.id.cl_bottom_sheet;
      ConstraintLayout clBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSheet == null) {
        break missingId;
      }

      id = R.id.cl_button;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.cl_login;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.cl_logout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.cl_menu;
      ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close_bottom_sheet;
      ImageView ivCloseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomSheet == null) {
        break missingId;
      }

      id = R.id.iv_download_cloud;
      ImageView ivDownloadCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadCloud == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_upload_cloud;
      ImageView ivUploadCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadCloud == null) {
        break missingId;
      }

      id = R.id.layout_empty_list;
      // The included layout is first fetched as a plain View and then passed to
      // LayoutEmptyListFileBinding.bind, which maps its children. An exception from that nested
      // bind propagates out of this method as it is, not through the missing-id report below.
      View layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }
      LayoutEmptyListFileBinding binding_layoutEmptyList = LayoutEmptyListFileBinding.bind(layoutEmptyList);

      id = R.id.layout_loading_view;
      View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      // Same two-step pattern as the empty-list include; a failure inside the nested bind is not
      // caught here.
      LayoutLoadingViewBinding binding_layoutLoadingView = LayoutLoadingViewBinding.bind(layoutLoadingView);

      id = R.id.layout_no_results_found;
      View layoutNoResultsFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResultsFound == null) {
        break missingId;
      }
      LayoutNoResultsFoundBinding binding_layoutNoResultsFound = LayoutNoResultsFoundBinding.bind(layoutNoResultsFound);

      id = R.id.rv_list_file;
      RecyclerView rvListFile = ViewBindings.findChildViewById(rootView, id);
      if (rvListFile == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      RecyclerView rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_divider_menu;
      TextView tvDividerMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvDividerMenu == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress_title;
      TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed; a root of another
      // class throws ClassCastException instead of the missing-view error.
      return new ActivityBackupFileBinding((ConstraintLayout) rootView, clBottomSheet, clButton,
          clLogin, clLogout, clMenu, clTitle, ivAvatar, ivBack, ivCloseBottomSheet, ivDownloadCloud,
          ivLogin, ivLogout, ivMenu, ivProfile, ivUploadCloud, binding_layoutEmptyList,
          binding_layoutLoadingView, binding_layoutNoResultsFound, rvListFile, rvProgress, tvCancel,
          tvDivider, tvDividerMenu, tvEmail, tvLogin, tvLogout, tvName, tvProgressTitle, tvTitle,
          tvTryAgain);
    }
    // At this point, id still holds the last value assigned before the break, which is the id
    // whose view was missing; getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
