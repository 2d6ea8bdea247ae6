/*
 * Returns a Context at application level, tagged with the caller's attribution tag on API 30 and
 * up. The nested AttributionApi holds the API 30 calls, and forAttribution reaches them only after
 * the SDK check.
 */
package compat.attribution;

import android.content.Context;
import android.os.Build;

public final class AttributionContexts {

    // On API 30+ the application context keeps the caller's attribution tag.
    public static Context forAttribution(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 30) {
            // The tag is read from the original context, not from applicationContext, because the
            // caller's tag is the one to keep.
            return AttributionApi.createAttributionContext(applicationContext, AttributionApi.getAttributionTag(context));
        }
        return applicationContext;
    }

    public static class AttributionApi {

        public static String getAttributionTag(Context context) {
            return context.getAttributionTag();
        }

        public static Context createAttributionContext(Context context, String attributionTag) {
            return context.createAttributionContext(attributionTag);
        }
    }
}
