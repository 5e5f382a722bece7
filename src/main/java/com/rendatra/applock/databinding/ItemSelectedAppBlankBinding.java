/*
 * Wraps the item_selected_app_blank layout, which has no child views to look up. bind only checks
 * the root for null and casts it, exposing that same object as both getRoot() and clApp. inflate
 * builds the view tree and then goes through bind.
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
 * Holds every view with an id in item_selected_app_blank, looked up once in bind. Each field
 * is non-null once bind returns.
 */
public final class ItemSelectedAppBlankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clApp;

    private ItemSelectedAppBlankBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clApp) {
        this.rootView = rootView;
        this.clApp = clApp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectedAppBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectedAppBlankBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root. Attaching is done
        // next through addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_selected_app_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectedAppBlankBinding bind(@NonNull View rootView) {
        // Casting null would succeed and leave both fields null. This check turns a null root into
        // a NullPointerException with the message "rootView" instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // With no lookups, any non-null root passes except one that is not a ConstraintLayout,
        // which throws ClassCastException.
        return new ItemSelectedAppBlankBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
    }
}
