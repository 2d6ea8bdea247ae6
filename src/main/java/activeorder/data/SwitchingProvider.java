/*
 * Dagger factory that builds one of thirty object types, chosen by an index fixed at construction,
 * each from a single dependency pulled from the stored provider. get casts the provider's value to
 * the type the chosen branch needs and passes it to a constructor. The provider must therefore be
 * wired with the matching dependency for the index, or the cast throws ClassCastException. Nothing
 * is cached here, so each get pulls from the provider again and builds a new object.
 */
package activeorder.data;

import android.content.Context;

import authanalytics.AuthAnalyticsUseCase;
import app.activeorder.mapping.OnWayPaidWaitTimerMapper;
import app.activeorder.mapping.TripSummaryMapper;
import app.auth.permission.LocationRationale;
import activeorder.events.ActiveOrderEventsRepository;
import app.countries2.CountriesNavigatorImpl;
import app.filter.FilterController;
import app.dorrator.mapping.DorraTorMapper;
import app.dorrator.mapping.OptionMapper;
import app.dorrator.mapping.OptionsMapper;
import app.dorrator.mapping.DorraTorProvider;
import app.phone.AuthRequestFactory;
import app.phone.ExamplePhoneProvider;
import app.phone.PhoneFormatter;
import app.phone.SendAuthPhoneSource;
import app.phones.EnteredPhoneStorage;
import app.blocking4.BlockingFlagSourceImpl;
import app.blocking4.BlockingStreamProvider;
import app.store.ApiClient;
import app.store.CounterState;
import app.store.ItemRepository;
import app.store.ListStore;
import app.store.NotificationStore;
import activeorder.repository.ActiveOrderRepository;
import app.store.VoteStore;
import app.ui2.FreightContractRepository;
import app.ui2.GetFreightContractInteractor;
import auth.data.AuthRepository;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import event.source.EventChannel;
import quavatec.GetDorraTorUseCase;
import quavatec.GetQuavaTecListUseCase;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import javax.inject.Provider;
import hotordersdata.QuavaTecRepository;
import resources2.StringResolver;
import ridedata.SettingsStore;
import zones.map.AppearanceMapper;
import zones.map.StyleMapper;

public final class SwitchingProvider implements Factory {
    /**
     * Selects the branch in get: indices 0 to 28 have their own case, and any other value takes
     * the default.
     */
    public final int index;

    /**
     * The one dependency source, and what it yields must match the type cast for the index.
     */
    public final Provider provider;

    /**
     * Every branch, default included, stores the same provider, so the field is set whatever the
     * index.
     */
    public SwitchingProvider(Provider provider, final int index) {
        this.index = index;
        switch (index){
            case 0: 
                this.provider = provider;break;
            case 1: 
                this.provider = provider;break;
            case 2: 
                this.provider = provider;break;
            case 3: 
                this.provider = provider;break;
            case 4: 
                this.provider = provider;break;
            case 5: 
                this.provider = provider;break;
            case 6: 
                this.provider = provider;break;
            case 7: 
                this.provider = provider;break;
            case 8: 
                this.provider = provider;break;
            case 9: 
                this.provider = provider;break;
            case 10: 
                this.provider = provider;break;
            case 11: 
                this.provider = provider;break;
            case 12: 
                this.provider = provider;break;
            case 13: 
                this.provider = provider;break;
            case 14: 
                this.provider = provider;break;
            case 15: 
                this.provider = provider;break;
            case 16: 
                this.provider = provider;break;
            case 17: 
                this.provider = provider;break;
            case 18: 
                this.provider = provider;break;
            case 19: 
                this.provider = provider;break;
            case 20: 
                this.provider = provider;break;
            case 21: 
                this.provider = provider;break;
            case 22: 
                this.provider = provider;break;
            case 23: 
                this.provider = provider;break;
            case 24: 
                this.provider = provider;break;
            case 25: 
                this.provider = provider;break;
            case 26: 
                this.provider = provider;break;
            case 27: 
                this.provider = provider;break;
            case 28: 
                this.provider = provider;break;
            default: 
                this.provider = provider;break;
        }
    }

