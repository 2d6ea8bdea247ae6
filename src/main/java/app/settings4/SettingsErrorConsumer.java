/*
 * Handles RxJava callback values for a SettingsViewModel, with the int kind choosing one of five
 * branches. Kind 0 throws, kind 1 rebuilds the owner's items, kind 2 logs and sends a support-log
 * event, kind 3 logs at a level chosen by exception type, and every other kind posts a navigation
 * target and then logs.
 */
package app.settings4;

import app.analytics5.EventSink;
import app.inject2.LogParams;
import app.settings.model.SettingsItemModel;
import io.reactivex.functions.Consumer;
import logging.Logger2;
import ru.zennomex.driver.R;
import ru.zennomex.driver.domain.LogLevel;
import ru.zennomex.driver.domain.WrongRegisterTypeException;

public final class SettingsErrorConsumer implements Consumer
{
	public final  int                 kind;
	/**
	 * The owner is not null-checked, so a null owner fails only when kind 1, 2 or the default
	 * branch runs accept.
	 */
	public final  SettingsViewModel   owner;

    @Override
    public void accept(Object obj)
    {
        switch (this.kind) {
            case 0:
                // This handler always fails with a NullPointerException
                throw null;
            case 1:
                // This branch ignores obj, so any value, including null, triggers a rebuild.
                this.owner.rebuildItems();
                break;
            case 2: {
                Throwable error = (Throwable) obj;
                Logger2.INSTANCE.error(new Exception(error));
                EventSink eventSink = this.owner.getSupportLog();
                LogParams params = new LogParams();
                // The same error is both logged and attached to the support-log event, which is
                // logged at LogLevel.ERROR.
                params.putThrowable(error);
                eventSink.logEvent(R.string.log_send_settings_to_server_error, params, LogLevel.ERROR);
                break;
            }
            case 3: {
                Throwable error = (Throwable) obj;
                // WrongRegisterTypeException is logged only as a warning, any other error as an error.
                if (error instanceof WrongRegisterTypeException) {
                    Logger2.INSTANCE.warning(error);
                } else {
                    Logger2.INSTANCE.error(error);
                }
                break;
            }
            // Any kind from 4 up (the logout failed) posts the logout-failed target before logging.
            default: {
                // Negative kinds also land here, and a non-Throwable obj fails this cast before
                // the target is posted.
                Throwable error = (Throwable) obj;
                this.owner.getNavigationTargetEvents().postValue(SettingsItemModel.SettingsItemKind.SettingsItemKindSpace.INSTANCE);
                Logger2.INSTANCE.error(new Exception(error));
                break;
            }
        }
    }

    public  SettingsErrorConsumer(SettingsViewModel viewModel, int i) {
        this.kind =  i;
        this.owner = viewModel;
    }
}
