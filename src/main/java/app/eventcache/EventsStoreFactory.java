/*
 * Dagger factory that builds a new EventStorage on each get() from six providers. Five of them are
 * called at once each time; the UserStorage provider is passed through DoubleCheck.lazy, so it is
 * resolved on first use and then cached.
 */
package app.eventcache;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import app.eventstore.EventStorage;
import app.notify.UserStorage;
import di.providers.EventBus;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import notify.NotifyComponent;

import javax.inject.Provider;

public final class EventsStoreFactory implements Factory {

    public final Provider<Context> context;
    public final Provider<SQLiteOpenHelper> dbHelper;
    public final Provider<Thread.UncaughtExceptionHandler> exceptionHandler;
    public final Provider<NotifyComponent.Settings2> schedulerFactory;
    public final Provider<EventBus> settings;
    public final Provider<UserStorage> logger;

    @Override
    public Object get() {
        // Each get() calls the five direct providers again, so whether they return shared
        // instances depends on those providers; arguments follow the EventStorage constructor's
        // order.
        return new EventStorage(context.get(), dbHelper.get(), exceptionHandler.get(), schedulerFactory.get(), settings.get(), DoubleCheck.lazy(logger));
    }

    /**
     * The field names do not follow their types; each provider is stored as given, in the order
     * get() uses them.
     */
    public EventsStoreFactory(Provider<Context> context, Provider<SQLiteOpenHelper> dbHelper, Provider<Thread.UncaughtExceptionHandler> exceptionHandler, Provider<NotifyComponent.Settings2> schedulerFactory, Provider<EventBus> settings, Provider<UserStorage> logger) {
        this.context = context;
        this.dbHelper = dbHelper;
        this.exceptionHandler = exceptionHandler;
        this.schedulerFactory = schedulerFactory;
        this.settings = settings;
        this.logger = logger;
    }

}
