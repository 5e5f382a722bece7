/*
 * A two-step PIN change. The user types a PIN of up to 12 digits, presses Next, and then re-enters
 * it in a second PIN view. ChangePinListener and ChangeConfirmPinListener are built with this
 * activity, which gives them access to its public frames and pincode field. onClick checks the
 * public pincode field, which this class never assigns after its empty start. It switches frames
 * only when that PIN has at least 4 characters. onPause closes the screen when
 * MyAppLockPincode.isOtherAppInFront reports another app in front.
 */
package com.rendatra.applock.lock;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.rendatra.applock.R;

import unnamed.ChangeConfirmPinListener;
import unnamed.ChangePinListener;

public class LockPincodeChangeActivity extends AppCompatActivity implements View.OnClickListener{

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
     * Starts empty, so a Next press before anything sets it shows the length warning.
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

        // Only the first-entry frame is shown at start; the confirm frame appears after a valid
        // Next press.
        pinFrame.setVisibility(View.VISIBLE);
        confirmFrame.setVisibility(View.GONE);

        pinLockView.setPinLockListener(new ChangePinListener(this));
        // The first entry allows up to 12 digits; the confirm view's length is fixed later from
        // the PIN actually entered.
        pinLockView.setPinLength(12);
        indicatorDots.setIndicatorType(-1);

        confirmPinLockView = (PinLockView) findViewById(R.id.confirm_pin_lock_view);
        confirmIndicatorDots = (IndicatorDots) findViewById(R.id.confirm_indicator_dots);
        confirmPinLockView.attachIndicatorDots(confirmIndicatorDots);

        confirmPinLockView.setPinLockListener(new ChangeConfirmPinListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_next:
                // Needs at least 4 characters. Example: "123456" hides the first frame, shows the
                // confirm frame and sets its length to 6, so the confirm entry completes at six
                // digits; "12" shows the warning and stays on the first frame.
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
     * After the default back handling, the user goes to the home screen and this screen finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent open = new Intent();
        open.setAction(Intent.ACTION_MAIN);
        open.addCategory(Intent.CATEGORY_HOME);
        startActivity(open);
        finish();
    }

    /**
     * Finishes if another app is in front, so the change screen does not stay behind it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        boolean daLock = MyAppLockPincode.isOtherAppInFront(this);
        if (daLock) {
            finish();
        }
    }
}
