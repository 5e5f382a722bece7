/*
 * Binds the item_album layout so callers get its root ConstraintLayout, a thumbnail image and two
 * text views as final fields. The static inflate methods create the view tree and hand its root to
 * bind. bind checks three child ids in order and throws on the first one missing. Nothing is
 * stored beyond the final fields.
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

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAlbum;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvChildCount;

  private ItemAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAlbum,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvAlbumName, @NonNull TextView tvChildCount) {
    this.rootView = rootView;
    this.clAlbum = clAlbum;
    this.ivThumbnail = ivThumbnail;
    this.tvAlbumName = tvAlbumName;
    this.tvChildCount = tvChildCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root is not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attach stays false so the call returns the
    // item root instead of the parent.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    ConstraintLayout clAlbum = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Lookups run thumbnail, album name, then child count, and the first null decides which id
      // the exception names.
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_child_count;
      TextView tvChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCount == null) {
        break missingId;
      }

      return new ItemAlbumBinding((ConstraintLayout) rootView, clAlbum, ivThumbnail, tvAlbumName,
          tvChildCount);
    }
    // If iv_thumbnail and tv_album_name resolve but tv_child_count does not, id is still
    // R.id.tv_child_count here, and getResourceName turns it into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
