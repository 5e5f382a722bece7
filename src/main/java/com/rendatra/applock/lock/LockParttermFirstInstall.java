/*
 * Lets the user draw an unlock pattern twice during first setup. It uses the same layout and
 * static-accessor arrangement as the pattern change screen, with InstallPatternCallback and
 * InstallConfirmPatternCallback as the callbacks. The first pattern sits in this class's own
 * static field through setPattern and getPattern, separate from the change screen's field. Backing
 * out before any pattern or PIN is saved in "DATA" reopens SetPassActivity, so setup cannot end
 * with no lock chosen.
 */
package com.rendatra.applock.lock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rendatra.applock.R;
import com.rendatra.applock.activities.SetPassActivity;
import com.rendatra.applock.utils.Lock9View;

import unnamed.InstallConfirmPatternCallback;
import unnamed.InstallPatternCallback;

public class LockParttermFirstInstall extends AppCompatActivity {

    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    private TextView titleView;
    private FrameLayout patternFrame;
    private FrameLayout confirmFrame;
    private Lock9View firstPatternView;
    private Lock9View confirmPatternView;
    /**
     * Static, so the stored pattern is shared by all instances of this class and survives the
     * activity being recreated.
     */
    private static String pattern;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_pattern);

        preferences = getSharedPreferences("DATA", 0);
        // The editor is exposed through getPreferencesEditor; values put into it are saved only
        // when apply or commit is called.
        preferencesEditor = preferences.edit();

        titleView = (TextView) findViewById(R.id.lock_title);
        titleView.setText(getResources().getString(R.string.draw_your_new_lock));
        patternFrame = (FrameLayout) findViewById(R.id.lock_frame);
        confirmFrame = (FrameLayout) findViewById(R.id.lock_confirm_frame);

        firstPatternView = (Lock9View) findViewById(R.id.lock_parent_view);
        confirmPatternView = (Lock9View) findViewById(R.id.lock_parent_view2);
        // Each view gets its own callback object, both constructed with this activity.
        firstPatternView.setCallBack(new InstallPatternCallback(this));

        confirmPatternView.setCallBack(new InstallConfirmPatternCallback(this));


    }

    public static FrameLayout getPatternFrame(LockParttermFirstInstall activity) {
        return activity.patternFrame;
    }

    /**
     * Saves the pattern in the static field and returns the same string.
     */
    public static String setPattern(String PATTERN1) {
        pattern = PATTERN1;
        return pattern;
    }

    public static TextView getTitleView(LockParttermFirstInstall activity) {
        return activity.titleView;
    }

    public static FrameLayout getConfirmFrame(LockParttermFirstInstall activity) {
        return activity.confirmFrame;
    }

    public static SharedPreferences.Editor getPreferencesEditor(LockParttermFirstInstall activity) {
        return activity.preferencesEditor;
    }

    public static String getPattern() {
        return pattern;
    }


    /**
     * super.onBackPressed finishes the activity by default. After that, "Parttern" and "Pincode"
     * are read from "DATA". Example: both empty gives is_choosed false, so SetPassActivity is
     * started; if either is non-empty, nothing more happens.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SharedPreferences preferences = getSharedPreferences("DATA", 0);
        // The key is spelled "Parttern", so any code that writes the pattern must use that exact
        // spelling, or this check will treat it as unset.
        String pattern = preferences.getString("Parttern", "");
        String pincode = preferences.getString("Pincode", "");
        boolean is_choosed = (!pattern.equals("")) || (!pincode.equals(""));
        if (!is_choosed) {
            startActivity(new Intent(this, SetPassActivity.class));
            finish();
        }
    }
}
