package app.navigationdata

import app.message.OrderChangesV2Data as OrderChangesData
import orderchange.OrderChangesV2

/**
 * Implementations can be called directly and passed wherever a Function1 is expected. Null for changes that
 * can't be shown.
 */
interface NavigationDataSource : Function1<OrderChangesData, OrderChangesV2?>
