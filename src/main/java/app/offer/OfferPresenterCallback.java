package app.offer;

/**
 * The offer accept request's callbacks, as RegisterPolicyFragment's own request has them: kind 0
 * runs on subscribe and shows the view's progress; any other kind takes the request's Throwable,
 * logs it as an API error and hides the progress. Without an attached view only the log is made.
 */
public final class OfferPresenterCallback implements oj.f_2 {
    public final OfferPresenter presenter;
    public final int kind;

    @Override
    public final void d(Object value) {
        OfferView view = presenter.view;
        switch (kind) {
            case 0:
                if (view != null) {
                    view.showProgress(true);
                }
                return;
            default:
                presenter.logError((Throwable) value, true);
                if (view != null) {
                    view.showProgress(false);
                }
                return;
        }
    }

    public OfferPresenterCallback(OfferPresenter offerPresenter, int i) {
        this.kind = i;
        this.presenter = offerPresenter;
    }
}
