/*
 * Walks the camera activity's first screen, the pro screen and its mode menu on a 360 x 740 dp
 * xxhdpi configuration with native graphics, collecting every layout fault into one list that must
 * end empty. check visits each visible, clickable view that has a resource id or shows text, and
 * records a zero size, a spill past the decor view, or another view winning the hit test at its
 * centre. tap finds a control by id name or description, checks it is hit at its centre and sends
 * a down/up there. hit mirrors touch dispatch, and find, hit and check all measure against the
 * root field.
 */
package jp.co.draratro.mc.camera;

import static jp.co.draratro.mc.camera.CameraScreen.grantCameraAndMicrophone;
import static jp.co.draratro.mc.camera.CameraScreen.installHost;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The ways in by touch from the start on a 360 x 740 dp phone, drawn with the native graphics: each
 * control a screen shows has a size, lies on the screen (a scrolling list's rows may run past it)
 * and takes a touch at its middle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class CameraActivityScreenWalkTest {
    /**
     * The decor view, set at the start of the test; its size is the screen bounds that check
     * compares against.
     */
    private View root;

    @Test
    public void eachControlIsShownAndTakesItsTouch() {
        installHost();
        grantCameraAndMicrophone();
        root = Robolectric.buildActivity(CameraActivity.class).setup().get().getWindow().getDecorView();
        CameraScreen.idle(3000, 33);
        // Faults are gathered rather than thrown, so a single run reports every problem, and the
        // final assertEquals prints them all.
        List<String> faults = new ArrayList<>();
        check(root, false, faults);
        tap("Pro", faults); // the mode dial's item
        // Three pages of the pro screen's first-run tips, each left with next_button.
        for (int page = 0; page < 3; page++) {
            tap("next_button", faults); // the pro screen's first-in tips, read through
        }
        check(root, false, faults);
        tap("mode", faults);
        check(root, false, faults);
        assertEquals(List.of(), faults);
    }

    /** Touches the middle of the view showing that id name or description, as a finger does. */
    private void tap(String name, List<String> faults) {
        View v = find(root, name);
        if (v == null) {
            faults.add("no " + name);
            return;
        }
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Centre in screen pixels: a view at (100, 600) that is 200 x 48 px gives (200, 624).
        int x = at[0] + v.getWidth() / 2;
        int y = at[1] + v.getHeight() / 2;
        // A control hidden under another view is recorded, but the touch is still sent so the walk
        // can go on.
        if (hit(root, x, y) != v) faults.add(name + " not reached");
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        CameraScreen.idle(3000, 33);
    }

    private static View find(View v, String name) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // A view with no description compares as the text "null", and idName falls back to the
        // class's simple name, so a name such as "TextView" would match by class.
        if (name.contentEquals(String.valueOf(v.getContentDescription())) || name.equals(idName(v))) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    /** The topmost clickable view under the point, as the touch reaches it. */
    private static View hit(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Bounds are half-open, so a point exactly at left + width is outside the view.
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth()
                || y >= at[1] + v.getHeight()) {
            return null;
        }
        // Children are searched from last to first because later children are drawn on top; for a
        // non-group the index starts at -1 and the loop is skipped.
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = hit(((ViewGroup) v).getChildAt(i), x, y);
            if (found != null) return found;
        }
        // A view that is not clickable returns null, so the touch passes to the parent, which
        // answers for itself if it is clickable.
        return v.isClickable() ? v : null;
    }

    private void check(View v, boolean scrolled, List<String> faults) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.isClickable() && (named(v) || v instanceof TextView)) {
            String what = idName(v) + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            // The checks stop at the first fault, in order: zero size, then off screen, then
            // covered. At xxhdpi the root is 1080 x 2220 px, so a 48 px view at y = 2200 ends at
            // 2248 and is off the screen.
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add(what + " is 0 px");
            } else if (!scrolled && (at[0] < 0 || at[1] < 0 || at[0] + v.getWidth() > root.getWidth()
                    || at[1] + v.getHeight() > root.getHeight())) {
                faults.add(what + " is off the screen");
            } else if (!scrolled && hit(root, at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2) != v) {
                faults.add(what + " is covered");
            }
        }
        // Once inside a RecyclerView or ScrollView, descendants keep only the zero-size check,
        // since their rows may lie past the screen; the container itself is still fully checked.
        boolean scrolling = scrolled || v instanceof RecyclerView || v instanceof ScrollView;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            check(((ViewGroup) v).getChildAt(i), scrolling, faults);
        }
    }

    private static String idName(View v) {
        return named(v) ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
    }

    /** An id from the resources, not one made at run time. */
    private static boolean named(View v) {
        // Resource ids carry a package id in their top byte, for example 0x7f0a0123 >>> 24 = 0x7f,
        // while ids generated at run time stay below 2^24 and give 0.
        return v.getId() != View.NO_ID && v.getId() >>> 24 != 0;
    }
}
