/*
 * Packs thirteen unrelated mapping bodies into one function class. Each constructor records an id
 * and one captured object, and apply() switches on that id to pick a body that casts the captured
 * object and the input to the types it expects. Some bodies build reactive chains and others pair
 * or convert values, while two nest a new id 8 instance that returns a fixed Optional. The casts
 * are unchecked, so an input of the wrong type for a body that reads it fails with
 * ClassCastException at apply time.
 */
package app.driver.mapping;

import android.location.Location;

import analytics.event.ErrorLogEvent;

import app.api.model.RegistrationIds;

import app.callbacks6.CallbackConsumer;

import app.common.Optional;

import app.order.model.ActiveOrderData;

import app.driver.profiles.DriverProfilesData;
import app.driver.profiles.ErrorActionType;

import driver.repository.DriverRepositoryImpl;

import app.driver.view.PresenterEventHandler;
import app.driver.view.RobotStatusPresenter;

import app.list.OrdersPresenter;

import app.map.visibility.ModelMapper;

import app.motivation.MotivationFilters;

import activeorder.usecase.GetActiveOrderDataUseCase;

import app.orders.mapping.OnWayMappers;
import orders.model.OrderStatusData;
import app.orders2.ObserveCheckDriverCanSetOnWayUseCase;


import app.quality.mapping.QualityStatisticsMapper;

import app.report.ReportRepository;

import app.runtime.dispatch.OrderPredicates;

import driverinfo.DriverInfoLoader;

import java.util.List;

import ru.zennomex.api.v2.model.Problem;
import ru.zennomex.api.v3.model.QualityStatisticsResult;
import ru.zennomex.driver.core.network.exceptions.NetworkException;
import ru.zennomex.driver.domain.account.api.model.exceptions.UnresolvableProfilesDataMappingException;

import app.settings4.SettingsViewModel;
import splash.SplashViewModel;

/**
 * One mapping function for several call sites; {@code $id} selects the body and
 * {@code $fenteNorData} holds the value captured by the chosen body.
 */
public final class DispatchingFunction implements oj.i_2 {
    public final int $id;
    public final Object $fenteNorData;

