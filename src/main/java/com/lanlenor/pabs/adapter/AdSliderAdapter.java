/*
 * Binds a list of ad entries to image rows in a RecyclerView and loads each banner with Glide.
 * Subclasses must implement load(), which is called every time the last position is bound.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.AdListData;
import com.bumptech.glide.Glide;

import java.util.List;

public abstract class AdSliderAdapter extends RecyclerView.Adapter<AdSliderAdapter.CustomViewHolder> {

    Context context;
    /**
     * Holds the caller's list itself, not a copy, so changes made to that list show up in the
     * adapter once it is notified.
     */
    public List<AdListData> adListData;

    public AdSliderAdapter(Context context, List<AdListData> lstData) {
        this.adListData = lstData;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return adListData.size();
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        // The last position also triggers load(), after its own banner is loaded.
        Glide.with(context).load(adListData.get(i).getAdbanner())
                .into(customViewHolder.image);
        // Only the last index meets this condition. An empty list binds no rows, so load() is
        // never called.
        if (i >= getItemCount() - 1) {
            load();
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the root layout parameters in list_item_ad are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_ad, null);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public CustomViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.ivImage);
        }
    }

    /**
     * Runs inside onBindViewHolder, so it is called on the thread that binds rows and may run
     * again each time the last row is rebound.
     */
    public abstract void load();

}
