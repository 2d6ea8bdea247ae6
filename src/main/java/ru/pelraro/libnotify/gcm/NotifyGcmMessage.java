/*
 * Gson-mapped model of a libnotify push message, with nested types for notifications, in-app
 * messages, banners, landings, actions and buttons. Fields mirror payload keys, enum constants are
 * bound to their JSON strings by SerializedName, and transient fields cache ids derived from
 * metadata. Accessors validate on read: typed getters return the section matching type or throw
 * IllegalContentException, requireSet and requireAlias reject missing values, and resolveLanding
 * maps a landing id to a built-in or dictionary landing. Shared constants supply empty arrays and
 * the two built-in landings.
 */
package ru.pelraro.libnotify.gcm;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.notify.core.utils.Gsonable;

public final class NotifyGcmMessage implements Gsonable {
    /**
     * Shared zero-length arrays returned by the button getters when no buttons are set, so callers
     * can loop without a null check.
     */
    public static final Notification.Action[] EMPTY_ACTIONS = new Notification.Action[0];
    public static final Notification.Button[] EMPTY_BUTTONS = new Notification.Button[0];
    /**
     * The two built-in landings that resolveLanding returns for the names DISMISS and OPEN_MAIN;
     * they carry a type only, no activity or links, and one instance serves every message.
     */
    public static final Notification.Landing OPEN_MAIN = new Notification.Landing();
    public static final Notification.Landing DISMISS = new Notification.Landing();

    static {
        // Sets the types once at class initialization; the constants are built with the
        // no-argument constructor, which leaves type null.
        DISMISS.type = Notification.Landing.LandingType.DISMISS;
        OPEN_MAIN.type = Notification.Landing.LandingType.OPEN_MAIN;
    }

    /**
     * Only the section matching type is returned by getNotification, getInApp or getBanner; the
     * others are ignored even if present.
     */
    public Banner banner;
    public Notification notification;
    public InApp inapp;
    /**
     * Source of push_id and message_id; getPushId and getMessageId read it once and cache the
     * result.
     */
    public JSONObject metadata;
    public MessageType type;
    public Long ttl;
    /**
     * Flag where only 1 means deleted; null or any other number reads as not deleted.
     */
    public Integer deleted;
    public long issue_time;

    /**
     * Same encoding as deleted: isPushStatusRequired is true only for 1.
     */
    public Integer push_status_required;

    public Integer send_events_immediately;

    public String instance_id;

    /**
     * Transient, so Gson neither reads nor writes it; filled lazily from metadata.
     */
    public transient String pushId;

    public transient String messageId;

    public transient String metadataJson;

    public long timestamp = 0;

    /**
     * For INAPP and BANNER the id comes from metadata "message_id", falling back to the push id;
     * e.g. metadata {"push_id":"p1"} has no message_id, getString throws, the exception is
     * swallowed and the id becomes "p1". Other types use the push id. The result is cached, and
     * stays null while metadata is null.
     */
    public String getMessageId() {
        if (type == MessageType.INAPP || type == MessageType.BANNER) {
            if (messageId == null && metadata != null) {
                try {
                    String messageId = metadata.getString("message_id");
                    if (!TextUtils.isEmpty(messageId)) {
                        this.messageId = messageId;
                    }
                } catch (JSONException e) {
                    // no-op
                }
                if (this.messageId == null) {
                    this.messageId = getPushId();
                }
            }
            return messageId;
        } else {
            return getPushId();
        }
    }

    public boolean isPushStatusRequired() {
        return push_status_required == null ? false : push_status_required == 1;
    }

    /**
     * Takes metadata "push_id" when it is non-empty, else the whole metadata JSON text, so {"a":1}
     * yields the id {"a":1}. Once set the value is cached and later changes to metadata are not
     * seen; with null metadata the result is null.
     */
    public final String getPushId() {
        if (pushId == null && metadata != null) {
            try {
                String pushId = metadata.getString("push_id");
                if (!TextUtils.isEmpty(pushId)) {
                    this.pushId = pushId;
                }
            } catch (JSONException e) {
                // no-op
            }
            if (this.pushId == null) {
                pushId = metadata.toString();
            }
        }
        return pushId;
    }

