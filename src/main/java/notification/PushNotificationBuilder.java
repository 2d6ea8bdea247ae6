/*
 * Turns one push message into an Android notification, reading every visible field from the
 * message's notification and toast sections. On API 26 and above, getNotificationChannel derives a
 * channel from the message and caches it in the channel field; getChannelId and getChannelGroup
 * use the same message fields, so the channel, its group and the id stay consistent. build runs
 * the parent setup, then populateBuilder fills the private notification and, when public text is
 * present, a separate public version. Bad message content is mostly rethrown as
 * IllegalArgumentException, but the channel and group getters return null for it instead.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import di.providers.MessageType;

import androidx.core.app.NotificationCompat.BigPictureStyle;
import androidx.core.app.NotificationCompat.BigTextStyle;

import compat.NotificationBuilder;

import colors.ColorResolver;

import spec.NotificationSpec;

import notify.image.DownloadManager2;

import app.notify.support.NotificationIntents;

import ru.zennomex.driver.R;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage;

public class PushNotificationBuilder extends NotificationSpec {

    /**
     * Image loader used by populateBuilder to fetch the large icon and big picture by URL, each
     * request tagged "ContentNotification".
     */
    public final DownloadManager2 options;

    public final NotifyGcmMessage message;
    /**
     * Chooses the low-priority channel id in getChannelId and for the public version, skipping the
     * message's own channel.
     */
    public final boolean lowPriority;

    /**
     * Lazily filled by getNotificationChannel; only a successfully built channel is stored, so a
     * null result is worked out again on the next call.
     */
    public NotificationChannel channel;

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public String getNotificationId() {
        return message.getMessageId();
    }

    @Override
    public NotificationChannel getNotificationChannel() {
        // Channels exist only from API 26 (O), so older devices get no channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null;
        if (channel == null) {
            try {
                NotifyGcmMessage.Notification note = message.getNotification();
                // Both id and name are needed to build a channel; without them the caller falls
                // back to the library's own channel ids.
                if (TextUtils.isEmpty(note.channel_id) || TextUtils.isEmpty(note.channel_name)) {
                    return null;
                }
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    importance = NotificationManager.IMPORTANCE_NONE;
                } else {
                    NotifyGcmMessage.Priority channelImportance = note.channel_importance;
                    if (channelImportance == null) {
                        throw new NotifyGcmMessage.IllegalContentException("channel_importance (ChannelImpotrance) cannot be null!");
                    }
                    // DEFAULT keeps IMPORTANCE_DEFAULT; any other enum value throws
                    // IllegalArgumentException, which the catch below does not handle, so it
                    // reaches the caller.
                    switch (channelImportance) {
                        case DEFAULT:
                            break;
                        case HIGH:
                            importance = NotificationManager.IMPORTANCE_HIGH;
                            break;
                        case LOW:
                            importance = NotificationManager.IMPORTANCE_LOW;
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                }
                NotificationChannel newChannel = new NotificationChannel(note.channel_id, note.channel_name, importance);
                newChannel.setDescription(note.channel_description);

                // A LED color of 0 turns lights off even when LEDs are enabled; an unparsed color
                // comes back as white, so it still lights.
                if (isLedEnabled() && getLedColor() != 0) {
                    newChannel.enableLights(true);
                    newChannel.setLightColor(getLedColor());
                } else {
                    newChannel.enableLights(false);
                }

                if (isVibrationEnabled()) {
                    newChannel.enableVibration(true);
                    // The pattern waits 500 ms, then vibrates for 500 ms.
                    newChannel.setVibrationPattern(new long[]{500, 500});
                } else {
                    newChannel.enableVibration(false);
                }

                // Without sound the importance is forced to LOW, which overrides a HIGH from the
                // message; for example HIGH plus use_sound 0 gives an IMPORTANCE_LOW channel.
                if (!isSoundEnabled()) {
                    newChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
                }

                // The group is attached under the same both-fields-present rule that
                // getChannelGroup uses to create it.
                if (!TextUtils.isEmpty(note.group_id) && !TextUtils.isEmpty(note.group_name)) {
                    newChannel.setGroup(note.group_id);
                }
                channel = newChannel;
            } catch (NotifyGcmMessage.IllegalContentException e) {
                return null;
            }
        }
        return channel;
    }

    @Override
    public void build(NotificationBuilder result) {
        // The parent setup runs first, so values set in populateBuilder overwrite any it set on
        // the same builder.
        super.build(result);
        try {

            NotifyGcmMessage.Notification.Toast toast = message.getNotification().getToast();
            // A public version is built only when both public title and public content are
            // non-empty; one without the other gives none.
            boolean usePublic = !TextUtils.isEmpty(toast.public_content) && !TextUtils.isEmpty(toast.public_title);
            populateBuilder(result, toast, false);
            // build the public version from the public title and content
            if (usePublic) {
                // The public builder uses the library's low or high channel id directly, never the
                // channel from the message.
                String channelId = context.getString(this.lowPriority ? R.string.libnotify_low_notification_id : R.string.libnotify_high_notification_id);
                NotificationBuilder publicBuilder = new NotificationBuilder(context, channelId);
                populateBuilder(publicBuilder, toast, true);
                result.setPublicVersion(publicBuilder.build());
            }

        } catch (NotifyGcmMessage.IllegalContentException e) {
            // Content errors, including a button without text, surface to the caller as
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String getChannelId() {
        // Lookup order: low priority always wins; otherwise on API 26 and above the message's
        // channel id if one was built; otherwise the high-priority id.
        if (lowPriority) {
            return context.getString(R.string.libnotify_low_notification_id);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = getNotificationChannel();
            if (channel != null && !TextUtils.isEmpty(channel.getId())) return channel.getId();
        }
        return context.getString(R.string.libnotify_high_notification_id);
    }

    public PushNotificationBuilder(final Context context, final DownloadManager2 options,
                                   final NotifyGcmMessage message, final boolean lowPriority) {
        super(context);
        this.options = options;
        this.message = message;
        this.lowPriority = lowPriority;
    }

    @Override
    public boolean isLowPriority() {
        return this.lowPriority;
    }

    @Override
    public boolean isLocalOnly() {
        return false;
    }

    @Override
    public boolean isOngoing() {
        return false;
    }

    /**
     * Create group for notification channels from {@link android.os.Build.VERSION_CODES#O}
     *
     * @return null below api 26 or without group id and name, else the group
     */
    @Override
    public NotificationChannelGroup getChannelGroup() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null;
        try {
            final NotifyGcmMessage.Notification note = message.getNotification();
            if (!TextUtils.isEmpty(note.group_id) && !TextUtils.isEmpty(note.group_name)) {
                return new NotificationChannelGroup(note.group_id, note.group_name);
            }
        } catch (NotifyGcmMessage.IllegalContentException e) {
            // nop
        }
        return null;
    }

    @Override
    public int getLedColor() {
        try {
            Integer parse = NotifyGcmMessage.parseColor(message.getNotification().led_color);
            if (parse == null) {
                // Missing or unparseable led_color falls back to white, so isLedEnabled alone
                // decides whether lights show.
                return Color.WHITE;
            }
            return parse;
        } catch (NotifyGcmMessage.IllegalContentException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public Uri getSoundUri() {
        final String sound = context.getString(R.string.libnotify_resource_sound);
        // Starts from the system notification sound and replaces it only when the configured
        // resource name resolves.
        Uri result = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (!TextUtils.isEmpty(sound)) {
            int id = context.getResources().getIdentifier(sound, null, context.getPackageName());
            if (id > 0) {
                result = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        context.getResources().getResourcePackageName(id) + '/' +
                        context.getResources().getResourceTypeName(id) + '/' +
                        context.getResources().getResourceEntryName(id));
            }
        }
        return result;
    }

    @Override
    public boolean isLedEnabled() {
        try {
            Integer use_led = message.getNotification().use_led;
            // Only the value 1 enables LEDs: null, 0 or 2 all give false. The sound and vibration
            // flags below follow the same rule.
            return use_led != null && use_led.intValue() == 1;
        } catch (NotifyGcmMessage.IllegalContentException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public boolean isSoundEnabled() {
        try {
            Integer use_sound = message.getNotification().use_sound;
            return use_sound != null && use_sound.intValue() == 1;
        } catch (NotifyGcmMessage.IllegalContentException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public boolean isVibrationEnabled() {
        try {
            Integer use_vibration = message.getNotification().use_vibration;
            return use_vibration != null && use_vibration.intValue() == 1;
        } catch (NotifyGcmMessage.IllegalContentException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Fills one builder from the toast; isPublic picks the public title and content instead of the
     * private ones. Throws IllegalContentException when a button has no valid text.
     */
    public final void populateBuilder(NotificationBuilder result,
                                      final NotifyGcmMessage.Notification.Toast toast,
                                      boolean isPublic) throws NotifyGcmMessage.IllegalContentException {
        result.setContentTitle(isPublic ? toast.public_title : toast.title);
        result.setContentText(isPublic ? toast.public_content : toast.content);
        // The ticker always uses the private content, even for the public version.
        result.setTicker(toast.content);

        // The message timestamp becomes the notification's shown time.
        result.notification.when = message.timestamp;

        result.contentIntent = ll.z_2.h(context, 0, new Intent(), 0);

        int icon;
        // Icon lookup order: the toast's icon name, then the name in the
        // libnotify_resource_icon_id string, then the bundled default; a name that resolves to 0
        // also falls back to the default.
        if (!TextUtils.isEmpty(toast.icon_name)) {
            icon = context.getResources().getIdentifier(toast.icon_name, null, context.getPackageName());
            if (icon <= 0) {
                icon = R.drawable.libnotify_default_icon;
            }
        } else {
            String iconName = context.getString(R.string.libnotify_resource_icon_id);
            if (!TextUtils.isEmpty(iconName)) {
                icon = context.getResources().getIdentifier(iconName, null, context.getPackageName());
                if (icon <= 0) {
                    icon = R.drawable.libnotify_default_icon;
                }
            } else {
                icon = R.drawable.libnotify_default_icon;
            }
        }
        result.notification.icon = icon;

        // Accent color comes from the toast, else from the color resource named in
        // libnotify_resource_color_id; if neither resolves, no color is set.
        Integer accent_color = NotifyGcmMessage.parseColor(toast.accent_color);
        if (accent_color == null) {
            String colorName = context.getString(R.string.libnotify_resource_color_id);
            if (!TextUtils.isEmpty(colorName)) {
                int colorId = context.getResources().getIdentifier(colorName, null, context.getPackageName());
                if (colorId > 0) {
                    accent_color = ColorResolver.getColor(context, colorId);
                }
            }
        }
        if (accent_color != null) {
            result.setColor(accent_color);
        }

        // Dismiss and open intents both carry the message id under notification_id, so the
        // receiver can tell which push was acted on.
        Intent dismissIntent = NotificationIntents.createActionIntent(context, MessageType.NOTIFY_MANAGER_DISMISS_ACTION.toString())
                .putExtra("notification_id", message.getMessageId());
        PendingIntent dismissPendingIntent = NotificationIntents.createPendingIntent(context, dismissIntent);
        result.notification.deleteIntent = dismissPendingIntent;

        Intent openIntent = NotificationIntents.createActionIntent(context, MessageType.NOTIFY_MANAGER_OPEN_ACTION.toString())
                .putExtra("notification_id", message.getMessageId());
        // The open action becomes the final content intent, replacing the one set earlier in this
        // method.
        result.contentIntent = NotificationIntents.createPendingIntent(context, openIntent);

        if (!TextUtils.isEmpty(toast.getImageUrl())) {
            // Any failure while loading the large icon is swallowed so the notification still
            // shows.
            try {
                Bitmap image = options.getBitmap(toast.getImageUrl(), "ContentNotification");
                if (image != null) {
                    result.setLargeIcon(image);
                }
            } catch (Exception ignored) {
                // keep the notification without a large icon
            }
        }

        // With no big image URL the expanded view shows the body text.
        if (TextUtils.isEmpty(toast.big_image_url)) {
            BigTextStyle bigTextStyle = new BigTextStyle();
            bigTextStyle.bigText(toast.getBodyText());
            result.setStyle(bigTextStyle);
        } else {
            try {
                BigPictureStyle bigPictureStyle = new BigPictureStyle();
                boolean loadBigImage = true;
                // When an icon URL is set but its bitmap cannot be loaded, loadBigImage turns
                // false and the big picture is skipped, ending in the text style.
                if (!TextUtils.isEmpty(toast.getImageUrl())) {
                    Bitmap image = options.getBitmap(toast.getImageUrl(), "ContentNotification");
                    if (image != null) {
                        int width = context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
                        int height = context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
                        // Images larger than the system large-icon size are center-cropped and
                        // scaled to it; a 512x512 bitmap with a 64x64 px slot becomes a 64x64
                        // thumbnail.
                        if (image.getHeight() > height || image.getWidth() > width) {
                            toast.getImageUrl();
                            image = ThumbnailUtils.extractThumbnail(image, width, height);
                        }
                        bigPictureStyle.bigLargeIcon(image);
                    } else {
                        // without the large icon fall back to the text style
                        loadBigImage = false;
                    }
                }

                // BigPictureStyle is used only when the big image actually loads; otherwise, or on
                // any exception, the body text style is used.
                Bitmap image = loadBigImage ? options.getBitmap(toast.big_image_url, "ContentNotification") : null;
                if (image != null) {
                    bigPictureStyle.bigPicture(image);
                    // The summary line follows isPublic, unlike the ticker.
                    bigPictureStyle.setSummaryText(isPublic ? toast.public_content : toast.content);
                    result.setStyle(bigPictureStyle);
                } else {
                    BigTextStyle bigTextStyle = new BigTextStyle();
                    bigTextStyle.bigText(toast.getBodyText());
                    result.setStyle(bigTextStyle);
                }
            } catch (Exception ignored) {
                BigTextStyle bigTextStyle = new BigTextStyle();
                bigTextStyle.bigText(toast.getBodyText());
                result.setStyle(bigTextStyle);
            }
        }

        // Each button gets its own pending intent carrying notification_id and its position as
        // button_index, so the receiver can match the click to toast.getButtons().
        for (int i = 0; i < toast.getButtons().length; i++) {
            final Intent buttonIntent = NotificationIntents.createActionIntent(context, MessageType.NOTIFY_MANAGER_BUTTON_ACTION.toString())
                    .putExtra("notification_id", message.getMessageId())
                    .putExtra("button_index", i);
            PendingIntent buttonIntentPendingIntent = NotificationIntents.createPendingIntent(context, buttonIntent);
            NotifyGcmMessage.Notification.Button button = toast.getButtons()[i];
            // Button icons fall back to the bundled default when the name is empty or does not
            // resolve.
            int imageRes = R.drawable.libnotify_default_icon;
            if (!TextUtils.isEmpty(button.icon_name)) {
                int id = context.getResources().getIdentifier(button.icon_name, null, context.getPackageName());
                if (id > 0) {
                    imageRes = id;
                }
            }
            String text = button.text;
            // Validates the button text before adding the action; on failure it throws, and
            // actions added before this button stay on the builder.
            NotifyGcmMessage.requireAlias(text, "Text");
            result.addAction(imageRes, text, buttonIntentPendingIntent);
        }
    }
}
