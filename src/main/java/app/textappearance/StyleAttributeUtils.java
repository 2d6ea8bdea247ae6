/*
 * Static helpers that read values from styled attributes and from the context's configuration. The
 * color and drawable readers prefer loading a referenced resource through the compat loaders and
 * fall back to the array's own value. The dimension reader follows a theme attribute reference
 * first, and two checks compare the font scale with fixed thresholds.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;

public class StyleAttributeUtils
{

    /**
     * A resource id is loaded through ContextCompat.getColorStateList first. If there is no id, or that yields null, the
     * TypedArray's own value is used.
     */
    public static ColorStateList getColorStateList (Context context, TypedArray attributes, int index)
    {
        if (attributes.hasValue(index))
        {
            int resourceId = attributes.getResourceId(index, 0);

            // A literal color in the attribute has no resource id, so getResourceId returns the
            // default 0 and the array value is read directly.
            if (resourceId != 0)
            {
                ColorStateList value = ContextCompat.getColorStateList(context, resourceId);

                if (value != null)
                {
                    return value;
                }
            }
        }

        // This line is also reached when the index has no value, in which case TypedArray returns
        // null for the undefined attribute.
        return attributes.getColorStateList(index);
    }

    /**
     * Same lookup order as above for a TintTypedArray, whose wrapped TypedArray holds the attributes.
     */
    public static ColorStateList getColorStateListCompat (Context context, TintTypedArray a, int index)
    {
        if (a.getWrappedTypeArray().hasValue(index))
        {
            int resourceId = a.getWrappedTypeArray().getResourceId(index, 0);

            if (resourceId != 0)
            {
                ColorStateList value = ContextCompat.getColorStateList(context, resourceId);

                if (value != null)
                {
                    return value;
                }
            }
        }

        // The fallback goes through the TintTypedArray wrapper rather than through the wrapped
        // array.
        return a.getColorStateList(index);
    }

    public static int getDimensionPixelSize (Context context, TypedArray attributes, int index, int fallbackValue)
    {
        TypedValue value = new TypedValue();
        // Only a value of type TYPE_ATTRIBUTE takes this path; its data holds the referenced
        // attribute id, which is then looked up in the current theme.
        if (attributes.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE)
        {
            // Resolve the theme attribute reference and read its dimension.
            TypedArray wrappedAttributes = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            int out = wrappedAttributes.getDimensionPixelSize(0, fallbackValue);
            // Recycling before returning releases the temporary array obtained from the theme.
            wrappedAttributes.recycle();
            return out;
        }

        return attributes.getDimensionPixelSize(index, fallbackValue);
    }

    /**
     * Same lookup order as getColorStateList, with loading done through AppCompatResources.getDrawable.
     */
    public static Drawable getDrawable (Context context, TypedArray attributes, int index)
    {
        if (attributes.hasValue(index))
        {
            int resourceId = attributes.getResourceId(index, 0);

            if (resourceId != 0)
            {
                Drawable value = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resourceId);
                if (value != null)
                {
                    return value;
                }
            }
        }

        return attributes.getDrawable(index);
    }

    public static boolean isLargeFontScale (Context context)
    {
        // For example, fontScale 1.3 counts as large but not extra large, while 2.0 passes both
        // checks.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static boolean isExtraLargeFontScale (Context context)
    {
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }
}
