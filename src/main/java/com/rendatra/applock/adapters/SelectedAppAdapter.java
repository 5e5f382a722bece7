/*
 * Shows the selected apps, with a row type chosen from each AppInfo's package name. An empty
 * package name gives a blank cell, PACKAGE_NAME_ADD_APP gives an "add app" button, and any other
 * name gives a real app with its icon and label. The caller puts these marker entries into the
 * list passed to setItems. Taps go to AppListener: an app cell calls onAppSelected, the add cell
 * calls onClickAddApp, and a blank cell does nothing.
 */
package com.rendatra.applock.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.databinding.ItemAddAppButtonBinding;
import com.rendatra.applock.databinding.ItemSelectedAppBinding;
import com.rendatra.applock.databinding.ItemSelectedAppBlankBinding;
import com.rendatra.applock.models.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectedAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A package name used as a marker. An AppInfo carrying it is drawn as the add button instead
     * of an app.
     */
    public static final String PACKAGE_NAME_ADD_APP = "add_app_button";

    private static final int VIEW_TYPE_APP = 1, VIEW_TYPE_APP_BLANK = 2, VIEW_TYPE_ADD_APP = 3;
    private Context context;
    private List<AppInfo> listApp;
    private AppListener listener;

    public SelectedAppAdapter(Context context, AppListener listener) {
        this.context = context;
        this.listener = listener;
        listApp = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any view type other than app or blank gets the add-button layout.
        if (viewType == VIEW_TYPE_APP) {
            ItemSelectedAppBinding binding = ItemSelectedAppBinding.inflate(inflater, parent, false);
            return new SelectedAppViewHolder(binding);
        } else if (viewType == VIEW_TYPE_APP_BLANK) {
            ItemSelectedAppBlankBinding binding = ItemSelectedAppBlankBinding.inflate(inflater, parent, false);
            return new BlankAppViewHolder(binding);
        } else {
            ItemAddAppButtonBinding binding = ItemAddAppButtonBinding.inflate(inflater, parent, false);
            return new AddAppViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == VIEW_TYPE_APP) {
            SelectedAppViewHolder viewHolder = (SelectedAppViewHolder) holder;
            AppInfo app = listApp.get(position);
            Glide.with(context).load(Utils.getAppIconFromPackageName(context, app.getPackageName())).into(viewHolder.binding.ivApp);
            viewHolder.binding.tvAppName.setText(app.getAppName());
            // Reads the layout position at click time, so it stays correct if the list has shifted
            // since binding.
            viewHolder.binding.clApp.setOnClickListener(view -> listener.onAppSelected(app, holder.getLayoutPosition()));
        } else if (holder.getItemViewType() == VIEW_TYPE_APP_BLANK) {
            BlankAppViewHolder viewHolder = (BlankAppViewHolder) holder;
            // Blank cells get a listener that does nothing, so a tap on them has no effect.
            viewHolder.binding.clApp.setOnClickListener(v -> {
            });
        } else {
            AddAppViewHolder viewHolder = (AddAppViewHolder) holder;
            viewHolder.binding.clApp.setOnClickListener(view -> listener.onClickAddApp());
        }
    }

    @Override
    public int getItemCount() {
        return listApp.size();
    }

    @Override
    public int getItemViewType(int position) {
        AppInfo app = listApp.get(position);
        if (app.getPackageName().isEmpty()) {
            return VIEW_TYPE_APP_BLANK;
        } else if (app.getPackageName().equals(PACKAGE_NAME_ADD_APP)) {
            return VIEW_TYPE_ADD_APP;
        } else {
            return VIEW_TYPE_APP;
        }
    }

    /**
     * Replaces the whole list with the given items. Marker entries must be included here too,
     * because this adapter adds none of its own.
     */
    public void setItems(List<AppInfo> items) {
        int prevSize = listApp.size();
        listApp.clear();
        listApp.addAll(items);
        notifyItemRangeRemoved(0, prevSize);
        notifyItemRangeInserted(0, items.size());
        notifyDataSetChanged();
    }

    class SelectedAppViewHolder extends RecyclerView.ViewHolder {
        private ItemSelectedAppBinding binding;

        public SelectedAppViewHolder(ItemSelectedAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class BlankAppViewHolder extends RecyclerView.ViewHolder {
        private ItemSelectedAppBlankBinding binding;

        public BlankAppViewHolder(ItemSelectedAppBlankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class AddAppViewHolder extends RecyclerView.ViewHolder {
        private ItemAddAppButtonBinding binding;

        public AddAppViewHolder(ItemAddAppButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface AppListener {
        void onAppSelected(AppInfo appInfo, int position);

        void onClickAddApp();
    }
}
