package x5;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Stand-in for the push SDK's notification helper (a_5, the instance): d picks the activity a push
 * opens, a makes its content intent, b adds its buttons and c its picture (neither is drawn here).
 */
public final class o_2 {
    public static final o_2 a_5 = new o_2();

    public Class<?> d(Object target, String clickUrl, Class<?> defaultActivity) {
        return defaultActivity;
    }

    public PendingIntent a(Context context, Class<?> activity, int pushId, String uniqueKey, String clickUrl, Object extras) {
        Intent intent = new Intent(context, activity).putExtra("uniqueKey", uniqueKey).putExtra("clickUrl", clickUrl);
        return PendingIntent.getActivity(context, pushId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void b(k3.m_2 builder, Context context, int pushId, String uniqueKey, List<?> buttons, Object extras, Class<?> activity) {
    }

    public void c(k3.m_2 builder, String imageUrl, String title, String text) {
    }
}
