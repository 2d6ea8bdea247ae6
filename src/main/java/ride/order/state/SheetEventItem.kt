package ride.order.state

/**
 * PlainEventItem carries only a terminal-status flag, while AnimatedEventItem carries the handle itself.
 * Neither defines value equality.
 */
sealed class SheetEventItem {
    class PlainEventItem(
            val event: SheetEvent,
            val hasTerminalStatus: Boolean
    ) : SheetEventItem()

    class AnimatedEventItem(
            val event: SheetEvent,
            val handle: AnimationHandle
    ) : SheetEventItem()
}
