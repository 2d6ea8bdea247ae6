/*
 * A single Dagger Factory class serves thirty bindings: the kind given at construction picks which
 * object get builds. Each build reads both providers once, first then second, and casts their
 * results to the two constructor arguments that binding expects. The constructor stores the same
 * two providers whatever the kind. Nothing is cached, so each get call creates a new object, and
 * any kind without a case falls through to the CitySearchUseCase binding.
 */
package app.camera;

import app.loyaltyprogram.LoyaltyProgramViewModel;

import android.content.Context;

import app.loyaltyprogram.LoyaltyStatusSource;

import app.loyaltyprogram.LoyaltyProgramStatusMapper;

import app.loyaltyprogram.LoyaltyProgramRepositoryImpl;

import app.map.demand.DemandMapState;

import app.map.demand.ZoneLoadingRepository;

import zones.map.MapZonesMapper;

import zones.map.PolygonsMapper;

import logout.ObserveLogOutUseCase;

import app.api2.PolygonsApi;

import app.api2.AppApi;

import app.network.api.FreightContractApi;

import app.network.api.SelfEmployedApi;

import app.network.api.LoyaltyApi;

import app.network.api.PartnerDialogApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import map.widget.FloatingButtonRouterImpl;

import app.ui2.ApiFreightContractRepository;

import app.ui2.TouchHostRegistrar;

import dashboard.mapper.RecentOrderMapper;

import dashboard.mapper.TotalsMapper;

import app.navigation.callbacks.ScreenNavigator;

import app.install.NavigationActions;

import app.market.MarketOpener;

import settings.send.SendSettingsDependencies;

import app.settings.AppSettings;

import app.dsat.impl.DsatGradeSubmitter;

import app.actions3.CompletableAction;

import app.support2.SupportState;

import app.prefs.KeyValueStorage;

import analytics4.Tracker;

import app.analytics5.EventSink;

import app.features4.FeatureFlags;

import app.sync.DataSource;

import app.analytics.tracking.ErrorReporter;

import app.analytics.tracking.SessionAnalytics;

import registration.camera.RegistrationCameraViewModel;

import carchoicestore.RenvoTorStore;

import app.cities.CitySearchUseCase;

import citygroups.CityGroupSource;

import app.api.driver.MapZonesApi;

import app.history.api.OrderDetailsSource;

import dashboard.recentorders.RecentOrdersViewModel;

import schedulers.SchedulerProvider;

import documents.loader.DocumentsLoader;

import documents.loader.ProgressSource;

import dsat.paging.SourceDependencies;

import documents.data.DocumentsRepositoryImpl;

import app.documents.unsigned.UnsignedDocumentsCounter;

import app.documents.unsigned.TordaNorInteractor;

import account.AccountRepository;

import app.rating.RatingLocalStorage;

import rating.repository.RatingRepositoryImpl;

import app.dsat.DsatRepository;

import orders.history3.OrdersRepository;

import orders.history3.ConfirmationCodeService;

import app.confirmcode.ConfirmationCodeMappings;

import app.confirmcode.ResendCodeRepository;

import tordanor.sms.SmsCodeTordaNorInteractor;

import documents.data.TordaNorRepositoryImpl;

import app.zones.ZoneRepository;

import ru.zennomex.driver.feature.partners.data.PartnersMapper;

import ru.zennomex.driver.feature.partners.data.PartnersRepositoryImpl;

import app.sync.SyncRepository;

import fenvatix.FenvaTixNavigator;

import photocheck.model.PhotoCheckAnalyticsHolder;

import photocheck.repository.PhotoCheckActionRepository;

import suggest.SuggestViewModel;

import photocheck.feature.SuggestsActionsStream;

import app.listeners.CombinedListener;

import cities.mapping.CityModelMapper;

