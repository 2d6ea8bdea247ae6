/*
 * An abstract base activity that shows the landing content of one pushed notification and reports
 * its lifecycle as Messages posted to the api manager from NotifyBootstrap. Start posts
 * OPEN_ACTION, a back press posts DISMISS_ACTION, and destroy posts LANDING_CLOSED unless a back
 * press has already marked the landing closed. A configuration change re-requests data for
 * notificationId. An incoming message is rendered only when its id matches notificationId.
 * Subclasses supply renderContent, and renderMessage turns any rendering failure into finishing
 * the activity plus a RENDER_FAILED report. activityId and notificationId fill every result bundle
 * but are not assigned in this class.
 */
package app.landing;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import di.providers.EventFactory;

import androidx.appcompat.app.AppCompatActivity;

import di.providers.MessageType;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import notify.NotifyBootstrap;

import notify2.MessageListener;

import app.callbacks5.WeakNotifyListener;

import links.LinkClickListener;

import ru.pelraro.libnotify.gcm.NotifyGcmMessage;

public abstract class NotifyLandingActivity extends AppCompatActivity implements MessageListener {
    public static final int NO_FLAGS = 0;

    public String activityId;
    public String notificationId;
    public boolean closed = false;

    /**
     * Wraps this activity in a WeakNotifyListener and is handed to data requests as the listener
     * for the reply.
     */
    public final MessageListener actionHandler = new WeakNotifyListener(this);
    /**
     * Cancelled with interruption in onDestroy if still running; nothing in this class assigns it.
     */
    public Future<?> pendingTask = null;
    /**
     * Becomes true only after renderContent returns without throwing.
     */
    public final AtomicBoolean rendered = new AtomicBoolean(false);

    @Override
    public void onMessage(NotifyGcmMessage message) {
        message.toString();
        // TextUtils.equals treats two nulls as equal, so a null message id matches a null
        // notificationId; any other mismatch finishes the activity instead of rendering.
        if(!TextUtils.equals(message.getMessageId(), notificationId)) {
            message.getMessageId();
            finish();
            return;
        }
        renderMessage(message);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Setting closed here makes the later onDestroy skip LANDING_CLOSED, so a back press
        // reports DISMISS_ACTION only.
        markLandingClosed();
        Message eventMessage = EventFactory.create(MessageType.NOTIFY_MANAGER_DISMISS_ACTION, buildResultBundle());
        NotifyBootstrap.getApiManager(this).postMessage(eventMessage);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);

        // The reply to this request goes to actionHandler rather than to this activity directly.
        Message eventMessage = EventFactory.createRequest(MessageType.NOTIFY_MANAGER_REQUEST_DATA, notificationId, actionHandler);
        NotifyBootstrap.getApiManager(this).postMessage(eventMessage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Reached without a back press, for example when the activity finishes itself, so
        // LANDING_CLOSED is sent at most once per instance.
        if(!closed) {
            markLandingClosed();
            Message eventMessage = EventFactory.create(MessageType.NOTIFY_MANAGER_LANDING_CLOSED, buildResultBundle());
            NotifyBootstrap.getApiManager(this).postMessage(eventMessage);
        }

        if(pendingTask != null && !pendingTask.isDone())
            pendingTask.cancel(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every onStart, so returning to a stopped landing posts OPEN_ACTION again.
        Message eventMessage = EventFactory.create(MessageType.NOTIFY_MANAGER_OPEN_ACTION, buildResultBundle());
        NotifyBootstrap.getApiManager(this).postMessage(eventMessage);
    }

    public abstract void renderContent(NotifyGcmMessage message) throws NotifyGcmMessage.IllegalContentException;

    public void setHtmlText(TextView textView, String htmlText) {
        Spanned spanned;
        // The flags are passed only on API 24 and above; older versions use the single-argument
        // overload.
        int flags = 319;
        if(Build.VERSION.SDK_INT >= 24)
            spanned = Html.fromHtml(htmlText, flags);
        else
            spanned = Html.fromHtml(htmlText);

        // Replace plain URL spans with spans that route clicks through this activity
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // The builder is a copy of spanned, so adding and removing spans below does not change the
        // array being iterated.
        URLSpan[] spans = builder.getSpans(0, spanned.length(), URLSpan.class);
        for(URLSpan span: spans) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int spanFlags = builder.getSpanFlags(span);
            LinkClickListener listenerSpan = new LinkClickListener(this, span);
            // The replacement keeps the original range and flags, and the URLSpan is removed after
            // it so the link text stays covered.
            builder.setSpan(listenerSpan, start, end, spanFlags);
            builder.removeSpan(span);
        }

        textView.setText(builder);
        // Without LinkMovementMethod the clickable spans would receive no touches.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void renderMessage(NotifyGcmMessage message) {
        // Catching Throwable means Errors also end in finish plus RENDER_FAILED, and rendered
        // stays false.
        try {
            renderContent(message);
            rendered.set(true);
        } catch(Throwable throwable) {
            finish();
            Message failureMessage = EventFactory.createForNotification(MessageType.NOTIFY_MANAGER_LANDING_RENDER_FAILED, notificationId);
            NotifyBootstrap.getApiManager(this).postMessage(failureMessage);
        }
    }

    public Bundle buildResultBundle() {
        Bundle result = new Bundle();
        result.putString("notification_id", notificationId);
        result.putString("activity_id", activityId);
        return result;
    }

    public void markLandingClosed() {
        closed = true;
        // With no launching intent, an explicit intent to this class is built so the close marker
        // still has somewhere to live; setIntent makes later getIntent calls see it.
        Intent intentRef = getIntent();
        if(intentRef == null)
            intentRef = new Intent(getBaseContext(), NotifyLandingActivity.class);
        Intent currentIntent = intentRef;
        currentIntent.putExtra("landing_already_close", true);
        setIntent(currentIntent);
    }
}
