/*
 * Creates every kind of request in this package and converts between requests and their saved
 * ActionDescriptor form. The create...Request methods build fresh requests from current user,
 * device and app state. describeRequest pairs a request's type with the IdValue from
 * getRequestInfo, and createRequest uses that pair to rebuild the request through the IdValue
 * constructors. Dependencies are held as Lazy handles and resolved inside the factory methods.
 * Each descriptor type maps to one request class, so the switch and the instanceof chain must stay
 * in step when a type is added.
 */
package ru.pelraro.libnotify.requests;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import api.DeviceInfo2;
import notify2.DiskCache;
import app.core2.EventStore;
import app.core2.ThreadPool;
import app.device2.DeviceInfoProvider;
import app.device2.LocationSource2;
import app.notify.items.NotificationItemsProvider;
import json.JsonUtils;
import dagger.Lazy;
import app.chat.model.ActionTarget;
import network.RequestCreator;
import network.RequestFailure;
import notify.ConfigurableModule;
import notify.NotifyComponent.Settings2;
import ru.pelraro.notify.core.requests.ActionDescriptor;
import app.notify.ProviderService;
import app.notify.ServiceConfig;
import app.notify.UserStorage;

public class RequestFactory implements DeviceInfo2, RequestCreator {
    /**
     * The Lazy handles are resolved with get() inside the factory methods, never in the
     * constructor.
     */
    @NonNull
    public final Lazy<DeviceInfoProvider> appContextProvider;
    @NonNull
    public final Lazy<LocationSource2> locationProvider;
    @NonNull
    public final Lazy<ActionTarget> idProvider;
    @NonNull
    public final Lazy<UserStorage> userDataProvider;
    @NonNull
    public final Lazy<EventStore> eventsProvider;
    @NonNull
    public final Lazy<DiskCache> contentProvider;
    @NonNull
    public final Lazy<NotificationItemsProvider> simInfoProvider;
    @NonNull
    public final Lazy<ConfigurableModule> clientProvider;
    @NonNull
    public final ThreadPool appInfo;
    @NonNull
    public final ProviderService pushProvider;
    @NonNull
    public final Settings2 settings;

    /**
     * The startupInfoProvider argument is stored as userDataProvider.
     */
    public RequestFactory(@NonNull final ThreadPool appInfo,
                          @NonNull final Lazy<DeviceInfoProvider> appContextProvider,
                          @NonNull final Lazy<LocationSource2> locationProvider,
                          @NonNull final Lazy<ActionTarget> idProvider,
                          @NonNull final Lazy<UserStorage> startupInfoProvider,
                          @NonNull final Lazy<EventStore> eventsProvider,
                          @NonNull final Lazy<DiskCache> contentProvider,
                          @NonNull final Lazy<NotificationItemsProvider> simInfoProvider,
                          @NonNull final Lazy<ConfigurableModule> clientProvider,
                          @NonNull final Settings2 settings,
                          @NonNull final ProviderService pushProvider) {
        this.appInfo = appInfo;
        this.appContextProvider = appContextProvider;
        this.locationProvider = locationProvider;
        this.idProvider = idProvider;
        this.userDataProvider = startupInfoProvider;
        this.eventsProvider = eventsProvider;
        this.contentProvider = contentProvider;
        this.simInfoProvider = simInfoProvider;
        this.clientProvider = clientProvider;
        this.settings = settings;
        this.pushProvider = pushProvider;
    }

    @Override
    public RequestFailure<?> createRequest(@NonNull final ActionDescriptor descriptor) {
        final RequestFailure<?> request;
        final ActionDescriptor.Type type = descriptor.type;
        // A missing type is rejected before the switch, which would otherwise throw
        // NullPointerException on a null enum.
        if (type == null) {
            throw new IllegalArgumentException("Null type is not supported");
        }
        switch (type) {
            case EVENTS:
                // Events are not rebuilt from saved info. A fresh request is built from the
                // current dependencies, and the descriptor's info is not used.
                request = createEventsRequest();
                break;

            case CONTENT:
                // Content and callback requests take the Android context rather than the device
                // info provider.
                request = new ContentRequest(appContextProvider.get().getContext(),
                        clientProvider.get(), settings, contentProvider, descriptor.getInfo());
                break;

            case CALLBACK:
                request = new CallbackRequest(appContextProvider.get().getContext(),
                        clientProvider.get(), settings, descriptor.getInfo());
                break;

            case NOTIFY_PUSH_STATUS:
                request = new NotifyPushStatusRequest(appContextProvider.get(),
                        clientProvider.get(), settings, descriptor.getInfo());
                break;

            case NOTIFY_INAPP_UPDATE:
                request = new NotifyInAppRequest(appContextProvider.get(), clientProvider.get(),
                        settings, descriptor.getInfo());
                break;
            case NOTIFY_BANNER_UPDATE:
                request = new NotifyBannerRequest(appContextProvider.get(), clientProvider.get(),
                        settings, descriptor.getInfo());
                break;

            case NOTIFY_USER_PROPERTY:
                request = new UserPropertiesRequest(appContextProvider.get(),
                        clientProvider.get(), settings, userDataProvider.get(), appInfo,
                        JsonUtils.fromJson(descriptor.getInfo().value, NotifyUserPropertiesRequestData.class));
                break;

            case INSTANCE:
                // Restoring uses the IdValue constructor, so no ActionTarget is needed and the
                // data saved at first creation is reused.
                request = new InstanceRequest(clientProvider.get(), appInfo,
                        appContextProvider.get(), locationProvider, simInfoProvider,
                        userDataProvider.get(), settings, pushProvider, descriptor.getInfo());
                break;
            default:
                throw new IllegalArgumentException(descriptor.type + " type is not supported");
        }
        return request;
    }

