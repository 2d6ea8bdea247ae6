package app.cart;

/**
 * An item of a cart snapshot (app.store2.CartSnapshot); nothing reads a member of it yet.
 */
public class CartItem {
}
