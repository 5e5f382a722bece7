/*
 * Binds the activity_select_contact layout to sixteen typed fields: four ConstraintLayouts, an
 * EditText, four ImageViews, a RecyclerView, three TextViews and three included layouts held as
 * their own bindings. inflate creates the tree, then bind resolves ids from cl_header through
 * tv_title in a fixed order. It turns each included layout into its binding as soon as it is
 * found, and the private constructor stores everything. The constructor is reached only when every
 * lookup succeeded, so callers can use any field without null checks. A layout lacking any of
 * these ids fails in bind with a NullPointerException instead.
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

/**
 * Exposes each child as a public final field; the root stays private and is reached through
 * getRoot.
 */
public final class ActivitySelectContactBinding implements ViewBinding {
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
     * layoutEmptyList, layoutLoadingView and layoutNoResultsFound hold bindings rather than views.
     * Each wraps the root of an included layout, and the views inside it are reached through that
     * binding's own fields.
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
     * Takes views that bind has already checked for null. The argument order must match the call
     * at the end of bind, because several parameters share a type (four ConstraintLayouts, four
     * ImageViews, three TextViews) and a swap would still compile.
     */
    private ActivitySelectContactBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clSearch,
                                         @NonNull ConstraintLayout clSearchBar, @NonNull ConstraintLayout clTitle,
                                         @NonNull EditText etSearch, @NonNull ImageView ivBack,
                                         @NonNull ImageView ivClearText, @NonNull ImageView ivSearch,
                                         @NonNull ImageView ivSearchIcon,
                                         @NonNull LayoutEmptyListFileBinding layoutEmptyList,
                                         @NonNull LayoutLoadingViewBinding layoutLoadingView,
                                         @NonNull LayoutNoResultsFoundBinding layoutNoResultsFound,
                                         @NonNull RecyclerView rvListFile, @NonNull TextView tvCancelSearch,
                                         @NonNull TextView tvHide, @NonNull TextView tvTitle) {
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
    public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can derive layout parameters. Attaching is done by
        // addView below so that the inflated root, not parent, is what bind receives. A true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_select_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectContactBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        // Each nested if that fails falls through to the break below, so no branch needs its own
        // throw. At that point id still holds the id whose lookup returned null.
        missingId: {
            id = R.id.cl_header;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader != null) {
                id = R.id.cl_search;
                ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
                if (clSearch != null) {
                    id = R.id.cl_search_bar;
                    ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
                    if (clSearchBar != null) {
                        id = R.id.cl_title;
                        ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
                        if (clTitle != null) {
                            id = R.id.et_search;
                            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
                            if (etSearch != null) {
                                id = R.id.iv_back;
                                ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                                if (ivBack != null) {
                                    id = R.id.iv_clear_text;
                                    ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
                                    if (ivClearText != null) {
                                        id = R.id.iv_search;
                                        ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
                                        if (ivSearch != null) {
                                            id = R.id.iv_search_icon;
                                            ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (ivSearchIcon != null) {
                                                id = R.id.layout_empty_list;
                                                // The included layout is looked up as a plain View
                                                // because the field stores its binding, not the
                                                // view.
                                                View layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
                                                if (layoutEmptyList != null) {
                                                    // The nested binding is built as soon as its view is
                                                    // found, before the next id is looked up.
                                                    LayoutEmptyListFileBinding binding_layoutEmptyList = LayoutEmptyListFileBinding.bind(layoutEmptyList);

                                                    id = R.id.layout_loading_view;
                                                    View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutLoadingView != null) {
                                                        LayoutLoadingViewBinding binding_layoutLoadingView = LayoutLoadingViewBinding.bind(layoutLoadingView);

                                                        id = R.id.layout_no_results_found;
                                                        View layoutNoResultsFound = ViewBindings.findChildViewById(rootView, id);
                                                        if (layoutNoResultsFound != null) {
                                                            LayoutNoResultsFoundBinding binding_layoutNoResultsFound = LayoutNoResultsFoundBinding.bind(layoutNoResultsFound);

                                                            id = R.id.rv_list_file;
                                                            // findChildViewById infers its return type from this
                                                            // assignment, so the view under rv_list_file must be
                                                            // a RecyclerView or a subclass; any other type
                                                            // throws ClassCastException here rather than a
                                                            // missing-view error.
                                                            RecyclerView rvListFile = ViewBindings.findChildViewById(rootView, id);
                                                            if (rvListFile != null) {
                                                                id = R.id.tv_cancel_search;
                                                                TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvCancelSearch != null) {
                                                                    id = R.id.tv_hide;
                                                                    // Worked case: if the layout has no tv_hide, the
                                                                    // fourteen lookups from cl_header to
                                                                    // tv_cancel_search succeed and id becomes
                                                                    // R.id.tv_hide. This lookup returns null, control
                                                                    // reaches the break, and the message ends in
                                                                    // id/tv_hide; tv_title is never looked up.
                                                                    TextView tvHide = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvHide != null) {
                                                                        id = R.id.tv_title;
                                                                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvTitle != null) {
                                                                            // The root must be a ConstraintLayout for this cast
                                                                            // to succeed, independent of whether all sixteen
                                                                            // children were found.
                                                                            return new ActivitySelectContactBinding((ConstraintLayout) rootView,
                                                                                    clHeader, clSearch, clSearchBar, clTitle, etSearch, ivBack, ivClearText,
                                                                                    ivSearch, ivSearchIcon, binding_layoutEmptyList, binding_layoutLoadingView,
                                                                                    binding_layoutNoResultsFound, rvListFile, tvCancelSearch, tvHide, tvTitle);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Resolves the id of the failed lookup to its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
