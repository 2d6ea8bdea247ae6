/*
 * Starts the SDK once per process and lazily builds one shared NotifyComponent. start, guarded by
 * the started flag, registers an activity lifecycle tracker and queues three startup tasks on
 * notify.NotifyBootstrap.pendingTasks. getApi starts the SDK if needed, then returns the
 * component's NotifyApi.
 */
package app.notify;

import android.app.Application;
import android.content.Context;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core2.ActivityStateTracker;
import tasks.ContextJob;
import tasks.ContextTask;

public class NotifyBootstrap {
	public static final AtomicBoolean started;
	public static volatile NotifyComponent component;
	
	static {
		started = new AtomicBoolean(false);
	}
	
	public static NotifyComponent getComponent(Context context) {
		// Double-checked locking on the volatile field, so only one thread builds the component.
		// The lock is taken on notify.NotifyBootstrap's class, not on this one.
		if (component == null) {
			synchronized (notify.NotifyBootstrap.class) {
				if (component == null) {
					notify.core.worker.NotifyComponent injector = notify.NotifyBootstrap.getInjector(context);
					notify.NotifyComponent settings = notify.NotifyBootstrap.getComponent();
					
					Objects.requireNonNull(injector);
					Objects.requireNonNull(settings);
					
					NotifyBootstrap.component = new app.core2.NotifyComponent(settings, injector);
				}
			}
		}
		
		return component;
	}
	
	public static void start(Context context) {
		// compareAndSet makes any repeated or concurrent call return without registering callbacks
		// or queueing tasks a second time.
		if (!started.compareAndSet(false, true)) {
			return;
		}
		
		// Activity starts and stops reach the SDK's app state tracker (its foreground sessions) as messages.
		((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
				new ActivityStateTracker(context.getApplicationContext()));
		
		// Tasks are queued in order: the context task, then StartupTask, then the context job.
		ContextTask initTask = new ContextTask(context, 1);
		notify.NotifyBootstrap.pendingTasks.add(initTask);
		notify.NotifyBootstrap.pendingTasks.add(StartupTask.INSTANCE);
		notify.NotifyBootstrap.pendingTasks.add(new ContextJob(context, 2));
	}
	
	public static boolean ensureStarted(Context context) {
		if (!started.get()) {
			start(context);
			// Returns false on the call that triggered start, and true when the SDK had already
			// been started.
			return false;
		}
		return true;
	}
	
	public static NotifyApi getApi(Context context) {
		ensureStarted(context);
		return getComponent(context).get();
	}
}
