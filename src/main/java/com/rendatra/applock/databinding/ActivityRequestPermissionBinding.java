/*
 * Gives typed access to the activity_request_permission layout through two final fields: a nested
 * layout wrapped in its own binding, and the tv_next text view. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each id in turn and builds the binding only
 * when every view was found. Otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class ActivityRequestPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the binding of the included layout, which bind builds from the child view found under
     * layout_request_permission; the views inside it are reached through that binding's own
     * fields.
     */
    @NonNull
    public final LayoutRequestPermissionBinding layoutRequestPermission;

    @NonNull
    public final TextView tvNext;

    private ActivityRequestPermissionBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull LayoutRequestPermissionBinding layoutRequestPermission, @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.layoutRequestPermission = layoutRequestPermission;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false still lets the inflater give the root
        // layout parameters from parent. Attaching is done by hand so that the new view, not
        // parent, reaches bind. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_request_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRequestPermissionBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId: {
            id = R.id.layout_request_permission;
            View layoutRequestPermission = ViewBindings.findChildViewById(rootView, id);
            if (layoutRequestPermission != null) {
                LayoutRequestPermissionBinding binding_layoutRequestPermission = LayoutRequestPermissionBinding.bind(layoutRequestPermission);

                id = R.id.tv_next;
                TextView tvNext = ViewBindings.findChildViewById(rootView, id);
                if (tvNext != null) {
                    // The cast requires the layout's root to be a ConstraintLayout; any other root
                    // type throws ClassCastException here.
                    return new ActivityRequestPermissionBinding((ConstraintLayout) rootView,
                            binding_layoutRequestPermission, tvNext);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
