/*
 * Fills a grid of gallery thumbnails, loading each image through the Cloudinary fetch URL at width
 * 100 into a recycled cell. The ViewHolder in each cell's tag keeps the ImageView, so reuse skips
 * the lookup.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.GalleryimageData;
import com.lanlenor.pabs.ws.MyURLs;
import com.bumptech.glide.Glide;

import java.util.List;

public class GalleyImageAdapter extends ArrayAdapter<GalleryimageData> {

    Context context;
    List<GalleryimageData> images;

    public GalleyImageAdapter(Context context, List<GalleryimageData> images) {
        super(context, 0, images);
        this.context = context;
        this.images = images;
    }

    private class ViewHolder {
        ImageView image;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        if (v == null) {
            v = inflator.inflate(R.layout.gridviewitem_gallery_image, null);
            holder = new ViewHolder();

            holder.image = (ImageView) v.findViewById(R.id.imgGalleryImage);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Builds the fetch base, then "w_100/", then the stored value. Loading into the reused
        // ImageView replaces its pending Glide request, so a recycled cell does not show the image
        // from its previous position.
        String image = MyURLs.CLOUDINARY_FETCH_URL + "w_100/"+images.get(position).getImages();
        Glide.with(context)
                .load(image)
                .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                .into(holder.image);

        return v;
    }
}
