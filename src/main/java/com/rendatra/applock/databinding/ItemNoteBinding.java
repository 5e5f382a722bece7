/*
 * Binds the item_note layout's name, content and date text views to fields. inflate builds the
 * view tree, and bind looks each view up once. clNote and getRoot() return the same root
 * ConstraintLayout. Lookups run in the order name, content, date, and the first absent one stops
 * bind with a NullPointerException that names it.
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

/**
 * Holds every view with an id in item_note, looked up once in bind. Each field
 * is non-null once bind returns.
 */
public final class ItemNoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clNote;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    private ItemNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNote, @NonNull TextView tvName, @NonNull TextView tvContent, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.clNote = clNote;
        this.tvName = tvName;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the returned view is the item's root and not the parent.
        // Attaching happens afterward through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoteBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        // findChildViewById returns null for a root that is not a ViewGroup, so such a root fails
        // on tv_name before the other ids are tried.
        missingId: {
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            // If both tv_content and tv_date are missing, bind breaks at tv_content and tv_date is
            // never checked.
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }
            // Passing the root for both rootView and clNote makes them one object. A root that is
            // not a ConstraintLayout throws ClassCastException here instead of taking the
            // missing-view path.
            return new ItemNoteBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvName, tvContent, tvDate);
        }
        // id holds the first id that failed, e.g. "Missing required view with ID:
        // package:id/tv_name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
