/*
 * Shows one theme's background in exactly two pages: page 0 previews the pattern lock and page 1
 * previews the PIN pad. Both pages use the same layout and differ only in which lock view is
 * visible. The PIN page sizes its buttons from the screen height each time it is bound.
 */
package com.rendatra.applock.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.databinding.ItemThemePreviewBinding;
import com.rendatra.applock.models.NewLockTheme;

public class ThemePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_PATTERN_PREVIEW = 0, VIEW_TYPE_PIN_PREVIEW = 1;
    private Context context;
    private NewLockTheme theme;

    public ThemePreviewAdapter(Context context, NewLockTheme theme) {
        this.context = context;
        this.theme = theme;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemThemePreviewBinding binding = ItemThemePreviewBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ThemePreviewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThemePreviewHolder viewHolder = (ThemePreviewHolder) holder;
        // With a null theme, no background is loaded, but the lock view is still shown.
        if (theme != null) {
            // A drawable name takes priority over a URL. When both are null, no image is
            // requested.
            if (theme.getDrawableName() != null) {
                Glide.with(context).load(Utils.getDrawableFromName(context, theme.getDrawableName()))
                        .transform(new CenterCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.binding.ivPreview);
            } else if (theme.getUrl() != null) {
                Glide.with(context).load(theme.getUrl())
                        .transform(new CenterCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.binding.ivPreview);
            }
        }

        if (holder.getItemViewType() == VIEW_TYPE_PATTERN_PREVIEW) {
            viewHolder.binding.patternLockView.setVisibility(View.VISIBLE);
            viewHolder.binding.clPin.setVisibility(View.INVISIBLE);
        } else {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int height = Utils.getHeight(context, windowManager);
            // Without a navigation bar getHeight gives -1: the display's height stands for it.
            if (height < 0) height = context.getResources().getDisplayMetrics().heightPixels;
            // A button gets 4/21 of 80% of half the height, using integer division at each step.
            // For example, a height of 2000 gives 1000, then 8000, then 800, then 3200, then 152.
            int buttonSize = ((height / 2) * 8) / 10 * 4 / 21;
            viewHolder.binding.plvPin.setButtonSize(buttonSize);
            viewHolder.binding.patternLockView.setVisibility(View.INVISIBLE);
            viewHolder.binding.clPin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Always two pages, pattern and PIN, whatever theme is shown.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the pattern preview, and every other position is the PIN preview.
        if (position == 0) {
            return VIEW_TYPE_PATTERN_PREVIEW;
        }
        return VIEW_TYPE_PIN_PREVIEW;
    }

    class ThemePreviewHolder extends RecyclerView.ViewHolder {
        private ItemThemePreviewBinding binding;

        public ThemePreviewHolder(ItemThemePreviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
