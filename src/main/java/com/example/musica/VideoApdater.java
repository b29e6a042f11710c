/*
 * Shows each video in a shared list as a row with its title and a thumbnail loaded by Glide. The
 * list is held by reference, so items the owning screen adds appear once it calls
 * notifyDataSetChanged.
 */
package com.example.musica;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class VideoApdater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<Object>mRecViewList;

    public VideoApdater(Context context, List<Object>mRecViewList){
        this.context =context;
        this.mRecViewList =mRecViewList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for its layout params, but not attached, because
        // RecyclerView attaches rows itself.
        View videoListItemView =LayoutInflater.from(context).inflate(R.layout.list_video,viewGroup,false);
        return new VideoListViewHolder(videoListItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        VideoListViewHolder listvideo =(VideoListViewHolder)holder;

        // Every element must be a video. Any other object makes this cast throw
        // ClassCastException.
        video vid_list=(video) mRecViewList.get(i);

        listvideo.vid_title.setText(vid_list.getVideo_title());
        // Glide loads the thumbnail URL in the background as a bitmap. A new load into a reused
        // ImageView replaces the earlier request for it.
        Glide.with(context).load(vid_list.getVideo_thumbnail()).asBitmap().into(listvideo.vid_img);

    }

    @Override
    public int getItemCount() {
        return mRecViewList.size();
    }

    public class VideoListViewHolder extends RecyclerView.ViewHolder{

        TextView vid_title;
        ImageView vid_img;

        VideoListViewHolder(View v){
            super(v);

            vid_title =(TextView) itemView.findViewById(R.id.title_vid);
            vid_img =(ImageView) itemView.findViewById(R.id.img_vid);
        }
    }
}
