package app.map.visibility;

import app.features4.FeatureFlags;

/**
 * Whether the order list shows: DispatchFunction (kind 0) combines a restriction value and the
 * list's own switch with the orderListRestriction flag read from featureFlags. Nothing in the tree
 * constructs it yet; written from that case, with the member it reads.
 */
public final class OrderListMode {
    public final FeatureFlags featureFlags;

    public OrderListMode(FeatureFlags featureFlags) {
        this.featureFlags = featureFlags;
    }
}
