/*
 * Follows the app's launch chain in Robolectric. It starts from the launcher intent for the splash
 * screen and builds the screen named by each started intent. It stops when a screen starts nothing
 * more or after five screens. Each next screen is read from the application shadow's queue of
 * started activities, and the main looper is idled after each build so navigation posted during
 * setup has already run. The last screen is printed as a tree by describe, which walks the view
 * hierarchy depth-first, and is drawn into a PNG.
 */
package com.example.a14409.overtimerecord;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.a14409.overtimerecord.ui.activity.SplashActivity;
import com.example.a14409.overtimerecord.ui.activity.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Date;

/**
 * The start command (README "Start"), not a test: starts the app in Robolectric as the launcher
 * does, follows the screens it opens (passing the first-run salary step), and prints the screen
 * it lands on, plus target/start-screen.png. Left out of the test run by pom.xml.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Robolectric's clock is set to the host's current time so screens that read the date show
        // today.
        SystemClock.setCurrentTimeMillis(new Date().getTime());
        // setClass gives the intent an explicit component, which the loop reads to find the class
        // to build.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity activity = null;
        // The five-screen cap ends the loop even if screens keep starting one another.
        for (int step = 0; intent != null && step < 5; step++) {
            System.out.println("start: " + intent.getComponent().getShortClassName());
            // Only explicit intents can be followed, since the class comes from the component.
            // asSubclass throws if that class is not an Activity.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Runs tasks already due on the main looper, so a screen started during setup is
            // queued before the queue is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (activity instanceof StartActivity) {
                // The salary must be filled before the next button moves on; StartTest shows that
                // an empty salary keeps this screen open.
                System.out.println("  first start: salary 8000, tap 下一步");
                ((TextView) activity.findViewById(R.id.appinfo_money)).setText("8000");
                activity.findViewById(R.id.appinfo_next).performClick();
            }
            // Takes the most recently started intent, the same queue StartTest reverses to get
            // start order, so earlier intents from the same step are left behind.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Advances the looper clock two seconds so delayed posts on the landing screen run before
        // it is described and drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder("\nLanded on " + activity.getClass().getSimpleName() + ":\n");
        describe(root, 0, out);
        System.out.println(out);
        // A failure while drawing or writing, such as a zero-sized view that createBitmap rejects
        // or a missing target directory, is caught so the printed text still stands.
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("No picture: " + e);
        }
    }

    /** One line per shown view that has an id or a text, indented by depth. */
    private static void describe(View view, int depth, StringBuilder out) {
        // isShown is false if this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        // Only ids in the app's own resource package (top byte 0x7f) are looked up. Generated ids
        // have no resource entry and would make getResourceEntryName throw.
        String id = view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            // new char[depth] holds NUL characters that are turned into spaces, so depth 3 gives
            // an indent of three spaces.
            out.append(new String(new char[depth]).replace('\0', ' ')).append(view.getClass().getSimpleName())
                    .append(id.isEmpty() ? "" : " #" + id).append(text.isEmpty() ? "" : " \"" + text + "\"").append('\n');
            // Indent grows only below a printed view, so unlabeled layouts do not push their
            // children right.
            depth++;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), depth, out);
            }
        }
    }
}
