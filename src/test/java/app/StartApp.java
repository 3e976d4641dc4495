/*
 * Walks the app from its splash activity through at most MAX_SCREENS screens. Each pass runs the
 * main looper and hands the window to save, which draws it to a PNG and prints the texts collected
 * by texts. It then looks for the next screen's intent in a fixed order: waiting, picking the
 * first list entry, then pressing the first shown button, rechecking the started-intent queue
 * after each try. The three view helpers are depth-first searches that stop at the first click a
 * listener handled.
 */
package app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import model.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import viewImpl.activity.SplashActivity;

/**
 * The start: with the replacement school server running, launches the manifest's launcher activity as the host does, lets the app go on by
 * itself (a person picks the first entry where the screen is a list, then presses its first
 * button), and saves a screenshot of
 * each screen that it reaches under target/screenshots, printing its path and visible texts.
 * Run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends ServerTest {

    /**
     * Upper bound on screens visited, so an app that keeps starting screens still ends; the loop
     * stops earlier once no next screen is found.
     */
    private static final int MAX_SCREENS = 6;

    @Test
    public void start() throws Exception {
        // setup() runs create, start and resume and makes the window visible, so the decor view
        // has a size by the time save draws it.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int n = 1; n <= MAX_SCREENS && activity != null; n++) {
            // Runs what the screen posted to the main thread, such as list rows or replies, before
            // it is drawn.
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            save(root, n + "-" + activity.getClass().getSimpleName() + ".png");
            // Takes the next intent this activity started off Robolectric's queue; null means the
            // screen has not moved on by itself.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                // Advances the looper's clock by five seconds so that delayed posts, such as a
                // timed splash, fire.
                ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            // Tried only when nothing has started yet. A helper returns true only if a listener
            // took the click, and the looper then runs again so that a screen the click starts
            // reaches the queue.
            if (next == null && pickFirstEntry(root)) {
                ShadowLooper.idleMainLooper();
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            if (next == null && pressFirstButton(root)) {
                ShadowLooper.idleMainLooper();
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            // An intent without a component ends the walk; otherwise the named class is loaded and
            // built with the intent, so its extras reach the new screen.
            activity = next == null || next.getComponent() == null ? null
                    : (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get();
        }
    }

    /**
     * Depth-first, returning true at the first handled click; adapter views other than ListView,
     * such as a spinner, are not searched, and a list with no rows yields false.
     */
    private static boolean pickFirstEntry(View view) {
        if (view instanceof ListView && ((ListView) view).getChildCount() > 0) {
            ListView list = (ListView) view;
            View row = list.getChildAt(0);
            // A clickable view inside the row goes first; otherwise the list's item click runs for
            // position 0 with that row's id.
            return clickFirstClickable(row) || list.performItemClick(row, 0, list.getItemIdAtPosition(0));
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
            // Clicks the first row the recycler has laid out; this gives false when that row has
            // no click listener.
            return ((RecyclerView) view).getChildAt(0).performClick();
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pickFirstEntry(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean clickFirstClickable(View view) {
        // Checked before descending, so a clickable parent wins over its children.
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickFirstClickable(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean pressFirstButton(View view) {
        // isShown also needs every ancestor visible, so buttons in hidden sections are passed
        // over; Button subclasses such as check boxes count too.
        if (view instanceof Button && view.isShown()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pressFirstButton(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void texts(View view, List<String> out) {
        // A hidden group drops its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            CharSequence h = ((TextView) view).getHint();
            // An empty field is listed by its hint in brackets, e.g. a blank field hinted Name
            // gives [Name]; buttons are TextViews, so their labels appear as well.
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            } else if (h != null && h.length() > 0) {
                out.add("[" + h + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void save(View root, String name) throws Exception {
        // Sized to the laid-out decor view; a width or height of zero makes createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The screenshot.dir system property overrides the folder; a relative path resolves
        // against the working directory, which is why the absolute path is printed.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File f = new File(dir, name);
        try (OutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality 100 has no effect; the assert fails the run if
            // encoding reports failure.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        List<String> shown = new ArrayList<>();
        texts(root, shown);
        System.out.println("screen: " + f.getAbsolutePath() + " texts: " + shown);
    }
}
