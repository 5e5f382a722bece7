/*
 * Binds the theme preview layout, a ConstraintLayout root holding a CircleIndicator3, an image
 * view, three text views and a ViewPager2, into final fields. The inflate overloads create the
 * tree and call bind, which finds each of the six children by id and throws on the first one
 * missing. Only the views are bound here; pairing the indicator with the pager is left to whatever
 * code uses this binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rendatra.applock.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Auto-generated ViewBinding class for activity_theme_preview layout.
 */
public final class ActivityThemePreviewBinding implements ViewBinding {
    /**
     * Comes from casting the view passed to bind, so any other root type fails there with
     * ClassCastException.
     */
    private final ConstraintLayout rootView;
    
    /**
     * The indicator type comes from the me.relex circleindicator library, so the layout's view
     * with id indicator must be that class or a subclass, since findChildViewById returns it under
     * the generic type the caller expects.
     */
    public final CircleIndicator3 indicator;
    public final ImageView ivBack;
    public final TextView tvApply;
    public final TextView tvCancel;
    public final TextView tvTitle;
    /**
     * Bound as a bare ViewPager2, with no adapter set by this class.
     */
    public final ViewPager2 vpPreview;

    /**
     * Private and called only from bind once all six lookups have returned non-null views.
     */
    private ActivityThemePreviewBinding(ConstraintLayout rootView, CircleIndicator3 indicator, ImageView ivBack, TextView tvApply, TextView tvCancel, TextView tvTitle, ViewPager2 vpPreview) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.ivBack = ivBack;
        this.tvApply = tvApply;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.vpPreview = vpPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent layout params; the caller must add it somewhere
        // before it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot stays false so the method gets back the new root rather than parent; with
        // attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_theme_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThemePreviewBinding bind(@NonNull View rootView) {
        // Checks run in field order and stop at the first missing view; if both indicator and
        // vp_preview are absent, only indicator is reported.
        CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
        if (indicator == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.indicator)
            );
        }
        
        ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_back)
            );
        }
        
        TextView tvApply = ViewBindings.findChildViewById(rootView, R.id.tv_apply);
        if (tvApply == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_apply)
            );
        }
        
        TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
        if (tvCancel == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cancel)
            );
        }
        
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title)
            );
        }
        
        ViewPager2 vpPreview = ViewBindings.findChildViewById(rootView, R.id.vp_preview);
        if (vpPreview == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vp_preview)
            );
        }

        // Builds the binding only after every lookup has succeeded, so an instance never has a
        // null field.
        return new ActivityThemePreviewBinding((ConstraintLayout) rootView, indicator, ivBack, tvApply, tvCancel, tvTitle, vpPreview);
    }
}
