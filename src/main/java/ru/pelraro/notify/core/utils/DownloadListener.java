/*
 * Callback that receives a URL, a transfer phase and a byte count each time a download reaches a
 * new phase.
 */
package ru.pelraro.notify.core.utils;

import androidx.annotation.NonNull;

public interface DownloadListener
{
    enum DownloadPhase
    {
        BEFORE_DOWNLOAD, BEFORE_UPLOAD, AFTER_DOWNLOAD, AFTER_UPLOAD
    }

    void onStageChanged(@NonNull String url, @NonNull DownloadPhase phase, int totalSizeBytes);
}
