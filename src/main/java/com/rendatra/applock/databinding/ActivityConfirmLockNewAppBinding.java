/*
 * Gives typed, final references to the root and children of the activity_confirm_lock_new_app
 * layout. Callers either call inflate, which builds the view tree and passes its root to bind, or
 * call bind on a tree they already have. bind looks up each required child in a fixed order and
 * hands the results to the private constructor. The included sub-layout is exposed as its own
 * binding object rather than as a plain view.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class ActivityConfirmLockNewAppBinding implements ViewBinding {

    /**
     * Kept private and handed out by getRoot, which narrows ViewBinding's View return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout clTitle;

    public final ImageView ivBack;

    /**
     * Holds the binding built from the included layout's root, not the view itself, so that
     * layout's children are reached through this object.
     */
    public final LayoutConfirmLockNewAppBinding layoutConfirmLockNewApp;

    public final TextView tvTitle;

    private ActivityConfirmLockNewAppBinding(ConstraintLayout rootView, ConstraintLayout clTitle,
            ImageView ivBack, LayoutConfirmLockNewAppBinding layoutConfirmLockNewApp,
            TextView tvTitle) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.layoutConfirmLockNewApp = layoutConfirmLockNewApp;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityConfirmLockNewAppBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no parent to resolve the root's layout
        // parameters against and the root is left unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityConfirmLockNewAppBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching but still passes parent so layout parameters are generated
        // for the root, then attaches with addView. With attachToParent true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_confirm_lock_new_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityConfirmLockNewAppBinding bind(View rootView) {
        // A missing child view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.layout_confirm_lock_new_app;
            View layoutConfirmLockNewApp = ViewBindings.findChildViewById(rootView, id);
            if (layoutConfirmLockNewApp == null) {
                break missingId;
            }
            LayoutConfirmLockNewAppBinding binding_layoutConfirmLockNewApp = LayoutConfirmLockNewAppBinding.bind(layoutConfirmLockNewApp);
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here instead of the missing-view error.
            return new ActivityConfirmLockNewAppBinding((ConstraintLayout) rootView, clTitle, ivBack,
                    binding_layoutConfirmLockNewApp, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
