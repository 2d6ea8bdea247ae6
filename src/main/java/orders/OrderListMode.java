package orders;

/**
 * The type TaskExecutor implements. Nothing calls it through this type, so it declares no members.
 */
public interface OrderListMode {
}
