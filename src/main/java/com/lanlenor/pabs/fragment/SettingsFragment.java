/*
 * Shows a settings screen with four rows: map type, profile, reset of the default event, and
 * favourites. onCreate builds the preference store from the host activity, then onCreateView
 * inflates the layout and routes every row to one click handler. The map type and default event
 * are read from and written to PrefManager through small custom dialogs. Profile and favourites
 * open their own activities with a slide transition. Three of the dialogs reuse one layout and
 * differ only in their text and in which button row they show.
 */
package com.lanlenor.pabs.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.FavouritesActivity;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.UpdateProfileActivity;
import com.lanlenor.pabs.database.PrefManager;

/**
 * Serves as the click listener for every settings row; onClick tells the rows apart by view id.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {

    View rootView;
    Context context;
    /**
     * Created in onCreate and shared by the dialogs and the click handler, which read and write
     * the stored map type and default event id.
     */
    PrefManager prefManager;

    private RelativeLayout layoutMaptype;
    private RelativeLayout layoutResetEvent;
    private RelativeLayout layoutFavourites;
    private RelativeLayout layoutProfile;

    /**
     * Loaded in initUI and reused by the map type dialog to flash whichever icon was tapped.
     */
    Animation alphaAnimation;

    public SettingsFragment() {
    }

    /**
     * Tells the user after a reset that an event must be chosen again. It cannot be cancelled, so
     * only its OK text closes it.
     */
    public void dialogChooseEvent() {

        final Dialog dialog = new Dialog(getActivity());
        Window window = dialog.getWindow();
        // The rounded drawable set on the next line replaces this transparent colour, so the
        // drawable resource is the background that shows.
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setBackgroundDrawableResource(R.drawable.btn_rounded_transparent);

        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_set_defaultevent);
        dialog.setCancelable(false);

        TextView dialog_message_one = (TextView) dialog.findViewById(R.id.dialog_message_one);
        dialog_message_one.setText(getActivity().getResources().getString(R.string.reset_title));

        TextView dialog_message_two = (TextView) dialog.findViewById(R.id.dialog_message_two);
        dialog_message_two.setText(getActivity().getResources().getString(R.string.choose_event));

        TextView txtOk = (TextView) dialog.findViewById(R.id.txtResetEventOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows the stored map type as the filled radio icon, where 1 is normal, 2 satellite and 3
     * hybrid. Tapping an icon saves its number and closes the dialog, and the next open redraws
     * the marks from preferences. Unlike the other dialogs, back can cancel this one.
     */
    public void dialogMapType() {
        int eventDetailMapType = prefManager.getEventDetailMapType();

        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setBackgroundDrawableResource(R.drawable.btn_rounded_transparent);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_eventdetail_maptype);

        final ImageView normalIcon = (ImageView) dialog.findViewById(R.id.imgMapType_normal);
        final ImageView satelliteIcon = (ImageView) dialog.findViewById(R.id.imgMapType_satellite);
        final ImageView hybridIcon = (ImageView) dialog.findViewById(R.id.imgMapType_hybrid);


        // For example, a stored 2 fills only the satellite radio. Any value other than 1, 2 or 3
        // leaves the icons as the layout draws them.
        switch (eventDetailMapType) {
            case 1:
                normalIcon.setImageResource(R.drawable.ic_action_radio);
                satelliteIcon.setImageResource(R.drawable.ic_action_outerradiobtn);
                hybridIcon.setImageResource(R.drawable.ic_action_outerradiobtn);
                break;
            case 2:
                normalIcon.setImageResource(R.drawable.ic_action_outerradiobtn);
                satelliteIcon.setImageResource(R.drawable.ic_action_radio);
                hybridIcon.setImageResource(R.drawable.ic_action_outerradiobtn);
                break;
            case 3:
                normalIcon.setImageResource(R.drawable.ic_action_outerradiobtn);
                satelliteIcon.setImageResource(R.drawable.ic_action_outerradiobtn);
                hybridIcon.setImageResource(R.drawable.ic_action_radio);
                break;
        }

        normalIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // All three icons share this one Animation object.
                normalIcon.startAnimation(alphaAnimation);
                // Saved before the dialog closes, so the next dialogMapType call and any other
                // reader of the preference see the new type.
                prefManager.setEventDetailMapType(1);
                normalIcon.setImageResource(R.drawable.ic_action_radio);
                satelliteIcon.setImageResource(R.drawable.ic_action_outerradiobtn);
                hybridIcon.setImageResource(R.drawable.ic_action_outerradiobtn);
                dialog.cancel();
            }
        });

        satelliteIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                satelliteIcon.startAnimation(alphaAnimation);
                prefManager.setEventDetailMapType(2);
                satelliteIcon.setImageResource(R.drawable.ic_action_radio);
                normalIcon.setImageResource(R.drawable.ic_action_outerradiobtn);
                hybridIcon.setImageResource(R.drawable.ic_action_outerradiobtn);
                dialog.cancel();
            }
        });

        hybridIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hybridIcon.startAnimation(alphaAnimation);
                prefManager.setEventDetailMapType(3);
                satelliteIcon.setImageResource(R.drawable.ic_action_outerradiobtn);
                normalIcon.setImageResource(R.drawable.ic_action_outerradiobtn);
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Shown when reset is tapped with no default event stored. It uses the same layout and OK
     * handling as dialogChooseEvent, with different text.
     */
    public void dialogMessage() {

        final Dialog dialog = new Dialog(getActivity());
        Window window = dialog.getWindow();

        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setBackgroundDrawableResource(R.drawable.btn_rounded_transparent);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_set_defaultevent);
        dialog.setCancelable(false);

        TextView dialog_message_one = (TextView) dialog.findViewById(R.id.dialog_message_one);
        dialog_message_one.setText(getActivity().getResources().getString(R.string.no_event));

        TextView dialog_message_two = (TextView) dialog.findViewById(R.id.dialog_message_two);
        dialog_message_two.setText(getActivity().getResources().getString(R.string.no_event_found));

        TextView txtOk = (TextView) dialog.findViewById(R.id.txtResetEventOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Asks the user to confirm clearing the default event. It hides the layout's OK row and shows
     * the reset row, so this dialog offers Reset and Cancel instead of OK.
     */
    public void dialogResetEvet() {

        final Dialog dialog = new Dialog(getActivity());
        Window window = dialog.getWindow();

        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setBackgroundDrawableResource(R.drawable.btn_rounded_transparent);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_set_defaultevent);
        dialog.setCancelable(false);

        LinearLayout layoutResetEventOK = (LinearLayout) dialog.findViewById(R.id.layoutResetEventOK);
        layoutResetEventOK.setVisibility(View.GONE);

        LinearLayout layoutResetEvent = (LinearLayout) dialog.findViewById(R.id.layoutResetEvent);
        layoutResetEvent.setVisibility(View.VISIBLE);

        TextView dialog_message_one = (TextView) dialog.findViewById(R.id.dialog_message_one);
        dialog_message_one.setText(getActivity().getResources().getString(R.string.reset_event));

        TextView dialog_message_two = (TextView) dialog.findViewById(R.id.dialog_message_two);
        dialog_message_two.setText(getActivity().getResources().getString(R.string.event_shown_opening));

        TextView txtReset = (TextView) dialog.findViewById(R.id.txtEventReset);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtEventCancel);

        txtReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClick checks the stored id by its length, so once it is cleared the reset row
                // leads to dialogMessage. The follow-up dialog is shown before this one is
                // dismissed.
                prefManager.setDefaultEventId("");
                dialogChooseEvent();
                dialog.dismiss();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Needs rootView inflated and context set, so it runs from onCreateView after onCreate.
     */
    public void initUI() {

        alphaAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha);

        layoutMaptype = (RelativeLayout) rootView.findViewById(R.id.layoutMaptype);
        layoutProfile = (RelativeLayout) rootView.findViewById(R.id.layoutProfile);
        layoutResetEvent = (RelativeLayout) rootView.findViewById(R.id.layoutResetEvent);
        layoutFavourites = (RelativeLayout) rootView.findViewById(R.id.layoutFavourites);

        layoutProfile.setOnClickListener(this);
        layoutMaptype.setOnClickListener(this);
        layoutResetEvent.setOnClickListener(this);
        layoutFavourites.setOnClickListener(this);

        // The profile row is only ever made visible here, when the stored activity type is 1;
        // otherwise it keeps the visibility the layout gives it.
        if (prefManager.getEventDetailMapActivityType() == 1) {
            layoutProfile.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity serves as context for PrefManager, the dialogs and the intents.
        context = getActivity();
        prefManager = new PrefManager(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        initUI();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Fragment Settings");
        // Both analytics calls run on every resume, not only on first display.
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.settings_screen), "SettingsFragment");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.layoutMaptype:
                dialogMapType();
                break;

            case R.id.layoutProfile:
                startActivity(new Intent(context, UpdateProfileActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;

            case R.id.layoutResetEvent:
                // getDefaultEventId must return a non-null string, because its length is read
                // directly. An empty id means no default event, so the info dialog is shown and
                // the id is written back as empty.
                String selEventId = prefManager.getDefaultEventId();
                if (selEventId.length() > 0) {
                    dialogResetEvet();
                }else {
                    dialogMessage();
                    prefManager.setDefaultEventId("");
                }
                break;

            case R.id.layoutFavourites:
                startActivity(new Intent(context, FavouritesActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
        }
    }
}
