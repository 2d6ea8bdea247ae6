/*
 * Runs a named action in the background through WorkManager. enqueueAction packs the action name
 * and its arguments into WorkManager Data and enqueues a one-time request tagged with the action.
 * doWork later reads that Data back, copies it into a Bundle, and builds a Message with
 * EventFactory for the MessageType matching the name. It then posts the Message through
 * NotifyBootstrap's api manager.
 */
package ru.pelraro.notify.core.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import di.providers.EventFactory;
import di.providers.MessageType;
import notify.NotifyBootstrap;

public class IntentProcessWorker extends Worker {
    public static void enqueueAction(@NonNull Context context, @Nullable String action, @Nullable Map<String, Object> actionArguments) {

        // A null or empty action becomes MessageType.EMPTY's name, so doWork can still resolve it
        // with valueOf.
        if (action == null || TextUtils.isEmpty(action)) {
            action = MessageType.EMPTY.name();
        }


        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(IntentProcessWorker.class);
        Data.Builder dataBuilder = new Data.Builder();

        dataBuilder.putAll(actionArguments !=  null ? actionArguments : Collections.emptyMap());
        // The action name is written after the arguments, so an argument keyed ACTION_NAME is
        // overwritten rather than replacing the action.
        dataBuilder.putString(IntentProcessWorker.PARAMETERS.ACTION_NAME, action);

        builder.setInputData(dataBuilder.build());
        // The tag lets callers find or cancel all queued work for one action by its name.
        builder.addTag(action);

        OneTimeWorkRequest request = builder.build();
        WorkManager.getInstance(context).enqueue(request);
    }

    public IntentProcessWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    class PARAMETERS {
        static final String ACTION_NAME = "ACTION_NAME";
    }

    @NonNull
    @Override
    public Result doWork() {
        Objects.toString(getInputData());

        Context context = getApplicationContext();
        String action = getInputData().getString(PARAMETERS.ACTION_NAME);

        // The map also holds the ACTION_NAME entry itself, so the Bundle passed to EventFactory
        // carries the action string as well.
        final Map<String,Object> actionArguments = getInputData().getKeyValueMap();
        Bundle bundle = new Bundle();


        for (Map.Entry<String,Object> entry : actionArguments.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            if (value instanceof String) {
               bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Byte) {
                bundle.putByte(key, (Byte) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else {
                entry.toString();
            }
        }

        boolean isReceived = false;

        if (!TextUtils.isEmpty(action)) {
            BundleUtils.logBundle(bundle);

            try {
                // valueOf throws IllegalArgumentException for a name with no MessageType constant,
                // which leaves isReceived false.
                Message message = EventFactory.create(MessageType.valueOf(action), bundle);
                NotifyBootstrap.getApiManager(context).postMessage(message);
                isReceived = true;
            } catch (IllegalArgumentException ignore) {
                // unknown action name
            }
        }

        // Failure is returned when the action is empty or unknown; success only after the message
        // is posted.
        return isReceived ? Result.success() : Result.failure();
    }

    @Override
    public void onStopped() {
    }
}
