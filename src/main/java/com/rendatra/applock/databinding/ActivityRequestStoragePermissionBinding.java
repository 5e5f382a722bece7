/*
 * Binds the activity_request_storage_permission layout so that one button, two image views and two
 * text views become public final fields. inflate builds the tree from the layout and passes its
 * root to bind; bind can also be called directly on a view inflated elsewhere. bind checks the
 * five ids in a fixed order and reaches the private constructor only once all are present, so a
 * binding never holds a null field.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

/**
 * Instances come only from bind, since the constructor is private, and each field is set once and
 * never changes.
 */
public final class ActivityRequestStoragePermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btEnablePermission;

    @NonNull
    public final ImageView ivAccessStorage;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvAccessStorage;

    @NonNull
    public final TextView tvAccessStorageContent;

    private ActivityRequestStoragePermissionBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull Button btEnablePermission, @NonNull ImageView ivAccessStorage,
                                                    @NonNull ImageView ivClose, @NonNull TextView tvAccessStorage,
                                                    @NonNull TextView tvAccessStorageContent) {
        this.rootView = rootView;
        this.btEnablePermission = btEnablePermission;
        this.ivAccessStorage = ivAccessStorage;
        this.ivClose = ivClose;
        this.tvAccessStorage = tvAccessStorage;
        this.tvAccessStorageContent = tvAccessStorageContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRequestStoragePermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRequestStoragePermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is not left to the inflater because inflate with attach true would return
        // parent instead of the new view, and bind needs the new view itself. A true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_request_storage_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRequestStoragePermissionBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId: {
            // If only iv_close is absent, bt_enable_permission and iv_access_storage are found and
            // id is then set to R.id.iv_close. That lookup returns null, so control leaves the
            // block with this id and the message ends in id/iv_close; the two text views are never
            // looked up.
            id = R.id.bt_enable_permission;
            Button btEnablePermission = ViewBindings.findChildViewById(rootView, id);
            if (btEnablePermission != null) {
                id = R.id.iv_access_storage;
                ImageView ivAccessStorage = ViewBindings.findChildViewById(rootView, id);
                if (ivAccessStorage != null) {
                    id = R.id.iv_close;
                    ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                    if (ivClose != null) {
                        id = R.id.tv_access_storage;
                        TextView tvAccessStorage = ViewBindings.findChildViewById(rootView, id);
                        if (tvAccessStorage != null) {
                            id = R.id.tv_access_storage_content;
                            TextView tvAccessStorageContent = ViewBindings.findChildViewById(rootView, id);
                            if (tvAccessStorageContent != null) {
                                // The cast requires the layout's root to be a ConstraintLayout,
                                // otherwise ClassCastException is thrown even though every child
                                // was found.
                                return new ActivityRequestStoragePermissionBinding((ConstraintLayout) rootView,
                                        btEnablePermission, ivAccessStorage, ivClose, tvAccessStorage,
                                        tvAccessStorageContent);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/entry name, which makes the
        // exception text readable instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
