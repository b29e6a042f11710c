/*
 * Binds Track entries to rows that show a song title and a likes count, and forwards row taps as
 * AdapterView item clicks. Each ViewHolder looks up its two TextViews once, and onBindViewHolder
 * only sets their text for the track at that position.
 */
package com.example.musica;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.List;

public class OnAdapter extends RecyclerView.Adapter<OnAdapter.ViewHolder> {
    private List<Track>listTracks;
    private Context thisContext;
    private AdapterView.OnItemClickListener thisOnItemClickListener;

    //constructor
    public OnAdapter(Context context, List<Track>list){
        thisContext= context;
        listTracks = list;
    }public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        // Optional: until a listener is set, tapping a row does nothing.
        thisOnItemClickListener = onItemClickListener;
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Track tracks = listTracks.get(position);
        holder.judul.setText(tracks.getSongTitle());
        holder.likes_count.setText(tracks.getLikes_count());
    }

    @Override
    public int getItemCount() {
        return listTracks.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView judul;
        private TextView likes_count;


        ViewHolder(View v) {
            super(v);
            judul =(TextView) v.findViewById(R.id.judul);
            likes_count =(TextView) v.findViewById(R.id.likes_count);

            // The holder itself is the click listener, so it reads its position at tap time, after
            // any moves.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (thisOnItemClickListener != null) {
                // parent is null and id is 0, so listeners must rely only on the position from
                // getLayoutPosition.
                thisOnItemClickListener.onItemClick(null, v, getLayoutPosition(), 0);
            }
        }
    }


}
