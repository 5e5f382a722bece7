/*
 * Binds the item_backup_file_progress layout, exposing its ConstraintLayout root, three images, a
 * ProgressBar and three text views. Both inflate variants create the tree from that layout and
 * pass the root to bind. bind resolves seven child ids one after another. The binding is built
 * only when every lookup succeeds; otherwise a NullPointerException names the first missing id.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class ItemBackupFileProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFile;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ProgressBar pbLoadingView;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvFileDescription;

  @NonNull
  public final TextView tvFileName;

  /**
   * Called only from bind, with every view already confirmed present.
   */
  private ItemBackupFileProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFile, @NonNull ImageView ivFileIcon, @NonNull ImageView ivState,
      @NonNull ImageView ivVideo, @NonNull ProgressBar pbLoadingView, @NonNull TextView tvDivider,
      @NonNull TextView tvFileDescription, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.clFile = clFile;
    this.ivFileIcon = ivFileIcon;
    this.ivState = ivState;
    this.ivVideo = ivVideo;
    this.pbLoadingView = pbLoadingView;
    this.tvDivider = tvDivider;
    this.tvFileDescription = tvFileDescription;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackupFileProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackupFileProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; because attach is false the inflater returns the
    // item root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_backup_file_progress, parent, false);
    // A true flag assumes parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackupFileProgressBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    ConstraintLayout clFile = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The order is iv_file_icon, iv_state, iv_video, pb_loading_view, then the three text views.
      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.pb_loading_view;
      // The generic lookup casts to ProgressBar, so a view of another class under this id throws
      // ClassCastException rather than returning null.
      ProgressBar pbLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingView == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_file_description;
      TextView tvFileDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDescription == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new ItemBackupFileProgressBinding((ConstraintLayout) rootView, clFile, ivFileIcon,
          ivState, ivVideo, pbLoadingView, tvDivider, tvFileDescription, tvFileName);
    }
    // With six lookups successful and tv_file_name missing, id is R.id.tv_file_name and
    // getResourceName supplies the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
