/*
 * Receives Firebase data messages and shows them as system notifications. onMessageReceived takes
 * the JSON from the "Message" key, passes it on as a display broadcast, and hands it to
 * handleMessage. handleMessage parses it into a Notification. Messages without an image go to
 * showNotification, which builds its own notification with id 0. Messages with an image download
 * it in BitmapLoadTask, and then showTypedNotification posts the shared builder with id 1. Static
 * fields carry the context, builder, manager and parsed type from handleMessage to the background
 * task, so one message's values are replaced by the next.
 */
package com.melmetra.cloud_atcovation;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melmetra.bustracking.activity.LaunchingActivity;
import com.melmetra.queenmary.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import model.value.BroadcastUtil;
import model.value.Notification;

import viewImpl.activity.HomeActivity;
import viewImpl.activity.LoginActivity;
import viewImpl.activity.MessageActivity;

public class FCMService extends FirebaseMessagingService
{
    /**
     * Holds the raw JSON text of the latest message.
     */
    private String messageText;
    /**
     * Set in onMessageReceived before handleMessage runs, and read by isAppInForeground and
     * onPostExecute.
     */
    private static Context appContext;
    private static NotificationCompat.Builder notificationBuilder;
    private static NotificationManager notificationManager;
    /**
     * Read again in onPostExecute, so a newer message that arrives before the image download ends
     * replaces the title and type used there.
     */
    Notification pushMessage;
    /**
     * Serves both as the notification channel id and as the notification group key.
     */
    String channelId = "com.example.cloud_brightway";
    /**
     * Holds the parsed type as an int. It becomes 0 when the type is missing or not numeric, and
     * it is put in the "NOT_TYPE" extra.
     */
    private static int notificationType;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Only data payloads are handled here. Messages without data entries do nothing in this
        // method.
        if (remoteMessage.getData().size() > 0) {
            Log.e("FCMService", "Data Payload: " + remoteMessage.getData().toString());

            try {
                // The "Message" entry holds the JSON that handleMessage parses. Any exception in
                // these steps is logged, and the message is dropped.
                messageText = remoteMessage.getData().get("Message");
                appContext = getApplicationContext();
                BroadcastUtil.sendDisplayMessage(appContext, messageText);
                handleMessage(appContext, messageText);
            } catch (Exception e) {
                Log.e("FCMService", "Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Returns true only when a running process of this package has foreground importance. Any
     * other state, including no match, gives false.
     */
    private static boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(appContext.getPackageName()))
                return true;
        }
        return false;
    }

