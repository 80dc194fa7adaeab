/*
 * Launches the app's screens one after another inside a single Robolectric test and records each.
 * It resolves the launcher activity unless a system property names a class. It builds that class
 * with the current intent, advances the main looper, prints the visible view tree and saves a PNG.
 * It then takes the intent that activity started as the next screen. The loop ends after four
 * screens, or earlier when nothing is started or the started intent has no explicit component.
 */
package com.fennenia.fennenia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * "Start" the app under Robolectric, its host here: launch the MAIN/LAUNCHER activity (or -Dactivity=...),
 * let the app's own delays pass, and follow each activity it starts, as the host would. Each screen's
 * view tree is printed and its picture saved as target/start-N-Name.png. The server stand-in runs in-process.
 * Not a test (surefire's default includes skip it): mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Host.server();
        // WorkManager gets a default configuration before any activity is built.
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // -Dactivity takes a fully qualified class name to start from; that class still receives
        // the launcher intent.
        String name = System.getProperty("activity");
        if (name == null) {
            ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            name = ri.activityInfo.name;
        }
        for (int screen = 1; screen <= 4 && name != null; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            // Screen 1 receives the launcher intent; each later screen receives the exact intent
            // the previous one started, extras included.
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            for (int s = 0; s < 8; s++) {            // the app's delays (the splash waits 3 s), replies from the server
                // Eight rounds of 500 ms advance the looper 4 s in all. The 100 ms sleeps add real
                // time for work that does not run on the main looper.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(100);
            }
            View root = a.getWindow().getDecorView();
            System.out.println("screen " + screen + ": " + name);
            dump(root, "  ");
            // The picture takes the decor view's laid-out size, for example 720 px wide for 360 dp
            // at xhdpi's 2 px per dp.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File out = new File("target/start-" + screen + "-" + cls.getSimpleName() + ".png");
            try (FileOutputStream os = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("picture: " + out.getAbsolutePath());
            intent = shadowOf(a).getNextStartedActivity();
            // An intent with no component cannot name a class to load, so it ends the loop like a
            // missing intent.
            name = intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
        }
    }

    private static void dump(View v, String indent) {
        // GONE views and their children are left out; INVISIBLE ones are printed and marked
        // hidden.
        if (v.getVisibility() == View.GONE) return;
        String id = v.getId() == View.NO_ID ? "" : " #" + safeName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String safeName(View v) {
        // getResourceEntryName throws for ids that are not resource entries, such as ids assigned
        // in code; the id is then printed in hex.
        try { return v.getResources().getResourceEntryName(v.getId()); }
        catch (RuntimeException e) { return Integer.toHexString(v.getId()); }
    }
}
