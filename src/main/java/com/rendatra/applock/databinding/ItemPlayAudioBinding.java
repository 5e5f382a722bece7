/*
 * Binds the item_play_audio layout's views to fields: an audio icon and name, a play area, a seek
 * bar with progress and duration texts, play and pause icons, a download prompt, and an included
 * loading view. inflate builds the view tree and passes its root to bind. bind finds the ten
 * children in a fixed order and, only after every one is present, wraps the included view in its
 * own LayoutLoadingViewBinding. The root is exposed only through getRoot(). clPlay is a child
 * found by id, not the root.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendatra.applock.R;

/**
 * Holds every view with an id in item_play_audio, looked up once in bind. Each field
 * is non-null once bind returns.
 */
public final class ItemPlayAudioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final TextView tvAudioName;

    /**
     * Typed as plain View, so callers get no layout-specific methods through this field, whatever
     * class the layout declares for cl_play.
     */
    @NonNull
    public final View clPlay;

    /**
     * Found by id like the other children. Its range and listener are left to the caller, since
     * bind only stores the reference.
     */
    @NonNull
    public final SeekBar sbDuration;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivPause;

    @NonNull
    public final TextView tvDownloadToViewFile;

    /**
     * Nested binding built by LayoutLoadingViewBinding.bind on the view found under
     * layout_loading_view. That included layout's own fields are reached through this object
     * rather than through this class.
     */
    @NonNull
    public final LayoutLoadingViewBinding layoutLoadingView;

    private ItemPlayAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAudio, @NonNull TextView tvAudioName, @NonNull View clPlay, @NonNull SeekBar sbDuration, @NonNull TextView tvProgress, @NonNull TextView tvDuration, @NonNull ImageView ivPlay, @NonNull ImageView ivPause, @NonNull TextView tvDownloadToViewFile, @NonNull LayoutLoadingViewBinding layoutLoadingView) {
        this.rootView = rootView;
        this.ivAudio = ivAudio;
        this.tvAudioName = tvAudioName;
        this.clPlay = clPlay;
        this.sbDuration = sbDuration;
        this.tvProgress = tvProgress;
        this.tvDuration = tvDuration;
        this.ivPlay = ivPlay;
        this.ivPause = ivPause;
        this.tvDownloadToViewFile = tvDownloadToViewFile;
        this.layoutLoadingView = layoutLoadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlayAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlayAudioBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the item's root. With true,
        // LayoutInflater would return the parent, and bind would search it instead. parent must be
        // non-null whenever attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.item_play_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlayAudioBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        // findChildViewById returns null when the root is not a ViewGroup, so a non-group root
        // fails on iv_audio first.
        missingId: {
            id = R.id.iv_audio;
            ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivAudio == null) {
                break missingId;
            }
            id = R.id.tv_audio_name;
            TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioName == null) {
                break missingId;
            }
            id = R.id.cl_play;
            View clPlay = ViewBindings.findChildViewById(rootView, id);
            if (clPlay == null) {
                break missingId;
            }
            id = R.id.sb_duration;
            // The generic result is cast to SeekBar on assignment. A view of another type under
            // sb_duration throws ClassCastException rather than taking the missing-view path.
            SeekBar sbDuration = ViewBindings.findChildViewById(rootView, id);
            if (sbDuration == null) {
                break missingId;
            }
            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }
            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }
            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }
            // If iv_play and iv_pause are both absent, bind stops at iv_play, so only that id is
            // reported.
            id = R.id.iv_pause;
            ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPause == null) {
                break missingId;
            }
            id = R.id.tv_download_to_view_file;
            TextView tvDownloadToViewFile = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadToViewFile == null) {
                break missingId;
            }
            // The included layout is first found as an ordinary child. A missing include is
            // therefore reported here under layout_loading_view's id, before any nested binding is
            // attempted.
            id = R.id.layout_loading_view;
            View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoadingView == null) {
                break missingId;
            }
            // Runs only after all ten lookups succeeded. Anything the nested bind throws
            // propagates unchanged, because it happens outside the missingId path below.
            LayoutLoadingViewBinding binding_layoutLoadingView = LayoutLoadingViewBinding.bind(layoutLoadingView);
            // Only the root is cast to ConstraintLayout. A root of another type throws
            // ClassCastException after the nested binding has already been built.
            return new ItemPlayAudioBinding((ConstraintLayout) rootView, ivAudio, tvAudioName, clPlay, sbDuration, tvProgress, tvDuration, ivPlay, ivPause, tvDownloadToViewFile, binding_layoutLoadingView);
        }
        // id is whichever of the ten lookups failed first, e.g. "Missing required view with ID:
        // package:id/sb_duration".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
