/*
 * Walks the app's screen chain in one Robolectric test. It takes the launcher intent, builds each
 * named activity, runs the main looper until that activity queues another start, and saves a
 * picture of the window. It then takes the queued intent as the next step. The application's queue
 * of started activities is the only state carried from one step to the next.
 */
package com.rendatra.applock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: runs the app as Android would (the manifest's Application, then its
 * launcher activity, then each activity that the shown one starts) until a screen waits for the
 * user. Prints each activity's class name and saves a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // The loop ends when no further in-app intent exists, or after 10 steps. This keeps
        // screens that keep starting each other from looping forever.
        for (int step = 1; intent != null && step <= 10; step++) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Activity: " + screen.getName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // peekNextStartedActivity leaves the intent in the queue. Each round gives the looper
            // 1 s of clock time and other threads 100 ms of real time. A screen that waits for the
            // user never queues a start, so it is photographed after the full 10 rounds.
            for (int i = 0; i < 10 && shadowOf(app).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(100);
            }
            // The file name is the step number and the activity's simple name, for example
            // 1-MainActivity.png on the first step.
            save(activity, new File(dir, step + "-" + screen.getSimpleName() + ".png"));
            // getNextStartedActivity removes the intent from the queue, so the next step's peek
            // sees only starts made by the new activity.
            intent = shadowOf(app).getNextStartedActivity();
            // A null component is an implicit intent, which names no class here to load, so the
            // walk stops there the same as for another package.
            if (intent != null && (intent.getComponent() == null
                    || !intent.getComponent().getPackageName().equals(app.getPackageName()))) {
                System.out.println("Hands over to another app: " + intent);
                intent = null;
            }
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a zero width or height. A decor view that was never laid
        // out (0 x 0) therefore yields a 1 x 1 image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // With native graphics mode, drawing into the canvas produces real pixels for the PNG.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getPath());
    }
}
