package ride.order.state

/**
 * PlainEventItem carries only an animated flag, while AnimatedEventItem carries the handle itself.
 * Neither defines value equality.
 */
sealed class SheetEventItem {
    class PlainEventItem(
            val event: SheetEvent,
            val isAnimated: Boolean
    ) : SheetEventItem()

    class AnimatedEventItem(
            val event: SheetEvent,
            val animation: AnimationHandle
    ) : SheetEventItem()
}
