/*
 * Feeds gallery images to a ViewPager, one inflated page per position, with each image loaded
 * through the Cloudinary fetch URL at width 480. instantiateItem adds the page to the container
 * and returns the page itself as its key. isViewFromObject matches that key by identity, and
 * destroyItem removes the page.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.GalleryimageData;
import com.lanlenor.pabs.ws.MyURLs;
import com.bumptech.glide.Glide;

import java.util.List;

public class GalleryImagesPagerAdapter extends PagerAdapter {

    Context context;
    List<GalleryimageData> images;
    LayoutInflater inflater;

    public GalleryImagesPagerAdapter(Context context, List<GalleryimageData> images) {
        this.context = context;
        this.images = images;
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
       // attachToRoot is false because the page is added explicitly below. Inflating it attached
       // would return the container instead of the page.
       View view=inflater.inflate(R.layout.viewpager_item_gallery,container,false);
        ImageView imageView= (ImageView) view.findViewById(R.id.imageView_gallery);
        // Uses the 480-wide variant: the fetch base, then "w_480/", then the stored image value.
        String image = MyURLs.CLOUDINARY_FETCH_URL + "w_480/"+images.get(position).getImages();
        Glide.with(context)
                .load(image)
                .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                .into(imageView);

        container.addView(view);
        return view;
    }
}
