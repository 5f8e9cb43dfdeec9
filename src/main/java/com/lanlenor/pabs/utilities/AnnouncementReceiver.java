/*
 * On each broadcast, fetches the stored event's announcements after the stored last id, saves them
 * to the database, updates preferences and posts one notification. onReceive sets up the context
 * and helpers and starts a GET request. Volley later calls completeTask, which parses the reply.
 * completeTask and sendNotification use fields assigned in onReceive, so onReceive must run first.
 */
package com.lanlenor.pabs.utilities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Pair;

import com.android.volley.Request;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.ViewEventMapActivity;
import com.lanlenor.pabs.bean.AnnouncementData;
import com.lanlenor.pabs.bean.AnnouncementMainObject;
import com.lanlenor.pabs.database.DatabaseHelper;
import com.lanlenor.pabs.database.PrefManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>AnnouncementReceiver</h1>
 * The AnnouncementReceiver class is auto call service for getting all announcements for event.
 */

public class AnnouncementReceiver extends BroadcastReceiver implements CompleteTaskListner {

    Context context;
    ConnectionDetector connectionDetector;
    PrefManager prefManager;
    DatabaseHelper databaseHelper;
    /**
     * Task id given to the request and matched in completeTask; no other id is handled.
     */
    public final int RESULT_GETALL_ANNOUNCEMENT = 0;
    /**
     * Stays empty: a GET request adds no form fields, and with addHeaders false it adds no
     * headers, so everything travels in the URL.
     */
    List<Pair<String, String>> requestParams = new ArrayList<Pair<String, String>>();
    int lastId = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        connectionDetector = new ConnectionDetector(context);
        prefManager = new PrefManager(context);
        databaseHelper = new DatabaseHelper(context);
        // Read again on every broadcast, so each query starts after the id saved from the previous
        // reply.
        lastId = prefManager.getAnnounceLastId();

        // When offline, nothing is sent and no preference changes.
        if (connectionDetector.isConnectingToInternet()) {

            // For example, event 7 and last id 12 give ".../get?eventid=7&lastid=12". Because the
            // URL already contains '?', the request appends latitude, longitude and userid with
            // '&'.
            String completeUrl = Config.getAnnouncement_url+"/get?eventid="+prefManager.getEventId()+ "&lastid="+lastId ;

            // An empty message means the request never shows a progress dialog.
            AsyncVolleyRequest asyncVolleyRequest = new AsyncVolleyRequest("", context, requestParams, this, RESULT_GETALL_ANNOUNCEMENT,Request.Method.GET,false);
            asyncVolleyRequest.execute(completeUrl);
        }
    }

    @Override
    public void completeTask(String getData, int taskId) {


        switch (taskId) {

            case RESULT_GETALL_ANNOUNCEMENT:
                ArrayList<AnnouncementData> listAnnouncement = new ArrayList<AnnouncementData>();
                Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
                try {
                    // An empty reply after a request error parses to null. The resulting
                    // NullPointerException is caught below, and the label and last id keep their
                    // old values.
                    AnnouncementMainObject announcementObject = gson.fromJson(getData, AnnouncementMainObject.class);
                    if (announcementObject.getSuccess()) {
                        if (announcementObject.getData().getData().size() > 0) {

                            for (int i = 0; i < announcementObject.getData().getData().size(); i++) {

                                AnnouncementData data = new AnnouncementData();
                                data.setId(announcementObject.getData().getData().get(i).getId());
                                data.setEventid(announcementObject.getData().getData().get(i).getEventid());
                                data.setAnnouncement(announcementObject.getData().getData().get(i).getAnnouncement());
                                data.setDateTime(announcementObject.getData().getData().get(i).getDateTime());
                                listAnnouncement.add(data);

                                // Each record is inserted as soon as it is read, and the insert
                                // result is not checked.
                                saveAnnouncementData(String.valueOf(announcementObject.getData().getData().get(i).getId()),
                                        announcementObject.getData().getData().get(i).getEventid(),
                                        announcementObject.getData().getData().get(i).getAnnouncement(),
                                        announcementObject.getData().getData().get(i).getDateTime());

                            }
                        }
                    }

                    if (listAnnouncement.size() > 0) {
                        // The first item's id becomes the next lastid, so the order in which the
                        // server lists items decides which id is kept.
                        prefManager.setAnnounceLastId(listAnnouncement.get(0).getId());
                        prefManager.setAnnouncementSize(listAnnouncement.size());
                        // Every item received is newer than the last id, so the notification
                        // counts the whole list.
                        prefManager.setAnnounceLabel(listAnnouncement.size());
                        // The notification opens the event of the first item.
                        sendNotification(context, listAnnouncement.size(), listAnnouncement.get(0).getEventid());
                    } else {
                        // A successful reply with no items, or one that reports failure, resets
                        // the label to 0.
                        prefManager.setAnnounceLabel(0);
                    }

                } catch (NullPointerException | JsonParseException e) {

                }
                break;
        }
    }

    public boolean saveAnnouncementData(String id, String eventid, String announcement, String datetime) {

        return databaseHelper.insertAnnouncementData(id, eventid, announcement, datetime);
    }

    /**
     * method for send notification for announcement
     *
     * @param context Current context
     * @param cnt     count of notifications
     * @param eventId event the announcements belong to
     */
    public void sendNotification(Context context, int cnt, String eventId) {

        // The count is joined directly to the resource text, so a count of 3 gives "3" followed by
        // that string.
        String msg = String.valueOf(cnt) + context.getResources().getString(R.string.announcement_for_you);


        Intent intent = new Intent(context, ViewEventMapActivity.class);
        intent.putExtra("EVENT_ID", eventId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("msg", msg);

        // Request code 0 and notification id 0 are fixed, so each new notification replaces the
        // previous one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                0, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Channel id "1" must match the channel created below for Android O and later. Creating a
        // channel id that already exists does not add a second channel.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "1")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getResources().getString(R.string.announcement))
                .setContentText(msg)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String channelName = context.getResources().getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("1", channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(0, notificationBuilder.build());
    }
}
