/*
 * Binds activity_select_language to five typed fields: a ConstraintLayout, a FrameLayout, an
 * ImageView, a LinearLayout and a TextView. The inflate overloads build the view tree and pass it
 * to bind. bind checks the five ids in order and returns a binding only when all exist; otherwise
 * it throws with the name of the first missing id.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class ActivitySelectLanguageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    /**
     * Typed FrameLayout, so the view under fl_ad_placeholder must be a FrameLayout or a subclass;
     * bind only stores the reference and adds nothing to it.
     */
    @NonNull
    public final FrameLayout flAdPlaceholder;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final LinearLayout llListLanguage;

    @NonNull
    public final TextView tvTitle;

    private ActivitySelectLanguageBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout clTitle, @NonNull FrameLayout flAdPlaceholder,
                                          @NonNull ImageView ivNext, @NonNull LinearLayout llListLanguage,
                                          @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.flAdPlaceholder = flAdPlaceholder;
        this.ivNext = ivNext;
        this.llListLanguage = llListLanguage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout parameters come from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so that the inflated view, not parent, is returned and bound;
        // a true attachToParent needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.activity_select_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId: {
            id = R.id.cl_title;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, so an id placed on the root would count as missing.
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle != null) {
                id = R.id.fl_ad_placeholder;
                FrameLayout flAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
                if (flAdPlaceholder != null) {
                    id = R.id.iv_next;
                    ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
                    if (ivNext != null) {
                        // If ll_list_language is absent, three lookups succeed and id becomes
                        // R.id.ll_list_language. Control then breaks out before tv_title is looked
                        // up, and the message names ll_list_language.
                        id = R.id.ll_list_language;
                        LinearLayout llListLanguage = ViewBindings.findChildViewById(rootView, id);
                        if (llListLanguage != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                // The layout's root must be a ConstraintLayout for this cast to
                                // succeed.
                                return new ActivitySelectLanguageBinding((ConstraintLayout) rootView,
                                        clTitle, flAdPlaceholder, ivNext, llListLanguage, tvTitle);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