    /**
     * Serialized once and cached, so edits to metadata after the first call are not reflected.
     */
    public String getMetadataJson() {
        if (metadataJson == null && metadata != null) {
            metadataJson = metadata.toString();
        }
        return metadataJson;
    }

    @NonNull
    public MessageType getType() throws IllegalContentException {
        MessageType type = this.type;
        if (type != null) {
            return type;
        }
        throw new IllegalContentException("Type cannot be null!");
    }

    @NonNull
    public Notification getNotification() throws IllegalContentException {
        if (type == MessageType.NOTIFICATION) {
            return requireSet(notification, "Notification");
        }
        throw new IllegalContentException("No notification for type " + type);
    }

    @NonNull
    public InApp getInApp() throws IllegalContentException {
        if (type == MessageType.INAPP) {
            return requireSet(inapp, "InApp");
        }
        throw new IllegalContentException("No inapp for type " + type);
    }

    @NonNull
    public Banner getBanner() throws IllegalContentException {
        if (type == MessageType.BANNER) {
            return requireSet(banner, "Banner");
        }
        throw new IllegalContentException("No banner for type " + type);
    }

    public boolean isDeleted() {
        return deleted != null && deleted == 1;
    }

    @Override
    public String toString() {
        return "NotifyGcmMessage{" +
                "id='" + metadata +
                ", ttl=" + ttl +
                ", issue_time=" + issue_time +
                ", timestamp=" + timestamp +
                ", type=" + type +
                '}';
    }

    /**
     * Returns null for null, meaning no color set. A value starting with "#" must be 7 or 9
     * characters long (#RRGGBB or #AARRGGBB), so "#FFF" fails the length check before
     * Color.parseColor is called; values without "#" go straight to Color.parseColor, whose
     * IllegalArgumentException is rethrown as IllegalContentException.
     */
    public static Integer parseColor(String value) throws IllegalContentException {
        if (value == null) {
            return null;
        }
        if (value.startsWith("#") && !(value.length() == 7 || value.length() == 9)) {
            throw new IllegalContentException("Color must start with '#' and have valid length");
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            throw new IllegalContentException("Illegal color format");
        }
    }

