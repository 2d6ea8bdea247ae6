/*
 * Holds cart items with a category, weight, label and tag, and hashes only on category, tag and
 * label.
 */
package app.store2;

import java.util.List;

import app.cart.CartItem;
import app.hash.HashCombiner;

public class CartSnapshot {
    public final List<CartItem> items;
    public final char           category;
    public final double         weight;
    public final String         label;
    public final String         tag;

    // The third argument is accepted but not stored.
    public CartSnapshot(
            List<CartItem> items, char category,
            double ignoredWeight, double weight,
            String label, String tag) {
        this.items    = items;
        this.category = category;
        // The stored weight is the fourth constructor argument.
        this.weight   = weight;
        this.label    = label;
        this.tag      = tag;
    }

    /**
     * Mixes tag with category * 31 through HashCombiner, then adds the label's hash. A null label
     * throws NullPointerException.
     */
    public static int combineHash(char category, String tag, String label) {
        int h1 = HashCombiner.combine(tag, category * 31, 31);

        return label.hashCode() + h1;
    }

    @Override
    public int hashCode() {
        // items and weight take no part in the hash, so snapshots that differ only in those fields
        // hash alike.
        return combineHash(category, tag, label);
    }
}
