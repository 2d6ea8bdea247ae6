/*
 * Font callback that applies a typeface to the object reached through host, unless this callback
 * has been cancelled. That typeface is the retrieved one, or on error the one given at
 * construction.
 */
package app.textappearance;

import android.graphics.Typeface;

public final class TypefaceCallback extends FontResultCallback
{
    public final Typeface typeface;
    public final TypefaceHost host;
    public boolean cancelled;

    public TypefaceCallback (TypefaceHost host, Typeface typeface)
    {
        super(0);
        this.typeface = typeface;
        this.host = host;
    }

    @Override
    public void onFontError (int errorCode)
    {
        applyFont(typeface);
    }

    @Override
    public void onFontRetrieved (Typeface typeface, boolean fontResolvedSynchronously)
    {
        applyFont(typeface);
    }

    public final void applyFont (Typeface tf)
    {
        if (cancelled)
        {
            return;
        }

        // host must be a b_2, or this cast throws ClassCastException.
        com.google.android.material.internal.c_2 target = ((com.google.android.material.internal.b_2) host).a;
        TypefaceCallback pending = target.w;
        if (pending != null)
        {
            // The callback held in target.w is cancelled before applying, and that may be this
            // instance itself, in which case later calls on it return early.
            pending.cancelled = true;
        }

        boolean fontChanged = false;

        // The comparison is by reference, and j runs only when t actually changes.
        if (target.t != tf)
        {
            target.t = tf;
            fontChanged = true;
        }
        if (fontChanged)
        {
            target.j();
        }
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


    public interface TypefaceHost
    {
    }
}
