/*
 * Binds the layout_request_permission layout's views to fields: four status icons for usage
 * access, system overlay, auto start and battery optimization, the cl_auto_start container, an
 * enable button and a skip text. inflate builds the view tree and hands its root to bind. bind
 * checks all seven ids in a fixed order and fails on the first one missing. The root is available
 * only through getRoot(). clAutoStart is a child ConstraintLayout found by id, not the root.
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
 * Holds every view with an id in layout_request_permission, looked up once in bind. Each field
 * is non-null once bind returns.
 */
public final class LayoutRequestPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivEnableUsageAccess;

    @NonNull
    public final ImageView ivEnableSystemOverlay;

    /**
     * A child container separate from the root, so its visibility or listeners can be changed
     * without affecting the rest of the layout.
     */
    @NonNull
    public final ConstraintLayout clAutoStart;

    @NonNull
    public final ImageView ivEnableAutoStart;

    @NonNull
    public final ImageView ivEnableBatteryOptimization;

    @NonNull
    public final Button btEnablePermission;

    @NonNull
    public final TextView tvSkip;

    private LayoutRequestPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEnableUsageAccess, @NonNull ImageView ivEnableSystemOverlay, @NonNull ConstraintLayout clAutoStart, @NonNull ImageView ivEnableAutoStart, @NonNull ImageView ivEnableBatteryOptimization, @NonNull Button btEnablePermission, @NonNull TextView tvSkip) {
        this.rootView = rootView;
        this.ivEnableUsageAccess = ivEnableUsageAccess;
        this.ivEnableSystemOverlay = ivEnableSystemOverlay;
        this.clAutoStart = clAutoStart;
        this.ivEnableAutoStart = ivEnableAutoStart;
        this.ivEnableBatteryOptimization = ivEnableBatteryOptimization;
        this.btEnablePermission = btEnablePermission;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params but does not attach, so the returned view
        // is this layout's root rather than the parent. addView then attaches it when asked, and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_request_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRequestPermissionBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        // findChildViewById searches only the root's descendants and returns null if the root is
        // not a ViewGroup, so such a root fails on iv_enable_usage_access first.
        missingId: {
            id = R.id.iv_enable_usage_access;
            ImageView ivEnableUsageAccess = ViewBindings.findChildViewById(rootView, id);
            if (ivEnableUsageAccess == null) {
                break missingId;
            }
            id = R.id.iv_enable_system_overlay;
            ImageView ivEnableSystemOverlay = ViewBindings.findChildViewById(rootView, id);
            if (ivEnableSystemOverlay == null) {
                break missingId;
            }
            id = R.id.cl_auto_start;
            // The generic result is cast to ConstraintLayout on assignment. A view of another type
            // under cl_auto_start throws ClassCastException here instead of being reported as
            // missing.
            ConstraintLayout clAutoStart = ViewBindings.findChildViewById(rootView, id);
            if (clAutoStart == null) {
                break missingId;
            }
            id = R.id.iv_enable_auto_start;
            ImageView ivEnableAutoStart = ViewBindings.findChildViewById(rootView, id);
            if (ivEnableAutoStart == null) {
                break missingId;
            }
            id = R.id.iv_enable_battery_optimization;
            ImageView ivEnableBatteryOptimization = ViewBindings.findChildViewById(rootView, id);
            if (ivEnableBatteryOptimization == null) {
                break missingId;
            }
            id = R.id.bt_enable_permission;
            // The same assignment cast applies here: the view under bt_enable_permission must be a
            // Button or a subclass.
            Button btEnablePermission = ViewBindings.findChildViewById(rootView, id);
            if (btEnablePermission == null) {
                break missingId;
            }
            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }
            // Only the root is cast. A root that is not a ConstraintLayout throws
            // ClassCastException after every child lookup has succeeded.
            return new LayoutRequestPermissionBinding((ConstraintLayout) rootView, ivEnableUsageAccess, ivEnableSystemOverlay, clAutoStart, ivEnableAutoStart, ivEnableBatteryOptimization, btEnablePermission, tvSkip);
        }
        // id holds the lookup that failed. For example, if only tv_skip is missing, the six
        // earlier lookups all succeeded and the message names tv_skip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
