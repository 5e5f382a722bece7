/*
 * Binds the theme screen layout, a ConstraintLayout root with thirteen required children: two
 * inner ConstraintLayouts, a FrameLayout, three image views, a progress bar inside a
 * RelativeLayout, a RecyclerView and four text views. Either inflate overload inflates the layout
 * and passes the resulting root to bind. bind resolves each child by id in the order of the fields
 * and throws on the first one not found, so a returned binding always has every field set. Callers
 * then work through the public fields and attach getRoot where the screen is shown.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

/**
 * Auto-generated ViewBinding class for ActivityTheme layout.
 * Provides type-safe access to views defined in activity_theme.xml
 */
public final class ActivityThemeBinding implements ViewBinding {
    /**
     * Obtained by casting the view passed to bind, so that view must be a ConstraintLayout;
     * getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * The two inner ConstraintLayouts are looked up separately, so each must carry its own id
     * (cl_menu, cl_title) somewhere below the root.
     */
    @NonNull
    public final ConstraintLayout clMenu;
    
    @NonNull
    public final ConstraintLayout clTitle;
    
    /**
     * A plain FrameLayout that this binding only locates; nothing here adds children to it or
     * changes its visibility.
     */
    @NonNull
    public final FrameLayout flAdPlaceholder;
    
    @NonNull
    public final ImageView ivBack;
    
    @NonNull
    public final ImageView ivSelectImage;
    
    @NonNull
    public final ImageView ivTakeImage;
    
    /**
     * pbLoading and rlLoadingView are bound as two separate fields, so code may show or hide the
     * RelativeLayout and the progress bar independently.
     */
    @NonNull
    public final ProgressBar pbLoading;
    
    @NonNull
    public final RelativeLayout rlLoadingView;
    
    /**
     * Only the view is bound here; it has no adapter or layout manager until some other code sets
     * them.
     */
    @NonNull
    public final RecyclerView rvTheme;
    
    @NonNull
    public final TextView tvLibrary;
    
    @NonNull
    public final TextView tvSelectImage;
    
    @NonNull
    public final TextView tvTakePhoto;
    
    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, which passes the checked lookups in the same order as the
     * parameters; because several parameters share a type, reordering them here without matching
     * bind would silently swap views.
     */
    private ActivityThemeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMenu,
            @NonNull ConstraintLayout clTitle,
            @NonNull FrameLayout flAdPlaceholder,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivSelectImage,
            @NonNull ImageView ivTakeImage,
            @NonNull ProgressBar pbLoading,
            @NonNull RelativeLayout rlLoadingView,
            @NonNull RecyclerView rvTheme,
            @NonNull TextView tvLibrary,
            @NonNull TextView tvSelectImage,
            @NonNull TextView tvTakePhoto,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clMenu = clMenu;
        this.clTitle = clTitle;
        this.flAdPlaceholder = flAdPlaceholder;
        this.ivBack = ivBack;
        this.ivSelectImage = ivSelectImage;
        this.ivTakeImage = ivTakeImage;
        this.pbLoading = pbLoading;
        this.rlLoadingView = rlLoadingView;
        this.rvTheme = rvTheme;
        this.tvLibrary = tvLibrary;
        this.tvSelectImage = tvSelectImage;
        this.tvTakePhoto = tvTakePhoto;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false yields a detached root with no parent layout
        // params, which the caller must attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, because LayoutInflater would then return parent
        // instead of the new root; attaching is done by hand with addView, which throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThemeBinding bind(@NonNull View rootView) {
        // Thirteen lookups follow in field order, each aborting with the missing id's resource
        // name, so an error names only the first absent view; for example, a layout without
        // iv_back and tv_title reports iv_back.
        ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, R.id.cl_menu);
        if (clMenu == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_menu));
        }
        
        ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, R.id.cl_title);
        if (clTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_title));
        }
        
        FrameLayout flAdPlaceholder = ViewBindings.findChildViewById(rootView, R.id.fl_ad_placeholder);
        if (flAdPlaceholder == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fl_ad_placeholder));
        }
        
        ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_back));
        }
        
        ImageView ivSelectImage = ViewBindings.findChildViewById(rootView, R.id.iv_select_image);
        if (ivSelectImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_select_image));
        }
        
        ImageView ivTakeImage = ViewBindings.findChildViewById(rootView, R.id.iv_take_image);
        if (ivTakeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_take_image));
        }
        
        ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pb_loading));
        }
        
        RelativeLayout rlLoadingView = ViewBindings.findChildViewById(rootView, R.id.rl_loading_view);
        if (rlLoadingView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rl_loading_view));
        }
        
        RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, R.id.rv_theme);
        if (rvTheme == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_theme));
        }
        
        TextView tvLibrary = ViewBindings.findChildViewById(rootView, R.id.tv_library);
        if (tvLibrary == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_library));
        }
        
        TextView tvSelectImage = ViewBindings.findChildViewById(rootView, R.id.tv_select_image);
        if (tvSelectImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_select_image));
        }
        
        TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, R.id.tv_take_photo);
        if (tvTakePhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_take_photo));
        }
        
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }

        // Argument order must follow the constructor parameters exactly, since swapping two
        // same-typed arguments such as ivSelectImage and ivTakeImage compiles but binds the wrong
        // views.
        return new ActivityThemeBinding((ConstraintLayout) rootView, clMenu, clTitle, flAdPlaceholder, ivBack, 
                ivSelectImage, ivTakeImage, pbLoading, rlLoadingView, rvTheme, tvLibrary, tvSelectImage, 
                tvTakePhoto, tvTitle);
    }

}
