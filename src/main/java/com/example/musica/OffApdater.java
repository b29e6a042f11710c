/*
 * Binds a list of Offline entries to rows that show only their title, and reports row taps through
 * an optional AdapterView.OnItemClickListener. The list is the caller's own, so the caller must
 * notify this adapter after changing it.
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

public class OffApdater extends RecyclerView.Adapter<OffApdater.ViewHolder> {
    private List<Offline>listTracks;
    private Context thisContext;
    private AdapterView.OnItemClickListener thisOnItemClickListener;

    //constructor
    public OffApdater(Context context, List<Offline>list){
        thisContext= context;
        listTracks = list;
    }public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        // May be set at any time. Until it is set, or after it is set to null, taps are ignored.
        thisOnItemClickListener = onItemClickListener;
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Offline tracks = listTracks.get(position);
        holder.pageTitle.setText(tracks.getTitle());


    }

    @Override
    public int getItemCount() {
        return listTracks.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView pageTitle;




        ViewHolder(View v) {
            super(v);
            pageTitle =(TextView) itemView.findViewById(R.id.judul);

            // The holder handles its own clicks, so the position is read when the tap happens.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (thisOnItemClickListener != null) {
                // There is no AdapterView, so parent is passed as null and id as 0. Listeners
                // should rely only on the view and on getLayoutPosition, the row's position as
                // currently drawn.
                thisOnItemClickListener.onItemClick(null, v, getLayoutPosition(), 0);
            }
        }
    }


}
