/*
 * Shows a notification landing screen with an image, a title, rich text, up to three buttons and a
 * close button. onCreate binds the views and checks the launching intent's notification and
 * activity ids. It then either renders a message parsed from the intent's JSON or submits a
 * LoadMessageTask to fetch it. renderContent picks the landing for activityId and fills the image,
 * texts and buttons. It then applies a day or night color scheme, falling back to string-resource
 * colors through resolveColor. A button click posts a button-action message carrying the button's
 * index, then finishes the activity.
 */
package ru.pelraro.libnotify.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.play.core.assetpacks.a1_2;

import bitmaps.ImageViewBitmapCallback;
import app.callbacks5.WeakBitmapCallback;

import di.providers.EventFactory;
import di.providers.MessageType;

import json.JsonUtils;

import app.landing.NotifyLandingActivity;

import app.ui.fill.ClickDispatcher;

import loading.LoadMessageCallback;

import app.notify.support.ErrorLogger;

import notify2.MessageListener;

import notify.NotifyBootstrap;

import ru.zennomex.driver.R;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.ui.views.NotifyImageView;
import ru.pelraro.libnotify.ui.views.ProgressBarWithDelay;
import ru.pelraro.notify.core.utils.Utils;

import tasks.LoadMessageTask;

public class NewImageAndTextActivity extends NotifyLandingActivity {
    public TextView titleTextView;
    public TextView richTextView;
    public NotifyImageView imageView;
    public AppCompatImageButton closeButton;
    public FrameLayout contentFrame;
    /**
     * Three fixed slots from button0 to button2; renderContent fills only as many as the message
     * supplies, and the rest keep their layout visibility.
     */
    public Button[] buttons;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.setContentView(R.layout.new_activity_image_and_text);

