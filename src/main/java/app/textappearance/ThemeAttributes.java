/*
 * Resolves attributes against the context's theme, following references. When the theme lacks the
 * attribute, the methods return null, fall back to a default or throw.
 */
package app.textappearance;

import android.content.Context;
import android.util.TypedValue;

public class ThemeAttributes
{
    public static TypedValue resolveTypedValue (Context context, int attrRes)
    {
        TypedValue tv = new TypedValue();
        return context.getTheme().resolveAttribute(attrRes, tv, true) ? tv : null;
    }

    public static boolean resolveBoolean (Context context, int attrRes, boolean def)
    {
        TypedValue v = resolveTypedValue(context, attrRes);
        // The default is used both when the attribute is missing and when it resolves to something
        // other than a boolean.
        return (v != null && v.type == TypedValue.TYPE_INT_BOOLEAN) ? (v.data != 0) : def;
    }

    public static int resolveRequiredInt (Context context, int attrRes, String err)
    {
        TypedValue v = resolveTypedValue(context, attrRes);
        if (v == null)
        {
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    err,
                    context.getResources().getResourceName(attrRes)));
        }
        // The raw data is returned without checking the value's type.
        return v.data;
    }
}
