/*
 * RecyclerView adapter that loads each participant's video thumbnail as a GIF through Glide and
 * reports row taps to the host. The Context passed in must implement OnItemClickListener, because
 * the constructor casts it and throws ClassCastException otherwise. Each bind starts a load into
 * the holder's ImageView, with one plain retry if that load fails.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.ContestParticipantModel;
import com.lanlenor.pabs.database.PrefManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class ContestParticipantAdapter extends RecyclerView.Adapter<ContestParticipantAdapter.ViewHolder> {
    private ArrayList<ContestParticipantModel> mValues;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClickParticipant(int position);
    }

    private PrefManager preference;

    public ContestParticipantAdapter(Context mContext, ArrayList<ContestParticipantModel> mValues) {
        this.mValues = mValues;
        this.mContext = mContext;
        // The Context doubles as the click target, so this adapter can only be created from a host
        // that implements the interface.
        this.onItemClickListener = (OnItemClickListener) mContext;
        this.preference = new PrefManager(this.mContext);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ContestParticipantModel item = mValues.get(position);
        // Swapping "w_100" for "w_300" in the thumbnail URL asks for the larger size, e.g.
        // ".../w_100/a.gif" becomes ".../w_300/a.gif". Disk caching is turned off for this
        // request.
        Glide.with(mContext)
                .load(item.getVideoThumbnail().replace("w_100", "w_300")).asGif()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(mContext.getResources().getDrawable(R.drawable.image_placeholder))
                .listener(new RequestListener<String, GifDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Issues the same request again with no listener, so a second failure does
                        // not trigger another retry. Returning false lets Glide continue its
                        // normal failure handling for the first request.
                        Glide.with(mContext)
                                .load(item.getVideoThumbnail().replace("w_100", "w_300")).asGif()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(mContext.getResources().getDrawable(R.drawable.image_placeholder))
                                .into(holder.ivImage);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded GIF into the ImageView itself.
                        return false;
                    }
                })
                .into(holder.ivImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound.
                onItemClickListener.onItemClickParticipant(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_contest_participant, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);

        }
    }

}