        int sdkVersion = Build.VERSION.SDK_INT;
        final Window window = this.getWindow();
        window.addFlags(67108864);
        // From API 28, content is allowed to extend into the display cutout along the short edges.
        if (sdkVersion >= 28) {
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        closeButton = (AppCompatImageButton) this.findViewById(R.id.closeButton);
        imageView = (NotifyImageView) this.findViewById(R.id.imageView);
        contentFrame = (FrameLayout) this.findViewById(R.id.content_frame_layout);
        richTextView = (TextView) this.findViewById(R.id.richTextView);
        // The array length caps how many message buttons renderContent can show.
        buttons = new Button[3];
        buttons[0] = (Button) this.findViewById(R.id.button0);
        buttons[1] = (Button) this.findViewById(R.id.button1);
        buttons[2] = (Button) this.findViewById(R.id.button2);
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        richTextView = (TextView) findViewById(R.id.richTextView);

        final Intent intent = getIntent();
        // Three paths end in finish() with created false: no intent, landing_already_close set, or
        // an empty notification or activity id.
        final boolean created;
        if (intent == null) {
            new RuntimeException();
            finish();
            created = false;
        } else {
            Utils.checkBundle(intent.getExtras());
            notificationId = intent.getStringExtra("notification_id");
            activityId = intent.getStringExtra("activity_id");
            if (!intent.getBooleanExtra("landing_already_close", false)) {
                if (!TextUtils.isEmpty(notificationId) && !TextUtils.isEmpty(activityId)) {
                    // Message JSON carried in the extras lets the screen render at once instead of
                    // waiting for the background load.
                    final String messageJson = intent.getStringExtra("message_json");
                    if (messageJson != null) {
                        NotifyGcmMessage message = null;
                        try {
                            message = JsonUtils.fromJson(messageJson, NotifyGcmMessage.class);
                        } catch (Exception e) {
                            // an unparsable message is ignored, it is loaded below instead
                        }
                        // A message that fails to parse, or is missing, is not an error here. The
                        // background load below is started only if rendered is still false at
                        // that point.
                        if (message != null) {
                            renderMessage(message);
                        }
                    }
                    if (!rendered.get()) {
                        final String id = notificationId;
                        final MessageListener listener = actionHandler;
                        final LoadMessageCallback callback = new LoadMessageCallback(this);
                        // The future is kept in pendingTask. The id and listener are read into
                        // locals before the task is built.
                        pendingTask = NotifyBootstrap.getInjector(this).get().getExecutor()
                                .submit(new LoadMessageTask(this, id, listener, callback));
                    }
                    // The screen stays open from here even if the message is still loading.
                    created = true;
                } else {
                    new RuntimeException();
                    finish();
                    created = false;
                }
            } else {
                finish();
                created = false;
            }
        }
        // On any finish() path the close-button setup below is skipped.
        if (!created) {
            return;
        }

        final ImageButton closeButton = this.closeButton;
        if (TextUtils.isEmpty(notificationId) || TextUtils.isEmpty(activityId)) {
            ErrorLogger.logError("BaseLandingActivity", new RuntimeException(),
                    "Call and check result onCreateInternal before call base method ");
        }
        closeButton.setOnClickListener(new ClickDispatcher(this));
        // On API 23 and later, the close button gets the theme's borderless ripple background,
        // resolved to a resource id through TypedValue.
        if (Build.VERSION.SDK_INT >= 23) {
            final TypedValue out = new TypedValue();
            this.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, out, true);
            this.closeButton.setBackgroundResource(out.resourceId);
        }
    }

    /**
     * Chooses the landing keyed by activityId from either the notification or the in-app part. Any
     * other message type throws IllegalArgumentException, and a missing landing finishes the
     * activity before any view is touched.
     */
    @Override
    public void renderContent(final NotifyGcmMessage notifyGcmMessage) throws NotifyGcmMessage.IllegalContentException {
        final NotifyGcmMessage.Notification.Landing landing;
        switch (notifyGcmMessage.getType()) {
            case NOTIFICATION:
                final NotifyGcmMessage.Notification notification = notifyGcmMessage.getNotification();
                landing = NotifyGcmMessage.Notification.resolveLanding(activityId, notification.getLanding());
                break;
            case INAPP:
                landing = (NotifyGcmMessage.Notification.Landing) notifyGcmMessage.getInApp().getLanding().get(activityId);
                break;
            default:
                throw new IllegalArgumentException("Not support type " + notifyGcmMessage.getType());
        }
        if (landing == null) {
            this.finish();
            return;
        }

        final Resources resources = this.getResources();
        // The night flag from the current configuration selects the dark image, the dark color
        // scheme and the dark fallback color resources.
        final int currentNightMode = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        final boolean dm = currentNightMode == Configuration.UI_MODE_NIGHT_YES;

        final NotifyGcmMessage.Notification.Landing.Activity activity = landing.getActivity();
        NotifyGcmMessage.Notification.Landing.Template tmp = activity.getTemplate();

        final String imageUrl;
        // The dark image is used only in night mode and only when non-empty; for example, night
        // mode with an empty dm_image_url falls back to image_url.
        if (dm && !TextUtils.isEmpty(tmp.dm_image_url)) {
            imageUrl = tmp.dm_image_url;
        } else {
            imageUrl = tmp.image_url;
        }
        final String messageId = notifyGcmMessage.getMessageId();
        // With no URL the whole image view is hidden. Otherwise the inner ImageView is hidden and
        // the progress bar is marked pending, with a task posted on it after 3000 ms, while the
        // storage download runs.
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            final NotifyImageView view = imageView;
            view.imageUrl = imageUrl;
            view.imageView.setVisibility(View.GONE);
            final ProgressBarWithDelay progressBar = view.progressBar;
            progressBar.showPending = true;
            progressBar.postDelayed(new a1_2(progressBar), 3000L);
            // The bitmap callback is wrapped in WeakBitmapCallback, and the message id is passed
            // along with the URL to the download.
            app.notify.NotifyBootstrap.getApi(view.getContext()).getStorage().download(imageUrl,
                    new WeakBitmapCallback(new ImageViewBitmapCallback(view, imageUrl)), messageId);
        }

        // Font asset paths come from string resources; an empty string keeps the default typeface.
        final String defaultTypeFaceResName = getString(R.string.libnotify_custom_font_desc);
        final String titleTypeFaceResName = getString(R.string.libnotify_custom_font_title);

        if (!TextUtils.isEmpty(titleTypeFaceResName)) {
            Typeface font = Typeface.createFromAsset(getAssets(), titleTypeFaceResName);
            titleTextView.setTypeface(font);
        }

        final String title = tmp.title;
        NotifyGcmMessage.requireAlias(title, "Title");
        // An empty title leaves the layout's title text as is, while the content text is set
        // whether or not it is empty.
        if (!TextUtils.isEmpty(title)) {
            final String titleText = tmp.title;
            NotifyGcmMessage.requireAlias(titleText, "Title");
            setHtmlText(titleTextView, titleText);
        }
        final String contentText = tmp.content;
        NotifyGcmMessage.requireAlias(contentText, "Content");
        setHtmlText(richTextView, contentText);

        if (!TextUtils.isEmpty(defaultTypeFaceResName)) {
            Typeface font = Typeface.createFromAsset(getAssets(), defaultTypeFaceResName);
            richTextView.setTypeface(font);
        }

        final NotifyGcmMessage.Notification.Button[] btn = activity.getButtons();
        // Only min(3, message buttons) slots are filled; for example, five message buttons fill
        // all three slots, and one fills just button0.
        for (int i = 0, l = Math.min(buttons.length, btn.length); i < l; ++i) {
            final Button b = buttons[i];
            final String text = btn[i].text;
            NotifyGcmMessage.requireAlias(text, "Text");
            b.setText(text);
            b.setVisibility(View.VISIBLE);
            // The button font resource is looked up and loaded again on every pass.
            final String buttonTypeFaceResName = getString(R.string.libnotify_custom_font_button);
            if (!TextUtils.isEmpty(buttonTypeFaceResName)) {
                Typeface font = Typeface.createFromAsset(getAssets(), buttonTypeFaceResName);
                b.setTypeface(font);
            }
            // Copying i into a final local lets each listener report the index of its own button.
            final int buttonIndex = i;
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the landing closed, posts a NOTIFY_MANAGER_BUTTON_ACTION message with
                    // button_index to the api manager, then finishes.
                    markLandingClosed();
                    final Bundle resultBundle = buildResultBundle();
                    resultBundle.putInt("button_index", buttonIndex);
                    final Message resultMessage = EventFactory.createMessage(MessageType.NOTIFY_MANAGER_BUTTON_ACTION, resultBundle);
                    NotifyBootstrap.getApiManager(NewImageAndTextActivity.this).postMessage(resultMessage);
                    finish();
                }
            });
        }

        NotifyGcmMessage.Notification.Landing.ColorScheme colorScheme;
        // The chosen scheme may be null, in which case every color comes only from the fallback
        // resources.
        if (dm) {
            colorScheme = activity.getTemplate().dm_colors;
        } else {
            colorScheme = activity.getTemplate().colors;
        }

        // Each scheme color is parsed and passed to resolveColor with a day and a night fallback
        // resource; a null result leaves that part of the view untouched.
        final Integer accent = resolveColor(NewImageAndTextActivity.this, colorScheme == null ? null : NotifyGcmMessage.parseColor(colorScheme.accent), R.string.libnotify_resource_color_id, R.string.libnotify_resource_dark_color_id, dm);
        final Integer close = resolveColor(NewImageAndTextActivity.this, colorScheme == null ? null : NotifyGcmMessage.parseColor(colorScheme.close_btn), R.string.libnotify_resource_close_color_id, R.string.libnotify_resource_dark_close_color_id, dm);
        final Integer background = resolveColor(NewImageAndTextActivity.this, colorScheme == null ? null : NotifyGcmMessage.parseColor(colorScheme.bg), R.string.libnotify_resource_bg_color_id, R.string.libnotify_resource_dark_bg_color_id, dm);
        final Integer content = resolveColor(NewImageAndTextActivity.this, colorScheme == null ? null : NotifyGcmMessage.parseColor(colorScheme.text), R.string.libnotify_resource_text_color_id, R.string.libnotify_resource_dark_text_color_id, dm);
        final Integer button = resolveColor(NewImageAndTextActivity.this, colorScheme == null ? null : NotifyGcmMessage.parseColor(colorScheme.btn_text), R.string.libnotify_resource_button_color_id, R.string.libnotify_resource_dark_button_color_id, dm);

        if (close != null) {
            // The close drawable is tinted with SRC_ATOP, so the color replaces its opaque pixels
            // while keeping its shape.
            final Drawable d = resources.getDrawable(R.drawable.libnotify_close_button, getTheme());
            d.setColorFilter(close, PorterDuff.Mode.SRC_ATOP);
            this.closeButton.setImageDrawable(d);
        }

        if (accent != null) {
            this.titleTextView.setLinkTextColor(accent);
            this.richTextView.setLinkTextColor(accent);
        }
        if (background != null) {
            this.contentFrame.setBackgroundColor(background);
        }
        if (content != null) {
            this.titleTextView.setTextColor(content);
            this.richTextView.setTextColor(content);
        }
        // All three buttons are styled, hidden ones included; the background cast requires the
        // layout's button backgrounds to be GradientDrawable shapes.
        for (int i = 0, length = this.buttons.length; i < length; ++i) {
            final Button btn0 = this.buttons[i];
            if (accent != null) {
                final Drawable bg = btn0.getBackground();
                ((GradientDrawable) bg).setColor(accent);
            }
            if (button != null) {
                btn0.setTextColor(button);
            }
        }
    }

    /**
     * Selects the night or day fallback resource id and hands it to Utils.getColor with the parsed
     * color, which decides how the two combine.
     */
    public static Integer resolveColor(Context context, Integer color, int day, int night, boolean dm) {
        if (dm) {
            return Utils.getColor(context, color, night);
        }
        return Utils.getColor(context, color, day);
    }
}
