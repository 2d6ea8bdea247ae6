/*
 * Funnels API work onto the single worker handler of a NotifyWorkerPool. Construction builds the
 * pool, installs an ExceptionReporter as the global ErrorLogger listener and queues an internal
 * initialize message; when that message is handled, this manager registers on the event bus.
 * execute queues an ApiGroup, and the group's modules are started when that message is handled,
 * each at most once per manager. getExecutor separately builds a thread pool for background tasks
 * the first time it is called.
 */
package notify;

import android.os.Message;
import android.util.Pair;

import app.device2.VerificationScheduler;
import dagger.Lazy;
import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageHandler;
import di.providers.MessageType;
import di.providers.LooperHandler;
import app.notify.support.ErrorLogger;
import notify.core.worker.NotifyDispatcher;
import notify.core.worker.NotifyThreadFactory;
import notify.core.worker.NotifyWorkerPool;
import notify.core.worker.Startable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class ApiManager implements MessageHandler, NotifyDispatcher {
    public final NotifyWorkerPool executors;

    public final Lazy<VerificationScheduler> clientProvider;
    public final NotifyComponent.Settings2 settings;

    public final EventBus messageHandler;
    /**
     * Holds the modules this manager has already started. A module equal to one already in the set
     * is skipped, so repeated or overlapping groups never start it twice.
     */
    public final Set<Startable> initializedModules = new HashSet<>();

    public ApiManager(final EventBus eventBus,
                      final Thread.UncaughtExceptionHandler crashHandler,
                      final NotifyComponent.Settings2 settings,
                      final RejectedExecutionHandler rejectHandler,
                      final Lazy<VerificationScheduler> clientProvider) {
        this.settings = settings;
        this.clientProvider = clientProvider;
        this.messageHandler = eventBus;
        this.executors = new NotifyWorkerPool(crashHandler, rejectHandler, this);
        // The listener is static and global, so each new ApiManager replaces the previous one. The
        // crash and reject handlers in NotifyComponent report through whichever listener was
        // installed last.
        ErrorLogger.listener = new ExceptionReporter();
        this.executors.worker.getOrCreateHandler().sendMessage(EventFactory.create(MessageType.API_INTERNAL_INITIALIZE, null));
    }

    @Override
    public void handleMessage2(Message message) {
        executors.worker.getOrCreateHandler().sendMessage(message);
    }

    @Override
    public void execute(ApiGroup apiGroup) {
        executors.worker.getOrCreateHandler().sendMessage(EventFactory.create(MessageType.API_INITIALIZE_API_GROUP, apiGroup));
    }

    @Override
    public ExecutorService getExecutor() {
        final NotifyWorkerPool pool = executors;
        // the shared executor is created on first use
        if (pool.executor == null) {
            // The pool has 3 core threads, a maximum of 15 and a keep-alive of 120. Because the
            // LinkedBlockingQueue is unbounded, offers to it always succeed, so the pool never
            // grows past its 3 core threads and extra tasks wait in the queue.
            pool.executor = new ThreadPoolExecutor(3, 15, 120L, NotifyWorkerPool.KEEP_ALIVE_UNIT, new LinkedBlockingQueue<Runnable>());
            // Core threads may also exit after 120 idle units, so an unused pool shrinks to zero
            // threads.
            pool.executor.allowCoreThreadTimeOut(true);
            pool.executor.setRejectedExecutionHandler(pool.rejectedHandler);
            pool.executor.setThreadFactory(new NotifyThreadFactory(pool));
        }
        return pool.executor;
    }

    @Override
    public void postMessage(final Message message) {
        executors.worker.getOrCreateHandler().processMessage(message);
    }

    @Override
    public boolean handleMessage(Message message) {
        // A message that parses as EMPTY is the only kind reported as not handled; every other
        // type returns true.
        MessageType msgType = EventFactory.parse(message, "ApiManager", settings.debug ? 1 : 3);
        switch (msgType) {
            case EMPTY: {
                return false;
            }
            case API_INTERNAL_INITIALIZE: {
                messageHandler.register(Collections.<MessageType>emptyList(), this);
                break;
            }
            case API_INITIALIZE_API_GROUP: {
                // The payload is the ApiGroup that execute put into the message; any other payload
                // type here would fail the cast.
                ApiGroup apiGroup = (ApiGroup) EventFactory.getPayload(message);
                apiGroup.prepare();

                for (Lazy<Startable> provider : apiGroup.getModules()) {
                    final Startable module = provider.get();
                    // Set.add returns false for a module that is already present, so only the
                    // first group to supply a module triggers its start.
                    final boolean isNew = initializedModules.add(module);
                    if (isNew) {
                        module.start();
                    }
                }
                break;
            }
            default: {
                messageHandler.send(message);
                break;
            }
        }
        return true;
    }

    @Override
    public LooperHandler getHandler() {
        return executors.worker.getOrCreateHandler();
    }

    /**
     * Connects ErrorLogger to the worker. Each report pairs the reporting thread with the
     * throwable and queues it as a message, so the reporting thread only enqueues and returns.
     */
    public class ExceptionReporter implements ErrorLogger.LogListener {
        public void reportSilentException(String message, Throwable throwable) {
            final Pair exc = new Pair<>(Thread.currentThread(), throwable);
            executors.worker.getOrCreateHandler().sendMessage(EventFactory.create(MessageType.API_INTERNAL_SILENT_EXCEPTION, exc));
        }

        public void reportUnhandledException(Throwable throwable) {
            final Pair exc = new Pair<>(Thread.currentThread(), throwable);
            executors.worker.getOrCreateHandler().sendMessage(EventFactory.create(MessageType.API_INTERNAL_UNHANDLED_EXCEPTION, exc));
        }
    }
}
