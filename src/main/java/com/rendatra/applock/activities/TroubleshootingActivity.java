/*
 * Screen that gathers shortcuts to the permissions the app needs, showing the auto-start row only
 * where the device offers it. The usage access, overlay and auto-start buttons open a dialog that
 * plays a looping switch demo and, on OK, opens the matching system request, while the
 * run-in-background button goes straight to its request. One handler runs every demo loop; OK and
 * Cancel remove their loop, and onDestroy removes all that is still posted.
 */
package com.rendatra.applock.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.rendatra.applock.R;
import com.rendatra.applock.base.DialogHelper;
import com.rendatra.applock.base.PermissionUtils;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.databinding.ActivityTroubleshootingBinding;

public class TroubleshootingActivity extends BaseActivity {
    private ActivityTroubleshootingBinding binding;
    // Runs the dialog's switch animation; what is still posted on it goes with the screen.
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTroubleshootingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1);
        if (PermissionUtils.INSTANCE.isAutoStartAvailable(this)) {
            binding.llAutoStart.setVisibility(View.VISIBLE);
        } else {
            binding.llAutoStart.setVisibility(View.GONE);
        }
        binding.tvOpenUsageAccessSetting.setOnClickListener(view -> {
            showRequestPermissionDialog(PermissionUtils.ACTION_MANAGE_USAGE_STATS);
        });
        binding.tvOpenSystemOverlaySetting.setOnClickListener(view -> {
            showRequestPermissionDialog(PermissionUtils.ACTION_MANAGE_SYSTEM_OVERLAY);
        });
        binding.tvOpenAutoStartSetting.setOnClickListener(view -> {
            showRequestPermissionDialog(PermissionUtils.ACTION_MANAGE_AUTO_START);
        });
        binding.tvOpenRunInBackgroundSetting.setOnClickListener(view -> {
            PermissionUtils.INSTANCE.requestRunInBackground(this);
        });
        binding.ivBack.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Only the three permission constants are matched; any other value keeps the layout's default
     * subtitle and makes OK dismiss without a request.
     */
    public void showRequestPermissionDialog(final int permission) {
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_request_permission, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        TextView tvSubTitle = dialogView.findViewById(R.id.tv_sub_title1);
        SwitchCompat switchPermission = dialogView.findViewById(R.id.switch_auto_start);
        TextView tvOk = dialogView.findViewById(R.id.tv_ok);
        TextView tvInstruction = dialogView.findViewById(R.id.tv_instruction);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);

        if (permission == PermissionUtils.ACTION_MANAGE_USAGE_STATS) {
            tvSubTitle.setText(R.string.usage_access);
        } else if (permission == PermissionUtils.ACTION_MANAGE_SYSTEM_OVERLAY) {
            tvSubTitle.setText(R.string.system_overlay);
        } else if (permission == PermissionUtils.ACTION_MANAGE_AUTO_START) {
            tvSubTitle.setText(R.string.auto_start);
        }
        // A one-element array gives the anonymous runnable a mutable flag while the variable stays
        // final.
        final boolean[] isOn = {false};
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The loop reposts itself: first run at 1000 ms turns the switch on, 2000 ms later
                // off, 1000 ms later on again, so it shows on for two seconds and off for one
                // until removed.
                if (!isOn[0]) {
                    handler.postDelayed(this, 2000);
                    isOn[0] = true;
                    switchPermission.setChecked(true);
                } else {
                    handler.postDelayed(this, 1000);
                    isOn[0] = false;
                    switchPermission.setChecked(false);
                }
            }
        };
        //will start after 1 sec delay
        handler.postDelayed(runnable, 1000);


        tvOk.setOnClickListener(view -> {
            if (permission == PermissionUtils.ACTION_MANAGE_USAGE_STATS) {
                PermissionUtils.INSTANCE.requestPackageUsageAccess(this);
            } else if (permission == PermissionUtils.ACTION_MANAGE_SYSTEM_OVERLAY) {
                PermissionUtils.INSTANCE.requestDrawOnOtherApp(this);
            } else if (permission == PermissionUtils.ACTION_MANAGE_AUTO_START) {
                PermissionUtils.INSTANCE.requestAutoStart(this);
            }
            // Removing the runnable ends the loop before the dialog goes.
            handler.removeCallbacks(runnable);
            dialog.dismiss();
        });

        // Opening the instructions leaves the dialog and its loop running.
        tvInstruction.setOnClickListener(view -> {
            this.startActivity(new Intent(this, InstructionVideoActivity.class));

        });

        tvCancel.setOnClickListener(view -> {
            handler.removeCallbacks(runnable);
            dialog.dismiss();
        });

        dialog.setView(dialogView);
        // Not cancelable, so only OK or Cancel close the dialog, and both stop the loop.
        dialog.setCancelable(false);
        // Skips showing once the activity is finishing, but the loop posted above still runs until
        // onDestroy.
        if (!isFinishing()) {
            dialog.show();
        }
        // The width is set after show.
        DialogHelper.setDialogWidth(this, dialog, 0.9f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every callback and message still posted, stopping any demo loop
        // left running.
        handler.removeCallbacksAndMessages(null);
    }

}
