/*
 * Binds the transparent layout, whose only bound view is its ConstraintLayout root, with no child
 * lookups; the inflate overloads create the tree and bind just wraps the root after a null check.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendatra.applock.R;

/**
 * Auto-generated ViewBinding class for activity_transparent layout.
 */
public final class ActivityTransparentBinding implements ViewBinding {
    /**
     * The sole field, returned by getRoot; there are no child references to keep in step with it.
     */
    private final ConstraintLayout rootView;

    private ActivityTransparentBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent layout params, which the caller must attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Returns the new root rather than parent because attachToRoot is false; a null parent
        // with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_transparent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransparentBinding bind(@NonNull View rootView) {
        // Fails early with a NullPointerException naming the parameter, even though the parameter
        // is marked NonNull, so a null root never reaches the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is a view of another type.
        return new ActivityTransparentBinding((ConstraintLayout) rootView);
    }
}
