// Stand-in for Firebase Cloud Messaging's service (com.google.firebase.messaging.FirebaseMessagingService):
// no push server can be had here; the app's subclass gets messages through onMessageReceived and new
// tokens through onNewToken, called directly (by a test, say).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The base of the app's messaging service: a started service that binds to nothing. */
public abstract class FirebaseMessagingService extends Service {
    /** Called with each message delivered to the app. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the app's registration token changes. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
