/*
 * Lists lock-screen themes grouped under category header rows. An entry whose id is -1 is drawn as
 * a header, and every other entry as a theme thumbnail. A thumbnail comes from a bundled drawable
 * when the theme has a drawable name, and from its URL otherwise. Binding a theme row checks it
 * against the theme id and category id saved in SharedPref, shows the check mark on a match, and
 * records that row in selectedThemePosition. A header's name is looked up on a background thread
 * and set on the main thread.
 */
package com.rendatra.applock.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.applock.base.Constants;
import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.databinding.ItemThemeBinding;
import com.rendatra.applock.databinding.ItemThemeCategoryBinding;
import com.rendatra.applock.models.NewLockTheme;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_THEME = 1, VIEW_TYPE_CATEGORY = 2;

    /**
     * Stays 0 until some bound row matches the saved theme. It only updates when rows are bound,
     * so it can be stale until the selected row has been drawn.
     */
    private int selectedThemePosition = 0;

    private Context context;
    private List<NewLockTheme> listTheme;
    private ThemeListener listener;

    public ThemeAdapter(Context context, ThemeListener listener) {
        this.context = context;
        listTheme = new ArrayList<>();
        this.listener = listener;
    }

    public int getSelectedThemePosition() {
        return selectedThemePosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == VIEW_TYPE_THEME) {
            ItemThemeBinding binding = ItemThemeBinding.inflate(inflater, parent, false);
            return new ThemeViewHolder(binding);
        } else {
            ItemThemeCategoryBinding binding = ItemThemeCategoryBinding.inflate(inflater, parent, false);
            return new CategoryViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewLockTheme theme = listTheme.get(position);
        if (holder.getItemViewType() == VIEW_TYPE_THEME) {
            ThemeViewHolder viewHolder = (ThemeViewHolder) holder;

            // A drawable name takes priority over a URL. Both are cropped to 200x320 px with 5 dp
            // rounded corners and cached on disk in full.
            if (theme.getDrawableName() != null) {
                Glide.with(context).load(Utils.getDrawableFromName(context, theme.getDrawableName()))
                        .apply(new RequestOptions().override(200, 320))
                        .transform(new CenterCrop(), new RoundedCorners(Utils.dpToPx(context, 5)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.binding.ivTheme);
            } else if (theme.getUrl() != null) {
                Glide.with(context).load(theme.getUrl())
                        .apply(new RequestOptions().override(200, 320))
                        .transform(new CenterCrop(), new RoundedCorners(Utils.dpToPx(context, 5)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.binding.ivTheme);
            }

            int themeId = SharedPref.getInstance(context).getLockThemeId();
            String themeCategoryId = SharedPref.getInstance(context).getLockThemeCategoryId();
            // The id alone is not enough; the category id must match too. The same theme id in
            // another category does not count as selected.
            if (themeId == theme.getId() && themeCategoryId.equals(theme.getCategoryId())) {
                selectedThemePosition = holder.getLayoutPosition();
                LogUtil.d("adadadaeee", "select " + holder.getLayoutPosition());
                viewHolder.binding.ivSelected.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.ivSelected.setVisibility(View.INVISIBLE);
            }

            // Only reports the choice. The saved theme and the check mark change only when the
            // caller updates SharedPref and rebinds the rows with reloadTheme.
            viewHolder.binding.ivTheme.setOnClickListener(view -> listener.onThemeSelected(theme, holder.getLayoutPosition()));
        } else {
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            String categoryId = theme.getCategoryId();
            // Each header bind makes its own single-thread executor. Calling shutdown right after
            // execute lets the queued lookup finish, and then the thread ends.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            // look up the category name off the main thread, then show it on the main thread
            executor.execute(() -> {
                Constants.ThemeCategory[] categories = Constants.ThemeCategory.values();
                // A value of 0 means no category matched, and then the header's text is left as it
                // was.
                int categoryName = 0;
                for (Constants.ThemeCategory category : categories) {
                    if (categoryId.equals(category.getCategoryId())) {
                        categoryName = category.getNameResourceId();
                        break;
                    }
                }

                int finalCategoryName = categoryName;
                // Views may only be changed on the main thread, so the result is posted back to
                // the main Looper.
                handler.post(() -> {
                    if (finalCategoryName != 0) {
                        viewHolder.binding.tvCategory.setText(finalCategoryName);
                    }
                });
            });
            executor.shutdown();

            viewHolder.binding.tvCategory.setOnClickListener(v -> {
            });
        }
    }

    @Override
    public int getItemCount() {
        return listTheme.size();
    }

    @Override
    public int getItemViewType(int position) {
        NewLockTheme theme = listTheme.get(position);
        // Only an id of -1 marks a header row. Every other value is drawn as a theme.
        if (theme.getId() == -1) {
            return VIEW_TYPE_CATEGORY;
        }
        return VIEW_TYPE_THEME;
    }

    public void addItem(NewLockTheme theme) {
        // Always appends at the end and notifies only that one row.
        int position = listTheme.size();
        listTheme.add(position, theme);
        notifyItemInserted(position);
    }

    public void reloadTheme(int position) {
        LogUtil.d("adadadaeee", "reload " + position);
        // Rebinding reads SharedPref again. After the saved theme changes, both the old and the
        // new positions must be reloaded for the check mark to move.
        notifyItemChanged(position);
    }

    class ThemeViewHolder extends RecyclerView.ViewHolder {

        private ItemThemeBinding binding;

        public ThemeViewHolder(ItemThemeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        private ItemThemeCategoryBinding binding;

        public CategoryViewHolder(ItemThemeCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ThemeListener {
        void onThemeSelected(NewLockTheme theme, int position);
    }
}
