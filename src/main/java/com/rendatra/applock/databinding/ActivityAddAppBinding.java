/*
 * Holds typed references to the views of the activity_add_app layout, so callers reach them
 * through fields instead of their own lookups. Both inflate overloads inflate the layout
 * unattached, add it to the parent only on request, and pass the root to bind. bind finds each
 * required view by id in a fixed order and hands the two included layouts to their own bindings.
 * It then either returns a binding with every field set or throws, naming the first id it could
 * not find.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityAddAppBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the passed view to ConstraintLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablTop;

  @NonNull
  public final Button btFinish;

  @NonNull
  public final CoordinatorLayout clList;

  @NonNull
  public final ConstraintLayout clListApp;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CollapsingToolbarLayout ctlTop;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flAdPlaceholder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * A nested binding, not a view: the views of the included loading layout are reached through it,
   * and its root through its getRoot.
   */
  @NonNull
  public final LayoutLoadingViewBinding layoutLoadingView;

  /**
   * Nested binding for the included no-results layout, built in bind the same way as
   * layoutLoadingView.
   */
  @NonNull
  public final LayoutNoResultsFoundBinding layoutNoResultsFound;

  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once every lookup has succeeded, which is why each argument can be
   * non-null.
   */
  private ActivityAddAppBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout ablTop,
      @NonNull Button btFinish, @NonNull CoordinatorLayout clList,
      @NonNull ConstraintLayout clListApp, @NonNull ConstraintLayout clSearchBar,
      @NonNull ConstraintLayout clTitle, @NonNull CollapsingToolbarLayout ctlTop,
      @NonNull EditText etSearch, @NonNull FrameLayout flAdPlaceholder, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearText, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivSearchIcon, @NonNull LayoutLoadingViewBinding layoutLoadingView,
      @NonNull LayoutNoResultsFoundBinding layoutNoResultsFound, @NonNull RecyclerView rvApp,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ablTop = ablTop;
    this.btFinish = btFinish;
    this.clList = clList;
    this.clListApp = clListApp;
    this.clSearchBar = clSearchBar;
    this.clTitle = clTitle;
    this.ctlTop = ctlTop;
    this.etSearch = etSearch;
    this.flAdPlaceholder = flAdPlaceholder;
    this.ivBack = ivBack;
    this.ivClearText = ivClearText;
    this.ivRefresh = ivRefresh;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutLoadingView = layoutLoadingView;
    this.layoutNoResultsFound = layoutNoResultsFound;
    this.rvApp = rvApp;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attaching happens through
    // addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported. If both abl_top and bt_finish are
      // absent, only abl_top is named.
      id = R.id.abl_top;
      AppBarLayout ablTop = ViewBindings.findChildViewById(rootView, id);
      if (ablTop == null) {
        break missingId;
      }

      id = R.id.bt_finish;
      Button btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.cl_list;
      CoordinatorLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.cl_list_app;
      ConstraintLayout clListApp = ViewBindings.findChildViewById(rootView, id);
      if (clListApp == null) {
        break missingId;
      }

      id = R.id.cl_search_bar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ctl_top;
      CollapsingToolbarLayout ctlTop = ViewBindings.findChildViewById(rootView, id);
      if (ctlTop == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_ad_placeholder;
      FrameLayout flAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.layout_loading_view;
      // The included layout's root is fetched as a plain View and given to
      // LayoutLoadingViewBinding.bind, which resolves the views inside it.
      View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      LayoutLoadingViewBinding binding_layoutLoadingView = LayoutLoadingViewBinding.bind(layoutLoadingView);

      id = R.id.layout_no_results_found;
      View layoutNoResultsFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResultsFound == null) {
        break missingId;
      }
      LayoutNoResultsFoundBinding binding_layoutNoResultsFound = LayoutNoResultsFoundBinding.bind(layoutNoResultsFound);

      id = R.id.rv_app;
      RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if no lookup broke out of the block. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityAddAppBinding((ConstraintLayout) rootView, ablTop, btFinish, clList,
          clListApp, clSearchBar, clTitle, ctlTop, etSearch, flAdPlaceholder, ivBack, ivClearText,
          ivRefresh, ivSearchIcon, binding_layoutLoadingView, binding_layoutNoResultsFound, rvApp,
          tvMessage, tvTitle);
    }
    // getResourceName returns the full package:type/entry form, so a missing bt_finish gives a
    // message ending in ":id/bt_finish". The error is a NullPointerException, so a handler
    // catching a different type will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
