/*
 * Gives typed access to the item_contact layout: a ConstraintLayout root, two images and three
 * text views. inflate builds the tree and delegates to bind. bind first treats the root as
 * clContact, then looks up five child ids in order and throws if any is missing. The resulting
 * object stores only the references it was given.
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

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivContactIcon;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDivider;

  /**
   * Private; bind supplies the root both as rootView and as clContact after all lookups succeed.
   */
  private ItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContact, @NonNull ImageView ivChecked,
      @NonNull ImageView ivContactIcon, @NonNull TextView tvContactName,
      @NonNull TextView tvContent, @NonNull TextView tvDivider) {
    this.rootView = rootView;
    this.clContact = clContact;
    this.ivChecked = ivChecked;
    this.ivContactIcon = ivContactIcon;
    this.tvContactName = tvContactName;
    this.tvContent = tvContent;
    this.tvDivider = tvDivider;
  }

  /**
   * Returns the same object as clContact, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater hands back the item root, which bind requires, rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    // Needs a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    ConstraintLayout clContact = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Checked in the order iv_checked, iv_contact_icon, tv_contact_name, tv_content, tv_divider.
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_contact_icon;
      ImageView ivContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContactIcon == null) {
        break missingId;
      }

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

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      return new ItemContactBinding((ConstraintLayout) rootView, clContact, ivChecked, ivContactIcon,
          tvContactName, tvContent, tvDivider);
    }
    // If only tv_divider is missing, the first four lookups pass, id is R.id.tv_divider, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
