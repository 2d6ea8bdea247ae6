/*
 * Runs as a WorkManager task that turns a stored push payload into events for the API manager. It
 * reads the sender id from the "from" input key, copies every input value into a string map, and
 * proceeds only when the sender is non-empty and equals NotifyBootstrap.getServerId. Each
 * non-empty entry among server_info, fetcher_info and libnotify_data is then posted as its own
 * message type, the last with the "key" entry attached.
 */
package ru.pelraro.libnotify.gcm;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import di.providers.EventFactory;
import di.providers.MessageType;

import java.util.HashMap;
import java.util.Map;

import notify.NotifyBootstrap;

public class GcmProcessWorker extends Worker {
    public GcmProcessWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        boolean success;
        Context context = getApplicationContext();
        // success2 marks that the sender check passed and success that a libnotify_data event was
        // posted; Result.Success needs both.
        boolean success2 = false;
        String fromServerId = getInputData().getString("from");
        Map<String, Object> inputValues = getInputData().getKeyValueMap();
        Map<String, String> data = null;
        if (inputValues != null) {
            // input values are stored as objects; the payload is handled as strings
            HashMap<String, String> converted = new HashMap<>();
            for (Map.Entry<String, Object> entry : inputValues.entrySet()) {
                // Null values stay null, so TextUtils.isEmpty below treats them like absent keys.
                converted.put(entry.getKey(), entry.getValue() != null ? entry.getValue().toString() : null);
            }
            data = converted;
        }
        if (!TextUtils.isEmpty(fromServerId) && data != null && TextUtils.equals(fromServerId, NotifyBootstrap.getServerId(context))) {
            success2 = true;
            String serverPayload = (String) data.get("server_info");
            if (!TextUtils.isEmpty(serverPayload)) {
                NotifyBootstrap.getApiManager(context).postMessage(EventFactory.createArgsMessage(MessageType.GCM_SERVER_INFO_RECEIVED, fromServerId, serverPayload));
            }
            String fetcherPayload = (String) data.get("fetcher_info");
            if (!TextUtils.isEmpty(fetcherPayload)) {
                NotifyBootstrap.getApiManager(context).postMessage(EventFactory.createArgsMessage(MessageType.GCM_FETCHER_INFO_RECEIVED, fromServerId, fetcherPayload));
            }
            String userPayload = (String) data.get("libnotify_data");
            if (!TextUtils.isEmpty(userPayload)) {
                NotifyBootstrap.getApiManager(context).postMessage(EventFactory.createArgsMessage(MessageType.GCM_MESSAGE_RECEIVED, fromServerId, userPayload, (String) data.get("key")));
                success = true;
            } else {
                success = false;
            }
        } else {
            success = false;
        }
        if (success && success2) {
            return new Result.Success();
        }
        // Events already posted are not undone: a message carrying only server_info posts
        // GCM_SERVER_INFO_RECEIVED and still returns Failure.
        return new Result.Failure();
    }

    @Override
    public void onStopped() {
    }
}
