package com.rendatra.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.rendatra.applock.activities.SelectLanguageActivity;
import com.rendatra.applock.activities.SplashActivity;

import org.junit.Test;

public class FirstRunTest extends AppTest {
    @Test
    public void firstLaunchShowsPolicyAndStartGoesToLanguage() {
        SplashActivity splash = start(SplashActivity.class);
        android.widget.TextView policy = splash.findViewById(R.id.tv_start_by_agree_policy);
        assertEquals(View.VISIBLE, policy.getVisibility());
        ClickableSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);

        click(splash.findViewById(R.id.tv_start));
        idle(3.5);
        assertEquals(SelectLanguageActivity.class.getName(), target(next()));
        assertTrue(splash.isFinishing());
    }
}
