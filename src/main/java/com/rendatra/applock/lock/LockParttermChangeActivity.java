/*
 * A two-step screen for drawing a new unlock pattern and then drawing it again to confirm. Both
 * Lock9View instances live in one layout. Their callbacks, ChangePatternCallback and
 * ChangeConfirmPatternCallback, get this activity and can reach its title, frames and preferences
 * editor through the static getters. The first pattern is kept in a static field through
 * setPattern and getPattern, so it is shared by every instance of this class and outlives any one
 * of them. onPause closes the screen whenever MyAppLockPincode.isOtherAppInFront reports another
 * app in front.
 */
package com.rendatra.applock.lock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rendatra.applock.R;
import com.rendatra.applock.utils.Lock9View;

import unnamed.ChangeConfirmPatternCallback;
import unnamed.ChangePatternCallback;

public class LockParttermChangeActivity extends AppCompatActivity {

    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    private TextView titleView;
    private FrameLayout patternFrame;
    private FrameLayout confirmFrame;
    private Lock9View firstPatternView;
    private Lock9View confirmPatternView;
    /**
     * Static, so a pattern stored by one instance is still there for the next one until it is
     * overwritten.
     */
    private static String pattern;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_pattern);

        preferences = getSharedPreferences("DATA", 0);
        // One editor is shared with the callbacks through getPreferencesEditor; SharedPreferences
        // writes nothing until apply or commit is called on it.
        preferencesEditor = preferences.edit();

        titleView = (TextView) findViewById(R.id.lock_title);
        titleView.setText(getResources().getString(R.string.draw_your_new_lock));
        patternFrame = (FrameLayout) findViewById(R.id.lock_frame);
        confirmFrame = (FrameLayout) findViewById(R.id.lock_confirm_frame);

        firstPatternView = (Lock9View) findViewById(R.id.lock_parent_view);
        confirmPatternView = (Lock9View) findViewById(R.id.lock_parent_view2);
        // The first view's callback gets this activity; the confirm view below gets its own
        // callback.
        firstPatternView.setCallBack(new ChangePatternCallback(this));

        confirmPatternView.setCallBack(new ChangeConfirmPatternCallback(this));


    }

    public static FrameLayout getPatternFrame(LockParttermChangeActivity activity) {
        return activity.patternFrame;
    }

    /**
     * Stores the pattern in the static field and returns that same value.
     */
    public static String setPattern(String PATTERN1) {
        pattern = PATTERN1;
        return pattern;
    }

    public static TextView getTitleView(LockParttermChangeActivity activity) {
        return activity.titleView;
    }

    public static FrameLayout getConfirmFrame(LockParttermChangeActivity activity) {
        return activity.confirmFrame;
    }

    public static SharedPreferences.Editor getPreferencesEditor(LockParttermChangeActivity activity) {
        return activity.preferencesEditor;
    }

    public static String getPattern() {
        return pattern;
    }


    /**
     * After the default back handling, the user is sent to the home screen instead of the previous
     * screen, and this one is finished.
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
     * Finishes when another app comes to the front, so a half-finished change is not left behind
     * it.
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
