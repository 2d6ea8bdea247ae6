package links;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import app.landing.NotifyLandingActivity;

/**
 * The span NotifyLandingActivity puts over each link of its HTML text in place of the URLSpan:
 * a click opens the link as the replaced span would.
 */
public final class LinkClickListener extends ClickableSpan {
    private final NotifyLandingActivity activity;
    private final URLSpan span;

    public LinkClickListener(NotifyLandingActivity activity, URLSpan span) {
        this.activity = activity;
        this.span = span;
    }

    @Override
    public void onClick(View widget) {
        span.onClick(widget);
    }
}
