package app.settings4;

import app.settings.model.SettingsItemModel;
import io.reactivex.functions.Action;
import ru.zennomex.driver.R;

/**
 * kind 0 logs the send-settings event; every other value (the logout done) posts the start screen's target to
 * navigationTargetEvents.
 */
public final class SettingsRunnable implements Action
{
	public final  int                 kind;
	public final  SettingsViewModel   owner;

    @Override
    public void run()
    {
        switch (this.kind) {
            case 0:
                this.owner.getSupportLog().logEvent(R.string.log_send_settings_to_server, null, null);
                break;
            default:
                this.owner.getNavigationTargetEvents().l(SettingsItemModel.SettingsItemKind.SettingsItemKindBlank.INSTANCE);
                break;
        }
    }

    public  SettingsRunnable(SettingsViewModel viewModel, int i) {
        this.kind =  i;
        this.owner = viewModel;
    }
}
