/*
 * Background WorkManager job that fetches a JSON array of ads and, for each entry whose ad_id is
 * 1, downloads its image and posts a notification. doWork only enqueues the Volley request and
 * returns success at once, so the fetch, image download and notification all finish later on
 * callback threads. The image arrives through Volley on the main thread, then a new thread
 * downloads the icon and builds the notification, which opens AppHome when tapped. Every
 * notification uses ID 1, so a later matching ad replaces an earlier one.
 */
package com.fennenia.fennenia;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiCheckWorker extends Worker {

    private static final String API_URL = "https://backend.example/notification/get_notification.php";

    /**
     * The worker's context is kept for the request queues, system services and the notification
     * intent used after doWork has returned.
     */
    private Context context;

    public ApiCheckWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        // The request completes asynchronously, so the success result does not reflect whether the
        // ad was fetched or shown.
        checkApiForAd();
        return Result.success();
    }

    private void checkApiForAd() {
        // Each call builds its own request queue; downloadAdImage also creates a separate one for
        // the image.
        RequestQueue requestQueue = Volley.newRequestQueue(context);

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, API_URL, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                // A non-object entry or a missing ad_id throws JSONException,
                                // which stops the loop for all remaining entries.
                                JSONObject ad = response.getJSONObject(i);

                                // Only the ad with id 1 is shown
                                if (ad.getInt("ad_id") == 1) {
                                    // Get the ad details
                                    String adTitle = ad.getString("ad_title");
                                    // getString throws if ad_icon or ad_image is absent, which
                                    // also ends the loop.
                                    String adIconUrl = ad.getString("ad_icon");
                                    String adImageUrl = ad.getString("ad_image");

                                    // Download ad image and display notification
                                    downloadAdImage(adTitle, adIconUrl, adImageUrl);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });

        requestQueue.add(jsonArrayRequest);
    }

    private void downloadAdImage(String adTitle, String adIconUrl, String adImageUrl) {
        RequestQueue requestQueue = Volley.newRequestQueue(context);

        // Width and height limits of 0 leave the image unscaled, and RGB_565 decodes it without an
        // alpha channel. A failed image download posts no notification.
        ImageRequest imageRequest = new ImageRequest(adImageUrl, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap adImage) {
                // Show the notification with the image. Volley answers on the main thread, where
                // the icon's blocking download is refused, so it runs on a thread of its own.
                new Thread(() -> showNotification(adTitle, adIconUrl, adImage)).start();
            }
        }, 0, 0, null, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });

        requestQueue.add(imageRequest);
    }

    /**
     * Runs on a worker thread because getBitmapFromURL blocks on network I/O.
     */
    private void showNotification(String adTitle, String adIconUrl, Bitmap adImage) {
        // Download the ad icon
        Bitmap adIcon = getBitmapFromURL(adIconUrl);

        // Create the notification channel
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created on every call. Creating a channel whose ID already exists leaves
        // its settings as they were, so this can run repeatedly.
        NotificationChannel channel = new NotificationChannel("AD_CHANNEL", "Advertisement Notifications", NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(channel);

        // Create an intent to launch the app when the notification is clicked
        Intent intent = new Intent(context, AppHome.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, and FLAG_IMMUTABLE
        // keeps receivers from altering the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Create the notification using NotificationCompat.Builder
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "AD_CHANNEL")
                .setSmallIcon(R.drawable.icon_black)
                .setContentTitle(adTitle)
                .setContentText("Start tinkering")
                .setLargeIcon(adIcon)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(adImage)
                        .bigLargeIcon(adImage))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent) // Set the intent to launch the app
                .setAutoCancel(true);  // Dismiss the notification when the user clicks on it

        // Trigger the notification
        notificationManager.notify(1, notificationBuilder.build());
    }

    /**
     * Returns null on any exception, such as a malformed URL or a connection failure. Then
     * showNotification passes null to setLargeIcon, and the notification has no large icon.
     */
    public Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream also returns null when the bytes are not a decodable image.
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
