/*
 * Shows a flat list of UnlockHistory records in a RecyclerView with two kinds of row: entries
 * whose id is -1 are date headers, and all other entries are unlock-attempt rows. getItemViewType
 * picks the kind from the id, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the holder back by its view type, so these three must stay in step. The
 * adapter owns its backing list and changes it only through addItem, setItems, addItems and
 * removeAllItem. Each of these notifies the RecyclerView after the list changes, and the caller
 * decides where header entries sit between attempt rows.
 */
package com.rendatra.applock.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rendatra.applock.R;
import com.rendatra.applock.base.Constants;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.databinding.ItemDateBinding;
import com.rendatra.applock.databinding.ItemUnlockHistoryBinding;
import com.rendatra.applock.models.UnlockHistory;

import java.util.ArrayList;
import java.util.List;

public class UnlockHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two view-type values only need to differ from each other; RecyclerView uses them to keep
     * separate pools of recycled holders.
     */
    private static final int VIEW_TYPE_HISTORY = 1;
    private static final int VIEW_TYPE_DATE = 2;

    private Context context;
    /**
     * Display order is exactly list order, so headers appear wherever the caller inserted the id
     * -1 entries.
     */
    private List<UnlockHistory> list;

    public UnlockHistoryAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    public void addItem(UnlockHistory unlockHistory) {
        list.add(unlockHistory);
        // The new entry is the last one, so its position is size minus one; for example, a list of
        // 5 after the add notifies position 4.
        notifyItemInserted(list.size() - 1);
    }

    public void setItems(List<UnlockHistory> listHistory) {
        // The old size is read before clear(), because afterwards it would be 0 and the removal
        // range would be empty.
        int sizeOldList = list.size();
        list.clear();
        list.addAll(listHistory);
        notifyItemRangeRemoved(0, sizeOldList);
        notifyItemRangeInserted(0, listHistory.size());
        notifyDataSetChanged();
    }

    public void addItems(List<UnlockHistory> listHistory) {
        // The old size is the position of the first appended entry; for example, 3 existing plus 2
        // new notifies an insert at position 3 with a count of 2.
        int sizeOldList = list.size();
        list.addAll(listHistory);
        notifyItemRangeInserted(sizeOldList, listHistory.size());
    }

    public void removeAllItem() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // An id of -1 marks a synthetic date entry rather than a real unlock record.
        if (list.get(position).getId() == -1)
            return VIEW_TYPE_DATE;
        else
            return VIEW_TYPE_HISTORY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Any view type other than VIEW_TYPE_HISTORY gets a date holder, matching the two values
        // getItemViewType can return.
        if (viewType == VIEW_TYPE_HISTORY) {
            ItemUnlockHistoryBinding binding = ItemUnlockHistoryBinding.inflate(layoutInflater, parent, false);
            return new ItemViewHolder(binding);
        } else {
            ItemDateBinding binding = ItemDateBinding.inflate(layoutInflater, parent, false);
            return new DateViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UnlockHistory history = list.get(position);
        if (holder.getItemViewType() == VIEW_TYPE_HISTORY) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // The app icon and name are looked up from the package name on every bind, not stored
            // in the record.
            Glide.with(context).load(Utils.getAppIconFromPackageName(context, history.getPackageName())).into(viewHolder.binding.ivAppIcon);
            viewHolder.binding.tvAppName.setText(Utils.getAppNameFromPackageName(context, history.getPackageName()));
            // The success flag chooses both the label and its color: a light text color for
            // success, red for failure.
            if (history.isSuccessful()) {
                viewHolder.binding.tvIsSuccessful.setText(R.string.unlock_successful);
                viewHolder.binding.tvIsSuccessful.setTextColor(Utils.getColor(context, R.color.color_text_light));
            } else {
                viewHolder.binding.tvIsSuccessful.setText(R.string.unlock_fail);
                viewHolder.binding.tvIsSuccessful.setTextColor(Utils.getColor(context, R.color.colorRed3));
            }
            viewHolder.binding.tvTime.setText(Utils.getFullFormattedTime(context, history.getTime()));
            // Only the four known unlock types set an icon; any other value leaves ivLockType
            // showing whatever image the recycled view already had.
            if (history.getUnlockType() == Constants.UNLOCK_TYPE_PATTERN)
                viewHolder.binding.ivLockType.setImageResource(R.drawable.ic_pattern_lock);
            else if (history.getUnlockType() == Constants.UNLOCK_TYPE_PIN)
                viewHolder.binding.ivLockType.setImageResource(R.drawable.ic_pin);
            else if (history.getUnlockType() == Constants.UNLOCK_TYPE_FINGERPRINT)
                viewHolder.binding.ivLockType.setImageResource(R.drawable.ic_fingerprint);
            else if (history.getUnlockType() == Constants.UNLOCK_TYPE_QUESTION)
                viewHolder.binding.ivLockType.setImageResource(R.drawable.ic_security_question);
        } else {
            DateViewHolder viewHolder = (DateViewHolder) holder;
            // For a header, the entry's time is formatted as a date only, while attempt rows show
            // the full time.
            viewHolder.binding.tvDate.setText(Utils.getFormattedDate(context, history.getTime()));
            viewHolder.binding.tvDate.setOnClickListener(view -> {
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder keeps its binding so that binding can reach the child views directly without
     * repeated lookups.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ItemUnlockHistoryBinding binding;

        public ItemViewHolder(ItemUnlockHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class DateViewHolder extends RecyclerView.ViewHolder {
        private ItemDateBinding binding;

        public DateViewHolder(ItemDateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
