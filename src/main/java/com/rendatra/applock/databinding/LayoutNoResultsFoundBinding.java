/*
 * Wraps the layout_no_results_found layout, which has no child views to look up. bind checks the
 * root for null and casts it, exposing that one object as both getRoot() and clNoResultsFound.
 * inflate builds the view tree and then goes through bind.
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
 * Holds every view with an id in layout_no_results_found, looked up once in bind. Each field
 * is non-null once bind returns.
 */
public final class LayoutNoResultsFoundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clNoResultsFound;

    private LayoutNoResultsFoundBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNoResultsFound) {
        this.rootView = rootView;
        this.clNoResultsFound = clNoResultsFound;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoResultsFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoResultsFoundBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached so the returned view is the layout's root, not the parent. addView
        // attaches it afterward and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_no_results_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoResultsFoundBinding bind(@NonNull View rootView) {
        // Casting null would succeed and store null in both fields. This check makes a null root
        // throw a NullPointerException with the message "rootView" instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookups happen, so any non-null ConstraintLayout root succeeds. A root of any
        // other type throws ClassCastException.
        return new LayoutNoResultsFoundBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
    }
}
