/*
 * Binds the troubleshooting layout, whose root is a ScrollView, not a ConstraintLayout like the
 * other bindings here. It has seventeen required children: a title area with back image and title
 * text, two LinearLayouts, and four groups of text views named auto start, run in background,
 * system overlay and usage access, each with a heading, a description and an open-setting view.
 * The inflate overloads create the tree and pass it to bind, which resolves every child by id and
 * throws on the first one missing. The public fields are then stable, non-null references for the
 * binding's lifetime.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

/**
 * Auto-generated ViewBinding class for activity_troubleshooting layout.
 */
public final class ActivityTroubleshootingBinding implements ViewBinding {
    /**
     * Holds the ScrollView obtained by casting the view given to bind; getRoot returns this type,
     * so callers get ScrollView methods without a cast.
     */
    private final ScrollView rootView;
    
    /**
     * Each public field below is assigned once in the constructor from a lookup that bind has
     * already checked for null, so none of them can be null once the binding exists.
     */
    public final ConstraintLayout clTitle;
    public final ImageView ivBack;
    /**
     * Only two of the four setting groups have a bound LinearLayout: auto start and run in
     * background. The system overlay and usage access groups are reachable only through their text
     * views.
     */
    public final LinearLayout llAutoStart;
    public final LinearLayout llRunInBackground;
    public final TextView tvAutoStart;
    public final TextView tvAutoStartDescription;
    /**
     * The four open-setting text views are bound like any other view; nothing in this class sets
     * click listeners or text on them.
     */
    public final TextView tvOpenAutoStartSetting;
    public final TextView tvOpenRunInBackgroundSetting;
    public final TextView tvOpenSystemOverlaySetting;
    public final TextView tvOpenUsageAccessSetting;
    public final TextView tvRunInBackground;
    public final TextView tvRunInBackgroundDescription;
    public final TextView tvSystemOverlay;
    public final TextView tvSystemOverlayDescription;
    public final TextView tvTitle;
    public final TextView tvUsageAccess;
    public final TextView tvUsageAccessDescription;

