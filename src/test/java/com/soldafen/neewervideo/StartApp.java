/*
 * Walks the app from its launcher activity, building each started activity with Robolectric,
 * letting the main looper run, then recording its texts and a 1080x2340 PNG. The next screen is
 * the activity the application recorded as started. When none is recorded, the agree button is
 * tapped once if the home activity class can be loaded. The loop stops after ten screens or when
 * nothing more is started.
 */
package com.soldafen.neewervideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldafen.standin.ShadowLocalService;
import com.soldafen.standin.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app: the manifest's Application (its content providers first, see ShadowAppStart), then its launcher activity under Robolectric
 * with the stand-ins, following each activity it starts. Prints every screen (activity and visible texts) and saves a
 * picture of it in target/screens. On the consent screen it taps "agree" when the home screen is in the build.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalService.class, qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Output folder, which the screens.dir system property can override.
     */
    private final File dir = new File(System.getProperty("screens.dir", "target/screens"));

    @Test
    public void start() throws Exception {
        // CloudServer is started before any activity is built.
        CloudServer.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first launcher activity the package manager reports for this package; an empty
        // result throws here.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        // setClassName changes the launch intent itself, so the first activity receives the
        // MAIN/LAUNCHER intent.
        Intent next = launch.setClassName(app, launcher.activityInfo.name);
        boolean agreed = false;
        // At most ten screens, so activities that keep starting each other still end the run.
        for (int n = 1; next != null && n <= 10; n++) {
            // setup drives create, start, resume and visible; passing the intent lets the activity
            // read its extras.
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
            show(n, screen);
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // visited once, in start order.
            next = shadowOf(app).getNextStartedActivity();
            // getIdentifier returns 0 when the package has no btn_agree id.
            int agree = screen.getResources().getIdentifier("btn_agree", "id", app.getPackageName());
            // The tap happens only when the screen started nothing, at most once per run, and only
            // when the home activity class loads, so a build without it stops at the consent
            // screen.
            if (next == null && !agreed && agree != 0 && screen.findViewById(agree) != null && inBuild("com.soldafen.nwhome.home.MainActivity")) {
                System.out.println("  tapping \"" + ((TextView) screen.findViewById(agree)).getText() + "\"");
                screen.findViewById(agree).performClick();
                settle();
                agreed = true;
                next = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    private static boolean inBuild(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Runs main-looper tasks due within the next 500 ms of simulated time.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void show(int n, Activity screen) throws Exception {
        View decor = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        System.out.println("Screen " + n + ": " + screen.getClass().getName());
        for (String t : texts) System.out.println("  | " + t);
        // 1080x2340 pixels equals 360x780 dp at the xxhdpi factor of 3 set in @Config.
        int w = 1080, h = 2340;
        // The decor view is measured and laid out at exactly that size before drawing, so the
        // picture does not depend on the window's own layout.
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        dir.mkdirs();
        // Two-digit screen numbers keep the files sorted in visit order, for example
        // 03-WelcomeActivity.png.
        File png = new File(dir, String.format("%02d-%s.png", n, screen.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png.getPath());
    }

    private static void collect(View v, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are
        // skipped; texts are gathered in depth-first child order.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
