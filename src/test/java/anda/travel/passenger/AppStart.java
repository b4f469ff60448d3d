/*
 * Walks the app's start-up under Robolectric by following activity launches. Each screen is built
 * and set up with the intent the previous one started. The main looper is then advanced so delayed
 * posts run, and the screen's shown texts are printed. main runs this class through JUnitCore, so
 * it works as a command and exits with 0 or 1. launch returns the screens so callers can check
 * them.
 */
package anda.travel.passenger;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anda.travel.passenger.module.guide.GuideActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The start command: starts the server stand-in, then the app under Robolectric as Android
 * starts it (its Application, then the launcher activity), follows the screens it opens, passing
 * the guide as a first-time user does, and prints each screen reached with its visible texts.
 * Run: mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=anda.travel.passenger.AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        // as surefire's argLine gives the tests: the one setting that runs whole on Arm as on x86
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // JUnitCore honours @RunWith, so the test method gets Robolectric's sandbox even when
        // started from main.
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit status mirrors the run, so a calling script can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        launch();
    }

    /**
     * Starts the app from its launcher and returns the screens it reached, in order.
     */
    static List<Activity> launch() throws Exception {
        // StandInServer is started first, before any activity is created.
        StandInServer.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted up front, so screens that check them go on without a
        // system dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The launcher intent from the manifest, the same one a home screen would send.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> screens = new ArrayList<>();
        Activity screen = null;
        // At most five screens, so a loop of redirects still ends. The walk also stops when a
        // screen starts nothing.
        for (int step = 0; intent != null && step < 5; step++) {
            // setup() runs create, start, post-create, resume and visible in turn, like a real
            // launch.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Two seconds of main-looper time run posted and delayed work. A screen that starts
            // its successor after a delay gets to do so here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            print(screen);
            screens.add(screen);
            // Robolectric records started activities instead of launching them; the next one is
            // taken from that record.
            intent = shadowOf(app).getNextStartedActivity();
            // The guide waits for a tap, so the walk taps its enter button and then reads the
            // activity that tap started.
            if (intent == null && screen instanceof GuideActivity) {
                screen.findViewById(R.id.tv_guide_enter).performClick();
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        return screens;
    }

    private static void print(Activity screen) {
        System.out.println("== Screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // isShown is false if this view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents are printed as
        // well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