    @Override
    public final Object apply(Object obj) {
        // Any id outside 0 to 11 falls to the default body, and only the ReportRepository
        // constructor sets such an id (12).
        switch (this.$id) {
            // The input obj is ignored; the captured settings view model sends the settings (as
            // settingssync.FlatMappingFunction does).
            case 0: {
                SettingsViewModel viewModel = (SettingsViewModel) this.$fenteNorData;
                return viewModel.getSendSettingsUseCase().execute();
            }
            case 1: {
                DriverInfoLoader loader = (DriverInfoLoader) this.$fenteNorData;
                // The profiles are handed to consumeState at apply time, before the returned chain
                // is built, and getDriverInitialData is also called at that point with ids taken
                // from getGeneral().
                DriverProfilesData driverProfiles = (DriverProfilesData) obj;
                driverProfiles.toString();
                loader.driverInfoManager.driverStatusRepository.consumeState(driverProfiles);
                lj.w_2 preferences = lj.w_2.of(loader.getStorage().getDriverInitialData(new RegistrationIds(loader.getGeneral().getRegistrationId(), loader.getGeneral().getInstallationId())));
                // The initial data's Single (the first commit's yj.m_2 here is SingleFlatMap: yj.n_2).
                lj.w_2 mapped = new yj.n_2<>(preferences, ModelMapper.DRIVER_INITIAL_DATA).z(loader.getDataSource().io());
                // The result is the mapped initial-data chain run through yj.k_2 with a
                // CallbackConsumer holding this loader.
                return new yj.k_2<>(mapped, new CallbackConsumer(loader));
            }
            case 2: {
                ObserveCheckDriverCanSetOnWayUseCase useCase = (ObserveCheckDriverCanSetOnWayUseCase) this.$fenteNorData;
                Optional id = (Optional) obj;
                String orderId = (String) id.value;
                // An Optional whose value is null short-circuits to lj.o_2.Q(Boolean.TRUE) without
                // touching the repository; otherwise the whole Optional, not the extracted string,
                // is passed to getItems().
                return orderId == null ? lj.o_2.Q(Boolean.TRUE) : useCase.activeOrderRepository.getItems(id).R(OnWayMappers.CAN_SET_ON_WAY);
            }
            case 3: {
                OrderStatusData statusData = (OrderStatusData) this.$fenteNorData;
                Location location = (Location) obj;
                // The order id is read from the captured status data on every call and paired with
                // the incoming Location in an lk.e_2.
                String orderId = statusData.orderId;
                return new lk.e_2<>(orderId, location);
            }
            case 4: {
                DriverRepositoryImpl repository = (DriverRepositoryImpl) this.$fenteNorData;
                app.driver.profile2.ActiveOrderData status = (app.driver.profile2.ActiveOrderData) obj;
                // Conversion is left entirely to the repository's dataToDomainRegisterTypeMapper.
                return repository.dataToDomainRegisterTypeMapper.invoke(status);
            }
            case 5: {
                RobotStatusPresenter presenter = (RobotStatusPresenter) this.$fenteNorData;
                ActiveOrderData activeOrderData = (ActiveOrderData) obj;
                lj.a_2 result;
                // When the driver is on an order, no motivation request is made: a fixed message
                // goes to t11.a_2.a.a with an empty argument array, and tj.i_2.a is returned.
                if (activeOrderData.isOnOrder()) {
                    Object[] args = new Object[0];
                    t11.a_2.a.a("\u0423 \u0432\u043e\u0434\u0438\u0442\u0435\u043b\u044f \u0435\u0441\u0442\u044c \u0430\u043a\u0442\u0438\u0432\u043d\u044b\u0439 \u0437\u0430\u043a\u0430\u0437. \u041f\u0440\u043e\u043f\u0443\u0441\u043a\u0430\u0435\u043c \u043f\u043e\u043a\u0430\u0437 \u0434\u0438\u0430\u043b\u043e\u0433\u0430 \u043c\u043e\u0442\u0438\u0432\u0430\u0446\u0438\u0438",
                            args);
                    result = tj.i_2.a;
                } else {
                    // Motivation loads on the main scheduler. PresenterEventHandler shows each
                    // result; SHOULD_SHOW logs a failed load.
                    lj.w_2 motivation = presenter.priorityMotivationRepository.getDialogData().r(presenter.schedulers.main());
                    yj.k_2 handled = new yj.k_2<>(motivation, new PresenterEventHandler(presenter, 14));
                    yj.i_2 filtered = new yj.i_2<>(handled, MotivationFilters.SHOULD_SHOW);
                    result = new tj.m_2<>(filtered);
                }
                return result;
            }
            case 6: {
                GetActiveOrderDataUseCase useCase = (GetActiveOrderDataUseCase) this.$fenteNorData;
                // The nested id 8 function captures the incoming Optional, not the use case, so
                // each apply() builds a new chain for its own input.
                Optional fenteNorData = (Optional) obj;
                lj.o_2 activeOrderData = lj.o_2.of(useCase.getActiveOrderObservable());
                // Each distinct active-order element that passes ACTIVE_ORDER is replaced by the
                // Optional captured here, through the id 8 body.
                return new xj.v_2<>(activeOrderData, OrderPredicates.ACTIVE_ORDER).s().R(new DispatchingFunction(fenteNorData));
            }
            case 7: {
                lj.w_2 single = (lj.w_2) this.$fenteNorData;
                // The Optional input is captured by a new id 8 function, whose apply ignores its
                // argument and returns that Optional, and that function is passed to q on the
                // captured single.
                Optional fenteNorData = (Optional) obj;
                return single.q(new DispatchingFunction(fenteNorData));
            }
            case 8: {
                // The input is ignored, and the same captured Optional comes back on every call.
                return (Optional) this.$fenteNorData;
            }
            case 9: {
                List list = (List) this.$fenteNorData;
                // The captured list is paired with the incoming Problem in an lk.e_2, list first.
                Problem problems = (Problem) obj;
                return new lk.e_2<>(list, problems);
            }
            case 10: {
                OrdersPresenter presenter = (OrdersPresenter) this.$fenteNorData;
                // The input obj is ignored; each call starts a fresh getOrders() request, as loadOrders() does.
                return presenter.orderApi.getOrders().toObservable();
            }
            case 11: {
                SplashViewModel viewModel = (SplashViewModel) this.$fenteNorData;
                Throwable error = (Throwable) obj;
                // Only a NetworkException whose errorType is ERROR_TYPE_TOKEN, or an
                // UnresolvableProfilesDataMappingException, leads to the logout progress. A
                // NetworkException with any other errorType, or any other Throwable, is wrapped in
                // tj.j_2 instead.
                boolean tokenError = error instanceof NetworkException && ((NetworkException) error).errorType == ErrorActionType.ERROR_TYPE_TOKEN;
                return !tokenError && !(error instanceof UnresolvableProfilesDataMappingException) ? new tj.j_2(error)
                        : viewModel.getFinishLogoutUseCase().getProgress();
            }
            default: {
                ReportRepository repository = (ReportRepository) this.$fenteNorData;
                QualityStatisticsResult result = (QualityStatisticsResult) obj;
                // A mapping failure is tracked as an ErrorLogEvent through the repository's
                // analytics and then rethrown, so the failure still reaches the caller.
                try {
                    return QualityStatisticsMapper.map(result);
                } catch (Exception e) {
                    repository.getAnalytics().track(new ErrorLogEvent(e));
                    throw e;
                }
            }
        }
    }

