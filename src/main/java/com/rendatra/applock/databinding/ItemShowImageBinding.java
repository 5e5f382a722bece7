/*
 * Binds the item_show_image layout's single image view to a field. inflate builds the view tree
 * and hands its root to bind, which looks up iv_image once. The root ConstraintLayout is available
 * only through getRoot(). If iv_image is absent, bind throws a NullPointerException that names it.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendatra.applock.R;

/**
 * Holds every view with an id in item_show_image, looked up once in bind. Each field
 * is non-null once bind returns.
 */
public final class ItemShowImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

    private ItemShowImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShowImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShowImageBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the item's own root. With attachToRoot true,
        // LayoutInflater would return the parent. addView then attaches it when asked, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_show_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShowImageBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId: {
            id = R.id.iv_image;
            // findChildViewById searches only below the root and returns null when the root is not
            // a ViewGroup, so the root itself can never be returned as iv_image.
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            // Only the root is cast. A root that is not a ConstraintLayout throws
            // ClassCastException here, after iv_image was found.
            return new ItemShowImageBinding((ConstraintLayout) rootView, ivImage);
        }
        // The message always names iv_image, the single id this bind checks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
