/*
 * Shares one StoreModel through a mutable static field, null until assigned.
 */
package activeorder;

import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.StoreModel;

public class ActiveOrderRepositoryHolder{
	public static StoreModel activeOrderRepository;
}
