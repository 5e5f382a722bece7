/*
 * Binds a dialog for picking a relock time: five selectable rows, each a ConstraintLayout with an
 * ImageView and a TextView, plus a title, content text and a button bar with save and cancel
 * texts, all under a ConstraintLayout root. inflate creates the tree from the layout resource and
 * hands it to bind, which looks up twenty children in a fixed order and throws on the first one it
 * cannot find. The rows are exposed as separate numbered fields, so code that treats them alike
 * has to handle each of the five by name. The digit in the cl, iv and tv field names is the only
 * grouping the class offers.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

/**
 * Instances are immutable: the root and all twenty view fields are final and set once in the
 * constructor.
 */
public final class DialogCustomRelockTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clLockTime1 to clLockTime5 are the row containers; ivLockTime1 to 5 and tvLockTime1 to 5 below
   * carry the same digits.
   */
  @NonNull
  public final ConstraintLayout clLockTime1;

  @NonNull
  public final ConstraintLayout clLockTime2;

  @NonNull
  public final ConstraintLayout clLockTime3;

  @NonNull
  public final ConstraintLayout clLockTime4;

  @NonNull
  public final ConstraintLayout clLockTime5;

  @NonNull
  public final ImageView ivLockTime1;

  @NonNull
  public final ImageView ivLockTime2;

  @NonNull
  public final ImageView ivLockTime3;

  @NonNull
  public final ImageView ivLockTime4;

  @NonNull
  public final ImageView ivLockTime5;

  @NonNull
  public final LinearLayout llDialogButtons;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLockTime1;

  @NonNull
  public final TextView tvLockTime2;

  @NonNull
  public final TextView tvLockTime3;

  @NonNull
  public final TextView tvLockTime4;

  @NonNull
  public final TextView tvLockTime5;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus twenty views in the same order bind resolves them. Only bind calls it,
   * after every lookup returned non-null.
   */
  private DialogCustomRelockTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLockTime1, @NonNull ConstraintLayout clLockTime2,
      @NonNull ConstraintLayout clLockTime3, @NonNull ConstraintLayout clLockTime4,
      @NonNull ConstraintLayout clLockTime5, @NonNull ImageView ivLockTime1,
      @NonNull ImageView ivLockTime2, @NonNull ImageView ivLockTime3,
      @NonNull ImageView ivLockTime4, @NonNull ImageView ivLockTime5,
      @NonNull LinearLayout llDialogButtons, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvLockTime1, @NonNull TextView tvLockTime2,
      @NonNull TextView tvLockTime3, @NonNull TextView tvLockTime4, @NonNull TextView tvLockTime5,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLockTime1 = clLockTime1;
    this.clLockTime2 = clLockTime2;
    this.clLockTime3 = clLockTime3;
    this.clLockTime4 = clLockTime4;
    this.clLockTime5 = clLockTime5;
    this.ivLockTime1 = ivLockTime1;
    this.ivLockTime2 = ivLockTime2;
    this.ivLockTime3 = ivLockTime3;
    this.ivLockTime4 = ivLockTime4;
    this.ivLockTime5 = ivLockTime5;
    this.llDialogButtons = llDialogButtons;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvLockTime1 = tvLockTime1;
    this.tvLockTime2 = tvLockTime2;
    this.tvLockTime3 = tvLockTime3;
    this.tvLockTime4 = tvLockTime4;
    this.tvLockTime5 = tvLockTime5;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind was given, typed as ConstraintLayout rather than View.
    return rootView;
  }

  @NonNull
  public static DialogCustomRelockTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomRelockTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call so root is the layout's own top view, the one bind
    // casts. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_custom_relock_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomRelockTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run containers first, then icons, then the button bar, cancel, content, labels, save
    // and title. If both clLockTime2 and tvLockTime1 are missing, the break happens at
    // cl_lock_time2, so the error names that id and tv_lock_time1 is never searched.
    missingId: {
      id = R.id.cl_lock_time1;
      ConstraintLayout clLockTime1 = ViewBindings.findChildViewById(rootView, id);
      if (clLockTime1 == null) {
        break missingId;
      }

      id = R.id.cl_lock_time2;
      ConstraintLayout clLockTime2 = ViewBindings.findChildViewById(rootView, id);
      if (clLockTime2 == null) {
        break missingId;
      }

      id = R.id.cl_lock_time3;
      ConstraintLayout clLockTime3 = ViewBindings.findChildViewById(rootView, id);
      if (clLockTime3 == null) {
        break missingId;
      }

      id = R.id.cl_lock_time4;
      ConstraintLayout clLockTime4 = ViewBindings.findChildViewById(rootView, id);
      if (clLockTime4 == null) {
        break missingId;
      }

      id = R.id.cl_lock_time5;
      ConstraintLayout clLockTime5 = ViewBindings.findChildViewById(rootView, id);
      if (clLockTime5 == null) {
        break missingId;
      }

      // Each icon lookup reassigns id before searching, so a failure here reports that icon's id
      // and not the id of the last container that was found.
      id = R.id.iv_lock_time1;
      ImageView ivLockTime1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTime1 == null) {
        break missingId;
      }

      id = R.id.iv_lock_time2;
      ImageView ivLockTime2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTime2 == null) {
        break missingId;
      }

      id = R.id.iv_lock_time3;
      ImageView ivLockTime3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTime3 == null) {
        break missingId;
      }

      id = R.id.iv_lock_time4;
      ImageView ivLockTime4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTime4 == null) {
        break missingId;
      }

      id = R.id.iv_lock_time5;
      ImageView ivLockTime5 = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTime5 == null) {
        break missingId;
      }

      id = R.id.ll_dialog_buttons;
      LinearLayout llDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (llDialogButtons == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The row labels come after tvContent. A missing label is reported only if every container,
      // every icon, the button bar, cancel and content were all found.
      id = R.id.tv_lock_time1;
      TextView tvLockTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTime1 == null) {
        break missingId;
      }

      id = R.id.tv_lock_time2;
      TextView tvLockTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTime2 == null) {
        break missingId;
      }

      id = R.id.tv_lock_time3;
      TextView tvLockTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTime3 == null) {
        break missingId;
      }

      id = R.id.tv_lock_time4;
      TextView tvLockTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTime4 == null) {
        break missingId;
      }

      id = R.id.tv_lock_time5;
      TextView tvLockTime5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTime5 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Many parameters
      // share a type, so swapping two TextViews here would still compile but would point fields at
      // the wrong views.
      return new DialogCustomRelockTimeBinding((ConstraintLayout) rootView, clLockTime1,
          clLockTime2, clLockTime3, clLockTime4, clLockTime5, ivLockTime1, ivLockTime2, ivLockTime3,
          ivLockTime4, ivLockTime5, llDialogButtons, tvCancel, tvContent, tvLockTime1, tvLockTime2,
          tvLockTime3, tvLockTime4, tvLockTime5, tvSave, tvTitle);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into
    // the full name, for example "com.rendatra.applock:id/iv_lock_time4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
