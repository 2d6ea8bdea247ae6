/*
 * Records one app session: whether it is in the foreground, when it started on the monotonic
 * nanosecond clock, and a description produced on demand. Duration is computed afresh on each
 * call, while the description is generated on first request and then cached in the field.
 */
package app.core2;

import android.support.v4.media.e_2;

import app.notify.support.IdGenerator;

import dagger.Lazy;

public class AppSession {

    public final Lazy<IdGenerator> infoProvider;
    public final boolean foreground;
    public final long startNanos;
    public String description;

    public AppSession(Lazy<IdGenerator> infoProvider, boolean foreground)
    {
        this.infoProvider = infoProvider;
        this.foreground = foreground;
        this.startNanos = System.nanoTime();
    }

    public long getDurationMillis() {
        long diff = System.nanoTime() - startNanos;
        if (diff < 0)
            throw new IllegalArgumentException("Diff can't be less than zero");

        // Integer division truncates to whole milliseconds, e.g. 1,999,999 ns gives 1 ms.
        return diff / 1000000;
    }

    public String getDescription()
    {
        // Only the first call reaches the generator; later calls reuse the stored value unless the
        // public field is changed.
        if (description == null)
        {
            description = infoProvider.get().generate();
        }

        return description;
    }

    @Override
    public String toString()
    {
        return e_2.a("AppSession{foreground=")
                .append(foreground)
                .append(", duration=")
                .append(getDurationMillis())
                .append('}')
                .toString();
    }
}
