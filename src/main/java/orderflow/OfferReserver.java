package orderflow;

/** Drops what is held for the current offers when an order changes. */
public interface OfferReserver {
    void reset();
}
