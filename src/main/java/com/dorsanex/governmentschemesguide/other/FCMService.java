/*
 * Receives messages delivered to the app's Firebase messaging service and posts them through
 * NotificationManagerCompat; no state is kept between messages.
 */
package com.dorsanex.governmentschemesguide.other;

import android.app.Notification;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dorsanex.governmentschemesguide.R;

public class FCMService extends FirebaseMessagingService {
    // Shows the notification part of each incoming push message as a local notification
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // RemoteMessage.getNotification() returns null for data-only messages, which show nothing.
        if (remoteMessage.getNotification() == null) return;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle(remoteMessage.getNotification().getTitle());
        builder.setContentText(remoteMessage.getNotification().getBody());
        builder.setSmallIcon(R.mipmap.ic_launcher);
        Notification notification = builder.build();
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(getApplicationContext());
        // Every message uses id 123, so a new notification replaces the one still showing instead
        // of stacking.
        managerCompat.notify(123,notification);
    }
}
