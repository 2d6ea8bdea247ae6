package app.util;

import android.text.TextUtils;
import android.view.View;

/** The binding adapters that the layouts' visibility expressions go through. */
public final class ViewVisibilityUtil {

    /** Shown when visible, else gone. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Gone when hidden, else shown. */
    public static void setHidden(View view, boolean hidden) {
        setVisible(view, !hidden);
    }

    /** Shown only while the text it stands for is not empty. */
    public static void bindVisibility(View view, CharSequence text) {
        setVisible(view, !TextUtils.isEmpty(text));
    }
}
