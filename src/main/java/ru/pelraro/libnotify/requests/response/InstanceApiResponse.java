/*
 * Describes the parsed reply to an instance request: the shared status fields from
 * NotifyApiResponseBase plus an optional block of tuning settings.
 */
package ru.pelraro.libnotify.requests.response;

import androidx.annotation.Nullable;

import ru.pelraro.libnotify.requests.InstanceRequest;
import ru.pelraro.notify.core.utils.Gsonable;

public class InstanceApiResponse extends NotifyApiResponseBase<InstanceRequest> {
    /**
     * Null when the reply carries no config object.
     */
    @Nullable
    public Config config;

    /**
     * Every setting is a boxed, nullable field, so a key absent from the reply stays null instead
     * of reading as zero.
     */
    public static final class Config implements Gsonable {
        @Nullable
        public Integer gcm_delay_after_signout;
        @Nullable
        public Integer save_permanent_events;
        @Nullable
        public Integer max_events_per_upload;
        @Nullable
        public Integer upload_events;
        @Nullable
        public Long upload_events_timeout;
        @Nullable
        public Long events_split_interval;
        @Nullable
        public Integer use_banner;
        @Nullable
        public Integer use_inapp;
        @Nullable
        public Long inapp_fetch_timeout;
        @Nullable
        public Integer use_keep_activity;
        @Nullable
        public Integer use_keep_toast;
        @Nullable
        public Integer use_restore_content;
        @Nullable
        public Integer notify_content_timeout;
        @Nullable
        public Long inapp_global_show_timeout;
        @Nullable
        public Long inapp_force_fetch_timeout;
        @Nullable
        public Integer refresh_push_token_timeout;
        @Nullable
        public Integer use_aggregation;
        @Nullable
        public Integer restrict_background_optimization;
        @Nullable
        public Long update_timeout;

        /**
         * The private constructor keeps other classes from creating a Config directly.
         */
        private Config() {
        }
    }
}
