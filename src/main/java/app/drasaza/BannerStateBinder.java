/*
 * Fills a RejectReasonsBottomSheet's injectable fields. It builds a RejectReasonsViewModel from
 * the reject reasons, retry count and screen name stored at construction, plus the gateway,
 * schedulers, analytics and feature toggles taken from the component. It then sets the sheet's
 * warning router and analytics. Each component value is checked for null in a fixed order, and the
 * first null throws NullPointerException.
 */
package app.drasaza;

import analytics4.Tracker;
import features.FeatureToggles;
import java.util.List;
import app.order3.OrderRejectReason;
import schedulers.SchedulerProvider;
import screen.ScreenName;

public final class BannerStateBinder extends RejectReasonsInjector {
    /**
     * Handed unchanged to the view model as its list of reject reasons.
     */
    public final List<OrderRejectReason> pendingRequests;

    public final RejectReasonsDependencies component;

    /**
     * Boxed, and passed through without a null check, unlike the component values.
     */
    public final Integer retryCount;

    public final ScreenName requestConfig;

    public BannerStateBinder(
            final RejectReasonsDependencies component,
            List<OrderRejectReason> pendingRequests,
            final Integer retryCount,
            ScreenName requestConfig

    ) {
        this.pendingRequests = pendingRequests;
        this.component = component;
        this.retryCount = retryCount;
        this.requestConfig = requestConfig;
    }

    @Override
    public void inject(RejectReasonsBottomSheet instance) {
        List<OrderRejectReason> rejectReasons = this.pendingRequests;
        // The component is queried in nested order: gateway, schedulers, analytics, feature
        // toggles, router, then analytics again. A null at any step aborts injection with
        // NullPointerException.
        RejectReasonsDependencies.RejectOrderGateway rejectOrderGateway = this.component.rejectOrderGateway();
        if (rejectOrderGateway != null) {
            SchedulerProvider schedulers = this.component.schedulers();
            if (schedulers != null) {
                Tracker analytics = this.component.analytics();
                if (analytics != null) {
                    Integer retryCount = this.retryCount;
                    ScreenName screenName = this.requestConfig;
                    FeatureToggles featureToggles = this.component.featureToggles();
                    if (featureToggles != null) {
                        // The view model is assigned before the router and second analytics
                        // lookups. A later null therefore leaves a sheet whose viewModel is set
                        // but whose router and analytics are not.
                        instance.viewModel = new RejectReasonsViewModel(
                                rejectReasons,
                                rejectOrderGateway,
                                schedulers,
                                analytics,
                                retryCount,
                                screenName,
                                new SpecialRejectReasons(featureToggles)
                        );
                        RejectReasonsDependencies.BelriNexWarningRouter belriNexWarningRouter = this.component.belriNexWarningRouter();
                        if (belriNexWarningRouter != null) {
                            instance.belriNexWarningRouter = belriNexWarningRouter;
                            // analytics() is called again rather than reusing the earlier result,
                            // so the screen gets whatever the component returns on this second
                            // call.
                            Tracker screenAnalytics = this.component.analytics();
                            if (screenAnalytics != null) {
                                instance.analytics = screenAnalytics;
                            } else {
                                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                            }
                        } else {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                    } else {
                        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                    }
                } else {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
            } else {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
        } else {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }
}
