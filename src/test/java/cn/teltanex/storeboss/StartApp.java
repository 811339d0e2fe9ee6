/*
 * Runs the app's start as a printed walk-through. It starts the stub server and launches
 * WelcomeActivity through the splash with StartJobsTest's helper. If the splash routed nowhere, it
 * pages the guide to its end and clicks it. The screen named by the resulting intent is then built
 * and set up, its visible text is printed, and that screen must be LoginActivity.
 */
package cn.teltanex.storeboss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.teltanex.storeboss.pubblico.activity.WelcomeActivity;
import cn.teltanex.storeboss.user.activity.LoginActivity;

/**
 * The start (README): server replacement, WelcomeActivity, splash and guide as a user passes them,
 * then prints the screen reached. Run: mvn -B -q test -Dtest=StartApp -Dquiet.tests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("server replacement at " + stubserver.StubServer.start());
        WelcomeActivity[] shown = new WelcomeActivity[1];
        Intent next = StartJobsTest.startFromSplash(shown);
        // Null means the welcome screen stayed on its guide instead of routing straight on.
        if (next == null) {
            ViewPager pager = (ViewPager) shown[0].findViewById(R.id.viewpager);
            // Jumps to the last page, for example item 1 of 2. The idle lets the pager lay out
            // that page before lastGuidePage looks for its click listener.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            StartJobsTest.lastGuidePage(pager).performClick();
            next = shadowOf(shown[0]).getNextStartedActivity();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("screen: " + screen.getName());
        print(activity.getWindow().getDecorView());
        assertEquals(LoginActivity.class, screen);
    }

    /**
     * Walks the tree depth-first. An invisible view returns before its children, so a hidden
     * layout hides everything under it.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Non-empty text prints as it is; empty text falls back to the hint in parentheses.
            // With neither, the string is empty and the line is skipped.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
