/*
 * Binds the layout_other_app_ad layout's icon, title, body, media image and call-to-action text to
 * fields, so a caller can fill them from one object. inflate builds the view tree and hands its
 * root to bind. bind checks the five ids in order and fails on the first missing one. The root
 * ConstraintLayout is exposed as both getRoot() and clOtherAppAd, which are the same object.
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
import com.rendatra.applock.R;

/**
 * Holds every view with an id in layout_other_app_ad, looked up once in bind. Each field
 * is non-null once bind returns.
 */
public final class LayoutOtherAppAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clOtherAppAd;

    @NonNull
    public final ImageView ivAdIcon;

    @NonNull
    public final TextView tvAdTitle;

    @NonNull
    public final TextView tvAdBody;

    @NonNull
    public final ImageView ivAdMedia;

    /**
     * Declared as TextView, so the view under ad_call_to_action only needs to be a TextView or a
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final TextView adCallToAction;

    private LayoutOtherAppAdBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clOtherAppAd, @NonNull ImageView ivAdIcon, @NonNull TextView tvAdTitle, @NonNull TextView tvAdBody, @NonNull ImageView ivAdMedia, @NonNull TextView adCallToAction) {
        this.rootView = rootView;
        this.clOtherAppAd = clOtherAppAd;
        this.ivAdIcon = ivAdIcon;
        this.tvAdTitle = tvAdTitle;
        this.tvAdBody = tvAdBody;
        this.ivAdMedia = ivAdMedia;
        this.adCallToAction = adCallToAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOtherAppAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOtherAppAdBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind must search.
        // With true, LayoutInflater would return the parent. addView attaches it afterward and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_other_app_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOtherAppAdBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        // findChildViewById returns null when the root is not a ViewGroup, so such a root fails on
        // iv_ad_icon before any other id is tried.
        missingId: {
            id = R.id.iv_ad_icon;
            ImageView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAdIcon == null) {
                break missingId;
            }
            id = R.id.tv_ad_title;
            TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAdTitle == null) {
                break missingId;
            }
            id = R.id.tv_ad_body;
            TextView tvAdBody = ViewBindings.findChildViewById(rootView, id);
            if (tvAdBody == null) {
                break missingId;
            }
            id = R.id.iv_ad_media;
            // The generic lookup result is cast on assignment. A view under iv_ad_media that is
            // not an ImageView throws ClassCastException rather than reaching the missing-view
            // path.
            ImageView ivAdMedia = ViewBindings.findChildViewById(rootView, id);
            if (ivAdMedia == null) {
                break missingId;
            }
            id = R.id.ad_call_to_action;
            TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }
            // The root is cast twice, filling rootView and clOtherAppAd. A root that is not a
            // ConstraintLayout throws ClassCastException after all five children were found.
            return new LayoutOtherAppAdBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivAdIcon, tvAdTitle, tvAdBody, ivAdMedia, adCallToAction);
        }
        // If tv_ad_body and ad_call_to_action are both missing, bind stopped at tv_ad_body, so the
        // message reads "Missing required view with ID: package:id/tv_ad_body".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
