package com.rendatra.applock.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.rendatra.applock.R;
import com.rendatra.applock.databinding.ActivityInstructionBinding;

/**
 * A see-through guide shown over a system settings page: it points out this app's row (icon and
 * name) and shows its switch being turned on. Next closes it.
 */
public class InstructionActivity extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ActivityInstructionBinding binding;

    private final Runnable toggleSwitch = new Runnable() {
        @Override
        public void run() {
            binding.switchPermission.setChecked(!binding.switchPermission.isChecked());
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstructionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivAppIcon.setImageResource(R.mipmap.ic_launcher);
        binding.tvAppName.setText(R.string.app_name);
        binding.tvInstruction.setText(R.string.instruction_description);
        binding.btNext.setOnClickListener(view -> finish());
        binding.clInstruction.setOnClickListener(view -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(toggleSwitch, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(toggleSwitch);
    }
}
