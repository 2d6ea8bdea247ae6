/*
 * Reads a text appearance style once into fields and applies it to a TextPaint. The typeface comes
 * from one of three paths: a font resource already available synchronously, a fallback built from
 * the family name or typeface index, or an asynchronous load through g_2.c with a callback. The
 * mutable font and fontResolved fields are shared by loadTypeface, fetchTypeface and that
 * callback, and once fontResolved is true loadTypeface just returns font. updateMeasureState
 * applies the best typeface it has now; when that is only the fallback, it also starts a fetch
 * that updates the paint later.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import m3.g_2;

public class TextAppearance
{
    private static final String TAG = "TextAppearance";
    public final int textStyle;
    public final int typefaceIndex;
    public final int fontResId;
    public final ColorStateList shadowColor;
    public final float shadowDy;
    public final float shadowRadius;
    public final String fontFamily;
    public final float shadowDx;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public ColorStateList textColor;
    public float textSize;
    public Typeface font;
    public boolean fontResolved = false;

    public TextAppearance (Context context, int id)
    {
        TypedArray a = context.obtainStyledAttributes(id, com.google.android.material.R.styleable.TextAppearance);

        textSize = a.getDimension(0, 0);

        textColor = StyleAttributeUtils.getColorStateList(context, a, 3);
        StyleAttributeUtils.getColorStateList(context, a, 4);
        StyleAttributeUtils.getColorStateList(context, a, 5);

        // The defaults are Typeface.NORMAL for the style and typeface index 1, which
        // resolveTypeface maps to sans serif.
        textStyle = a.getInt(2, Typeface.NORMAL);
        typefaceIndex = a.getInt(1, 1);
        // When index 12 is set it takes over from 10 for both the font resource id and the family
        // string, so the two always come from the same attribute.
        int fontFamilyId = a.hasValue(12) ? 12 : 10;
        fontResId = a.getResourceId(fontFamilyId, 0);
        fontFamily = a.getString(fontFamilyId);
        a.getBoolean(14, false);
        shadowColor = StyleAttributeUtils.getColorStateList(context, a, 6);
        shadowDx = a.getFloat(7, 0);
        shadowDy = a.getFloat(8, 0);
        shadowRadius = a.getFloat(9, 0);
        a.recycle();

        TypedArray styledAttributes = context.obtainStyledAttributes(id, com.google.android.material.R.styleable.MaterialTextAppearance);

        boolean hasValue = styledAttributes.hasValue(0);
        float letterSpacingValue = styledAttributes.getFloat(0, 0.0F);

        // The flag records whether the attribute was set at all, so applyFontToPaint leaves a
        // paint's existing letter spacing alone when it was not.
        hasLetterSpacing = hasValue;
        letterSpacing = letterSpacingValue;

        styledAttributes.recycle();
    }

    /**
     * Fills font only while it is null. A family name is tried first; failing that, the index
     * picks sans serif (1), serif (2), monospace (3) or the default, which is then restyled with
     * textStyle. For example, index 2 with BOLD gives Typeface.create(SERIF, BOLD). This method
     * never sets fontResolved.
     */
    public final void resolveTypeface ()
    {
        if (this.font == null && this.fontFamily != null)
        {
            this.font = Typeface.create(this.fontFamily, this.textStyle);
        }

        if (this.font == null)
        {
            switch (this.typefaceIndex)
            {
                case 1:
                {
                    this.font = Typeface.SANS_SERIF;
                }
                break;
                case 2:
                {
                    this.font = Typeface.SERIF;
                }
                break;
                case 3:
                {
                    this.font = Typeface.MONOSPACE;
                }
                break;
                default:
                {
                    this.font = Typeface.DEFAULT;
                }
            }
            this.font = Typeface.create(font, this.textStyle);
        }
    }

    public Typeface loadTypeface (Context context)
    {
        if (this.fontResolved)
        {
            return this.font;
        }

        // If the context is restricted, we can only safely call resolveTypeface() and get the fallback font.
        if (!context.isRestricted())
        {
            try
            {
                // The result is stored even when it is null, which leaves resolveTypeface below to
                // supply the fallback; a non-null font is recreated with textStyle.
                Typeface font = g_2.b(context, this.fontResId);
                this.font = font;
                if (font != null)
                {
                    this.font = Typeface.create(font, this.textStyle);
                }
            }
            catch (UnsupportedOperationException | Resources.NotFoundException e)
            {
                // Expected if it is not a font resource; fail silently.
            }
            catch (Exception e)
            {
                Log.d(TAG, "Error loading font " + this.fontFamily, e);
            }
        }

        // This runs on every path, including after a caught exception, so font is filled before
        // fontResolved is set, and later calls return this value without loading again.
        resolveTypeface();

        this.fontResolved = true;
        return this.font;
    }

    public void fetchTypeface (Context context, FontResultCallback callbackInterface)
    {
        // A font that is available synchronously sets fontResolved through loadTypeface and is
        // reported at once; otherwise the fallback is bound now, so font is usable while the load
        // runs.
        if (isFontCached(context))
        {
            loadTypeface(context);
        }
        else
        {
            resolveTypeface(); // bind typeface immediately even if no custom font is used
        }

        int id = fontResId;

        if (id == 0)
        {
            // No font resource: the fallback typeface is the final one.
            this.fontResolved = true;
        }

        if (fontResolved)
        {
            callbackInterface.onFontRetrieved(font, true);
            return;
        }

        try
        {
            g_2.c_2 fontCallback = new g_2.c_2()
            {
                @Override
                public void d (int reason)
                {
                    // Both callback paths set fontResolved before notifying, so later loadTypeface
                    // calls return the current font, which after an error is still the fallback,
                    // without retrying.
                    fontResolved = true;
                    callbackInterface.onFontError(reason);
                }

                @Override
                public void e (Typeface font)
                {
                    TextAppearance.this.font = Typeface.create(font, textStyle);
                    TextAppearance.this.fontResolved = true;
                    callbackInterface.onFontRetrieved(TextAppearance.this.font, false);
                }
            };

            if (context.isRestricted())
            {
                // A restricted context cannot load font resources.
                fontCallback.a(-4, null);
            }
            else
            {
                g_2.c(context, id, new TypedValue(), 0, fontCallback, null, false, false);
            }
        }
        catch (Resources.NotFoundException e)
        {
            // Setting fontResolved here stops later loadTypeface calls from retrying and keeps the
            // fallback bound earlier as the final font.
            fontResolved = true;
            callbackInterface.onFontError(1);
        }
        catch (Exception e)
        {
            Log.d(TAG, "Error loading font " + fontFamily, e);
            fontResolved = true;
            callbackInterface.onFontError(-3);
        }
    }

    public final boolean isFontCached (Context context)
    {
        Typeface typeface = null;
        // A zero resource id or a restricted context reports false without calling g_2.c;
        // otherwise only a non-null result from that call counts.
        if (this.fontResId != 0)
        {
            if (!context.isRestricted())
            {
                typeface = g_2.c(context, this.fontResId, new TypedValue(), 0, null, null, false, true);
            }
        }
        return typeface != null;
    }

    public void updateDrawState (Context context, TextPaint textPaint, FontResultCallback callbackInterface)
    {
        updateMeasureState(context, textPaint, callbackInterface);
        // The color is picked for the paint's drawableState and falls back to the list's default
        // color, or to the fixed constant when there is no textColor at all.
        textPaint.setColor(textColor != null ?
                textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor()) :
                -0x1000000);

        float shadowRadius = this.shadowRadius;
        float shadowDx = this.shadowDx;
        float shadowDy = this.shadowDy;
        ColorStateList shadowColor = this.shadowColor;
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy,
                shadowColor != null
                        ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor())
                        : 0);
    }

    public void updateMeasureState (Context context, TextPaint tp, FontResultCallback callbackInterface)
    {
        if (isFontCached(context))
        {
            Typeface font = loadTypeface(context);
            applyFontToPaint(tp, font);
        }
        else
        {
            resolveTypeface();
            applyFontToPaint(tp, font);
            // The wrapper re-applies the loaded font to this same paint before forwarding to
            // callbackInterface, and that happens at once when fetchTypeface reports
            // synchronously.
            fetchTypeface(context, new FontCallbackWrapper(this, tp, callbackInterface));
        }
    }

    public void applyFontToPaint (TextPaint paint, Typeface font)
    {
        paint.setTypeface(font);

        // Style bits that the typeface lacks are faked. For example, textStyle BOLD_ITALIC on a
        // BOLD font leaves only ITALIC, so bold is not faked and the skew is -0.25. font must be
        // non-null because its style is read.
        int fake = textStyle & ~font.getStyle();
        paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);

        paint.setTextSize(textSize);
        if (hasLetterSpacing)
        {
            paint.setLetterSpacing(letterSpacing);
        }
    }
}
