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
 * Holds every view with an id in item_hidden_contact, looked up once in bind. Each field
 * is non-null once bind returns.
 */
public final class ItemHiddenContactBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContact;

    @NonNull
    public final TextView tvContactName;

    @NonNull
    public final TextView tvContent;

    private ItemHiddenContactBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContact, @NonNull TextView tvContactName, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.clContact = clContact;
        this.tvContactName = tvContactName;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHiddenContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHiddenContactBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_hidden_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHiddenContactBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId: {
            id = R.id.tv_contact_name;
            TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            return new ItemHiddenContactBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvContactName, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
