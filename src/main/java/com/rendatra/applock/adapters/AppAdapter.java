/*
 * Shows installed apps in a RecyclerView, each row with a switch for its locked state, and filters
 * them by a text query. Two lists hold the data: listAppFull keeps everything passed to setItems,
 * and listApp holds what is on screen, which the filter rebuilds from listAppFull. Both lists hold
 * the same AppInfo objects, so a change made through updateItem is seen in both. Toggling a row
 * does not change its state here: the change goes to AppListener, and the caller writes it back
 * with updateItem and redraws the row with unselectItem.
 */
package com.rendatra.applock.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rendatra.applock.R;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.base.VnCharUtil;
import com.rendatra.applock.databinding.ItemAppBinding;
import com.rendatra.applock.models.AppInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter to display a filterable list of apps
 */
public class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private Context context;
    private List<AppInfo> listApp, listAppFull;
    private AppListener listener;
    /**
     * Case- and accent-insensitive substring match on the app name (its accent-free sort name),
     * always run against listAppFull so each new
     * query starts from every app rather than from the previous result. A null or empty query
     * restores the full list.
     */
    Filter myFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<AppInfo> tempList = new ArrayList<>();
            // An empty query copies every app, so publishResults still clears and refills the list
            // and still reports a result to the listener.
            if (charSequence == null || charSequence.length() == 0) {
                tempList.addAll(listAppFull);
            } else {
                // Both sides are lowercased, so the query "Cam" becomes "cam" and matches a sort
                // name such as "Camera".
                String query = VnCharUtil.removeAccent(charSequence.toString()).toLowerCase();
                for (AppInfo appInfo : listAppFull) {
                    if (appInfo.getSortName().toLowerCase().contains(query)) {
                        tempList.add(appInfo);
                    }
                }

            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = tempList;
            return filterResults;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the main thread after performFiltering and refills the same list object in
            // place, so getItemCount and onBindViewHolder see the new contents.
            listApp.clear();
            listApp.addAll((Collection<? extends AppInfo>) filterResults.values);
            notifyDataSetChanged();
            // The listener must be set, because it is called after every filter run, whether or
            // not the result is empty.
            if(listApp.size() == 0) listener.onNoResultsFound();
            else listener.onShowSearchResults();
        }
    };


    public AppAdapter(Context context, AppListener listener) {
        this.context = context;
        listApp = new ArrayList<>();
        listAppFull = new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAppBinding binding = ItemAppBinding.inflate(LayoutInflater.from(context), parent, false);
        return new AppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (listApp.size() > 0) {
            AppViewHolder appViewHolder = (AppViewHolder) holder;
            // The old listener must be removed before setChecked. Otherwise, giving a recycled row
            // the new app's state would fire onAppSelected for the app the row showed before.
            appViewHolder.binding.scSelectApp.setOnCheckedChangeListener(null);
            AppInfo app = listApp.get(position);
            Glide.with(context).load(Utils.getAppIconFromPackageName(context, app.getPackageName())).into(appViewHolder.binding.ivAppIcon);
            appViewHolder.binding.tvAppName.setText(app.getAppName());
            if (app.isSelected()) {
                appViewHolder.binding.tvStatus.setText(R.string.status_app_locked);
            } else {
                appViewHolder.binding.tvStatus.setText(R.string.status_app_unlock);
            }
            appViewHolder.binding.scSelectApp.setChecked(app.isSelected());
            // The position is read when the switch changes, not when the row is bound, so it stays
            // correct if rows have moved since binding.
            appViewHolder.binding.scSelectApp.setOnCheckedChangeListener((compoundButton, isChecked) -> listener.onAppSelected(app, appViewHolder.getLayoutPosition(), isChecked));

            appViewHolder.binding.clApp.setOnClickListener(v -> {
                // A tap anywhere on the row toggles the switch, which then fires the checked
                // listener set just above.
                appViewHolder.binding.scSelectApp.performClick();
            });
            appViewHolder.binding.scSelectApp.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        return listApp.size();
    }

    /**
     * Only changes the model. Nothing is notified, so the row keeps its old look until it is bound
     * again.
     */
    public void updateItem(int position, boolean isSelected) {
        AppInfo app = listApp.get(position);
        app.setSelected(isSelected);
        listApp.set(position, app);
    }


    /**
     * unselect 1 item
     * @param position index to unselect
     */
    public void unselectItem(int position) {
        // Redraws the row from its AppInfo, so the switch shows whatever isSelected() now returns;
        // it does not change the selection itself.
        notifyItemChanged(position);
    }

    /**
     *
     * @param items list of app to display
     */
    public void setItems(List<AppInfo> items) {
        // listAppFull is also replaced, so any active filter is dropped until it runs again.
        int prevSize = listApp.size();
        listApp.clear();
        listAppFull.clear();
        listApp.addAll(items);
        listAppFull.addAll(items);

        notifyItemRangeRemoved(0, prevSize);
        notifyItemRangeInserted(0, items.size());
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return myFilter;
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        private ItemAppBinding binding;

        public AppViewHolder(ItemAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class AdViewHolder extends RecyclerView.ViewHolder {
        FrameLayout flAdPlaceholder;
        public AdViewHolder(View itemView) {
            super(itemView);
            flAdPlaceholder = itemView.findViewById(R.id.fl_ad_placeholder);
        }
    }

    /**
     * onAppSelected receives the row's layout position and the switch's new state. The other two
     * methods are called once after each filter run.
     */
    public interface AppListener {
        void onAppSelected(AppInfo appInfo, int position, boolean isChecked);

        void onNoResultsFound();

        void onShowSearchResults();
    }
}