// Each kind builds a different dependency from the same two providers.
public final class ProviderFactory
implements Factory {
    /**
     * Fixed at construction and read on every get call to choose the binding.
     */
    public final int kind;
    /**
     * Supplies the first constructor argument of the built object; its expected type depends on
     * kind.
     */
    public final Provider firstProvider;
    /**
     * Supplies the second argument; both providers are asked again on every get call.
     */
    public final Provider secondProvider;

    /**
     * Every branch assigns both fields the same way, so kind 0, kind 29 and out-of-range kinds
     * take the default branch with identical results; the final fields must be set on each path.
     */
    public ProviderFactory(Provider firstProvider, Provider secondProvider, int kind) {
        this.kind = kind;
        switch(kind) {
            case 1: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 2: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 3: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 4: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 5: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 6: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 7: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 8: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 9: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 10: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 11: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 12: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 13: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 14: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 15: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 16: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 17: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 18: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 19: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 20: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 21: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 22: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 23: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 24: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 25: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 26: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 27: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 28: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            case 29: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            default: {
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
            }
        }
    }

    @Override
    public Object get() {
        // Java evaluates arguments left to right, so the first provider is asked before the
        // second; a provider returning another type fails with ClassCastException here, not at
        // construction.
        switch(this.kind) {
            // Kind 0 needs a KeyValueStorage first and a SupportState second, the type kind 1
            // builds.
            case 0: {
                return new CameraPhotosHashHelperImpl(((KeyValueStorage)this.firstProvider.get()), ((SupportState)this.secondProvider.get()));
            }
            // Kind 1 takes an EventSink then FeatureFlags; swapping the providers would fail the
            // casts.
            case 1: {
                return new SupportState(((EventSink)this.firstProvider.get()), ((FeatureFlags)this.secondProvider.get()));
            }
            // Kinds 2 and 3 share the argument types FeatureFlags then Tracker and differ only in
            // the mapper built.
            case 2: {
                return new RecentOrderMapper(((FeatureFlags)this.firstProvider.get()), ((Tracker)this.secondProvider.get()));
            }
            case 3: {
                return new TotalsMapper(((FeatureFlags)this.firstProvider.get()), ((Tracker)this.secondProvider.get()));
            }
            // Kind 4 takes a SchedulerProvider first and an OrderDetailsSource second.
            case 4: {
                return new RecentOrdersViewModel(((SchedulerProvider)this.firstProvider.get()), ((OrderDetailsSource)this.secondProvider.get()));
            }
            // Kind 5 builds a DemandMapState from a PolygonsApi and a PolygonsMapper; kind 7 takes
            // this type first.
            case 5: {
                return new DemandMapState(((PolygonsApi)this.firstProvider.get()), ((PolygonsMapper)this.secondProvider.get()));
            }
            // Kind 6 pairs a MapZonesApi with a MapZonesMapper; its ZoneLoadingRepository is the
            // second input of kind 7.
            case 6: {
                return new ZoneLoadingRepository(((MapZonesApi)this.firstProvider.get()), ((MapZonesMapper)this.secondProvider.get()));
            }
            // Kind 7 takes the types of kinds 5 and 6 in that order; it shares instances with them
            // only if the providers return the same objects.
            case 7: {
                return new ZoneRepository(((DemandMapState)this.firstProvider.get()), ((ZoneLoadingRepository)this.secondProvider.get()));
            }
            // Kind 8 takes AppSettings and a CompletableAction; its SendSettingsDependencies is
            // the first input of kind 9.
            case 8: {
                return new SendSettingsDependencies(((AppSettings)this.firstProvider.get()), ((CompletableAction)this.secondProvider.get()));
            }
            // Kind 9 needs SendSettingsDependencies first and a MarketOpener second.
            case 9: {
                return new NavigationActions(((SendSettingsDependencies)this.firstProvider.get()), ((MarketOpener)this.secondProvider.get()));
            }
            // Kind 10 reads a ProgressSource then an OrdersRepository.
            case 10: {
                return new UnsignedDocumentsCounter(((ProgressSource)this.firstProvider.get()), ((OrdersRepository)this.secondProvider.get()));
            }
            // Kind 11 takes a ConfirmationCodeService then an AccountRepository.
            case 11: {
                return new TordaNorInteractor(((ConfirmationCodeService)this.firstProvider.get()), ((AccountRepository)this.secondProvider.get()));
            }
            // Kind 12 builds SourceDependencies from an OrdersRepository and a SchedulerProvider.
            case 12: {
                return new SourceDependencies(((OrdersRepository)this.firstProvider.get()), ((SchedulerProvider)this.secondProvider.get()));
            }
            // Kind 13 takes an OrdersRepository first, as kind 12 does, then the
            // SourceDependencies type kind 12 builds.
            case 13: {
                return new DocumentsRepositoryImpl(((OrdersRepository)this.firstProvider.get()), ((SourceDependencies)this.secondProvider.get()));
            }
            // Kind 14 takes a DocumentsLoader then FeatureFlags.
            case 14: {
                return new TordaNorRepositoryImpl(((DocumentsLoader)this.firstProvider.get()), ((FeatureFlags)this.secondProvider.get()));
            }
            // Kind 15 builds a ResendCodeRepository from a SelfEmployedApi and
            // ConfirmationCodeMappings; kind 16 takes it first.
            case 15: {
                return new ResendCodeRepository(((SelfEmployedApi)this.firstProvider.get()), ((ConfirmationCodeMappings)this.secondProvider.get()));
            }
            // Kind 16 takes the ResendCodeRepository type first and a DocumentsLoader second.
            case 16: {
                return new SmsCodeTordaNorInteractor(((ResendCodeRepository)this.firstProvider.get()), ((DocumentsLoader)this.secondProvider.get()));
            }
            // Kind 17 takes a RatingLocalStorage then an AppApi.
            case 17: {
                return new RatingRepositoryImpl(((RatingLocalStorage)this.firstProvider.get()), ((AppApi)this.secondProvider.get()));
            }
            // Kind 18 takes a DsatRepository then a SchedulerProvider.
            case 18: {
                return new DsatGradeSubmitter(((DsatRepository)this.firstProvider.get()), ((SchedulerProvider)this.secondProvider.get()));
            }
            // Kind 19 takes a FreightContractApi then a TouchHostRegistrar.
            case 19: {
                return new ApiFreightContractRepository(((FreightContractApi)this.firstProvider.get()), ((TouchHostRegistrar)this.secondProvider.get()));
            }
            // Kind 20 takes a LoyaltyApi then a LoyaltyProgramStatusMapper.
            case 20: {
                return new LoyaltyProgramRepositoryImpl(((LoyaltyApi)this.firstProvider.get()), ((LoyaltyProgramStatusMapper)this.secondProvider.get()));
            }
            // Kind 21 takes a LoyaltyStatusSource then a SchedulerProvider.
            case 21: {
                return new LoyaltyProgramViewModel(((LoyaltyStatusSource)this.firstProvider.get()), ((SchedulerProvider)this.secondProvider.get()));
            }
            // Kind 22 takes an Android Context first and a ScreenNavigator second.
            case 22: {
                return new FloatingButtonRouterImpl(((Context)this.firstProvider.get()), ((ScreenNavigator)this.secondProvider.get()));
            }
            // Kind 23 takes a PartnerDialogApi then a PartnersMapper.
            case 23: {
                return new PartnersRepositoryImpl(((PartnerDialogApi)this.firstProvider.get()), ((PartnersMapper)this.secondProvider.get()));
            }
            // Kind 24 takes a CombinedListener then a PhotoCheckAnalyticsHolder.
            case 24: {
                return new FenvaTixNavigator(((CombinedListener)this.firstProvider.get()), ((PhotoCheckAnalyticsHolder)this.secondProvider.get()));
            }
            // Kind 25 takes a SuggestViewModel then a PhotoCheckActionRepository.
            case 25: {
                return new SuggestsActionsStream(((SuggestViewModel)this.firstProvider.get()), ((PhotoCheckActionRepository)this.secondProvider.get()));
            }
            // Kind 26 takes a SchedulerProvider then a DataSource.
            case 26: {
                return new SyncRepository(((SchedulerProvider)this.firstProvider.get()), ((DataSource)this.secondProvider.get()));
            }
            // Kind 27 takes an ErrorReporter then an ObserveLogOutUseCase.
            case 27: {
                return new RegistrationCameraViewModel(((ErrorReporter)this.firstProvider.get()), ((ObserveLogOutUseCase)this.secondProvider.get()));
            }
            // Kind 28 takes SessionAnalytics then a SchedulerProvider.
            case 28: {
                return new RenvoTorStore(((SessionAnalytics)this.firstProvider.get()), ((SchedulerProvider)this.secondProvider.get()));
            }
        }
        // Reached for kind 29 and for any kind with no case, negatives included; it needs a
        // CityGroupSource first and a CityModelMapper second.
        return new CitySearchUseCase(((CityGroupSource)this.firstProvider.get()), ((CityModelMapper)this.secondProvider.get()));
    }
}
