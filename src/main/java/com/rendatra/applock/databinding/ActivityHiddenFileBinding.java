/*
 * Turns the activity_hidden_file layout into one object with final, typed references to its root
 * and twenty children. Three of those children are included sub-layouts, which are exposed as
 * their own binding objects rather than as views. inflate builds the view tree and delegates to
 * bind. bind looks up every child in a fixed order, wraps each included layout as soon as it is
 * found, and calls the private constructor only when every lookup succeeded. Any absent child
 * stops the lookups and raises an error that names that child.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.rendatra.applock.R;

public final class ActivityHiddenFileBinding implements ViewBinding {

    /**
     * Private and returned by getRoot; the public fields below are the only other way in.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout clBottomSheet;

    public final ConstraintLayout clContent;

    public final ConstraintLayout clTitle;

    public final FrameLayout flAdContainer;

    public final FrameLayout flAdPlaceholder;

    public final ImageView ivAdd;

    public final ImageView ivBack;

    public final ImageView ivBackup;

    public final ImageView ivCloseBottomSheet;

    public final ImageView ivContacts;

    public final ImageView ivNewContact;

    /**
     * This field and the next two hold nested bindings, each created by the matching binding
     * class's bind from the included layout's root view.
     */
    public final LayoutEmptyListFileBinding layoutEmptyList;

    public final LayoutLoadingViewBinding layoutLoadingView;

    public final LayoutAdsShimmerBinding layoutShimmer;

    public final RecyclerView rvListFile;

    /**
     * Typed as the Shimmer library's ShimmerFrameLayout, so the view under shimmer_frame_layout
     * must be that class or the assignment in bind fails.
     */
    public final ShimmerFrameLayout shimmerFrameLayout;

    public final TextView tvContacts;

    public final TextView tvMessage;

    public final TextView tvNewContact;

    public final TextView tvTitle;

    /**
     * Only bind calls this private constructor, after each looked-up view has been checked against
     * null. Several parameters share a type, with three ConstraintLayouts, six ImageViews and four
     * TextViews, so swapping two same-typed arguments at the call site would still compile and
     * silently bind the wrong views.
     */
    private ActivityHiddenFileBinding(ConstraintLayout rootView, ConstraintLayout clBottomSheet,
            ConstraintLayout clContent, ConstraintLayout clTitle, FrameLayout flAdContainer,
            FrameLayout flAdPlaceholder, ImageView ivAdd, ImageView ivBack, ImageView ivBackup,
            ImageView ivCloseBottomSheet, ImageView ivContacts, ImageView ivNewContact,
            LayoutEmptyListFileBinding layoutEmptyList,
            LayoutLoadingViewBinding layoutLoadingView, LayoutAdsShimmerBinding layoutShimmer,
            RecyclerView rvListFile, ShimmerFrameLayout shimmerFrameLayout, TextView tvContacts,
            TextView tvMessage, TextView tvNewContact, TextView tvTitle) {
        this.rootView = rootView;
        this.clBottomSheet = clBottomSheet;
        this.clContent = clContent;
        this.clTitle = clTitle;
        this.flAdContainer = flAdContainer;
        this.flAdPlaceholder = flAdPlaceholder;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivBackup = ivBackup;
        this.ivCloseBottomSheet = ivCloseBottomSheet;
        this.ivContacts = ivContacts;
        this.ivNewContact = ivNewContact;
        this.layoutEmptyList = layoutEmptyList;
        this.layoutLoadingView = layoutLoadingView;
        this.layoutShimmer = layoutShimmer;
        this.rvListFile = rvListFile;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.tvContacts = tvContacts;
        this.tvMessage = tvMessage;
        this.tvNewContact = tvNewContact;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the ConstraintLayout root, narrowing the View type declared by ViewBinding.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityHiddenFileBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is neither attached nor given parent-based layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static ActivityHiddenFileBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater generate layout parameters
        // for the root. Attaching is a separate addView, which throws NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_hidden_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHiddenFileBinding bind(View rootView) {
        // A missing child view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // Children are checked in field order, and the first absent one ends the search. For
            // example, if both fl_ad_container and tv_title were missing, only fl_ad_container's
            // name would appear in the error.
            id = R.id.cl_bottom_sheet;
            ConstraintLayout clBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (clBottomSheet == null) {
                break missingId;
            }
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }
            id = R.id.fl_ad_container;
            // The generic lookup infers its type from the assignment, so a view of another class
            // under fl_ad_container throws ClassCastException here rather than the missing-view
            // error.
            FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (flAdContainer == null) {
                break missingId;
            }
            id = R.id.fl_ad_placeholder;
            FrameLayout flAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flAdPlaceholder == null) {
                break missingId;
            }
            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_backup;
            ImageView ivBackup = ViewBindings.findChildViewById(rootView, id);
            if (ivBackup == null) {
                break missingId;
            }
            id = R.id.iv_close_bottom_sheet;
            ImageView ivCloseBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseBottomSheet == null) {
                break missingId;
            }
            id = R.id.iv_contacts;
            ImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
            if (ivContacts == null) {
                break missingId;
            }
            id = R.id.iv_new_contact;
            ImageView ivNewContact = ViewBindings.findChildViewById(rootView, id);
            if (ivNewContact == null) {
                break missingId;
            }
            id = R.id.layout_empty_list;
            // An included layout is found as a plain View, because its root type comes from the
            // included layout file and not from this one.
            View layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyList == null) {
                break missingId;
            }
            // The nested bind runs right away, before the remaining lookups, so anything it raises
            // comes ahead of checks for later ids.
            LayoutEmptyListFileBinding binding_layoutEmptyList = LayoutEmptyListFileBinding.bind(layoutEmptyList);
            id = R.id.layout_loading_view;
            View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoadingView == null) {
                break missingId;
            }
            LayoutLoadingViewBinding binding_layoutLoadingView = LayoutLoadingViewBinding.bind(layoutLoadingView);
            id = R.id.layout_shimmer;
            View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmer == null) {
                break missingId;
            }
            LayoutAdsShimmerBinding binding_layoutShimmer = LayoutAdsShimmerBinding.bind(layoutShimmer);
            id = R.id.rv_list_file;
            // The RecyclerView is only looked up here; no adapter or layout manager is attached by
            // this class.
            RecyclerView rvListFile = ViewBindings.findChildViewById(rootView, id);
            if (rvListFile == null) {
                break missingId;
            }
            id = R.id.shimmer_frame_layout;
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrameLayout == null) {
                break missingId;
            }
            id = R.id.tv_contacts;
            TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
            if (tvContacts == null) {
                break missingId;
            }
            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.tv_new_contact;
            TextView tvNewContact = ViewBindings.findChildViewById(rootView, id);
            if (tvNewContact == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. The cast also requires the layout's
            // root to be a ConstraintLayout, or it throws ClassCastException.
            return new ActivityHiddenFileBinding((ConstraintLayout) rootView, clBottomSheet,
                    clContent, clTitle, flAdContainer, flAdPlaceholder, ivAdd, ivBack, ivBackup,
                    ivCloseBottomSheet, ivContacts, ivNewContact, binding_layoutEmptyList,
                    binding_layoutLoadingView, binding_layoutShimmer, rvListFile,
                    shimmerFrameLayout, tvContacts, tvMessage, tvNewContact, tvTitle);
        }
        // The numeric id still held in id is mapped back to its full resource name, giving a
        // message like "Missing required view with ID: <package>:id/rv_list_file".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
