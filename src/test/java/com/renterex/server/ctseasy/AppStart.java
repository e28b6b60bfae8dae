package com.renterex.server.ctseasy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, on Robolectric: the manifest's Application, then its LAUNCHER
 * activity, each started activity in turn, with the main looper run for the screens' timers.
 * Writes target/screens/NN-Activity.png and prints which activity is showing.
 * With -Dapp.consent=accept it taps the consent page's confirm button when that page shows.
 * The replacement servers (stubs/server) run beside it on free loopback ports, with the app's
 * settings pointed at them.
 * Run: mvn -B test -Dtest=AppStart [-Dapp.consent=accept]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static final java.util.List<Process> servers = new java.util.ArrayList<>();

    @org.junit.BeforeClass
    public static void startServers() throws Exception {
        System.setProperty("speedtest.url", server("speedtest/SpeedTestServer.java"));
        System.setProperty("viruscheck.url", server("viruscheck/VirusCheckServer.java"));
        System.setProperty("outside.server.url", server("news/NewsServer.java"));
    }

    /** Starts one server on a free port and returns the URL it prints. */
    private static String server(String source) throws Exception {
        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        Process p = new ProcessBuilder(java, "stubs/server/" + source, "0").redirectErrorStream(true).start();
        servers.add(p);
        return new java.io.BufferedReader(new java.io.InputStreamReader(p.getInputStream())).readLine();
    }

    @org.junit.AfterClass
    public static void stopServers() {
        servers.forEach(Process::destroy);
    }

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Intent next = launch.setClassName(app, info.activityInfo.name);
        boolean accept = "accept".equals(System.getProperty("app.consent"));
        Activity shown = null;
        for (int step = 0; next != null && step < 6; step++) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            if (!activity.isFinishing()) shown = activity;
            save(activity, String.format("%02d-%s", step, cls.getSimpleName()));
            System.out.println("AppStart: step " + step + " " + cls.getName() + (activity.isFinishing() ? " (finished)" : " (showing)"));
            int confirm = app.getResources().getIdentifier("btn_confirm", "id", app.getPackageName());
            View button = confirm == 0 ? null : activity.findViewById(confirm);
            if (accept && button != null && activity.getClass().getSimpleName().startsWith("Privacy")) {
                button.performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                System.out.println("AppStart: " + cls.getSimpleName() + " asked the system for " + next.getAction());
                next = null;
            }
        }
        System.out.println("AppStart: showing " + (shown == null ? "nothing" : shown.getClass().getName()));
    }

    private static void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() == 0) return;
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
