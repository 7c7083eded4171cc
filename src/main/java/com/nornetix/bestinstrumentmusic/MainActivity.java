/*
 * Shows a scrollable list of instrumental tracks under a banner ad, and opens a player screen for
 * whichever row is tapped. onCreate loads the ad, wires the RecyclerView to an adapter over
 * audioList, installs a tap listener, and only then fills the list through prepareAudioData. The
 * list is the shared state: its order sets the row order, and the tap handler reads it by row
 * position. Each tap copies the chosen track's fields into an Intent for PlayerActivity.
 */
package com.nornetix.bestinstrumentmusic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Looked up in onCreate and kept so the setup calls and the touch listener all act on the same
     * list view.
     */
    private RecyclerView recyclerView;
    /**
     * Built over audioList while the list is still empty; prepareAudioData tells it to refresh
     * once the list has been filled.
     */
    private AudioAdapter mAdapter;
    /**
     * Created with each activity instance, so a recreated activity starts empty and
     * prepareAudioData does not add duplicates.
     */
    private List<Audio> audioList = new ArrayList<>();
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The cast and loadAd assume the layout holds an AdView with this id; without it,
        // findViewById returns null and loadAd throws.
        mAdView = (AdView)findViewById(R.id.adView2);
        // A request built with no extra options, so nothing about the user or content is passed
        // along with it.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        setTitle(R.string.app_name);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // The adapter must exist before the tap listener and the data step, since both rely on it
        // being attached.
        mAdapter = new AudioAdapter(audioList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        // Tells RecyclerView that changes to the adapter's content do not change the list's own
        // size, so it can skip some relayout work.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // A vertical divider to match the LinearLayoutManager, which lays rows out vertically by
        // default.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // Taps are found by the touch listener rather than by click handlers on each row, so the
        // position given here is what ties a tap to a track.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes audioList directly, which assumes rows appear in the same
                // order as the list; for example, tapping the third row opens the third Audio
                // added in prepareAudioData.
                Audio audio = audioList.get(position);
                Intent intent = new Intent(MainActivity.this, PlayerActivity.class);
                // PlayerActivity must read these same four keys; renaming one here without
                // changing the reader leaves that value missing on the player side.
                intent.putExtra("id", audio.getId());
                intent.putExtra("name", audio.getName());
                intent.putExtra("speaker", audio.getSpeaker());
                // The fourth constructor field, the track length, is not passed, so the player
                // gets only id, name, speaker and URL.
                intent.putExtra("url", audio.getUrl());
                startActivity(intent);
            }

            // Long presses are caught by the same listener but do nothing.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        prepareAudioData();
    }

    /**
     * Adds 34 fixed entries in display order, then refreshes the adapter; called once, at the end
     * of onCreate, after the adapter is attached.
     */
    private void prepareAudioData() {
        // Arguments are id, name, speaker, a minutes:seconds length string, and the stream URL;
        // ids are plain strings and are never parsed here.
        Audio audio = new Audio("1", "My Heart Will Go On", "Gheorghe Zamfir", "4:42", "https://stream.my-free-mp3.net/2uWBZB:cG32rB");
        audioList.add(audio);

        audio = new Audio("2", "(The) Actor", "Gheorghe Zamfir", "4:39", "https://stream.my-free-mp3.net/kuWBZB:qK32rB");
        audioList.add(audio);

        audio = new Audio("e6c438dc1ff7c0c976607c871cb7c365", "Einsamer Hirte", "Gheorghe Zamfir", "4:29", "https://stream.my-free-mp3.net/tuWBZB:Syz1rB");
        audioList.add(audio);

        audio = new Audio("fb467c99f2cb50b08304b6844427e45e", "Boulevard Des Solitudes", "Richard Clayderman", "3:47", "https://stream.my-free-mp3.net/aW2AB:bRG3u");
        audioList.add(audio);

        audio = new Audio("1d30e1693dfb81483a81cca0f969b778", "Always With You, Always With Me", "Joe Satriani", "3:19", "https://stream.my-free-mp3.net/3uWBZB:GdX1rB");
        audioList.add(audio);

        audio = new Audio("33f5b725d1f8f9be971f4f26dd1b8a5f", "Forever in Love", "Kenny G", "4:08", "https://stream.my-free-mp3.net/mThEQ:1JZtQ");
        audioList.add(audio);

        audio = new Audio("284995bb4ec5eff5e0277f503eb98fc5", "El Condor Pasa", "Gheorghe Zamfir", "4:30", "https://stream.my-free-mp3.net/YPmch:rx1yUB");
        audioList.add(audio);

        audio = new Audio("54bda07de532d5f417ed28526d098f05", "Right Here Waiting For You", "Richard Clayderman", "4:35", "https://stream.my-free-mp3.net/-xZcaJ:Kaphk");
        audioList.add(audio);

        audio = new Audio("64754153daaef4b74b77146fa17486fe", "For The Love Of God", "Steve Vai", "6:04", "https://stream.my-free-mp3.net/cuWBZB:Fjj1rB");
        audioList.add(audio);

        audio = new Audio("2a4e4939aece9280518bb53da96b20c6", "The Moon Represents My Heart", "Kenny G", "3:35", "https://stream.my-free-mp3.net/-SWBC:PzhSP");
        audioList.add(audio);

        // Ids mix short numbers and long hex strings; this activity only passes them through to
        // the player.
        audio = new Audio("3", "Right Here Waiting", "Gheorghe Zamfir", "4:33", "https://stream.my-free-mp3.net/AvWBZB:MG32rB");
        audioList.add(audio);

        audio = new Audio("184a078a4eba5d95cbcc351dec46aae9", "The Lonely Shepherd", "Gheorghe Zamfir", "4:25", "https://stream.my-free-mp3.net/suWBZB:YBE2rB");
        audioList.add(audio);

        audio = new Audio("c9ebf8892a6213085bbf7758a7c38f85", "Hungarian Sonata", "Richard Clayderman", "3:15","https://stream.my-free-mp3.net/NAydU:PgFpJB");
        audioList.add(audio);

        audio = new Audio("4cc29b8f2a4ae0cb8663c79f40de3e58", "Lost Without You", "John Petrucci", "4:56", "https://stream.my-free-mp3.net/QeVC:UmDZj");
        audioList.add(audio);

        audio = new Audio("16499fe43bf2f3f56e81c463cb986bc4", "Songbird", "Kenny G", "4:08", "https://stream.my-free-mp3.net/GvWBZB:nNn1rB");
        audioList.add(audio);

        audio = new Audio("bdcfdab69c331453929bae4781817f84", "Love Story", "Gheorghe Zamfir", "4:13", "https://stream.my-free-mp3.net/NxeFe:VJPFg");
        audioList.add(audio);

        audio = new Audio("8223c0d9e17bee833773458dabea75e5", "A Comme Amour", "Richard Clayderman", "3:26", "https://stream.my-free-mp3.net/GMBQ:3JQHe");
        audioList.add(audio);

        audio = new Audio("3165788f8aeb55d2722cd5c9a48fe9a8", "The Moment", "Kenny G", "6:02","https://stream.my-free-mp3.net/xuWBZB:zbn1rB");
        audioList.add(audio);

        // Some URLs carry their parameters in a query string rather than a short path; they are
        // put into the Intent as-is, like the others.
        audio = new Audio("c4e9c571e2f8a85e7dbb78881754ce75", "The Loone", "Garry Moore", "4:38", "http://yt-files.com/yt-dd.php?id=6gcPdeL4Dnc&hash=c4e9c571e2f8a85e7dbb78881754ce75&name=Gary%20Moore%20-%20The%20Loner%20[HD]");
        audioList.add(audio);

        audio = new Audio("9adba7bb8755d695304870dceb21943d", "Ciocarlia", "Gheorghe Zamfir", "3:23", "https://stream.my-free-mp3.net/PEEvuH:arVh3");
        audioList.add(audio);

        audio = new Audio("430c7250c5786e4d3a64c06533259b5f", "Mariage D Amou", "Richard Clayderman", "4:21", "http://yt-files.com/yt-dd.php?id=1ej1SI4BRv8&hash=430c7250c5786e4d3a64c06533259b5f&name=Richard%20Clayderman%20-%20Mariage%20D%27Amour");
        audioList.add(audio);

        audio = new Audio("e5a2e1f0a65d6e2a438d78027d5d66ea", "Surrender", "Andra and The Backbone", "4:26", "https://stream.my-free-mp3.net/PvWBZB:kAC2rB");
        audioList.add(audio);

        audio = new Audio("4b4ec30939646e21a7129badcb5483ac", "Sentimental", "Kenny G", "4:17", "https://stream.my-free-mp3.net/nuWBZB:MYX1rB");
        audioList.add(audio);

        audio = new Audio("1886498e6bc86b1016e791f95f49de0d", "I need your love", "Gheorghe Zamfir", "4:03", "http://yt-files.com/yt-dd.php?id=vdpf9m8qjIU&hash=1886498e6bc86b1016e791f95f49de0d&name=How%20deep%20is%20your%20love(Panflutel)%20Gheorghe%20Zamfir");
        audioList.add(audio);

        audio = new Audio("076b96ed01c48b989b056ab5fceffcf5", "For Elise", "Richard Clayderman", "4:17", "https://stream.my-free-mp3.net/ZFNRQ:vqFXX");
        audioList.add(audio);

        audio = new Audio("22928132a68021b8aad6ac415b001e9", "Don't Make Me Wait for Love", "Kenny G", "4:04", "https://stream.my-free-mp3.net/uuWBZB:Dfn1rB");
        audioList.add(audio);

        audio = new Audio("1b1b0ba8670e35f347c24b985d32ee8d", "Ballade Pour Adeline", "Richard Clayderman", "2:37","https://stream.my-free-mp3.net/xuWBZB:JWE2rB");
        audioList.add(audio);

        audio = new Audio("20278b8a4fdb1c8b74306f06ff106633", "Einsamer Hirte", "Richard Clayderman", "4:06", "http://yt-files.com/yt-dd.php?id=rNM5HW13_O8&hash=20278b8a4fdb1c8b74306f06ff106633&name=Beyonc%C3%A9%20-%20Diva");
        audioList.add(audio);

        audio = new Audio("31e0ed82035e1d3c9699c60a5edb9303", "Love Story", "Richard Clayderman", "3:00", "https://stream.my-free-mp3.net/tuWBZB:atX1rB");
        audioList.add(audio);

        audio = new Audio("bd9949c041da3d229296a39085d71020", "By the Time This Night Is Over", "Kenny G", "4:17", "https://stream.my-free-mp3.net/zuWBZB:vqF2rB");
        audioList.add(audio);

        audio = new Audio("083ad67710e1edc971e418709144420e", "Romeo and Juliet", "Richard Clayderman", "4:43", "https://stream.my-free-mp3.net/2JHmG:gv21cB");
        audioList.add(audio);

        audio = new Audio("c072836602f24cb792d5d7007e39422b", "Going Home", "Kenny G", "5:37", "https://stream.my-free-mp3.net/juWBZB:xXX1rB");
        audioList.add(audio);

        audio = new Audio("4bad4c99fa585ef24fa368604d7cdac1", "Winter Sonata", "Richard Clayderman", "4:36", "https://stream.my-free-mp3.net/HvWBZB:cSg2rB");
        audioList.add(audio);

        audio = new Audio("b05914c7bfa0d1fd0d79d334707972c2", "The Wedding Song", "Kenny G", "3:21", "https://stream.my-free-mp3.net/2uWBZB:FYX1rB");
        audioList.add(audio);

        // One full refresh after all additions, rather than one per item, so the list redraws once
        // with every row present.
        mAdapter.notifyDataSetChanged();
    }
}
