/*
 * Collects typed, final references to the root and eight child views of the activity_crop_image
 * layout, one of them a CropImageView. inflate builds the view tree from that layout and passes
 * the root to bind. bind finds each child by id in a fixed order and constructs the object only
 * once all eight are present. Callers reach the tree through getRoot and the public fields, which
 * are never reassigned after construction.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.rendatra.applock.R;

public final class ActivityCropImageBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Typed as CropImageView, so the view under civ_question must be that class; the generic
     * lookup is cast when it is assigned, and a mismatch throws ClassCastException.
     */
    public final CropImageView civQuestion;

    public final ConstraintLayout clBottom;

    public final ConstraintLayout clTitle;

    public final ImageView ivBack;

    public final ImageView ivDone;

    public final ImageView ivFlip;

    public final ImageView ivRotate;

    public final TextView tvTitle;

    private ActivityCropImageBinding(ConstraintLayout rootView, CropImageView civQuestion,
            ConstraintLayout clBottom, ConstraintLayout clTitle, ImageView ivBack, ImageView ivDone,
            ImageView ivFlip, ImageView ivRotate, TextView tvTitle) {
        this.rootView = rootView;
        this.civQuestion = civQuestion;
        this.clBottom = clBottom;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.ivFlip = ivFlip;
        this.ivRotate = ivRotate;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCropImageBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving it to the caller to place the
        // returned root.
        return inflate(inflater, null, false);
    }

    public static ActivityCropImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; attaching happens through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCropImageBinding bind(View rootView) {
        // A missing child view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // Lookups run in field order. If civ_question and tv_title were both absent, id would
            // still hold civ_question's id when the block is left, so only that name would be
            // reported.
            id = R.id.civ_question;
            CropImageView civQuestion = ViewBindings.findChildViewById(rootView, id);
            if (civQuestion == null) {
                break missingId;
            }
            id = R.id.cl_bottom;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_done;
            ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
            if (ivDone == null) {
                break missingId;
            }
            id = R.id.iv_flip;
            ImageView ivFlip = ViewBindings.findChildViewById(rootView, id);
            if (ivFlip == null) {
                break missingId;
            }
            id = R.id.iv_rotate;
            ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
            if (ivRotate == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null. The cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityCropImageBinding((ConstraintLayout) rootView, civQuestion, clBottom,
                    clTitle, ivBack, ivDone, ivFlip, ivRotate, tvTitle);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, so the
        // message reads like "Missing required view with ID: <package>:id/iv_done".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
