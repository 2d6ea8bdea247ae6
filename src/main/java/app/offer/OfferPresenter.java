/*
 * Presenter for the offer screen. It holds scheduler, service, account repository and Gson
 * dependencies, onStart does nothing, and logError only logs.
 */
package app.offer;

import com.google.gson.Gson;

import account.AccountRepository;
import app.driver.gateway.ServiceHolder;
import app.lifecycle2.BasePresenter;
import schedulers.SchedulerProvider;

public class OfferPresenter extends BasePresenter<OfferView> implements OfferContract {

    public final ServiceHolder offerApi;


    public final SchedulerProvider appConfig;
    /**
     * Holds the AccountRepository; OfferAcceptCallback calls trackAccepted on it.
     */
    public final AccountRepository analytics;
    public final Gson gson;

    public OfferPresenter(SchedulerProvider schedulerProvider, ServiceHolder serviceHolder, AccountRepository accountRepository, Gson gson) {
        this.appConfig = schedulerProvider;
        this.offerApi = serviceHolder;
        this.analytics = accountRepository;
        this.gson = gson;
    }

    @Override
    public void onStart() {
    }

    /**
     * Passes the throwable's message and the apiError flag to t11.a_2.a.i with a %s and %b
     * pattern.
     */
    public final void logError(Throwable th, boolean apiError) {
        t11.a_2.a.i(":: Error : %s, apiError : %b", new Object[]{th.getMessage(), Boolean.valueOf(apiError)});
    }
}
