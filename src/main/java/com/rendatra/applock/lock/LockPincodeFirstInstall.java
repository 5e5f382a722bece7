/*
 * Collects the first PIN during initial setup: the user types up to 12 digits, presses Next, and
 * re-enters the PIN to confirm. InstallPinListener and InstallConfirmPinListener are built with
 * this activity and can reach its public frames and pincode field. onClick opens the confirm step
 * only when pincode has at least 4 characters. This class never writes pincode after its empty
 * start. Backing out while neither "Parttern" nor "Pincode" is saved in "DATA" starts
 * SetPassActivity again.
 */
package com.rendatra.applock.lock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.rendatra.applock.R;
import com.rendatra.applock.activities.SetPassActivity;

import unnamed.InstallConfirmPinListener;
import unnamed.InstallPinListener;

public class LockPincodeFirstInstall extends AppCompatActivity implements View.OnClickListener{


    /**
     * Public, so the listener objects given this activity can switch these frames.
     */
    public FrameLayout pinFrame;
    public FrameLayout confirmFrame;
    Button nextButton;

    private PinLockView pinLockView;
    private PinLockView confirmPinLockView;
    private IndicatorDots indicatorDots;
    private IndicatorDots confirmIndicatorDots;

    /**
     * Starts empty, so pressing Next before a PIN is recorded shows the 4-character warning.
     */
    public String pincode = "";
    String confirmPincode = "";
    int pinLength = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_pincode);

        nextButton = (Button) findViewById(R.id.button_next);
        nextButton.setOnClickListener(this);

        pinFrame = (FrameLayout) findViewById(R.id.pin_frame);
        confirmFrame = (FrameLayout) findViewById(R.id.confirm_pin_frame);

        pinLockView = (PinLockView) findViewById(R.id.pin_lock_view);
        indicatorDots = (IndicatorDots) findViewById(R.id.indicator_dots);
        pinLockView.attachIndicatorDots(indicatorDots);

        // Only the first-entry frame is visible until Next accepts the PIN.
        pinFrame.setVisibility(View.VISIBLE);
        confirmFrame.setVisibility(View.GONE);

        pinLockView.setPinLockListener(new InstallPinListener(this));
        // The first entry accepts up to 12 digits; onClick later limits the confirm view to the
        // entered PIN's length.
        pinLockView.setPinLength(12);
        indicatorDots.setIndicatorType(-1);

        confirmPinLockView = (PinLockView) findViewById(R.id.confirm_pin_lock_view);
        confirmIndicatorDots = (IndicatorDots) findViewById(R.id.confirm_indicator_dots);
        confirmPinLockView.attachIndicatorDots(confirmIndicatorDots);

        confirmPinLockView.setPinLockListener(new InstallConfirmPinListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_next:
                // Requires at least 4 characters. Example: "4821" switches to the confirm frame
                // with length 4, while "482" shows the long toast and keeps the first frame.
                if (pincode.length() >= 4){
                    pinFrame.setVisibility(View.GONE);
                    confirmFrame.setVisibility(View.VISIBLE);
                    confirmPinLockView.setPinLength(pincode.length());
                }else {
                    Toast.makeText(this, getResources().getString(R.string.pin_length_4_character), Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    /**
     * super.onBackPressed finishes this screen by default. The checks below then decide whether
     * setup must be restarted.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SharedPreferences preferences = getSharedPreferences("DATA", 0);
        // "Parttern" is the exact key checked for a saved pattern, so writers must use the same
        // spelling.
        String pattern = preferences.getString("Parttern", "");
        String pincode = preferences.getString("Pincode", "");
        // true if either a pattern or a PIN is saved. Example: both empty gives false, so
        // SetPassActivity is started and this screen is finished.
        boolean is_choosed = (!pattern.equals("")) || (!pincode.equals(""));
        if (!is_choosed) {
            startActivity(new Intent(LockPincodeFirstInstall.this, SetPassActivity.class));
            finish();
        }
    }
}
