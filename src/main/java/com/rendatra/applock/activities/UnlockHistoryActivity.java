/*
 * Shows the stored unlock records in a vertical list, grouped under date header rows, and lets the
 * user delete them all. onCreate wires up the list and starts the first load. Scrolling to the
 * bottom and stopping loads the next page. getUnlockHistory fetches a page off the main thread,
 * using the time of the last shown record as a cursor, then posts the rows back and advances the
 * page counters. The fields getHistoryBeforeTime, currentPage, totalPage, isLoading and
 * lastHeaderDate carry the paging state from one load to the next.
 */
package com.rendatra.applock.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.applock.R;
import com.rendatra.applock.adapters.UnlockHistoryAdapter;
import com.rendatra.applock.base.Constants;
import com.rendatra.applock.base.DialogHelper;
import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.databases.UnlockHistoryManager;
import com.rendatra.applock.databinding.ActivityUnlockHistoryBinding;
import com.rendatra.applock.models.UnlockHistory;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UnlockHistoryActivity extends BaseActivity {

    private ActivityUnlockHistoryBinding binding;
    private UnlockHistoryAdapter adapter;
    /**
     * Cursor passed to the history query. It starts at the current time in onCreate and moves to
     * the time of each page's last record, so the next query continues from there.
     */
    private long getHistoryBeforeTime;
    private int currentPage = 0;
    private int totalPage = 0;
    private boolean isLoading = false;
    /**
     * Date of the most recent header row added. It starts at Long.MIN_VALUE, so the first page
     * gets a header for any other date. It is kept across pages so that a page starting on the
     * date the previous page ended on does not repeat the header.
     */
    private long lastHeaderDate = Long.MIN_VALUE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUnlockHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.setFullscreenBackground(this, this,R.drawable.bg_lock1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvUnlockHistory.setLayoutManager(layoutManager);

        adapter = new UnlockHistoryAdapter(this);
        binding.rvUnlockHistory.setAdapter(adapter);

        binding.rvUnlockHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list is at its bottom. Acting only when
                // the scroll turns idle there gives one load per stop rather than one per scroll
                // event.
                if (!recyclerView.canScrollVertically(1)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        getUnlockHistory();
                    }
                }
            }
        });

        binding.ivBack.setOnClickListener(v -> super.onBackPressed());

        binding.ivDelete.setOnClickListener(v -> onClickDelete());

        // Must be set before the first load, because the query uses it as its cursor.
        getHistoryBeforeTime = System.currentTimeMillis();
        getUnlockHistory();
    }

    /**
     * Loads one page on a background thread and appends it on the main thread, one page at a time.
     * While currentPage is 0 the guard passes when no page is loading; after that, loading stops
     * once currentPage reaches totalPage.
     */
    private void getUnlockHistory() {

        if (!isLoading && (currentPage == 0 || currentPage < totalPage)) {
            isLoading = true;
            LogUtil.d("adadadads", "load more");
            // A new single-thread executor is made for each load. The shutdown below lets its
            // thread end after this one task, without cancelling the task.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(() -> {
                // Background thread
                List<UnlockHistory> unlockHistories = UnlockHistoryManager.getInstance(this).getUnLockHistory(getHistoryBeforeTime);
                // The count is taken only on the first load. totalPage is the ceiling of total /
                // PER_PAGE_LIMIT: with 45 records and a limit of 20, 45 % 20 is 5, so totalPage is
                // 2 + 1 = 3; with 40 records it is exactly 2.
                if (currentPage == 0) {
                    long totalHistory = UnlockHistoryManager.getInstance(this).getCountUnlockHistory();
                    if (totalHistory % Constants.PER_PAGE_LIMIT == 0) {
                        totalPage = (int) (totalHistory / Constants.PER_PAGE_LIMIT);
                    } else {
                        totalPage = (int) (totalHistory / Constants.PER_PAGE_LIMIT) + 1;
                    }
                }

                // UI Thread work here
                handler.post(() -> {
                    // Cleared before the size check, so an empty page still lets a later scroll
                    // try again.
                    isLoading = false;
                    if (unlockHistories.size() > 0) {
                        getHistoryBeforeTime = unlockHistories.get(unlockHistories.size() - 1).getTime();
                        UnlockHistory firstHistory = unlockHistories.get(0);
                        long lastDate = firstHistory.getDate();
                        UnlockHistory header;
                        // A header row is an UnlockHistory with id -1 and the time of the record
                        // it precedes.
                        if (lastDate != lastHeaderDate) {
                            header = new UnlockHistory();
                            header.setId(-1);
                            header.setTime(firstHistory.getTime());
                            adapter.addItem(header);
                        }
                        // lastDate starts at the first record's date, so inside the page a header
                        // is added only where the date changes. For dates A, A, B the rows become
                        // header A, A, A, header B, B, and header A appears only if the previous
                        // page did not end on A.
                        for (int i = 0; i < unlockHistories.size(); i++) {
                            UnlockHistory unlockHistory = unlockHistories.get(i);
                            long date = unlockHistory.getDate();
                            if (date != lastDate) {
                                header = new UnlockHistory();
                                header.setId(-1);
                                header.setTime(unlockHistory.getTime());
                                adapter.addItem(header);
                                lastDate = date;
                            }
                            adapter.addItem(unlockHistory);
                        }
                        lastHeaderDate = lastDate;

                        if (adapter.getItemCount() == 0) {
                            binding.layoutEmptyList.clEmptyList.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutEmptyList.clEmptyList.setVisibility(View.GONE);
                        }

                        // The page advances only after a nonempty result, and currentPage never
                        // exceeds totalPage.
                        if (currentPage < totalPage) {
                            currentPage += 1;
                        }
                    }
                });

            });
            executor.shutdown();

        }

    }

    /**
     * Asks for confirmation, then calls deleteAllUnlockHistory on a background thread while
     * clearing the list at once, without waiting for the delete to finish.
     * setResult(Constants.RESULT_DELETE) tells the activity that started this one that a delete
     * happened.
     */
    void onClickDelete() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        if (dialog.getWindow() != null) {
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(back);
        }

        //Title
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setBackground(Utils.getDrawable(this, R.drawable.bg_dialog_top));
        tvTitle.setText(getString(R.string.confirm));

        //Buttons
        TextView btnOk = view.findViewById(R.id.tv_ok);
        TextView btnCancel = view.findViewById(R.id.tv_cancel);

        //Set click
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnOk.setOnClickListener(v -> {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                UnlockHistoryManager.getInstance(this).deleteAllUnlockHistory();
            });
            executor.shutdown();
            adapter.removeAllItem();
            binding.layoutEmptyList.clEmptyList.setVisibility(View.VISIBLE);
            dialog.dismiss();
            setResult(Constants.RESULT_DELETE);
        });

        dialog.setView(view);
        dialog.show();
        DialogHelper.setDialogWidth(this, dialog, 0.9f);
    }

}
