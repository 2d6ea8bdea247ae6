/*
 * Handles a click in the theme popup: it closes the popup and maps the clicked row to an
 * AppSettings.ThemeMode. When that mode differs from the stored one, it saves the mode, applies it
 * as the default night mode, signals the view model and marks the theme row selected.
 */
package settings.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import app.settings.AppSettings;
import app.settings.model.SettingsThemeModel;
import app.settings.model.SettingsItem;
import app.settings4.SettingsViewModel;
import app.ui.ThemeUtils;
import logging.AppLogger;
import kotlin.jvm.internal.Intrinsics;
import text.StringFormatter;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class NightModeItemClickListener implements AdapterView.OnItemClickListener {
    public final ListPopupWindow popupWindow;
    public final SettingsFragment fragment;

    public NightModeItemClickListener(ListPopupWindow popupWindow, SettingsFragment fragment) {
        this.popupWindow = popupWindow;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ListPopupWindow popupWindow = this.popupWindow;
        SettingsFragment fragment = this.fragment;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The popup is dismissed first for every position, so it closes even when the mode is
        // unchanged or the position is unknown.
        popupWindow.dismiss();
        SettingsViewModel viewModel = fragment.getViewModel();
        // If getViewModel() returns null, requireNonNull throws here, after the popup has closed
        // and before anything is saved.
        Objects.requireNonNull(viewModel);
        AppSettings.ThemeMode themeMode;
        // Rows map as 0 AUTO, 1 AUTO_FOLLOW_SYSTEM, 2 DAY and 3 NIGHT; for example, position 5
        // logs an error that names 5 and is then treated like row 1.
        switch (position) {
            case 0:
                themeMode = AppSettings.ThemeMode.AUTO;
                break;
            case 1:
                themeMode = AppSettings.ThemeMode.AUTO_FOLLOW_SYSTEM;
                break;
            case 2:
                themeMode = AppSettings.ThemeMode.DAY;
                break;
            case 3:
                themeMode = AppSettings.ThemeMode.NIGHT;
                break;
            default:
                // Unexpected position: report it and fall back to following the system
                String message = StringFormatter.formatLocalized(new Object[]{position}, 1, new Locale("ru"),
                        "Unknown night mode at position %d", "format(locale, format, *args)");
                IllegalArgumentException exception = new IllegalArgumentException(message);
                AppLogger.tree.error(exception);
                themeMode = AppSettings.ThemeMode.AUTO_FOLLOW_SYSTEM;
                break;
        }
        // Picking the mode that is already stored skips all the writes below.
        if (themeMode != viewModel.getApplicationPreferences().getThemeMode()) {
            // The preference is saved before the night mode is applied and before the view model
            // is notified.
            viewModel.getApplicationPreferences().setThemeMode(themeMode);
            ThemeUtils.setDefaultNightMode2(themeMode);
            // Pushes null into getLightIndicatorClicks().
            viewModel.getLightIndicatorClicks().setValue(null);
            List<SettingsItem> items = viewModel.getSettingsItems().getValue();
            if (items != null) {
                // Assumes the item at indexOfThemeItem() is the theme row, or the cast
                // throws. If the list has not loaded yet, only the preference and night mode
                // change.
                SettingsThemeModel themeWrapper = (SettingsThemeModel) items.get(viewModel.indexOfThemeItem());
                themeWrapper.getThemeSelected().set(true);
            }
        }
    }
}
