package notify.core.worker;

import android.content.Context;

import app.notify.ProviderService;

import dagger.internal.Factory;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One factory class for three bindings chosen by variant. 0 gives the context, 1 gives a list of
 * the platform managers' names, and any other variant gives the rejection handler.
 */
public final class NotifyContextProvider implements Factory {
    public final notify.NotifyComponent source;
    public final int variant;

    /**
     * Every variant keeps the same module; the branches differ only in flow.
     */
    public NotifyContextProvider(notify.NotifyComponent module, int variant) {
        this.variant = variant;
        if (variant != 1) {
            if (variant != 2) {
                this.source = module;
                return;
            }
            this.source = module;
            return;
        }
        this.source = module;
    }

    public static Context provideContext(notify.NotifyComponent module) {
        Context context = module.settings.context;
        // Fails with NullPointerException rather than injecting null.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    @Override
    public Object get() {
        switch (this.variant) {
            case 0:
                return provideContext(this.source);
            case 1:
                List<ProviderService> platformManagers = this.source.getPlatformManagers();
                // A new list with each service's name, in the same order as the managers.
                ArrayList arrayList = new ArrayList<>(platformManagers.size());
                for (ProviderService service : platformManagers) {
                    arrayList.add(service.getName());
                }
                return arrayList;
            default:
                notify.NotifyComponent.RejectHandler rejectHandler = this.source.rejectHandler;
                Objects.requireNonNull(rejectHandler, "Cannot return null from a non-@Nullable @Provides method");
                return rejectHandler;
        }
    }
}
