/*
 * Binds a list of Audio objects to RecyclerView rows. onCreateViewHolder inflates the row layout
 * and looks up its three TextViews once per holder. onBindViewHolder then copies the track at the
 * requested position into those cached views. The row count is read from the list's size on each
 * call.
 */
package com.nornetix.bestinstrumentmusic;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each track of the given list as a row with its name, speaker and duration.
 */
public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.MyViewHolder> {

    /**
     * This is the caller's list reference, not a copy, so later changes to it reach the adapter.
     */
    private List<Audio> audioList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, speaker, duration;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            speaker = (TextView) view.findViewById(R.id.speaker);
            duration = (TextView) view.findViewById(R.id.duration);
        }
    }

    public AudioAdapter(List<Audio> audioList) {
        this.audioList = audioList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.audio_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The RecyclerView passes a position from 0 to getItemCount() - 1, so get stays in range.
        Audio audio = audioList.get(position);
        holder.name.setText(audio.getName());
        holder.speaker.setText(audio.getSpeaker());
        holder.duration.setText(audio.getDuration());
    }

    @Override
    public int getItemCount() {
        return audioList.size();
    }
}
