/*
 * Binds the six ConstraintLayout containers in the layout_vault layout, for image, video, audio,
 * contact, note and link, to fields. inflate builds the view tree and hands its root to bind,
 * which looks the containers up in that order. The first missing container stops bind with a
 * NullPointerException that names its id. The root itself is returned only by getRoot() and is not
 * one of the six fields.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendatra.applock.R;

/**
 * Holds every view with an id in layout_vault, looked up once in bind. Each field
 * is non-null once bind returns.
 */
public final class LayoutVaultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clImage;

    @NonNull
    public final ConstraintLayout clVideo;

    @NonNull
    public final ConstraintLayout clAudio;

    @NonNull
    public final ConstraintLayout clContact;

    @NonNull
    public final ConstraintLayout clNote;

    @NonNull
    public final ConstraintLayout clLink;

    private LayoutVaultBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout clVideo, @NonNull ConstraintLayout clAudio, @NonNull ConstraintLayout clContact, @NonNull ConstraintLayout clNote, @NonNull ConstraintLayout clLink) {
        this.rootView = rootView;
        this.clImage = clImage;
        this.clVideo = clVideo;
        this.clAudio = clAudio;
        this.clContact = clContact;
        this.clNote = clNote;
        this.clLink = clLink;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVaultBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind searches. With
        // attachToRoot true, LayoutInflater would return the parent. addView attaches it afterward
        // and requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_vault, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVaultBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        // Each lookup result is assigned to a ConstraintLayout variable, so each of the six ids
        // must name a ConstraintLayout, or the assignment throws ClassCastException rather than
        // taking the missing-view path. A root that is not a ViewGroup makes findChildViewById
        // return null, so it fails on cl_image.
        missingId: {
            id = R.id.cl_image;
            ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
            if (clImage == null) {
                break missingId;
            }
            id = R.id.cl_video;
            ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
            if (clVideo == null) {
                break missingId;
            }
            id = R.id.cl_audio;
            ConstraintLayout clAudio = ViewBindings.findChildViewById(rootView, id);
            if (clAudio == null) {
                break missingId;
            }
            id = R.id.cl_contact;
            ConstraintLayout clContact = ViewBindings.findChildViewById(rootView, id);
            if (clContact == null) {
                break missingId;
            }
            id = R.id.cl_note;
            ConstraintLayout clNote = ViewBindings.findChildViewById(rootView, id);
            if (clNote == null) {
                break missingId;
            }
            id = R.id.cl_link;
            ConstraintLayout clLink = ViewBindings.findChildViewById(rootView, id);
            if (clLink == null) {
                break missingId;
            }
            // Only the root is cast. A root of another type throws ClassCastException after all
            // six containers were found.
            return new LayoutVaultBinding((ConstraintLayout) rootView, clImage, clVideo, clAudio, clContact, clNote, clLink);
        }
        // If cl_contact is missing, cl_image, cl_video and cl_audio were already found, cl_note
        // and cl_link are never checked, and the message reads "Missing required view with ID:
        // package:id/cl_contact".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
