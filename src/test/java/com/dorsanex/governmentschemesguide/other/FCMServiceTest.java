/*
 * Runs FCMService under Robolectric, hands it RemoteMessage objects built from bundles, and
 * inspects the shadow NotificationManager. One test checks that a message with a notification part
 * is posted under id 123 with its title, body and launcher icon, and that a second such message
 * replaces the first rather than adding another. The other test checks that a message carrying
 * only data posts nothing.
 */
package com.dorsanex.governmentschemesguide.other;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.dorsanex.governmentschemesguide.R;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {

    /**
     * Builds the Bundle of a notification message. "gcm.n.e" set to "1" is what makes
     * RemoteMessage.getNotification() return non-null; without it the service would see a
     * data-only message.
     */
    private static RemoteMessage message(String title, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        return new RemoteMessage(bundle);
    }

    @Test
    public void aPushMessageShowsAsNotification123AndTheNextReplacesIt() {
        FCMService service = Robolectric.setupService(FCMService.class);
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

        service.onMessageReceived(message("New scheme", "PM-KISAN is now in the app"));
        Notification shown = notifications.getNotification(123);
        assertEquals("New scheme", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("PM-KISAN is now in the app", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.ic_launcher, shown.getSmallIcon().getResId());

        service.onMessageReceived(message("Reminder", "Check the new schemes"));
        // Still only one notification, because the second message was posted under the same id 123
        // and so replaced the first.
        assertEquals(1, notifications.size());
        assertEquals("Reminder", notifications.getNotification(123).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aDataOnlyMessageShowsNoNotification() {
        FCMService service = Robolectric.setupService(FCMService.class);
        Bundle data = new Bundle();
        data.putString("scheme", "n1");

        // The bundle has no "gcm.n.e" key, so getNotification() returns null for this message.
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(0, shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
