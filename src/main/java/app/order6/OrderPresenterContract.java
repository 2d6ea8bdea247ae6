package app.order6;

/**
 * The order overlay's presenter as its view (OrderView) names it; OrderPresenter implements it.
 * Neither calls a member through it yet.
 */
public interface OrderPresenterContract {
}
