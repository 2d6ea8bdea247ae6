package app.rx.functions;

import app.driver.gateway.RemoteRepository;
import app.messages.WsAppMessage;
import app.model2.ServiceModel;
import app.model2.ServiceOptionModel;
import app.model2.TariffItem;
import app.model2.TariffModel;
import app.model2.TariffOption;
import app.tariff.CachedTariffsProvider;
import app.util3.AppUtils;
import driver.session.DriverSessionManager;
import registration.impl.ChatUpdatesSource;
import ru.zennomex.api.v3.model.Services;
import ru.zennomex.api.v3.model.Tariffs;
import ru.zennomex.api.v3.model.TariffsResponse;
import ru.zennomex.driver.type.ResponseType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Stream function bound to its owner. For DriverSessionManager it is the delay before each
 * driver-data request of the timer: none while no server error has been counted, then backing off
 * with the manager's retry count. For the GPS-pack repository (GpsPackPresenter's sending loop) it
 * is the GPS-pack request sent on each tick. For ChatUpdatesSource (camera.CallbackDispatcher 13) it
 * is a registration chat update's payload, which the source's updates pass on. For
 * CachedTariffsProvider it is the tariffs screen's list made from the server's answer: the tariffs
 * (two to a row) and then the services, each row's internalId its position in the list. A tariff
 * keeps its day (light) and night (dark) icons; a service shows its enabled light icon, and its one
 * option is its options list. Nothing is loading yet.
 */
public final class SwitchFunction implements oj.i_2<Object, Object> {
    public final Object owner;

    public SwitchFunction(DriverSessionManager manager) {
        this.owner = manager;
    }

    public SwitchFunction(RemoteRepository repository) {
        this.owner = repository;
    }

    public SwitchFunction(ChatUpdatesSource source) {
        this.owner = source;
    }

    public SwitchFunction(CachedTariffsProvider provider) {
        this.owner = provider;
    }

    @Override
    public Object apply(Object tick) {
        if (owner instanceof ChatUpdatesSource) {
            return ((WsAppMessage) tick).getMessage();
        }
        if (owner instanceof CachedTariffsProvider) {
            TariffsResponse response = (TariffsResponse) tick;
            List<TariffItem> items = new ArrayList<>();
            if (response.getTariffs() != null) {
                for (Tariffs t : response.getTariffs()) {
                    ru.zennomex.api.v3.model.TariffOption o = t.getOption();
                    TariffOption option = o == null ? null : new TariffOption(Objects.toString(o.getId(), ""),
                            Boolean.TRUE.equals(o.isIsChecked()), false, o.getTitle(), o.getIconUrlLight(), o.getIconUrlDark());
                    items.add(new TariffModel(items.size(), Objects.toString(t.getId(), ""), Objects.toString(t.getTitle(), ""),
                            Boolean.TRUE.equals(t.isIsEnabled()), Objects.toString(t.getIconUrlEnableLight(), ""),
                            Objects.toString(t.getIconUrlActiveLight(), ""), Objects.toString(t.getIconUrlDisableLight(), ""),
                            Objects.toString(t.getIconUrlEnableDark(), ""), Objects.toString(t.getIconUrlActiveDark(), ""),
                            Objects.toString(t.getIconUrlDisableDark(), ""), Boolean.TRUE.equals(t.isIsChecked()), false, option));
                }
            }
            if (response.getService() != null) {
                for (Services s : response.getService()) {
                    List<ServiceOptionModel> options = s.getOption() == null ? Collections.emptyList()
                            : Collections.singletonList(new ServiceOptionModel(Objects.toString(s.getOption().getId(), ""),
                                    Objects.toString(s.getOption().getTitle(), ""), Boolean.TRUE.equals(s.getOption().isIsChecked()), false));
                    items.add(new ServiceModel(items.size(), Objects.toString(s.getId(), ""), Objects.toString(s.getTitle(), ""), null,
                            Objects.toString(s.getIconUrlEnableLight(), ""), Boolean.TRUE.equals(s.isIsEnabled()),
                            Boolean.TRUE.equals(s.isIsChecked()), false, options));
                }
            }
            return items;
        }
        if (owner instanceof RemoteRepository) {
            return ((RemoteRepository) owner).api.addGpsPack().F();
        }
        DriverSessionManager manager = (DriverSessionManager) owner;
        return AppUtils.retryDelay((Long) tick, manager.retryCount, ResponseType.GET_DRIVER_INITIAL_DATA);
    }
}
