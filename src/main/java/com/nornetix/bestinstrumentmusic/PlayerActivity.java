/*
 * Plays one track streamed from the url extra. onCreate fills the two labels from the intent and
 * wires the button to pause or start. It then sets the data source and calls prepareAsync. When
 * preparation completes, the prepared listener starts playback and enables the button. The single
 * MediaPlayer field is shared by the button listener, the prepared listener and onDestroy, which
 * releases it.
 */
package com.nornetix.bestinstrumentmusic;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

/**
 * Shows the track that MainActivity passes in its extras and streams its url; the button pauses
 * and resumes it once it is prepared.
 */
public class PlayerActivity extends AppCompatActivity {

    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.speaker)).setText(getIntent().getStringExtra("speaker"));

        // It is final so that both anonymous listeners can reach it.
        final Button playPause = (Button) findViewById(R.id.play_pause);
        playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
            }
        });
        // The listener is registered before prepareAsync so the completion callback has a receiver
        // when it arrives.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                playPause.setEnabled(true);
            }
        });

        // If setDataSource throws, prepareAsync is skipped, so the prepared listener never runs
        // and this code never enables the button.
        try {
            mediaPlayer.setDataSource(getIntent().getStringExtra("url"));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // The error is only shown; the activity stays open.
            Toast.makeText(this, R.string.cannot_open, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // After release the player cannot be used again, so this runs once, as the activity goes
        // away.
        mediaPlayer.release();
        super.onDestroy();
    }
}