    /**
     * Each constructor fixes the id from the declared type of its argument, so the overload chosen
     * at the call site decides which body apply() runs.
     */
    public DispatchingFunction(SettingsViewModel viewModel) {
        this.$id = 0;
        this.$fenteNorData = viewModel;
    }

    public DispatchingFunction(OrderStatusData statusData) {
        this.$id = 3;
        this.$fenteNorData = statusData;
    }

    public DispatchingFunction(ObserveCheckDriverCanSetOnWayUseCase useCase) {
        this.$id = 2;
        this.$fenteNorData = useCase;
    }

    /**
     * Used from cases 6 and 7 to wrap the Optional they receive.
     */
    public DispatchingFunction(Optional fenteNorData) {
        this.$id = 8;
        this.$fenteNorData = fenteNorData;
    }

    public DispatchingFunction(SplashViewModel viewModel) {
        this.$id = 11;
        this.$fenteNorData = viewModel;
    }

    public DispatchingFunction(List list) {
        this.$id = 9;
        this.$fenteNorData = list;
    }

    public DispatchingFunction(RobotStatusPresenter presenter) {
        this.$id = 5;
        this.$fenteNorData = presenter;
    }

    public DispatchingFunction(lj.w_2 single) {
        this.$id = 7;
        this.$fenteNorData = single;
    }

    public DispatchingFunction(OrdersPresenter presenter) {
        this.$id = 10;
        this.$fenteNorData = presenter;
    }

    public DispatchingFunction(DriverRepositoryImpl repository) {
        this.$id = 4;
        this.$fenteNorData = repository;
    }

    public DispatchingFunction(GetActiveOrderDataUseCase useCase) {
        this.$id = 6;
        this.$fenteNorData = useCase;
    }

    public DispatchingFunction(DriverInfoLoader loader) {
        this.$id = 1;
        this.$fenteNorData = loader;
    }

    public DispatchingFunction(ReportRepository repository) {
        this.$id = 12;
        this.$fenteNorData = repository;
    }
}