    @Override
    public ActionDescriptor describeRequest(@NonNull final RequestFailure<?> request) {
        final ActionDescriptor descriptor;
        // Requests are matched by instanceof in this order, so a subclass of one of these classes
        // is described by the first branch it satisfies. Anything else throws.
        if (request instanceof EventsApiRequest) {
            descriptor = new ActionDescriptor(ActionDescriptor.Type.EVENTS, request.getRequestInfo());
        } else if (request instanceof ContentRequest) {
            descriptor = new ActionDescriptor(ActionDescriptor.Type.CONTENT, request.getRequestInfo());
        } else if (request instanceof CallbackRequest) {
            descriptor = new ActionDescriptor(ActionDescriptor.Type.CALLBACK, request.getRequestInfo());
        } else if (request instanceof NotifyPushStatusRequest) {
            descriptor = new ActionDescriptor(ActionDescriptor.Type.NOTIFY_PUSH_STATUS, request.getRequestInfo());
        } else if (request instanceof NotifyInAppRequest) {
            descriptor = new ActionDescriptor(ActionDescriptor.Type.NOTIFY_INAPP_UPDATE, request.getRequestInfo());
        } else if (request instanceof NotifyBannerRequest) {
            descriptor = new ActionDescriptor(ActionDescriptor.Type.NOTIFY_BANNER_UPDATE, request.getRequestInfo());
        } else if (request instanceof UserPropertiesRequest) {
            descriptor = new ActionDescriptor(ActionDescriptor.Type.NOTIFY_USER_PROPERTY, request.getRequestInfo());
        } else if (request instanceof InstanceRequest) {
            descriptor = new ActionDescriptor(ActionDescriptor.Type.INSTANCE, request.getRequestInfo());
        } else {
            throw new IllegalArgumentException("Request type is not supported");
        }
        return descriptor;
    }

    @NonNull
    @Override
    public CallbackRequest createCallbackRequest(@NonNull final String callback) {
        return new CallbackRequest(appContextProvider.get().getContext(),
                clientProvider.get(), settings, callback);
    }

    @NonNull
    @Override
    public NotifyPushStatusRequest createPushStatusRequest(final String id,
                                                           final @NonNull String status,
                                                           final long timestamp) {
        // The id becomes the push status metadata. It must be non-empty by the time getBody runs,
        // or that call throws.
        return new NotifyPushStatusRequest(appContextProvider.get(), clientProvider.get(), settings,
                id, status, timestamp);
    }

    @NonNull
    @Override
    public NotifyInAppRequest createInAppRequest(@Nullable List<RequestTimestamp> list) {
        // A null list is passed through, since the request constructor accepts it as nullable.
        return new NotifyInAppRequest(appContextProvider.get(), clientProvider.get(), appInfo,
                settings, userDataProvider.get(), list);
    }

    @NonNull
    @Override
    public NotifyBannerRequest createBannerRequest(@Nullable final List<RequestTimestamp> list) {
        return new NotifyBannerRequest(appContextProvider.get(), clientProvider.get(), appInfo,
                settings, userDataProvider.get(), list);
    }

    @NonNull
    @Override
    public ContentRequest createContentRequest(@NonNull final String type,
                                               @NonNull final String id) {
        // Content requests take the Lazy disk cache handle itself rather than a resolved cache.
        return new ContentRequest(appContextProvider.get().getContext(),
                clientProvider.get(), settings, contentProvider, type, id);
    }

    @NonNull
    @Override
    public EventsApiRequest createEventsRequest() {
        // createRequest also calls this for EVENTS, so fresh and restored event requests are built
        // the same way.
        return new EventsApiRequest(appContextProvider.get(), clientProvider.get(), appInfo, settings,
                userDataProvider.get(), eventsProvider.get());
    }

    @NonNull
    @Override
    public UserPropertiesRequest createUserPropertyRequest(@NonNull final List<ServiceConfig> properties) {
        // Wraps the property list in the same data type that createRequest restores from JSON for
        // NOTIFY_USER_PROPERTY.
        return new UserPropertiesRequest(appContextProvider.get(), clientProvider.get(), settings,
                userDataProvider.get(), appInfo, new NotifyUserPropertiesRequestData(properties));
    }

    @NonNull
    @Override
    public InstanceRequest createInstanceRequest() {
        // Only this path resolves idProvider; the InstanceRequest constructor puts the
        // ActionTarget's label into the new request data.
        return new InstanceRequest(clientProvider.get(), appInfo, appContextProvider.get(),
                locationProvider, simInfoProvider, idProvider.get(), userDataProvider.get(),
                pushProvider, settings);
    }
}
