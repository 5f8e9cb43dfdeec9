/*
 * Supplies gallery pages to a flipper-style AdapterView. Each image is loaded through a Cloudinary
 * fetch URL at width 1000. Tapping a page opens ZoomInActivity, passing the image value under the
 * ZOOMURL key, with a slide transition. Each call to getView inflates a new page, and nothing is
 * recycled.
 */
package com.lanlenor.pabs.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.ZoomInActivity;
import com.lanlenor.pabs.bean.GalleryimageData;
import com.lanlenor.pabs.ws.MyURLs;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FlipperAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<GalleryimageData> listImages;

    /**
     * Instantiates a new Flipper adapter.
     *
     * @param context the context
     * @param images  the images
     */
    public FlipperAdapter(Context context, ArrayList<GalleryimageData> images)

    {
        this.context = context;
        listImages = images;
    }

    @Override
    public int getCount() {
        return listImages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a fresh page.
        final View view= LayoutInflater.from(context).inflate(R.layout.viewpager_item_gallery,null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView_gallery);

        // Builds the fetch base, then the width step "w_1000/", then the stored image value.
        String image = MyURLs.CLOUDINARY_FETCH_URL + "w_1000/"+listImages.get(position).getImages();
        Glide.with(context)
                .load(image)
                .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                .into(imageView);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mBundle = new Bundle();
                // Passes the stored image value without the fetch prefix or the width step.
                mBundle.putString("ZOOMURL", listImages.get(position).getImages());
                Intent mIntent = new Intent(context, ZoomInActivity.class);
                mIntent.putExtras(mBundle);

                // The context must be an Activity, since it is cast for the transition. The
                // transition call follows startActivity so that it applies to this launch.
                context.startActivity(mIntent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        return view;
    }
   }
