/*
 * Binds the item_image_video_file layout's thumbnail, duration, file name and check views to typed
 * fields. Either inflate overload builds the view tree and passes its root to bind, or a caller
 * hands bind a root that is already inflated. bind finds the four children in a fixed order and
 * builds the holder. The root ConstraintLayout is exposed twice, through getRoot() and as clFile,
 * and both refer to the same object. A missing child ends bind with a NullPointerException that
 * names its id.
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
 * Holds every view with an id in item_image_video_file, looked up once in bind. Each field
 * is non-null once bind returns.
 */
public final class ItemImageVideoFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView and getRoot(). bind fills both from the root view itself instead of
     * looking one up by id.
     */
    @NonNull
    public final ConstraintLayout clFile;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final ImageView ivChecked;

    private ItemImageVideoFileBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clFile, @NonNull ImageView ivThumbnail, @NonNull TextView tvDuration, @NonNull TextView tvFileName, @NonNull ImageView ivChecked) {
        this.rootView = rootView;
        this.clFile = clFile;
        this.ivThumbnail = ivThumbnail;
        this.tvDuration = tvDuration;
        this.tvFileName = tvFileName;
        this.ivChecked = ivChecked;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageVideoFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageVideoFileBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets parent supply layout params, and
        // the call still returns the item's own root. With true, LayoutInflater would return the
        // parent instead, and bind would search the wrong view. Because addView is called on it
        // below, parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_image_video_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageVideoFileBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId: {
            id = R.id.iv_thumbnail;
            // ViewBindings.findChildViewById searches only the root's descendants and returns null
            // when the root is not a ViewGroup, so a non-group root fails on iv_thumbnail first.
            ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }
            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }
            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }
            id = R.id.iv_checked;
            ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }
            // The root is cast once for rootView and once for clFile. A root that is not a
            // ConstraintLayout throws ClassCastException here, after all four children were found.
            return new ItemImageVideoFileBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivThumbnail, tvDuration, tvFileName, ivChecked);
        }
        // id still holds the lookup that failed. If tv_duration and iv_checked are both missing,
        // lookups stop at tv_duration, so the message reads "Missing required view with ID:
        // package:id/tv_duration" and never mentions iv_checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
