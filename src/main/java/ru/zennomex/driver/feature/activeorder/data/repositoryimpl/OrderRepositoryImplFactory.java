package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import analytics4.Tracker;
import app.auth2.AuthDataSource;
import app.data.TimeSource;
import app.imageloading.ImageLoader;
import app.mapper.NetworkToDomainOrderMapper;
import app.mapper.OrderCanceledDataMapper;
import app.mapper.OrderRejectReasonMapper;
import app.mapper.OrderResponseMapper;
import app.mapper.OrderStatusMapper;
import app.mapper.PaidWaitTimeMapper;
import app.mapper.PaidWaitTimeTypeMapper;
import fj.d_2;
import javax.inject.Provider;
import location.LocationProvider2;
import ru.zennomex.driver.feature.activeorder.data.datasource.OrderDataSource;

/**
 * Factory for OrderRepositoryImpl, in the form of the data sources' factories: each get() resolves
 * the thirteen providers, in the constructor's order, and builds a new repository.
 */
public final class OrderRepositoryImplFactory implements d_2<OrderRepositoryImpl> {
    private final Provider<AuthDataSource> userIdProvider;
    private final Provider<OrderDataSource> orderDataSourceProvider;
    private final Provider<LocationProvider2> locationProvider;
    private final Provider<NetworkToDomainOrderMapper> orderMapperProvider;
    private final Provider<PaidWaitTimeTypeMapper> paidWaitTimeTypeMapperProvider;
    private final Provider<PaidWaitTimeMapper> paidWaitTimeMapperProvider;
    private final Provider<OrderStatusMapper> orderStatusMapperProvider;
    private final Provider<OrderRejectReasonMapper> rejectReasonMapperProvider;
    private final Provider<OrderCanceledDataMapper> canceledDataMapperProvider;
    private final Provider<OrderResponseMapper> responseMapperProvider;
    private final Provider<TimeSource> syncedTimeProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<Tracker> analyticsProvider;

    public OrderRepositoryImplFactory(Provider<AuthDataSource> userIdProvider, Provider<OrderDataSource> orderDataSourceProvider,
            Provider<LocationProvider2> locationProvider, Provider<NetworkToDomainOrderMapper> orderMapperProvider,
            Provider<PaidWaitTimeTypeMapper> paidWaitTimeTypeMapperProvider, Provider<PaidWaitTimeMapper> paidWaitTimeMapperProvider,
            Provider<OrderStatusMapper> orderStatusMapperProvider, Provider<OrderRejectReasonMapper> rejectReasonMapperProvider,
            Provider<OrderCanceledDataMapper> canceledDataMapperProvider, Provider<OrderResponseMapper> responseMapperProvider,
            Provider<TimeSource> syncedTimeProvider, Provider<ImageLoader> imageLoaderProvider, Provider<Tracker> analyticsProvider) {
        this.userIdProvider = userIdProvider;
        this.orderDataSourceProvider = orderDataSourceProvider;
        this.locationProvider = locationProvider;
        this.orderMapperProvider = orderMapperProvider;
        this.paidWaitTimeTypeMapperProvider = paidWaitTimeTypeMapperProvider;
        this.paidWaitTimeMapperProvider = paidWaitTimeMapperProvider;
        this.orderStatusMapperProvider = orderStatusMapperProvider;
        this.rejectReasonMapperProvider = rejectReasonMapperProvider;
        this.canceledDataMapperProvider = canceledDataMapperProvider;
        this.responseMapperProvider = responseMapperProvider;
        this.syncedTimeProvider = syncedTimeProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public OrderRepositoryImpl get() {
        return new OrderRepositoryImpl(userIdProvider.get(), orderDataSourceProvider.get(), locationProvider.get(),
                orderMapperProvider.get(), paidWaitTimeTypeMapperProvider.get(), paidWaitTimeMapperProvider.get(),
                orderStatusMapperProvider.get(), rejectReasonMapperProvider.get(), canceledDataMapperProvider.get(),
                responseMapperProvider.get(), syncedTimeProvider.get(), imageLoaderProvider.get(), analyticsProvider.get());
    }

    public static OrderRepositoryImplFactory create(Provider<AuthDataSource> userIdProvider,
            Provider<OrderDataSource> orderDataSourceProvider, Provider<LocationProvider2> locationProvider,
            Provider<NetworkToDomainOrderMapper> orderMapperProvider, Provider<PaidWaitTimeTypeMapper> paidWaitTimeTypeMapperProvider,
            Provider<PaidWaitTimeMapper> paidWaitTimeMapperProvider, Provider<OrderStatusMapper> orderStatusMapperProvider,
            Provider<OrderRejectReasonMapper> rejectReasonMapperProvider, Provider<OrderCanceledDataMapper> canceledDataMapperProvider,
            Provider<OrderResponseMapper> responseMapperProvider, Provider<TimeSource> syncedTimeProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<Tracker> analyticsProvider) {
        return new OrderRepositoryImplFactory(userIdProvider, orderDataSourceProvider, locationProvider, orderMapperProvider,
                paidWaitTimeTypeMapperProvider, paidWaitTimeMapperProvider, orderStatusMapperProvider, rejectReasonMapperProvider,
                canceledDataMapperProvider, responseMapperProvider, syncedTimeProvider, imageLoaderProvider, analyticsProvider);
    }
}
