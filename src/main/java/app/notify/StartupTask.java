/*
 * Singleton Runnable, queued second by NotifyBootstrap.start, that stores a new StoreModel built
 * with 8 in ActiveOrderRepositoryHolder.activeOrderRepository.
 */
package app.notify;

import activeorder.ActiveOrderRepositoryHolder;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.StoreModel;

public final class StartupTask implements Runnable {
	public static final StartupTask INSTANCE;
	
	static {
		INSTANCE = new StartupTask();
	}
	
	@Override
	public final void run() {
		NotifyComponent notify = NotifyBootstrap.component;
		
		StoreModel api = new StoreModel(8);
		ActiveOrderRepositoryHolder.activeOrderRepository = api;
	}
}
