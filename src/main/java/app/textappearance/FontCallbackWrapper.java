/*
 * Font callback that first applies a retrieved typeface to a TextPaint through
 * TextAppearance.applyFontToPaint and then forwards it to another callback; errors are forwarded
 * unchanged. The barcode-related members it inherits from FontResultCallback all throw
 * UnsupportedOperationException.
 */
package app.textappearance;

import android.graphics.Typeface;
import android.text.TextPaint;

public class FontCallbackWrapper extends FontResultCallback
{
    public final FontResultCallback delegate;
    public final TextAppearance appearance;
    public final TextPaint paint;

    public FontCallbackWrapper (TextAppearance appearance, TextPaint paint, FontResultCallback callbackInterface)
    {
        // The base constructor ignores its argument.
        super(0);
        this.appearance = appearance;
        this.paint = paint;
        this.delegate = callbackInterface;
    }

    @Override
    public void onFontError (int errorCode)
    {
        delegate.onFontError(errorCode);
    }

    @Override
    public void onFontRetrieved (Typeface font, boolean fontResolvedSynchronously)
    {
        // The paint is updated before the delegate is notified, so the delegate already sees the
        // new typeface, size and styling on it.
        appearance.applyFontToPaint(paint, font);
        delegate.onFontRetrieved(font, fontResolvedSynchronously);
    }

    // Not used by font callbacks.
    @Override
    public void onSuppressedError (Throwable t, Throwable u)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeBytes (byte[] buf, int off, int len)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean[] toModules (String code)
    {
        throw new UnsupportedOperationException();
    }


}
