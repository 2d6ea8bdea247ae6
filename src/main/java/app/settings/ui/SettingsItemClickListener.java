/*
 * Click handler shared by two settings items and selected by kind. Each click logs a support event
 * string and passes null to one of the view model's click streams.
 */
package app.settings.ui;

import android.view.View;

import app.settings4.SettingsViewModel;

import ru.zennomex.driver.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsItemClickListener implements View.OnClickListener {
	public final int kind;
	public final SettingsViewModel viewModel;

	@Override
	public final void onClick(View v) {
		// kind 0 is the navigator sound item, any other value the speed excess item.
		switch (kind) {
			case 0: {
				// Throws if the listener was built with a null view model.
				Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
				viewModel.getSupportLog().logEvent(R.string.settings_log_navigator_sound_setting_item_click, null, null);
				// Case 0 logs the navigator sound event and emits on getCityNavigatorClicks().
				viewModel.getCityNavigatorClicks().accept(null);
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
				viewModel.getSupportLog().logEvent(R.string.settings_log_speed_excess_setting_item_click, null, null);
				// Every other kind logs the speed excess event and emits on
				// getNavigatorSoundClicks().
				viewModel.getNavigatorSoundClicks().accept(null);
				return;
			}
		}
	}

	public SettingsItemClickListener(SettingsViewModel viewModel, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
	}
}
