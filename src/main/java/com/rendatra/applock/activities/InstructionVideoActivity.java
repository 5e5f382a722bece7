/*
 * Help screen that opens device-specific instruction pages. The back icon leaves the screen. Each
 * of the four brand links fires an ACTION_VIEW intent for a URL taken from string resources, so
 * whichever app handles that link opens it. Because the URLs live in resources, they can be
 * changed without touching this code.
 */
package com.rendatra.applock.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.rendatra.applock.R;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.databinding.ActivityInstructionVideoBinding;

public class InstructionVideoActivity extends BaseActivity {
    private ActivityInstructionVideoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityInstructionVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1);

        binding.ivBack.setOnClickListener(view -> onBackPressed());

        binding.tvOpenXiaomi1.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.link_instruction_xiaomi_phone1)));
            startActivity(intent);
        });

        binding.tvOpenXiaomi2.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.link_instruction_xiaomi_phone2)));
            startActivity(intent);
        });

        binding.tvOpenSamsung.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.link_instruction_samsung_phone)));
            startActivity(intent);
        });

        binding.tvOpenNokia.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.link_instruction_nokia_phone)));
            startActivity(intent);
        });
    }
}