    /**
     * Private and reached only from bind; with seventeen parameters of mostly the same type, the
     * argument order in bind must match this list exactly, or views end up in the wrong fields
     * with no compile error.
     */
    private ActivityTroubleshootingBinding(ScrollView rootView, ConstraintLayout clTitle, ImageView ivBack, LinearLayout llAutoStart, LinearLayout llRunInBackground, TextView tvAutoStart, TextView tvAutoStartDescription, TextView tvOpenAutoStartSetting, TextView tvOpenRunInBackgroundSetting, TextView tvOpenSystemOverlaySetting, TextView tvOpenUsageAccessSetting, TextView tvRunInBackground, TextView tvRunInBackgroundDescription, TextView tvSystemOverlay, TextView tvSystemOverlayDescription, TextView tvTitle, TextView tvUsageAccess, TextView tvUsageAccessDescription) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.llAutoStart = llAutoStart;
        this.llRunInBackground = llRunInBackground;
        this.tvAutoStart = tvAutoStart;
        this.tvAutoStartDescription = tvAutoStartDescription;
        this.tvOpenAutoStartSetting = tvOpenAutoStartSetting;
        this.tvOpenRunInBackgroundSetting = tvOpenRunInBackgroundSetting;
        this.tvOpenSystemOverlaySetting = tvOpenSystemOverlaySetting;
        this.tvOpenUsageAccessSetting = tvOpenUsageAccessSetting;
        this.tvRunInBackground = tvRunInBackground;
        this.tvRunInBackgroundDescription = tvRunInBackgroundDescription;
        this.tvSystemOverlay = tvSystemOverlay;
        this.tvSystemOverlayDescription = tvSystemOverlayDescription;
        this.tvTitle = tvTitle;
        this.tvUsageAccess = tvUsageAccess;
        this.tvUsageAccessDescription = tvUsageAccessDescription;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Overrides the ViewBinding root with the narrower ScrollView type, which Java allows as a
        // covariant return.
        return rootView;
    }

    @NonNull
    public static ActivityTroubleshootingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach give a detached root without parent layout params, which the
        // caller has to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTroubleshootingBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false for attachToRoot makes LayoutInflater return the ScrollView itself rather
        // than the parent; parent is still used to build layout params. With attachToParent true,
        // a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_troubleshooting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTroubleshootingBinding bind(@NonNull View rootView) {
        // The seventeen lookups run in field order, and each miss throws NullPointerException
        // carrying the full resource name of the absent id. Only the first miss is reported. For
        // example, if both ll_auto_start and tv_usage_access_description are missing, the message
        // names ll_auto_start, because it is checked third and the other is checked last.
        ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, R.id.cl_title);
        if (clTitle == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_title)
            );
        }
        
        ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_back)
            );
        }
        
        // The LinearLayouts are found by their own ids, independent of the text views inside or
        // near them, so moving a text view out of one of these containers does not break binding
        // as long as its id stays in the tree.
        LinearLayout llAutoStart = ViewBindings.findChildViewById(rootView, R.id.ll_auto_start);
        if (llAutoStart == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_auto_start)
            );
        }
        
        LinearLayout llRunInBackground = ViewBindings.findChildViewById(rootView, R.id.ll_run_in_background);
        if (llRunInBackground == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_run_in_background)
            );
        }
        
        // Heading, description and open-setting views for the same group are separate lookups with
        // separate ids, so a group missing any one of its three views makes bind fail.
        TextView tvAutoStart = ViewBindings.findChildViewById(rootView, R.id.tv_auto_start);
        if (tvAutoStart == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_auto_start)
            );
        }
        
        TextView tvAutoStartDescription = ViewBindings.findChildViewById(rootView, R.id.tv_auto_start_description);
        if (tvAutoStartDescription == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_auto_start_description)
            );
        }
        
        TextView tvOpenAutoStartSetting = ViewBindings.findChildViewById(rootView, R.id.tv_open_auto_start_setting);
        if (tvOpenAutoStartSetting == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_open_auto_start_setting)
            );
        }
        
        TextView tvOpenRunInBackgroundSetting = ViewBindings.findChildViewById(rootView, R.id.tv_open_run_in_background_setting);
        if (tvOpenRunInBackgroundSetting == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_open_run_in_background_setting)
            );
        }
        
        TextView tvOpenSystemOverlaySetting = ViewBindings.findChildViewById(rootView, R.id.tv_open_system_overlay_setting);
        if (tvOpenSystemOverlaySetting == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_open_system_overlay_setting)
            );
        }
        
        TextView tvOpenUsageAccessSetting = ViewBindings.findChildViewById(rootView, R.id.tv_open_usage_access_setting);
        if (tvOpenUsageAccessSetting == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_open_usage_access_setting)
            );
        }
        
        TextView tvRunInBackground = ViewBindings.findChildViewById(rootView, R.id.tv_run_in_background);
        if (tvRunInBackground == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_run_in_background)
            );
        }
        
        TextView tvRunInBackgroundDescription = ViewBindings.findChildViewById(rootView, R.id.tv_run_in_background_description);
        if (tvRunInBackgroundDescription == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_run_in_background_description)
            );
        }
        
        TextView tvSystemOverlay = ViewBindings.findChildViewById(rootView, R.id.tv_system_overlay);
        if (tvSystemOverlay == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_system_overlay)
            );
        }
        
        TextView tvSystemOverlayDescription = ViewBindings.findChildViewById(rootView, R.id.tv_system_overlay_description);
        if (tvSystemOverlayDescription == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_system_overlay_description)
            );
        }
        
        // tv_title is searched from the root, not from within clTitle, so the match is whichever
        // view with that id the search reaches first below the root.
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title)
            );
        }
        
        TextView tvUsageAccess = ViewBindings.findChildViewById(rootView, R.id.tv_usage_access);
        if (tvUsageAccess == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_usage_access)
            );
        }
        
        TextView tvUsageAccessDescription = ViewBindings.findChildViewById(rootView, R.id.tv_usage_access_description);
        if (tvUsageAccessDescription == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_usage_access_description)
            );
        }

        // Runs only after all seventeen lookups have succeeded. The cast throws ClassCastException
        // if the root of the inflated or supplied tree is not a ScrollView.
        return new ActivityTroubleshootingBinding((ScrollView) rootView, clTitle, ivBack, llAutoStart, llRunInBackground, tvAutoStart, tvAutoStartDescription, tvOpenAutoStartSetting, tvOpenRunInBackgroundSetting, tvOpenSystemOverlaySetting, tvOpenUsageAccessSetting, tvRunInBackground, tvRunInBackgroundDescription, tvSystemOverlay, tvSystemOverlayDescription, tvTitle, tvUsageAccess, tvUsageAccessDescription);
    }
}
