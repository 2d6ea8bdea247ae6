package app.navigationdata

import app.message.OrderChangesV2Data as OrderChangesData
import orderchange.OrderChangesV2

/**
 * Implementations can be called directly and passed wherever a Function1 is expected.
 */
interface NavigationDataSource : Function1<OrderChangesData, OrderChangesV2>
