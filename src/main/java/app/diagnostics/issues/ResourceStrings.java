/*
 * Checks that a value is non-null, then loads a string resource and checks that result too,
 * passing each expression string to NullChecks with the value it guards; the checked value itself
 * is not returned.
 */
package app.diagnostics.issues;

import android.content.res.Resources;

import checks.NullChecks;

public final class ResourceStrings {
    public static String getChecked(String value, String valueExpression, Resources resources, int resId, String resultExpression) {
        NullChecks.checkNotNull(value, valueExpression);
        String string = resources.getString(resId);
        NullChecks.checkNotNull(string, resultExpression);
        return string;
    }
}
