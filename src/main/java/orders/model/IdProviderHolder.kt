/*
 * IdProvider implementation that only carries a LongIdProvider instance.
 */
package orders.model

class IdProviderHolder(val idProvider: IdProvider.LongIdProvider) : IdProvider
