/*
 * Robolectric tests of MainActivity's track list and its tap handling. Each test gets a freshly
 * set-up activity and its RecyclerView through field initialisers. One test checks the bound text
 * of the first and last rows. The other sends synthetic touches through touch and reads which
 * activity, if any, was started. assertRow reads rows with getChildAt, which only returns rows
 * that are laid out.
 */
package com.nornetix.bestinstrumentmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A screen tall enough to lay out all 34 rows.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h8000dp")
public class MainActivityTest {

    /**
     * JUnit creates a new test instance per test method, so each test starts from a new activity.
     */
    private MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);

    @Test
    public void listsTheCatalogueInOrder() {
        assertEquals("Best Instrument Music", activity.getTitle().toString());
        // getChildCount counts laid-out children, so 34 holds only because every row fits on
        // screen.
        assertEquals(34, list.getChildCount());
        assertRow(0, "My Heart Will Go On", "Gheorghe Zamfir", "4:42");
        assertRow(33, "The Wedding Song", "Kenny G", "3:21");
    }

    @Test
    public void tapOnRowOpensPlayerWithThatTrack() {
        View row = list.getChildAt(3);
        // Touching one pixel above the row's bottom edge keeps the point inside row 3 rather than
        // the next row; a hold of 0 makes it a tap.
        touch(row.getBottom() - 1, 0);
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // activities started after this one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("fb467c99f2cb50b08304b6844427e45e", intent.getStringExtra("id"));
        assertEquals("Boulevard Des Solitudes", intent.getStringExtra("name"));
        assertEquals("Richard Clayderman", intent.getStringExtra("speaker"));
        assertEquals("https://stream.my-free-mp3.net/aW2AB:bRG3u", intent.getStringExtra("url"));

        // A long press on a row, and a tap below the last row, start nothing.
        touch(row.getTop(), ViewConfiguration.getLongPressTimeout());
        // The list's last pixel row lies below the last track row, so findChildViewUnder returns
        // null and no click is reported.
        touch(list.getHeight() - 1, 0);
        // A single null check covers both touches, because neither may start anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void assertRow(int position, String name, String speaker, String duration) {
        // Child index equals adapter position here because the list is not scrolled and all rows
        // are laid out.
        View row = list.getChildAt(position);
        assertEquals(name, ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(speaker, ((TextView) row.findViewById(R.id.speaker)).getText().toString());
        assertEquals(duration, ((TextView) row.findViewById(R.id.duration)).getText().toString());
    }

    private void touch(float y, long heldMillis) {
        long down = SystemClock.uptimeMillis();
        // Both events share the same down time, and the up event is stamped down plus the hold, so
        // the detector sees the full hold length.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Advancing the main looper by the hold lets the GestureDetector's delayed long-press
        // message fire before the up event; with 0 it only runs pending work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMillis));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + heldMillis, MotionEvent.ACTION_UP, 10, y, 0));
    }
}
