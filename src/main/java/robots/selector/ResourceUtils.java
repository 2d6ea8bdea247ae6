/*
 * Looks up a string resource by id; Kotlin's null check throws, labelled with str, if the result
 * is null.
 */
package robots.selector;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceUtils {
    public static String getResourceString(Context context, int i, String str) {
        String string = context.getResources().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, str);
        return string;
    }
}
