/*
 * Gives typed access to the views of the activity_add_audio layout: a header with a title, a
 * search bar, a file list, and three included layouts for the empty, loading and no-results
 * states. The inflate overloads inflate the layout without attaching it, add it to a parent only
 * when asked, and pass the root to bind. bind resolves every required view by id in a fixed order
 * and wraps each included layout in its own binding. It returns only when all views are present;
 * otherwise it throws, naming the first id not found.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class ActivityAddAudioBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind casts the given view to ConstraintLayout, so
   * the layout must start with one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * The three layout fields hold nested bindings of included layouts rather than views; their
   * inner views are reached through each binding.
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
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after every lookup has succeeded, so every argument is non-null.
   */
  private ActivityAddAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clSearch,
      @NonNull ConstraintLayout clSearchBar, @NonNull ConstraintLayout clTitle,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivClearText,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSearchIcon,
      @NonNull LayoutEmptyListFileBinding layoutEmptyList,
      @NonNull LayoutLoadingViewBinding layoutLoadingView,
      @NonNull LayoutNoResultsFoundBinding layoutNoResultsFound, @NonNull RecyclerView rvListFile,
      @NonNull TextView tvCancelSearch, @NonNull TextView tvHide, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clSearch = clSearch;
    this.clSearchBar = clSearchBar;
    this.clTitle = clTitle;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutEmptyList = layoutEmptyList;
    this.layoutLoadingView = layoutLoadingView;
    this.layoutNoResultsFound = layoutNoResultsFound;
    this.rvListFile = rvListFile;
    this.tvCancelSearch = tvCancelSearch;
    this.tvHide = tvHide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never lets the inflater attach; addView
    // does it instead, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in this order, and the first null stops the block. With both cl_header and
      // tv_title absent, only cl_header is reported.
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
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

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.layout_empty_list;
      // Looked up as a plain View because it is the root of an included layout;
      // LayoutEmptyListFileBinding.bind then resolves the views inside it.
      View layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }
      LayoutEmptyListFileBinding binding_layoutEmptyList = LayoutEmptyListFileBinding.bind(layoutEmptyList);

      id = R.id.layout_loading_view;
      // Handled like layout_empty_list: the included root is fetched as a View and bound by its
      // own binding class.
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

      id = R.id.rv_list_file;
      RecyclerView rvListFile = ViewBindings.findChildViewById(rootView, id);
      if (rvListFile == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityAddAudioBinding((ConstraintLayout) rootView, clHeader, clSearch,
          clSearchBar, clTitle, etSearch, ivBack, ivClearText, ivSearch, ivSearchIcon,
          binding_layoutEmptyList, binding_layoutLoadingView, binding_layoutNoResultsFound, rvListFile,
          tvCancelSearch, tvHide, tvTitle);
    }
    // getResourceName gives the package:type/entry name of the id left from the last lookup. For
    // example, a missing tv_hide yields a message ending in ":id/tv_hide", thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
