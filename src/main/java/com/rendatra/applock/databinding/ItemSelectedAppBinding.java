/*
 * Binds the item_selected_app layout's icon and name views to fields. inflate builds the view
 * tree, and bind finds iv_app and then tv_app_name. The returned holder exposes the root
 * ConstraintLayout as both getRoot() and clApp, which are one object. The first missing id stops
 * bind with a NullPointerException that names it.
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
 * Holds every view with an id in item_selected_app, looked up once in bind. Each field
 * is non-null once bind returns.
 */
public final class ItemSelectedAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clApp;

    @NonNull
    public final ImageView ivApp;

    @NonNull
    public final TextView tvAppName;

    private ItemSelectedAppBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clApp, @NonNull ImageView ivApp, @NonNull TextView tvAppName) {
        this.rootView = rootView;
        this.clApp = clApp;
        this.ivApp = ivApp;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectedAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectedAppBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached so the returned view is the item's root, which is what bind must search.
        // addView attaches it afterward when asked, and needs a non-null parent to do so.
        View root = inflater.inflate(R.layout.item_selected_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectedAppBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId: {
            // findChildViewById returns null for a root that is not a ViewGroup, so such a root is
            // reported as missing iv_app.
            id = R.id.iv_app;
            ImageView ivApp = ViewBindings.findChildViewById(rootView, id);
            if (ivApp == null) {
                break missingId;
            }
            // Checked only once iv_app was found. With both views absent, the message names iv_app
            // alone.
            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }
            // The root is cast twice, once for rootView and once for clApp. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ItemSelectedAppBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivApp, tvAppName);
        }
        // Names the id that failed, e.g. "Missing required view with ID: package:id/tv_app_name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
