/*
 * Wraps the splash layout, whose root is a ConstraintLayout holding an image view, a progress bar
 * and four text views, so callers reach each child through a typed field instead of repeated id
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind finds every child
 * by id, stops at the first one missing, and hands the results to the private constructor. getRoot
 * returns the same root that bind was given.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

/**
 * Auto-generated ViewBinding class for activity_splash layout.
 */
public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Set only from the view given to bind, which casts it to ConstraintLayout, so getRoot returns
     * that exact view and no copy.
     */
    private final ConstraintLayout rootView;
    
    /**
     * The child fields are final and filled once in bind after a null check, so each stays
     * non-null and keeps pointing at the same view for the life of the binding.
     */
    public final ImageView ivAppIcon;
    public final ProgressBar pbLoader;
    public final TextView tvAppName;
    public final TextView tvMessage;
    public final TextView tvStart;
    public final TextView tvStartByAgreePolicy;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * every reference passed here is non-null.
     */
    private ActivitySplashBinding(ConstraintLayout rootView, ImageView ivAppIcon, ProgressBar pbLoader, TextView tvAppName, TextView tvMessage, TextView tvStart, TextView tvStartByAgreePolicy) {
        this.rootView = rootView;
        this.ivAppIcon = ivAppIcon;
        this.pbLoader = pbLoader;
        this.tvAppName = tvAppName;
        this.tvMessage = tvMessage;
        this.tvStart = tvStart;
        this.tvStartByAgreePolicy = tvStartByAgreePolicy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attach, so the root is created without parent-derived
        // layout params and the caller must add it to a window or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is kept false so LayoutInflater returns the inflated root rather than the
        // parent, which bind needs; parent is still passed so layout params are built from it.
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and the first miss throws, naming only that id; for
        // example, a layout lacking both pb_loader and tv_start reports pb_loader, because
        // pb_loader is checked first.
        ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, R.id.iv_app_icon);
        if (ivAppIcon == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_app_icon)
            );
        }
        
        ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, R.id.pb_loader);
        if (pbLoader == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pb_loader)
            );
        }
        
        TextView tvAppName = ViewBindings.findChildViewById(rootView, R.id.tv_app_name);
        if (tvAppName == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_app_name)
            );
        }
        
        TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tv_message);
        if (tvMessage == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_message)
            );
        }
        
        TextView tvStart = ViewBindings.findChildViewById(rootView, R.id.tv_start);
        if (tvStart == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_start)
            );
        }
        
        TextView tvStartByAgreePolicy = ViewBindings.findChildViewById(rootView, R.id.tv_start_by_agree_policy);
        if (tvStartByAgreePolicy == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_start_by_agree_policy)
            );
        }

        // The cast runs only after all six lookups succeed and throws ClassCastException if the
        // given root is not a ConstraintLayout.
        return new ActivitySplashBinding((ConstraintLayout) rootView, ivAppIcon, pbLoader, tvAppName, tvMessage, tvStart, tvStartByAgreePolicy);
    }
}
