package app.orderoffer;

import java.util.Objects;

import app.lifecycle2.MvpView;
import app.order.offer.OrderOffer;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import mapping.ResponseMapper;
import network.ResponseManager;
import operators.FinallySingle;
import operators.MappedSingle;
import single.SingleTask;

import ru.zennomex.driver.type.ResponseType;

/**
 * Kind 0 sends the accept request. Any other kind is the finish step that runs once that request
 * ends, whether it succeeds or fails.
 */
public final class AcceptOrderAction implements Action {
    public final int kind;
    public final OrderOfferPresenter2 presenter;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                OrderOfferPresenter2 presenter = this.presenter;
                OrderOffer offer = presenter.order;
                // This stays true until the finish step resets it.
                presenter.isAccepting = true;
                MvpView view = presenter.view;
                if (view != null) {
                    ((OrderOfferView) view).showProgress(true);
                }
                // Drops any earlier accept request so only one is tracked.
                presenter.removeDisposable(presenter.acceptDisposable);
                SingleTask request = presenter.orderRepository.assignOrder(offer.getOrderId(), false, "accept").observeOn(presenter.schedulers.trampoline());
                Function responseMapper = presenter.responseManager.mapperFor(ResponseType.ASSIGN_ORDER);
                MappedSingle mapped = new MappedSingle<>(request, responseMapper);
                ResponseManager responseManager = presenter.responseManager;
                Objects.requireNonNull(responseManager);
                ResponseMapper errorMapper = new ResponseMapper(responseManager);
                // The reply passes first through the ASSIGN_ORDER mapper, then through the error
                // mapper.
                MappedSingle checked = new MappedSingle<>(mapped, errorMapper);
                AcceptOrderAction finishAction = new AcceptOrderAction(presenter, 1);
                // The finish step runs on success and on error. Consumer kind 0 takes the reply
                // and kind 1 takes the error.
                presenter.addDisposable(presenter.acceptDisposable = new FinallySingle<>(checked, finishAction).subscribe(new OrderAssignConsumer(presenter, offer, 0), new OrderAssignConsumer(presenter, offer, 1)));
                return;
            }
            default: {
                OrderOfferPresenter2 presenter = this.presenter;
                presenter.isAccepting = false;
                presenter.acceptFinishedEvents.emit();
                return;
            }
        }
    }

    public AcceptOrderAction(OrderOfferPresenter2 presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}
