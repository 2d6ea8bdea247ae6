/*
 * Wraps the injected DateFormats in a new ViewModelFactory on every get call. The DateFormats is
 * fetched from its provider at that moment and checked for null first.
 */
package app.di11;

import date.format.DateFormats;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import app.data.ViewModelFactory;

public final class TimeFormatProvider implements Factory {
    public final Provider<DateFormats> timeFormatProvider;

    public TimeFormatProvider(Provider<DateFormats> timeFormatProvider) {
        super();
        this.timeFormatProvider = timeFormatProvider;
    }

    @Override
    public Object get() {
        DateFormats timeFormat = timeFormatProvider.get();
        Intrinsics.checkNotNullParameter(timeFormat, "timeFormat");
        return new ViewModelFactory(timeFormat);
    }

}
