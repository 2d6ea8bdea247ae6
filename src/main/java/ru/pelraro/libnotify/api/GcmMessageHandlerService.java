/*
 * Receives Firebase Cloud Messaging callbacks and forwards them to NotifyBootstrap: a data message
 * whose "source" entry equals "libnotify" is scheduled as background work, any other message is
 * logged and dropped, and a new token triggers a token refresh. Both callbacks throw
 * IllegalStateException until ActiveOrderRepositoryHolder.activeOrderRepository has been set.
 */
package ru.pelraro.libnotify.api;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import notify.NotifyBootstrap;

import activeorder.ActiveOrderRepositoryHolder;

public class GcmMessageHandlerService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        String from = message.getFrom();
        Map<String, String> data = message.getData();
        Log.d("GcmHandlerService", String.format("onMessageReceived from %s with %s", from, data.toString()));
        if (ActiveOrderRepositoryHolder.activeOrderRepository == null) {
            throw new IllegalStateException("PlatformMessageHandler not initialized");
        } else if (data.containsKey("source") && "libnotify".equals(data.get("source"))) {
            // The sender id and the data map are passed on as received, with no further checks in
            // this method.
            NotifyBootstrap.scheduleGcmWork(this, from, data);
        } else {
            Log.w("PlatformMessageHandler", String.format("Ignore message from %s . It is not %s source", from, "libnotify"));
        }
    }

    @Override
    public void onNewToken(String token) {
        if (ActiveOrderRepositoryHolder.activeOrderRepository == null) {
            throw new IllegalStateException("PlatformMessageHandler not initialized");
        }
        NotifyBootstrap.refreshGcmToken(this);
    }
}
