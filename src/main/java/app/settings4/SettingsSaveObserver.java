/*
 * Consumer bound to a SettingsViewModel2: id 0 hands each Integer to the view model's
 * speedExcessValue. Any other id logs a failed settings upload and also records it to the view
 * model's support event sink, with the throwable attached.
 */
package app.settings4;

import ru.zennomex.driver.R;

import logging.Logger2;

import app.analytics5.EventSink;
import app.inject2.LogParams;

import io.reactivex.functions.Consumer;

public final class SettingsSaveObserver implements Consumer {
   // 0 forwards the speed excess value, anything else reports a failed settings upload
   public final int handlerId;
   public final SettingsViewModel2 viewModel;

   public SettingsSaveObserver(SettingsViewModel2 viewModel, int handlerId) {
      this.handlerId = handlerId;
      this.viewModel = viewModel;
   }

   @Override
   public final void accept(Object value) {
      switch(this.handlerId) {
      case 0: {
         SettingsViewModel2 owner = this.viewModel;
         Integer speedExcessValue = (Integer)value;
         owner.speedExcessValue.l(speedExcessValue);
         return;
      }
      default: {
         SettingsViewModel2 owner = this.viewModel;
         Throwable e = (Throwable)value;
         Exception wrapped = new Exception(e);
         Logger2.appLogger.error(wrapped);
         EventSink supportLog = owner.supportLog;
         LogParams logParams = new LogParams();
         // The support log receives the original throwable through LogParams, while the app log
         // gets it wrapped in a new Exception whose stack trace points at this handler.
         logParams.putThrowable(e);
         supportLog.logEvent(R.string.log_send_settings_to_server_error, logParams, null);
         return;
      }
      }

   }
}
