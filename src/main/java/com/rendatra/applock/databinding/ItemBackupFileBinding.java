/*
 * Binds the item_backup_file layout: a ConstraintLayout root holding five image views and three
 * text views, all exposed as final fields. inflate produces the view tree and passes its root to
 * bind. bind looks up eight ids in sequence and constructs the object only when all are found. A
 * failed lookup ends in a NullPointerException naming the missing id, and an instance holds
 * nothing but these references.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class ItemBackupFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFile;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivLocal;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvTextFileName;

  /**
   * Private; bind passes the same root twice, once as rootView and once as clFile.
   */
  private ItemBackupFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFile, @NonNull ImageView ivChecked, @NonNull ImageView ivCloud,
      @NonNull ImageView ivFileIcon, @NonNull ImageView ivLocal, @NonNull ImageView ivVideo,
      @NonNull TextView tvContent, @NonNull TextView tvDivider,
      @NonNull TextView tvTextFileName) {
    this.rootView = rootView;
    this.clFile = clFile;
    this.ivChecked = ivChecked;
    this.ivCloud = ivCloud;
    this.ivFileIcon = ivFileIcon;
    this.ivLocal = ivLocal;
    this.ivVideo = ivVideo;
    this.tvContent = tvContent;
    this.tvDivider = tvDivider;
    this.tvTextFileName = tvTextFileName;
  }

  /**
   * Returns the ConstraintLayout type directly, narrowing the interface's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackupFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackupFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false because the inflater would otherwise return the parent; adding happens on
    // the next line instead.
    View root = inflater.inflate(R.layout.item_backup_file, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackupFileBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    ConstraintLayout clFile = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Eight lookups follow in a fixed order, and the first that yields null decides the reported
      // id.
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_cloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_local;
      ImageView ivLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivLocal == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      // This id is tv_text_file_name and backs the tvTextFileName field, not a tvFileName one.
      id = R.id.tv_text_file_name;
      TextView tvTextFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFileName == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new ItemBackupFileBinding((ConstraintLayout) rootView, clFile, ivChecked, ivCloud,
          ivFileIcon, ivLocal, ivVideo, tvContent, tvDivider, tvTextFileName);
    }
    // With the five image lookups successful and tv_content missing, id is R.id.tv_content and the
    // message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