    /**
     * Rejects both null and the empty string, unlike requireSet.
     */
    public static String requireAlias(String value, String title) throws IllegalContentException {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalContentException("Alias must be set");
        }
        return value;
    }

    /**
     * Only null fails; empty arrays, maps and strings pass through.
     */
    public static <T> T requireSet(T value, String title) throws IllegalContentException {
        if (value != null) {
            return value;
        }
        throw new IllegalContentException("Alias must be set");
    }

    public enum Priority {
        @com.google.gson.annotations.SerializedName("default") DEFAULT,
        @com.google.gson.annotations.SerializedName("high") HIGH,
        @com.google.gson.annotations.SerializedName("low") LOW
    }

    public enum ApplicationState {
        @com.google.gson.annotations.SerializedName("any") ANY,
        @com.google.gson.annotations.SerializedName("background") BACKGROUND,
        @com.google.gson.annotations.SerializedName("foreground") FOREGROUND
    }

    public enum MessageType {
        @com.google.gson.annotations.SerializedName("ping") PING,
        @com.google.gson.annotations.SerializedName("notification") NOTIFICATION,
        @com.google.gson.annotations.SerializedName("fetch_content") FETCH_CONTENT,
        @com.google.gson.annotations.SerializedName("inapp") INAPP,
        @com.google.gson.annotations.SerializedName("banner") BANNER
    }

    public static final class IllegalContentException extends Exception {
        public IllegalContentException(String s) {
            super(s);
        }
    }

    public static final class Banner implements Gsonable {
        public Notification.Icon[] icons;
        public Map<String, Notification.Landing> landings;
        public Long timestamp;

        @NonNull
        public Notification.Icon[] getIcons() throws IllegalContentException {
            return requireSet(icons, "Icons");
        }

        @NonNull
        public Map<String, Notification.Landing> getLandings() throws IllegalContentException {
            return requireSet(landings, "Landings");
        }
    }

    public static final class InApp implements Gsonable {
        public List<TriggerEvent> trigger_events;
        public TriggerMode trigger_mode;
        public Long timestamp;
        public String inapp_landing;
        public Map<String, Notification.Landing> landing;
        public Integer min_show_timeout;
        public Integer track_single_session;
        public Integer max_track_time;
        public Integer show_count_limit;
        public Integer show_count_period;
        public Boolean no_check_before_showing;

        public enum TriggerMode {
            @com.google.gson.annotations.SerializedName("all") ALL,
            @com.google.gson.annotations.SerializedName("any") ANY
        }

        /**
         * A missing list is replaced by an immutable empty list and stored, so later calls return
         * the same instance and callers must not add to it.
         */
        @NonNull
        public List<TriggerEvent> getTriggerEvents() {
            if (trigger_events == null) {
                trigger_events = Collections.emptyList();
            }
            return trigger_events;
        }

        @NonNull
        public Map<String, Notification.Landing> getLanding() throws IllegalContentException {
            return requireSet(landing, "InAppLandingMap");
        }

        public static final class TriggerEvent implements Gsonable {

            public String name;

            public Integer timeout;

            public String value;

            @Override
            public String toString() {
                return "TriggerEvent{" +
                        "name='" + name + '\'' +
                        ", timeout=" + timeout +
                        ", value='" + value + '\'' +
                        '}';
            }
        }
    }

    public static final class Notification implements Gsonable {

        public String channel_id;
        public String channel_name;
        public String group_id;
        public String group_name;
        public String channel_description;
        /**
         * Gson fills this class through its no-argument constructor, so keys absent from the
         * payload keep these defaults: high importance and any application state.
         */
        public Priority channel_importance = Priority.HIGH;
        public ApplicationState required_application_state = ApplicationState.ANY;
        public Long min_application_state_time;
        public Integer show_expired;
        public Integer use_sound;
        public Integer use_vibration;
        public Integer use_led;
        public String led_color;
        public Map<String, Landing> landing;
        public Toast toast;

        // Built-in landings are matched by name before the dictionary is consulted
        public static Landing resolveLanding(String landingId, Map<String, Landing> landings) throws IllegalContentException {
            // A null map fails even for a built-in name: ("dismiss", null) throws instead of
            // returning DISMISS.
            if (landings == null || TextUtils.isEmpty(landingId)) {
                throw new IllegalContentException("Landing must be configured");
            }
            // Compared ignoring case with the enum constant name, so "dismiss" and "Dismiss" both
            // match and a dictionary entry under such a key is never reached.
            if (Landing.LandingType.DISMISS.name().equalsIgnoreCase(landingId)) {
                return NotifyGcmMessage.DISMISS;
            }
            if (Landing.LandingType.OPEN_MAIN.name().equalsIgnoreCase(landingId)) {
                return NotifyGcmMessage.OPEN_MAIN;
            }
            Landing landing = landings.get(landingId);
            if (landing == null) {
                throw new IllegalContentException("Landing not found in dictionary");
            }
            return landing;
        }

        public Map<String, Landing> getLanding() throws IllegalContentException {
            return requireSet(landing, "LandingMap");
        }

        public Toast getToast() throws IllegalContentException {
            return requireSet(toast, "Toast");
        }

        public static final class Toast implements Gsonable {
            public String accent_color;
            public String public_content;
            public String public_title;
            public String big_content;
            public String content;
            public String title;
            public String landing;
            public String icon_name;
            public String icon_url;
            public String big_image_url;
            public Action[] dismiss_actions;
            public Action[] open_actions;
            public Button[] buttons;

            /**
             * Prefers icon_url and falls back to big_image_url when icon_url is null or empty.
             */
            public String getImageUrl() {
                return TextUtils.isEmpty(icon_url) ? big_image_url : icon_url;
            }

            public Button[] getButtons() {
                return buttons == null ? EMPTY_BUTTONS : buttons;
            }

            /**
             * Prefers big_content, falling back to content when big_content is null or empty.
             */
            public String getBodyText() {
                return TextUtils.isEmpty(big_content) ? content : big_content;
            }
        }

        public static final class Action implements Gsonable {
            public String name;
            public String value;
            public ActionType type;

            public enum ActionType {
                @com.google.gson.annotations.SerializedName("event") EVENT,
                @com.google.gson.annotations.SerializedName("callback") CALLBACK
            }

            /**
             * The name must be non-empty; an action without one fails with
             * IllegalContentException.
             */
            @NonNull
            public String getName() throws IllegalContentException {
                return requireAlias(name, "Name");
            }
        }

        public static final class Button implements Gsonable {
            public String text;
            public String landing;
            public String icon_name;
            public Action[] actions;
        }

        public static final class Landing implements Gsonable {

            public LandingType type;

            public Activity activity;

            public Link weblink;

            public Link deeplink;

            public enum LandingType {
                @com.google.gson.annotations.SerializedName("activity") ACTIVITY,
                @com.google.gson.annotations.SerializedName("webview") WEBVIEW,
                @com.google.gson.annotations.SerializedName("deeplink") DEEPLINK,
                @com.google.gson.annotations.SerializedName("weblink") WEBLINK,
                @com.google.gson.annotations.SerializedName("share") SHARE,
                @com.google.gson.annotations.SerializedName("dismiss") DISMISS,
                @com.google.gson.annotations.SerializedName("open_main") OPEN_MAIN
            }

            @NonNull
            public LandingType getType() throws IllegalContentException {
                LandingType type = this.type;
                if (type != null) {
                    return type;
                }
                throw new IllegalContentException("Type cannot be null!");
            }

            /**
             * Unlike the link getters, other types do not throw here: they get whatever activity
             * holds, which may be null.
             */
            public Activity getActivity() throws IllegalContentException {
                if (type == LandingType.ACTIVITY) {
                    return requireSet(activity, "Activity");
                }
                return activity;
            }

            /**
             * Throws for any type other than WEBLINK, and for WEBLINK when weblink is missing;
             * getDeeplink does the same for DEEPLINK.
             */
            @NonNull
            public Link getWeblink() throws IllegalContentException {
                if (type == LandingType.WEBLINK) {
                    return requireSet(weblink, "WebLink");
                }
                throw new IllegalContentException("No link for type " + type);
            }

            @NonNull
            public Link getDeeplink() throws IllegalContentException {
                if (type == LandingType.DEEPLINK) {
                    return requireSet(deeplink, "Link");
                }
                throw new IllegalContentException("No link for type " + type);
            }

            public static final class Link implements Gsonable {
                public String url;
            }

            public static final class ColorScheme implements Gsonable {
                public String text;
                public String bg;
                public String btn_text;
                public String accent;
                public String close_btn;
            }

            public static final class Template implements Gsonable {
                public String title;
                public String content;
                public String image_url;
                public ColorScheme colors;
                public ColorScheme dm_colors;
                public String top_image_url;
                public String dm_image_url;
            }

            public static final class Activity implements Gsonable {
                public Action[] dismiss_actions;
                public Action[] open_actions;
                public Button[] buttons;
                public Template template;
                /**
                 * Defaults to "DISMISS", which resolveLanding matches to the shared DISMISS
                 * landing when the payload gives no dismiss landing.
                 */
                public String dismiss_landing = LandingType.DISMISS.name();

                /**
                 * Returns the shared empty array when buttons is missing, as Toast.getButtons
                 * does.
                 */
                public Button[] getButtons() {
                    return buttons == null ? EMPTY_BUTTONS : buttons;
                }

                public Template getTemplate() throws IllegalContentException {
                    return requireSet(template, "Template");
                }
            }
        }

        public static final class Icon implements Gsonable {

            public String icon_url;

            public String landingId;

            public Action[] open_actions;
        }
    }
}
