/*
 * Fills a ListView of advertiser entries from AdListData: title, descriptions, a banner with
 * rounded corners, a star rating and an offer badge. Row views are recycled through the ViewHolder
 * in each view's tag. Each bind sets every field again, so a reused row keeps nothing from its
 * earlier item unless binding fails. Any exception during binding is printed and leaves the row
 * partly filled.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.utilities.RoundedCornersTransformation;
import com.bumptech.glide.Glide;

import java.util.List;

public class EventAdvertisersAdapter extends ArrayAdapter<AdListData> {

    Context context;
    List<AdListData> ads;

    public EventAdvertisersAdapter(Context context, List<AdListData> ads) {
        super(context, 0, ads);
        this.context = context;
        this.ads = ads;
    }


    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        if (v == null) {
            v = inflator.inflate(R.layout.listviewitem_local_sponsors, null);
            holder = new ViewHolder();

            holder.banner              = (ImageView) v.findViewById(R.id.img_infowindowAdPins);
            ImageView bannerArrow         = (ImageView)v.findViewById(R.id.img_infowindowAdPins_arrow);
            holder.eventName           = (TextView) v.findViewById(R.id.txt_infowindowAdPins_eventname);
            holder.description         = (TextView) v.findViewById(R.id.txt_infowindowAdPins_description);
            holder.offerDescription    = (TextView) v.findViewById(R.id.txt_infowindowoffer_description);
            holder.specialImage        = (ImageView)v.findViewById( R.id.imgSpecial);
            holder.ratingBar           = (RatingBar) v.findViewById(R.id.adRatings);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        try {

            holder.eventName.setText(ads.get(position).getTitle());
            holder.description.setText(ads.get(position).getDescription());
            holder.offerDescription.setText(ads.get(position).getOfferdescription());

            // Loading into holder.banner replaces any earlier Glide request on that recycled
            // ImageView, so an old banner does not land in the new row. The placeholder fills the
            // slot until the image arrives.
            Glide.with(context).
                    load(ads.get(position).getAdbanner())
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .bitmapTransform(new RoundedCornersTransformation(context, 10, 2))
                  .into(holder.banner);


            // A rating string such as "4" gives four stars, and empty gives zero. Unparseable text
            // throws, and the catch below then skips the offer-badge step.
            if (ads.get(position).getRating().length() > 0) {
                holder.ratingBar.setRating(Float.parseFloat(ads.get(position).getRating()));
            } else {
                holder.ratingBar.setRating(0);

            }

            // When the offer flag is empty, the badge and rating bar are hidden, as for any flag
            // other than "1".
            if (!ads.get(position).getHasoffer().equals(null) && ads.get(position).getHasoffer().length() > 0) {
                // The rating value is always set above, even when the bar ends up hidden here.
                if (ads.get(position).getHasoffer().equals("1")) {
                    holder.specialImage.setVisibility(View.VISIBLE);
                    holder.ratingBar.setVisibility(View.VISIBLE);

                } else {
                    holder.specialImage.setVisibility(View.GONE);
                    holder.ratingBar.setVisibility(View.GONE);

                }
            } else {
                holder.specialImage.setVisibility(View.GONE);
                holder.ratingBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Holds the row's widgets so recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView eventName, description, offerDescription;
        ImageView specialImage,banner;
        RatingBar ratingBar;
    }
}
