/*
 * Wraps the activity_instruction layout in an object with final, typed references to its root and
 * six children, among them a Button and a SwitchCompat. inflate builds the tree from that layout
 * and passes its root to bind. bind resolves the children one by one and builds the object only if
 * none is absent. It throws a NullPointerException naming the first absent child.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class ActivityInstructionBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final Button btNext;

    public final ConstraintLayout clInstruction;

    public final ImageView ivAppIcon;

    /**
     * The view under switch_permission must be a SwitchCompat or a subclass of it; a plain
     * framework Switch there would fail the cast done when bind assigns the lookup result.
     */
    public final SwitchCompat switchPermission;

    public final TextView tvAppName;

    public final TextView tvInstruction;

    private ActivityInstructionBinding(ConstraintLayout rootView, Button btNext,
            ConstraintLayout clInstruction, ImageView ivAppIcon, SwitchCompat switchPermission,
            TextView tvAppName, TextView tvInstruction) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.clInstruction = clInstruction;
        this.ivAppIcon = ivAppIcon;
        this.switchPermission = switchPermission;
        this.tvAppName = tvAppName;
        this.tvInstruction = tvInstruction;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityInstructionBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    public static ActivityInstructionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false and attaching is done by addView, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInstructionBinding bind(View rootView) {
        // A missing child view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // The first absent id in this order is the one reported. If bt_next and tv_app_name
            // were both missing, the error would name bt_next, because the block is left before
            // tv_app_name is looked up.
            id = R.id.bt_next;
            Button btNext = ViewBindings.findChildViewById(rootView, id);
            if (btNext == null) {
                break missingId;
            }
            id = R.id.cl_instruction;
            ConstraintLayout clInstruction = ViewBindings.findChildViewById(rootView, id);
            if (clInstruction == null) {
                break missingId;
            }
            id = R.id.iv_app_icon;
            ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }
            id = R.id.switch_permission;
            SwitchCompat switchPermission = ViewBindings.findChildViewById(rootView, id);
            if (switchPermission == null) {
                break missingId;
            }
            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }
            id = R.id.tv_instruction;
            TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
            if (tvInstruction == null) {
                break missingId;
            }

            // All six lookups succeeded by this point. The cast requires the layout's root to be a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new ActivityInstructionBinding((ConstraintLayout) rootView, btNext,
                    clInstruction, ivAppIcon, switchPermission, tvAppName, tvInstruction);
        }
        // Maps the numeric id back to its package:type/entry resource name, so the message reads
        // like "Missing required view with ID: <package>:id/bt_next".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