    @Override
    public Object get() {
        switch (index){
            case 0: {
                // 对应 SendDriverEventUseCaseImpl
                ListStore element = ((ListStore) (provider.get()));
                return new SendDriverEventUseCaseImpl(element);
            }
            // ItemRepository also feeds indices 8 and 9. A provider of that type passes the cast
            // at any of the three, so a wrong index there builds the wrong use case with no error.
            case 1: {
                // 对应 GetOrderFlowUseCaseImpl
                ItemRepository element = ((ItemRepository) (provider.get()));
                return new GetOrderFlowUseCaseImpl(element);
            }
            // Indices 2 to 5 each cast to a type no other index uses, so a provider wired for
            // another index fails with ClassCastException on the first get.
            case 2: {
                // 对应 DriveUpToClientEventsUseCase
                NotificationStore element = ((NotificationStore) (provider.get()));
                return new DriveUpToClientEventsUseCase(element);
            }
            case 3: {
                // 对应 ActiveOrderEventsObserver
                ActiveOrderEventsRepository element = ((ActiveOrderEventsRepository) (provider.get()));
                return new ActiveOrderEventsObserver(element);
            }
            case 4: {
                // 对应 RepositoryUpdatesObserver
                EventChannel element = ((EventChannel) (provider.get()));
                return new RepositoryUpdatesObserver(element);
            }
            case 5: {
                // 对应 ActiveOrderUpdater
                ActiveOrderRepository element = ((ActiveOrderRepository) (provider.get()));
                return new ActiveOrderUpdater(element);
            }
            // ApiClient is shared with index 13, so a swapped index between the two still passes
            // the cast.
            case 6: {
                // 对应 ActiveOrderRepositoryReset
                ApiClient element = ((ApiClient) (provider.get()));
                return new ActiveOrderRepositoryReset(element);
            }
            // SettingsStore appears only at this index, so any other dependency fails the cast at
            // once.
            case 7: {
                // 对应 ActiveOrderMessageUseCase
                SettingsStore element = ((SettingsStore) (provider.get()));
                return new ActiveOrderMessageUseCase(element);
            }
            case 8: {
                // 对应 OrderFlagUseCase
                ItemRepository element = ((ItemRepository) (provider.get()));
                return new OrderFlagUseCase(element);
            }
            case 9: {
                // 对应 SetDriverVisibilityUseCaseImpl
                ItemRepository element = ((ItemRepository) (provider.get()));
                return new SetDriverVisibilityUseCaseImpl(element);
            }
            // CounterState is shared with index 11. Both cast identically, so only the index
            // decides which status use case comes back.
            case 10: {
                // 对应 SetOrderStatusUseCaseImpl
                CounterState element = ((CounterState) (provider.get()));
                return new SetOrderStatusUseCaseImpl(element);
            }
            case 11: {
                // 对应 UpdateOrderStatusUseCaseImpl
                CounterState element = ((CounterState) (provider.get()));
                return new UpdateOrderStatusUseCaseImpl(element);
            }
            case 12: {
                // 对应 TrackClientUseCaseImpl
                VoteStore element = ((VoteStore) (provider.get()));
                return new TrackClientUseCaseImpl(element);
            }
            case 13: {
                // 对应 UpdateDeliveryItemStatusUseCaseImpl
                ApiClient element = ((ApiClient) (provider.get()));
                return new UpdateDeliveryItemStatusUseCaseImpl(element);
            }
            // Indices 14 and 15 both take a StringResolver and build mappers, and the index alone
            // tells them apart.
            case 14: {
                // 对应 TripSummaryMapper
                StringResolver element = ((StringResolver) (provider.get()));
                return new TripSummaryMapper(element);
            }
            case 15: {
                // 对应 OnWayPaidWaitTimerMapper
                StringResolver element = ((StringResolver) (provider.get()));
                return new OnWayPaidWaitTimerMapper(element);
            }
            case 16: {
                // 对应 CountriesNavigatorImpl
                AuthAnalyticsUseCase element = ((AuthAnalyticsUseCase) (provider.get()));
                return new CountriesNavigatorImpl(element);
            }
            // This is the only branch that checks its dependency. A null Context throws here,
            // while every other branch hands a null value straight to its constructor.
            case 17: {
                // 对应 LocationRationale
                Context element = ((Context) (provider.get()));
                Intrinsics.checkNotNullParameter(element, "context");
                return new LocationRationale(element);
            }
            // Indices 18 and 19 share PhoneNumberUtil, so one phone-number provider can back both.
            case 18: {
                // 对应 PhoneFormatter
                PhoneNumberUtil element = ((PhoneNumberUtil) (provider.get()));
                return new PhoneFormatter(element);
            }
            case 19: {
                // 对应 ExamplePhoneProvider
                PhoneNumberUtil element = ((PhoneNumberUtil) (provider.get()));
                return new ExamplePhoneProvider(element);
            }
            // Indices 20 and 21 each take a distinct type, so a provider wired for the other one
            // fails at the cast rather than building silently.
            case 20: {
                // 对应 SendAuthPhoneSource
                AuthRepository element = ((AuthRepository) (provider.get()));
                return new SendAuthPhoneSource(element);
            }
            case 21: {
                // 对应 AuthRequestFactory
                EnteredPhoneStorage element = ((EnteredPhoneStorage) (provider.get()));
                return new AuthRequestFactory(element);
            }
            // FilterController backs both 22 and 23, which build the stream provider and the flag
            // source from the same controller type.
            case 22: {
                // 对应 BlockingStreamProvider
                FilterController element = ((FilterController) (provider.get()));
                return new BlockingStreamProvider(element);
            }
            case 23: {
                // 对应 BlockingFlagSourceImpl
                FilterController element = ((FilterController) (provider.get()));
                return new BlockingFlagSourceImpl(element);
            }
            // Index 24 wraps the AppearanceMapper it receives from the provider, and indices 26
            // and 27 likewise wrap a mapper obtained the same way.
            case 24: {
                // 对应 StyleMapper
                AppearanceMapper element = ((AppearanceMapper) (provider.get()));
                return new StyleMapper(element);
            }
            case 25: {
                // 对应 GetFreightContractInteractor
                FreightContractRepository element = ((FreightContractRepository) (provider.get()));
                return new GetFreightContractInteractor(element);
            }
            case 26: {
                // 对应 OptionsMapper
                OptionMapper element = ((OptionMapper) (provider.get()));
                return new OptionsMapper(element);
            }
            case 27: {
                // 对应 DorraTorProvider
                DorraTorMapper element = ((DorraTorMapper) (provider.get()));
                return new DorraTorProvider(element);
            }
            // QuavaTecRepository is also the type the default branch casts to. A provider of it
            // therefore passes the cast with index 28 or with any unlisted index.
            case 28: {
                // 对应 GetDorraTorUseCase
                QuavaTecRepository element = ((QuavaTecRepository) (provider.get()));
                return new GetDorraTorUseCase(element);
            }
            // Reached for every index other than 0 to 28, so an out-of-range index builds
            // GetQuavaTecListUseCase instead of failing.
            default: {
                // 对应 GetQuavaTecListUseCase
                QuavaTecRepository element = ((QuavaTecRepository) (provider.get()));
                return new GetQuavaTecListUseCase(element);
            }
        }
    }
}
