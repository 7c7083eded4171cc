/*
 * Robolectric tests of PlayerActivity with ShadowMediaPlayer standing in for playback. start
 * registers a create listener that captures the activity's MediaPlayer, then builds the activity
 * with name, speaker and url extras. Each test first registers how the shadow treats that url,
 * which has to come before start because setDataSource runs in onCreate. One test follows a
 * successful prepare through pause, resume and release; the other makes setDataSource throw and
 * checks the toast.
 */
package com.nornetix.bestinstrumentmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    private static final String URL = "https://stream.example/songbird";

    private MediaPlayer player;

    private ActivityController<PlayerActivity> start() {
        // The listener must be set before building, because the activity creates its MediaPlayer
        // in a field initialiser during construction.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("name", "Songbird").putExtra("speaker", "Kenny G").putExtra("url", URL);
        // setup drives the activity through create, start and resume, so onCreate has already
        // called setDataSource on return.
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    @Test
    public void playsTheTrackAndTheButtonPausesAndResumesIt() {
        // MediaInfo(248000, 0) gives the url a duration of 248000 ms and a preparation delay of 0
        // ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(248000, 0));
        ActivityController<PlayerActivity> controller = start();
        // Idling the main looper delivers the prepared callback, which starts playback and enables
        // the button.
        shadowOf(Looper.getMainLooper()).idle();
        PlayerActivity activity = controller.get();
        assertEquals("Songbird", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals("Kenny G", ((TextView) activity.findViewById(R.id.speaker)).getText().toString());
        assertEquals(DataSource.toDataSource(URL), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());

        View button = activity.findViewById(R.id.play_pause);
        // performClick runs the listener at once, so the first click pauses the playing track and
        // the second resumes it.
        button.performClick();
        assertFalse(player.isPlaying());
        button.performClick();
        assertTrue(player.isPlaying());

        controller.destroy();
        // destroy calls onDestroy, whose release moves the shadow player into the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void aUrlThatFailsToOpenIsShownInAToast() {
        // setDataSource for this url now throws the given IOException, which sends onCreate into
        // its catch branch.
        ShadowMediaPlayer.addException(DataSource.toDataSource(URL), new IOException("unreachable"));
        PlayerActivity activity = start().get();
        assertEquals(activity.getString(R.string.cannot_open), ShadowToast.getTextOfLatestToast());
        // A failed open leaves the activity running; only the toast reports it.
        assertFalse(activity.isFinishing());
    }
}
