/*
 * Starts the notify library when the app process starts, so the Application class needs no
 * changes. The system creates registered content providers at process startup and calls onCreate,
 * which hands the context to NotifyBootstrap.start. Every data method is an empty stub, so the
 * provider serves no data.
 */
package ru.pelraro.libnotify.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.notify.NotifyBootstrap;

/**
 * Инициализация модели notify с помощью {@link ContentProvider}: не нужно изменять
 * {@link android.app.Application}
 */
public class NotifyInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Context context = getContext();

        // getContext can return null, and in that case start is skipped.
        if (context != null) {
            NotifyBootstrap.start(context);
        }

        // Returning true reports that the provider loaded, even if start was skipped.
        return true;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // The remaining overrides are required by ContentProvider and do nothing.
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }
}
