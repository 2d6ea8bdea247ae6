package app.providers2;

/**
 * What EventProvider makes, a new one on each call. Nothing else in the tree names it or reads a
 * member of it, so it holds nothing yet.
 */
public final class OrderListMode {
}
