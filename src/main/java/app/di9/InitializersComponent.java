/*
 * Wires a small provider graph that ends in a CombinedListener. The constructor turns the given
 * InitializersDependencies into a PermissionAvailability provider. Three NavigatorEffects
 * providers are derived from it. Those three and 26 static NotificationRouter singletons are put
 * in one list and passed to fj.g_2, which is stored as initializers. A SwitchingProvider over that
 * becomes interceptorProvider, and lazyResolverProvider wraps it in fj.c_2 unless it already is
 * one. getCombinedListener reads from that last provider on every call.
 */
package app.di9;

import app.stories.AnimatorHolder;
import base.ActionAdapter;
import app.dispatch2.AppComponent;
import app.dispatch2.AuthorizedLoader;
import app.dispatch2.BannerRecord;
import app.dispatch2.Clock;
import app.dispatch2.ConfigLoader;
import app.dispatch2.DriverStateLoader;
import app.binding.FilterBindingBase;
import app.dispatch2.MapScreenPresenter;
import app.dispatch2.MarginChangeable;
import app.dispatch2.NavigatorEffects;
import app.core2.OrderRatingSender;
import app.dispatch2.PlayerController;
import app.dispatch2.ProfileLoader;
import app.dispatch2.PushLoader;
import app.usecase.RentType2;
import app.dispatch2.RouteLogger;
import app.dispatch2.RouteProvider;
import app.dispatch2.RouteTypeLoader;
import app.dispatch2.ShiftLoader;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.StoreModel;
import app.dispatch2.SubscriptionRegistry;
import app.dispatch2.TariffLoader;
import app.dispatch2.TaximeterProvider;
import app.dispatch2.VideoPlayerHolder;
import app.dispatch2.ZoneLoader;
import app.loyaltyprogram.SwitchingProvider;
import app.permission.PermissionAvailability;
import action.CommandDispatcher;
import app.listeners.CombinedListener;
import app.listeners.ListenerProvider;
import robots.selector.RobotSelectorViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

/**
 * The fields are public and non-final, so code holding the component can swap a provider after
 * construction; getCombinedListener always reads the current lazyResolverProvider.
 */
public final class InitializersComponent implements ListenerProvider {

    /**
     * Holds the ComponentProvider built from the dependencies, and every SwitchingProvider created
     * in the constructor draws from it.
     */
    public Provider<PermissionAvailability> profileProvider;

    public Provider<NavigatorEffects> firstInitializerProvider;

    public Provider<NavigatorEffects> secondInitializerProvider;

    public Provider<NavigatorEffects> thirdInitializerProvider;

    /**
     * This is the provider handed the 29 entries below, and it is also the source that
     * interceptorProvider is built on.
     */
    public Provider<Set<SubscriptionRegistry>> initializers;

    public Provider<CommandDispatcher> interceptorProvider;

    public Provider<CombinedListener> lazyResolverProvider;

    public InitializersComponent(InitializersDependencies componentProvider) {

        // This must be assigned first, because the three SwitchingProvider calls below read this
        // field and would receive null if the order changed.
        this.profileProvider = new ComponentProvider(componentProvider);
        // The three SwitchingProviders share profileProvider and differ only in their int
        // argument; the raw cast stores them as Provider<NavigatorEffects> with no compile-time
        // type check.
        this.firstInitializerProvider = (Provider) new SwitchingProvider(profileProvider, 4);
        this.secondInitializerProvider = (Provider) new SwitchingProvider(profileProvider, 2);
        this.thirdInitializerProvider = (Provider) new SwitchingProvider(profileProvider, 3);
        // Individual providers of the initializer set; no collection providers
        ArrayList individualProviders = new ArrayList<>(29);
        List collectionProviders = Collections.emptyList();
        // Exactly 29 adds follow, matching the presized capacity. 26 are static NotificationRouter
        // singletons, and the three providers built above sit at the 2nd, 5th and 25th positions.
        individualProviders.add(RobotSelectorViewModel.NotificationRouter.INSTANCE);
        individualProviders.add(firstInitializerProvider);
        individualProviders.add(TaximeterProvider.NotificationRouter.INSTANCE);
        individualProviders.add(RouteTypeLoader.NotificationRouter.INSTANCE);
        individualProviders.add(secondInitializerProvider);
        individualProviders.add(PushLoader.NotificationRouter.INSTANCE);
        individualProviders.add(OrderRatingSender.NotificationRouter.INSTANCE);
        individualProviders.add(RouteLogger.NotificationRouter.INSTANCE);
        individualProviders.add(FilterBindingBase.NotificationRouter.INSTANCE);
        individualProviders.add(ProfileLoader.NotificationRouter.INSTANCE);
        individualProviders.add(BannerRecord.NotificationRouter.INSTANCE);
        individualProviders.add(RentType2.NotificationRouter.INSTANCE);
        individualProviders.add(AppComponent.NotificationRouter.INSTANCE);
        individualProviders.add(TariffLoader.NotificationRouter.INSTANCE);
        individualProviders.add(AnimatorHolder.NotificationRouter.INSTANCE);
        individualProviders.add(PlayerController.NotificationRouter.INSTANCE);
        individualProviders.add(ZoneLoader.NotificationRouter.INSTANCE);
        individualProviders.add(VideoPlayerHolder.NotificationRouter.INSTANCE);
        individualProviders.add(AuthorizedLoader.NotificationRouter.INSTANCE);
        individualProviders.add(DriverStateLoader.NotificationRouter.INSTANCE);
        individualProviders.add(MarginChangeable.NotificationRouter.INSTANCE);
        individualProviders.add(ConfigLoader.NotificationRouter.INSTANCE);
        individualProviders.add(ShiftLoader.NotificationRouter.INSTANCE);
        individualProviders.add(RouteProvider.NotificationRouter.INSTANCE);
        individualProviders.add(thirdInitializerProvider);
        individualProviders.add(MapScreenPresenter.NotificationRouter.INSTANCE);
        individualProviders.add(Clock.NotificationRouter.INSTANCE);
        individualProviders.add(StoreModel.NotificationRouter.INSTANCE);
        individualProviders.add(ActionAdapter.NotificationRouter.INSTANCE);
        // This receives the list, the empty collectionProviders and null; with raw types, a
        // wrongly typed entry is not caught by the compiler.
        fj.g_2 setFactory = new fj.g_2<>(individualProviders, collectionProviders, null);
        this.initializers = setFactory;
        // This is built after setFactory, which is its source; interceptorProvider and
        // lazyResolverProvider both derive from this one instance.
        Provider dispatcherProvider = new SwitchingProvider(setFactory, 1);
        this.interceptorProvider = dispatcherProvider;
        // Cache the provided instance unless the provider already does
        this.lazyResolverProvider = !(dispatcherProvider instanceof fj.c_2) ? new fj.c_2<>(dispatcherProvider) : dispatcherProvider;
    }

    @Override
    public CombinedListener getCombinedListener() {
        // The cast happens at run time, so if the chain yields another type, the
        // ClassCastException surfaces here rather than in the constructor.
        return (CombinedListener) this.lazyResolverProvider.get();
    }

    /**
     * Adapts InitializersDependencies to Provider without keeping a value, so each get() calls
     * provideComponent() again.
     */
    public static final class ComponentProvider implements Provider<PermissionAvailability> {

        public final InitializersDependencies component;

        public ComponentProvider(InitializersDependencies component) {
            this.component = component;
        }

        @Override
        public PermissionAvailability get() {
            // A null from provideComponent() becomes a NullPointerException with this message,
            // instead of flowing into the providers built on top.
            return Objects.requireNonNull(component.provideComponent(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