    private void showNotification(Context context, Notification notification)    {
        // Type "4" also sends an ACTION_SEND broadcast carrying the notification, in addition to
        // the notification posted below.
        if("4".equals(notification.getType())) {
            try {
                Intent intentReceiver = new Intent(Intent.ACTION_SEND);
                intentReceiver.putExtra("message", notification);
                sendBroadcast(intentReceiver);
            } catch (Exception exception) {
            }
        }
        Intent notificationIntent;
        // When the app is in the foreground, a tap opens HomeActivity with a "FROM" extra for
        // types 1, 2 and 4. Type 3 gets no "FROM" extra on this path.
        if (FCMService.isAppInForeground()) {
            notificationIntent = new Intent(context, HomeActivity.class);
            if ("1".equals(notification.getType())) {
                notificationIntent.putExtra("FROM", "Notification1");
            } else if ("2".equals(notification.getType())) {
                notificationIntent.putExtra("FROM", "Notification2");
            } else if ("4".equals(notification.getType())) {
                notificationIntent.putExtra("FROM", "Notification4");
            }
            notificationIntent.putExtra("NOT_TYPE", notificationType);
        } else {
            // When the app is not in the foreground, a tap always opens LoginActivity with no
            // extras.
            notificationIntent = new Intent(context, LoginActivity.class);
        }
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This builder is separate from the shared notificationBuilder. The ticker, lights and
        // vibration set in handleMessage do not apply on this path, and the message text is shown
        // through BigTextStyle.
        NotificationCompat.Builder notification_builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(notification.getTitle())
                .setGroup(channelId)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getMessage()))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // FLAG_CANCEL_CURRENT drops any existing matching pending intent with request code 0, so
        // the tap carries this intent's extras.
        PendingIntent pending_intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        notification_builder.setContentIntent(pending_intent);

        createChannel(manager, notification_builder);
        // createChannel must run before notify so that the builder has its channel id on Android 8
        // and later. Id 0 means each plain notification replaces the previous one.
        manager.notify(0, notification_builder.build());

    }


    /**
     * The String parameter notificationType hides the static int field of the same name. The type
     * checks below use the String, and the "NOT_TYPE" extra uses the static field.
     */
    private static void showTypedNotification(Context context, NotificationManager manager, NotificationCompat.Builder notification_builder, String notificationType)
    {
        Intent intent;

        if (FCMService.isAppInForeground())
        {
            intent = new Intent(context, HomeActivity.class);
            // In the foreground, types 1 and 2 open HomeActivity with "FROM". Type 3 opens
            // LaunchingActivity, type 4 opens MessageActivity, and any other type opens
            // HomeActivity without "FROM".
            if ("1".equals(notificationType))
            {
                intent.putExtra("FROM", "Notification1");
            }
            else if ("2".equals(notificationType))
            {
                intent.putExtra("FROM", "Notification2");
            }
            else if ("3".equals(notificationType))
            {
                intent = new Intent(context, LaunchingActivity.class);
                // The bus-tracking home reads the stored login's TrackerUser and UserInfo as JSON and the chosen language.
                JsonObject login = new Gson().fromJson(context.getSharedPreferences("SP_CREDENTIALS", MODE_PRIVATE).getString("SP_INITIAL_RESPONSE", "{}"), JsonObject.class);
                // If the stored response is missing, the "{}" default gives a JsonObject with no
                // such members, so each extra becomes the text "null".
                intent.putExtra("TrackerUser", String.valueOf(login.get("TrackerUser"))).putExtra("UserInfo", String.valueOf(login.get("UserInfo")))
                        .putExtra("LanguageCode", context.getSharedPreferences("CHANGE_LANGUAGE", MODE_PRIVATE).getString("KEY_LANGUAGE_CODE", ""));
            }
            else if ("4".equals(notificationType))
            {
                intent = new Intent(context, MessageActivity.class);
            }
            // The replaced intents for types 3 and 4 also receive "NOT_TYPE", because this line
            // runs after the whole branch.
            intent.putExtra("NOT_TYPE", FCMService.notificationType);
        }
        else
        {
            // When the app is not in the foreground, the tap always goes to LoginActivity,
            // whatever the type.
            intent = new Intent(context, LoginActivity.class);
        }

        // setFlags replaces all earlier flags, so only SINGLE_TOP and CLEAR_TOP apply.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        notification_builder.setContentIntent(contentIntent);

        // Id 1 keeps image notifications apart from the plain ones with id 0, but each new image
        // notification replaces the last.
        manager.notify(1, notification_builder.build());
    }

    /**
     * Does nothing below Android 8. From Android 8 on, it creates the channel and puts its id on
     * the builder. Creating an existing channel again is allowed, but it does not change the
     * lights or vibration of the existing channel.
     */
    private void createChannel(NotificationManager manager, NotificationCompat.Builder builder)
    {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "cloud_Brightway", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            builder.setChannelId(channelId);
            manager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Any failure, such as invalid JSON, is logged and no notification is shown.
     */
    private void handleMessage(Context context, String message)
    {
        try
        {
            pushMessage = new Gson().fromJson(message, Notification.class);
            Log.e("Message", message+" ");

            try
            {
                // Integer.parseInt throws NumberFormatException for null as well as for
                // non-numeric text, so a missing type also becomes 0.
                notificationType = Integer.parseInt(pushMessage.getType());
            }
            catch (NumberFormatException exception)
            {
                notificationType = 0;
            }

            // Stored in static fields so that BitmapLoadTask can finish the notification after the
            // download.
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.logo)
                    .setContentTitle("Brightway");
            notificationBuilder.setContentText(pushMessage.getTitle());
            notificationBuilder.setTicker(pushMessage.getTitle());
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setWhen(System.currentTimeMillis());
            // The pattern alternates off and on times of 1000 ms each, and the white light blinks
            // 1000 ms on and 1000 ms off.
            long[] vibrate = {1000, 1000, 1000, 1000, 1000};
            notificationBuilder.setVibrate(vibrate);
            notificationBuilder.setLights(0xffffffff, 1000, 1000);
            notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

            // A missing or empty image URL, or an SDK of Ice Cream Sandwich MR1 or lower, sends
            // the message to the plain path. Only the other case downloads an image.
            if (pushMessage.getImgUrl() == null || pushMessage.getImgUrl().length() <= 0 || Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
            {
                showNotification(context, pushMessage);
            }
            else
            {
                // The channel is set on the shared builder here, because showTypedNotification
                // does not create one.
                createChannel(notificationManager, notificationBuilder);
                if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
                    new BitmapLoadTask().execute(pushMessage.getImgUrl());
            }
        }
        catch (Exception e)
        {
            Log.e("Exception", e.toString());
        }
    }

    /**
     * Downloads the image away from the main thread. onPostExecute then runs on the main thread
     * and posts the notification.
     */
    private class BitmapLoadTask extends AsyncTask<String, Void, Bitmap>
    {
        @Override
        protected Bitmap doInBackground(String... url)
        {
            HttpURLConnection connection = null;
            try
            {
                // A malformed URL is an IOException, so it also ends in the null result below.
                connection = (HttpURLConnection) new URL(url[0]).openConnection();
                connection.setDoInput(true);
                connection.connect();
                try (InputStream input = connection.getInputStream())
                {
                    return BitmapFactory.decodeStream(input);
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
                // A null result still produces a notification, but without a picture.
                return null;
            }
            finally
            {
                if (connection != null)
                    connection.disconnect();
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap)
        {
            NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();

            // If the bitmap is null, only the big title is set on the style.
            if (bitmap != null)
                bigPicStyle.bigPicture(bitmap);
            bigPicStyle.setBigContentTitle(pushMessage.getTitle());
            notificationBuilder.setStyle(bigPicStyle);

            // Uses the static fields that handleMessage filled in, and passes the message type as
            // a String.
            FCMService.showTypedNotification(appContext, FCMService.notificationManager, FCMService.notificationBuilder, pushMessage.getType());
        }
    }
}
