/*
 * Backs a pager in which each page is a 4-column grid of apps taken from one Page in listPage. On
 * each bind, the page's RecyclerView gets a new grid layout manager and a new SelectedAppAdapter
 * that shares one AppListener. The page's app list is padded to 8 entries on a shared background
 * thread, and the result is posted to the main thread and handed to the inner adapter. setListItem
 * replaces the whole page list.
 */
package com.rendatra.applock.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.applock.databinding.ItemViewPagerBinding;
import com.rendatra.applock.models.AppInfo;
import com.rendatra.applock.models.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.PageViewHolder> {
    private Context context;
    private List<Page> listPage;
    private SelectedAppAdapter.AppListener listener;
    /**
     * One static single-thread executor is shared by every instance, so padding jobs from all
     * pages run one at a time in the order they were submitted.
     */
    private static final ExecutorService PAD_EXECUTOR = Executors.newSingleThreadExecutor();

    public ViewPagerAdapter(Context context, SelectedAppAdapter.AppListener listener) {
        this.context = context;
        listPage = new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ItemViewPagerBinding binding = ItemViewPagerBinding.inflate(layoutInflater, parent, false);
        return new PageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        List<AppInfo> listApp = listPage.get(position).getListApp();
        // With 4 columns, a page padded to 8 cells shows as two full rows of four.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        holder.binding.rvSelectedApp.setLayoutManager(gridLayoutManager);
        // A fresh inner adapter is created on every bind, so a recycled page holder never keeps
        // the previous page's items.
        SelectedAppAdapter adapter = new SelectedAppAdapter(context, listener);
        holder.binding.rvSelectedApp.setAdapter(adapter);

        // The handler is bound to the main looper so the inner adapter is updated on the UI thread
        // after the background padding finishes.
        Handler myHandler = new Handler(Looper.getMainLooper());

        PAD_EXECUTOR.execute(() -> {
            // Pad the page with empty entries so it always holds 8 cells
            if (listApp.size() < 8) {
                // Padding appends to the list returned by getListApp; for example, 5 apps get 3
                // placeholders to reach 8, and lists already holding 8 or more are left unchanged.
                while (listApp.size() < 8) {
                    // A placeholder entry is an AppInfo with empty strings, false and 0L.
                    listApp.add(new AppInfo("", "", "", false, 0L));
                }
            }
            myHandler.post(() -> {
                adapter.setItems(listApp);
            });
        });
    }

    @Override
    public int getItemCount() {
        return listPage.size();
    }

    public void setListItem(List<Page> listPage) {
        // The old size is captured before clear() so the removal notification covers the pages
        // that were shown.
        int sizeOld = this.listPage.size();
        this.listPage.clear();
        this.listPage.addAll(listPage);
        notifyItemRangeRemoved(0, sizeOld);
        notifyItemRangeInserted(0, listPage.size());
        notifyDataSetChanged();
    }

    class PageViewHolder extends RecyclerView.ViewHolder {
        private ItemViewPagerBinding binding;

        public PageViewHolder(ItemViewPagerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
