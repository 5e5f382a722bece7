/*
 * Maps the item_audio_file layout onto fields: a ConstraintLayout root, two images and three text
 * views. Callers either inflate, which creates and optionally attaches the tree before binding, or
 * call bind on an existing view. Both paths check five child ids and either return a complete
 * binding or throw.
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

public final class ItemAudioFileBinding implements ViewBinding {
  /**
   * Same object as clFile; kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFile;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvFileName;

  private ItemAudioFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFile, @NonNull ImageView ivChecked,
      @NonNull ImageView ivFileIcon, @NonNull TextView tvContent,
      @NonNull TextView tvDivider, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.clFile = clFile;
    this.ivChecked = ivChecked;
    this.ivFileIcon = ivFileIcon;
    this.tvContent = tvContent;
    this.tvDivider = tvDivider;
    this.tvFileName = tvFileName;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps bind working on the item root rather
    // than on the parent.
    View root = inflater.inflate(R.layout.item_audio_file, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioFileBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    ConstraintLayout clFile = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The order is iv_checked, iv_file_icon, tv_content, tv_divider, tv_file_name; reordering
      // changes which id is reported when several are absent.
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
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

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new ItemAudioFileBinding((ConstraintLayout) rootView, clFile, ivChecked, ivFileIcon,
          tvContent, tvDivider, tvFileName);
    }
    // With iv_checked and iv_file_icon present and tv_content missing, the message names
    // tv_content even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
