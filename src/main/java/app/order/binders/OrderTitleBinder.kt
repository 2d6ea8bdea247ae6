/*
 * Copies the collection address and distance text from OrderCollectionData into the item's
 * collectionPlace and distanceToCollectionPlace views.
 */
package app.order.binders

import app.binding.OrderItemBinding
import app.order.view.OrderCollectionData
import kotlin.jvm.internal.Lambda

internal class OrderTitleBinder(val holder: OrderViewHolder) : Lambda<Unit>(1), Function1<OrderCollectionData, Unit> {
    override fun invoke(collection: OrderCollectionData) {
        val binding = holder.binding as OrderItemBinding
        binding.collectionPlace.text = collection.address
        binding.distanceToCollectionPlace.text = collection.distance
    }
}
