/*
 * Packs one of seven deferred calls into an RxJava Action that runs later. Each constructor
 * overload fixes kind and fills the four slots owner, target, checked and extra. run() switches on
 * kind, casts the slots back to the types that overload took, and makes one call. Kinds 0 to 2
 * open a router screen, kind 3 adds stub messages and kind 4 applies a setting change. Kinds 5 and
 * 6 switch a service or tariff option through the fetcher's api and block until the request ends.
 */
package app.action.delegate;

import io.reactivex.functions.Action;
import java.util.List;

import ru.zennomex.api.v3.model.TariffCheckRequest;

import app.model2.ServiceModel;
import app.model2.ServiceOptionModel;
import app.model2.TariffModel;
import app.model2.TariffOption;
import app.settings.model.SettingsItem;
import app.settings4.SettingsViewModel;
import app.tariff.TariffsFetcherImpl;
import registration.extras.RegistrationActionGroupModel;
import registration.extras.RegistrationActionModel;

public final class OptionTask implements Action {
    // Selects which captured action run() performs.
    public final int kind;
    /**
     * Receiver for kinds 0, 3, 4, 5 and 6. For kinds 1 and 2 it is the group model, and target
     * holds the delegate instead.
     */
    public final Object owner;
    public final Object target;
    public final boolean checked;
    /**
     * A message id String for kinds 0 to 3, the setting type for kind 4, and the option model for
     * kinds 5 and 6.
     */
    public final Object extra;

    @Override
    public final void run() {
        // There is no case for 6; the kind-6 constructor relies on run() reaching default.
        switch (this.kind) {
            case 0:
                ((CityActionDelegate) this.owner).getActionScreenRouter().showCityList((RegistrationActionModel) this.target, this.checked, (String) this.extra);
                return;
            case 1: {
                RegistrationActionGroupModel group = (RegistrationActionGroupModel) this.owner;
                // A null group ends the action without navigating; kind 0 has no such check.
                if (group != null) {
                    ((ActionLoadMessageDelegate) this.target).getActionScreenRouter().showCountries(group, this.checked, (String) this.extra);
                }
                return;
            }
            case 2: {
                RegistrationActionGroupModel group = (RegistrationActionGroupModel) this.owner;
                if (group != null) {
                    ((ActionPartnerDelegate) this.target).getActionScreenRouter().showPartners(group, this.checked, (String) this.extra);
                }
                return;
            }
            case 3:
                ((AddStubMessagesUseCaseImpl) this.owner).addStubMessages(null, (List) this.target, this.checked, (String) this.extra);
                return;
            case 4: {
                SettingsViewModel viewModel = (SettingsViewModel) this.owner;
                // applySettingChange stores the setting, then tells settingsChanges of it.
                viewModel.applySettingChange((SettingsItem) this.target, this.checked, (ru.zennomex.driver.feature.settings.SettingsItem) this.extra);
                return;
            }
            case 5: {
                ServiceModel service = (ServiceModel) this.target;
                ServiceOptionModel option = (ServiceOptionModel) this.extra;
                ((TariffsFetcherImpl) this.owner).api.switchServiceOption(service.id, option.id, new TariffCheckRequest().isChecked(this.checked)).ignoreElements().blockingAwait();
                return;
            }
            default: {
                TariffModel tariff = (TariffModel) this.target;
                TariffOption option = (TariffOption) this.extra;
                ((TariffsFetcherImpl) this.owner).api.switchTariffOption(tariff.id, option.id, new TariffCheckRequest().isChecked(this.checked)).ignoreElements().blockingAwait();
                return;
            }
        }
    }

    public OptionTask(CityActionDelegate cityActionDelegate, RegistrationActionModel registrationActionModel, boolean checked, String messageId) {
        this.kind = 0;
        this.owner = cityActionDelegate;
        this.target = registrationActionModel;
        this.checked = checked;
        this.extra = messageId;
    }

    public OptionTask(AddStubMessagesUseCaseImpl addStubMessagesUseCaseImpl, List list, boolean checked, String messageId) {
        this.kind = 3;
        this.owner = addStubMessagesUseCaseImpl;
        this.target = list;
        this.checked = checked;
        this.extra = messageId;
    }

    /**
     * Here and in the tariff overload, checked comes last, after both models.
     */
    public OptionTask(TariffsFetcherImpl tariffsFetcherImpl, ServiceModel serviceModel, ServiceOptionModel serviceOptionModel, boolean checked) {
        this.kind = 5;
        this.owner = tariffsFetcherImpl;
        this.target = serviceModel;
        this.extra = serviceOptionModel;
        this.checked = checked;
    }

    public OptionTask(TariffsFetcherImpl tariffsFetcherImpl, TariffModel tariffModel, TariffOption tariffOption, boolean checked) {
        this.kind = 6;
        this.owner = tariffsFetcherImpl;
        this.target = tariffModel;
        this.extra = tariffOption;
        this.checked = checked;
    }

    public OptionTask(SettingsViewModel settingsViewModel, SettingsItem settingsItem, boolean checked, ru.zennomex.driver.feature.settings.SettingsItem settingType) {
        this.kind = 4;
        this.owner = settingsViewModel;
        this.target = settingsItem;
        this.checked = checked;
        this.extra = settingType;
    }

    /**
     * Group first and delegate second, the reverse of the kind-0 layout. run() casts by this
     * layout, so owner must stay the group.
     */
    public OptionTask(RegistrationActionGroupModel registrationActionGroupModel, ActionLoadMessageDelegate actionLoadMessageDelegate, boolean checked, String messageId) {
        this.kind = 1;
        this.owner = registrationActionGroupModel;
        this.target = actionLoadMessageDelegate;
        this.checked = checked;
        this.extra = messageId;
    }

    public OptionTask(RegistrationActionGroupModel registrationActionGroupModel, ActionPartnerDelegate actionPartnerDelegate, boolean checked, String messageId) {
        this.kind = 2;
        this.owner = registrationActionGroupModel;
        this.target = actionPartnerDelegate;
        this.checked = checked;
        this.extra = messageId;
    }
}
