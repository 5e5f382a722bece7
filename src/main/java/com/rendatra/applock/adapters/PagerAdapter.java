/*
 * Backs a ViewPager2 with a list of Fragment instances that the caller creates; the adapter keeps
 * a reference to that list rather than a copy. Each page's stable id is its fragment's hashCode.
 * listId mirrors these ids, so containsItem can tell FragmentStateAdapter which ids still exist
 * after a change.
 */
package com.rendatra.applock.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class PagerAdapter extends FragmentStateAdapter {
    private Context context;
    private ArrayList<Fragment> listFragment;
    /**
     * Must be rebuilt whenever listFragment changes, or containsItem will report pages that are no
     * longer there.
     */
    private ArrayList<Long> listId;

    public PagerAdapter(@NonNull FragmentActivity fragmentActivity, Context context, ArrayList<Fragment> listFragment) {
        super(fragmentActivity);
        this.context = context;
        this.listFragment = listFragment;
        this.listId = new ArrayList<>();
        for (Fragment fragment : listFragment) {
            listId.add((long) fragment.hashCode());
        }
    }

    public void setListFragment(ArrayList<Fragment> mListFragment) {
        this.listFragment = mListFragment;
        this.listId = new ArrayList<>();
        for (Fragment fragment : listFragment) {
            listId.add((long) fragment.hashCode());
        }
        notifyDataSetChanged();
    }

    public void removeFragment(int index) {
        // The removal also changes the list the caller passed in, because the adapter holds the
        // same reference.
        this.listFragment.remove(index);
        this.listId = new ArrayList<>();
        for (Fragment fragment : listFragment) {
            listId.add((long) fragment.hashCode());
        }
        notifyItemRemoved(index);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getItemCount() {
        return listFragment.size();
    }

    @Override
    public long getItemId(int position) {
        // Has to return the same value stored in listId, or containsItem would not recognise the
        // page's id.
        return listFragment.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        return listId.contains(itemId);
    }
}
