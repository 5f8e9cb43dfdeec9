/*
 * Builds the popup Google Maps shows for a tapped marker, filled from the InfoWindowData stored as
 * the marker's tag. The map calls getInfoWindow first, and because that method returns a full
 * view, the whole window frame is replaced. The marker image loads asynchronously through Glide.
 * When the bitmap arrives from outside the memory cache, the window is shown again so the map
 * redraws it with the picture.
 */
package com.lanlenor.pabs.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.InfoWindowData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class CustomInfowindowAdapter implements GoogleMap.InfoWindowAdapter {
    /**
     * Must be an Activity, because getInfoWindow casts it to reach the layout inflater.
     */
    final Context context;

    public CustomInfowindowAdapter(Context context) {

        this.context = context;
    }

    @Override
    public View getInfoContents(Marker arg0) {

        // The map only consults this when getInfoWindow returns null, and getInfoWindow returns
        // the inflated popup.
        return null;
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        // Inflate the layout for the info window.
        View popup = ((Activity) context).getLayoutInflater().inflate(R.layout.layoutmap_eventdetail_adpins, null);
        final TextView title = (TextView) popup.findViewById(R.id.txt_infowindowAdPins_eventname);
        TextView description = (TextView) popup.findViewById(R.id.txt_infowindowAdPins_description);
        ImageView imageView = (ImageView) popup.findViewById(R.id.img_infowindowAdPins);

        ImageView imgSpecial = (ImageView) popup.findViewById(R.id.imgSpecial);
        RatingBar ratings = (RatingBar) popup.findViewById(R.id.adRatings);

        TextView txtOfferDescription = (TextView) popup.findViewById(R.id.txt_infowindowoffer_description);

        // The tag must be an InfoWindowData set when the marker was added. A missing tag or a null
        // field throws inside the try, and the popup is still returned with only the fields set so
        // far.
        InfoWindowData infoWindowData = (InfoWindowData) marker.getTag();
        try {
            title.setText(infoWindowData.getTitle());
            description.setText(infoWindowData.getDescription());
            txtOfferDescription.setText(infoWindowData.getOfferdescription());

            // Only the exact string "1" shows the special badge; any other value hides it.
            if (infoWindowData.getHasoffer().equals("1")) {
                imgSpecial.setVisibility(View.VISIBLE);
            } else {
                imgSpecial.setVisibility(View.GONE);
            }

            // The rating is a numeric string: "3.5" gives three and a half stars, and empty gives
            // zero. Text that is not a number throws NumberFormatException, which the catch below
            // takes, skipping the image step.
            if (infoWindowData.getRating().length() > 0) {
                ratings.setRating(Float.parseFloat(infoWindowData.getRating()));
            } else {
                ratings.setRating(0);
            }

            if (infoWindowData.getImage().length() > 0) {
                // The image is decoded as a 100x100 bitmap. Returning false from both listener
                // methods lets Glide go on to put the result or error into the ImageView.
                Glide.with(context).load(infoWindowData.getImage()).asBitmap().override(100, 100).listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        e.printStackTrace();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // The map draws the window once as a snapshot, so a bitmap fetched later
                        // is only seen if the window is shown again. That second showing calls
                        // getInfoWindow, whose load now hits the memory cache and does not reopen
                        // the window again, which ends the cycle.
                        if(!isFromMemoryCache) marker.showInfoWindow();
                        return false;
                    }
                }).into(imageView);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return popup;
    }
}
